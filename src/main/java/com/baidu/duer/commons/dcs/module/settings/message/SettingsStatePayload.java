/*
 * Settings state reported as the SettingsState client context, whose fields SettingsDeviceModule
 * fills from directives and setters.
 */
package com.baidu.duer.commons.dcs.module.settings.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

public class SettingsStatePayload extends Payload {
    public boolean childFriendlyMode;
    /**
     * Null unless created; SettingsDeviceModule creates it in its constructor.
     */
    public ChildFriendlyModeSetting childFriendlyModeSetting;

    public DeviceMode deviceMode;
    public boolean doNotDisturbMode;
    public boolean localAudioPlayerMode;

    public enum DeviceMode {
        SMARTPHONE_CAR_MODE,
        DEFAULT_MODE
    }

    public static class ChildFriendlyModeSetting implements Serializable {
        public boolean videoWatchingTimeLimitExceeded;
    }
}
