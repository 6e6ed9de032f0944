/*
 * Holds the arguments of a channel state message: id, channel, state text, address, a lost count
 * and a pushed_ret value. The constructors set only id, channel and state. The other fields stay
 * at their defaults (0 or null) until their setters are called.
 */
package com.belvira.icontrol.jsonentities;

public class JsonArgsChannelState {
    private int pushed_ret;
    private int id;
    private int channel;
    private String state;
    private String addr;
    private int lost;

    public JsonArgsChannelState() {
        super();
    }

    public JsonArgsChannelState(int id, String state) {
        this.id = id;
        this.state = state;
    }

    /**
     * Encodes value as eight uppercase hex digits. A negative int appears in its 32-bit unsigned
     * form, so -1 gives "FFFFFFFF".
     */
    public JsonArgsChannelState(int id, int channel, int value) {
        this.id = id;
        this.channel = channel;
        this.state = String.format("%08X", value);
    }

    /**
     * Uses the same hex encoding but leaves channel at 0.
     */
    public JsonArgsChannelState(int id, int value) {
        this.id = id;
        this.state = String.format("%08X", value);
    }

    public String getAddr() {
        return addr;
    }

    public int getChannel() {
        return channel;
    }

    public int getId() {
        return id;
    }

    public int getLost() {
        return lost;
    }

    public int getPushed_ret() {
        return pushed_ret;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public void setPushed_ret(int pushed_ret) {
        this.pushed_ret = pushed_ret;
    }

    public void setState(String state) {
        this.state = state;
    }
}
