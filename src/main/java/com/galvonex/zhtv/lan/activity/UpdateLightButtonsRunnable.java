/*
 * Recolours the light on/off buttons on the UI thread. When the entity is open, the on button
 * turns blue and the off button gray; otherwise the colours are reversed.
 */
package com.galvonex.zhtv.lan.activity;

import com.galvonex.zhtv.lan.R;

class UpdateLightButtonsRunnable implements Runnable {
    private final LightSwitchListener listener;

    UpdateLightButtonsRunnable(LightSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The open flag is read when this runs, not when LightSwitchListener posted it.
        listener.activity.btnLightOn.setBackgroundResource(
                listener.entity.isOpen() ?
                        R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        listener.activity.btnLightOff.setBackgroundResource(
                listener.entity.isOpen() ?
                        R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);
    }
}
