/*
 * Holds the settings namespace, the SettingsState context name, and the directive and event names
 * that SettingsDeviceModule matches against and sends. Each constant is a plain string with no
 * prefix. Namespace and name are joined only where the module builds headers or payload keys.
 */
package com.baidu.duer.commons.dcs.module.settings;

public class SettingsApiConstants {
    public static final String NAME = "AppControl";
    public static final String NAMESPACE = "ai.dueros.device_interface.settings";
    public static final String CLIENT_CONTEXT_NAME = "SettingsState";

    /**
     * SettingsDeviceModule compares these names with each incoming directive's name to pick a
     * handler.
     */
    public static final class Directives {
        public static final class SetVoiceInteractionMode {
            public static final String NAME = "SetVoiceInteractionMode";
        }

        public static final class SetChildFriendlyMode {
            public static final String NAME = "SetChildFriendlyMode";
        }

        public static final class SetDoNotDisturbMode {
            public static final String NAME = "SetDoNotDisturbMode";
        }
    }

    /**
     * Names of the events the module sends after it applies a directive or a local change.
     */
    public static final class Events {
        public static final class VoiceInteractionModeChanged {
            public static final String NAME = "VoiceInteractionModeChanged";
        }

        public static final class ChildFriendlyModeChanged {
            public static final String NAME = "ChildFriendlyModeChanged";
        }

        public static final class DoNotDisturbModeChanged {
            public static final String NAME = "DoNotDisturbModeChanged";
        }
    }
}
