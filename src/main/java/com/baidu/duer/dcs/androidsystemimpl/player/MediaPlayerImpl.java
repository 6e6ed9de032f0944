/*
 * Plays a URL through Android's MediaPlayer, keeps its own PlayState, and tells registered
 * listeners about each change. play() releases any earlier player, builds a new one, sets up the
 * prepared, completion and error callbacks, and starts async preparation. The prepared callback
 * starts playback only if its player is still the current one and the state is still PREPARING.
 * Stop, pause, resume and seek check playState first and ignore calls made in the wrong state.
 * Volume and mute are combined in applyVolume, which runs on each change and again just before
 * playback starts.
 */
package com.baidu.duer.dcs.androidsystemimpl.player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.baidu.duer.dcs.api.player.IMediaPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 用android.media.MediaPlayer播放url
 */
public class MediaPlayerImpl implements IMediaPlayer {
    /**
     * Legacy Android stream type, turned into AudioAttributes for every new player.
     */
    private final int streamType;
    /**
     * Copy-on-write lets the fire loops walk a snapshot, so a listener can add or remove listeners
     * inside a callback without a ConcurrentModificationException.
     */
    private final List<IMediaPlayerListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The one current player: replaced on each play(), null after release, and compared by
     * identity in onPrepared so a replaced player's callback is dropped.
     */
    private MediaPlayer mediaPlayer;
    /**
     * volatile so getPlayState on another thread sees the latest write.
     */
    private volatile PlayState playState = PlayState.IDLE;
    /**
     * Kept apart from mute so that unmuting restores the last volume.
     */
    private float volume = 1.0f;
    private boolean mute;

    public MediaPlayerImpl(int streamType) {
        this.streamType = streamType;
    }

    /**
     * State is set to ERROR before listeners run, so a listener that calls getPlayState sees
     * ERROR. Every error from this class is reported as MEDIA_ERROR_UNKNOWN.
     */
    private void fireError(String error) {
        playState = PlayState.ERROR;
        for (IMediaPlayerListener l : listeners) {
            l.onError(error, ErrorType.MEDIA_ERROR_UNKNOWN);
        }
    }

    @Override
    public void play(MediaResource mediaResource) {
        // Releasing first means even a null resource tears down the previous player, leaving
        // mediaPlayer null and the state ERROR.
        releasePlayer();
        // A MediaResource built from an InputStream has a null url, so it ends here with an error.
        if (mediaResource == null || mediaResource.url == null) {
            fireError("no url to play");
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        // Set before the callbacks are wired so that the identity check in onPrepared compares
        // against this player.
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(streamType).build());
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Drops a prepare from a player that play() has since replaced, or from one
                // stopped (STOPPED) or reset (IDLE) while preparing, so it does not start playing.
                if (mp != mediaPlayer || playState != PlayState.PREPARING) {
                    return;
                }
                for (IMediaPlayerListener l : listeners) {
                    l.onPrepared();
                }
                // Volume is applied before start so the first audio already uses the current
                // volume and mute.
                applyVolume();
                mp.start();
                playState = PlayState.PLAYING;
                for (IMediaPlayerListener l : listeners) {
                    l.onPlaying();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playState = PlayState.COMPLETED;
                for (IMediaPlayerListener l : listeners) {
                    l.onCompletion();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                fireError("MediaPlayer error " + what + "/" + extra);
                return true;
            }
        });
        try {
            player.setDataSource(mediaResource.url);
            // PREPARING is set only after setDataSource succeeds, and before prepareAsync, so the
            // state check in onPrepared passes.
            playState = PlayState.PREPARING;
            player.prepareAsync();
        } catch (Exception e) {
            // String.valueOf turns a null message into "null". The failed player stays in
            // mediaPlayer until the next play or release.
            fireError(String.valueOf(e.getMessage()));
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            // Example: volume 0.6 with mute on sends 0 to both channels; turning mute off sends
            // 0.6 to both.
            float v = mute ? 0f : volume;
            mediaPlayer.setVolume(v, v);
        }
    }

    @Override
    public void stop() {
        // Acts only from PLAYING, PAUSED or PREPARING; in any other state nothing happens and no
        // listener is called.
        if (mediaPlayer != null && (playState == PlayState.PLAYING || playState == PlayState.PAUSED
                || playState == PlayState.PREPARING)) {
            // MediaPlayer.stop is skipped while preparing. The STOPPED state alone makes the
            // pending onPrepared be ignored.
            if (playState != PlayState.PREPARING) {
                mediaPlayer.stop();
            }
            playState = PlayState.STOPPED;
            for (IMediaPlayerListener l : listeners) {
                l.onStopped();
            }
        }
    }

    @Override
    public void pause() {
        // Acts only from PLAYING; other states are silent no-ops.
        if (mediaPlayer != null && playState == PlayState.PLAYING) {
            mediaPlayer.pause();
            playState = PlayState.PAUSED;
            for (IMediaPlayerListener l : listeners) {
                l.onPaused();
            }
        }
    }

    @Override
    public void resume() {
        // Acts only from PAUSED, and listeners receive onPlaying again.
        if (mediaPlayer != null && playState == PlayState.PAUSED) {
            mediaPlayer.start();
            playState = PlayState.PLAYING;
            for (IMediaPlayerListener l : listeners) {
                l.onPlaying();
            }
        }
    }

    @Override
    public void seekTo(int offsetInMilliseconds) {
        // Ignored unless playing or paused; the offset is passed on unchecked.
        if (mediaPlayer != null && (playState == PlayState.PLAYING || playState == PlayState.PAUSED)) {
            mediaPlayer.seekTo(offsetInMilliseconds);
        }
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 with no player or while IDLE or PREPARING. Every other state, including ERROR,
        // STOPPED and COMPLETED, asks the player.
        return mediaPlayer == null || playState == PlayState.PREPARING || playState == PlayState.IDLE
                ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer == null || playState == PlayState.PREPARING || playState == PlayState.IDLE
                ? 0 : mediaPlayer.getDuration();
    }

    @Override
    public float getBufferPercentage() {
        // A fixed 100; this class does not track buffering.
        return 100;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
        // Applied at once if a player exists; otherwise stored and applied when the next player is
        // prepared.
        applyVolume();
    }

    @Override
    public boolean getMute() {
        return mute;
    }

    @Override
    public void setVolume(float volume) {
        // No range check here; the value goes to MediaPlayer.setVolume as it is.
        this.volume = volume;
        applyVolume();
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public PlayState getPlayState() {
        return playState;
    }

    @Override
    public void reset() {
        if (mediaPlayer != null) {
            // The native player is reset but stays current. IDLE makes a pending onPrepared be
            // ignored, and the next play() releases it.
            mediaPlayer.reset();
        }
        playState = PlayState.IDLE;
    }

    @Override
    public void addMediaPlayerListener(IMediaPlayerListener listener) {
        // Null and duplicate listeners are ignored, so each listener is notified once per event.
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
        // onRelease goes to listeners even when there was no player to release.
        releasePlayer();
        playState = PlayState.IDLE;
        for (IMediaPlayerListener l : listeners) {
            l.onRelease();
        }
    }
}
