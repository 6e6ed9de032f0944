/*
 * Base for recorders. Subclasses implement start, stop and release and push audio and errors
 * through fireData and fireError. These deliver to each registered listener, in order, on the
 * calling thread.
 */
package com.baidu.duer.dcs.api.recorder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 录音机：开始/停止录音，把录到的PCM数据（16k、16bit、单声道）交给监听者
 */
public abstract class BaseAudioRecorder {
    /**
     * Copy-on-write so the fire loops on the recording thread can run while listeners are added or
     * removed on another thread.
     */
    private final List<IRecorderListener> recorderListeners = new CopyOnWriteArrayList<>();

    public abstract void startRecord();

    public abstract void stopRecord();

    public abstract void release();

    public interface IRecorderListener {
        void onData(byte[] data);

        void onError(String errorMessage);
    }

    public static class SimpleRecorderListener implements IRecorderListener {
        @Override
        public void onData(byte[] data) {
        }

        @Override
        public void onError(String errorMessage) {
        }
    }

    public void addRecorderListener(IRecorderListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !recorderListeners.contains(listener)) {
            recorderListeners.add(listener);
        }
    }

    public void removeRecorderListener(IRecorderListener listener) {
        recorderListeners.remove(listener);
    }

    /**
     * Every listener receives the same array instance, so one listener that changes it changes
     * what later listeners see.
     */
    protected void fireData(byte[] data) {
        for (IRecorderListener listener : recorderListeners) {
            listener.onData(data);
        }
    }

    protected void fireError(String errorMessage) {
        for (IRecorderListener listener : recorderListeners) {
            listener.onError(errorMessage);
        }
    }
}
