/*
 * Static pass-through to android.util.Base64, so results and errors match that class for the same
 * flags.
 */
package com.baidu.duer.dcs.util.base64;

/**
 * Base64编解码（flags为android.util.Base64的取值，0为默认）
 */
public class Base64 {
    public static byte[] encode(byte[] data, int flags) {
        return android.util.Base64.encode(data, flags);
    }

    public static byte[] decode(String data, int flags) {
        return android.util.Base64.decode(data, flags);
    }
}
