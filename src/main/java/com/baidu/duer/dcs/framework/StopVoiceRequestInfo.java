/*
 * Pairs a stop reason with a free-text description; both fields are public and mutable, and the
 * constructor accepts null for either.
 */
package com.baidu.duer.dcs.framework;

/**
 * 结束语音请求的原因和描述
 */
public class StopVoiceRequestInfo {
    public StopVoiceRequestReason reason;
    public String description;

    public StopVoiceRequestInfo(StopVoiceRequestReason reason, String description) {
        this.reason = reason;
        this.description = description;
    }
}
