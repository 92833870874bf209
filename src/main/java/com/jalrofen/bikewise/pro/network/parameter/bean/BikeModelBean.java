/*
 * Describes a bike model by brand name, brand code and model name. Its getters turn a null or
 * empty code or model name into "", so callers need no null checks.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

import android.text.TextUtils;

public class BikeModelBean {
    /**
     * 品牌名
     */
    public String brandName;
    /**
     * 品牌代码
     */
    public String code;
    /**
     * 型号名称，
     */
    public String modelName;

    public String getModelName() {
        return TextUtils.isEmpty(modelName) ? "" : modelName;
    }

    public String getCode() {
        return TextUtils.isEmpty(code) ? "" : code;
    }
}
