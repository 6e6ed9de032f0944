/*
 * Recolours one pair of air-conditioner buttons on the UI thread, using the entity state that the
 * listener carries. The listener's button id decides whether the main pair or the dialog pair is
 * changed.
 */
package com.galvonex.zhtv.lan.activity;

import com.galvonex.zhtv.lan.R;

/**
 * 空调开关机后的UI更新
 */
class AirConditionerSwitchUpdater implements Runnable {
    private final AirConditionerSwitchListener listener;

    AirConditionerSwitchUpdater(AirConditionerSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Only the two main-screen ids select the main pair; every other id, including the dialog
        // buttons, falls through to the dialog pair.
        if (listener.buttonId == R.id.btn_air_conditioner_open
                || listener.buttonId == R.id.btn_air_conditioner_close) {
            // State number 1 makes the open button blue and the close button gray; any other
            // value, e.g. 0, swaps them, so one button of the pair is highlighted.
            listener.activity.btnOpenAirConditioner.setBackgroundResource(
                    listener.entity.getStateNum() == 1 ?
                            R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
            listener.activity.btnCloseAirConditioner.setBackgroundResource(
                    listener.entity.getStateNum() == 1 ?
                            R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);
        } else {
            listener.activity.btnDialogOpenAirConditioner.setBackgroundResource(
                    listener.entity.getStateNum() == 1 ?
                            R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
            listener.activity.btnDialogCloseAirConditioner.setBackgroundResource(
                    listener.entity.getStateNum() == 1 ?
                            R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);
        }
    }
}
