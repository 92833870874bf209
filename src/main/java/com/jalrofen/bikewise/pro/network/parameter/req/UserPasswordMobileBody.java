/*
 * Request body for resetting a password with an SMS code.
 */
package com.jalrofen.bikewise.pro.network.parameter.req;

/**
 * @describe:手机验证码重置密码
 */
public class UserPasswordMobileBody {
    public String code;
    public String password;
    public String phone;

    /**
     * The mobile argument is stored in the phone field, the name the request body uses.
     */
    public UserPasswordMobileBody(String code, String password, String mobile) {
        this.code = code;
        this.password = password;
        this.phone = mobile;
    }

    public UserPasswordMobileBody() {
    }
}
