/*
 * Base class for an audio source that tracks a recording status and reports changes to one status
 * listener. Subclasses implement start, stop and cancel and call fireAudioInputStatusListener as
 * the state moves. isRecording and isFinish are derived from the stored status. The audio itself
 * is handed to an IAudioInputHandler set by the owner, which receives the stream and the format
 * settings.
 */
package com.baidu.duer.dcs.api;

import com.baidu.duer.dcs.api.wakeup.WakeUpWord;
import com.baidu.duer.dcs.util.AsrType;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.proguard.KeepClassAll;

import java.io.InputStream;
import java.util.HashMap;

@KeepClassAll
public abstract class BaseAudioInput {
    protected IAudioInputHandler audioInputHandler;
    /**
     * Starts as FINISH, so a fresh input reports isRecording false and isFinish true before any
     * start call.
     */
    protected volatile AudioInputStatus audioInputStatus = AudioInputStatus.FINISH;
    private AudioInputStatusListener audioInputStatusListener;

    public abstract void start(
            WakeUpWord wakeUpWord, AsrType asrType, String dialogId, HashMap<String, Object> audioFormatMap);

    public abstract void stop(IResultListener result, boolean immediate);

    public abstract void cancel(int directiveType, boolean abandon, IResultListener result, boolean mandatory);


    public boolean isRecording() {
        return audioInputStatus == AudioInputStatus.START;
    }

    public void setAudioInputHandler(IAudioInputHandler audioInputHandler) {
        this.audioInputHandler = audioInputHandler;
    }

    public void setAudioInputStatusListener(AudioInputStatusListener audioInputStatusListener) {
        this.audioInputStatusListener = audioInputStatusListener;
    }

    /**
     * The status is stored before the listener is called. A listener that queries isRecording or
     * isFinish during the callback therefore sees the new value. The call runs on the caller's
     * thread.
     */
    public void fireAudioInputStatusListener(AudioInputStatus audioInputStatus) {
        this.audioInputStatus = audioInputStatus;
        if (audioInputStatusListener != null) {
            audioInputStatusListener.onAudioInputStatus(audioInputStatus);
        }
    }

    public void fireOnDcsError(DcsErrorCode dcsErrorCode) {
        if (audioInputStatusListener != null) {
            audioInputStatusListener.onDcsError(dcsErrorCode);
        }
    }

    /**
     * STOP counts as neither finished nor recording. For example, after
     * fireAudioInputStatusListener(STOP), both isRecording and isFinish return false until FINISH,
     * CANCEL or FAILED arrives.
     */
    public boolean isFinish() {
        return audioInputStatus == AudioInputStatus.CANCEL
                || audioInputStatus == AudioInputStatus.FAILED
                || audioInputStatus == AudioInputStatus.FINISH;
    }

    @KeepClassAll
    public interface IAudioInputHandler {
        /**
         * Receives the stream to consume, along with the recognition type, the format map and the
         * dialog id passed through from start.
         */
        void start(
                AsrType asrType, InputStream inputStream, HashMap<String, Object> audioFormatMap, String dialogId);

        void stop(IResultListener result);

        void cancel(int directiveType, boolean abandon, IResultListener result, boolean mandatory);
    }

    @KeepClassAll
    public interface IResultListener {
        void onFinished();
    }

    @KeepClassAll
    public enum AudioInputStatus {
        START, STOP, FINISH, CANCEL, FAILED
    }


    @KeepClassAll
    public interface AudioInputStatusListener {
        void onAudioInputStatus(AudioInputStatus audioInputStatus);

        void onDcsError(DcsErrorCode dcsErrorCode);
    }
}
