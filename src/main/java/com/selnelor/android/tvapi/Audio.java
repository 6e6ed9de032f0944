/*
 * Declares the abstract audio-control contract: pre-scaler per pin mux, sound and Dolby modes,
 * volumes and mutes keyed by a mode int, SPDIF, ARC, subwoofer, amplifier mute, AV sync and stream
 * info. Settings mostly come as set/get or enable/is pairs, and the set calls return an int
 * result.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.AVCInfo;
import com.selnelor.android.tvapi.vo.AudioPreScalerInfo;
import com.selnelor.android.tvapi.vo.AudioStreamInfo;

public abstract class Audio {
    public Audio() {}

    /**
     * setPreScaler and getPreScaler are keyed by the same pinMux int, pairing an
     * AudioPreScalerInfo value with each pin mux.
     */
    public abstract int setPreScaler(int pinMux, AudioPreScalerInfo sRegPreScaler);
    public abstract AudioPreScalerInfo getPreScaler(int pinMux);

    public abstract int setSoundMode(int mode);
    public abstract int getSoundMode();

    /**
     * setVolume, getVolume, setMute and getMute all take a mode int as their first argument, so
     * each value is read or written together with a mode.
     */
    public abstract int setVolume(int mode, int value);
    public abstract int getVolume(int mode);

    public abstract int setMute(int mode, boolean value);
    public abstract boolean getMute(int mode);

    public abstract int setInputVolume(int value);
    public abstract int getInputVolume();

    public abstract int getAudioDev();
    public abstract int setAudioDev(int dev);

    public abstract int setSpeakerOutput(int source);
    public abstract int getSpeakerOutput();

    public abstract int setHangMode(int mode);
    public abstract int getHangMode();

    public abstract int enableSpdif(boolean enable);
    public abstract boolean isSpdifEnable();
    public abstract int setSpdifMode(int mode);
    public abstract int getSpdifMode();

    public abstract int setStereoMode(int mode);
    public abstract int getStereoMode();

    public abstract int setDolbyMode(int mode);
    public abstract int getDolbyMode();

    /**
     * The setters take two ints while the getters take one, and the advanced pair has the same
     * shape.
     */
    public abstract int setEffectParameter(int param1, int param2);
    public abstract int getEffectParameter(int param);
    public abstract int setAdvancedEffectParameter(int param1, int param2);
    public abstract int getAdvancedEffectParameter(int param);

    public abstract int setAvcAttr(AVCInfo arg1);
    public abstract AVCInfo getAvcAttr();

    public abstract int setSubWooferVolume(int volume);
    public abstract int getSubWooferVolume();

    public abstract int getARCMode();
    public abstract int setARCMode(int mode);
    public abstract boolean isArcSupported();
    public abstract int enableARC(boolean enable);
    public abstract boolean isARCEnable();
    /**
     * setArcVolume takes a boolean, unlike setVolume and setSubWooferVolume, which take int
     * values.
     */
    public abstract int setArcVolume(boolean enable);

    public abstract int enableSubWoofer(boolean enable);
    public abstract boolean isSubWooferEnable();

    public abstract int setUsrAudioMute(int source, boolean isMute);

    public abstract int enableAmplifierMute(boolean enable);
    public abstract boolean isAmplifierMute();

    public abstract int setAVsync(int mode);
    public abstract int getAVsync();

    public abstract AudioStreamInfo getAudioStreamInfo();
}
