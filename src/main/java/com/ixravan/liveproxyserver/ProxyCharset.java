/*
 * Holds one UTF-8 Charset, exposed as both UTF8 and CUR_CHARSET.
 */
package com.ixravan.liveproxyserver;

import java.nio.charset.Charset;

public class ProxyCharset {
    /**
     * 内部utf8 code
     */
    public static Charset UTF8;

    public static Charset CUR_CHARSET = UTF8 = Charset.forName("UTF-8");

}
