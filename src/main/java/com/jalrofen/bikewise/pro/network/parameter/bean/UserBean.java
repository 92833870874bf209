package com.jalrofen.bikewise.pro.network.parameter.bean;

/**
 * @describe:登录返回
 */
public class UserBean {
    /**
     * 登录令牌，请求头 Authorization 带上
     */
    public String token;
}
