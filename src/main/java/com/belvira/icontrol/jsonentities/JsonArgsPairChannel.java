/*
 * Holds the arguments for pairing a channel: a device address, a channel number and an id.
 */
package com.belvira.icontrol.jsonentities;

public class JsonArgsPairChannel {
    private String addr;
    private int channel;
    private int id;

    /**
     * Leaves addr null and both ints at 0 until the setters fill them.
     */
    public JsonArgsPairChannel() {
    }

    public JsonArgsPairChannel(String addr, int channel, int id) {
        this.addr = addr;
        this.channel = channel;
        this.id = id;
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

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setId(int id) {
        this.id = id;
    }
}
