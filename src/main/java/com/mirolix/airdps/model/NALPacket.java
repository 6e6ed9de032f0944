package com.mirolix.airdps.model;

/**
 * 一个 H.264 NAL 单元
 */
public class NALPacket {
    public byte[] nalData;
    public int nalType;
    public long pts;
}
