package com.jalrofen.bikewise.pro.network.parameter.req;

public class LoginBody {
    public String code;//    string    是    验证码
    public String password;//    string    否    密码
    public String email;//    string    否    邮箱
    public String phone;//    string    否    手机号

    /**
     * The arguments come in the order email, phone, password, code, which differs from the field
     * declaration order.
     */
    public LoginBody(String email, String phone, String password, String code) {
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.code = code;
    }
}
