/*
 * Recolours one of two air-conditioner button pairs on the UI thread, using the entity and the
 * pressed button id held by its listener.
 */
package com.galvonex.zhtv.lan.activity;

import com.galvonex.zhtv.lan.R;

class AirConditionerRunnable implements Runnable {
    final AirConditionerControlListener listener;

    AirConditionerRunnable(AirConditionerControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Buttons on the main panel or in the dialog, depending on which one was pressed
        if ((listener.buttonId == R.id.btn_air_conditioner_open) ||
                (listener.buttonId == R.id.btn_air_conditioner_close)) {
            // A state number of 1 paints open blue and close gray. Any other value, such as 0 or
            // 2, gives the reverse, so exactly one button of the pair is highlighted.
            listener.activity.btnOpenAirConditioner.setBackgroundResource(listener.entity.getStateNum() == 1 ?
                    R.drawable.shape_round_blue_4dp :
                    R.drawable.shape_round_gray2_4dp);
            listener.activity.btnCloseAirConditioner.setBackgroundResource(listener.entity.getStateNum() == 1 ?
                    R.drawable.shape_round_gray2_4dp :
                    R.drawable.shape_round_blue_4dp);
        } else {
            // Reached for every button id other than the two main-panel ids, so the dialog pair is
            // repainted in that case.
            listener.activity.btnDialogOpenAirConditioner.setBackgroundResource(listener.entity.getStateNum() == 1 ?
                    R.drawable.shape_round_blue_4dp :
                    R.drawable.shape_round_gray2_4dp);
            listener.activity.btnDialogCloseAirConditioner.setBackgroundResource(listener.entity.getStateNum() == 1 ?
                    R.drawable.shape_round_gray2_4dp :
                    R.drawable.shape_round_blue_4dp);
        }
    }
}
