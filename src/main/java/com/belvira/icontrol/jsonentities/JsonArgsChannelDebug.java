/*
 * Holds the arguments of a channel debug request: a device address, a channel number and a state
 * kept as text. An extra constructor turns an integer state into that text.
 */
package com.belvira.icontrol.jsonentities;

//"arguments": {"addr": "00124B0011223344",
//"channel": 1,
//"state": "00000001",
//},
public class JsonArgsChannelDebug {
    private String addr;
    private int channel;
    private String state;

    public JsonArgsChannelDebug() {
        super();
    }

    public JsonArgsChannelDebug(String addr, int channel, String state) {
        this.channel = channel;
        this.addr = addr;
        this.state = state;
    }

    /**
     * The int state is written as eight uppercase hex digits, zero-padded, so 1 gives "00000001"
     * and 255 gives "000000FF".
     */
    public JsonArgsChannelDebug(String addr, int channel, int state) {
        this.channel = channel;
        this.addr = addr;
        this.state = String.format("%08X", state);
    }

    public String getAddr() {
        return addr;
    }

    public int getChannel() {
        return channel;
    }

    public String getState() {
        return state;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setState(String state) {
        this.state = state;
    }
}
