/*
 * Turns recorder PCM buffers into volume updates for the RecognitionCallback. onData keeps at most
 * one buffer pending by posting it to the main thread with a 100 ms delay, and drops buffers that
 * arrive meanwhile. The posted runnable puts the buffer on a blocking queue. A lazily started
 * DecodeTask thread takes buffers from the queue and reports their level in decibels, and
 * onDestroy stops that thread and cancels a pending post.
 */
package com.baidu.duer.services.tvservice;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.baidu.duer.dcs.api.recorder.BaseAudioRecorder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 录音数据回调监听
 */
final class RecorderListener implements BaseAudioRecorder.IRecorderListener {

    private static final int VOLUME_UPDATE_INTERVAL = 100;
    private static final int BUFFER_SIZE = 1024;

    @NonNull
    private final RecognitionCallback mCallback;

    private final BlockingQueue<byte[]> mQueue;

    private Handler mUiHandler;

    private Runnable mVolumeRunnable;

    @Nullable
    private DecodeTask mDecodeTask;

    RecorderListener(@NonNull final RecognitionCallback callback) {
        mCallback = callback;
        mQueue = new LinkedBlockingQueue<>();
    }

    @WorkerThread
    @Override
    public void onData(final byte[] data) {
        if (data == null) {
            return;
        }

        if (mDecodeTask == null) {
            mDecodeTask = new DecodeTask();
            mDecodeTask.start();
        }

        if (mUiHandler == null) {
            mUiHandler = new Handler(Looper.getMainLooper());
        }

        // A non-null runnable means a buffer is already waiting, so this one is dropped, which
        // limits updates to about one per 100 ms.
        if (mVolumeRunnable != null) {
            return;
        }

        mUiHandler.postDelayed(mVolumeRunnable = new Runnable() {
            @Override
            public void run() {
                // Cleared before queuing so the next onData after this run schedules again.
                mVolumeRunnable = null;
                mQueue.add(data);
            }
        }, VOLUME_UPDATE_INTERVAL);
    }

    void onDestroy() {
        if (mDecodeTask != null) {
            mDecodeTask.mExit = true;
            mDecodeTask.interrupt();
            mDecodeTask = null;
        }
        if (mUiHandler != null && mVolumeRunnable != null) {
            mUiHandler.removeCallbacks(mVolumeRunnable);
            mUiHandler = null;
            mVolumeRunnable = null;
        }
    }

    @Override
    public void onError(final String error) {
    }

    final class DecodeTask extends Thread {
        private boolean mExit = false;
        @Nullable
        private short[] mAudioBuffer;

        @Override
        public void run() {
            while (!mExit) {
                try {
                    final byte[] data = mQueue.take();
                    // Samples are 16-bit, two bytes each; an odd trailing byte is ignored.
                    final int readSize = data.length / 2;
                    // Grows to at least BUFFER_SIZE samples: a 640-byte buffer (320 samples)
                    // allocates 1024, and a later 4096-byte buffer (2048 samples) reallocates to
                    // 2048.
                    if (mAudioBuffer == null || mAudioBuffer.length < readSize) {
                        mAudioBuffer = new short[Math.max(readSize, BUFFER_SIZE)];
                    }
                    ShortBuffer shortBuffer = ByteBuffer.wrap(data)
                            .order(ByteOrder.LITTLE_ENDIAN)
                            .asShortBuffer();
                    shortBuffer.get(mAudioBuffer, 0, readSize);

                    double sum = 0;
                    for (int i = 0; i < readSize; ++i) {
                        sum += mAudioBuffer[i] * mAudioBuffer[i];
                    }
                    // Mean square of the samples; 10*log10 of it gives the level, so every sample
                    // at 100 gives 10000 and 40 dB.
                    double amplitude = sum / readSize;

                    double db = 10 * Math.log10(amplitude);

                    // All-zero input makes log10(0) negative infinity, which is reported as 0. An
                    // empty buffer divides 0 by 0 and yields NaN, which is not infinite and is
                    // passed on.
                    if (Double.isInfinite(db)) {
                        mCallback.rmsChanged(0);
                    } else {
                        mCallback.rmsChanged((float) db);
                    }

                } catch (Exception e) {
                    // Interruption from onDestroy, or any other failure, ends the loop.
                    break;
                }
            }
            mAudioBuffer = null;
            // Clears the outer field, so a later onData starts a fresh thread.
            mDecodeTask = null;
        }
    }
}
