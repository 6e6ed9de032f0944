/*
 * Plays raw 16-bit PCM from MediaResource.stream through one streaming AudioTrack, and each play
 * call copies the stream on a new background thread. The track is built lazily and reused, and
 * every play first pauses and flushes it. currentState is read by both the caller's thread and the
 * play thread, and it gates the copy loop: stop and release end the loop by leaving PLAYING and
 * PAUSED. A newer play call ends the old thread, because playThread no longer points to it.
 */
package com.baidu.duer.dcs.androidsystemimpl.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 用AudioTrack播放PCM（16bit）流：MediaResource的流在播放线程上读完写入AudioTrack
 */
public class AudioStreamPlayer implements IMediaPlayer {
    protected final Context context = SystemServiceManager.getAppContext();
    protected final int sampleRate;
    protected final int channels;
    /**
     * Used as the track buffer in bytes and as the size of each read from the stream.
     */
    protected final int bufferSize;
    protected volatile AudioTrack audioTrack;
    /**
     * Volatile because the play thread polls it to decide whether to keep copying, wait while
     * paused, or report completion.
     */
    protected volatile PlayState currentState = PlayState.IDLE;
    /**
     * The level the caller asked for. The track gets 0 while muted, so unmuting restores this
     * value.
     */
    protected float volume = 1.0f;
    private boolean mute;
    private int streamType = AudioManager.STREAM_MUSIC;
    private int usage = AudioAttributes.USAGE_MEDIA;
    /**
     * Bytes written to the track since the last reset; getCurrentPosition turns this count into
     * time.
     */
    private long writtenBytes;
    /**
     * Marks the current play thread. An older thread that sees a different value stops writing and
     * skips completion.
     */
    private volatile Thread playThread;
    private final List<IMediaPlayerListener> listeners = new CopyOnWriteArrayList<>();

    public AudioStreamPlayer(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        int min = AudioTrack.getMinBufferSize(sampleRate, channelConfig(), AudioFormat.ENCODING_PCM_16BIT);
        // If getMinBufferSize returns a negative error code, or a minimum below 2048, the buffer
        // is 2048 bytes.
        this.bufferSize = Math.max(min, 2048);
    }

    public AudioStreamPlayer() {
        this(16000, 1);
    }

    private int channelConfig() {
        // Any channel count other than 2 plays as mono.
        return channels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
    }

    /**
     * Stream type and usage are read only when the track is built, so a change after the first
     * play takes effect only once release has dropped the track.
     */
    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setUsage(int usage) {
        this.usage = usage;
    }

    protected void prepareAudioTrack() {
        if (audioTrack != null) {
            return;
        }
        audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(usage)
                        .setLegacyStreamType(streamType).build())
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(sampleRate)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(channelConfig()).build())
                .setBufferSizeInBytes(bufferSize)
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
    }

    /**
     * Flush discards queued data only on a paused or stopped track, hence the pause first; this
     * keeps the previous stream's tail out of the next one.
     */
    protected void resetPlayback() {
        if (audioTrack != null) {
            try {
                audioTrack.pause();
                audioTrack.flush();
            } catch (IllegalStateException ignored) {
                // 未初始化的track
            }
        }
        writtenBytes = 0;
        currentState = PlayState.IDLE;
    }

    protected void notifyPlaying() {
        for (IMediaPlayerListener l : listeners) {
            l.onPlaying();
        }
    }

    protected void notifyCompletion() {
        for (IMediaPlayerListener l : listeners) {
            l.onCompletion();
        }
    }

    protected void notifyError(String error) {
        for (IMediaPlayerListener l : listeners) {
            l.onError(error, ErrorType.MEDIA_ERROR_INTERNAL_DEVICE_ERROR);
        }
    }

    @Override
    public void play(final MediaResource mediaResource) {
        // Order matters: the old track is flushed before the new stream starts, and the track must
        // exist before play and setVolume touch it.
        resetPlayback();
        prepareAudioTrack();
        final InputStream stream = mediaResource.stream;
        // A missing stream reports an error but leaves the state IDLE, not ERROR.
        if (stream == null) {
            notifyError("no stream to play");
            return;
        }
        currentState = PlayState.PLAYING;
        audioTrack.play();
        // Reapplies the stored volume and mute flag to the track, which may have just been built.
        setVolume(volume);
        notifyPlaying();
        // Because playThread is assigned before start, the new thread sees itself as current and
        // any previous thread sees that it is not.
        playThread = new Thread("AudioStreamPlayer") {
            @Override
            public void run() {
                byte[] buf = new byte[bufferSize];
                try {
                    int len;
                    // Pause keeps this thread: write blocks once the paused track is full, and the
                    // end of the stream waits for resume. A later play replaces it, and it stops.
                    while ((currentState == PlayState.PLAYING || currentState == PlayState.PAUSED)
                            && (len = stream.read(buf)) != -1 && playThread == this) {
                        // This write blocks until the track has room, which paces the loop to
                        // playback speed.
                        audioTrack.write(buf, 0, len);
                        writtenBytes += len;
                    }
                    // Polls every 20 ms. Stop or release leaves PAUSED and ends the wait, and
                    // completion is then skipped because the state is no longer PLAYING.
                    while (currentState == PlayState.PAUSED) {
                        Thread.sleep(20);
                    }
                } catch (Exception e) {
                    // Any read or write failure, an interrupt during the sleep included, sets
                    // ERROR. The message may be the text "null".
                    currentState = PlayState.ERROR;
                    notifyError(String.valueOf(e.getMessage()));
                    return;
                }
                // Completion is reported only if nothing stopped, released or replaced playback
                // while this thread ran.
                if (currentState == PlayState.PLAYING && playThread == this) {
                    currentState = PlayState.COMPLETED;
                    notifyCompletion();
                }
            }
        };
        playThread.start();
    }

    @Override
    public void stop() {
        // Only an active session stops; when idle, completed or already stopped, no onStopped is
        // sent.
        if (currentState == PlayState.PLAYING || currentState == PlayState.PAUSED) {
            // STOPPED is set before the reset so the play thread leaves its loop, and again
            // afterwards because resetPlayback writes IDLE.
            currentState = PlayState.STOPPED;
            resetPlayback();
            currentState = PlayState.STOPPED;
            for (IMediaPlayerListener l : listeners) {
                l.onStopped();
            }
        }
    }

    @Override
    public void pause() {
        if (currentState == PlayState.PLAYING && audioTrack != null) {
            audioTrack.pause();
            currentState = PlayState.PAUSED;
            for (IMediaPlayerListener l : listeners) {
                l.onPaused();
            }
        }
    }

    @Override
    public void resume() {
        if (currentState == PlayState.PAUSED && audioTrack != null) {
            audioTrack.play();
            currentState = PlayState.PLAYING;
            notifyPlaying();
        }
    }

    @Override
    public void seekTo(int offsetInMilliseconds) {
    }

    @Override
    public long getCurrentPosition() {
        // Position comes from bytes written, e.g. 64000 bytes at 16 kHz mono is 64000 × 1000 /
        // 32000 = 2000 ms. It counts what was handed to the track, so it can run ahead of what has
        // been heard.
        return writtenBytes * 1000L / Math.max(1, sampleRate * 2L * channels);
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public float getBufferPercentage() {
        return 100;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
        setVolume(volume);
    }

    @Override
    public boolean getMute() {
        return mute;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        if (audioTrack != null) {
            // Muting sends 0 to the track but keeps the stored volume, so getVolume is unchanged.
            audioTrack.setVolume(mute ? 0f : volume);
        }
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public PlayState getPlayState() {
        return currentState;
    }

    @Override
    public void reset() {
        resetPlayback();
    }

    @Override
    public void addMediaPlayerListener(IMediaPlayerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeMediaPlayerListener(IMediaPlayerListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void release() {
        // STOPPED makes the play thread leave its loop. Listeners get onRelease here, not
        // onStopped.
        currentState = PlayState.STOPPED;
        if (audioTrack != null) {
            audioTrack.release();
            // With the track dropped, the next play builds a new one using the current stream type
            // and usage.
            audioTrack = null;
        }
        for (IMediaPlayerListener l : listeners) {
            l.onRelease();
        }
    }
}
