/*
 * Replays a raw PCM file as if it were live microphone input. startRecord spawns one reader thread
 * that hands the file to the base recorder in chunks, pausing between chunks for about the time
 * the chunk would take to record, and stopRecord ends that thread. The recording flag is shared
 * between caller and reader thread; clearing it, or interrupting the thread, stops delivery.
 */
package com.baidu.duer.dcs.devicemodule.crablite;

import com.baidu.duer.dcs.api.recorder.BaseAudioRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把一个PCM文件当作麦克风：开始录音后按块（每块间隔按16k/16bit实时折算）交出数据，读完回调OnReadEndListener
 */
public class PcmFileRecord extends BaseAudioRecorder {
    private final File file;
    private final int chunkSize;
    private final OnReadEndListener onReadEndListener;
    private volatile boolean recording;
    private Thread thread;

    public interface OnReadEndListener {
        void onReadEnd();
    }

    public PcmFileRecord(String dirPath, String fileName, int chunkSize, OnReadEndListener onReadEndListener) {
        this.file = new File(dirPath, fileName);
        this.chunkSize = chunkSize;
        this.onReadEndListener = onReadEndListener;
    }

    @Override
    public synchronized void startRecord() {
        // A second start is ignored while a run is active, and also after a run finished without
        // stopRecord.
        if (recording) {
            return;
        }
        recording = true;
        thread = new Thread("PcmFileRecord") {
            @Override
            public void run() {
                // The pause per chunk assumes 32000 bytes per second (16 kHz, 16-bit, one
                // channel). A 3200-byte chunk waits 100 ms; a chunk under 32 bytes rounds down to
                // 0 and is raised to 1 ms.
                long chunkMs = Math.max(1, chunkSize * 1000L / 32000L);
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[chunkSize];
                    int len;
                    while (recording && (len = in.read(buffer)) != -1) {
                        // Copies exactly len bytes, because the last read may be short and the
                        // buffer is reused for the next read.
                        byte[] data = new byte[len];
                        System.arraycopy(buffer, 0, data, 0, len);
                        fireData(data);
                        Thread.sleep(chunkMs);
                    }
                } catch (IOException e) {
                    fireError(e.getMessage());
                } catch (InterruptedException e) {
                    return;
                }
                // The read-end callback runs only for a run not stopped. An IOException is
                // reported through fireError and still reaches this check. recording stays true
                // afterwards, so startRecord returns early until stopRecord is called.
                if (recording && onReadEndListener != null) {
                    onReadEndListener.onReadEnd();
                }
            }
        };
        thread.start();
    }

    @Override
    public synchronized void stopRecord() {
        // The flag is cleared before the interrupt, so a thread blocked in read exits at its next
        // loop check even if the interrupt does not reach it.
        recording = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    @Override
    public void release() {
        stopRecord();
    }
}
