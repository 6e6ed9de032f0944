/*
 * Declares the abstract HDMI output controls: connection check, HDCP switch and capability list,
 * and timing and colour formats, each with a setter, getter and list getter, plus a format setter;
 * HitvManager.getHdmiTx returns HdmiTxImpl.getInstance().
 */
package com.selnelor.android.tvapi;

import java.util.ArrayList;

public abstract class HdmiTx {

    public abstract boolean isHdmiTxConnected();

    public abstract int setHdmiTxHdcp(boolean isHdcpOn, int hdcpMode);

    public abstract ArrayList<Integer> getHdcpCapability();

    public abstract int setTimmingFormat(int timming);

    public abstract int getTimmingFormat();

    public abstract ArrayList<Integer> getTimmingFormatList();

    public abstract int setColorFormat(int colorSpace);

    public abstract int getColorFormat();

    public abstract ArrayList<Integer> getColorFormatList();

    public abstract int setHdmiFormat(int hdmiFormat);
}
