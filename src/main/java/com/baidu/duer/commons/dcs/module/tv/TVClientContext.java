/*
 * Client context built from a header and payload; getPayload simply delegates to the base class.
 */
package com.baidu.duer.commons.dcs.module.tv;

import androidx.annotation.NonNull;

import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.Payload;

/**
 * 客户端上下文信息
 */
public final class TVClientContext extends ClientContext {

    public TVClientContext(@NonNull Header header, @NonNull Payload payload) {
        super(header, payload);
    }

    @Override
    public Payload getPayload() {
        return super.getPayload();
    }
}
