/*
 * Adds one field, the offline speaker, to the online TTS parameters, so local playback carries the
 * same credentials and URLs.
 */
package com.baidu.duer.assistant;

import com.baidu.duer.dcs.tts.TtsOnlineInfo;

/**
 * @desc 本地离线tts引擎参数
 */
public class LocalTtsInfo extends TtsOnlineInfo {

    public String getOfflineSpeaker() {
        return offlineSpeaker;
    }

    public void setOfflineSpeaker(String offlineSpeaker) {
        this.offlineSpeaker = offlineSpeaker;
    }

    private String offlineSpeaker;

    /**
     * The first seven values go unchanged to TtsOnlineInfo; only offlineSpeaker is stored here.
     */
    public LocalTtsInfo(String appId, String appKey, String secretKey, String accessToken,
                        String spokerID, String url, String tokenUrl, String offlineSpeaker) {
        super(appId, appKey, secretKey, accessToken, spokerID, url, tokenUrl);
        this.offlineSpeaker = offlineSpeaker;
    }

    /**
     * offlineSpeaker stays null until setOfflineSpeaker is called.
     */
    public LocalTtsInfo() {
        super();
    }
}
