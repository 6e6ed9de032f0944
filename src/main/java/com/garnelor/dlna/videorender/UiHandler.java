/*
 * A main-thread handler that forwards progress messages (code 2, with arg1 and arg2 in
 * milliseconds) to MyAirdpsPlayer.updateProgress.
 */
package com.garnelor.dlna.videorender;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 播放进度更新（主线程）：arg1 为当前位置，arg2 为总时长，单位毫秒
 */
class UiHandler extends Handler {
    static final int MSG_PROGRESS = 2;
    private final MyAirdpsPlayer player;

    UiHandler(MyAirdpsPlayer player) {
        super(Looper.getMainLooper());
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        // Progress is dropped while start_time is null, meaning the progress views are not set up
        // yet.
        if (msg.what == MSG_PROGRESS && player.start_time != null) {
            MyAirdpsPlayer.updateProgress(player, msg.arg1, msg.arg2);
        }
    }
}
