/*
 * A main-thread handler for playback events. Message code 3 (EVENT_RENDERER_ANNOUNCED) writes the
 * dlna string into txt_status, and code 8 closes the player screen. Other codes are ignored.
 */
package com.garnelor.dlna.videorender;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import cn.veldera.lib.playerCore.R;

/**
 * 播放控制事件（主线程）：通告渲染器时提示，播放完成（8）时关闭播放页
 */
class ProjectionHandler extends Handler {
    private final MyAirdpsPlayer player;

    ProjectionHandler(MyAirdpsPlayer player) {
        super(Looper.getMainLooper());
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == PlaybackController.EVENT_RENDERER_ANNOUNCED) {
            TextView status = player.findViewById(R.id.txt_status);
            // Skipped when the current layout has no txt_status view.
            if (status != null) status.setText(R.string.dlna);
        } else if (msg.what == 8) {
            player.finish();
        }
    }
}
