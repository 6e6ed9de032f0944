/*
 * Posted by WindowCurtainControlListener after a matching reply; its run body is empty, so it
 * changes no view.
 */
package com.galvonex.zhtv.lan.activity;

class WindowCurtainRunnable implements Runnable {

    final WindowCurtainControlListener listener;

    WindowCurtainRunnable(WindowCurtainControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
