package com.jalrofen.bikewise.pro.modules.big;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture of the big preview: its address and where its thumbnail sits on screen (set by the
 * adapter before the preview opens). writeToParcel and the Parcel constructor use the same order:
 * url, bounds.
 */
public class BigImgInfo implements IThumbViewInfo {
    private String url;// 图片地址
    private Rect mBounds;// 缩略图在屏幕上的位置

    public BigImgInfo(String url) {
        this.url = url;
    }

    protected BigImgInfo(Parcel in) {
        url = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
    }

    public static final Creator<BigImgInfo> CREATOR = new Creator<BigImgInfo>() {
        @Override
        public BigImgInfo createFromParcel(Parcel in) {
            return new BigImgInfo(in);
        }

        @Override
        public BigImgInfo[] newArray(int size) {
            return new BigImgInfo[size];
        }
    };
}
