/*
 * Turns a Content-Type header value into a lowercased type/subtype plus an optional charset, and
 * writes the pair back out in header form.
 */
package com.baidu.duer.dcs.http;

import java.util.Locale;

/**
 * Content-Type的解析：type/subtype; charset=xxx
 */
public class MediaType {
    private final String mediaType;
    private final String charset;

    private MediaType(String mediaType, String charset) {
        this.mediaType = mediaType;
        this.charset = charset;
    }

    /**
     * 无法解析时返回null
     */
    public static MediaType parse(String string) {
        if (string == null) {
            return null;
        }
        String[] parts = string.split(";");
        String type = parts[0].trim();
        // A value with no slash, or with a slash first, is rejected: "text" and "/json" give null,
        // while "text/plain" passes.
        if (type.indexOf('/') <= 0) {
            return null;
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String p = parts[i].trim();
            // The last charset parameter wins, and quotes are stripped, so charset="UTF-8" gives
            // UTF-8; unlike the type, its case is kept.
            if (p.toLowerCase(Locale.US).startsWith("charset=")) {
                charset = p.substring(8).replace("\"", "").trim();
            }
        }
        return new MediaType(type.toLowerCase(Locale.US), charset);
    }

    public String getCharset() {
        return charset;
    }

    @Override
    public String toString() {
        return charset == null ? mediaType : mediaType + "; charset=" + charset;
    }
}
