/*
 * Event built from a header and payload; getPayload simply delegates to the base Event.
 */
package com.baidu.duer.commons.dcs.module.tv;

import androidx.annotation.NonNull;

import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.Payload;

/**
 *
 * 电视事件
 */
public final class TVEvent extends Event {

    /**
     * 构造
     */
    public TVEvent(@NonNull Header header, @NonNull Payload payload) {
        super(header, payload);
    }

    @Override
    public Payload getPayload() {
        return super.getPayload();
    }
}
