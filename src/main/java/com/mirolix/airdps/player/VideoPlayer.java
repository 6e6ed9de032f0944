/*
 * Decodes queued H.264 NAL units onto a Surface. initDecoder starts an AVC MediaCodec, and only if
 * that works does it start a decode thread. The thread feeds packets into the codec and renders
 * ready output. releaseDecoder stops the thread before it stops and releases the codec. The
 * volatile running flag is the switch shared by the caller's thread and the decode thread.
 */
package com.mirolix.airdps.player;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import com.mirolix.airdps.model.NALPacket;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * AirPlay 镜像视频：H.264 NAL 送入 MediaCodec 解码并渲染到 Surface
 */
public class VideoPlayer {
    private static final String TAG = "VideoPlayer";
    private final Surface surface;
    private final LinkedBlockingQueue<NALPacket> packets = new LinkedBlockingQueue<>();
    private MediaCodec decoder;
    private Thread decodeThread;
    private volatile boolean running;

    public VideoPlayer(Surface surface) {
        this.surface = surface;
    }

    public void initDecoder(int width, int height) {
        try {
            // Each size is at least 1, so an unknown 0x0 size still builds a format of 1x1.
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC,
                    Math.max(width, 1), Math.max(height, 1));
            decoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            decoder.configure(format, surface, null, 0);
            decoder.start();
        } catch (Exception e) {
            Log.e(TAG, "initDecoder failed: " + e);
            // After a failure no thread starts and running is not set, so addPacket drops every
            // packet.
            decoder = null;
            return;
        }
        running = true;
        decodeThread = new Thread(this::decodeLoop, TAG);
        decodeThread.start();
    }

    public void addPacket(NALPacket packet) {
        if (running) packets.offer(packet);
    }

    public void releaseDecoder() {
        // Clearing running first lets the loop end by itself, and the interrupt wakes a waiting
        // poll. The join then waits up to 1 s before the codec is stopped.
        running = false;
        if (decodeThread != null) {
            decodeThread.interrupt();
            try {
                decodeThread.join(1000);
            } catch (InterruptedException ignored) {
            }
            decodeThread = null;
        }
        if (decoder != null) {
            try {
                // Errors from stop are ignored so that release still runs.
                decoder.stop();
            } catch (Exception ignored) {
            }
            decoder.release();
            decoder = null;
        }
        packets.clear();
    }

    private void decodeLoop() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        try {
            while (running) {
                NALPacket packet = packets.poll(50, TimeUnit.MILLISECONDS);
                if (packet != null) {
                    // Waits up to 10 ms for an input buffer; if none is free, this packet is
                    // dropped.
                    int index = decoder.dequeueInputBuffer(10000);
                    if (index >= 0) {
                        ByteBuffer buffer = decoder.getInputBuffer(index);
                        buffer.clear();
                        buffer.put(packet.nalData);
                        decoder.queueInputBuffer(index, 0, packet.nalData.length, packet.pts, 0);
                    }
                }
                // Does not wait. At most one output buffer is rendered per pass, and negative
                // status codes are ignored.
                int out = decoder.dequeueOutputBuffer(info, 0);
                if (out >= 0) {
                    decoder.releaseOutputBuffer(out, true);
                }
            }
        } catch (InterruptedException e) {
            Log.d(TAG, "decode stopped");
        } catch (Exception e) {
            Log.e(TAG, "decode error: " + e);
            // Any codec error ends decoding: running is cleared, so addPacket stops queueing.
            running = false;
            packets.clear();
        }
    }
}
