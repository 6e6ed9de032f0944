/*
 * Handles the control library's reply to a light on/off command. When controlType is 1 and status
 * is 0, it saves the entity's open flag under "lightStatus" and posts UpdateLightButtonsRunnable
 * to the UI thread; other replies are only logged.
 */
package com.galvonex.zhtv.lan.activity;

import android.util.Log;

import com.belvira.enzdlibrary.entity.ChannelEntity;
import com.belvira.icontrol.datainterface.ControlBackListener;

/**
 * 灯光开关控制状态监听
 */
class LightSwitchListener implements ControlBackListener {
    private static final String TAG = "HighwayControl";

    final HighwayControlActivity activity;
    final ChannelEntity entity;

    LightSwitchListener(HighwayControlActivity activity, ChannelEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void ControlBack(int controlType, int status, int randomNumber) {
        Log.i(TAG, "开关灯ControlBack: ControlType=" + controlType
                + ", Code=" + status + ", RandomNumber=" + randomNumber);
        if (controlType == 1) {
            if (status == 0) {
                // Unlike the curtain and air-conditioner listeners, this stores a boolean rather
                // than a state number.
                activity.mSpUtils.put("lightStatus", entity.isOpen());
                activity.runOnUiThread(new UpdateLightButtonsRunnable(this));
            }
        }
    }
}
