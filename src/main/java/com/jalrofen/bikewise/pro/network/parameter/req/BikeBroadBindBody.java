/*
 * Carries four strings, bt, btTypeId, carName and modelCode, and makes them Parcelable so the
 * object can cross Android component boundaries; the Parcel constructor and writeToParcel must use
 * one field order.
 */
package com.jalrofen.bikewise.pro.network.parameter.req;

import android.os.Parcel;
import android.os.Parcelable;

public class BikeBroadBindBody implements Parcelable {
    public String bt;
    public String btTypeId;
    public String carName;
    public String modelCode;

    /**
     * Leaves all four fields null.
     */
    public BikeBroadBindBody() {
    }

    public BikeBroadBindBody(String bt, String btTypeId, String carName, String modelCode) {
        this.bt = bt;
        this.btTypeId = btTypeId;
        this.carName = carName;
        this.modelCode = modelCode;
    }

    /**
     * Reads bt, btTypeId, carName, modelCode in the order writeToParcel writes them; a new field
     * must go at the same position on both sides.
     */
    protected BikeBroadBindBody(Parcel in) {
        bt = in.readString();
        btTypeId = in.readString();
        carName = in.readString();
        modelCode = in.readString();
    }

    public static final Creator<BikeBroadBindBody> CREATOR = new Creator<BikeBroadBindBody>() {
        @Override
        public BikeBroadBindBody createFromParcel(Parcel in) {
            return new BikeBroadBindBody(in);
        }

        @Override
        public BikeBroadBindBody[] newArray(int size) {
            return new BikeBroadBindBody[size];
        }
    };

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bt);
        parcel.writeString(btTypeId);
        parcel.writeString(carName);
        parcel.writeString(modelCode);
    }
}
