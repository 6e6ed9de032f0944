/*
 * Base for wake-word engines: set the listener, initialize with a config, start with the words to
 * detect, stop, then release. Results come back through the single IWakeupListener.
 */
package com.baidu.duer.dcs.api.wakeup;

import java.util.List;

/**
 * 唤醒引擎：在录音数据中检出唤醒词
 */
public abstract class BaseWakeup {
    /**
     * Holds one listener; setting another replaces it, and it may be null until set.
     */
    protected IWakeupListener wakeupListener;

    public interface IWakeupListener {
        void onInitWakeUpSucceed();

        void onWakeupSucceed(WakeUpWord wakeUpWord);

        void onWakeupFailed(String errorMessage);
    }

    public void setWakeupListener(IWakeupListener wakeupListener) {
        this.wakeupListener = wakeupListener;
    }

    public abstract void initWakeup(WakeUpConfig wakeUpConfig);

    /**
     * Takes the list of wake words to detect in this run.
     */
    public abstract void startWakeup(List<WakeUpWord> wakeUpWords);

    public abstract void stopWakeup();

    /**
     * 调整灵敏度
     */
    public void setSensitivity(String sensitivity) {
    }

    public abstract void releaseWakeup();
}
