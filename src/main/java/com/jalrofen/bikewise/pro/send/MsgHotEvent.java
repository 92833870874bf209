/*
 * Pairs a MsgHotBean reference, null by default, with a boolean isPush flag.
 */
package com.jalrofen.bikewise.pro.send;

import com.jalrofen.bikewise.pro.network.parameter.bean.MsgHotBean;

public class MsgHotEvent {

    public MsgHotBean msgHotBean;
    public boolean isPush;

}
