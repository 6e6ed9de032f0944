/*
 * Handles the reply to a fresh-air control request for one channel: when ControlType is 1 and Code
 * is 0 it stores the entity's open state under freshAirStatus, then hands the button repainting to
 * FreshAirRunnable.
 */
package com.galvonex.zhtv.lan.activity;

import android.util.Log;

import com.belvira.enzdlibrary.entity.ChannelEntity;
import com.belvira.icontrol.datainterface.ControlBackListener;

class FreshAirControlListener implements ControlBackListener {

    final HighwayControlActivity2 activity;
    final ChannelEntity entity;

    FreshAirControlListener(HighwayControlActivity2 activity, ChannelEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void ControlBack(int ControlType, int Code, int RandomNumber) {
        Log.i("HighwayControl", "开关新风ControlBack: ControlType=" + ControlType + ", Code=" + Code + ", RandomNumber=" + RandomNumber);
        // Only a successful result updates the stored status and the buttons
        if (ControlType == 1 && Code == 0) {
            activity.mSpUtils.put("freshAirStatus", entity.isOpen());
            // Views may only be changed on the UI thread; runOnUiThread runs the runnable at once
            // when already there, otherwise it queues it.
            activity.runOnUiThread(new FreshAirRunnable(FreshAirControlListener.this));
        }
    }
}
