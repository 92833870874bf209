/*
 * Mutable holder of two boolean flags and an int, defaulting to false and 0.
 */
package com.jalrofen.bikewise.pro.send;

public class LoginEvent {
    public boolean isStopBleDisposable;
    public int is_request_bike_user_list;
    public boolean isChangeFragment;

}
