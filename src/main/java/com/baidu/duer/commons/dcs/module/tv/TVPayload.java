/*
 * Payload holding a raw content string that toString returns as-is. The no-argument constructor
 * uses "" so content is never null there.
 */
package com.baidu.duer.commons.dcs.module.tv;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * dcs的payload
 */
public class TVPayload extends Payload {
    private final String mContent;

    public TVPayload() {
        mContent = "";
    }

    @Override
    public String toString() {
        return mContent;
    }

    /**
     * 构造
     */
    public TVPayload(String content) {
        this.mContent = content;
    }
}
