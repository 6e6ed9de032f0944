/*
 * Recolours the right light on/off pair on the UI thread. When isOpen() is true, on is blue and
 * off is gray; when it is false, off is blue and on is gray.
 */
package com.galvonex.zhtv.lan.activity;

import com.galvonex.zhtv.lan.R;

class RightLightRunnable implements Runnable {
    final RightLightControlListener listener;

    RightLightRunnable(RightLightControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        listener.activity.btnRightLightOn.setBackgroundResource(listener.entity.isOpen() ?
                R.drawable.shape_round_blue_4dp :
                R.drawable.shape_round_gray2_4dp);
        listener.activity.btnRightLightOff.setBackgroundResource(listener.entity.isOpen() ?
                R.drawable.shape_round_gray2_4dp :
                R.drawable.shape_round_blue_4dp);
    }
}
