/*
 * Loads the native library when the class initializes, then exposes four native string getters.
 */
package com.ixravan.jnilib;

/**
 * 通过本地库获取mqtt账号、密码及AES密钥
 */
public class ZhgxKeyStore {

    static {
        System.loadLibrary("zhgx-store");
    }

    public native String mqttName();
    public native String mqttPwd();
    public native String mqttAesKey();
    public native String mqttAesIV();
}
