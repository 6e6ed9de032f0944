/*
 * Recorder whose start, stop and release do nothing, so listeners get no data and no errors.
 */
package com.baidu.duer.dcs.api.recorder;

/**
 * 没有麦克风时使用：不产生任何音频
 */
public class NullAudioRecordImpl extends BaseAudioRecorder {
    @Override
    public void startRecord() {
    }

    @Override
    public void stopRecord() {
    }

    @Override
    public void release() {
    }
}
