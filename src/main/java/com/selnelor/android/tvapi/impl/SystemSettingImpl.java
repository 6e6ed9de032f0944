/*
 * Maps each system-setting call onto a middleware command sent through the HitvManager singleton,
 * using the EnumSystemCmd id for that setting. Most methods follow one pattern: turn a boolean
 * into 1 or 0, call excuteCommandSet or excuteCommandGet with the command id and any arguments in
 * a fixed order, log the outcome (retStatu adds the success or failure text for set calls), and
 * return the middleware's int unchanged. Boolean getters report true only when the middleware
 * answers exactly 1. Calls that carry a list or several fields build an android.os.Parcel whose
 * first int is the command id, hand it to HitvManager.invoke together with a reply Parcel, and
 * read ints back from the reply in the order they were written. One lazily created instance is
 * shared, and none of its methods change its fields, so this class imposes no order between calls.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.SystemSetting;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.util.HiMwLogTool;
import com.selnelor.android.tvapi.vo.Wakeup;

import java.util.ArrayList;

/**
 * System settings backed by the middleware; the numeric arguments passed to
 * HitvManager are the middleware's command ids.
 */
public class SystemSettingImpl extends SystemSetting {
    /**
     * Log tag shared by every message this class writes, including the ones from getInstance.
     */
    private static final String TAG = "HiMW_SystemSettingImpl";
    /**
     * volatile is what makes the double-checked locking in getInstance valid: without it, another
     * thread could see a non-null reference before the constructor's field writes are visible.
     */
    private static volatile SystemSettingImpl systemSettingImplinstance = null;
    /**
     * Read once from the HitvManager singleton when the single instance is constructed, so the
     * first getInstance call also touches HitvManager.
     */
    private long mNativeContext = HitvManager.getInstance().getNativeContext();

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private SystemSettingImpl() {
    }

    public static SystemSettingImpl getInstance() {
        // The first check skips the lock on every call after the instance exists; the second check
        // inside the lock stops two threads that both saw null from each building an instance.
        if (systemSettingImplinstance == null) {
            synchronized (SystemSettingImpl.class) {
                if (systemSettingImplinstance == null) {
                    systemSettingImplinstance = new SystemSettingImpl();
                }
            }
        }
        // Logs on every call, not only the one that creates the instance.
        HiMwLogTool.d(TAG, "SystemSettingImpl  :" + systemSettingImplinstance);
        return systemSettingImplinstance;
    }

    /**
     * Builds the suffix appended to set-call logs. Only 0 counts as success; any other value,
     * positive or negative, is reported as failed. For example, ret = -1 gives ", execute failed
     * ret = -1" and ret = 0 gives ", execute successed   ret = 0".
     */
    private String retStatu (int ret) {
        return (", execute " + ((ret == 0) ? "successed" : "failed") + "   ret = " + ret);
    }

    @Override
    public int restoreDefault() {
        int ret;
        // Sends only the command id; the middleware's status is logged and returned unchanged.
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_RESTOREDEFAULT);
        HiMwLogTool.i(TAG, retStatu(ret));
        return ret;
    }

    /**
     * @param enable the screen blue is disable if enable == false ,else enable
     */
    @Override
    public int enableScreenBlue(boolean enable) {
        // The middleware takes an int flag rather than a boolean, so true is sent as 1 and false
        // as 0; every enable/set method in this class uses the same mapping.
        int iEnable;
        if (enable) {
            iEnable = 1;
        } else {
            iEnable = 0;
        }
        int ret;
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETSCREENBLUE, iEnable);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean isScreenBlueEnable() {
        boolean enable = false;
        int ret;
        ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETSCREENBLUE);
        // Only an exact 1 maps to true. A reply of 0, -1 or 2 all give false, so the caller cannot
        // tell a disabled setting from a failed query.
        if (1 == ret) {
            enable = true;
        } else {
            enable = false;
        }
        HiMwLogTool.i(TAG, "enable:" + enable);
        return enable;
    }


    @Override
    public int enablePowerOnPanel(boolean enable) {
        int iEnable;
        if (enable) {
            iEnable = 1;
        } else {
            iEnable = 0;
        }
        int ret;
        // The 1/0 flag is the only argument after the command id.
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETPOWERONPANEL, iEnable);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean isPowerOnPanelEnable() {
        boolean enable = false;
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_SYSTEM_GETPOWERONPANEL);
        // Same exact-1 test as isScreenBlueEnable; any other reply, error codes included, reads as
        // disabled.
        if (1 == ret) {
            enable = true;
        } else {
            enable = false;
        }
        HiMwLogTool.i(TAG, "enable:" + enable);
        return enable;
    }

    /**
     * @param enable true 开启 ,false 关闭
     */
    @Override
    public int enableLSADCKey(boolean enable) {
        int iEnable;
        if (enable) {
            iEnable = 1;
        } else {
            iEnable = 0;
        }
        // Same 1/0 flag encoding as the other enable methods; the status is returned as-is for the
        // caller to check against 0.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETLSADCKEY, iEnable);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean isLSADCKeyEnable() {
        boolean enable = false;
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_SYSTEM_GETLSADCKEY);
        // Exactly 1 means enabled; everything else is false.
        if (1 == ret) {
            enable = true;
        } else {
            enable = false;
        }
        HiMwLogTool.i(TAG, "enable:" + enable);
        return enable;
    }

    @Override
    public int shutdown() {
        // No arguments; success is a return of 0 as judged by retStatu.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SHUTDOWN);
        HiMwLogTool.i(TAG, retStatu(ret));
        return ret;
    }


    @Override
    public int suspend() {
        // No arguments beyond the command id; the returned status is not interpreted here.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SUSPEND);
        HiMwLogTool.i(TAG, retStatu(ret));
        return ret;
    }

    @Override
    public int resume(int powerOnMode) {
        int ret = HitvManager.getInstance().
                excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_RESUME, powerOnMode);
        HiMwLogTool.i(TAG, "powerType:" + powerOnMode + retStatu(ret));
        return ret;
    }

    @Override
    public int enableAPStandby(boolean enable) {
        int iEnable;
        if (enable) {
            iEnable = 1;
        } else {
            iEnable = 0;
        }
        // Sends 1 or 0 for the flag and returns the middleware's status.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETAPSTANDBY, iEnable);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean isAPStandbyEnable() {
        boolean enable = false;
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETAPSTANDBY);
        // Exactly 1 means enabled; any other reply gives false.
        if (1 == ret) {
            enable = true;
        } else {
            enable = false;
        }
        HiMwLogTool.i(TAG, "enable:" + enable);
        return enable;
    }

    @Override
    public int restoreAud() {
        // The audio, picture and system restore methods differ only in the command id each sends.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_RESTOREAUD);
        HiMwLogTool.i(TAG, retStatu(ret));
        return ret;
    }

    @Override
    public int restorePic() {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_RESTOREPIC);
        HiMwLogTool.i(TAG, retStatu(ret));
        return ret;
    }

    @Override
    public int restoreSys() {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_RESTORESYS);
        HiMwLogTool.i(TAG, retStatu(ret));
        return ret;
    }

    @Override
    public int setLockEnable(int lockType, boolean enable) {
        int ret;
        int isEnable;
        // Compares against true explicitly, which behaves the same as testing enable directly.
        if (true == enable) {
            isEnable = 1;
        } else {
            isEnable = 0;
        }
        // Argument order is lockType first, then the 1/0 flag; swapping them would send the flag
        // as the lock type.
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETLOCKENABLE, lockType, isEnable);
        HiMwLogTool.i(TAG, "lockType:" + lockType + ", enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean getLockEnable(int lockType) {
        int ret;
        boolean enable = false;
        // lockType is the only argument; an exact 1 reply means the lock is enabled for that type.
        ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETLOCKENABLE, lockType);
        if (1 == ret) {
            enable = true;
        } else {
            enable = false;
        }
        HiMwLogTool.i(TAG, "lockType:" + lockType + ", enable:" + enable);
        return enable;
    }

    @Override
    public int setPwdStatus(int lockMode, boolean enable) {
        int ret;
        int isEnable;
        if (true == enable) {
            isEnable = 1;
        } else {
            isEnable = 0;
        }
        // lockMode goes first and the 1/0 flag second, mirroring setLockEnable.
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETLOCKPWD, lockMode, isEnable);
        HiMwLogTool.i(TAG, "lockMode:" + lockMode + ", enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean getPwdStatus(int lockMode) {
        int ret;
        boolean enable = false;
        // Reads the password status for one lockMode; only an exact 1 is true.
        ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETLOCKPWD,
                lockMode);
        if (1 == ret) {
            enable = true;
        } else {
            enable = false;
        }
        HiMwLogTool.i(TAG, "lockMode:" + lockMode + ", enable:" + enable);
        return enable;
    }

    @Override
    public int setSrcLockEnable(int source, boolean enable) {
        int ret;
        int isEnable;
        if (true == enable) {
            isEnable = 1;
        } else {
            isEnable = 0;
        }
        // source first, then the 1/0 flag, for a per-source lock.
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETLOCKSRCENABLE, source, isEnable);
        HiMwLogTool.i(TAG, "source:" + source + ", enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean getSrcLockEnable(int source) {
        int ret;
        boolean enable = false;
        ret = HitvManager.getInstance().
                excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETLOCKSRCENABLE, source);
        if (1 == ret) {
            enable = true;
        } else {
            enable = false;
        }
        HiMwLogTool.i(TAG, "source:" + source + ", enable:" + enable);
        return enable;
    }

    @Override
    public int setParentLock(int lockMode, ArrayList<Integer> parentLock) {
        int ret;
        int size;
        int i;
        // A null list is rejected with -1 before any Parcel is created or the middleware is
        // called.
        if (parentLock == null) {
            HiMwLogTool.e(TAG, "list is null! ");
            ret = -1;
            return ret;
        } else {
            // Parcel layout is command id, lockMode, then each list element in list order. No
            // element count is written, so the receiver has to take the length from the parcel
            // size; an empty list sends only the id and lockMode.
            Parcel parcel = Parcel.obtain(); // to store data and be delivered
            Parcel reply = Parcel.obtain();

            parcel.writeInt(EnumSystemCmd.CMD_SYSTEM_SETLOCKPARENT);
            parcel.writeInt(lockMode);
            size = parentLock.size();
            for (i = 0; i < size; i++) {
                // intValue unboxes each element, so a null entry in the list throws
                // NullPointerException partway through filling the parcel.
                parcel.writeInt(parentLock.get(i).intValue());
                HiMwLogTool.i(TAG, "list[" + i + "]:" + String.valueOf(parentLock.get(i)));
            }
            // The status from invoke is returned directly; 0 is success in the log.
            ret = HitvManager.getInstance().invoke(parcel, reply);
            HiMwLogTool.i(TAG, "" + retStatu(ret));

            return ret;
        }
    }

    @Override
    public ArrayList<Integer> getParentLock(int lockMode) {
        int ret;
        // The list starts empty and is returned whatever invoke reports, so a failure shows up as
        // an empty or short list rather than as an error.
        ArrayList<Integer> parentLock = new ArrayList<>();
        int i = 0;

        Parcel parcel = Parcel.obtain(); // to store data and be delivered
        Parcel reply = Parcel.obtain();

        // Request layout is the command id followed by lockMode, matching the start of the parcel
        // setParentLock writes.
        parcel.writeInt(EnumSystemCmd.CMD_SYSTEM_GETLOCKPARENT);
        parcel.writeInt(lockMode);

        // ret is only used for the closing log line; the list is built from whatever the reply
        // holds.
        ret = HitvManager.getInstance().invoke(parcel, reply);

        // dataAvail is the number of unread bytes, and each readInt consumes 4. A 12-byte reply
        // therefore yields three elements and an empty reply yields an empty list.
        while (reply.dataAvail() != 0) {
            parentLock.add(Integer.valueOf(reply.readInt()));
            // i only indexes the element just added, for the log line.
            HiMwLogTool.i(TAG, "parentLock[" + i + "]:" + parentLock.get(i));
            i++;
        }

        // Both parcels go back to the pool only after every read; the reply must not be read after
        // recycle.
        parcel.recycle();
        reply.recycle();
        HiMwLogTool.i(TAG, "" + retStatu(ret));
        return parentLock;
    }

    @Override
    public int setParentUnRating(boolean enable) {
        int ret;
        int iEnable;
        if (enable) {
            iEnable = 1;
        } else {
            iEnable = 0;
        }

        // Sends 1 or 0; the log labels this flag "Limit".
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETLOCKPARENTUNRATING, iEnable);
        HiMwLogTool.i(TAG, "Limit:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean getParentUnRating() {
        int ret;
        boolean enable = false;
        ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETLOCKPARENTUNRATING);
        // Exactly 1 means enabled; any other value gives false.
        if (1 == ret) {
            enable = true;
        } else {
            enable = false;
        }
        HiMwLogTool.i(TAG, "enable:" + enable);
        return enable;
    }

    /**
     * get eeprom data
     */
    @Override
    public int getEepromData(int addr) {
        int data = 0;
        // The middleware's return value is the data itself; no separate status comes back, so it
        // is logged and returned as it is.
        data = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETEEPROMDATA, addr);
        HiMwLogTool.i(TAG, "addr:" + addr + ", data:" + data);
        return data;
    }

    @Override
    public int setEepromData(int addr, int data) {
        int ret = 0;
        // Argument order is addr then data; the status is returned and 0 is logged as success.
        ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_SYSTEM_SETEEPROMDATA, addr, data);
        HiMwLogTool.i(TAG, "addr:" + addr + ", data:" + data + retStatu(ret));
        return ret;
    }

    @Override
    public int getHdmirxEdidType() {
        int edidType;
        // Returns the raw value from the middleware as the EDID type, with no mapping or check.
        edidType = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETHDMIEDIDTYPE);
        HiMwLogTool.i(TAG, "edidType:" + edidType);
        return edidType;
    }

    @Override
    public int setHdmirxEdidType(int edidType) {
        int ret = 0;
        // edidType is passed through unchanged; the status is returned.
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETHDMIEDIDTYPE, edidType);
        HiMwLogTool.i(TAG, "edidType:" + edidType + retStatu(ret));
        return ret;
    }

    @Override
    public int setDispFixOutRate(int fixFrmRate) {
        // The fixed output rate is forwarded as given, with no range check here.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETPANELFIXOUTRATE,
                fixFrmRate);
        HiMwLogTool.i(TAG, "fixFrmRate:" + fixFrmRate + retStatu(ret));
        return ret;
    }

    @Override
    public int setResumeTimer(int second) {
        // second is forwarded unchanged; any unit handling happens on the middleware side.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETRESUMETIMER, second);
        HiMwLogTool.i(TAG, "second:" + second + retStatu(ret));
        return ret;
    }

    @Override
    public String getBootVersion() {
        String version = null;
        // Uses the string form of the get command; the result is logged and returned unchanged.
        version = HitvManager.getInstance().excuteCommandGetStr(EnumSystemCmd.CMD_SYSTEM_GETBOOTVERSION);
        HiMwLogTool.i(TAG, "version:" + version);
        return version;
    }

    @Override
    public int setCountry(int country) {
        // The country code is passed straight to the middleware.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETCOUNTRY,
                country);
        HiMwLogTool.i(TAG, "country:" + country + retStatu(ret));
        return ret;
    }

    @Override
    public int getCountry() {
        int country;
        // Returns the middleware's value directly as the country code.
        country = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETCOUNTRY);
        HiMwLogTool.i(TAG, "country:" + country);
        return country;
    }

    @Override
    public Wakeup getWakeup() {
        Wakeup wakeup = new Wakeup();
        Parcel parcel = Parcel.obtain(); // to store data and be delivered
        Parcel reply = Parcel.obtain();

        // The request carries only the command id.
        parcel.writeInt(EnumSystemCmd.CMD_SYSTEM_GETWAKEUP);

        // ret is only logged; the three fields below are read from the reply even when invoke
        // reports failure.
        int ret = HitvManager.getInstance().invoke(parcel, reply);

        // The reply is read in a fixed order: mode, then source, then value. That order has to
        // match how the middleware writes the reply, or the fields end up swapped.
        wakeup.SetWakeupMode(reply.readInt());
        wakeup.SetWakeupSource(reply.readInt());
        wakeup.SetWakeupValue(reply.readInt());
        HiMwLogTool.i(TAG, wakeup.toString() + retStatu(ret));
        parcel.recycle();
        reply.recycle();
        return wakeup;
    }

    @Override
    public int getPowerSaveMode() {
        int powerSaveMode;
        // The raw middleware value is the power-save mode.
        powerSaveMode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETPOWERSAVEMODE);
        HiMwLogTool.i(TAG, "powerSaveMode:" + powerSaveMode);
        return powerSaveMode;
    }

    @Override
    public int setNoSignalSuspend(int source) {
        // source is forwarded as the only argument.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETNOSIGNALSUSPEND, source);
        HiMwLogTool.i(TAG, "source:" + source + retStatu(ret));
        return ret;
    }

    @Override
    public boolean isCapabilitySupport(int capability) {
        boolean enable = false;
        // capability is passed as the argument; only an exact 1 reply means supported.
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETCHIPCAP, capability);
        if (1 == ret) {
            enable = true;
        } else {
            enable = false;
        }
        HiMwLogTool.i(TAG, "capability:" + capability + ", enable:" + enable);
        return enable;
    }

    @Override
    public int setPowerSaveMode(int powerSaveMode) {
        // The mode value is forwarded as given and the status returned.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETPOWERSAVEMODE,
                powerSaveMode);
        HiMwLogTool.i(TAG, "powerSaveMode:" + powerSaveMode + retStatu(ret));
        return ret;
    }

    @Override
    public boolean getSrcWakeupEnable(int source) {
        boolean enable = false;
        // Per-source wakeup query; exactly 1 means enabled.
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETWAKEUPENABLE, source);
        if (1 == ret) {
            enable = true;
        } else {
            enable = false;
        }
        HiMwLogTool.i(TAG, "source:" + source + ", enable:" + enable);
        return enable;
    }

    @Override
    public int setSrcWakeupEnable(int source, boolean enable) {
        int ret;
        int isEnable;
        if (true == enable) {
            isEnable = 1;
        } else {
            isEnable = 0;
        }
        // source first, then the 1/0 flag, in the same order as setSrcLockEnable.
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETWAKEUPENABLE,
                source, isEnable);
        HiMwLogTool.i(TAG, "source:" + source + ", enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public ArrayList<Integer> isCurrentLocked() {
        // Stays empty unless invoke returns 0, so callers must check the size before calling
        // get(0).
        ArrayList<Integer> lockStatu = new ArrayList<>();
        int ret;

        Parcel parcel = Parcel.obtain(); // to store data and be delivered
        Parcel reply = Parcel.obtain();

        parcel.writeInt(EnumSystemCmd.CMD_SYSTEM_GETCURRENTLOCK);

        ret = HitvManager.getInstance().invoke(parcel, reply);
        // On success exactly three ints are read, in the order the log labels them: source lock,
        // channel lock and parent lock. On any other status nothing is read and the list stays
        // empty.
        if (0 == ret) {
            lockStatu.add(Integer.valueOf(reply.readInt()));
            lockStatu.add(Integer.valueOf(reply.readInt()));
            lockStatu.add(Integer.valueOf(reply.readInt()));
            HiMwLogTool.i(TAG, "SrcLock:" + lockStatu.get(0) + ", ChannelLock:"
                    + lockStatu.get(1) + "ParentLock" + lockStatu.get(2));
        }

        // Both parcels are recycled on the success and failure paths alike.
        parcel.recycle();
        reply.recycle();

        return lockStatu;
    }

    @Override
    public String GetTPVModelName() {
        String mTPVModelName = null;
        // String get for the model name; it is logged and returned as received.
        mTPVModelName = HitvManager.getInstance().excuteCommandGetStr(EnumSystemCmd.CMD_SYSTEM_GETMODELNAME);
        HiMwLogTool.i(TAG, "mTPVModelName:" + mTPVModelName);
        return mTPVModelName;
    }

    @Override
    public int setTvSystem(int tvSystem) {
        // The TV system value is forwarded unchanged.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETTVSYSTEM,
                tvSystem);
        HiMwLogTool.i(TAG, "tvSystem:" + tvSystem + retStatu(ret));
        return ret;
    }

    @Override
    public int getTvSystem() {
        int tvSystem;
        // Returns the middleware's value directly.
        tvSystem = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETTVSYSTEM);
        HiMwLogTool.i(TAG, "tvSystem:" + tvSystem);
        return tvSystem;
    }

    @Override
    public boolean getEPGEnable() {
        boolean enable = false;
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETEPGENABLE);
        if (1 == ret) {
            enable = true;
        } else {
            enable = false;
        }
        // Logs the raw reply rather than the derived boolean, so a log showing 2 or -1 means the
        // method returned false.
        HiMwLogTool.i(TAG, "getEPGEnable:" + ret);
        return enable;
    }

    @Override
    public int setEPGEnable(boolean enable) {
        int iEnable;
        if (enable) {
            iEnable = 1;
        } else {
            iEnable = 0;
        }
        int ret;
        // The flag is sent as 1 or 0 and the status is returned.
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETEPGENABLE, iEnable);
        HiMwLogTool.i(TAG, "setEPGEnable, enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * Static and unlogged, unlike the rest of the class: it goes straight to HitvManager and
     * returns the raw value without needing a SystemSettingImpl instance.
     */
    public static int getPrintLevel() {
        int PrintLevel;
        PrintLevel = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETPRINTLEVEL);
        return PrintLevel;
    }

    @Override
    public boolean getAutoUpdateProgEnable() {
        int ret;
        boolean enable = false;
        // The raw reply is logged below, and only an exact 1 becomes true.
        ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETAUTOUPDATEPROGENABLE);
        if (1 == ret) {
            enable = true;
        } else {
            enable = false;
        }
        HiMwLogTool.i(TAG, "getAutoUpdateProgEnable:" + ret);
        return enable;
    }

    @Override
    public int setAutoUpdateProgEnable(boolean enable) {
        int ret;
        int isEnable;
        if (true == enable) {
            isEnable = 1;
        } else {
            isEnable = 0;
        }
        // The 1/0 flag is the only argument.
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETAUTOUPDATEPROGENABLE, isEnable);
        HiMwLogTool.i(TAG, "setAutoUpdateProgEnable, enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public int resetWifi(boolean resetWifi) {
        int ret;
        int mReset;

        // The boolean is sent to the middleware as 1 or 0 like the enable flags, and the status is
        // returned.
        if (resetWifi == true) {
            mReset = 1;
        } else {
            mReset = 0;
        }

        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_RESETWIFI, mReset);
        HiMwLogTool.i(TAG, "resetWifi, resetWifi:" + resetWifi + retStatu(ret));
        return ret;
    }

    @Override
    public String getDeviceinfoVersion() {
        String version = null;
        // The result of the string get is logged with a leading space and returned unchanged.
        version = HitvManager.getInstance().excuteCommandGetStr(EnumSystemCmd.CMD_SYSTEM_GETDEVICEINFOVERSION);
        HiMwLogTool.i(TAG, " getDeviceinfoVersion:" + version);
        return version;
    }

    @Override
    public int setLEDflicker(int ledflicker) {
        int ret;
        // The flicker value is forwarded as given, not treated as a boolean.
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETLEDFLICKER, ledflicker);
        HiMwLogTool.i(TAG, "setLEDflicker, ledflicker:" + ledflicker + retStatu(ret));
        return ret;
    }

    @Override
    public int SetWakeupTimeOutBG(boolean bEnable) {
        int ret;
        int mEnable;

        // Same 1/0 encoding as the other enable methods.
        if (bEnable == true) {
            mEnable = 1;
        } else {
            mEnable = 0;
        }

        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETWAKEUPTIMEOUTBG, mEnable);
        HiMwLogTool.i(TAG, "SetWakeupTimeOutBG, enable:" + bEnable + retStatu(ret));
        return ret;
    }

    @Override
    public int setWakeupTimeOutVolume(int iVolume) {
        int ret;
        // The volume is forwarded with no clamping here.
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETWAKEUPTIMEOUTVOLUME, iVolume);
        HiMwLogTool.i(TAG, "setWakeupTimeOutVolume, volume:" + iVolume + retStatu(ret));
        return ret;
    }

    @Override
    public int getWakeupTimeOutVolume() {
        int iVolume;
        // The raw middleware reply is the volume.
        iVolume = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETWAKEUPTIMEOUTVOLUME);
        HiMwLogTool.i(TAG, "getWakeupTimeOutVolume, volume:" + iVolume);
        return iVolume;
    }

    @Override
    public int setCIShowEnable(boolean enable) {
        int iEnable;
        if (enable) {
            iEnable = 1;
        } else {
            iEnable = 0;
        }
        int ret;
        // Sends the 1/0 flag; the log adds the method name after the flag.
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETCISHOWENABLE, iEnable);
        HiMwLogTool.i(TAG, "enable:" + enable + ",setCIShowEnable" + retStatu(ret));
        return ret;
    }

    @Override
    public int setDTVLockDefaultStatus(int lockStatus) {
        int ret;
        // lockStatus is an int passed through as given, not a 1/0 flag.
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETDTVLOCKDEFAULTSTATUS, lockStatus);
        HiMwLogTool.i(TAG, "lockStatus:" + lockStatus + ",setDtvLockDefaultStatus" + retStatu(ret));
        return ret;
    }

    @Override
    public int setDtvLockEnable(int lockType, boolean enable) {
        int ret;
        int isEnable;
        if (true == enable) {
            isEnable = 1;
        } else {
            isEnable = 0;
        }
        // lockType first, then the 1/0 flag.
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETDTVLOCKENABLE, lockType,
                isEnable);
        HiMwLogTool.i(TAG, "lockType:" + lockType + ",enable:" + enable + ",setDtvLockEnable"
                + retStatu(ret));
        return ret;
    }

    @Override
    public int setPVRLedEnable(boolean enable) {
        int ret;
        int isEnable;
        if (true == enable) {
            isEnable = 1;
        } else {
            isEnable = 0;
        }
        // Same 1/0 flag encoding; the status is returned.
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_SETPVRLEDENABLE, isEnable);
        HiMwLogTool.i(TAG, "setPVRLedEnable, enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public boolean getDTVLockEnable() {
        boolean enable = false;
        // Exactly 1 means enabled. Unlike the other getters, this one writes no log line.
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SYSTEM_GETDTVLOCKENABLE);
        if (1 == ret) {
            enable = true;
        } else {
            enable = false;
        }
        return enable;
    }

}
