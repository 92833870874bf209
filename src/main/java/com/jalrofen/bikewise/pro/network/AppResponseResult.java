/*
 * Common reply envelope: a status code, a message, and a payload left untyped until it is
 * converted.
 */
package com.jalrofen.bikewise.pro.network;

public class AppResponseResult {
    public int code;
    public String msg;
    public Object data;
}
