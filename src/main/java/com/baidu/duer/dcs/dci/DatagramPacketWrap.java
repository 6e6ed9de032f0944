/*
 * Pairs a received DCI datagram with its receive time in milliseconds; Dci queues these between
 * the message accepter and the handler.
 */
package com.baidu.duer.dcs.dci;

import java.net.DatagramPacket;

/**
 * 收到的DCI数据包及接收时间
 */
public class DatagramPacketWrap {
    public final DatagramPacket packet;
    public final long timeMillis;

    public DatagramPacketWrap(DatagramPacket packet, long timeMillis) {
        this.packet = packet;
        this.timeMillis = timeMillis;
    }
}
