/*
 * Holds code, phone, type and uuid; the constructor takes them in field order, the empty one
 * leaves them null.
 */
package com.jalrofen.bikewise.pro.network.parameter.req;

public class UserSmsBody {
    public String code;
    public String phone;
    public String type;
    public String uuid;

    public UserSmsBody(String code, String phone, String type, String uuid) {
        this.code = code;
        this.phone = phone;
        this.type = type;
        this.uuid = uuid;
    }

    public UserSmsBody() {
    }
}
