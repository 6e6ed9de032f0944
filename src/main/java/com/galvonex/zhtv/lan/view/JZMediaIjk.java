/*
 * Plays Jzvd media through ijkplayer on a dedicated HandlerThread. prepare() releases any previous
 * player, starts a fresh thread plus a handler on the caller's thread, then builds the
 * IjkMediaPlayer and prepares it asynchronously on the player thread. start, pause, seek and
 * volume calls are posted to that thread. Each ijkplayer callback is reposted to the caller's
 * thread before reaching jzvd. The first available SurfaceTexture is kept in SAVED_SURFACE and
 * triggers prepare(), and later textures are swapped back to it.
 */
package com.galvonex.zhtv.lan.view;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Jzvd 的 ijkplayer 播放内核。播放器在专用线程上创建和控制，回调转到 prepare() 调用者的线程交给 jzvd。
 */
public class JZMediaIjk extends JZMediaInterface implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener {
    /**
     * Set inside prepare's posted task on the player thread and cleared in release() on the
     * calling thread. isPlaying and the position getters read it on the calling thread.
     */
    private IjkMediaPlayer mIjkMediaPlayer;

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // Must run before the thread and handlers are replaced, because release captures the
        // current thread and player.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // new Handler() binds to the looper of the thread calling prepare, so that thread needs a
        // looper; every jzvd callback is posted through it.
        handler = new Handler();
        mMediaHandler.post(() -> {
            IjkMediaPlayer player = new IjkMediaPlayer();
            // With start-on-prepared off, the player stays prepared and waits for a posted
            // start().
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnInfoListener(this);
            player.setOnVideoSizeChangedListener(this);
            player.setOnBufferingUpdateListener(this);
            player.setOnSeekCompleteListener(this);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setLooping(jzvd.jzDataSource.looping);
            mIjkMediaPlayer = player;
            try {
                String url = jzvd.jzDataSource.getCurrentUrl().toString();
                player.setDataSource(jzvd.getContext().getApplicationContext(), Uri.parse(url), jzvd.jzDataSource.headerMap);
                // Without a saved texture the player prepares with no surface; setSurface can
                // attach one later.
                if (SAVED_SURFACE != null) {
                    player.setSurface(new Surface(SAVED_SURFACE));
                }
                player.setScreenOnWhilePlaying(true);
                player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed setDataSource or prepareAsync goes through the same onError path as
                // playback errors, so jzvd sees an IO error on its own thread.
                onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
            }
        });
    }

    @Override
    public void start() {
        // The task queues behind prepare's task, so the player exists by the time it runs.
        // mIjkMediaPlayer is checked inside the task because release may have cleared it in the
        // meantime.
        if (mMediaHandler != null) {
            mMediaHandler.post(() -> {
                if (mIjkMediaPlayer != null) {
                    mIjkMediaPlayer.start();
                }
            });
        }
    }

    @Override
    public void pause() {
        if (mMediaHandler != null) {
            mMediaHandler.post(() -> {
                if (mIjkMediaPlayer != null) {
                    mIjkMediaPlayer.pause();
                }
            });
        }
    }

    @Override
    public boolean isPlaying() {
        return mIjkMediaPlayer != null && mIjkMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (mMediaHandler != null) {
            mMediaHandler.post(() -> {
                if (mIjkMediaPlayer != null) {
                    mIjkMediaPlayer.seekTo(time);
                }
            });
        }
    }

    @Override
    public void release() {
        // Does nothing until prepare's task has created a player. Clearing the saved texture makes
        // the next available texture trigger a fresh prepare.
        if (mMediaHandler != null && mMediaHandlerThread != null && mIjkMediaPlayer != null) {
            final HandlerThread thread = mMediaHandlerThread;
            final IjkMediaPlayer player = mIjkMediaPlayer;
            SAVED_SURFACE = null;
            mIjkMediaPlayer = null;
            // Runs after any tasks already queued on the player thread. Those tasks see
            // mIjkMediaPlayer as null and skip the player, then this one frees it and quits the
            // thread.
            mMediaHandler.post(() -> {
                player.setSurface(null);
                player.release();
                thread.quit();
            });
        }
    }

    @Override
    public long getCurrentPosition() {
        return mIjkMediaPlayer != null ? mIjkMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mIjkMediaPlayer != null ? mIjkMediaPlayer.getDuration() : 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mMediaHandler != null) {
            mMediaHandler.post(() -> {
                if (mIjkMediaPlayer != null) {
                    mIjkMediaPlayer.setVolume(leftVolume, rightVolume);
                }
            });
        }
    }

    /**
     * Unlike the other controls, speed and surface are applied directly on the calling thread
     * rather than posted.
     */
    @Override
    public void setSpeed(float speed) {
        if (mIjkMediaPlayer != null) {
            mIjkMediaPlayer.setSpeed(speed);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (mIjkMediaPlayer != null) {
            mIjkMediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // 只有第一块可用的纹理会建播放器，之后把保存的纹理还给 TextureView，画面不断
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false keeps the texture from being released when the TextureView lets go of
        // it, so it can be reattached as SAVED_SURFACE.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Each ijkplayer callback is posted through handler, which moves it to the thread that
        // called prepare.
        handler.post(() -> jzvd.onPrepared());
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        handler.post(() -> jzvd.onCompletion());
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        handler.post(() -> jzvd.onError(what, extra));
        // 已处理，不再接着报告播放完成
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        handler.post(() -> jzvd.onInfo(what, extra));
        return false;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        // The sample aspect ratio (sarNum/sarDen) is dropped; jzvd only gets the pixel width and
        // height.
        handler.post(() -> jzvd.onVideoSizeChanged(width, height));
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        handler.post(() -> jzvd.setBufferProgress(percent));
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        handler.post(() -> jzvd.onSeekComplete());
    }
}
