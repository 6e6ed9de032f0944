/*
 * Bridges a TV audio settings API onto a middleware command channel reached through the
 * HitvManager singleton. Most getters send a read command id, sometimes with one argument, log the
 * raw int and return it unchanged. Most setters send a write command id with int arguments and
 * return the middleware status code, with retStatu adding a success or failure suffix to the log
 * line. Booleans go out as 1 or 0, and reads count only 1 as true. Bass and treble are converted
 * between UI and dB values here; the stream-info query uses a Parcel request and reply instead of
 * the command helpers.
 */
package com.bellatra.android.tvapi.impl;

import android.os.Parcel;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.vo.AudioStreamInfo;
import com.bellatra.android.tvapi.TPVAudio;
import com.bellatra.android.tvapi.constant.TPVEnumSystemCmd;
import com.bellatra.android.tvapi.util.TPVMwLogTool;
import com.bellatra.android.tvapi.util.TPVMwUITool;

/**
 * Process-wide singleton reached through getInstance; the private constructor keeps every caller
 * on that one shared object.
 */
public class TPVAudioImpl extends TPVAudio  {
    private static final String TAG = "TPVMW_AudioImpl";
    /**
     * Read once, when the singleton is constructed, so it holds whatever native context
     * HitvManager had at that moment.
     */
    private long mNativeContext = HitvManager.getInstance().getNativeContext();
    // 单例
    private static volatile TPVAudioImpl audioImplinstance = null;

    /**
     * Lazy double-checked locking on the class object. The volatile field lets other threads see a
     * fully built instance once the reference is published.
     */
    public static TPVAudioImpl getInstance() {
        // This unlocked check lets calls made after creation skip the monitor entirely.
        if (audioImplinstance == null) {
            synchronized (TPVAudioImpl.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited at synchronized; without it a second object could
                // be built.
                if (audioImplinstance == null) {
                    audioImplinstance = new TPVAudioImpl();
                }
            }
        }
        return audioImplinstance;
    }

    private TPVAudioImpl() { // 避免类在外部被实例化
    }

    /**
     * Builds only the log suffix and never changes what callers receive. Zero reads as success and
     * any other value as failure, so ret = -1 gives ", execute failed   ret = -1" and ret = 0
     * gives ", execute successed   ret = 0".
     */
    private String retStatu(int ret) {
        String statu;
        if (ret == 0) {
            statu = "successed";
        } else {
            statu = "failed";
        }
        return ", execute " + statu + "   ret = " + ret;
    }

    @Override
    public int SetTPVFactoryModeStatus(boolean onoff) {
        // The channel takes only ints, so the flag is sent as 1 for true and 0 for false; the same
        // encoding is used by every boolean setter below.
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_FACTORYMODE_STATUS, onoff == true ? 1 : 0);
        TPVMwLogTool.i(TAG, "onoff:" + onoff + retStatu(ret));

        return ret;
    }

    /* ---------------------Sound------------------------------ */
    @Override
    public int getSoundMode() {
        // The value is not checked or mapped here, so callers must read it using the middleware's
        // own sound mode numbering.
        int soundMode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSOUNDMODE);

        TPVMwLogTool.i(TAG, "mode:" + soundMode);

        return soundMode;
    }

    @Override
    public int setSoundMode(int soundMode) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSOUNDMODE, soundMode);

        TPVMwLogTool.i(TAG, "mode:" + soundMode + retStatu(ret));

        return ret;
    }

    @Override
    public int getAVsync() {
        // Returned as an int straight from the middleware; the units and range of the A/V sync
        // value are set by the middleware.
        int AVsync = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETAVSYNC);

        TPVMwLogTool.i(TAG, "AVsync:" + AVsync);

        return AVsync;
    }

    @Override
    public int setAVsync(int AVsync) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETAVSYNC, AVsync);

        TPVMwLogTool.i(TAG, "AVsync:" + AVsync + retStatu(ret));

        return ret;
    }

    @Override
    public int enableARC(boolean enable) {
        // Sends CMD_AUDIO_SETARCENABLE directly, which is a different route from setTPVArcEnable
        // further down.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETARCENABLE, enable == true ? 1 : 0);
        TPVMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean isARCEnable() {
        // Only an exact 1 counts as enabled. Zero, other codes and any error value the channel
        // returns all come back as false.
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETARCENABLE);
        TPVMwLogTool.i(TAG, "enable:" + (1 == enable));
        return (1 == enable);
    }

    @Override
    public int setARCMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETARCMODE, mode);

        TPVMwLogTool.i(TAG, "mode:" + mode + retStatu(ret));

        return ret;
    }

    @Override
    public int getARCMode() {
        int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETARCMODE);
        TPVMwLogTool.i(TAG, "mode:" + mode);

        return  mode;
    }

    @Override
    public int setArcVolume(boolean up) {
        // The flag picks a step direction, 1 for up and 0 for down, and carries no target level.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETARCVOLUME, up == true ? 1 : 0);
        TPVMwLogTool.i(TAG, "up:" + up  + ", " + retStatu(ret));
        return ret;
    }

    @Override
    public int enableSpdif(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSPDIFENABLE, enable == true ? 1 : 0);

        TPVMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));

        return ret;
    }

    @Override
    public boolean isSpdifEnable() {
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSPDIFENABLE);

        // 0x01 is simply 1, so the test matches isARCEnable: only an exact 1 is reported as
        // enabled.
        TPVMwLogTool.i(TAG, "enable:" + (enable == 0x01));

        return enable == 0x01;
    }

    @Override
    public int getSpdifMode() {
        int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSPDIFMODE);

        TPVMwLogTool.i(TAG, "mode:" + mode);

        return mode;
    }

    @Override
    public int setSpdifMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSPDIFMODE, mode);

        TPVMwLogTool.i(TAG, "mode:" + mode + retStatu(ret));

        return ret;
    }

    @Override
    public int setSinkDelay(int delayValue) {
        // The sink delay uses the factory command group, not the audio one, even though it is
        // exposed on this audio API.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETSINKDELAY, delayValue);

        TPVMwLogTool.i(TAG, "delayValue:" + delayValue + retStatu(ret));

        return ret;
    }

    @Override
    public int getSinkDelay() {
        int delayValue = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETSINKDELAY);

        TPVMwLogTool.i(TAG, "delayValue:" + delayValue);

        return delayValue;
    }

    @Override
    public int setMemcDelay(int delayValue) {
        // The MEMC delay goes through the picture command group; this class only passes the value
        // through and logs it.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETMEMCDELAY, delayValue);

        TPVMwLogTool.i(TAG, "delayValue:" + delayValue + retStatu(ret));

        return ret;
    }

    @Override
    public int getMemcDelay() {
        int delayValue = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETMEMCDELAY);

        TPVMwLogTool.i(TAG, "delayValue:" + delayValue);

        return delayValue;
    }

    @Override
    public int setVolume(int usysType, int soundDev) {
        // Two arguments in this order: usysType first, then soundDev. The log labels them channel
        // and volume, so swapping them would set a different channel.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETVOLUME, usysType, soundDev);

        TPVMwLogTool.i(TAG, "channel:" + usysType + ", volume:" + soundDev + retStatu(ret));

        return ret;
    }

    @Override
    public int getVolume(int usysType) {
        // The channel is passed as an argument to the read command, so each channel's volume is
        // fetched separately.
        int dbVolume = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETVOLUME, usysType);

        TPVMwLogTool.i(TAG, "channel:" + usysType + ", volume:" + dbVolume);

        return dbVolume;
    }

    @Override
    public int policyAudioOutput() {
        // A bare command with no arguments, so the choice of output is left entirely to the
        // middleware; only the status code comes back.
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_POLICY_AUDIO_OUTPUT);

        TPVMwLogTool.i(TAG, retStatu(ret));

        return ret;
    }

    @Override
    public int setAudioDev(int dev) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETAUDIODEV, dev);

        TPVMwLogTool.i(TAG, "AudioDev:" + dev + retStatu(ret));

        return ret;
    }

    @Override
    public int getAudioDev() {
        int AudioDev = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETAUDIODEV);

        TPVMwLogTool.i(TAG, "AudioDev:" + AudioDev);

        return AudioDev;
    }

    @Override
    public int setMute(int usysType, boolean on) {
        // setMute always sends 0 as its third argument, the mute type, which the log shows as
        // "type:0". setTPVAudioMute lets the caller choose that value.
        int mute = on == true ? 1 : 0;
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETMUTE, usysType, mute, 0);
        TPVMwLogTool.i(TAG, "channel:" + usysType + ", mute:" + on + ", type:0" + retStatu(ret));

        return ret;
    }

    @Override
    public boolean getMute(int usysType) {
        // As with the other boolean reads, only 0x01 is treated as muted.
        int mute = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETMUTE, usysType);
        TPVMwLogTool.i(TAG, "channel:" + usysType + ", mute:" + (mute == 0x01 ? true : false));

        return (mute == 0x01 ? true : false);
    }

    /**
     * Unlike the rest of the class, this uses a raw Parcel round trip. The request holds just the
     * command id, and the reply is read as two ints in order, type then value. That order must
     * match how the middleware writes the reply, or the fields swap.
     */
    public AudioStreamInfo getAudioStreamInfo() {
        // 获取实例
        HitvManager hitvManager = HitvManager.getInstance();
        // Both parcels come from the platform pool and are handed back with recycle() after the
        // reply has been read and logged.
        Parcel request = android.os.Parcel.obtain();
        Parcel reply = android.os.Parcel.obtain();
        // 请求命令 8256
        request.writeInt(EnumSystemCmd.CMD_AUDIO_GETAUDIOSTREAMINFO);
        //获取返回值
        int ret = hitvManager.invoke(request, reply);
        // 解析返回值
        AudioStreamInfo mAudioStreamInfo = new AudioStreamInfo();
        // The reply is read whatever invoke returned; ret shows up only in the log line.
        mAudioStreamInfo.setType(reply.readInt());
        mAudioStreamInfo.setValue(reply.readInt());
        String content = mAudioStreamInfo.toString();

        TPVMwLogTool.i(TAG, content + retStatu(ret));

        // Recycling comes after every read, because a recycled Parcel must not be accessed again.
        request.recycle();
        reply.recycle();

        return  mAudioStreamInfo;
    }

    @Override
    public int getHangMode() {
        // Hang mode uses the TPV command group rather than EnumSystemCmd, like the setter below.
        int mode = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_HANGMODE);
        TPVMwLogTool.i(TAG, "mode:" + mode);
        return  mode;
    }

    @Override
    public int setHangMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_HANGMODE, mode);
        TPVMwLogTool.i(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
    public int setSpeakerOutput(int output) {
        // The output code is passed straight through; what each value selects is defined by the
        // middleware.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSPEAKEROUTPUT, output);
        TPVMwLogTool.i(TAG, "output:" + output + retStatu(ret));
        return ret;
    }

    @Override
    public int getSpeakerOutput() {
        int output = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSPEAKEROUTPUT);
        TPVMwLogTool.i(TAG, "output:" + output);
        return output;
    }

    @Override
    public boolean isArcSupported() {

        // Only a reply of 1 counts as supported, and the log shows it as "yes" or "no".
        int isSupport = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETARCSUPPORTED);
        TPVMwLogTool.i(TAG, "" + (1==isSupport? "yes":"no"));
        return 1 == isSupport;
    }

    @Override
    public boolean isEasyLinkEnable() {
        // Reads the CEC UI status with a fixed argument of 0 and reports it as the enable state,
        // true only when the reply is 1.
        int status = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CEC_GETUISTATUS, 0);
        TPVMwLogTool.i(TAG, "isEasyLinkEnable: status:" + (1 == status));
        return 1 == status;
    }

    /* ---------------------Sound------------------------------ */

    /* ---------------------TPV start------------------------------ */
    @Override
    public int setTPVVolumeKeyDown(boolean isVolumeKeyDown) {
        // Tells the middleware whether the volume key is held down, sent as 1 or 0.
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_VOLUME_KEY_DOWN, isVolumeKeyDown == true ? 1 : 0);
        TPVMwLogTool.i(TAG, "onoff:" + isVolumeKeyDown + retStatu(ret));

        return ret;
    }

    @Override
    public int setTPVArcAdjustVolumeStatus(boolean isEnable) {
        // The boolean is sent on a command id that marks ARC volume adjustment as finished,
        // encoded as 1 or 0 like the other flags.
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_ARC_ADJUST_VOLUME_FINISH, isEnable == true ? 1 : 0);
        TPVMwLogTool.i(TAG, "onoff:" + isEnable + retStatu(ret));

        return ret;
    }

    @Override
    public int setTPVAmpEnable(boolean enable) {
        // Calls the audio object returned by HitvManager.getAudio() instead of the command
        // channel, passing the flag unchanged to enableAmplifierMute.
        int ret = HitvManager.getInstance().getAudio().enableAmplifierMute(enable);
        TPVMwLogTool.i(TAG, "onoff:" + enable + retStatu(ret));

        return ret;
    }

    @Override
    public int setTPVArcEnable(boolean enable) {
        // Also goes through getAudio(), unlike enableARC above, which sends its command id
        // directly; the two can lead to different middleware paths.
        int ret = HitvManager.getInstance().getAudio().enableARC(enable);
        TPVMwLogTool.i(TAG, "onoff:" + enable + retStatu(ret));

        return ret;
    }

    @Override
    public int setTPVSpdifEnable(boolean enable) {
        // Another getAudio() delegation, parallel to enableSpdif, which uses
        // CMD_AUDIO_SETSPDIFENABLE.
        int ret = HitvManager.getInstance().getAudio().enableSpdif(enable);
        TPVMwLogTool.i(TAG, "onoff:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public int setBootvideoEnable(boolean enable) {
        // The boot video flag sits in the audio command group and is sent as 1 or 0.
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_BOOTVIDEO_ENABLE, enable == true ? 1 : 0);
        TPVMwLogTool.i(TAG, "onoff:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean getBootvideoEnable() {
        // As elsewhere, only a reply of exactly 1 is read as enabled.
        int enable = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_BOOTVIDEO_ENABLE);
        TPVMwLogTool.i(TAG, "getBootvideoEnable:" + (1 == enable));
        return (1 == enable);
    }

    @Override
    public int getHdmiAudioType() {
        int audioType = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_HDMI_AUDIOTYPE);
        TPVMwLogTool.i(TAG, "getHdmiAudioType:" + audioType);
        return audioType;
    }

    @Override
    public int setTPVBass(int bassValue) {
        // The caller's UI-scale bass is converted to dB before sending, and getTPVBass converts
        // the stored dB value back. Callers therefore work only in UI values, and the middleware
        // stores only dB.
        int dbBassValue = TPVMwUITool.convertUIBass2DB(bassValue);
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_BASS, dbBassValue);
        TPVMwLogTool.i(TAG, "bassValue:" + bassValue + "dbBassValue:" + dbBassValue + retStatu(ret));
        return ret;
    }

    @Override
    public int getTPVBass() {
        int dbBassValue = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_BASS);
        // The conversion runs after the read, so the log shows both the raw dB value and the UI
        // value returned.
        int bassValue = TPVMwUITool.convertDBBass2UI(dbBassValue);
        TPVMwLogTool.i(TAG, "dbBassValue:" + dbBassValue + ", convertDBBass2UI:" + bassValue);
        return bassValue;
    }

    @Override
    public int setTPVTreble(int trebleValue) {
        // Same UI-to-dB conversion pattern as bass, using the treble pair of TPVMwUITool helpers.
        int dbTrebleValue = TPVMwUITool.convertUITreble2DB(trebleValue);

        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_TREBLE, dbTrebleValue);
        TPVMwLogTool.i(TAG, "trebleValue:" + trebleValue + "dbTrebleValue:" + dbTrebleValue + retStatu(ret));
        return ret;
    }

    @Override
    public int getTPVTreble() {
        int dbTrebleValue = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_TREBLE);

        int trebleValue = TPVMwUITool.convertDBTreble2UI(dbTrebleValue);
        TPVMwLogTool.i(TAG, "dbTrebleValue:" + dbTrebleValue + ", convertDBTreble2UI:" + trebleValue);
        return trebleValue;
    }

    @Override
    public int setTPVBalance(int balanceValue) {
        // Balance is sent without conversion, unlike bass and treble, so the caller's value
        // reaches the middleware as is.
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_BALANCE, balanceValue);
        TPVMwLogTool.i(TAG, "balanceValue:" + balanceValue + retStatu(ret));
        return ret;
    }

    @Override
    public int getTPVBalance() {
        int dbBalanceValue = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_BALANCE);
        TPVMwLogTool.i(TAG, "dbBalanceValue:" + dbBalanceValue);
        return dbBalanceValue;
    }

    @Override
    public int setTPVAutoVolume(int autoVolume) {
        // The auto-volume value is passed through unchanged; the same holds for clear sound, audio
        // output, digital output mode and keypad sound below.
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_AUTOVOLUME, autoVolume);
        TPVMwLogTool.i(TAG, "autoVolume:" + autoVolume + retStatu(ret));
        return ret;
    }

    @Override
    public int getTPVAutoVolume() {
        int autoVolume = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_AUTOVOLUME);
        TPVMwLogTool.i(TAG, "autoVolume:" + autoVolume);
        return autoVolume;
    }

    @Override
    public int setTPVClearSound(int clearSound) {
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_CLEARSOUND, clearSound);
        TPVMwLogTool.i(TAG, "clearSound:" + clearSound + retStatu(ret));
        return ret;
    }

    @Override
    public int getTPVClearSound() {
        int clearSound = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_CLEARSOUND);
        TPVMwLogTool.i(TAG, "clearSound:" + clearSound);
        return clearSound;
    }

    @Override
    public int setTPVAudioOut(int audioOutput) {
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_AUDIOOUTPUT, audioOutput);
        TPVMwLogTool.i(TAG, "audioOutput:" + audioOutput + retStatu(ret));
        return ret;
    }

    @Override
    public int getTPVAudioOut() {
        int audioOutput = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_AUDIOOUTPUT);
        TPVMwLogTool.i(TAG, "audioOutput:" + audioOutput);
        return audioOutput;
    }

    @Override
    public int setTPVDigitalAudioOutputMode(int digitalAudioOutputModeValue) {
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_DIGITAL_AOOUTPUT, digitalAudioOutputModeValue);
        TPVMwLogTool.i(TAG, "digitalAudioOutputModeValue:" + digitalAudioOutputModeValue + retStatu(ret));
        return ret;
    }

    @Override
    public int getTPVDigitalAudioOutputMode() {
        int digitalAudioOutputModeValue = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_DIGITAL_AOOUTPUT);
        TPVMwLogTool.i(TAG, "digitalAudioOutputModeValue:" + digitalAudioOutputModeValue);
        return digitalAudioOutputModeValue;
    }

    @Override
    public int setTPVKeypadSound(int keypadSoundValue) {
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_KEYPAD_SOUND, keypadSoundValue);
        TPVMwLogTool.i(TAG, "keypadSoundValue:" + keypadSoundValue + retStatu(ret));
        return ret;
    }

    @Override
    public int getTPVKeypadSound() {
        int keypadSoundValue = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_KEYPAD_SOUND);
        TPVMwLogTool.i(TAG, "keypadSoundValue:" + keypadSoundValue);
        return keypadSoundValue;
    }

    @Override
    public int setTPVAudioMute(int soundChannel, boolean onoff, int muteType) {
        // Three arguments in order: channel, the on/off flag as 1 or 0, then the caller's mute
        // type.
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_AUDIO_MUTE, soundChannel, (onoff == true ? 1 : 0), muteType);
        TPVMwLogTool.i(TAG, "soundChannel:" + soundChannel + ", onoff:" + onoff + ", muteType:" + muteType + retStatu(ret));

        return ret;
    }

    @Override
    public int setTPVTrackMuteExceptUsb(boolean onoff) {
        // Track-mute variant that applies to every source except USB, per its command id; only the
        // on/off flag is sent.
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_TRACKMUTE_EXCEPTUSB, (onoff == true ? 1 : 0));
        TPVMwLogTool.i(TAG, "onoff:" + onoff + retStatu(ret));
        return ret;
    }

    @Override
    public int setTPVTrackMuteBySource(int boradcastType, boolean mute) {
        // Two arguments: the broadcast source type first, then the mute flag as 1 or 0.
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_TRACKMUTE_BY_SOURCE, boradcastType, (mute == true ? 1 : 0));
        TPVMwLogTool.i(TAG, "source:" + boradcastType + ", onoff:" + mute + retStatu(ret));
        return ret;
    }

    @Override
    public int setTPVTrackMuteATV(boolean onoff) {
        // Separate command ids exist for ATV and DTV track mute, so each source is switched on its
        // own.
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_TRACKMUTE_ATV, (onoff == true ? 1 : 0));
        TPVMwLogTool.i(TAG, "onoff:" + onoff + retStatu(ret));
        return ret;
    }

    @Override
    public int setTPVTrackMuteDTV(boolean onoff) {
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_TRACKMUTE_DTV, (onoff == true ? 1 : 0));
        TPVMwLogTool.i(TAG, "onoff:" + onoff + retStatu(ret));
        return ret;
    }

    @Override
    public String getTPVAQIniVersion() {
        // The only string read in the class. It uses excuteCommandGetStr and returns the text
        // without parsing it.
        String aqIniVersion = HitvManager.getInstance().excuteCommandGetStr(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_AQINIVERSION);
        TPVMwLogTool.i(TAG, "getTPVAQIniVersion:" + aqIniVersion);

        return aqIniVersion;
    }

    @Override
    public int setTPVVirtualSurround(int virtualSurround) {
        // The value is passed through as an int, not a boolean, so the middleware decides what
        // each level means.
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_VIRTUAL_SURROUND, virtualSurround);
        TPVMwLogTool.i(TAG, "DBvirtualSurroundEnable:" + virtualSurround + retStatu(ret));
        return ret;
    }

    @Override
    public int getTPVVirtualSurround() {
        int DBvirtualSurroundEnable = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_VIRTUAL_SURROUND);
        TPVMwLogTool.i(TAG, "getTPVVirtualSurround:" + DBvirtualSurroundEnable);
        return DBvirtualSurroundEnable;
    }

    @Override
    public int setBTDelay(int delayValue) {
        // Bluetooth delay uses its own TPV command pair, separate from the sink and MEMC delays
        // above.
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_BT_DELAY, delayValue);
        TPVMwLogTool.i(TAG, "delayValue:" + delayValue + retStatu(ret));
        return ret;
    }

    @Override
    public int getBTDelay() {
        int delayValue = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_BT_DELAY);
        TPVMwLogTool.i(TAG, "getBTDelay:" + delayValue);
        return delayValue;
    }

    @Override
    public int setHeadphoneOutputType(int value) {
        // The headphone output type is passed through unchanged; the getter below returns the
        // stored code.
        int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_AVL_AUDIO_SET_HEADPHONE_OUTPUT_TYPE, value);
        TPVMwLogTool.i(TAG, "type:" + value + retStatu(ret));
        return ret;
    }

    @Override
    public int getHeadphoneOutputType() {
        int value = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_HEADPHONE_OUTPUT_TYPE);
        TPVMwLogTool.i(TAG, "getHeadphoneOutputType:" + value);
        return value;
    }

    @Override
    public int getSndModeByUIIndex(int uIIndex) {
        // The middleware maps the UI index to a sound mode id; getUIIndexBySndMode below does the
        // reverse lookup, and neither mapping is cached here.
        int resultSndMode = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_SNDMODE_BY_UI_INDEX, uIIndex);
        TPVMwLogTool.i(TAG, "ui index:" + uIIndex + ", resultSndMode:" + resultSndMode);
        return resultSndMode;
    }

    @Override
    public int getUIIndexBySndMode(int soundMode) {
        int resultUIIndex = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_UI_INDEX_BY_SNDMODE, soundMode);
        TPVMwLogTool.i(TAG, "soundMode:" + soundMode + ", resultUIIndex:" + resultUIIndex);
        return resultUIIndex;
    }

    @Override
    public int getSoundModeType() {
        // Takes no argument and returns the middleware's sound mode type code as is.
        int resultType = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_AVL_AUDIO_GET_SNDMODE_TYPE);
        TPVMwLogTool.i(TAG, "getSoundModeType:" + resultType);
        return resultType;
    }
    
}
