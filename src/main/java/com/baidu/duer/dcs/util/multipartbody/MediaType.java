/*
 * Minimal Content-Type value that keeps the whole trimmed string and pulls out an optional charset
 * parameter.
 */
package com.baidu.duer.dcs.util.multipartbody;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Content-Type（multipart请求体用）
 */
public final class MediaType {
    private final String mediaType;
    private final String charset;

    private MediaType(String mediaType, String charset) {
        this.mediaType = mediaType;
        this.charset = charset;
    }

    public static MediaType parse(String string) {
        // Returns null for null, or for a string with no slash after its first character, such as
        // "text" or "/x".
        if (string == null || string.indexOf('/') <= 0) {
            return null;
        }
        String charset = null;
        for (String part : string.split(";")) {
            String p = part.trim();
            if (p.toLowerCase(Locale.US).startsWith("charset=")) {
                // Skips the 8 characters of "charset=" and drops the quotes, so charset="utf-8"
                // yields utf-8; a later charset parameter overrides an earlier one.
                charset = p.substring(8).replace("\"", "").trim();
            }
        }
        return new MediaType(string.trim(), charset);
    }

    public Charset charset(Charset defaultValue) {
        // Charset.forName throws for an unknown or illegal name instead of falling back to the
        // default.
        return charset == null ? defaultValue : Charset.forName(charset);
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
