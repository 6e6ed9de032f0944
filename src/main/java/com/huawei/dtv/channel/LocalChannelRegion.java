/*
 * Holds one region's name, country code, prc, src and trc codes, and region depth. The setters
 * fill the fields and the ChannelRegion getters return them unchanged. Name and country code start
 * as empty strings and the numbers at 0, so unset strings read as empty rather than null unless a
 * setter stores null.
 */
package com.huawei.dtv.channel;

import com.selnelor.dtv.channel.ChannelRegion;

public class LocalChannelRegion extends ChannelRegion {

    private String mName = "";
    private int mPrc;
    private int mSrc;
    private int mTrc;
    private int mRegionDepth;
    private String mCountryCode = "";

    public void SetCountryCode(String CountryCode) {
        this.mCountryCode = CountryCode;
    }

    @Override
    public String getCountryCode() {
        return mCountryCode;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public int getPrc() {
        return mPrc;
    }

    @Override
    public int getRegionDepth() {
        return mRegionDepth;
    }

    @Override
    public int getSrc() {
        return mSrc;
    }

    @Override
    public int getTrc() {
        return mTrc;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPrc(int prc) {
        this.mPrc = prc;
    }

    public void setRegionDepth(int regionDepth) {
        this.mRegionDepth = regionDepth;
    }

    public void setSrc(int src) {
        this.mSrc = src;
    }

    public void setTrc(int trc) {
        this.mTrc = trc;
    }

}
