/*
 * Holds a QR code; the constructor leaves carName null.
 */
package com.jalrofen.bikewise.pro.network.parameter.req;

public class BikeQrCodeBody {
    public String qrcode;
    public String carName;

    public BikeQrCodeBody(String qrcode) {
        this.qrcode = qrcode;
    }
}
