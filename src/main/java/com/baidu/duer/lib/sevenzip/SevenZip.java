/*
 * Static JNI bindings that compress or extract archives with a native library. The library is
 * loaded when the class initializes. Start, progress, success and error are reported through an
 * OnStateListener.
 */
package com.baidu.duer.lib.sevenzip;

public final class SevenZip {
    static {
        // If the library cannot be loaded, class initialization fails with UnsatisfiedLinkError
        // and every later use of the class fails too.
        System.loadLibrary("7zip-lib");
    }

    /**
     * 压缩
     */
    public static native void zip(String zipPath, String targetPath, OnStateListener stateListener);

    /**
     * 解压
     */
    public static native void unzip(String zipPath, String targetPath, OnStateListener stateListener);

    public interface OnStateListener {

        /**
         * 开始压缩，解压
         */
        void onStart(String params);
        /**
         * 压缩，解压 进度
         */
        void onChange(String params, float rate);
        /**
         * 压缩或解压成功
         */
        void onSuccess(String params);
        /**
         * 压缩或解压错误
         */
        void onError(String params, int errorCode);

    }

}
