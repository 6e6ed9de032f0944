/*
 * Mutable static fields shared across the process: the log level, the link type, the ASR, EC and
 * wakeup mode switches, and the current recognition state. No access is synchronized. Only
 * isAsring is volatile, so only its writes are guaranteed to be visible to other threads at once.
 */
package com.baidu.duer.dcs.util.util;

import android.util.Log;

import com.baidu.duer.dcs.framework.StopVoiceRequestInfo;
import com.baidu.duer.dcs.framework.StopVoiceRequestReason;

/**
 * SDK进程内的全局开关和当前识别状态
 */
public class DcsGlobalConfig {
    public static int LOG_LEVEL = Log.INFO;
    /**
     * 链路类型埋点：android_sdk_v3_acl / _puffer / _dcs
     */
    public static String sLinkType = "android_sdk_v3_dcs";
    public static int asrMode = 1;
    public static boolean isECMode = false;
    public static boolean isEcModeDelay24H = false;
    public static boolean isOneshot = false;
    public static boolean isOfflineAsr = false;
    public static boolean isRewakeOnListening = false;
    public static boolean isRelyOnConnection = true;
    public static boolean isReceivedAsrResult = false;
    public static volatile boolean isAsring = false;
    public static boolean enableSkyHttpHeader = false;
    public static boolean enableXiaoduCommand = false;
    public static boolean enablePreconn = false;
    public static boolean enableBdBus = false;
    public static String asrString = "";
    public static String stopDuplexListenToken;
    public static long listenStartTimeInMilliseconds;
    public static long startTime;
    public static long timeOut;
    /**
     * Null until it is assigned.
     */
    public static StopVoiceRequestInfo cancelVoiceRequestInfo;
    /**
     * Both stop reasons start as UNDEFINED rather than null.
     */
    public static StopVoiceRequestReason stopVoiceRequestReason = StopVoiceRequestReason.UNDEFINED;
    public static StopVoiceRequestReason ecStopVoiceRequestReason = StopVoiceRequestReason.UNDEFINED;
}
