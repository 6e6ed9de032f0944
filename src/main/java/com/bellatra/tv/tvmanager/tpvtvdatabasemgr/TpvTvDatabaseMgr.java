package com.bellatra.tv.tvmanager.tpvtvdatabasemgr;

import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_AUD_MODE;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_MS_COLOR_TEMP;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_MS_PICTURE;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_MS_PIC_100HZ_CLEAR;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_MS_PIC_ADV;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_MS_PIC_N_MOTION;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_SOUND_MODE;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.FactoryBurnIn;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.MS_USER_SOUND_SETTING;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.MS_USER_SYSTEM_SETTING;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.SoundModeSeting;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.T_MS_PICTURE;

/**
 * The user-setting records of the TV (system, sound, sound modes, burn-in), one shared copy per
 * process: a query returns the stored record, an update stores the one given. Records start at the
 * defaults of their classes; initVarSound puts the sound records back to them.
 */
public class TpvTvDatabaseMgr {
    private static TpvTvDatabaseMgr sInstance;

    private MS_USER_SYSTEM_SETTING userSysSetting = new MS_USER_SYSTEM_SETTING();
    private MS_USER_SOUND_SETTING soundSetting;
    private SoundModeSeting[] soundModes;
    private FactoryBurnIn burnIn = new FactoryBurnIn();

    private TpvTvDatabaseMgr() {
        initVarSound();
    }

    public static synchronized TpvTvDatabaseMgr getInstance() {
        if (sInstance == null) {
            sInstance = new TpvTvDatabaseMgr();
        }
        return sInstance;
    }

    public synchronized MS_USER_SYSTEM_SETTING queryUserSysSetting() {
        return userSysSetting;
    }

    public synchronized void updateUserSysSetting(MS_USER_SYSTEM_SETTING setting) {
        userSysSetting = setting;
    }

    public synchronized MS_USER_SOUND_SETTING querySoundSetting() {
        return soundSetting;
    }

    public synchronized void updateSoundSetting(MS_USER_SOUND_SETTING setting) {
        soundSetting = setting;
    }

    public synchronized SoundModeSeting[] querySoundModeSettings() {
        return soundModes;
    }

    public synchronized SoundModeSeting getSoundMode(EN_SOUND_MODE mode) {
        return soundModes[mode.ordinal()];
    }

    public synchronized void updateSoundModeSetting(SoundModeSeting setting, int mode) {
        soundModes[mode] = setting;
    }

    /** the sound setting and every sound mode back to their defaults: flat, centred, stereo */
    public synchronized void initVarSound() {
        soundSetting = new MS_USER_SOUND_SETTING();
        soundModes = new SoundModeSeting[EN_SOUND_MODE.SOUND_MODE_NUM.ordinal()];
        short mid = 50;
        for (int i = 0; i < soundModes.length; i++) {
            soundModes[i] = new SoundModeSeting(mid, mid, mid, mid, mid, mid, mid, mid, mid, false, mid,
                    EN_AUD_MODE.AUD_MODE_LR, 0, 0);
        }
    }

    /** the factory picture of a mode: every level at the middle of its range */
    public T_MS_PICTURE queryDefaultPicModeSetting(int inputSource, EN_MS_PICTURE mode) {
        short mid = 50;
        return new T_MS_PICTURE(mid, mid, mid, mid, mid, mid, EN_MS_COLOR_TEMP.values()[0], 0, 0, 0, 0,
                EN_MS_PIC_ADV.values()[0], EN_MS_PIC_N_MOTION.values()[0], EN_MS_PIC_100HZ_CLEAR.values()[0], 0);
    }

    public synchronized FactoryBurnIn queryFactoryBurnIn() {
        return burnIn;
    }

    public synchronized boolean updateBurnIn(FactoryBurnIn setting) {
        burnIn = setting;
        return true;
    }
}
