/*
 * Plays audio from a URL or path through one lazily created MediaPlayer and reports progress to
 * the runtime. play creates and synchronously prepares the player on first use, or resumes the
 * existing one. pause halts progress reports, and stop releases the player, so the next play
 * builds a new one. A handler re-posts message 0 every 300 ms, each time sending a "mediastatus"
 * event with the current and total time.
 */
package com.baidu.atomlibrary.wrapper;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.atomlibrary.processor.MethodInject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MediaPlayerWrapper extends Wrapper implements MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    private MediaPlayer mMediaPlayer;
    private boolean mIsLocalResource;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the wrapper.
     */
    private Handler mHandler = new MHandler(this);

    public MediaPlayerWrapper(Context context) {

    }

    @MethodInject("pause")
    public void pause() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        mHandler.removeMessages(0);
    }

    @MethodInject("play")
    public void play(String url) {
        if (TextUtils.isEmpty(url)) return;

        // With an existing player the url is ignored; playback resumes, and the pending report is
        // removed first so only one report loop runs.
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessage(0);
            return;
        }
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setDataSource(url);
            // prepare blocks until the source is ready; an IOException leaves the player null, so
            // nothing plays.
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mMediaPlayer = null;
        }

        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.start();
        // The report loop starts here only for non-http sources; an http source gets reports once
        // a later play call resumes it.
        if (!url.startsWith("http")) {
            mIsLocalResource = true;
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    @MethodInject("stop")
    public void stop() {
        if (mMediaPlayer == null) {
            return;
        }
        // Pending reports are not removed here; the next one sees the null player and ends the
        // loop.
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
    }


    private static class MHandler extends Handler {
        /**
         * A weak reference keeps queued messages from holding the wrapper alive.
         */
        private WeakReference<MediaPlayerWrapper> myself;

        public MHandler(MediaPlayerWrapper instance) {
            super();
            myself = new WeakReference<>(instance);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loop ends once the wrapper is collected or the player has been released.
            if (myself.get() == null || myself.get().mMediaPlayer == null) return;
            int totalTime = myself.get().mMediaPlayer.getDuration();
            int curTime = myself.get().mMediaPlayer.getCurrentPosition();
            Map<String, Object> map = new HashMap<>();
            map.put("curtime", curTime);
            map.put("totaltime", totalTime);

            myself.get().getRuntime().onEvent(myself.get().getId(), "mediastatus", map);
            // Report playback progress periodically
            sendEmptyMessageDelayed(0, 300);

        }
    }
}
