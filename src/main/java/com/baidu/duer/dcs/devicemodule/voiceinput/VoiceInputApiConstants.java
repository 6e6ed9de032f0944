/*
 * String constants for the voice input interface: a namespace, an interface name, and directive
 * and event names grouped in two static nested holders. Only names are defined here, with no
 * behaviour attached, and they are referenced statically, such as
 * VoiceInputApiConstants.Directives.LISTEN.
 */
package com.baidu.duer.dcs.devicemodule.voiceinput;

import java.io.Serializable;

/**
 * VoiceInput相关的常量
 */
public class VoiceInputApiConstants implements Serializable {
    /**
     * Namespace shared by every directive and event name below; the text input module uses its own
     * text_input namespace instead.
     */
    public static final String NAMESPACE = "ai.dueros.device_interface.voice_input";
    public static final String NAME = "VoiceInputInterface";

    public static final class Directives {
        //开始监听
        public static final String LISTEN = "Listen";
        public static final String STOPLISTEN = "StopListen";
        public static final String STOPDUPLEXLISTEN = "StopDuplexListen";
        public static final String SETACTIVEDIALOG = "SetActiveDialog";
        public static final String SETDUPLEXLISTENTIMEOUT = "SetDuplexListenTimeout";
        public static final String RESETLISTENREPORT = "ResetListenReport";
    }

    public static final class Events {
        public static final String VOICERECORDED = "VoiceRecorded";
        public static final String LISTENSTARTED = "ListenStarted";
        public static final String LISTENSTOPPED = "ListenStopped";
        public static final String LISTENSTATE = "ListenState";
        public static final String INPUTMETHODMODE = "InputMethodMode";
        public static final String RECOGNIZESTATECHANGED = "RecognizeStateChanged";
        public static final String LISTENTIMEDOUT = "ListenTimedOut";
        public static final String DUPLEXLISTENSTOPPED = "DuplexListenStopped";
        public static final String FOLLOWUPASKLISTENTIMEDOUT = "FollowUpAskListenTimedOut";
        public static final String LISTENREPORTINTERVALELAPSED = "ListenReportIntervalElapsed";
    }
}
