/*
 * Describes IP settings: an address mode, an address object, an interface number, a network type,
 * a state and an SSID-hide flag. toString prints every one of these fields.
 */
package com.belvira.icontrol.jsonentities;

public class JsonArgsIpconfig {
    /**
     * These are the two mode values the class defines. The two-argument constructor takes mode as
     * a free string, so nothing limits mode to them.
     */
    public final static String IP_MODE_DHCP = "DHCP";
    public final static String IP_MODE_STATIC = "static";


    private String mode;
    private String nettype;
    private String state;
    private JsonArgsNetworkAddress addr;
    /**
     * Starts at 1 whichever constructor is used. interface is a Java keyword, so the field is
     * spelled Interface and setInterface takes anInterface.
     */
    private int Interface = 1;
    private int ssidhide;

    public JsonArgsIpconfig() {
        super();
    }

    /**
     * Only mode and addr are set here. nettype and state stay null and ssidhide stays 0.
     */
    public JsonArgsIpconfig(String mode, JsonArgsNetworkAddress addr) {
        this.mode = mode;
        this.addr = addr;
    }

    public JsonArgsNetworkAddress getAddr() {
        return addr;
    }

    public int getInterface() {
        return Interface;
    }

    public String getMode() {
        return mode;
    }

    public String getNettype() {
        return nettype;
    }

    public int getSsidhide() {
        return ssidhide;
    }

    public String getState() {
        return state;
    }

    public void setAddr(JsonArgsNetworkAddress addr) {
        this.addr = addr;
    }

    public void setInterface(int anInterface) {
        Interface = anInterface;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNettype(String nettype) {
        this.nettype = nettype;
    }

    public void setSsidhide(int ssidhide) {
        this.ssidhide = ssidhide;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // addr is printed through its own toString, and a null addr prints as "null".
        return "JsonArgsIpconfig{" +
                "mode='" + mode + '\'' +
                ", addr=" + addr +
                ", Interface=" + Interface +
                ", state='" + state + '\'' +
                ", nettype='" + nettype + '\'' +
                ", ssidhide=" + ssidhide +
                '}';
    }
}
