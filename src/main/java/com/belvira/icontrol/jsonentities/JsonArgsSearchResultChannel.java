/*
 * Plain getter and setter bean for one found device. Every field is text except forward, and
 * nothing here converts any value, so a caller must parse type itself.
 */
package com.belvira.icontrol.jsonentities;

/**
 * A device found by a channel or sensor search (requests 2004/2007); type is hex text.
 */
public class JsonArgsSearchResultChannel {

    private String addr;
    /**
     * Hex text. Parse it with radix 16, as the XML parsers do, before comparing it with a numeric
     * type: "100E" gives 4110.
     */
    private String type;
    private String status;
    private int forward;
    private String version;
    private String voicelist;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getForward() {
        return forward;
    }

    public void setForward(int forward) {
        this.forward = forward;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVoicelist() {
        return voicelist;
    }

    public void setVoicelist(String voicelist) {
        this.voicelist = voicelist;
    }
}
