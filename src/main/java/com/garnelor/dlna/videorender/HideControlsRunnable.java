/*
 * Hides the player's control pane while keeping its layout space, then calls stopHideTimer. A
 * missing pane is skipped, but the timer is still stopped.
 */
package com.garnelor.dlna.videorender;

import android.view.View;

/**
 * 隐藏控制栏
 */
class HideControlsRunnable implements Runnable {
    private final MyAirdpsPlayer player;

    HideControlsRunnable(MyAirdpsPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (player.control_pane != null) {
            player.control_pane.setVisibility(View.INVISIBLE);
        }
        MyAirdpsPlayer.stopHideTimer(player);
    }
}
