/*
 * Holds the string names for the voice output interface: its namespace, the speech event names
 * under Events and the directive names under Directives. Only constants are declared here.
 */
package com.baidu.duer.commons.dcs.devicemodule.voiceoutput;

/**
 * VoiceOutput
 * SpeechStarted、SpeechFinished、SpeechInterrupted
 * SpeechState
 */
public final class VoiceOutputConstants {

    public static final String NAMESPACE = "ai.dueros.device_interface.voice_output";

    /**
     * Bare event names; pair them with NAMESPACE to identify the full message type.
     */
    public static final class Events {
        public static final String SPEECH_STARTED = "SpeechStarted";
        public static final String SPEECH_FINISHED = "SpeechFinished";
        public static final String SPEECH_STATE = "SpeechState";
        public static final String SPEECH_INTERRUPTED = "SpeechInterrupted";
    }

    /**
     * Speak、MarkSpeechProgress
     */
    public static final class Directives {
        public static final String SPEAK = "Speak";
        public static final String MARK_SPEECH_PROGRESS = "MarkSpeechProgress";

    }
}
