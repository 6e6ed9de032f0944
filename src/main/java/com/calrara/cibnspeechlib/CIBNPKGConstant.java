/*
 * Fixed strings that address the target app (its package, main activity class and speech broadcast
 * receiver), plus the custom action and the extra keys used for voice payloads.
 */
package com.calrara.cibnspeechlib;

public interface CIBNPKGConstant {
    /**
     * 云视听主进程大包名
     */
    String PKG_CIBN="com.uvsnake.cibn";

    /**
     * 云视听主界面路径
     */
    String PKG_CLS_MAIN="com.uvsnake.cibn.activity.MainActivity";

    /**
     * 语音处理广播接收大包名
     */
    String RECV="com.uvsnake.cibn.speech.DuerBroadcastReceiver";

    /**
     * 语音自定义action
     */
    String ACTION="com.uvsnake.action.itv_duer";

    /**
     * 语音数据携带的key
     */
    String DATA_KEY="data";
    /**
     * Bundle传参时的key
     */
    String BUNDLE="bundle";
}
