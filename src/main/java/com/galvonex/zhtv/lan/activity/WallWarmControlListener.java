/*
 * Handles the reply to a wall-warm on/off command. Each reply is logged. Only ControlType 1 with
 * Code 0 stores the entity's isOpen() flag under "wallWarmStatus" and posts WallWarmRunnable to
 * the UI thread to repaint the open/close buttons.
 */
package com.galvonex.zhtv.lan.activity;

import android.util.Log;

import com.belvira.enzdlibrary.entity.ChannelEntity;
import com.belvira.icontrol.datainterface.ControlBackListener;

class WallWarmControlListener implements ControlBackListener {
    final HighwayControlActivity2 activity;
    final ChannelEntity entity;

    WallWarmControlListener(HighwayControlActivity2 activity, ChannelEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void ControlBack(int ControlType, int Code, int RandomNumber) {
        Log.i("HighwayControl",
                "开关壁暖ControlBack: ControlType=" + ControlType + ", Code=" + Code + ", RandomNumber=" + RandomNumber);
        if ((ControlType == 1) && (Code == 0)) {
            // Like the light listeners, this stores a boolean rather than the integer state number
            // used for curtains.
            activity.mSpUtils.put("wallWarmStatus", entity.isOpen());
            activity.runOnUiThread(new WallWarmRunnable(this));
        }
    }
}
