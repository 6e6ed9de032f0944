/*
 * Lazily creates one shared sound-settings object that forwards audio getters and setters to
 * vendor managers. Most tone, mute, delay, output-route and sound-mode calls go to TPVAudio, and
 * equalizer bands and volume go to Audio. Standby indicator and SRS TruVolume calls go to
 * CustomerSetImpl. A user sound-setting row is cached from the database at construction and
 * reloaded by refleshSoundSettingsFromDB; only the NoneIMusic, pre-KTV and sound-mode reset paths
 * read it. Boolean setters report success when the manager returns 1, except setVolume, which
 * expects 0.
 */
package com.bellatra.tv.tvmanager.tpvtvconfigmgr;

import android.content.Context;
import android.util.Log;

import com.selnelor.android.tvapi.Audio;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.customer.CustomerSetImpl;
import com.bellatra.android.tvapi.TPVAudio;
import com.bellatra.android.tvapi.TPVTVManager;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabaseMgr;

public class SSoundImpl {
    public static final int PERSONAL_MODE = 7;
    /**
     * Holds the single instance; it stays null until the first getSoundMgrInstance call creates
     * it.
     */
    private static SSoundImpl soundMgrImpl = null;
    private TpvTvDatabaseMgr databaseMgrImpl = TpvTvDatabaseMgr.getInstance();
    /**
     * Cached user sound-setting row: read in the constructor, replaced by
     * refleshSoundSettingsFromDB, and changed in place by setNoneIMusic before that method writes
     * it back.
     */
    private TpvTvDatabase.MS_USER_SOUND_SETTING userSoundSetting = null;
    /**
     * Filled only by refleshSoundSettingsFromDB, so it stays null until that method first runs.
     */
    private TpvTvDatabase.SoundModeSeting[] astSoundModeSetting = null;

    /**
     * Loads the user sound setting here so that getters reading the cache, such as getNoneIMusic,
     * work immediately after creation.
     */
    private SSoundImpl(Context context) {
        System.out.println("===============SSoundImpl Constructor called=====================");
        this.userSoundSetting = this.databaseMgrImpl.querySoundSetting();
    }

    public static Audio getAudioManager() {
        return HitvManager.getInstance().getAudio();
    }

    /**
     * The context is used only when the instance is first created; later calls return the existing
     * object and ignore the argument.
     */
    public static SSoundImpl getSoundMgrInstance(Context instance) {
        if (soundMgrImpl == null) {
            soundMgrImpl = new SSoundImpl(instance);
        }
        return soundMgrImpl;
    }

    public static TPVAudio getTPVAudioManager() {
        return TPVTVManager.getInstance().getTPVAudio();
    }

    /**
     * Blocks the calling thread for ms milliseconds; an interrupt ends the wait early and is only
     * printed, not rethrown.
     */
    private void sleepXXXms(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // Positive values delay the audio sink, negative values delay MEMC (video).
    public boolean SetVociePaint(int status) {
        // After any call, at most one of the two delays is nonzero. For example, 40 sets sink 40
        // and MEMC 0, -30 sets MEMC 30 and sink 0, and 0 clears both.
        if (status > 0) {
            getTPVAudioManager().setSinkDelay(status);
            getTPVAudioManager().setMemcDelay(0);
        } else if (status == 0) {
            getTPVAudioManager().setSinkDelay(status);
            getTPVAudioManager().setMemcDelay(status);
        } else {
            getTPVAudioManager().setMemcDelay(Math.abs(status));
            getTPVAudioManager().setSinkDelay(0);
        }
        return true;
    }

    public int getAQINIVersion() {
        return 0;
    }

    public int getAcmGainMode() {
        return 0;
    }

    public int getAudioBalance() {
        return getTPVAudioManager().getTPVBalance();
    }

    public int getAudioCrystalClear() {
        return getTPVAudioManager().getTPVClearSound();
    }

    public short getAutoVolume() {
        return (short) getTPVAudioManager().getTPVAutoVolume();
    }

    public int getBTDelay() {
        return getTPVAudioManager().getBTDelay();
    }

    public short getBass() {
        return (short) getTPVAudioManager().getTPVBass();
    }

    public String getCsmSerialNumber() {
        return "1234567890";
    }

    /**
     * The equalizer bands map to Audio effect parameters 120→3, 500→4, 1500→5, 5k→6 and 10k→7, and
     * the setters below use the same indices; the cast to short keeps only the low 16 bits.
     */
    public short getEqBand10k() {
        return (short) getAudioManager().getEffectParameter(7);
    }

    public short getEqBand120() {
        return (short) getAudioManager().getEffectParameter(3);
    }

    public short getEqBand1500() {
        return (short) getAudioManager().getEffectParameter(5);
    }

    public short getEqBand500() {
        return (short) getAudioManager().getEffectParameter(4);
    }

    public short getEqBand5k() {
        return (short) getAudioManager().getEffectParameter(6);
    }

    public boolean getEQEnable() {
        return true;
    }

    public String getEthernetMacAddress() {
        return "abcdefg";
    }

    public int getHdmiAudioType() {
        return getTPVAudioManager().getHdmiAudioType();
    }

    public int getKeypadSound() {
        return getTPVAudioManager().getTPVKeypadSound();
    }

    public int getLtmRtmVolumeValue() {
        return 0;
    }

    public int getNoneIMusic() {
        // Comes from the cached row, not the hardware, so it reflects the last database read or
        // the last setNoneIMusic call.
        return this.userSoundSetting.bNoneIMusic ? 1 : 0;
    }

    public int getPQINIVersion() {
        return 0;
    }

    public int getPreKtvSoundMode() {
        // Returns the enum's ordinal, so the number depends on the declaration order of that
        // enum's constants.
        return this.userSoundSetting.PreKtvSoundMode.ordinal();
    }

    public int getSRSTruVolume() {
        Log.d("SSoundImpl", "Snd>>> getSRSTruVolume: ");
        return CustomerSetImpl.getInstance().getSRSTruVolume();
    }

    public int getSharpGainMode() {
        return 0;
    }

    public int getSoundMode() {
        // Translates the hardware sound mode into a UI index; setSoundMode maps the other way, so
        // callers work only in UI-index space.
        return getTPVAudioManager().getUIIndexBySndMode(getTPVAudioManager().getSoundMode());
    }

    public int getSoundModeType() {
        return getTPVAudioManager().getSoundModeType();
    }

    public int getSpdifOutMode() {
        return getTPVAudioManager().getTPVDigitalAudioOutputMode();
    }

    public int getStandbyIndicator() {
        return CustomerSetImpl.getInstance().getStandbyIndicator() ? 1 : 0;
    }

    public int getSurroundMode() {
        return getTPVAudioManager().getTPVVirtualSurround();
    }

    public short getTreble() {
        return (short) getTPVAudioManager().getTPVTreble();
    }

    public int getTvMountValue() {
        return getTPVAudioManager().getHangMode();
    }

    public int getTvSpeaker() {
        return getTPVAudioManager().getTPVAudioOut();
    }

    public int getTpvDolbyAtmos() {
        return 0;
    }

    public int getUserSndModeUIIndex() {
        // Looks up the UI index of the fixed hardware sound mode 5 through the same mapping that
        // getSoundMode uses.
        return getTPVAudioManager().getUIIndexBySndMode(5);
    }

    public int getVociePaint() {
        // Reverses SetVociePaint: a nonzero sink delay is returned as a positive value, otherwise
        // the MEMC delay is negated. For example, sink 0 with MEMC 30 gives -30, and both at zero
        // gives 0.
        int sinkDelay = getTPVAudioManager().getSinkDelay();
        if (sinkDelay == 0) {
            return getTPVAudioManager().getMemcDelay() * -1;
        }
        return sinkDelay;
    }

    public short getVolume() {
        // The log prints the cached database volume, but the returned value is read live from
        // Audio channel 0, so the two can differ.
        System.out.println("SSoundImpl, getVolume is" + this.userSoundSetting.Volume);
        return (short) getAudioManager().getVolume(0);
    }

    public boolean isArcSupported() {
        return getTPVAudioManager().isArcSupported();
    }

    public int muteSignalAudio(int status) {
        // Only status 1 mutes; any other value unmutes. The manager's result is returned
        // unchanged.
        return getTPVAudioManager().setTPVAudioMute(0, status == 1, 2);
    }

    public int muteTrackATV(boolean onOff) {
        return getTPVAudioManager().setTPVTrackMuteATV(onOff);
    }

    public int muteTrackDTV(boolean onOff) {
        return getTPVAudioManager().setTPVTrackMuteDTV(onOff);
    }

    public int muteTrackExceptUSB(boolean onOff) {
        return getTPVAudioManager().setTPVTrackMuteExceptUsb(onOff);
    }

    public void refleshSoundSettingsFromDB() {
        this.astSoundModeSetting = this.databaseMgrImpl.querySoundModeSettings();
        this.userSoundSetting = this.databaseMgrImpl.querySoundSetting();
    }

    public void resetSoundVarUnderCurrentSoundMode() {
        // The mode ordinal is captured before initVarSound and the refresh replace the cached row,
        // so the mode reapplied at the end is the one active before the reset.
        int iSoundMode = this.userSoundSetting.SoundMode.ordinal();
        this.databaseMgrImpl.initVarSound();
        this.databaseMgrImpl.updateSoundModeSetting(this.databaseMgrImpl.getSoundMode(this.userSoundSetting.SoundMode), iSoundMode);
        // The two 300 ms pauses make this call block for at least 600 ms; the refresh between them
        // reloads both the mode table and the user row.
        sleepXXXms(300);
        refleshSoundSettingsFromDB();
        sleepXXXms(300);
        // The ordinal is passed as it is to setSoundMode, which treats its argument as a UI index
        // and maps it through getSndModeByUIIndex.
        setSoundMode(iSoundMode);
    }

    public boolean setAMPmute(boolean mute) {
        System.out.println("SSoundImpl, setAMPmute : " + mute);
        return true;
    }

    public int setAcmGainMode(int mode) {
        return 0;
    }

    public boolean setAudioBalance(int status) {
        // True only when the manager returns exactly 1; any other code, including 0, reads as
        // failure.
        return getTPVAudioManager().setTPVBalance(status) == 1;
    }

    public boolean setAudioCrystalClear(int status) {
        return getTPVAudioManager().setTPVClearSound(status) == 1;
    }

    public boolean setAutoVolume(int status) {
        return getTPVAudioManager().setTPVAutoVolume(status) == 1;
    }

    public int setBTDelay(int value) {
        return getTPVAudioManager().setBTDelay(value);
    }

    public boolean setBass(int status) {
        return getTPVAudioManager().setTPVBass(status) == 1;
    }

    public boolean setEqBand10k(int volume) {
        // The effect parameter is written without checking a result, so every band setter returns
        // true.
        getAudioManager().setEffectParameter(7, volume);
        return true;
    }

    public boolean setEqBand120(int volume) {
        getAudioManager().setEffectParameter(3, volume);
        return true;
    }

    public boolean setEqBand1500(int volume) {
        getAudioManager().setEffectParameter(5, volume);
        return true;
    }

    public boolean setEqBand500(int volume) {
        getAudioManager().setEffectParameter(4, volume);
        return true;
    }

    public boolean setEqBand5k(int volume) {
        getAudioManager().setEffectParameter(6, volume);
        return true;
    }

    public int setEQEnable(int enable) {
        return 0;
    }

    public int setLtmRtmVolumeValue(int value) {
        return 0;
    }

    public void setKeypadSound(int value) {
        getTPVAudioManager().setTPVKeypadSound(value);
    }

    public boolean setMCUSuspendmode(int status) {
        return true;
    }

    public boolean setNoneIMusic(int status) {
        // Only exactly 1 enables the flag and every other value disables it; the whole cached row
        // is then persisted, not just this field.
        if (1 == status) {
            this.userSoundSetting.bNoneIMusic = true;
        } else {
            this.userSoundSetting.bNoneIMusic = false;
        }
        this.databaseMgrImpl.updateSoundSetting(this.userSoundSetting);
        return true;
    }

    public boolean setPreKtvSoundMode(int status) {
        return true;
    }

    public boolean setSRSTruVolume(int volume) {
        Log.d("SSoundImpl", "Snd>>> setSRSTruVolume: " + volume);
        CustomerSetImpl.getInstance().setSRSTruVolume(volume);
        return true;
    }

    public int setSharpGainMode(int mode) {
        return 0;
    }

    public boolean setSoundMode(int status) {
        // The UI index is first converted to a hardware mode, and success means the manager
        // returned 1.
        if (getTPVAudioManager().setSoundMode(getTPVAudioManager().getSndModeByUIIndex(status)) == 1) {
            return true;
        }
        return false;
    }

    public boolean setSpdifOutMode(int value) {
        // The output mode is set first, and its result alone decides the return value; values
        // other than 0, 1 and 2 leave the SPDIF and ARC modes unchanged. For example, value 2 sets
        // SPDIF mode 2 and ARC mode 3.
        int result = getTPVAudioManager().setTPVDigitalAudioOutputMode(value);
        switch (value) {
            case 0:
                getTPVAudioManager().setSpdifMode(0);
                getTPVAudioManager().setARCMode(0);
                break;
            case 1:
                getTPVAudioManager().setSpdifMode(1);
                getTPVAudioManager().setARCMode(1);
                break;
            case 2:
                getTPVAudioManager().setSpdifMode(2);
                getTPVAudioManager().setARCMode(3);
                break;
        }
        return result == 1;
    }

    public boolean setSpdifOutModeApi(int spdifMode) {
        // Throws ArrayIndexOutOfBoundsException when spdifMode is negative or not below the number
        // of enum constants; otherwise returns true.
        TpvTvDatabase.EN_SPDIF_MODE enSdifMode = TpvTvDatabase.EN_SPDIF_MODE.values()[spdifMode];
        return true;
    }

    public void setStandbyIndicator(int status) {
        CustomerSetImpl.getInstance().setStandbyIndicator(status);
    }

    public boolean setSurroundMode(int status) {
        return getTPVAudioManager().setTPVVirtualSurround(status) == 1;
    }

    public boolean setTpvDolbyAtmos(int value) {
        return true;
    }

    public boolean setTreble(int status) {
        return getTPVAudioManager().setTPVTreble(status) == 1;
    }

    public void setTvMountValue(int value) {
        getTPVAudioManager().setHangMode(value);
    }

    public boolean setTvSpeaker(int value) {
        // The route is set first, and only its result decides the return value; values other than
        // 0, 1 and 2 change the route without any of the follow-up enable or mute calls.
        int result = getTPVAudioManager().setTPVAudioOut(value);
        // Route 0 turns ARC off and turns the amplifier and SPDIF on, then applies this route's
        // mute pattern.
        if (value == 0) {
            getTPVAudioManager().setTPVArcEnable(false);
            getTPVAudioManager().setTPVAmpEnable(true);
            getTPVAudioManager().setTPVAudioMute(0, true, 7);
            getTPVAudioManager().setTPVAudioMute(0, false, 10);
            getTPVAudioManager().setTPVAudioMute(3, true, 10);
            getTPVAudioManager().setTPVAudioMute(4, false, 10);
            getTPVAudioManager().setTPVSpdifEnable(true);
        } else if (1 == value) {
            getTPVAudioManager().setTPVArcEnable(false);
            getTPVAudioManager().setTPVSpdifEnable(false);
            getTPVAudioManager().setTPVAmpEnable(false);
            getTPVAudioManager().setTPVAudioMute(0, false, 7);
            getTPVAudioManager().setTPVAudioMute(0, false, 10);
            getTPVAudioManager().setTPVAudioMute(3, true, 10);
        } else if (2 == value) {
            // Route 2 turns ARC on and SPDIF off. The amplifier is enabled only when ARC is
            // supported and EasyLink is enabled; otherwise it stays off, with the same mute
            // pattern as route 1.
            getTPVAudioManager().setTPVArcEnable(true);
            getTPVAudioManager().setTPVSpdifEnable(false);
            boolean isArcSupported = getTPVAudioManager().isArcSupported();
            boolean isEasyLinkEnable = getTPVAudioManager().isEasyLinkEnable();
            if (isArcSupported && isEasyLinkEnable) {
                getTPVAudioManager().setTPVAmpEnable(true);
                getTPVAudioManager().setTPVAudioMute(0, true, 10);
                getTPVAudioManager().setTPVAudioMute(0, false, 7);
                getTPVAudioManager().setTPVAudioMute(3, false, 10);
            } else {
                getTPVAudioManager().setTPVAmpEnable(false);
                getTPVAudioManager().setTPVAudioMute(0, false, 7);
                getTPVAudioManager().setTPVAudioMute(0, false, 10);
                getTPVAudioManager().setTPVAudioMute(3, true, 10);
            }
        }
        return result == 1;
    }

    public boolean setVolume(int volume) {
        Log.i("audiodbg", "SSoundImpl, setVolume is" + volume);
        // Unlike the other setters, success here means Audio.setVolume returned 0 for channel 0.
        if (getAudioManager().setVolume(0, volume) == 0) {
            return true;
        }
        return false;
    }

    public boolean updateSpdifOutModeValue(int spdifMode) {
        // Throws ArrayIndexOutOfBoundsException when spdifMode is outside the enum's range;
        // otherwise returns true without changing any state.
        TpvTvDatabase.EN_SPDIF_MODE enSdifMode = TpvTvDatabase.EN_SPDIF_MODE.values()[spdifMode];
        return true;
    }
}
