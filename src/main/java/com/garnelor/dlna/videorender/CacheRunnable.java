/*
 * A status task that shows the buffering text through RtmpStatusRunnable.
 */
package com.garnelor.dlna.videorender;

/**
 * RTMP 播放状态：缓冲中
 */
class CacheRunnable extends RtmpStatusRunnable {
    CacheRunnable(MyAirdpsPlayer player) {
        super(player, "缓冲中");
    }
}
