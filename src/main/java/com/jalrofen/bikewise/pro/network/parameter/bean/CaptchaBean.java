/*
 * Holds a captcha's image string and uuid, with no logic.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

public class CaptchaBean {
    /**
     * 验证码
     */
    public String img;
    /**
     * uuid
     */
    public String uuid;
}
