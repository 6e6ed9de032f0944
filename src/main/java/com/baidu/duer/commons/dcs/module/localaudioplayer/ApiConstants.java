/*
 * Names the local audio player extension: its namespace, a separate client namespace, the
 * directive names it accepts and an event name.
 */
package com.baidu.duer.commons.dcs.module.localaudioplayer;

public class ApiConstants {
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.local_audio_player";
    public static final String NAME = "LocalAudioPlayerInterface";

    /**
     * Differs from NAMESPACE by lacking the extensions segment, so the two strings are not
     * interchangeable.
     */
    public static final String CLIENT_NAMESPACE = "ai.dueros.device_interface.local_audio_player";

    /**
     * Each nested class holds one directive NAME equal to its own class name;
     * LocalAudioPlayerDeviceModule.supportPayload joins all ten to the module namespace to key its
     * payload classes, so renaming a value here changes that key.
     */
    public static final class Directives {
        public static final class SearchAndPlayMusic {
            public static final String NAME = "SearchAndPlayMusic";
        }

        public static final class SearchAndPlayUnicast {
            public static final String NAME = "SearchAndPlayUnicast";
        }

        public static final class SearchAndPlayRadio {
            public static final String NAME = "SearchAndPlayRadio";
        }

        public static final class Next {
            public static final String NAME = "Next";
        }

        public static final class Previous {
            public static final String NAME = "Previous";
        }

        public static final class Pause {
            public static final String NAME = "Pause";
        }

        public static final class Stop {
            public static final String NAME = "Stop";
        }

        public static final class Play {
            public static final String NAME = "Play";
        }

        public static final class SetPlaybackMode {
            public static final String NAME = "SetPlaybackMode";
        }

        public static final class PlayMusicByIDList {
            public static final String NAME = "PlayMusicByIDList";
        }
    }

    /**
     * Event name for playback state, kept apart from the directive names.
     */
    public static final class Events {
        public static final class PlaybackState {
            public static final String NAME = "PlaybackState";
        }
    }
}
