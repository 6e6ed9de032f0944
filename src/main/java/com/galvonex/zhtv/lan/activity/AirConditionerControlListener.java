/*
 * Handles the reply to an air-conditioner on/off command. Every reply is logged. Only ControlType
 * 1 with Code 0 stores the channel's state number under "AirConditionerStatus" and queues
 * AirConditionerRunnable on the UI thread to recolour the buttons.
 */
package com.galvonex.zhtv.lan.activity;

import android.util.Log;

import com.belvira.enzdlibrary.entity.ChannelEntity;
import com.belvira.icontrol.datainterface.ControlBackListener;

class AirConditionerControlListener implements ControlBackListener {
    final HighwayControlActivity2 activity;
    final ChannelEntity entity;
    /**
     * Id of the pressed button. AirConditionerRunnable checks it to choose between the main-panel
     * pair and the dialog pair.
     */
    final int buttonId;

    AirConditionerControlListener(HighwayControlActivity2 activity, ChannelEntity entity, int buttonId) {
        this.activity = activity;
        this.entity = entity;
        this.buttonId = buttonId;
    }

    @Override
    public void ControlBack(int ControlType, int Code, int RandomNumber) {
        Log.i("HighwayControl",
                "空调开关机ControlBack: ControlType=" + ControlType + ", Code=" + Code + ", RandomNumber=" + RandomNumber);
        if ((ControlType == 1) && (Code == 0)) {
            // Saved before the repaint is queued, so the stored value is already in place when the
            // buttons change colour.
            activity.mSpUtils.put("AirConditionerStatus", entity.getStateNum());
            activity.runOnUiThread(new AirConditionerRunnable(this));
        }
    }
}
