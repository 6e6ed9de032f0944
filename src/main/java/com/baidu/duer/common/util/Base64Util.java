package com.baidu.duer.common.util;

import android.util.Base64;

public final class Base64Util {
    /**
     * 解码
     *
     * @param arrayByte byte数组
     * @return 返回 decode 后的 byte数组
     */
    public static byte[] decode(byte[] arrayByte) {
        // DEFAULT decoding accepts the line breaks that encode inserts.
        return Base64.decode(arrayByte, Base64.DEFAULT);
    }

    /**
     * 编码
     *
     * @param arrayByte byte数组
     * @return 返回 Encode 后的字符串
     */
    public static String encode(byte[] arrayByte) {
        // DEFAULT output wraps lines and ends with a newline.
        return Base64.encodeToString(arrayByte, Base64.DEFAULT);
    }

}
