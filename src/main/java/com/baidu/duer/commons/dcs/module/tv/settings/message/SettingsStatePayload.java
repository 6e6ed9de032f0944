/*
 * Reports several settings in one payload: three boolean modes, a nested child-friendly detail
 * object and a device mode enum.
 */
package com.baidu.duer.commons.dcs.module.tv.settings.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

public class SettingsStatePayload extends Payload {
    public boolean localAudioPlayerMode;
    public boolean doNotDisturbMode;
    public boolean childFriendlyMode;
    /**
     * Object-typed fields such as this one and deviceMode stay null unless assigned, because no
     * constructor fills them.
     */
    public ChildFriendlyModeSetting childFriendlyModeSetting;

    public DeviceMode deviceMode;


    public enum DeviceMode{
        SMARTPHONE_CAR_MODE,
        DEFAULT_MODE
    }

    /**
     * Holds only whether a video watching time limit has been exceeded.
     */
    public static class ChildFriendlyModeSetting implements Serializable {

        public boolean videoWatchingTimeLimitExceeded;
    }
}
