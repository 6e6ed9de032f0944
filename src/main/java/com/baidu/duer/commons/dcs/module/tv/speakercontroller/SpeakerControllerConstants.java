/*
 * Names the speaker controller namespace and the string names of its directives, events and client
 * context. The directive handler in this package switches on the Directives values, so they must
 * match incoming directive names exactly.
 */
package com.baidu.duer.commons.dcs.module.tv.speakercontroller;

public final class SpeakerControllerConstants {

    public static final String NAMESPACE = "ai.dueros.device_interface.speaker_controller";

    public static final class Directives {

        public static final String SET_VOLUME = "SetVolume";
        public static final String SET_MUTE = "SetMute";
        public static final String ADJUST_VOLUME = "AdjustVolume";
    }

    public static final class Events {

        public static final String VOLUME_CHANGED = "VolumeChanged";
        public static final String MUTE_CHANGED = "MuteChanged";
    }

    public static final class ClientContexts {

        public static final String VOLUME_STATE = "VolumeState";
    }
}
