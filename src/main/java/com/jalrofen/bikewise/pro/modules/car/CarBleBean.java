/*
 * Holds one reading tile: its name, unit and hint text, an upload value and a background drawable
 * id. It can be put into a Bundle or Intent as a Parcelable. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so adding or reordering a field means
 * changing both together.
 */
package com.jalrofen.bikewise.pro.modules.car;

import android.os.Parcel;
import android.os.Parcelable;

public class CarBleBean implements Parcelable {
    public String name;// 名字
    public String unit;// 单位
    public String hint;
    public String uploadNum;
    public int imgId;
    /**
     * Constructors leave the fields they skip at null or 0, and imgId 0 means no background in
     * CarBleAdapter.
     */
    public CarBleBean(String name, String unit, String hint) {
        this.name = name;
        this.unit = unit;
        this.hint = hint;
    }
    public CarBleBean(String name, String unit, String hint, int imgId) {
        this.name = name;
        this.unit = unit;
        this.hint = hint;
        this.imgId = imgId;
    }
    public CarBleBean(String name, String unit, String hint, String uploadNum) {
        this.name = name;
        this.unit = unit;
        this.hint = hint;
        this.uploadNum = uploadNum;
    }
    public CarBleBean(String name, String unit, String hint, String uploadNum, int imgId) {
        this.name = name;
        this.unit = unit;
        this.hint = hint;
        this.uploadNum = uploadNum;
        this.imgId = imgId;
    }
    public CarBleBean() {
    }

    protected CarBleBean(Parcel in) {
        name = in.readString();
        unit = in.readString();
        hint = in.readString();
        uploadNum = in.readString();
        imgId = in.readInt();
    }

    /**
     * CREATOR is the static field the Parcelable mechanism looks up by name to rebuild a bean, for
     * example when getParcelable reads one back.
     */
    public static final Creator<CarBleBean> CREATOR = new Creator<CarBleBean>() {
        @Override
        public CarBleBean createFromParcel(Parcel in) {
            return new CarBleBean(in);
        }

        @Override
        public CarBleBean[] newArray(int size) {
            return new CarBleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(unit);
        dest.writeString(hint);
        dest.writeString(uploadNum);
        dest.writeInt(imgId);
    }
}
