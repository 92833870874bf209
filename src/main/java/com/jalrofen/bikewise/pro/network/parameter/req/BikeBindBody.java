/*
 * Holds a QR code string and a car name, and lets Android pass them between components by writing
 * both into a Parcel and rebuilding an equal object from it.
 */
package com.jalrofen.bikewise.pro.network.parameter.req;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @describe:绑定车辆
 */

public class BikeBindBody implements Parcelable {
    public String qrcode;
    public String carName;

    /**
     * Leaves both fields null until the caller sets them.
     */
    public BikeBindBody() {
    }

    public static final Creator<BikeBindBody> CREATOR = new Creator<BikeBindBody>() {
        @Override
        public BikeBindBody createFromParcel(Parcel source) {
            return new BikeBindBody(source);
        }

        @Override
        public BikeBindBody[] newArray(int size) {
            return new BikeBindBody[size];
        }
    };

    /**
     * Reads carName before qrcode, the same order writeToParcel writes them; swapping either side
     * would put each value in the other field.
     */
    protected BikeBindBody(Parcel in) {
        this.carName = in.readString();
        this.qrcode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carName);
        dest.writeString(qrcode);
    }
}
