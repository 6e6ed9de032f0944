/*
 * Recolours the window curtain open/close buttons on the UI thread, reading the activity and
 * entity through its listener. When isOpen() is true, open is blue and close is gray; when it is
 * false, the colours are reversed. Unlike the other curtain runnables, it uses the boolean flag
 * rather than the state number.
 */
package com.galvonex.zhtv.lan.activity;

import com.galvonex.zhtv.lan.R;

class WindowCurtainButtonsRunnable implements Runnable {
    final WindowCurtainControlListener listener;

    WindowCurtainButtonsRunnable(WindowCurtainControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.btnOpenWindCurtain.setBackgroundResource(listener.entity.isOpen() ?
                R.drawable.shape_round_blue_4dp :
                R.drawable.shape_round_gray2_4dp);
        listener.activity.btnCloseWindCurtain.setBackgroundResource(listener.entity.isOpen() ?
                R.drawable.shape_round_gray2_4dp :
                R.drawable.shape_round_blue_4dp);
    }
}
