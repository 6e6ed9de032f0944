/*
 * Content of one multipart part, made of a media type, a byte length and a way to write the bytes;
 * the static factories wrap a string or a byte array.
 */
package com.baidu.duer.dcs.util.multipartbody;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSink;

/**
 * multipart一段的内容
 */
public abstract class RequestBody {
    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract void writeTo(BufferedSink sink) throws IOException;

    public static RequestBody create(MediaType contentType, String content) {
        // The string is encoded with the media type's charset, or UTF-8 by default, so
        // contentLength counts bytes: a single é in UTF-8 gives 2.
        Charset charset = contentType == null ? Charset.forName("UTF-8") : contentType.charset(Charset.forName("UTF-8"));
        return create(contentType, content.getBytes(charset));
    }

    public static RequestBody create(final MediaType contentType, final byte[] content) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                // The array is captured by reference, so changes made to it after create alter
                // what is written.
                return content.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.write(content);
            }
        };
    }
}
