/*
 * Recolours the top light on/off pair on the UI thread. When isOpen() is true, on is blue and off
 * is gray; when it is false, the colours are swapped.
 */
package com.galvonex.zhtv.lan.activity;

import com.galvonex.zhtv.lan.R;

class TopLightRunnable implements Runnable {
    final TopLightControlListener listener;

    TopLightRunnable(TopLightControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.btnTopLightOn.setBackgroundResource(listener.entity.isOpen() ?
                R.drawable.shape_round_blue_4dp :
                R.drawable.shape_round_gray2_4dp);
        listener.activity.btnTopLightOff.setBackgroundResource(listener.entity.isOpen() ?
                R.drawable.shape_round_gray2_4dp :
                R.drawable.shape_round_blue_4dp);
    }
}
