/*
 * A status task that shows the now-playing text through RtmpStatusRunnable.
 */
package com.garnelor.dlna.videorender;

/**
 * RTMP 播放状态：正在播放
 */
class StatusRunnable extends RtmpStatusRunnable {
    StatusRunnable(MyAirdpsPlayer player) {
        super(player, "正在播放");
    }
}
