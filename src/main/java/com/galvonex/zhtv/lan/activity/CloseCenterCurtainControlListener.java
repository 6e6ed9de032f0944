/*
 * Handles the reply to a close-center-curtain command. Every reply is logged, and other types or
 * codes change nothing. Only ControlType 1 with Code 0 saves the channel's state number under
 * "centerCurtainStatus" and queues CloseCenterCurtainRunnable to recolour the center curtain
 * buttons.
 */
package com.galvonex.zhtv.lan.activity;

import android.util.Log;

import com.belvira.enzdlibrary.entity.ChannelEntity;
import com.belvira.icontrol.datainterface.ControlBackListener;

class CloseCenterCurtainControlListener implements ControlBackListener {
    final HighwayControlActivity2 activity;
    final ChannelEntity entity;

    CloseCenterCurtainControlListener(HighwayControlActivity2 activity, ChannelEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void ControlBack(int ControlType, int Code, int RandomNumber) {
        Log.i("HighwayControl",
                "关闭中窗帘ControlBack: ControlType=" + ControlType + ", Code=" + Code + ", RandomNumber=" + RandomNumber);
        if ((ControlType == 1) && (Code == 0)) {
            // OpenCenterCurtainControlListener writes this same key, so the stored value reflects
            // whichever center curtain command succeeded last.
            activity.mSpUtils.put("centerCurtainStatus", entity.getStateNum());
            activity.runOnUiThread(new CloseCenterCurtainRunnable(this));
        }
    }
}
