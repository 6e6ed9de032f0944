/*
 * Read-only record of one CEC device, set once by the constructor, with no setters.
 */
package com.selnelor.android.tvapi.vo;

/**
 * One CEC device: logical address, physical address, OSD name and the HDMI port it sits on.
 */
public class HdmiCecDeviceInfo {
    private int logicAddr;
    private int physicalAddr;
    private String osdName;
    private int hdmiDevPort;

    public HdmiCecDeviceInfo(int logicAddr, int physicalAddr, String osdName, int hdmiDevPort) {
        this.logicAddr = logicAddr;
        this.physicalAddr = physicalAddr;
        this.osdName = osdName;
        this.hdmiDevPort = hdmiDevPort;
    }

    public int getLogicAddr() {
        return logicAddr;
    }

    public int getPhysicalAddr() {
        return physicalAddr;
    }

    /**
     * The getter is named getosdName as written and returns the name as stored, which may be null.
     */
    public String getosdName() {
        return osdName;
    }

    public int getHdmiDevPort() {
        return hdmiDevPort;
    }

    @Override
    public String toString() {
        // A null osdName prints as "osdName=null"; for example "HdmiCecDeviceInfo [logicAddr=4,
        // physicalAddr=4096, osdName=null, hdmiDevPort=1]".
        return "HdmiCecDeviceInfo [" + "logicAddr=" + logicAddr + ", " + "physicalAddr=" + physicalAddr + ", " + "osdName=" + osdName + ", " + "hdmiDevPort=" + hdmiDevPort + "]";
    }
}
