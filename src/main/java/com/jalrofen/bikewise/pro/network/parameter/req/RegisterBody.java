/*
 * Holds a user's registration details and makes them Parcelable; writeToParcel and the Parcel
 * constructor move the six fields in one fixed order, so both sides must change together.
 */
package com.jalrofen.bikewise.pro.network.parameter.req;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterBody implements Parcelable {

    public String birthday;
    public String city;
    public String country;
    public String email;
    /**
     * Kept as an int, unlike the String gender in UserMobileRegisterBody, and parcelled with
     * writeInt.
     */
    public int gender;
    public String password;

    public RegisterBody(String birthday, String city, String country, String email, int gender, String password) {
        this.birthday = birthday;
        this.city = city;
        this.country = country;
        this.email = email;
        this.gender = gender;
        this.password = password;
    }

    /**
     * Reads birthday, city, country, email, gender, password in the order writeToParcel writes
     * them; a mismatch would shift strings into other fields or misread the int.
     */
    protected RegisterBody(Parcel in) {
        birthday = in.readString();
        city = in.readString();
        country = in.readString();
        email = in.readString();
        gender = in.readInt();
        password = in.readString();
    }

    public static final Creator<RegisterBody> CREATOR = new Creator<RegisterBody>() {
        @Override
        public RegisterBody createFromParcel(Parcel in) {
            return new RegisterBody(in);
        }

        @Override
        public RegisterBody[] newArray(int size) {
            return new RegisterBody[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are held.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(birthday);
        parcel.writeString(city);
        parcel.writeString(country);
        parcel.writeString(email);
        parcel.writeInt(gender);
        parcel.writeString(password);
    }
}
