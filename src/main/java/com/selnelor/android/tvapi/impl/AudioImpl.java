/*
 * Gives access to the TV middleware's audio settings by turning each getter and setter into a
 * numbered command sent through the HitvManager singleton. Most calls use excuteCommandGet or
 * excuteCommandSet with an EnumSystemCmd id plus int arguments. Boolean flags are sent as 1 or 0
 * and read back by comparing with 1. Structured values (stream info, AVC attributes, prescaler
 * gains) are written by hand into a Parcel whose first int is the command id, then read from the
 * reply Parcel field by field in a fixed order. Every call logs its inputs, and setters log their
 * outcome through retStatu.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;

import com.selnelor.android.tvapi.Audio;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.util.HiMwLogTool;
import com.selnelor.android.tvapi.vo.AVCInfo;
import com.selnelor.android.tvapi.vo.AudioPreScalerInfo;
import com.selnelor.android.tvapi.vo.AudioStreamInfo;

/**
 * @hide
 */
public class AudioImpl extends Audio {

    private static final String TAG = "HiMW_AudioImpl";

    /**
     * Lazily created singleton; volatile so that a thread passing the unsynchronized null check in
     * getInstance sees a fully constructed object.
     */
    private static volatile AudioImpl audioImplinstance = null;

    /** @hide */
    private long mNativeContext;

    /**
     * Private so instances come only from getInstance; it captures the native context from
     * HitvManager, so HitvManager must be usable before the first getInstance call.
     */
    private AudioImpl() {
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * 
     * To get AudioImpl Instance.
     */
    public static AudioImpl getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building an instance.
        if (null == audioImplinstance) {
            synchronized (AudioImpl.class) {
                if (null == audioImplinstance) {
                    audioImplinstance = new AudioImpl();
                }
            }
        }
        // Runs on every call, not only on creation, so each lookup appears in the debug log.
        HiMwLogTool.d(TAG, "AudioImpl  :" + audioImplinstance);
        return audioImplinstance;
    }

    /**
     * Builds the suffix appended to setter log lines; 0 counts as success and anything else as
     * failure, e.g. ret = -1 gives ", execute failed   ret = -1".
     */
    private String retStatu(int ret) {
        return new StringBuilder()
            .append(", execute ")
            .append((ret == 0)? "successed" : "failed")
            .append("   ret = ")
            .append(ret)
            .toString();
    }

    @Override
    public int getStereoMode() {
        // Getters pass the native int straight through without range checks or mapping; its
        // meaning is defined by the command handler.
        int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSTEREOMODE);
        HiMwLogTool.i(TAG, "mode:" + mode);
        return mode;
    }

    @Override
    public int setStereoMode(int mode) {
        // Setters return the native status unchanged, so callers can treat 0 as success, matching
        // retStatu.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSTEREOMODE, mode);
        HiMwLogTool.i(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
    public int getVolume(int source) {
        // The source argument is sent after the command id, so one command serves every source,
        // which the log calls a channel.
        int volume = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETVOLUME, source);
        HiMwLogTool.i(TAG, "channel:" + source + ", volume:" + volume);
        return volume;
    }

    @Override
    public int setVolume(int source, int volume) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETVOLUME, source, volume);
        HiMwLogTool.i(TAG, "channel:" + source + ", volume:" + volume + retStatu(ret));
        return ret;
    }

    @Override
    public int getSoundMode() {
        int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSOUNDMODE);
        HiMwLogTool.i(TAG, "mode:" + mode);
        return mode;
    }

    @Override
    public int setSoundMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSOUNDMODE, mode);
        HiMwLogTool.i(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
    public int getHangMode() {
        int hangMode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETHANGMODE);
        HiMwLogTool.i(TAG, "mode:" + hangMode);
        return hangMode;
    }

    @Override
    public int setHangMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETHANGMODE, mode);
        HiMwLogTool.i(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
    public int getInputVolume() {
        int volume = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETINPUTVOLUME);
        HiMwLogTool.i(TAG, "volume:" + volume);
        return volume;
    }

    @Override
    public int setInputVolume(int volume) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETINPUTVOLUME, volume);
        HiMwLogTool.i(TAG, "volume:" + volume + retStatu(ret));
        return ret;
    }

    @Override
    public int getAVsync() {
        int avSync = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETAVSYNC);
        HiMwLogTool.i(TAG, "AVsync:" + avSync);
        return avSync;
    }

    @Override
    public int setAVsync(int avSync) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETAVSYNC, avSync);
        HiMwLogTool.i(TAG, "AVsync:" + avSync + retStatu(ret));
        return ret;
    }

    @Override
    public int getSpeakerOutput() {
        int output = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSPEAKEROUTPUT);
        HiMwLogTool.i(TAG, "output:" + output);
        return output;
    }

    @Override
    public int setSpeakerOutput(int output) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSPEAKEROUTPUT, output);
        HiMwLogTool.i(TAG, "output:" + output + retStatu(ret));
        return ret;
    }

    @Override
    public boolean getMute(int source) {
        // Only a reply of exactly 1 means muted; 0, error codes such as -1, or any other value all
        // become false.
        boolean ret = 1 == HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_AUDIO_GETMUTE, source);
        HiMwLogTool.i(TAG, "channel:" + source + ", mute:" + ret);
        return ret;
    }

    @Override
    public int setMute(int source, boolean enable) {
        // Sent as a fourth argument fixed at 0 after source and the 1/0 mute flag, and also
        // written to the log.
        int type = 0;
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETMUTE, source, enable ? 1 : 0, type);
        HiMwLogTool.i(TAG, "channel:" + source + ", mute:" + enable + ", type:" + type + retStatu(ret));
        return ret;
    }
    
    @Override
    public int setUsrAudioMute(int source, boolean enable) {
        int type = 0;
        // Uses its own user-mute command and sends only source and the 1/0 flag, without a type
        // argument.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETUSRAUDIOMUTE, source, enable ? 1 : 0);
        HiMwLogTool.i(TAG, "source:" + source + ", mute:" + enable + ", type:" + type + retStatu(ret));
        return ret;
    }

    @Override
    public int getDolbyMode() {
        int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETDOLBYMODE);
        HiMwLogTool.i(TAG, "mode:" + mode);
        return mode;
    }

    @Override
    public int setDolbyMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETDOLBYMODE, mode);
        HiMwLogTool.i(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
    public int getSpdifMode() {
        int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSPDIFMODE);
        HiMwLogTool.i(TAG, "mode:" + mode);
        return mode;
    }

    @Override
    public int setSpdifMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSPDIFMODE, mode);
        HiMwLogTool.i(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
    public boolean isSpdifEnable() {
        int spdifEnable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSPDIFENABLE);
        HiMwLogTool.i(TAG, "enable:" + (spdifEnable == 1));
        // As with the other is... getters, only 1 yields true.
        return spdifEnable == 1;
    }

    @Override
    public int enableSpdif(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSPDIFENABLE, enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean isARCEnable() {
        int arcEnable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETARCENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == arcEnable));
        return 1 == arcEnable;
    }

    @Override
    public int enableARC(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETARCENABLE, enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean isArcSupported() {
        int arcSupported = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETARCSUPPORTED);
        // Logs only yes or no, with no label naming the query.
        HiMwLogTool.i(TAG, (1 == arcSupported) ? "yes" : "no");
        return 1 == arcSupported;
    }

    @Override
    public int getARCMode() {
        int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETARCMODE);
        HiMwLogTool.i(TAG, "mode:" + mode);
        return mode;
    }

    @Override
    public int setARCMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETARCMODE, mode);
        HiMwLogTool.i(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
    public boolean isSubWooferEnable() {
        int subWooferEnable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSUBWOOFERENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == subWooferEnable));
        return 1 == subWooferEnable;
    }

    @Override
    public int enableSubWoofer(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSUBWOOFERENABLE, enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public int getSubWooferVolume() {
        int subWooferVolume = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSUBWOOFERVOL);
        HiMwLogTool.i(TAG, "volume:" + subWooferVolume);
        return subWooferVolume;
    }

    @Override
    public int setSubWooferVolume(int volume) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSUBWOOFERVOL, volume);
        HiMwLogTool.i(TAG, "volume:" + volume + retStatu(ret));
        return ret;
    }

    @Override
    public int setArcVolume(boolean up) {
        // The direction is sent as 1 for up and 0 otherwise.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETARCVOLUME, up ? 1 : 0);
        HiMwLogTool.i(TAG, "up:" + up + ", " + retStatu(ret));
        return ret;
    }

    @Override
    public int getEffectParameter(int type) {
        int param = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETEFFECTPARAMETER, type);
        HiMwLogTool.i(TAG, "type:" + type + ", value:" + param);
        return param;
    }

    @Override
    public int setEffectParameter(int type, int value) {
        // Logs the request before the native call and the status afterwards in a separate line, so
        // the arguments show in the log even if the call does not return.
        HiMwLogTool.i(TAG, "enter, type:" + type + ", value:" + value);

        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETEFFECTPARAMETER, type, value);
        HiMwLogTool.i(TAG, retStatu(ret));
        return ret;
    }

    @Override
    public int getAdvancedEffectParameter(int type) {
        int param = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETADVANCEDEFFECTPARAMETER, type);
        HiMwLogTool.i(TAG, "type:" + type + ", value:" + param);
        return param;
    }

    @Override
    public int setAdvancedEffectParameter(int type, int value) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETADVANCEDEFFECTPARAMETER, type, value);
        HiMwLogTool.i(TAG, "type:" + type + ", value:" + value + retStatu(ret));
        return ret;
    }

    /**
     * isAmplifierMute get amplifier mute.
     */
    @Override
    public boolean isAmplifierMute() {
        int ampMute = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETAMPMUTE);
        HiMwLogTool.i(TAG, "mute:" + (1 == ampMute));
        return 1 == ampMute;
    }

    /**
     * enableAmplifierMute set amplifier mute.
     *
     * @param enable
     *            the enable is mute.
     */
    @Override
    public int enableAmplifierMute(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETAMPMUTE,enable ? 1 : 0);
        HiMwLogTool.i(TAG, "mute:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public int getAudioDev() {
        int audioDev = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETAUDIODEV);
        HiMwLogTool.i(TAG, "AudioDev:" + audioDev);
        return audioDev;
    }

    @Override
    public int setAudioDev(int dev) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETAUDIODEV, dev);
        HiMwLogTool.i(TAG, "AudioDev:" + dev + retStatu(ret));
        return ret;
    }

    @Override
    public AudioStreamInfo getAudioStreamInfo() {
           // Both Parcels are obtained from the platform pool and must be recycled once the reply
           // has been read.
           Parcel in = Parcel.obtain();
           Parcel reply = Parcel.obtain();
           // The first int tells the native side which command the rest of the Parcel belongs to.
           in.writeInt(EnumSystemCmd.CMD_AUDIO_GETAUDIOSTREAMINFO);
           // invoke fills reply; ret goes only into the log, and the object below is built from
           // whatever the reply holds.
           int ret = HitvManager.getInstance().invoke(in,reply);
           AudioStreamInfo audioStreamInfo = new AudioStreamInfo();
           // Reads must follow the native write order: type first, then value.
           audioStreamInfo.setType(reply.readInt());
           audioStreamInfo.setValue(reply.readInt());
           HiMwLogTool.i(TAG, audioStreamInfo.toString() + retStatu(ret));
           // Recycling happens only after every read, since a recycled Parcel must not be used
           // again.
           in.recycle();
           reply.recycle();
           return audioStreamInfo;
    }

    @Override
    public AVCInfo getAvcAttr(){
        Parcel in = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        in.writeInt(EnumSystemCmd.CMD_AUDIO_GETAVCATTR);
        int ret = HitvManager.getInstance().invoke(in,reply);
        AVCInfo avc = new AVCInfo();
        // Five ints are read in the fixed order attack time, release time, threshold level, gain,
        // limiter level; setAvcAttr writes them in the same order.
        avc.setAttackTime(reply.readInt());
        avc.setReleaseTime(reply.readInt());
        avc.setThresholdLevel(reply.readInt());
        avc.setGain(reply.readInt());
        avc.setLimiterLevel(reply.readInt());
        HiMwLogTool.i(TAG, avc.toString() + retStatu(ret));
        in.recycle();
        reply.recycle();
        return avc;
    }

    @Override
    public int setAvcAttr(AVCInfo avc) {
        // A null argument returns -1 at once, without obtaining Parcels or calling the native
        // side.
        if (null == avc) {
            return -1;
        }
        Parcel in = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        in.writeInt(EnumSystemCmd.CMD_AUDIO_SETAVCATTR);
        // Field order here must match the order getAvcAttr reads back from the reply.
        in.writeInt(avc.getAttackTime());
        in.writeInt(avc.getReleaseTime());
        in.writeInt(avc.getThresholdLevel());
        in.writeInt(avc.getGain());
        in.writeInt(avc.getLimiterLevel());

        int ret = HitvManager.getInstance().invoke(in,reply);
        // The AVC text and ret are joined with no separator, unlike the retStatu format used
        // elsewhere.
        HiMwLogTool.i(TAG, "" + avc + ret);
        in.recycle();
        reply.recycle();
        return ret;
    }

    @Override
    public AudioPreScalerInfo getPreScaler(int source) {
           Parcel in = Parcel.obtain();
           Parcel reply = Parcel.obtain();
           in.writeInt(EnumSystemCmd.CMD_AUDIO_GETPRESCALE);
           // The source follows the command id so the native side can pick which prescaler to
           // report.
           in.writeInt(source);
           int ret = HitvManager.getInstance().invoke(in,reply);
           // The zero gains are placeholders, overwritten right away by the two reply ints:
           // integer part first, then decimal part.
           AudioPreScalerInfo audioPre = new AudioPreScalerInfo(0,0);
           audioPre.setIntegerGain(reply.readInt());
           audioPre.setDecimalGain(reply.readInt());
           HiMwLogTool.i(TAG, audioPre.toString() + retStatu(ret));
           in.recycle();
           reply.recycle();
           return audioPre;
    }

    @Override
    public int setPreScaler(int source , AudioPreScalerInfo audioPre) {
        if (null == audioPre) {
            return -1;
        }
        Parcel in = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        in.writeInt(EnumSystemCmd.CMD_AUDIO_SETPRESCALE);
        // Write order is source, integer gain, decimal gain, mirroring the reply layout read in
        // getPreScaler.
        in.writeInt(source);
        in.writeInt(audioPre.getIntegerGain());
        in.writeInt(audioPre.getDecimalGain());

        int ret = HitvManager.getInstance().invoke(in,reply);
        HiMwLogTool.i(TAG, "channel:" + source +"  " + audioPre.toString() + retStatu(ret));
        in.recycle();
        reply.recycle();
        return ret;
    }
}
