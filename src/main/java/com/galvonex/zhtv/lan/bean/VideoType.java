/*
 * Video category that can travel in a Bundle or Intent as a Parcelable. writeToParcel writes its
 * four strings, and the Parcel constructor reads them back in the same order. CREATOR is the
 * factory Android uses to rebuild instances. getVideoName picks the display name for a language.
 */
package com.galvonex.zhtv.lan.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvonex.zhtv.lan.constants.ConstantValue;

/**
 * 点播分类：tid 为分类 id，name/name_en 为中英文名称，img 为分类图片。
 */
public class VideoType implements Parcelable {
    public String tid;
    public String name;
    public String name_en;
    public String img;

    public VideoType() {
    }

    /**
     * The read order must match writeToParcel exactly; adding a field means updating both places
     * in the same position.
     */
    protected VideoType(Parcel in) {
        tid = in.readString();
        name = in.readString();
        name_en = in.readString();
        img = in.readString();
    }

    public String getTid() {
        return tid;
    }

    /**
     * 英文环境且有英文名称时返回 name_en，否则返回 name，不会返回 null
     */
    public String getVideoName(String language) {
        // With language LANGUAGE_2_NAME and name_en null, this check fails and name is used
        // instead; if name is also empty, the result is "".
        if (ConstantValue.LANGUAGE_2_NAME.equals(language) && !TextUtils.isEmpty(name_en)) {
            return name_en;
        }
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tid);
        dest.writeString(name);
        dest.writeString(name_en);
        dest.writeString(img);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android's Parcelable contract requires this static field; newArray builds typed arrays for
     * parcelled lists.
     */
    public static final Creator<VideoType> CREATOR = new Creator<VideoType>() {
        @Override
        public VideoType createFromParcel(Parcel in) {
            return new VideoType(in);
        }

        @Override
        public VideoType[] newArray(int size) {
            return new VideoType[size];
        }
    };
}
