/*
 * Holds the description of one audio track as plain values that can be set: PID, language code,
 * text description, stream type, audio-description type and track mode. The overridden getters of
 * AudioComponent read these values back. Setters store what they are given without checking it,
 * and any field never set keeps the default declared below.
 */
package com.huawei.dtv.network.service;

import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.play.EnAudioTrackMode;

public class LocalAudioComponent extends AudioComponent {
    private String mLanguageCode = null;

    private String mAudioTextChar = null;

    /**
     * -1 marks a PID that has not been set, and getPID returns it unchanged.
     */
    private int mAudioPid = -1;

    /**
     * Reports MPEG-2 audio until setType is called.
     */
    private EnStreamType enAudioStreamType = EnStreamType.HI_PSISI_STREAM_AUDIO_MPEG2;

    private EnAudioType enAudioDescriptionType = EnAudioType.HI_DESC_AUDIO_UNDEFINED;

    private EnAudioTrackMode enAudioTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;

    @Override
    public EnAudioType getAudioDescriptionType() {
        return enAudioDescriptionType;
    }

    @Override
    public String getAudioTextDescription() {
        return mAudioTextChar;
    }

    @Override
    public EnAudioTrackMode getAudioTrackMode() {
        return enAudioTrackMode;
    }

    @Override
    public String getLanguageCode() {
        return mLanguageCode;
    }

    @Override
    public int getPID() {
        return mAudioPid;
    }

    @Override
    public EnStreamType getType() {
        return enAudioStreamType;
    }

    public void setADType(EnAudioType enType) {
        this.enAudioDescriptionType = enType;
    }

    public void setAudioTextDescription(String description) {
        this.mAudioTextChar = description;
    }

    public void setAudioTrackMode(EnAudioTrackMode enAudioTrackMode) {
        this.enAudioTrackMode = enAudioTrackMode;
    }

    public void setLanguageCode(String languageCode) {
        this.mLanguageCode = languageCode;
    }

    public void setPID(int pid) {
        this.mAudioPid = pid;
    }

    public void setType(EnStreamType streamType) {
        this.enAudioStreamType = streamType;
    }

    /**
     * Logs only the language code, PID and stream type, with each label joined straight to its
     * value, so a PID of 256 appears as "mAudioPid256".
     */
    public String toString() {
        String strLog = "mLanguageCode" + this.mLanguageCode;
        strLog = strLog + "mAudioPid" + this.mAudioPid;
        strLog = strLog + "enAudioStreamType" + this.enAudioStreamType;
        return strLog;
    }
}
