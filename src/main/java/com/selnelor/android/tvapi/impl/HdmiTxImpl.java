/*
 * Wraps HDMI output control behind a lazily created, process-wide singleton that turns each call
 * into a numbered command sent through HitvManager. Scalar setters and getters pass one or two
 * ints to excuteCommandSet or excuteCommandGet and log the outcome. The list getters build a
 * request Parcel holding only the command id, pass it to invoke, then drain the reply as a run of
 * ints. No state is kept between calls apart from the singleton and the native context copied when
 * it is created.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;

import com.selnelor.android.tvapi.HdmiTx;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.util.HiMwLogTool;

import java.util.ArrayList;

public class HdmiTxImpl extends HdmiTx {

    private static final String TAG = "HiMW_HdmiTxImpl";
    /**
     * Volatile so that, under double-checked locking, a thread that sees a non-null reference also
     * sees a fully constructed object.
     */
    private static volatile HdmiTxImpl hdmiTxImplinstance = null;
    private long mNativeContext;

    /**
     * Checks for null once without a lock and again inside it, so only the first caller pays for
     * synchronization and at most one instance is made; every call, even a cached one, writes a
     * debug log.
     */
    public static HdmiTxImpl getInstance() {
        if (hdmiTxImplinstance == null) {
            synchronized (HdmiTxImpl.class) {
                if (hdmiTxImplinstance == null) {
                    hdmiTxImplinstance = new HdmiTxImpl();
                }
            }
        }
        HiMwLogTool.d(TAG, "HdmiTxImpl  :" + hdmiTxImplinstance);
        return hdmiTxImplinstance;
    }

    {
        // Runs before the constructor body, so HitvManager must be obtainable as soon as the first
        // getInstance call creates this object.
        HitvManager hitvmanager = HitvManager.getInstance();
        mNativeContext  = hitvmanager.getNativeContext();
    }

    private HdmiTxImpl () {
    }

    /**
     * Only 0 counts as success, e.g. 0 gives ", execute successed   ret = 0" and -1 gives ",
     * execute failed   ret = -1"; the leading comma lets callers append it straight after their
     * own log text.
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
     * Passes the format through unchecked and returns the command's status code, so callers test
     * for 0 to learn whether it took.
     */
    public int setHdmiFormat(int format) {
        HitvManager hitvmanager = HitvManager.getInstance();
        int ret;

        ret = hitvmanager.excuteCommandSet(EnumSystemCmd.CMD_HDMITX_SETHDMIFORMAT, format);

        HiMwLogTool.i(TAG, "hdmi format:" + format + retStatu(ret));
        return ret;
    }

    public int setTimmingFormat(int format) {
        HitvManager hitvmanager = HitvManager.getInstance();
        int ret;

        ret = hitvmanager.excuteCommandSet(EnumSystemCmd.CMD_HDMITX_SETTIMMINGFORMAT, format);

        HiMwLogTool.i(TAG, "setTimmingFormat, format:" + format + retStatu(ret));
        return ret;
    }
    /**
     * The command's int result is returned directly as the format, with no separate status to
     * check.
     */
    public int getTimmingFormat() {
        HitvManager hitvmanager = HitvManager.getInstance();
        int format;

        format = hitvmanager.excuteCommandGet(EnumSystemCmd.CMD_HDMITX_GETTIMMINGFORMAT);

        HiMwLogTool.i(TAG, "format:" + format);
        return format;
    }
    /**
     * The list is returned even when invoke reports failure, so a failed call may look like an
     * empty or partial list; ret is only logged.
     */
    public ArrayList<Integer> getTimmingFormatList() {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int count = 0;
        int ret;
        int format;
        ArrayList<Integer> formatList = new ArrayList<Integer>();

        request.writeInt(EnumSystemCmd.CMD_HDMITX_GETTIMMINGFORMATLIST);
        ret = HitvManager.getInstance().invoke(request, reply);

        // Reads until no bytes remain, so the reply is assumed to hold nothing but ints in order,
        // with no count prefix.
        while (reply.dataAvail() != 0) {
            format = reply.readInt();
            formatList.add(Integer.valueOf(format));
            count++;
            HiMwLogTool.i(TAG, "timming format:" + format);
        }
        HiMwLogTool.i(TAG, retStatu(ret) + ", programCount:" + count);
        // Both Parcels go back to the pool only after reading, so neither may be used once this
        // method returns.
        request.recycle();
        reply.recycle();
        return formatList;
    }
    public int setColorFormat(int format) {
        HitvManager hitvmanager = HitvManager.getInstance();
        int ret;

        ret = hitvmanager.excuteCommandSet(EnumSystemCmd.CMD_HDMITX_SETCOLORFORMAT, format);

        HiMwLogTool.i(TAG, "format:" + format + retStatu(ret));
        return ret;
    }
    public int getColorFormat() {
        HitvManager hitvmanager = HitvManager.getInstance();
        int format;

        format = hitvmanager.excuteCommandGet(EnumSystemCmd.CMD_HDMITX_GETCOLORFORMAT);

        HiMwLogTool.i(TAG, "format:" + format);
        return format;
    }
    public ArrayList<Integer> getColorFormatList() {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int count = 0;
        int ret;
        int format;
        ArrayList<Integer> formatList = new ArrayList<Integer>();

        request.writeInt(EnumSystemCmd.CMD_HDMITX_GETCOLORFORMATLIST);
        ret = HitvManager.getInstance().invoke(request, reply);

        while (reply.dataAvail() != 0) {
            format = reply.readInt();
            formatList.add(Integer.valueOf(format));
            count++;
            HiMwLogTool.i(TAG, "color format:" + format);
        }
        HiMwLogTool.i(TAG, retStatu(ret) + ", programCount:" + count);
        request.recycle();
        reply.recycle();
        return formatList;
    }
    /**
     * The boolean is sent as 1 or 0 followed by level, as two separate command arguments.
     */
    public int setHdmiTxHdcp(boolean enable, int level) {
        HitvManager hitvmanager = HitvManager.getInstance();
        int ret;
        int iEnable;
        if (enable) {
            iEnable = 1;
        }else {
            iEnable = 0;
        }

        ret = hitvmanager.excuteCommandSet(EnumSystemCmd.CMD_HDMITX_SETHDMITXHDCP, iEnable, level);

        HiMwLogTool.i(TAG, "format:" + level + retStatu(ret));
        return ret;
    }
    /**
     * Same request and drain pattern as the format lists, with each int taken as one capability
     * entry.
     */
    public ArrayList<Integer> getHdcpCapability() {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int count = 0;
        int ret;
        int cap;
        ArrayList<Integer> formatList = new ArrayList<Integer>();

        request.writeInt(EnumSystemCmd.CMD_HDMITX_GETHDCPCAPABILITY);
        ret = HitvManager.getInstance().invoke(request, reply);

        while (reply.dataAvail() != 0) {
            cap = reply.readInt();
            formatList.add(Integer.valueOf(cap));
            count++;
            HiMwLogTool.i(TAG, "HdcpCapability:" + cap);
        }
        HiMwLogTool.i(TAG, retStatu(ret) + ", capListCount:" + count);
        request.recycle();
        reply.recycle();
        return formatList;
    }
    /**
     * Only exactly 1 means connected; 0, 2 or any negative value all return false.
     */
    public boolean isHdmiTxConnected() {
        HitvManager hitvmanager = HitvManager.getInstance();
        int value = hitvmanager.excuteCommandGet(EnumSystemCmd.CMD_HDMITX_GETCONNECTEDSTATUS);

        HiMwLogTool.i(TAG, "isHdmiTxConnected, connected:" + (1 == value));
        return 1 == value;
    }

}
