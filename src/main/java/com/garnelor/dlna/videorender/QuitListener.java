/*
 * A dialog button handler that dismisses its dialog and then finishes the player screen, whichever
 * button it is attached to.
 */
package com.garnelor.dlna.videorender;

import android.content.DialogInterface;

/**
 * 无网络提示框的确定：退出播放页
 */
class QuitListener implements DialogInterface.OnClickListener {
    private final MyAirdpsPlayer player;

    QuitListener(MyAirdpsPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        player.finish();
    }
}
