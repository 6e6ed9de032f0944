/*
 * Callbacks from the wake-up agent: init, a start that reports which words were enabled, wake
 * success or failure, and playback of the warning sound. SimpleWakeUpAgentListener gives no-op
 * versions of all six.
 */
package com.baidu.duer.dcs.api.wakeup;

import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.util.DcsErrorCode;

import java.util.HashMap;
import java.util.List;

/**
 * 唤醒代理的回调
 */
public interface IWakeupAgent {
    interface IWakeupAgentListener {
        void onInitWakeUpSucceed();

        /**
         * successWakeWords are the words actually enabled; the flags and token come with them from
         * the start.
         */
        void onStartWakeupSuccess(List<WakeUpWord> successWakeWords, boolean isWakeUpOneShotOthers,
                                  boolean enableWarning, String token);

        void onWakeupSucceed(WakeUpWord wakeUpWord);

        /**
         * A failure carries an SDK error code and extra parameters by name.
         */
        void onWakeupFailed(DcsErrorCode code, HashMap<String, Object> params);

        /**
         * The warning sound finished; onWarningError reports a failure while playing it.
         */
        void onWarningCompleted();

        void onWarningError(String errorMessage, IMediaPlayer.ErrorType type);
    }

    /**
     * No-op base, so callers override only the callbacks they need.
     */
    class SimpleWakeUpAgentListener implements IWakeupAgentListener {
        @Override
        public void onInitWakeUpSucceed() {
        }

        @Override
        public void onStartWakeupSuccess(List<WakeUpWord> successWakeWords, boolean isWakeUpOneShotOthers,
                                         boolean enableWarning, String token) {
        }

        @Override
        public void onWakeupSucceed(WakeUpWord wakeUpWord) {
        }

        @Override
        public void onWakeupFailed(DcsErrorCode code, HashMap<String, Object> params) {
        }

        @Override
        public void onWarningCompleted() {
        }

        @Override
        public void onWarningError(String errorMessage, IMediaPlayer.ErrorType type) {
        }
    }
}
