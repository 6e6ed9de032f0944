/*
 * Contract for the voice bridge that DCSWrapper implements: scene registration, ASR, text queries,
 * TTS and render completion. It also holds event-name constants and two enums that map ASR and TTS
 * states to their string values.
 */
package com.baidu.duer.extend.swan.component.wrapper;

import com.baidu.atomlibrary.boost.util.Executor;

import org.json.JSONObject;

public interface IDCSWrapper {

    enum TTSState {

        START("start"),
        PRE_STOP("preStop"),
        STOP("stop"),
        TOUCH_STOP("touchStop"),
        TEXT_STOP("textStop"),
        FD_SPEAKING("fd_speaking"),
        FD_SPEAK_IDLE("fd_speak_idle");

        /**
         * The string each constant carries, returned by getState; it differs from name(), for
         * example FD_SPEAKING carries "fd_speaking".
         */
        String state;

        TTSState(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

    }

    enum ASRState {

        SPEAK_IDLE("speak_idle"),
        LISTEN_IDLE("listen_idle"),
        IDLE("idle"),
        LISTENING("listening"),
        SPEAKING("speaking"),
        THINKING("thinking"),
        FD_FOLLOWUP_ENTER("fd_followup_enter"),
        FD_FOLLOWUP_EXIT("fd_followup_exit"),
        FD_THINKING("fd_thinking"),
        FD_THINK_IDLE("fd_think_idle"),
        FD_LISTENING("fd_listening"),
        FD_LISTEN_IDLE("fd_listen_idle");

        String state;

        ASRState(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }
    }

    // swan 和 DuerOS 的交互
    String DirectiveEventName = "directive";

    void registerScene(JSONObject uiJsonObject);

    void stopASR();

    void startASRWithUIEffect();

    void queryByText(String query);

    void textToSpeech(String text);

    // 位置TTS功能
    void textToAudioWithPosition(String text, String enablePosition, String source, String speaker,
                                 String call, Executor.Callback callback);


    // TTS相关
    String ASRStateEventName = "asrStateEvent";
    /**
     * Event-name constants are plain strings shared by implementations and scripts, so changing
     * one also changes what scripts must listen for.
     */
    String TTSStateEventName = "ttsStateEvent";
    String TTSPositionEventName = "ttsposition";

    void stopTTS();

    void setRenderFinish(String appName);



}
