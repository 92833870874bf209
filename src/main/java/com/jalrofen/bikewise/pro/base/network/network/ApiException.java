/*
 * Carries a server code and message. Extending IOException lets Retrofit converters, whose convert
 * method declares IOException, throw it.
 */
package com.jalrofen.bikewise.pro.base.network.network;

import java.io.IOException;

/**
 * 服务器返回的业务错误（code != 200）
 */
public class ApiException extends IOException {

    private final int code;
    private final String msg;

    public ApiException(String msg, int code) {
        super(msg);
        this.msg = msg;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
