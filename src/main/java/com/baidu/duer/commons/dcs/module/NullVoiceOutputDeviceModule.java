/*
 * Accepts voice output directives under the voice_output namespace without producing any speech. A
 * Speak directive releases the response dispatcher at once and reports TTS statistics with empty
 * data, and every other directive is rejected with UNSUPPORTED_OPERATION. The constructor sets
 * speechState, lastSpeakToken and currentPositionOnline, and no shown method changes them. As a
 * result, the SpeechState context always reports FINISHED, an empty token and position 0.
 */
package com.baidu.duer.commons.dcs.module;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule.SpeechStatePayload;
import com.baidu.duer.dcs.devicemodule.voiceoutput.message.MarkSpeechProgressPayload;
import com.baidu.duer.dcs.devicemodule.voiceoutput.message.SpeakPayload;
import com.baidu.duer.dcs.util.framework.DcsResponseDispatcher;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.statistic.DCSStatisticsImpl;

import java.util.HashMap;

public class NullVoiceOutputDeviceModule extends BaseDeviceModule {
    private DcsResponseDispatcher dcsResponseDispatcher;

    private enum SpeechState {
        PLAYING, FINISHED
    }

    private SpeechState speechState;

    // records playing speech's token: used for the SpeechState context.
    private String lastSpeakToken;
    // records playing speech's progress: used for the SpeechState context.
    private long currentPositionOnline;

    public NullVoiceOutputDeviceModule(DcsResponseDispatcher dcsResponseDispatcher) {
        super("ai.dueros.device_interface.voice_output");
        speechState = SpeechState.FINISHED;
        lastSpeakToken = "";
        currentPositionOnline = 0;
        this.dcsResponseDispatcher = dcsResponseDispatcher;
    }


    @Override
    public void release() {
    }

    @Override
    public ClientContext clientContext() {
        // The context is rebuilt on every call from the three fields, so it reflects their values
        // at call time.
        Header header = new Header("ai.dueros.device_interface.voice_output", "SpeechState");
        SpeechStatePayload payload = new SpeechStatePayload(lastSpeakToken,
                currentPositionOnline, speechState.name());
        return new ClientContext(header, payload);
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // Only the directive name is checked; its payload is never read.
        if (directive.getName().equals("Speak")) {
            doFakeTts();
        } else {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType
                    .UNSUPPORTED_OPERATION, "VoiceOutput cannot handle the directive");
        }
    }

    private void doFakeTts() {
        // unBlockAll runs before the statistics check, so the dispatcher is released even when no
        // statistics instance exists.
        dcsResponseDispatcher.unBlockAll();
        DCSStatisticsImpl dcsStatistics = DCSStatisticsImpl.getInstance();
        // getInstance can return null here; reporting is then skipped, while the directive still
        // counts as handled.
        if (dcsStatistics != null) {
            dcsStatistics.setVoiceObjectTtsDataT("", 0L);
            dcsStatistics.reportDCS();
        }
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> hashMap = new HashMap<>();
        // Keys join the namespace and the directive name with no separator, giving
        // "ai.dueros.device_interface.voice_outputSpeak". MarkSpeechProgress is registered for
        // payload parsing even though handleDirective rejects it.
        hashMap.put(getNameSpace() + "Speak", SpeakPayload.class);
        hashMap.put(getNameSpace() + "MarkSpeechProgress", MarkSpeechProgressPayload.class);
        return hashMap;
    }
}
