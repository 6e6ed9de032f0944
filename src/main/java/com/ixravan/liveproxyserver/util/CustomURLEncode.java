/*
 * Percent-encodes only the characters a url cannot carry as they are, and leaves reserved
 * characters and existing escapes alone.
 */
package com.ixravan.liveproxyserver.util;

import java.nio.charset.StandardCharsets;

public class CustomURLEncode {
    /**
     * 只编码 url 中不合法的字符（空格、非 ASCII 等），保留 :/?&=% 等保留字符
     */
    public static String urlEncode(String url) {
        if (url == null) return null;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            // Keeps printable ASCII from 0x21 to 0x7E except the listed marks; '%' is kept, so
            // "%20" is not encoded a second time.
            if (c > 0x20 && c < 0x7f && c != '"' && c != '<' && c != '>' && c != '\\'
                    && c != '^' && c != '`' && c != '{' && c != '|' && c != '}') {
                builder.append(c);
            } else {
                // A surrogate pair is encoded as one code point in UTF-8, so a space becomes "%20"
                // and "é" becomes "%C3%A9".
                int end = Character.isHighSurrogate(c) && i + 1 < url.length() ? i + 2 : i + 1;
                for (byte b : url.substring(i, end).getBytes(StandardCharsets.UTF_8)) {
                    builder.append('%').append(String.format("%02X", b & 0xff));
                }
                // Moves past the low surrogate that was already encoded.
                i = end - 1;
            }
        }
        return builder.toString();
    }
}
