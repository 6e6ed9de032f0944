/*
 * Holds the string names for the voice input interface: one namespace, the event names grouped
 * under Events and the directive names grouped under Directives. Only constants are declared here,
 * with no behaviour.
 */
package com.baidu.duer.commons.dcs.devicemodule.voiceinput;

/**
 * VoiceInput
 * ListenStarted、ListenTimedOut、RecognizeStateChanged、InputMethodMode、ListenState
 */
public final class VoiceInputConstants {

    public static final String NAMESPACE = "ai.dueros.device_interface.voice_input";

    /**
     * Bare event names with no namespace prefix; the namespace is kept separately in NAMESPACE.
     */
    public static final class Events {
        public static final String LISTEN_STARTED = "ListenStarted";
        public static final String LISTEN_TIMED_OUT = "ListenTimedOut";
        public static final String RECOGNIZE_STATE_CHANGED = "RecognizeStateChanged";
        public static final String INPUT_METHOD_MODE = "InputMethodMode";
        public static final String LISTEN_STATE = "ListenState";
    }

    /**
     * Listen、SetActiveDialog、StopListen
     */
    public static final class Directives {
        /**
         * Directive names, also kept without the namespace prefix.
         */
        public static final String LISTEN = "Listen";
        public static final String SET_ACTIVE_DIALOG = "SetActiveDialog";
        public static final String STOP_LISTEN = "StopListen";
    }
}
