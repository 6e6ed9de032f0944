/*
 * Recolours the left light on/off pair on the UI thread. When isOpen() is true, on is blue and off
 * is gray; when it is false, the colours are reversed.
 */
package com.galvonex.zhtv.lan.activity;

import com.galvonex.zhtv.lan.R;

class LeftLightRunnable implements Runnable {
    final LeftLightControlListener listener;

    LeftLightRunnable(LeftLightControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.btnLeftLightOn.setBackgroundResource(listener.entity.isOpen() ?
                R.drawable.shape_round_blue_4dp :
                R.drawable.shape_round_gray2_4dp);
        listener.activity.btnLeftLightOff.setBackgroundResource(listener.entity.isOpen() ?
                R.drawable.shape_round_gray2_4dp :
                R.drawable.shape_round_blue_4dp);
    }
}
