/*
 * Maps each navigation turn icon to three numeric codes (dtCode, gaodeCode, baiduCode) plus a
 * Chinese description.
 */
package com.jalrofen.bikewise.pro.modules.map.navi;

public enum IconTypeStatus {

    TYPE_LEFT(2,2,2,"左转"),
    TYPE_RIGHT(3,3,2,"右转"),
    TYPE_LEFT_FRONT(4,4,2,"左前方"),
    TYPE_RIGHT_FRONT(5,5,2,"右前方"),
    TYPE_LEFT_BACK(6,6,2,"左后方"),
    TYPE_RIGHT_BACK(7,7,2,"右后方"),
    /**
     * Its gaodeCode is 6, the same as TYPE_LEFT_BACK, so a gaodeCode does not pick out a single
     * constant.
     */
    TYPE_LEFT_TURN_AROUND(8,6,2,"左转掉头"),
    TYPE_STRAIGHT(9,9,2,"直行"),
    TYPE_ARRIVED_WAYPOINT(10,10,2,"到达途径点"),
    TYPE_ARRIVED_DESTINATION(15,15,2,"到达目的地");

    private int gaodeCode;
    private int baiduCode;
    private int dtCode;
    private String desc;

    /**
     * This constructor leaves desc null.
     */
    IconTypeStatus(int dtCode,int gaodeCode, int baiduCode) {
        this.dtCode = dtCode;
        this.gaodeCode = gaodeCode;
        this.baiduCode = baiduCode;
    }

    IconTypeStatus(int dtCode,int gaodeCode, int baiduCode,String desc) {
        this.dtCode = dtCode;
        this.gaodeCode = gaodeCode;
        this.baiduCode = baiduCode;
        this.desc = desc;
    }
}
