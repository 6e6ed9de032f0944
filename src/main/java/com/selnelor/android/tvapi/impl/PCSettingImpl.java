/*
 * Exposes PC-input picture adjustments (auto adjust, horizontal and vertical position, clock and
 * phase) through a lazily created singleton. Each setter sends a command id and its argument
 * through HitvManager.excuteCommandSet and returns the status, where 0 means success. Each getter
 * sends the matching id through excuteCommandGet and returns the result as the value. The calls
 * are independent and need no order; the singleton and the native context captured when it is
 * built are the only shared state.
 */
package com.selnelor.android.tvapi.impl;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.PCSetting;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.util.HiMwLogTool;

public class PCSettingImpl extends PCSetting {

    private static final String TAG = "HiMW_PCSettingImpl";
    private static volatile PCSettingImpl pcSettingImplinstance = null;
    private long mNativeContext;

    /**
     * Same double-checked locking on a volatile field as the other settings singletons, so
     * concurrent first callers still get one shared instance; each call also writes a debug log.
     */
    public static PCSettingImpl getInstance() {
        if (pcSettingImplinstance == null) {
            synchronized (PCSettingImpl.class) {
                if (pcSettingImplinstance == null) {
                    pcSettingImplinstance = new PCSettingImpl();
                }
            }
        }
        HiMwLogTool.d(TAG, "PCSettingImpl  :" + pcSettingImplinstance);
        return pcSettingImplinstance;
    }

    {
        // Copies the native context from HitvManager before the constructor body runs, so
        // HitvManager must be usable by the first getInstance call.
        HitvManager hitvmanager = HitvManager.getInstance();
        mNativeContext  = hitvmanager.getNativeContext();
    }

    private PCSettingImpl () {
    }

    /**
     * Builds the log suffix, where only 0 reads as "successed", e.g. 3 gives ", execute failed
     * ret = 3".
     */
    private String retStatu(int ret) {
        String retSt;
        if (ret == 0) {
            retSt = "successed";
        } else {
            retSt = "failed";
        }
        retSt = ", execute " + retSt + "   ret = " + ret;
        return retSt;
    }

    /**
     * Sends the command with no argument and leaves the resulting geometry to be read back through
     * the getters.
     */
    public int autoAdjust()
    {
        int ret;
        HitvManager hitvmanager = HitvManager.getInstance();
        ret = hitvmanager.excuteCommandSet(EnumSystemCmd.CMD_PCSETTING_PCAUTOADJUST);

        HiMwLogTool.i(TAG, "" + retStatu(ret));
        return ret;
    }
    /**
     * No range check is done here; the position goes to the command as given, and the caller must
     * check the returned status for 0.
     */
    public int setHPosition(int position)
    {
        int ret;
        HitvManager hitvmanager = HitvManager.getInstance();
        ret = hitvmanager.excuteCommandSet(EnumSystemCmd.CMD_PCSETTING_SETHPOSITION, position);

        HiMwLogTool.i(TAG, "position:" + position + retStatu(ret));
        return ret;
    }
    /**
     * Whatever the command returns is treated as the position, so this method has no separate
     * status to signal a failed read.
     */
    public int getHPosition()
    {
        int value;
        HitvManager hitvmanager = HitvManager.getInstance();
        value = hitvmanager.excuteCommandGet(EnumSystemCmd.CMD_PCSETTING_GETHPOSITION);

        HiMwLogTool.i(TAG, "position:" + value);
        return value;
    }
    public int setVPosition(int position)
    {
        int ret;
        HitvManager hitvmanager = HitvManager.getInstance();
        ret = hitvmanager.excuteCommandSet(EnumSystemCmd.CMD_PCSETTING_SETVPOSITION, position);

        HiMwLogTool.i(TAG, "position:" + position + retStatu(ret));
        return ret;
    }
    public int getVPosition()
    {
        int value;
        HitvManager hitvmanager = HitvManager.getInstance();
        value = hitvmanager.excuteCommandGet(EnumSystemCmd.CMD_PCSETTING_GETVPOSITION);

        HiMwLogTool.i(TAG, "position:" + value);
        return value;
    }
    /**
     * Like the position setters, the value is passed unchecked and only the status comes back.
     */
    public int setClock(int clock)
    {
        int ret;
        HitvManager hitvmanager = HitvManager.getInstance();
        ret = hitvmanager.excuteCommandSet(EnumSystemCmd.CMD_PCSETTING_SETCLOCK, clock);

        HiMwLogTool.i(TAG, "clock:" + clock + retStatu(ret));
        return ret;
    }
    public int getClock()
    {
        int value;
        HitvManager hitvmanager = HitvManager.getInstance();
        value = hitvmanager.excuteCommandGet(EnumSystemCmd.CMD_PCSETTING_GETCLOCK);

        HiMwLogTool.i(TAG, "clock:" + value);
        return value;
    }
    public int setPhase(int phase)
    {
        int ret;
        HitvManager hitvmanager = HitvManager.getInstance();
        ret = hitvmanager.excuteCommandSet(EnumSystemCmd.CMD_PCSETTING_SETPHASE, phase);

        HiMwLogTool.i(TAG, "phase:" + phase + retStatu(ret));
        return ret;
    }
    /**
     * Returns the command's result directly as the phase, matching the other getters.
     */
    public int getPhase()
    {
        int value;
        HitvManager hitvmanager = HitvManager.getInstance();
        value = hitvmanager.excuteCommandGet(EnumSystemCmd.CMD_PCSETTING_GETPHASE);

        HiMwLogTool.i(TAG, "phase:" + value);
        return value;
    }
}
