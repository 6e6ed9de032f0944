/*
 * Plays queued PCM audio on its own thread. Producers call addPacket, run drains the queue into a
 * streaming AudioTrack, and stopPlay ends the loop so the track is freed.
 */
package com.mirolix.airdps.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.mirolix.airdps.model.PCMPacket;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * AirPlay 音频播放：44.1kHz 立体声 16 位 PCM，按到达顺序写入 AudioTrack
 */
public class AudioPlayer extends Thread {
    private static final String TAG = "AudioPlayer";
    private final LinkedBlockingQueue<PCMPacket> packets = new LinkedBlockingQueue<>();
    /**
     * Set by stopPlay and checked by run between polls.
     */
    private volatile boolean isStopThread = false;

    public void addPacket(PCMPacket packet) {
        packets.offer(packet);
    }

    public void stopPlay() {
        isStopThread = true;
        interrupt();
    }

    @Override
    public void run() {
        int bufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative code when it fails, so the buffer size never goes
        // below 4096 bytes.
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 4096), AudioTrack.MODE_STREAM);
        try {
            track.play();
            while (!isStopThread) {
                // The 100 ms timeout limits how long a stop request waits while no audio arrives.
                PCMPacket packet = packets.poll(100, TimeUnit.MILLISECONDS);
                if (packet != null) {
                    // len is a count of shorts taken from the start of data.
                    track.write(packet.data, 0, packet.len);
                }
            }
        } catch (InterruptedException e) {
            Log.d(TAG, "stopped");
        } finally {
            // However the loop ends, the track is released and any unplayed packets are dropped.
            track.release();
            packets.clear();
        }
    }
}
