package com.bellatra.tv.tvmanager.tpvtvdatabasemgr;

import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_AUD_MODE;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_MS_COLOR_TEMP;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_MS_MPEG_NR;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_MS_NR;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_MS_PICTURE;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_MS_PIC_100HZ_CLEAR;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_MS_PIC_ADV;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_MS_PIC_N_MOTION;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.EN_SOUND_MODE;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.FactoryBurnIn;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.MAPI_VIDEO_ARC_Type;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.MS_USER_SOUND_SETTING;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.MS_USER_SYSTEM_SETTING;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.SoundModeSeting;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.T_MS_NR_MODE;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.T_MS_PICTURE;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase.T_MS_VIDEO;

/**
 * The user-setting records of the TV (system, sound, sound modes, video, burn-in), one shared copy
 * per process: a query returns the stored record, an update stores the one given. Records start
 * at the defaults of their classes (video at those of queryVideoSetting); initVarSound puts the
 * sound records back to them.
 */
public class TpvTvDatabaseMgr {
    private static TpvTvDatabaseMgr sInstance;

    private MS_USER_SYSTEM_SETTING userSysSetting = new MS_USER_SYSTEM_SETTING();
    private MS_USER_SOUND_SETTING soundSetting;
    private SoundModeSeting[] soundModes;
    private FactoryBurnIn burnIn = new FactoryBurnIn();
    private T_MS_VIDEO video;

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

    /**
     * the video record, made on first use: the first picture mode, each mode at its factory
     * picture, NR off, the default aspect
     */
    public synchronized T_MS_VIDEO queryVideoSetting() {
        if (video == null) {
            video = new T_MS_VIDEO();
            video.ePicture = EN_MS_PICTURE.values()[0];
            video.astPicture = new T_MS_PICTURE[EN_MS_PICTURE.PICTURE_NUMS.ordinal()];
            for (int i = 0; i < video.astPicture.length; i++) {
                video.astPicture[i] = queryDefaultPicModeSetting(0, EN_MS_PICTURE.values()[i]);
            }
            video.eNRMode = new T_MS_NR_MODE[EN_MS_COLOR_TEMP.MS_COLOR_TEMP_NUM.ordinal()];
            for (int i = 0; i < video.eNRMode.length; i++) {
                video.eNRMode[i] = new T_MS_NR_MODE(EN_MS_NR.values()[0],
                        EN_MS_MPEG_NR.values()[0]);
            }
            video.enARCType = MAPI_VIDEO_ARC_Type.values()[0];
        }
        return video;
    }

    public synchronized FactoryBurnIn queryFactoryBurnIn() {
        return burnIn;
    }

    public synchronized boolean updateBurnIn(FactoryBurnIn setting) {
        burnIn = setting;
        return true;
    }
}
