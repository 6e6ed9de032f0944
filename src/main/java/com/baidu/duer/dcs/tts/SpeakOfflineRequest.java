/*
 * Turns text into an offline Speak directive and feeds it to the response dispatcher as a response
 * body. Each request interrupts current dispatch, opens a new active dialog id and hands synthesis
 * to TtsToSpeakDirectiveData; after release, directives that finish later are dropped.
 */
package com.baidu.duer.dcs.tts;

import com.baidu.duer.dcs.util.dispatcher.DialogRequestIdHandler;
import com.baidu.duer.dcs.util.framework.DcsResponseDispatcher;
import com.baidu.duer.dcs.util.message.DcsResponseBody;
import com.baidu.duer.dcs.util.message.Directive;

/**
 * 离线播报：本地合成的Speak指令按新的对话交给分发器
 */
public class SpeakOfflineRequest {
    private final TtsToSpeakDirectiveData ttsToSpeakDirectiveData;
    private final DcsResponseDispatcher dispatcher;
    private final TtsToSpeakDirectiveData.IDecodeListener decodeListener;
    /**
     * Read inside the directive callback, so volatile makes a release from another thread visible
     * there.
     */
    private volatile boolean released;

    public SpeakOfflineRequest(TtsToSpeakDirectiveData ttsToSpeakDirectiveData, DcsResponseDispatcher dispatcher,
                               TtsToSpeakDirectiveData.IDecodeListener decodeListener) {
        this.ttsToSpeakDirectiveData = ttsToSpeakDirectiveData;
        this.dispatcher = dispatcher;
        this.decodeListener = decodeListener;
    }

    public void speakOfflineRequest(String text) {
        dispatcher.interruptDispatch();
        // A fresh active id makes DialogRequestIdHandler accept this directive and stop accepting
        // ones from the earlier dialog.
        String dialogRequestId = DialogRequestIdHandler.getInstance().createActiveDialogRequestId();
        ttsToSpeakDirectiveData.toSpeakDirective(text, dialogRequestId,
                new TtsToSpeakDirectiveData.IDirectiveListener() {
                    @Override
                    public void onDirective(Directive directive) {
                        if (!released) {
                            dispatcher.onResponseBody(new DcsResponseBody(directive));
                        }
                    }
                }, decodeListener);
    }

    public void release() {
        released = true;
    }
}
