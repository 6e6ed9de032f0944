/*
 * Feeds recorder audio to a speech-input handler through a pipe. Recorder chunks land in a bounded
 * queue, an AudioWriteThread drains that queue into the output side of a SafeBuffer, and
 * audioInputHandler reads the input side. start opens a session: it creates the queue and buffer,
 * puts any wake-up word audio first, registers the recorder listener and starts the writer thread.
 * stop and cancel detach the listener, end the writer and close the buffer streams. Result
 * listeners run on the main thread through a shared main-looper handler.
 */
package com.baidu.duer.dcs.androidsystemimpl.audioinput;

import android.os.Handler;
import android.os.Looper;

import com.baidu.duer.dcs.api.BaseAudioInput;
import com.baidu.duer.dcs.api.recorder.BaseAudioRecorder;
import com.baidu.duer.dcs.api.wakeup.WakeUpWord;
import com.baidu.duer.dcs.util.AsrType;
import com.baidu.duer.dcs.util.proguard.KeepClassAll;
import com.baidu.duer.dcs.util.statistic.DCSStatisticsImpl;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.SafeBuffer;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingDeque;

@KeepClassAll
public class AudioInputImpl extends BaseAudioInput {
    private static final String TAG = "AudioInputImpl";
    /**
     * Maximum number of recorder chunks held at once; it bounds the deque and is also the level at
     * which onData forces a stop.
     */
    private static final int CAPACITY = 300;
    private BaseAudioRecorder audioRecorder;
    private SafeBuffer audioBuffer;
    /**
     * Replaced with a fresh deque on every start, so a new session's chunks never mix with a
     * writer thread that still holds the old deque.
     */
    private LinkedBlockingDeque<byte[]> audioDataQueue;
    private AudioWriteThread audioInputThread;
    private AsrType asrType;
    /**
     * Main-looper handler that moves forced stops and result callbacks onto the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private BaseAudioRecorder.IRecorderListener recorderListener = new BaseAudioRecorder.SimpleRecorderListener() {
        @Override
        public void onData(final byte[] data) {
            try {
                // The size check keeps add from throwing on the bounded deque. At 300 queued
                // chunks the new chunk is dropped and stop(null, true) is posted to the main
                // thread, which clears the queue; each chunk that arrives while the queue is full
                // posts another stop until the listener is removed.
                if (audioDataQueue.size() < CAPACITY) {
                    audioDataQueue.add(data);
                } else {
                    LogUtil.wc(TAG, "asr audioDataQueue size > " + CAPACITY);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            stop(null, true);
                        }
                    });
                }
            } catch (Exception e) {
                LogUtil.dcf(TAG, "write Exception", e);
            }
        }
    };

    public AudioInputImpl(BaseAudioRecorder audioRecorder) {
        super();
        this.audioRecorder = audioRecorder;
        this.audioDataQueue = new LinkedBlockingDeque<>(CAPACITY);
    }

    private void closeAudioBufferInputStream(SafeBuffer audioBuffer) {
        if (audioBuffer != null) {
            audioBuffer.closeInputStream();
        }
    }

    private void closeAudioBufferOutputStream(SafeBuffer audioBuffer) {
        if (audioBuffer != null) {
            audioBuffer.closeOutputStream();
        }
    }

    /**
     * The runnable closes the buffer that was current when it was posted, not whichever buffer
     * is current when it runs.
     */
    private void fireResultListenerOnMainThread(final IResultListener listener) {
        if (listener != null) {
            // Captured now because a later start replaces audioBuffer before the runnable runs;
            // closing the field at that point would close the new session's stream.
            final SafeBuffer postedBuffer = audioBuffer;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    closeAudioBufferInputStream(postedBuffer);
                    listener.onFinished();
                }
            });
        } else {
            // With no listener, the input stream is closed immediately on the calling thread.
            closeAudioBufferInputStream(audioBuffer);
        }
    }

    /**
     * Each call overwrites the audioBuffer field, so an earlier session's buffer stays reachable
     * only through references captured before the call.
     */
    private SafeBuffer getAudioBuffer() {
        audioBuffer = new SafeBuffer();
        return audioBuffer;
    }

    @Override
    public void cancel(int openMicSpeechEndTimeoutMs, boolean sendCancelEvent, final IResultListener listener,
                       boolean isTouchViewCancel) {
        LogUtil.dc(TAG, "cancel, audioInputStatus: " + audioInputStatus);
        // Detaching the listener first stops new chunks from reaching the queue while the session
        // is torn down.
        audioRecorder.removeRecorderListener(recorderListener);
        closeAudioBufferOutputStream(audioBuffer);
        closeAudioBufferInputStream(audioBuffer);

        // Only a started or stopping session has a writer thread and handler work to cancel. In
        // that case the listener fires after the handler reports that the cancel has finished;
        // otherwise it fires right away.
        if (audioInputStatus == AudioInputStatus.START || audioInputStatus == AudioInputStatus.STOP) {
            if (this.audioInputThread != null) {
                audioInputThread.cancelWriting();
                this.audioInputThread = null;
            }
            audioInputHandler.cancel(openMicSpeechEndTimeoutMs, sendCancelEvent, new IResultListener() {
                @Override
                public void onFinished() {
                    fireResultListenerOnMainThread(listener);
                    LogUtil.dc(TAG, "onCancel=onFinished: " + audioInputStatus);
                }
            }, isTouchViewCancel);
        } else {
            fireResultListenerOnMainThread(listener);
        }
    }

    @Override
    public void start(WakeUpWord wakeUpWord, AsrType asrType, String speechInitParams, HashMap<String
            , Object> userRequestInfoMap) {
        LogUtil.dc(TAG, "start: " + audioInputStatus);
        // A start while already recording does not restart. It tears down the buffer and the
        // writer and returns, and the recorder listener stays registered.
        if (isRecording()) {
            LogUtil.wcf(TAG, "already start!");
            closeAudioBufferOutputStream(audioBuffer);
            closeAudioBufferInputStream(audioBuffer);
            if (audioInputThread != null) {
                audioInputThread.cancelWriting();
                audioInputThread = null;
            }
            return;
        }
        LogUtil.dc(TAG, "start,asrType:" + asrType.toString());
        audioDataQueue = new LinkedBlockingDeque<>(CAPACITY);
        audioDataQueue.clear();
        this.asrType = asrType;
        //if唤醒词，就需要把唤醒词音频写入
        if (wakeUpWord != null && wakeUpWord.wakeUpWordAudioData != null) {
            LogUtil.dc(TAG, "add wakeUpWordAudioData len=" + wakeUpWord.wakeUpWordAudioData.length);
            // Wake-up word audio goes to the head of the new queue, so the handler reads it before
            // any live recorder chunk.
            audioDataQueue.addFirst(wakeUpWord.wakeUpWordAudioData);
        } else {
            LogUtil.dc(TAG, "no wakeUpWordAudioData !");
        }
        // Removing before adding keeps the listener from being registered twice if an earlier
        // session left it attached.
        audioRecorder.removeRecorderListener(recorderListener);
        final SafeBuffer audioBuffer = getAudioBuffer();
        audioRecorder.addRecorderListener(recorderListener);
        fireAudioInputStatusListener(AudioInputStatus.START);

        long start = System.currentTimeMillis();
        // The handler gets the reading end before the writer thread starts filling the writing
        // end.
        audioInputHandler.start(asrType, audioBuffer.inputStream(), userRequestInfoMap, speechInitParams);
        LogUtil.dc(TAG, "invoke start:" + (System.currentTimeMillis() - start));
        audioInputThread = new AudioWriteThread(audioDataQueue, audioBuffer.outputStream());
        audioInputThread.startWriting();
    }

    @Override
    public void stop(final IResultListener listener, boolean forceCut) {
        LogUtil.ic(TAG, "stop :" + audioInputStatus);
        // Without an active recording, stop only cleans up: queued chunks are discarded and the
        // output stream is closed.
        if (!isRecording()) {
            audioRecorder.removeRecorderListener(recorderListener);
            audioDataQueue.clear();
            closeAudioBufferOutputStream(audioBuffer);
            fireResultListenerOnMainThread(listener);
            LogUtil.ic(TAG, "stop return audioInputStatus:" + audioInputStatus.name());
            return;
        }

        LogUtil.dc(TAG, "stop!");
        fireAudioInputStatusListener(AudioInputStatus.STOP);
        audioRecorder.removeRecorderListener(recorderListener);

        // For AUTO the listener waits for the handler's own stop. For TOUCH it waits until the
        // buffer reports onReadFinished, so audio that is already queued can still be read first.
        if (asrType == AsrType.AUTO) {
            if (audioInputHandler != null) {
                audioInputHandler.stop(new IResultListener() {
                    @Override
                    public void onFinished() {
                        fireResultListenerOnMainThread(listener);
                    }
                });
            } else {
                fireResultListenerOnMainThread(listener);
            }
        } else if (asrType == AsrType.TOUCH) {
            if (audioBuffer != null) {
                audioBuffer.setBufferListener(new SafeBuffer.IBufferListener() {
                    @Override
                    public void onReadFinished() {
                        DCSStatisticsImpl.getInstance().setVoiceObjectRequestEndT(System.currentTimeMillis());
                        fireResultListenerOnMainThread(listener);
                    }
                });
            }
        }

        if (audioInputThread != null) {
            // forceCut true drops unsent chunks; false lets the writer finish writing what is
            // already queued before it exits.
            audioInputThread.stopWriting(forceCut);
            audioInputThread = null;
        }

        DCSStatisticsImpl.getInstance().setVoiceObjectButtonReleaseT(System.currentTimeMillis());
    }
}
