/*
 * Holds the string names for the video player interface: its namespace, the directive names it
 * accepts and the event names it reports. VideoPlayerDeviceModule joins the namespace with the
 * directive names to build payload map keys. VideoPlayStateReport puts the event names into
 * message headers.
 */
package com.baidu.duer.commons.dcs.module.videoplayer;

import java.io.Serializable;

public class ApiConstants implements Serializable {

    /**
     * Namespace the module registers with its base class. The client context header and some
     * report headers carry it too.
     */
    public static final String NAMESPACE = "ai.dueros.device_interface.video_player";
    /**
     * Same text as Events.PlaybackState.NAME, the header name used for the client context state.
     */
    public static final String NAME = "PlaybackState";

    /**
     * Names of incoming directives. supportPayload maps each one to its payload class, keyed by
     * the namespace plus the name with no separator.
     */
    public static final class Directives {
        public static final class Play {
            public static final String NAME = "Play";
        }

        public static final class Stop {
            public static final String NAME = "Stop";
        }

        public static final class ClearQueue {
            public static final String NAME = "ClearQueue";
        }
    }

    /**
     * Names of outgoing events. VideoPlayStateReport sends every one except PlaybackState, which
     * names the client context header instead.
     */
    public static final class Events {
        public static final class PlaybackStarted {
            public static final String NAME = "PlaybackStarted";
        }

        public static final class PlaybackNearlyFinished {
            public static final String NAME = "PlaybackNearlyFinished";
        }

        public static final class PlaybackStutterStarted {
            public static final String NAME = "PlaybackStutterStarted";
        }

        public static final class PlaybackStutterFinished {
            public static final String NAME = "PlaybackStutterFinished";
        }

        public static final class PlaybackFinished {
            public static final String NAME = "PlaybackFinished";
        }

        public static final class PlaybackFailed {
            public static final String NAME = "PlaybackFailed";
        }

        public static final class PlaybackStopped {
            public static final String NAME = "PlaybackStopped";
        }

        public static final class PlaybackPaused {
            public static final String NAME = "PlaybackPaused";
        }

        public static final class PlaybackResumed {
            public static final String NAME = "PlaybackResumed";
        }

        public static final class PlaybackScheduledStopReached {
            public static final String NAME = "PlaybackScheduledStopReached";
        }

        public static final class PlaybackQueueCleared {
            public static final String NAME = "PlaybackQueueCleared";
        }

        public static final class ProgressReportDelayElapsed {
            public static final String NAME = "ProgressReportDelayElapsed";
        }

        public static final class ProgressReportIntervalElapsed {
            public static final String NAME = "ProgressReportIntervalElapsed";
        }

        public static final class PlaybackState {
            public static final String NAME = "PlaybackState";
        }
    }
}
