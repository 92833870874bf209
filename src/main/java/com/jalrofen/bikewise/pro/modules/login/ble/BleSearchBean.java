/*
 * Holds one scan match as strings: model name, device MAC, model code and advertised type. The
 * empty constructor leaves every field null.
 */
package com.jalrofen.bikewise.pro.modules.login.ble;

public class BleSearchBean {

    public String modelName, address, code, type;

    public BleSearchBean(String modelName, String address, String code, String type) {
        this.modelName = modelName;
        this.address = address;
        this.code = code;
        this.type = type;
    }

    public BleSearchBean() {
    }
}
