/*
 * Declares the abstract HDMI-CEC calls (vendor ID broadcast, menu requests, device selection and
 * listing, UI commands and options) with no state; HitvManager.getHdmiCEC returns
 * HdmiCECImpl.getInstance(), and Hitv forwards to it.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.HdmiCecDeviceInfo;

import java.util.ArrayList;

public abstract class HdmiCEC {

    public abstract int broadcastVendorID(int vendorID);
    public abstract int requestMenuStat(int portID, boolean reqTpye);
    public abstract int selectDevice(int port);

    public abstract ArrayList<HdmiCecDeviceInfo> getDeviceList();

    public abstract int setMenuLag(int value);
    public abstract int setUICommand(int value);
    public abstract int setUIStatus(int value, boolean enable);
    public abstract boolean getUIStatus(int value);
    public abstract int setTifCecOption(int type, boolean enable);
    public abstract boolean getTifCecOption(int value);

}
