/*
 * Records 16 kHz, 16-bit mono PCM from Android AudioRecord on its own thread and passes each chunk
 * to listeners via fireData. startRecord creates and starts the recorder, then starts the reader.
 * stopRecord clears the flag, waits briefly for the reader, then stops and releases the recorder.
 * Both are synchronized so a start and a stop cannot overlap; the volatile flag is the only signal
 * the reader loop checks.
 */
package com.baidu.duer.dcs.api.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 用AudioRecord录音（16k、16bit、单声道），在录音线程上把数据交给监听者
 */
public class AudioRecordImpl extends BaseAudioRecorder {
    /**
     * 16 kHz; with 2 bytes per mono sample this is 32000 bytes per second.
     */
    private static final int SAMPLE_RATE = 16000;
    private final int audioSource;
    /**
     * volatile so the reader thread sees stopRecord clear the flag.
     */
    private volatile boolean recording;
    private Thread thread;
    private AudioRecord audioRecord;

    /**
     * Defaults to the microphone source.
     */
    public AudioRecordImpl() {
        this(MediaRecorder.AudioSource.MIC);
    }

    public AudioRecordImpl(int audioSource) {
        this.audioSource = audioSource;
    }

    @Override
    public synchronized void startRecord() {
        // A second start while recording is ignored instead of opening a second recorder.
        if (recording) {
            return;
        }
        // At least 1280 bytes, which is 640 samples, or 40 ms at 16 kHz. The platform minimum is
        // used when it is larger.
        final int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 1280);
        try {
            audioRecord = new AudioRecord(audioSource, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            fireError("start record failed: " + e.getMessage());
            return;
        }
        recording = true;
        // A local copy, so the reader keeps its own recorder even after stopRecord nulls the
        // field.
        final AudioRecord record = audioRecord;
        thread = new Thread("AudioRecordImpl") {
            @Override
            public void run() {
                // Reads in 1280-byte, 40 ms chunks, one buffer reused across reads.
                byte[] buffer = new byte[1280];
                while (recording) {
                    int len = record.read(buffer, 0, buffer.length);
                    if (len > 0) {
                        // Copies only the bytes read, so each listener gets an array that the next
                        // read does not overwrite.
                        byte[] data = new byte[len];
                        System.arraycopy(buffer, 0, data, 0, len);
                        fireData(data);
                    } else if (len < 0) {
                        fireError("read error " + len);
                        break;
                    }
                }
            }
        };
        thread.start();
    }

    @Override
    public synchronized void stopRecord() {
        recording = false;
        if (thread != null) {
            try {
                // Waits at most 500 ms for the reader to see the cleared flag before the recorder
                // is stopped.
                thread.join(500);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers further up can still see the interrupt.
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        if (audioRecord != null) {
            try {
                // stop throws IllegalStateException on a recorder that was built but never
                // started, for example when startRecording failed.
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
                // 未开始录音
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    @Override
    public void release() {
        // Same as stopRecord; a later startRecord builds a new AudioRecord, so the instance can be
        // used again.
        stopRecord();
    }
}
