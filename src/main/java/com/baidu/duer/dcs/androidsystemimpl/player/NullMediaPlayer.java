/*
 * A do-nothing IMediaPlayer: every control, mute, volume and listener call returns at once without
 * effect, and each query returns a fixed value. Callers can hold one instead of a null player and
 * still read a consistent idle, nothing-loaded state.
 */
package com.baidu.duer.dcs.androidsystemimpl.player;

import com.baidu.duer.dcs.api.player.IMediaPlayer;

/**
 *   an implement of {@link IMediaPlayer}, will not do anything
 */

public class NullMediaPlayer implements IMediaPlayer {
    @Override
    public void play(MediaResource mediaResource) {
    }

    @Override
    public void stop() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void seekTo(int offsetInMilliseconds) {
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        // Always reports a duration of -1 and never a real length, so callers get no usable total
        // time from this player.
        return -1;
    }

    @Override
    public float getBufferPercentage() {
        // Always reports the buffer as full (100), so callers never wait on loading.
        return 100;
    }

    @Override
    public void pause() {
    }

    @Override
    public void setMute(boolean mute) {
    }

    @Override
    public boolean getMute() {
        return false;
    }

    @Override
    public void setVolume(float volume) {

    }

    @Override
    public float getVolume() {
        return 0;
    }

    @Override
    public PlayState getPlayState() {
        // The state never leaves IDLE, because play, pause and resume change nothing.
        return PlayState.IDLE;
    }

    @Override
    public void reset() {
    }

    @Override
    public void addMediaPlayerListener(IMediaPlayerListener mediaPlayerListener) {
    }

    @Override
    public void removeMediaPlayerListener(IMediaPlayerListener mediaPlayerListener) {
    }

    @Override
    public void release() {

    }
}
