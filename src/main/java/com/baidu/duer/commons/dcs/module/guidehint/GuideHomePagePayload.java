/*
 * Holds a list of GuideResource items and a token, and can be passed through Android parcels.
 * writeToParcel writes only the item list, and the Parcel constructor reads that list back from
 * the same position. The token is therefore not carried through a parcel round trip and comes back
 * null.
 */
package com.baidu.duer.commons.dcs.module.guidehint;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.duer.dcs.util.message.Payload;

import java.util.List;

/**
 * <p>GuideHomePagePayload</p>
 * GuideHomePage
 * */
public class GuideHomePagePayload extends Payload implements Parcelable {
    private List<GuideResource> guideItems;
    private String token;

    /**
     * <p>GuideHomePagePayload</p>
     * GuideHomePagePayload
     * */
    public GuideHomePagePayload() {
    }

    /**
     * <p>GuideItems</p>
     * GuideItems
     * @return 返回
     * */
    public List<GuideResource> getGuideItems() {
        return guideItems;
    }

    /**
     * <p>Token</p>
     * Token
     * @return 返回
     * */
    public String getToken() {
        return token;
    }

    /**
     * <p>SetGuideItems</p>
     * SetGuideItems
     * @param guideItems guideItems
     * */
    public void setGuideItems(final List<GuideResource> guideItems) {
        this.guideItems = guideItems;
    }

    /**
     * <p>SetToken</p>
     * SetToken
     * @param token token
     * */
    public void setToken(final String token) {
        this.token = token;
    }

    /**
     * Android rebuilds instances through this CREATOR; createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<GuideHomePagePayload> CREATOR =
            new Parcelable.Creator<GuideHomePagePayload>() {
                @Override
                public GuideHomePagePayload createFromParcel(final Parcel source) {
                    return new GuideHomePagePayload(source);
                }

                @Override
                public GuideHomePagePayload[] newArray(final int size) {
                    return new GuideHomePagePayload[size];
                }
            };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * <p>WriteToParcel</p>
     * WriteToParcel
     * @param dest write parcel
     * @param flags flags
     * */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The constructor below must read exactly this one value, in the same order, or the data
        // read back is misaligned.
        dest.writeList(this.guideItems);
    }

    /**
     * <p>GuideHomePagePayload</p>
     * GuideHomePagePayload
     * @param guideItems guideItems
     * */
    public GuideHomePagePayload(List<GuideResource> guideItems) {
        this.guideItems = guideItems;
    }

    /**
     * <p>GuideHomePagePayload</p>
     * GuideHomePagePayload
     * @param in in Parcel
     * */
    protected GuideHomePagePayload(Parcel in) {
        // The GuideResource class loader is passed so the Parcelable elements can be recreated; a
        // list written as null is read back as null.
        this.guideItems = in.readArrayList(GuideResource.class.getClassLoader());
    }
}
