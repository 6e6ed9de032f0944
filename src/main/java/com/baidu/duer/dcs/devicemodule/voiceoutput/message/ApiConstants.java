/*
 * Defines the string identifiers of the voice output interface: its namespace and name, three
 * directive names under Directives and six event names under Events. It holds only compile-time
 * constants and no state.
 */
package com.baidu.duer.dcs.devicemodule.voiceoutput.message;

import java.io.Serializable;

public class ApiConstants implements Serializable {

    /**
     * The nested classes give only short message names, while NAMESPACE and NAME identify the
     * interface they belong to.
     */
    public static final String NAMESPACE = "ai.dueros.device_interface.voice_output";
    public static final String NAME = "VoiceOutputInterface";

    public static final class Directives {
        public static final String SPEAK = "Speak";
        public static final String SETVOICE = "SetVoice";
        public static final String MARKSPEECHPROGRESS = "MarkSpeechProgress";
    }

    public static final class Events {
        public static final String SPEECHSTARTED = "SpeechStarted";
        public static final String SPEECHFINISHED = "SpeechFinished";
        public static final String SPEECHINTERRUPTED = "SpeechInterrupted";
        public static final String SPEECHFAILED = "SpeechFailed";
        public static final String VOICECHANGED = "VoiceChanged";
        public static final String SPEECHSTATE = "SpeechState";
    }
}
