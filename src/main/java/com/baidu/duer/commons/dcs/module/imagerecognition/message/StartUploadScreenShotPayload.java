/*
 * Mutable payload holding the token, type, URL, direction and offset of a screenshot upload
 * request. The constructor fills every field, and each getter or setter reads or replaces one
 * field without checks, so null strings pass through unchanged.
 */
package com.baidu.duer.commons.dcs.module.imagerecognition.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

public class StartUploadScreenShotPayload extends Payload implements Serializable {

    private String mToken;
    private String mType;
    private String mUrl;
    private String mDirection;
    /**
     * Stored as a long, so offsets beyond the int range are kept as given.
     */
    private long mOffset;

    /**
     * Arguments go in the order token, type, url, direction, offset; swapping two of the strings
     * still compiles but puts values in the wrong fields.
     */
    public StartUploadScreenShotPayload(String token, String type, String url, String direction, long offset) {
        this.mToken = token;
        this.mType = type;
        this.mUrl = url;
        this.mDirection = direction;
        this.mOffset = offset;
    }

    public String getDirection() {
        return mDirection;
    }

    public long getOffset() {
        return mOffset;
    }

    public String getToken() {
        return mToken;
    }

    public String getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setDirection(String mDirection) {
        this.mDirection = mDirection;
    }

    public void setOffset(long mOffset) {
        this.mOffset = mOffset;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
