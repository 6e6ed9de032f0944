/*
 * A MediaPlayer engine extending JZMediaSystem. start, pause and seekTo are posted to
 * mMediaHandler, and MediaPlayer callbacks are posted through handler to the owning Jzvd. Each
 * path null-checks the handler before posting and the player or jzvd inside the runnable, so calls
 * made while any of these is null are dropped instead of throwing. setSurface and isPlaying run
 * directly on the caller's thread.
 */
package com.galvonex.zhtv.lan.view;

import android.media.MediaPlayer;
import android.view.Surface;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

public class ZhMediaSystem  extends JZMediaSystem
{
    public ZhMediaSystem(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void start() {
        // The player is checked again inside the runnable because it may be null by the time the
        // posted task runs.
        if (mMediaHandler != null)
            mMediaHandler.post(() -> {
                if (mediaPlayer != null)
                    mediaPlayer.start();
            });
    }

    @Override
    public void pause() {
        if (mMediaHandler != null)
            mMediaHandler.post(() -> {
                if (mediaPlayer != null)
                    mediaPlayer.pause();
            });
    }


    @Override
    public boolean isPlaying() {
        // Returns false without a player instead of delegating to the base class.
        return mediaPlayer == null ? false : super.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (mMediaHandler != null)
            mMediaHandler.post(() -> {
                try {
                    // time is cast to int milliseconds, so values beyond Integer.MAX_VALUE (about
                    // 24.8 days) wrap. An IllegalStateException from the player is printed, not
                    // rethrown.
                    if (mediaPlayer != null)
                        mediaPlayer.seekTo((int) time);
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                }
            });
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (handler != null) {
            // Every callback below is re-posted, so the Jzvd methods run on handler's thread
            // rather than on the player's callback thread.
            handler.post(() -> {
                if (jzvd != null) {
                    jzvd.onVideoSizeChanged(width, height);
                }
            });
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (handler != null) {
            handler.post(() -> {
                if (jzvd != null) {
                    jzvd.onInfo(what, extra);
                }
            });
        }
        // Returning false reports the info as not handled to MediaPlayer; it has already been
        // forwarded.
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (handler != null) {
            handler.post(() -> {
                if (jzvd != null) {
                    jzvd.onSeekComplete();
                }
            });
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (handler != null) {
            handler.post(() -> {
                if (jzvd != null) {
                    jzvd.onError(what, extra);
                }
            });
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (handler != null) {
            handler.post(() -> {
                if (jzvd != null) {
                    jzvd.onCompletion();
                }
            });
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (handler != null) {
            handler.post(() -> {
                if (jzvd != null) {
                    jzvd.onPrepared();
                }
            });
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        if (handler != null) {
            handler.post(() -> {
                if (jzvd != null) {
                    // The buffering percentage is passed through unchanged as the buffer progress.
                    jzvd.setBufferProgress(percent);
                }
            });
        }
    }
}
