package com.galvonex.zhtv.lan.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * 网点风采图片，供图片预览使用：url 为图片地址，bounds 为缩略图在屏幕上的位置。
 */
public class NetSiteMien implements IThumbViewInfo {
    private String url;
    private Rect mBounds;

    public NetSiteMien(String url) {
        this.url = url;
    }

    protected NetSiteMien(Parcel in) {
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
    public String getVideoUrl() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NetSiteMien> CREATOR = new Parcelable.Creator<NetSiteMien>() {
        @Override
        public NetSiteMien createFromParcel(Parcel in) {
            return new NetSiteMien(in);
        }

        @Override
        public NetSiteMien[] newArray(int size) {
            return new NetSiteMien[size];
        }
    };
}
