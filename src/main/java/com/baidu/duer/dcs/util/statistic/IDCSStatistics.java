/*
 * Declares reporting calls for SDK statistics, covering request success and failure, TTS, parse,
 * compression and wake-up errors, installs, contact uploads and thread-pool stalls. Callers choose
 * among the overloaded reportError and reportSuccess forms according to which fields they hold,
 * for example an http value given as an int or as a String.
 */
package com.baidu.duer.dcs.util.statistic;

import com.baidu.duer.dcs.util.DcsErrorCode;

import org.json.JSONObject;

/**
 * SDK统计上报（成功、失败、唤醒、安装等）
 */
public interface IDCSStatistics {
    void reportTTSFail(int errorCode, String desc, String messageId, String data, int idx);

    void reportSpeech20kLimit(String eventType, String eventFlag);

    void reportParseError(String eventType, String errorType, String errorMessage, String payload, String message, String rawData);

    void reportCompressError(String eventType, String message);

    void reportInstall();

    void reportWakeUpError(DcsErrorCode errorCode);

    /**
     * The overloads differ only in their parameter lists; this form adds reason and reason_dsc
     * after sn.
     */
    void reportError(String eventId, String messageId, int asrPartial, String eventType, int http_eventValue, String error_msg, int errorFlag, int errorCode, String sn, String reason, String reason_dsc);

    void reportError(String eventId, String messageId, int asrPartial, String eventType, int http_eventValue, String error_msg, int errorFlag, int errorCode, String sn);

    /**
     * Unlike the other forms, this one takes asrEof as its second argument, before messageId.
     */
    void reportError(String eventId, int asrEof, String messageId, int asrPartial, String eventType, int http_eventValue, String error_msg, int errorFlag, int errorCode, String sn, int asrRetry, int endless);

    void reportError(String eventId, String messageId, String eventType, int http_eventValue, String error_msg, int errorFlag, int errorCode);

    /**
     * Same shape as the form above, except that http_eventValue is a String.
     */
    void reportError(String eventId, String messageId, String eventType, String http_eventValue, String error_msg, int errorFlag, int errorCode);

    void reportSuccess(String messageId, String eventType, String sn, int asrRetry, int endless);

    void reportSuccess(String eventId, String messageId, String eventType, String http_eventValue, String desc, int eventFlag, int errorType);

    void reportSuccess(String eventId, String messageId, String eventType, String sn, int asrRetry, int endless);

    void reportWakeUp(String wakeUpWord, boolean useDefaultWake, int processTime, long wakeUpEnd, JSONObject extension, String resourceName);

    void reportUploadContactInfo(long lastInsertTime, int statusCode, long uploadTime, long duration);

    void reportThreadStuckTime(int threadPoolName, long stuckMsgCount, String stuckMessage, int corePoolSize, int activeCount);

    void initAsrType(int asrType);

    boolean isAsrTypeTouch();

    /**
     * Shortest success form, taking only the message id and the event type.
     */
    void reportSuccess(String messageId, String eventType);

    void release();
}
