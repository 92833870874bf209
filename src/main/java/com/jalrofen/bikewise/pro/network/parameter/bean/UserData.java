/*
 * Profile data from the server. Gender is an int code, and the optional nested medal holds a name
 * and an icon.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

/**
 * @describe:用户信息
 */
public class UserData {
    public String id;
    public String nickName;
    public String headImg;
    /**
     * 生日 d-M-yyyy
     */
    public String birthday;
    public String country;
    public String city;
    /**
     * 性别 1男 2女 其他保密
     */
    public int gender;
    /**
     * 佩戴的勋章，可为空
     */
    public Medal medal;

    public static class Medal {
        public String name;
        public String icon;
    }
}
