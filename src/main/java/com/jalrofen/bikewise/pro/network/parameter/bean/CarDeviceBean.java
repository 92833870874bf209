/*
 * Holds one bound vehicle as sent by the server and moves it between Android components as a
 * Parcelable. The outer bean nests an optional UUID set and a list of model parameters, each
 * Parcelable too, so the whole tree flattens into one Parcel. The write method and the Parcel
 * constructor must keep the same field order: the strings, the two lock ints, the MAC, the speed
 * limits, the nested UUID object and finally the typed list.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * @describe:用户绑定的车辆
 */
public class CarDeviceBean implements Parcelable {
    /**
     * 车辆id（本地库主键）
     */
    public String id;
    public String carName;
    /**
     * 客户id（帮助文档用）
     */
    public String customerId;
    public String modelId;
    /**
     * 车辆图片
     */
    public String topImg;
    /**
     * 电量百分比
     */
    public String batteryNum;
    /**
     * 1 已锁车
     */
    public int lockCarStatus;
    /**
     * 0 不支持锁车
     */
    public int lockStatus;
    /**
     * 蓝牙MAC
     */
    public String bt;
    /**
     * 限速上下限
     */
    public int maxSpeed;
    public int minSpeed;
    /**
     * 蓝牙服务/特征UUID，可为空
     */
    public BleUUID bleUUID;

    public List<ModelInfo> modelInfoList;

    public CarDeviceBean() {
    }

    public String getId() {
        return id;
    }

    public String getCarName() {
        // Null and empty both become "", so callers can display the name without a null check. The
        // other getters return their fields unchanged, including null.
        return TextUtils.isEmpty(carName) ? "" : carName;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    /**
     * Returns the raw bt field, which can be null.
     */
    public String getBleMac() {
        return bt;
    }

    public int getMaxSpeedInt() {
        return maxSpeed;
    }

    public int getMinSpeedInt() {
        return minSpeed;
    }

    public BleUUID getBleUUID() {
        return bleUUID;
    }

    /**
     * Four strings that the Parcel constructor and writeToParcel handle in the same fixed order.
     */
    public static class BleUUID implements Parcelable {
        public String serverFRxUUID;
        public String serverRxUUID;
        public String serverFTxUUID;
        public String serverTxUUID;

        public BleUUID() {
        }

        protected BleUUID(Parcel in) {
            serverFRxUUID = in.readString();
            serverRxUUID = in.readString();
            serverFTxUUID = in.readString();
            serverTxUUID = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(serverFRxUUID);
            dest.writeString(serverRxUUID);
            dest.writeString(serverFTxUUID);
            dest.writeString(serverTxUUID);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android's Parcelable contract needs this static CREATOR. CarDeviceBean's readParcelable
         * finds it through the class loader passed there.
         */
        public static final Creator<BleUUID> CREATOR = new Creator<BleUUID>() {
            @Override
            public BleUUID createFromParcel(Parcel source) {
                return new BleUUID(source);
            }

            @Override
            public BleUUID[] newArray(int size) {
                return new BleUUID[size];
            }
        };
    }

    /**
     * 车型参数（关于车辆页展示）
     */
    public static class ModelInfo implements Parcelable {
        public String cnKey;
        public String cnValue;
        public String enKey;
        public String enValue;

        public ModelInfo() {
        }

        /**
         * Reads the four strings in exactly the order writeToParcel wrote them: cnKey, cnValue,
         * enKey, enValue.
         */
        protected ModelInfo(Parcel in) {
            cnKey = in.readString();
            cnValue = in.readString();
            enKey = in.readString();
            enValue = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cnKey);
            dest.writeString(cnValue);
            dest.writeString(enKey);
            dest.writeString(enValue);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ModelInfo> CREATOR = new Creator<ModelInfo>() {
            @Override
            public ModelInfo createFromParcel(Parcel source) {
                return new ModelInfo(source);
            }

            @Override
            public ModelInfo[] newArray(int size) {
                return new ModelInfo[size];
            }
        };
    }

    /**
     * Must mirror writeToParcel field by field, because a Parcel stores no field names. For
     * example, swapping the reads of lockCarStatus and lockStatus would silently exchange their
     * values rather than fail.
     */
    protected CarDeviceBean(Parcel in) {
        id = in.readString();
        carName = in.readString();
        customerId = in.readString();
        modelId = in.readString();
        topImg = in.readString();
        batteryNum = in.readString();
        lockCarStatus = in.readInt();
        lockStatus = in.readInt();
        bt = in.readString();
        maxSpeed = in.readInt();
        minSpeed = in.readInt();
        // writeParcelable stores the class name, so a loader is needed to rebuild BleUUID. A null
        // written on the other side reads back as null.
        bleUUID = in.readParcelable(BleUUID.class.getClassLoader());
        // Uses ModelInfo.CREATOR. A null list written by writeTypedList reads back as null, and an
        // empty list reads back empty.
        modelInfoList = in.createTypedArrayList(ModelInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(carName);
        dest.writeString(customerId);
        dest.writeString(modelId);
        dest.writeString(topImg);
        dest.writeString(batteryNum);
        dest.writeInt(lockCarStatus);
        dest.writeInt(lockStatus);
        dest.writeString(bt);
        dest.writeInt(maxSpeed);
        dest.writeInt(minSpeed);
        // flags is passed on, so the nested object is written in the same context as its parent.
        dest.writeParcelable(bleUUID, flags);
        dest.writeTypedList(modelInfoList);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarDeviceBean> CREATOR = new Creator<CarDeviceBean>() {
        @Override
        public CarDeviceBean createFromParcel(Parcel source) {
            return new CarDeviceBean(source);
        }

        @Override
        public CarDeviceBean[] newArray(int size) {
            return new CarDeviceBean[size];
        }
    };
}
