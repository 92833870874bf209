/*
 * Pairs the current password with a new one; both are stored as given.
 */
package com.jalrofen.bikewise.pro.network.parameter.req;

public class UserPwdOldBody {
    public String oldPassword;
    public String password;

    public UserPwdOldBody(String oldPassword, String password) {
        this.oldPassword = oldPassword;
        this.password = password;
    }
}
