/*
 * Drives one lazily created MediaPlayer from JS calls and turns its callbacks into JS events.
 * prepare starts asynchronous loading and clears mPrepared, and onPrepared sets it again. Until
 * then, play only records the request, and onPrepared carries it out. Stream type and focus mode
 * are plain fields, read at prepare time and play time.
 */
package com.baidu.atomlibrary.wrapper.ability;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.util.ParserUtils;
import com.baidu.atomlibrary.wrapper.Wrapper;

import java.io.IOException;

/**
 * Audio playback for JS on a MediaPlayer. JS gets "prepared", "ended" and "error" events.
 * type picks the audio stream (music, alarm, ...), focus-type "gain"/"transient" asks for audio focus
 * on play.
 */
public class AudioWrapper extends Wrapper implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static final String TAG = "AudioWrapper";
    private final Context mContext;
    private final AudioManager mAudioManager;
    private MediaPlayer mPlayer;
    /**
     * True only between onPrepared and the next prepare or release. While it is false, seek,
     * speed, pause and stop are all skipped.
     */
    private boolean mPrepared;
    private boolean mPlayWhenPrepared;
    private int mStreamType = AudioManager.STREAM_MUSIC;
    private int mFocusGain = 0;

    public AudioWrapper(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private MediaPlayer player() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
        }
        return mPlayer;
    }

    public void prepare(String url) {
        MediaPlayer p = player();
        try {
            p.reset();
            mPrepared = false;
            // Attributes are set after reset and before the data source. A type change made
            // through setType therefore takes effect on the next prepare, not on audio that is
            // already loaded.
            p.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(mStreamType).build());
            p.setDataSource(url);
            p.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            LogUtils.e(TAG, "prepare " + url, e);
            triggerEvent("error", "message", String.valueOf(e.getMessage()));
        }
    }

    public void play() {
        if (!mPrepared) {
            mPlayWhenPrepared = true;
            return;
        }
        // Focus is requested with no change listener, and only when focus-type was gain or
        // transient.
        if (mFocusGain != 0 && mAudioManager != null) {
            mAudioManager.requestAudioFocus(null, mStreamType, mFocusGain);
        }
        player().start();
    }

    public void pause() {
        mPlayWhenPrepared = false;
        if (mPrepared && player().isPlaying()) player().pause();
    }

    public void stop() {
        mPlayWhenPrepared = false;
        if (mPrepared) {
            if (player().isPlaying()) player().pause();
            // Stop keeps the player prepared and rewinds it to 0, so a later play starts from the
            // beginning without preparing again.
            player().seekTo(0);
        }
    }

    public void seekTo(double seconds) {
        // Seconds become whole milliseconds: 1.5 gives 1500, and 0.0004 rounds to 0.
        if (mPrepared) player().seekTo((int) Math.round(seconds * 1000));
    }

    public void setLooping(Boolean looping) {
        player().setLooping(looping != null && looping);
    }

    public void setMute(Boolean mute) {
        float v = mute != null && mute ? 0f : 1f;
        player().setVolume(v, v);
    }

    public void setSpeed(float speed) {
        if (mPrepared) player().setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    public void setType(String type) {
        mStreamType = ParserUtils.stringToAudioStreamType(type);
    }

    public void setFocusType(String focusType) {
        if ("transient".equals(focusType)) mFocusGain = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
        else if ("gain".equals(focusType)) mFocusGain = AudioManager.AUDIOFOCUS_GAIN;
        else mFocusGain = 0;
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Clearing the flag makes a later play wait for a new prepare, which creates a fresh
        // player.
        mPrepared = false;
        if (mFocusGain != 0 && mAudioManager != null) mAudioManager.abandonAudioFocus(null);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        // The player gives the duration in milliseconds and it is sent in seconds: 125000 becomes
        // 125.0.
        triggerEvent("prepared", "duration", mp.getDuration() / 1000.0);
        if (mPlayWhenPrepared) {
            // The flag is cleared before play so that the queued request runs only once.
            mPlayWhenPrepared = false;
            play();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        triggerEvent("ended");
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        triggerEvent("error", "what", what, "extra", extra);
        // Returning true marks the error as handled, so MediaPlayer does not follow it with a
        // completion callback and JS gets no ended event for a failure.
        return true;
    }

    @Override
    public void onDestroy() {
        release();
    }
}
