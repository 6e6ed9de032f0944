/*
 * Online synthesis settings kept as strings, which TtsInfoHelper serializes as its request body.
 * The fields are public and mutable, so the getters are not the only way to read or change them.
 */
package com.baidu.duer.dcs.tts;

/**
 * 在线合成的声音设置：音量、语速、音调、发音人、编码、采样率、是否xml
 */
public class TtsOnlineInfo {
    public String volume;
    public String speed;
    public String pitch;
    public String speaker;
    public String aue;
    public String rate;
    public String xml;

    /**
     * Leaves all seven fields null.
     */
    public TtsOnlineInfo() {
    }

    public TtsOnlineInfo(String volume, String speed, String pitch, String speaker, String aue, String rate, String xml) {
        this.volume = volume;
        this.speed = speed;
        this.pitch = pitch;
        this.speaker = speaker;
        this.aue = aue;
        this.rate = rate;
        this.xml = xml;
    }

    public String getVolume() {
        return volume;
    }

    public String getSpeed() {
        return speed;
    }

    public String getPitch() {
        return pitch;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getAue() {
        return aue;
    }

    public String getRate() {
        return rate;
    }

    public String getXml() {
        return xml;
    }
}
