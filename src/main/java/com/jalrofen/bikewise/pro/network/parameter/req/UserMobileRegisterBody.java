/*
 * Holds phone-based registration details as strings; the constructor converts the int gender to
 * text.
 */
package com.jalrofen.bikewise.pro.network.parameter.req;

public class UserMobileRegisterBody {
    public String birthday;
    public String city;
    public String country;
    public String phone;
    public String gender;
    public String password;
    public String code;

    public UserMobileRegisterBody(String birthday, String city, String country, String phone, int gender, String password, String code) {
        this.birthday = birthday;
        this.city = city;
        this.country = country;
        this.phone = phone;
        // String.valueOf turns gender 1 into "1"; the no-argument constructor leaves it null.
        this.gender = String.valueOf(gender);
        this.password = password;
        this.code = code;
    }

    public UserMobileRegisterBody() {
    }
}
