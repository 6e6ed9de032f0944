/*
 * Binds a native BV32 encoder; errors while loading its library are swallowed in the static
 * initializer.
 */
package com.baidu.duer.dcs.util;

/**
 * BV32音频压缩（native库bv_encode）
 */
public class BVEncodeJNI {
    static {
        try {
            System.loadLibrary("bv_encode");
        } catch (Throwable ignored) {
            // 没有native库时不压缩
        }
    }

    public static native byte[][] encode(byte[] data);
}
