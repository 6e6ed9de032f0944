package com.baidu.duer.dcs.dci;

import java.net.DatagramPacket;

/**
 * 收到的DCI数据包及接收时间
 */
public class DatagramPacketWrap {
    public final DatagramPacket packet;
    public final long timeMillions;

    public DatagramPacketWrap(DatagramPacket packet, long timeMillions) {
        this.packet = packet;
        this.timeMillions = timeMillions;
    }
}
