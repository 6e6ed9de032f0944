/*
 * Highlights the centre-curtain button that matches the entity's state. State number 1 paints the
 * open button blue and the close button gray; any other value swaps the two.
 */
package com.galvonex.zhtv.lan.activity;

import com.galvonex.zhtv.lan.R;

/**
 * 关闭中窗帘后的UI更新
 */
class CloseCenterCurtainUpdater implements Runnable {
    private final CloseCenterCurtainListener listener;

    CloseCenterCurtainUpdater(CloseCenterCurtainListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The state is read when this runs on the UI thread, not when it was posted.
        listener.activity.btnOpenCenterCurtain.setBackgroundResource(
                listener.entity.getStateNum() == 1 ?
                        R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        listener.activity.btnCloseCenterCurtain.setBackgroundResource(
                listener.entity.getStateNum() == 1 ?
                        R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);
    }
}
