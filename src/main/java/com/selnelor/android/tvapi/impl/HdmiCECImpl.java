/*
 * Controls HDMI-CEC through the HitvManager singleton: each method sends an EnumSystemCmd id with
 * int arguments, encoding booleans as 1 or 0 and treating only a reply of 1 as true. getDeviceList
 * instead uses a Parcel exchange and decodes records until the reply is exhausted. The single
 * instance is created lazily through getInstance.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;

import com.selnelor.android.tvapi.HdmiCEC;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.util.HiMwLogTool;
import com.selnelor.android.tvapi.vo.HdmiCecDeviceInfo;

import java.util.ArrayList;

/**
 * @hide
 */
public class HdmiCECImpl extends HdmiCEC {

    private static final String TAG = "HiMW_HdmiCECImpl";

    private static volatile HdmiCECImpl hdmiCECImplinstance = null;

    /** @hide */
    private long mNativeContext;

    private HdmiCECImpl() {
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    public static HdmiCECImpl getInstance() {
        // Same double-checked locking as the other implementations, relying on the volatile
        // instance field.
        if (null == hdmiCECImplinstance) {
            synchronized (HdmiCECImpl.class) {
                if (null == hdmiCECImplinstance) {
                    hdmiCECImplinstance = new HdmiCECImpl();
                }
            }
        }
        HiMwLogTool.d(TAG, "HdmiCECImpl  :" + hdmiCECImplinstance);
        return hdmiCECImplinstance;
    }

    /**
     * Setter log suffix: 0 reads as success and any other value as failure, e.g. 3 gives ",
     * execute failed   ret = 3".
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
    public boolean getUIStatus(int uiMenu) {
        int status = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CEC_GETUISTATUS, uiMenu);
        HiMwLogTool.i(TAG, "uiMenu:" + uiMenu + ", status:" + (1 == status));
        // Any reply other than 1, including error codes, is reported as false.
        return 1 == status;
    }

    @Override
    public int setUIStatus(int uiMenu, boolean requestActive) {
        // The menu id and the 1/0 request flag are sent in that order after the command id.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CEC_SETUISTATUS, uiMenu, requestActive ? 1 : 0);
        HiMwLogTool.i(TAG, "uiMenu:" + uiMenu + ", state:" + requestActive + retStatu(ret));
        return ret;
    }

    @Override
    public int setUICommand(int uiCommand) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CEC_SETUICOMMAND, uiCommand);
        HiMwLogTool.i(TAG, "uiCommand:" + uiCommand + retStatu(ret));
        return ret;
    }

    @Override
    public int broadcastVendorID(int vendorID) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CEC_BROADVENDORID, vendorID);
        HiMwLogTool.i(TAG, "VendorID:" + vendorID + retStatu(ret));
        return ret;
    }
    
    @Override
    public ArrayList<HdmiCecDeviceInfo> getDeviceList() {
        Parcel in = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        in.writeInt(EnumSystemCmd.CMD_CEC_GETDEVLIST);
        int ret = HitvManager.getInstance().invoke(in,reply);
        ArrayList<HdmiCecDeviceInfo> mCecDeviceInfoList = new ArrayList<HdmiCecDeviceInfo>();
        int i = 0;
        // Records are read until no bytes remain, so an empty reply gives an empty list; i counts
        // records and indexes the entry just added for logging.
        while (0 != reply.dataAvail()) {
            // Java evaluates arguments left to right, so each record is read as int, int, string,
            // int in the order of the constructor parameters; a different layout would shift every
            // later record.
            mCecDeviceInfoList.add(new HdmiCecDeviceInfo(
                    reply.readInt(),
                    reply.readInt(),
                    reply.readString(),
                    reply.readInt()));
            HiMwLogTool.i(TAG, "" + mCecDeviceInfoList.get(i).toString());
            i++;
        }
        // Logs the number of records decoded along with the invoke status.
        HiMwLogTool.i(TAG, "lenght:" + i + retStatu(ret));
        in.recycle();
        reply.recycle();
        return mCecDeviceInfoList;
    }

    @Override
    public int selectDevice(int port) {
        // The port is sent as the only argument; the log labels it as a logical address.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CEC_SELECTDEVICE, port);
        HiMwLogTool.i(TAG, "logicAddr:" + port + retStatu(ret));
        return ret;
    }

    @Override
    public int setMenuLag(int lag) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CEC_SETMENULAG, lag);
        HiMwLogTool.i(TAG, "menuLanguage:" + lag + retStatu(ret));
        return ret;
    }

    @Override
    public int requestMenuStat(int port, boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CEC_REQUESTMENU, port, enable ? 1 : 0);
        HiMwLogTool.i(TAG, "logicAddr:" + port + ", bMenuActived:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public int setTifCecOption(int port, boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CEC_SETTIFCECOPTION, port, enable ? 1 : 0);
        HiMwLogTool.i(TAG, "flag:" + port + ", enable:" + enable + retStatu(ret));
        return ret;
    }
    
    @Override
    public boolean getTifCecOption(int port) {
        // As with getUIStatus, only a reply of exactly 1 counts as enabled.
        boolean rst = 1 == HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CEC_GETTIFCECOPTION, port);
        HiMwLogTool.i(TAG, "flag:" + port + ", enable:" + rst);
        return rst;
    }

}
