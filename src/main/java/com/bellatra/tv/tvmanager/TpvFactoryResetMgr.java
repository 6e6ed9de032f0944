/*
 * Resets TV state to defaults through a lazily created singleton that holds picture, sound and
 * common-settings helpers obtained from a Context. restoreFactorySettings is the main path: it
 * restores the user settings database file and stops if that fails. On success it waits, reloads
 * sound settings from the database, then pushes fixed picture, VGA, sound and HDMI-CEC values. The
 * other methods are one-shot actions: clearing channel lists, changing the system locale, flagging
 * out-of-box setup through a content provider, or resetting picture and sound under the current
 * mode. The singleton keeps the Context and index from the first getInstance call until
 * clearTpvTvConfigMgrInstance drops it.
 */
package com.bellatra.tv.tvmanager;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.app.backup.BackupManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.database.SQLException;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.SystemSetting;
import com.selnelor.android.tvapi.customer.CustomerSetImpl;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.channel.ChannelManager;
import com.bellatra.tv.tvmanager.tpvtvconfigmgr.SCommonImpl;
import com.bellatra.tv.tvmanager.tpvtvconfigmgr.SPictureImpl;
import com.bellatra.tv.tvmanager.tpvtvconfigmgr.SSoundImpl;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabaseFileOperater;
import com.bellatra.tv.tvmanager.tpvtvfactorymgr.TvFactorySetting;
import com.bellatra.tv.tvmanager.tpvtvhdmimgr.TpvTvHdmiCecMgr;

import java.util.Locale;

public class TpvFactoryResetMgr extends TVManager {
    /**
     * Set by the first getInstance call of either overload and reset only by
     * clearTpvTvConfigMgrInstance.
     */
    private static TpvFactoryResetMgr instance;
    private final String TAG = "TpvTvConfigMgr";
    private SPictureImpl pictureInstance = null;
    private SSoundImpl soundInstance = null;
    private SCommonImpl commonInstance = null;
    private Context mContext = null;
    private TvFactorySetting mTpvFactorySetting = null;

    /**
     * Enables CEC remote control for any stored value above 0, but turns the TV speaker on only
     * when the stored value is exactly 1.
     */
    private void applyDefaultHdmiCecSetting() {
        TpvTvHdmiCecMgr instance = TpvTvHdmiCecMgr.getInstance(this.mContext);
        instance.setEasylinkRemoteControl(this.commonInstance.getHdmiCecRc() > 0);
        instance.setTvSeaker(this.commonInstance.getTvSpeaker() == 1, false);
    }

    /**
     * An existing instance is returned unchanged, so a context passed on later calls is ignored.
     */
    public static TpvFactoryResetMgr getInstance(Context context) {
        if (instance == null) {
            instance = new TpvFactoryResetMgr(context);
        }
        return instance;
    }

    /**
     * The int is forwarded only to SPictureImpl, and only when no instance exists yet; otherwise
     * it has no effect.
     */
    public static TpvFactoryResetMgr getInstance(Context context, int i) {
        if (instance == null) {
            instance = new TpvFactoryResetMgr(context, i);
        }
        return instance;
    }

    public static SystemSetting getSystemSettingManager() {
        return HitvManager.getInstance().getSystemSetting();
    }

    /**
     * After this call, the next getInstance builds a new instance with fresh helpers from its
     * arguments.
     */
    public static void clearTpvTvConfigMgrInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    private TpvFactoryResetMgr(Context context) {
        this.mContext = null;
        this.mTpvFactorySetting = null;
        this.mContext = context;
        this.pictureInstance = SPictureImpl.getPictureMgrInstance(this.mContext);
        this.soundInstance = SSoundImpl.getSoundMgrInstance(this.mContext);
        this.commonInstance = SCommonImpl.getCommonInstance(this.mContext);
    }

    /**
     * Matches the one-argument constructor except that the picture helper receives i.
     */
    private TpvFactoryResetMgr(Context context, int i) {
        this.mContext = null;
        this.mTpvFactorySetting = null;
        this.mContext = context;
        this.pictureInstance = SPictureImpl.getPictureMgrInstance(this.mContext, i);
        this.soundInstance = SSoundImpl.getSoundMgrInstance(this.mContext);
        this.commonInstance = SCommonImpl.getCommonInstance(this.mContext);
    }

    public void reinstallTV() {
        getSystemSettingManager().restoreDefault();
    }

    /**
     * An interrupt is printed and swallowed, so the caller continues as if the full delay had
     * passed.
     */
    private void sleepXXXms(int i) {
        try {
            Thread.sleep(i);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void restoreFactorySettings() {
        boolean restoreUserSettingDBFile = TpvTvDatabaseFileOperater.getInstance().restoreUserSettingDBFile();
        Log.e("TpvTvConfigMgr", "restore file user_setting.db: " + restoreUserSettingDBFile);
        // When the restore fails, the method returns before any reload, and no live setting is
        // touched.
        if (!restoreUserSettingDBFile) {
            return;
        }
        // The thread waits 600 ms before the sound reload and another 800 ms after it, 1.4 s in
        // all, before picture values are pushed.
        sleepXXXms(300);
        sleepXXXms(300);
        this.soundInstance.refleshSoundSettingsFromDB();
        sleepXXXms(300);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Fixed values go in after the reload: aspect settings 0, picture mode 1 and all four VGA
        // geometry values 50.
        this.pictureInstance.setVideoArcApi(0);
        this.pictureInstance.updateArc(0);
        this.pictureInstance.setPictureMode(1);
        this.pictureInstance.setVgaHPos(50);
        this.pictureInstance.setVgaVPos(50);
        this.pictureInstance.setVgaClock(50);
        this.pictureInstance.setVgaPhase(50);
        this.soundInstance.setSoundMode(0);
        applyDefaultHdmiCecSetting();
        // Runs last, after the CEC values have been applied.
        this.commonInstance.broadCastAutoSwitchOffTimeChanged();
    }

    /**
     * Changes the locale system-wide through the activity manager, marks it user-set, then tells
     * the backup manager that the settings provider's data changed.
     */
    public void UpdateLanguage(Locale locale) throws RemoteException {
        IActivityManager iActivityManager = ActivityManagerNative.getDefault();
        Configuration configuration = iActivityManager.getConfiguration();
        configuration.locale = locale;
        configuration.userSetLocale = true;
        iActivityManager.updateConfiguration(configuration);
        BackupManager.dataChanged("com.android.providers.settings");
    }

    /**
     * Writes bOOBE_Action = 1 to row 0 of the factory provider. Only an SQLException leaves j at
     * -1, which prints a console message and nothing more.
     */
    public void enableOOBE() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("bOOBE_Action", Integer.valueOf(1));
        long j = -1;
        try {
            j = this.mContext.getContentResolver().update(Uri.parse("content://mstar.tv.factory/adcadjust/sourceid/0"), contentValues, null, null);
        } catch (SQLException e) {
        }
        if (j == -1) {
            System.out.println("update tbl_SystemSetting ignored");
        }
    }

    /**
     * Analog channels are cleared first, then all digital channels are deleted. The digital save
     * runs on a new thread, so it may still be running when this method returns.
     */
    public void CleanChannel() {
        HitvManager.getInstance().getAtvChannel().clearAll();
        final ChannelManager instance = DTV.getInstance("dtv-live://plugin.libhidtv_multiroom_plugin.libhi_dtvfrm_plugin.libhipvr_plugin").getChannelManager();
        instance.deleteAll();
        new Thread(new Runnable() {
            public void run() {
                instance.save();
            }
        }).start();
    }

    /**
     * Copies the first six personal defaults, widening short to int; an array shorter than six
     * throws ArrayIndexOutOfBoundsException.
     */
    public int[] getPictureModePersonalDefaultPara() {
        short[] pictureModePersonalDefault = this.pictureInstance.getPictureModePersonalDefault();
        return new int[]{pictureModePersonalDefault[0], pictureModePersonalDefault[1], pictureModePersonalDefault[2], pictureModePersonalDefault[3], pictureModePersonalDefault[4], pictureModePersonalDefault[5]};
    }

    public void restoreSoundSettings() {
        this.soundInstance.resetSoundVarUnderCurrentSoundMode();
    }

    public void restorePictureSettings() {
        this.pictureInstance.resetPictureVarUnderCurrentPicMode();
    }

    /**
     * Delegates to the platform customer settings rather than to the picture and sound helpers
     * held here.
     */
    public void restorePicSoundSettings() {
        CustomerSetImpl.getInstance().restoreDefaultUser();
    }
}
