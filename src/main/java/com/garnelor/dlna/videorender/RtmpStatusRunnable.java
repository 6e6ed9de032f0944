/*
 * Shows a fixed status text in txt_rtmp_status. The subclasses differ only in the text they pass
 * in.
 */
package com.garnelor.dlna.videorender;

import android.widget.TextView;

import cn.veldera.lib.playerCore.R;

/**
 * 在主线程把 RTMP 播放状态写到 txt_rtmp_status
 */
class RtmpStatusRunnable implements Runnable {
    private final MyAirdpsPlayer player;
    private final String status;

    RtmpStatusRunnable(MyAirdpsPlayer player, String status) {
        this.player = player;
        this.status = status;
    }

    @Override
    public void run() {
        TextView view = player.findViewById(R.id.txt_rtmp_status);
        // A missing view is skipped. The task must be run on the main thread because it touches
        // the view directly.
        if (view != null) view.setText(status);
    }
}
