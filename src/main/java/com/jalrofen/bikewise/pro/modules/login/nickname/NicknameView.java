/*
 * The view contract for the nickname screen, which adds control over whether its button responds.
 */
package com.jalrofen.bikewise.pro.modules.login.nickname;

import com.jalrofen.bikewise.pro.base.common.BaseView;

public interface NicknameView extends BaseView {

    /**
     * 设置是否可相应点击
     * @param clickable true可相应点击
     */
    void setBinding(boolean clickable);
}
