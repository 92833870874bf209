/*
 * Holds user profile fields, all strings, which stay null until set since no constructor assigns
 * them.
 */
package com.jalrofen.bikewise.pro.network.parameter.req;

public class UserBody {
    public String backImg;
    public String birthday;
    public String city;
    public String country;
    public String email;
    public String gender;
    public String headImg;
    public String nickName;//用户昵称
    public String password;
    public String phone;
}
