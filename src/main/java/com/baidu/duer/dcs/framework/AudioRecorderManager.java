/*
 * Gates one BaseAudioRecorder between wake-up listening and per-request recording. Once
 * setWakeUpRecord(true) has started the recorder for wake-up, startRecord and stopRecord leave it
 * running; with wake-up disabled they drive it directly. The recordStarted flag lets
 * setWakeUpRecord act once, until release clears it.
 */
package com.baidu.duer.dcs.framework;

import com.baidu.duer.dcs.api.recorder.BaseAudioRecorder;
import com.baidu.duer.dcs.util.util.LogUtil;

public class AudioRecorderManager {
    /**
     * Public and replaceable through setAudioInput's sibling setAudioRecorder; every call below
     * checks it for null first, so a null recorder turns them into logging only.
     */
    public BaseAudioRecorder audioRecorder;
    private boolean enableWakeUp;
    private boolean recordStarted;

    public AudioRecorderManager(BaseAudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    public void setAudioRecorder(BaseAudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    public void setWakeUpRecord(boolean shouldStartRecord) {
        // Only the first call after construction or release takes effect; a later call with a
        // different flag returns early and leaves enableWakeUp as it was.
        if (recordStarted) {
            LogUtil.dc("switch-withEnableWakeUpStartRecord-return");
            return;
        }
        this.enableWakeUp = shouldStartRecord;
        if (shouldStartRecord) {
            if (audioRecorder != null) {
                audioRecorder.startRecord();
            }
        }
        recordStarted = true;
    }

    public void stopRecord() {
        LogUtil.dc("switch-stopRecord-enableWakeUp:" + enableWakeUp);
        // With wake-up enabled the recorder must keep feeding wake-up detection, so a request
        // ending does not stop it.
        if (!enableWakeUp) {
            if (audioRecorder != null) {
                audioRecorder.stopRecord();
            }
        }
    }

    public void setEnableWakeUp(boolean enableWakeUp) {
        this.enableWakeUp = enableWakeUp;
    }

    public void release() {
        LogUtil.dc("switch-stopRecord-enableWakeUp:" + enableWakeUp);
        if (audioRecorder != null) {
            audioRecorder.release();
        }
        recordStarted = false;
    }

    public void startRecord() {
        LogUtil.dc("switch-startRecord-enableWakeUp:" + enableWakeUp);
        if (!enableWakeUp) {
            if (audioRecorder != null) {
                audioRecorder.startRecord();
            }
        }
    }
}
