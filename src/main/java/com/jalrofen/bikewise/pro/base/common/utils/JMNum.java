/*
 * Normalizes image addresses: TextUtils.isEmpty treats null and "" alike, so callers always get a
 * non-null string.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import android.text.TextUtils;

public final class JMNum {

    private JMNum() {
    }

    /**
     * 图片地址：服务器返回完整地址，原样使用；空为 ""
     */
    public static String getImgUrl(String url) {
        return TextUtils.isEmpty(url) ? "" : url;
    }
}
