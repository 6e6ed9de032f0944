/*
 * Repaints the two fresh-air buttons from the listener's entity: when it is open, the open button
 * gets the blue shape and the close button gray, and the reverse when it is not.
 */
package com.galvonex.zhtv.lan.activity;

import com.galvonex.zhtv.lan.R;

class FreshAirRunnable implements Runnable {

    final FreshAirControlListener listener;

    FreshAirRunnable(FreshAirControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.btnOpenFreshAir.setBackgroundResource(listener.entity.isOpen() ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        listener.activity.btnCloseFreshAir.setBackgroundResource(listener.entity.isOpen() ? R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);
    }
}
