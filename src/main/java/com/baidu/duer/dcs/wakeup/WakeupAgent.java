/*
 * Wraps a BaseWakeup engine and a media player assembled by Builder. Engine callbacks are reposted
 * to the main thread and fanned out to every registered IWakeupAgentListener. After a wakeup the
 * warning sound plays when the provider enables it. The player's completion or error is forwarded
 * both as warning callbacks and to the extra media player listeners. wakeuping follows startWakeUp
 * and stopWakeup, and release drops pending posts, frees the engine and player and empties both
 * listener lists.
 */
package com.baidu.duer.dcs.wakeup;

import android.os.Handler;
import android.os.Looper;

import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.api.wakeup.BaseWakeup;
import com.baidu.duer.dcs.api.wakeup.IStopWakeupListener;
import com.baidu.duer.dcs.api.wakeup.IWakeupAgent;
import com.baidu.duer.dcs.api.wakeup.IWakeupProvider;
import com.baidu.duer.dcs.api.wakeup.WakeUpConfig;
import com.baidu.duer.dcs.api.wakeup.WakeUpWord;
import com.baidu.duer.dcs.util.DcsErrorCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 驱动唤醒引擎：初始化、开始/停止检测；唤醒后播放提示音（如开启），结果交给IWakeupAgentListener（主线程）
 */
public class WakeupAgent {
    private final BaseWakeup wakeup;
    private final IMediaPlayer mediaPlayer;
    private final IWakeupProvider wakeupProvider;
    private final WakeUpConfig wakeUpConfig;
    /**
     * Copy-on-write lists let callbacks iterate while listeners are added or removed from other
     * threads.
     */
    private final List<IWakeupAgent.IWakeupAgentListener> wakeupAgentListeners = new CopyOnWriteArrayList<>();
    private final List<IMediaPlayer.IMediaPlayerListener> mediaPlayerListeners = new CopyOnWriteArrayList<>();
    /**
     * Main-looper handler that delivers every engine callback and every start or stop
     * notification.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by the engine's init callback on the engine's thread, hence volatile; it is never reset
     * to false.
     */
    private volatile boolean initSuccess;
    /**
     * True between startWakeUp and stopWakeup; the failure callback reports it to listeners.
     */
    private volatile boolean wakeuping;

    /**
     * wakeup, mediaPlayer and wakeupProvider must be non-null: the first two are used right here
     * and the provider on every wakeup and start. wakeUpConfig may be null.
     */
    private WakeupAgent(Builder builder) {
        this.wakeup = builder.wakeup;
        this.mediaPlayer = builder.mediaPlayer;
        this.wakeupProvider = builder.wakeupProvider;
        this.wakeUpConfig = builder.wakeUpConfig;
        // Player events are not reposted. Agent listeners hear onWarning* first, then the media
        // listeners, on whatever thread the player calls back on.
        mediaPlayer.addMediaPlayerListener(new IMediaPlayer.SimpleMediaPlayerListener() {
            @Override
            public void onCompletion() {
                for (IWakeupAgent.IWakeupAgentListener l : wakeupAgentListeners) {
                    l.onWarningCompleted();
                }
                for (IMediaPlayer.IMediaPlayerListener l : mediaPlayerListeners) {
                    l.onCompletion();
                }
            }

            @Override
            public void onError(String error, IMediaPlayer.ErrorType errorType) {
                for (IWakeupAgent.IWakeupAgentListener l : wakeupAgentListeners) {
                    l.onWarningError(error, errorType);
                }
                for (IMediaPlayer.IMediaPlayerListener l : mediaPlayerListeners) {
                    l.onError(error, errorType);
                }
            }
        });
        wakeup.setWakeupListener(new BaseWakeup.IWakeupListener() {
            @Override
            public void onInitWakeUpSucceed() {
                // Set before posting, so isInitSuccess can return true before listeners are told.
                initSuccess = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (IWakeupAgent.IWakeupAgentListener l : wakeupAgentListeners) {
                            l.onInitWakeUpSucceed();
                        }
                    }
                });
            }

            @Override
            public void onWakeupSucceed(final WakeUpWord wakeUpWord) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (IWakeupAgent.IWakeupAgentListener l : wakeupAgentListeners) {
                            l.onWakeupSucceed(wakeUpWord);
                        }
                        // The warning plays after all listeners are notified; its end returns
                        // through the player listener above as onWarningCompleted.
                        if (wakeupProvider.enableWarning()) {
                            mediaPlayer.play(new IMediaPlayer.MediaResource("assets://wakeup_warning.pcm"));
                        }
                    }
                });
            }

            @Override
            public void onWakeupFailed(final String errorMessage) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, Object> params = new HashMap<>();
                        // wakeuping is read when the runnable runs on the main thread, not at the
                        // moment of failure.
                        params.put("isStartWakeupSucceed", wakeuping);
                        for (IWakeupAgent.IWakeupAgentListener l : wakeupAgentListeners) {
                            // Both codes are 80000 whatever the engine reports; only the message
                            // varies.
                            l.onWakeupFailed(new DcsErrorCode(80000, 80000, errorMessage), params);
                        }
                    }
                });
            }
        });
    }

    public void initWakeUp() {
        wakeup.initWakeup(wakeUpConfig);
    }

    public boolean isInitSuccess() {
        return initSuccess;
    }

    public void startWakeUp() {
        // A null config starts detection with an empty word list.
        List<WakeUpWord> words = wakeUpConfig == null ? new ArrayList<WakeUpWord>() : wakeUpConfig.getWakeUpWords();
        wakeup.startWakeup(words);
        // Set only after startWakeup returns, so if it throws, the flag stays false.
        wakeuping = true;
        final List<WakeUpWord> started = words;
        // A fresh random token is made for each start and passed to listeners; the second argument
        // is always false here.
        final String token = UUID.randomUUID().toString();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (IWakeupAgent.IWakeupAgentListener l : wakeupAgentListeners) {
                    l.onStartWakeupSuccess(started, false, wakeupProvider.enableWarning(), token);
                }
            }
        });
    }

    public void stopWakeup(final IStopWakeupListener listener) {
        wakeup.stopWakeup();
        // The flag is cleared whether or not a listener is given; any listener is called later on
        // the main thread.
        wakeuping = false;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStopWakeup();
                }
            });
        }
    }

    public boolean isWakeuping() {
        return wakeuping;
    }

    public boolean getWakeUpStatus() {
        // Returns the same flag as isWakeuping.
        return wakeuping;
    }

    public void applyOnPlayingWakeUpSensitivity() {
        // Playback and normal sensitivity switch the engine between the config's two values;
        // without a config neither method does anything.
        if (wakeUpConfig != null) {
            wakeup.setSensitivity(wakeUpConfig.getOnPlayingSensitivity());
        }
    }

    public void applyNormalWakeUpSensitivity() {
        if (wakeUpConfig != null) {
            wakeup.setSensitivity(wakeUpConfig.getSensitivity());
        }
    }

    /**
     * 短唤醒后紧接着长唤醒（“小度”变“小度小度”）时，用高灵敏度继续检测
     */
    public void updateWhisperParam() {
        // Skipped when no high sensitivity is configured, leaving the current value in place.
        if (wakeUpConfig != null && wakeUpConfig.getHighSensitivity() != null) {
            wakeup.setSensitivity(wakeUpConfig.getHighSensitivity());
        }
    }

    public void addWakeupAgentListener(IWakeupAgent.IWakeupAgentListener listener) {
        // Null and duplicate listeners are ignored; addWakeUpMediaPlayerListener follows the same
        // rule.
        if (listener != null && !wakeupAgentListeners.contains(listener)) {
            wakeupAgentListeners.add(listener);
        }
    }

    public List<IWakeupAgent.IWakeupAgentListener> getWakeupAgentListeners() {
        // Returns the live list, so changes made by the caller affect delivery.
        return wakeupAgentListeners;
    }

    public void addWakeUpMediaPlayerListener(IMediaPlayer.IMediaPlayerListener listener) {
        if (listener != null && !mediaPlayerListeners.contains(listener)) {
            mediaPlayerListeners.add(listener);
        }
    }

    public void removeWakeupMediaPlayerListener(IMediaPlayer.IMediaPlayerListener listener) {
        mediaPlayerListeners.remove(listener);
    }

    public void release() {
        // Pending posts are dropped first, so queued callbacks do not run after the engine and
        // player are released.
        handler.removeCallbacksAndMessages(null);
        wakeup.releaseWakeup();
        mediaPlayer.release();
        wakeupAgentListeners.clear();
        mediaPlayerListeners.clear();
    }

    public static class Builder {
        private BaseWakeup wakeup;
        private IMediaPlayer mediaPlayer;
        private IWakeupProvider wakeupProvider;
        private WakeUpConfig wakeUpConfig;

        public Builder setWakeup(BaseWakeup wakeup) {
            this.wakeup = wakeup;
            return this;
        }

        public Builder setMediaPlayer(IMediaPlayer mediaPlayer) {
            this.mediaPlayer = mediaPlayer;
            return this;
        }

        public Builder setWakeupProvider(IWakeupProvider wakeupProvider) {
            this.wakeupProvider = wakeupProvider;
            return this;
        }

        public Builder setWakeUpConfig(WakeUpConfig wakeUpConfig) {
            this.wakeUpConfig = wakeUpConfig;
            return this;
        }

        /**
         * Fields are not checked here; a missing wakeup or player fails in the constructor with
         * NullPointerException.
         */
        public WakeupAgent build() {
            return new WakeupAgent(this);
        }
    }
}
