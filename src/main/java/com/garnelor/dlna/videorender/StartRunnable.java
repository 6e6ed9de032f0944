/*
 * A Runnable that only calls initImageSurface on its player, so it can be posted to run later.
 */
package com.garnelor.dlna.videorender;

/**
 * 开始投屏显示：准备图片画面
 */
class StartRunnable implements Runnable {
    private final MyAirdpsPlayer player;

    StartRunnable(MyAirdpsPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.initImageSurface();
    }
}
