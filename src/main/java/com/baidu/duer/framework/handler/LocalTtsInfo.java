/*
 * Adds an offlineSpeaker string to the inherited TTS fields such as volume, speed and pitch.
 * CommonHandler.updateLocalTtsInfo reads offlineSpeaker as a number to choose which offline speech
 * model to load.
 */
package com.baidu.duer.framework.handler;

import com.baidu.duer.dcs.tts.TtsOnlineInfo;

public class LocalTtsInfo extends TtsOnlineInfo {
    public String getOfflineSpeaker() {
        return offlineSpeaker;
    }

    public void setOfflineSpeaker(String offlineSpeaker) {
        this.offlineSpeaker = offlineSpeaker;
    }

    public LocalTtsInfo(String volume, String speed, String pitch, String speaker, String aue, String rate, String xml, String offlineSpeaker) {
        super(volume, speed, pitch, speaker, aue, rate, xml);
        this.offlineSpeaker = offlineSpeaker;
    }

    /**
     * Leaves offlineSpeaker null, which updateLocalTtsInfo treats as no model change.
     */
    public LocalTtsInfo() {
    }

    private String offlineSpeaker;
}
