package com.galvonex.zhtv.lan.activity;

import com.galvonex.zhtv.lan.R;

class HighwayControlActivity2$13$1 implements Runnable {
    final HighwayControlActivity2$13 listener;

    HighwayControlActivity2$13$1(HighwayControlActivity2$13 listener) {
        this.listener = listener;
    }

    /**
     * Repaints the top-light pair so exactly one button is blue: the on button when isOpen() is
     * true, otherwise the off button.
     */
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
