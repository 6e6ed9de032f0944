/*
 * Repaints the wall-warm open/close pair on the UI thread. When isOpen() is true, open is blue and
 * close is gray; when it is false, close is blue and open is gray.
 */
package com.galvonex.zhtv.lan.activity;

import com.galvonex.zhtv.lan.R;

class WallWarmRunnable implements Runnable {
    final WallWarmControlListener listener;

    WallWarmRunnable(WallWarmControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.btnOpenWallWarm.setBackgroundResource(listener.entity.isOpen() ?
                R.drawable.shape_round_blue_4dp :
                R.drawable.shape_round_gray2_4dp);
        listener.activity.btnCloseWallWarm.setBackgroundResource(listener.entity.isOpen() ?
                R.drawable.shape_round_gray2_4dp :
                R.drawable.shape_round_blue_4dp);
    }
}
