/*
 * Pairs a phone number with a code; the constructor takes phone first, then code.
 */
package com.jalrofen.bikewise.pro.network.parameter.req;

public class VerifyMobileBody {
    public String code;
    public String phone;

    public VerifyMobileBody(String phone, String code) {
        this.code = code;
        this.phone = phone;
    }

    public VerifyMobileBody() {
    }
}
