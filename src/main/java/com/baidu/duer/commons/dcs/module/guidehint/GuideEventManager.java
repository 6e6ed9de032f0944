/*
 * Keeps the screen module given at construction. It records wall-clock times, in milliseconds, for
 * the start of recognition and the latest partial result.
 */
package com.baidu.duer.commons.dcs.module.guidehint;

import com.baidu.duer.commons.dcs.module.screen.ScreenDeviceModule;

public class GuideEventManager {

    private ScreenDeviceModule mScreenDeviceModule;

    private long mPartialResultTime;
    private long mStartRecognitionTime;
    private boolean mResultFlag;
    private int mNoResultCount;

    public GuideEventManager(ScreenDeviceModule screenDeviceModule) {
        mScreenDeviceModule = screenDeviceModule;
    }

    public void setPartialResultTime() {
        // Each call overwrites the previous value, so only the most recent partial-result time is
        // kept.
        mPartialResultTime = System.currentTimeMillis();

    }

    public void setStartRecognitionTime() {
        mStartRecognitionTime = System.currentTimeMillis();
    }


}
