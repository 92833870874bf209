/*
 * Whole-string regex checks for email and password input; null input returns false.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import java.util.regex.Pattern;

public final class RegexUtils {

    private static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    /**
     * 密码：6-20 位字母或数字
     */
    private static final String REGEX_PASSWORD = "^[0-9A-Za-z]{6,20}$";

    private RegexUtils() {
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && Pattern.matches(REGEX_EMAIL, input);
    }

    public static boolean isPassWord(String input) {
        return input != null && Pattern.matches(REGEX_PASSWORD, input);
    }
}
