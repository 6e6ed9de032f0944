/*
 * Handles the control library's reply to an air-conditioner on/off command. When controlType is 1
 * and status is 0, it saves the entity's state number under "AirConditionerStatus". It then posts
 * AirConditionerSwitchUpdater to the UI thread, passing itself so the updater can read the
 * activity, entity and button id.
 */
package com.galvonex.zhtv.lan.activity;

import android.util.Log;

import com.belvira.enzdlibrary.entity.ChannelEntity;
import com.belvira.icontrol.datainterface.ControlBackListener;

/**
 * 空调开关机状态监听回调
 */
class AirConditionerSwitchListener implements ControlBackListener {
    private static final String TAG = "HighwayControl";

    final HighwayControlActivity activity;
    final ChannelEntity entity;
    /**
     * Id of the button that was clicked; the updater uses it to pick which pair of buttons to
     * recolour.
     */
    final int buttonId;

    AirConditionerSwitchListener(HighwayControlActivity activity, ChannelEntity entity, int buttonId) {
        this.activity = activity;
        this.entity = entity;
        this.buttonId = buttonId;
    }

    @Override
    public void ControlBack(int controlType, int status, int randomNumber) {
        Log.i(TAG, "空调开关机ControlBack: ControlType=" + controlType
                + ", Code=" + status + ", RandomNumber=" + randomNumber);
        // Any other type or status is only logged, so neither the stored value nor the buttons
        // change.
        if (controlType == 1) {
            if (status == 0) {
                activity.mSpUtils.put("AirConditionerStatus", entity.getStateNum());
                activity.runOnUiThread(new AirConditionerSwitchUpdater(this));
            }
        }
    }
}
