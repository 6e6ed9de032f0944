/*
 * Routes factory events to a subclass: an ADC adjust status event reads one int from the Parcel
 * and passes it to onAutoCalibrationAdjustStatus, while any other code only logs an error.
 */
package com.selnelor.android.tvapi.listener;

import android.os.Parcel;

import com.selnelor.android.tvapi.util.HiMwLogTool;

abstract public class OnFactoryListener implements ITVListener {
    private static final String TAG = "HiMW_OnFactoryListener";

    public void notifyMessage(int msg, int ext1, int ext2, Parcel obj) {
        switch (msg) {
            case TVMessage.HI_TV_EVT_ADC_ADJ_STATUS:
                onAutoCalibrationAdjustStatus(obj.readInt());
                break;
            default:
                HiMwLogTool.e(TAG, "register post event callback error");
                break;
        }
    }

    public abstract void onAutoCalibrationAdjustStatus(int status);
}
