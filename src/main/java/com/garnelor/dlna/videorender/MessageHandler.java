/*
 * A handler bound to the main looper, so hiding the controls always touches views on the UI
 * thread. Only message code 1 is acted on, and any other code is ignored.
 */
package com.garnelor.dlna.videorender;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 定时器消息（主线程）：1 为自动隐藏控制栏
 */
class MessageHandler extends Handler {
    private final MyAirdpsPlayer player;

    MessageHandler(MyAirdpsPlayer player) {
        super(Looper.getMainLooper());
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            player.hideControlsRunnable.run();
        }
    }
}
