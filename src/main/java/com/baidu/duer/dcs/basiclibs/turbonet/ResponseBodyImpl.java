/*
 * Wraps a Turbonet response InputStream as an IResponseBody. Callers get either the raw stream or
 * the whole body read at once and decoded as UTF-8 text.
 */
package com.baidu.duer.dcs.basiclibs.turbonet;

import com.baidu.duer.dcs.util.http.IResponseBody;
import com.baidu.turbonet.net.UrlRequest;
import com.baidu.turbonet.net.UrlResponseInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * IResponseBody over a Turbonet response stream
 */
public class ResponseBodyImpl implements IResponseBody {
    private final InputStream inputStream;

    public ResponseBodyImpl(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public InputStream byteStream() {
        return inputStream;
    }

    @Override
    public String string() throws IOException {
        // Buffers the entire body in memory, reading 4096-byte chunks until read returns -1, so a
        // body of any length is fully held before decoding.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int len;
        // The finally block closes the stream even when a read throws; after string() the stream
        // is spent, so byteStream() has nothing left to read.
        try {
            while ((len = inputStream.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            inputStream.close();
        }
        // UTF-8 is applied whatever charset the response might declare.
        return out.toString("UTF-8");
    }
}
