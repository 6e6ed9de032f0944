/*
 * A status task that shows the stopped text through RtmpStatusRunnable.
 */
package com.garnelor.dlna.videorender;

/**
 * RTMP 播放状态：已停止
 */
class ClosedRunnable extends RtmpStatusRunnable {
    ClosedRunnable(MyAirdpsPlayer player) {
        super(player, "已停止");
    }
}
