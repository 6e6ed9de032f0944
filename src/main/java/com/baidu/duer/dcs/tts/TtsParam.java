/*
 * Mutable set of local synthesis settings with a getter and setter per field. Credential and file
 * fields start null, while the voice and encoding fields start at fixed integers: the music
 * stream, speaker 0, pitch, speed and volume 5, aue 6, rate 1, xml 0, mixmode 0. No setter checks
 * ranges, so whatever it receives is kept as is.
 */
package com.baidu.duer.dcs.tts;

/**
 * 本地合成的参数：鉴权（pid/key、apikey/secretkey或appId）、声音（发音人、音调、语速、音量）、编码与模型文件
 */
public class TtsParam {
    /**
     * pid/key, apikey/secretkey and appId match the credential strings AbstractTts.init receives;
     * all stay null unless set.
     */
    private String pid;
    private String key;
    private String apikey;
    private String secretkey;
    private String appId;
    /**
     * Defaults to AudioManager.STREAM_MUSIC, an int like the audioStreamType that AbstractTts.init
     * accepts.
     */
    private int audioStreamType = android.media.AudioManager.STREAM_MUSIC;
    private int speaker = 0;
    /**
     * Pitch, speed and volume all start at 5; no setter clamps them.
     */
    private int pitch = 5;
    private int speed = 5;
    private int volume = 5;
    private int aue = 6;
    private int rate = 1;
    private int xml = 0;
    private int mixmode = 0;
    /**
     * licenseFile, textModelFile and speechModelFile hold paths as strings; they are null until
     * set, and nothing here checks that the files exist.
     */
    private String licenseFile;
    private String textModelFile;
    private String speechModelFile;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getApikey() {
        return apikey;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public String getSecretkey() {
        return secretkey;
    }

    public void setSecretkey(String secretkey) {
        this.secretkey = secretkey;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getAudioStreamType() {
        return audioStreamType;
    }

    public void setAudioStreamType(int audioStreamType) {
        this.audioStreamType = audioStreamType;
    }

    public int getSpeaker() {
        return speaker;
    }

    public void setSpeaker(int speaker) {
        this.speaker = speaker;
    }

    public int getPitch() {
        return pitch;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getAue() {
        return aue;
    }

    public void setAue(int aue) {
        this.aue = aue;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getXml() {
        return xml;
    }

    public void setXml(int xml) {
        this.xml = xml;
    }

    public int getMixmode() {
        return mixmode;
    }

    public void setMixmode(int mixmode) {
        this.mixmode = mixmode;
    }

    public String getLicenseFile() {
        return licenseFile;
    }

    public void setLicenseFile(String licenseFile) {
        this.licenseFile = licenseFile;
    }

    public String getTextModelFile() {
        return textModelFile;
    }

    public void setTextModelFile(String textModelFile) {
        this.textModelFile = textModelFile;
    }

    public String getSpeechModelFile() {
        return speechModelFile;
    }

    public void setSpeechModelFile(String speechModelFile) {
        this.speechModelFile = speechModelFile;
    }
}
