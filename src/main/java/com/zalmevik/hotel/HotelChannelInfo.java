/*
 * A final class declaring an int channel number, a String channel name and an int channel
 * frequency, each with a getter and a setter, plus the public constant UNKNOWN_VALUE of -1. The
 * constructor and each accessor body throw RuntimeException.
 */
package com.zalmevik.hotel;

public final class HotelChannelInfo {
    public static final int UNKNOWN_VALUE = -1;

    public HotelChannelInfo() {
        throw new RuntimeException("stub");
    }

    public int getChannelNumber() {
        throw new RuntimeException("stub");
    }

    public void setChannelNumber(int number) {
        throw new RuntimeException("stub");
    }

    public String getChannelName() {
        throw new RuntimeException("stub");
    }

    public int getChannelFrequency() {
        throw new RuntimeException("stub");
    }

    public void setChannelName(String value) {
        throw new RuntimeException("stub");
    }

    public void setChannelFrequency(int value) {
        throw new RuntimeException("stub");
    }
}
