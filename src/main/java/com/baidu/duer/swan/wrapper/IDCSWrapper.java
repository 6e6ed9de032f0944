/*
 * Describes the voice interaction surface a DCS wrapper offers. It covers render completion, scene
 * registration, text queries, and speech recognition and synthesis controls. It also has
 * callback-based queries for dialog request ids and duplex mode.
 */
package com.baidu.duer.swan.wrapper;

import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.util.Executor;

public interface IDCSWrapper {
    /**
     * Event names under which speech recognition state, directives, TTS position and TTS state are
     * delivered.
     */
    String ASRStateEventName = "asrStateEvent";
    String DirectiveEventName = "directive";
    String TTSPositionEventName = "ttsposition";
    String TTSStateEventName = "ttsStateEvent";

    void setRenderFinish(String data);

    void registerScene(ATOMObject object);

    void queryByText(String data);

    void startASRWithUIEffect();

    void stopASR();

    void stopTTS();

    void textToSpeech(String data);

    void getActiveDialogRequestId(Executor.Callback callback);

    void createActiveDialogRequestId(Executor.Callback callback);

    void isFullDuplexType(Executor.Callback callback);

    void textToAudioWithPosition(String text, String appId, String type, String oauth,
                                 String audioFormat, Executor.Callback callback);

    enum TTSState {
        START("start"),
        PRE_STOP("preStop"),
        STOP("stop"),
        TOUCH_STOP("touchStop"),
        TEXT_STOP("textStop");
        /**
         * Wire string for each state, returned by getState; for example TOUCH_STOP gives
         * "touchStop".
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
        THINKING("thinking");


        /**
         * As with TTSState, getState returns the wire string, such as "listen_idle" for
         * LISTEN_IDLE.
         */
        String state;

        ASRState(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }
    }

}
