/*
 * Mutable payload for a screenshot upload message with auth, direction, token, type, offset and a
 * flash status. It is filled through setters only, since just the implicit no-argument constructor
 * exists.
 */
package com.baidu.duer.commons.dcs.module.imagerecognition.message;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

public class UploadScreenShotPayload extends Payload implements Serializable {

    private String mAuth;
    private String mDirection;
    private String mToken;
    private String mType;
    private long mOffset;
    /**
     * Serialized under the key flash_status rather than the field name.
     */
    @JSONField(name = "flash_status")
    private String flashStatus = "";

    public String getAuth() {
        return mAuth;
    }

    public String getDirection() {
        return mDirection;
    }

    public String getFlashStatus() {
        return flashStatus;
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

    public void setAuth(String mAuth) {
        this.mAuth = mAuth;
    }

    public void setDirection(String mDirection) {
        this.mDirection = mDirection;
    }

    public void setFlashStatus(String flashStatus) {
        this.flashStatus = flashStatus;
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
}
