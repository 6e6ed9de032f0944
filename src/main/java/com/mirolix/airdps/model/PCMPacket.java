package com.mirolix.airdps.model;

/**
 * 一段 16 位 PCM 音频
 */
public class PCMPacket {
    public short[] data;
    public int len;
    public long pts;
}
