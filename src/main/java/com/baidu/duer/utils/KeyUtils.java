package com.baidu.duer.utils;

public class KeyUtils {
    static {
        // Loaded once when the class initializes; if the library cannot load, the first use of
        // this class fails.
        System.loadLibrary("hotel-key-lib");
    }

    /**
     * 获取 Aes 秘钥
     * @return key
     */
    public static native String getAesKey();

    /**
     * 获取 Aes Vi
     * @return vi
     */
    public static native String getAesVi();

    /**
     * 获取 Des 秘钥
     * @return key
     */
    public static native String getDesKey();
}
