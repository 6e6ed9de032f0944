/*
 * Supplies the wakeup settings: whether wakeup stays always on, the wakeup engine, and the warning
 * tone's audio stream type, volume and on/off switch.
 */
package com.baidu.duer.dcs.api.wakeup;

/**
 * 唤醒的配置：是否常开、唤醒引擎、提示音
 */
public interface IWakeupProvider {
    boolean wakeAlways();

    BaseWakeup wakeupImpl();

    int audioType();

    float volume();

    boolean enableWarning();
}
