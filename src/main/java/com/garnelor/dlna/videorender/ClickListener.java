/*
 * Forwards each click on its view to MyAirdpsPlayer.toggleControlPane for the player it was built
 * with.
 */
package com.garnelor.dlna.videorender;

import android.view.View;

/**
 * 点击画面：显示或隐藏控制栏
 */
class ClickListener implements View.OnClickListener {
    private final MyAirdpsPlayer player;

    ClickListener(MyAirdpsPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        MyAirdpsPlayer.toggleControlPane(player);
    }
}
