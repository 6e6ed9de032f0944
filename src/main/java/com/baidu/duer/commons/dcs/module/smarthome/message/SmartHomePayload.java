/*
 * Serializable payload that stores one raw content string. toString returns that string unchanged,
 * which is null after the no-argument constructor.
 */
package com.baidu.duer.commons.dcs.module.smarthome.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

public class SmartHomePayload extends com.baidu.duer.dcs.util.message.Payload implements Serializable {
    private String mContent;

    public SmartHomePayload() {
    }

    @Override
    public String toString() {
        return mContent;
    }

    public SmartHomePayload(String content) {
        this.mContent = content;
    }
}
