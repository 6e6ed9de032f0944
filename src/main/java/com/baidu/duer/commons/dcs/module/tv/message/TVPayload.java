/*
 * Wraps a raw string as a message payload whose toString returns that string unchanged, or an
 * empty string when built with no argument.
 */
package com.baidu.duer.commons.dcs.module.tv.message;

import com.baidu.duer.dcs.util.message.Payload;

public class TVPayload extends Payload {
    private final String mContent;

    public TVPayload(String content) {
        this.mContent = content;
    }

    @Override
    public String toString() {
        return mContent;
    }

    public TVPayload() {
        mContent = "";
    }
}
