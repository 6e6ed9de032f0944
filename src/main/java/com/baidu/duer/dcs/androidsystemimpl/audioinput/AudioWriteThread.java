/*
 * Drains a deque of audio chunks on its own thread into an output stream, optionally encoding each
 * chunk with BVEncodeJNI first. It keeps running until told to stop and, unless the queue was
 * cleared, until the queue is empty. The stream is closed when the loop ends, whatever the cause.
 */
package com.baidu.duer.dcs.androidsystemimpl.audioinput;

import com.baidu.duer.dcs.util.BVEncodeJNI;
import com.baidu.duer.dcs.util.util.AudioCompressConfig;
import com.baidu.duer.dcs.util.util.IOUtil;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingDeque;

public class AudioWriteThread extends Thread {
    protected volatile boolean running = false;
    // pcm压缩
    private volatile boolean compressPcm = AudioCompressConfig.isBVCompressed();
    protected LinkedBlockingDeque<byte[]> audioQueue;

    private OutputStream outputStream;

    public AudioWriteThread(LinkedBlockingDeque<byte[]> audioQueue, OutputStream outputStream) {
        setName("Thread-AudioInput");
        this.audioQueue = audioQueue;
        this.outputStream = outputStream;
    }

    public void cancelWriting() {
        audioQueue.clear();
        running = false;
        interrupt();
    }

    public boolean isRunning() {
        // The queue-size term keeps the loop going after stopWriting(false) until the queued
        // chunks are written.
        return (running && !isInterrupted()) || audioQueue.size() > 0;
    }

    public void startWriting() {
        // Guards against calling start on a thread that was already started, which would throw.
        if (running) {
            return;
        }
        running = true;
        start();
    }

    @Override
    public void run() {
        super.run();
        LogUtil.dc("AudioInputThread", "run-isStart:" + running + " compressPCM: " + compressPcm);
        while (isRunning()) {
            try {
                // 队列为空会阻塞
                byte[] audioData = audioQueue.take();
                if (audioData != null) {
                    if (compressPcm) {
                        // One input chunk can encode to several arrays, each written and flushed
                        // in turn.
                        byte[][] arrays = BVEncodeJNI.encode(audioData);
                        for (byte[] temp : arrays) {
                            outputStream.write(temp);
                            outputStream.flush();
                        }
                    } else {
                        // 不压缩
                        outputStream.write(audioData);
                        outputStream.flush();
                    }
                }
            } catch (Exception e) {
                running = false;
                LogUtil.dc("AudioInputThread", "Exception recordAudioData: " + e);
                break;
            }
        }
        audioQueue.clear();
        IOUtil.closeQuietly(outputStream);
        LogUtil.dc("AudioInputThread", "onWriteFinished ");
    }

    public void stopWriting(boolean release) {
        if (release) {
            audioQueue.clear();
        }
        running = false;
        interrupt();

    }
}
