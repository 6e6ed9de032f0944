/*
 * Handles the reply to a window-curtain control request for one channel: when ControlType is 1 and
 * Code is 0 it stores the entity's open state under windowCurtainStatus and posts a
 * WindowCurtainRunnable to the UI thread.
 */
package com.galvonex.zhtv.lan.activity;

import android.util.Log;

import com.belvira.enzdlibrary.entity.ChannelEntity;
import com.belvira.icontrol.datainterface.ControlBackListener;

class WindowCurtainControlListener implements ControlBackListener {

    final HighwayControlActivity2 activity;
    final ChannelEntity entity;

    WindowCurtainControlListener(HighwayControlActivity2 activity, ChannelEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void ControlBack(int ControlType, int Code, int RandomNumber) {
        Log.i("HighwayControl", "开关风幕ControlBack: ControlType=" + ControlType + ", Code=" + Code + ", RandomNumber=" + RandomNumber);
        // Only a successful result updates the stored status
        if (ControlType == 1 && Code == 0) {
            // isOpen is read when the reply arrives, so whatever state the entity holds at that
            // moment is what gets saved.
            activity.mSpUtils.put("windowCurtainStatus", entity.isOpen());
            activity.runOnUiThread(new WindowCurtainRunnable(WindowCurtainControlListener.this));
        }
    }
}
