/*
 * Handles the control library's reply to an open-left-curtain command. When controlType is 1 and
 * status is 0, it saves the entity's state number under "leftCurtainStatus" and posts
 * OpenLeftCurtainUpdater to the UI thread; other replies are only logged.
 */
package com.galvonex.zhtv.lan.activity;

import android.util.Log;

import com.belvira.enzdlibrary.entity.ChannelEntity;
import com.belvira.icontrol.datainterface.ControlBackListener;

/**
 * 打开左窗帘控制监听
 */
class OpenLeftCurtainListener implements ControlBackListener {
    private static final String TAG = "HighwayControl";

    final HighwayControlActivity activity;
    final ChannelEntity entity;

    OpenLeftCurtainListener(HighwayControlActivity activity, ChannelEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void ControlBack(int controlType, int status, int randomNumber) {
        Log.i(TAG, "打开左窗帘ControlBack: ControlType=" + controlType
                + ", Code=" + status + ", RandomNumber=" + randomNumber);
        if (controlType == 1) {
            if (status == 0) {
                // CloseLeftCurtainListener writes this same key, so the last successful reply
                // decides the stored value.
                activity.mSpUtils.put("leftCurtainStatus", entity.getStateNum());
                activity.runOnUiThread(new OpenLeftCurtainUpdater(this));
            }
        }
    }
}
