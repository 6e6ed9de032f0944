/*
 * Holds an audio InputStream to upload with an event. The stream is kept by reference, so reading
 * it elsewhere uses it up.
 */
package com.baidu.duer.dcs.api;

import java.io.InputStream;

/**
 * 随事件上传的音频
 */
public class RequestAttachment {
    public final InputStream inputStream;

    public RequestAttachment(InputStream inputStream) {
        this.inputStream = inputStream;
    }
}
