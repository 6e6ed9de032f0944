/*
 * Supplies the settings the SDK reads: identifiers and key, proxy, audio and recognition switches,
 * region and socket type. Only the last two methods have defaults: endless conversation off and no
 * multipart token.
 */
package com.baidu.duer.dcs.api.config;

import com.baidu.duer.dcs.util.HttpProxy;

/**
 * SDK的接入配置（pid、appKey、clientId、录音与识别选项）
 */
public interface SdkConfigProvider {
    String clientId();

    int pid();

    String appKey();

    HttpProxy httpProxy();

    boolean compressPCM();

    String modelAndMic();

    boolean asrOnly();

    boolean longSpeech();

    boolean saveAudioData();

    int asrAudioSource();

    int regionId();

    int socketType();

    /**
     * 是否开启无限多轮对话
     */
    default boolean enableEndlessConversation() {
        return false;
    }

    /**
     * multipart 请求头里附带的 token，无则 null
     */
    default String multiPartHeaderToken() {
        return null;
    }
}
