/*
 * A status task that shows the playing text through RtmpStatusRunnable.
 */
package com.garnelor.dlna.videorender;

/**
 * RTMP 播放状态：播放中
 */
class OkRunnable extends RtmpStatusRunnable {
    OkRunnable(MyAirdpsPlayer player) {
        super(player, "播放中");
    }
}
