package com.garnelor.application;

/**
 * 投屏接收端的共享设置
 */
public class GarneLorUtil {
    /**
     * 镜像画面的 RTMP 拉流地址
     */
    public static String rtmpUrl = "";
    /**
     * 镜像画面的流名称
     */
    public static String streamName = "";
}
