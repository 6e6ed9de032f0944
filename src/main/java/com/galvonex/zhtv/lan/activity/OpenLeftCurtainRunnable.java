/*
 * Repaints the left curtain pair from the entity's state number. A value of 1 turns open blue and
 * close gray, and other values reverse the colours. So a reply reporting a state other than 1
 * highlights close, even after open was pressed.
 */
package com.galvonex.zhtv.lan.activity;

import com.galvonex.zhtv.lan.R;

class OpenLeftCurtainRunnable implements Runnable {
    final OpenLeftCurtainControlListener listener;

    OpenLeftCurtainRunnable(OpenLeftCurtainControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.btnOpenLeftCurtain.setBackgroundResource(listener.entity.getStateNum() == 1 ?
                R.drawable.shape_round_blue_4dp :
                R.drawable.shape_round_gray2_4dp);
        listener.activity.btnCloseLeftCurtain.setBackgroundResource(listener.entity.getStateNum() == 1 ?
                R.drawable.shape_round_gray2_4dp :
                R.drawable.shape_round_blue_4dp);
    }
}
