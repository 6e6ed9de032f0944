/*
 * Stands in for voice output without producing any audio. A Speak directive is accepted at once:
 * the response dispatcher is unblocked and TTS statistics are reported with empty data and zero
 * length. Every other directive name is rejected as unsupported. The client context always reports
 * a SpeechState header with a newly built default payload.
 */
package com.baidu.duer.commons.dcs.module.voiceoutput;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.devicemodule.voiceoutput.message.MarkSpeechProgressPayload;
import com.baidu.duer.dcs.devicemodule.voiceoutput.message.SpeakPayload;
import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule.SpeechStatePayload;
import com.baidu.duer.dcs.util.framework.DcsResponseDispatcher;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.statistic.DCSStatisticsImpl;

import java.util.HashMap;

/**
 * VoiceOutputDeviceModule 假的实现模块，伪装假的TTS实现
 * <p>
 * 当没有释放TTS能力时假的实现
 */
public final class NullVoiceOutputDeviceModule extends BaseDeviceModule {
    /**
     * Released on each Speak so that directives waiting on speech can continue immediately.
     */
    private final DcsResponseDispatcher dcsResponseDispatcher;
    private SpeechState speechState = SpeechState.FINISHED;


    /**
     * 语音播放状态
     */
    private enum SpeechState {
        PLAYING,
        FINISHED
    }

    /**
     * 构造函数，主要是设置处理的namespace 和 DcsResponseDispatcher
     *
     * @param dispatcher 用于解除阻塞的 DcsResponseDispatcher
     */
    public NullVoiceOutputDeviceModule(DcsResponseDispatcher dispatcher) {
        super("ai.dueros.device_interface.voice_output");
        dcsResponseDispatcher = dispatcher;
    }

    /**
     * Unblocks first, then records statistics; statistics are skipped when no statistics instance
     * exists.
     */
    private void doFakeTts() {
        dcsResponseDispatcher.unBlockAll();
        DCSStatisticsImpl dcsStatistics = DCSStatisticsImpl.getInstance();
        if (dcsStatistics != null) {
            dcsStatistics.setVoiceObjectTtsDataT("", 0L);
            dcsStatistics.reportDCS();
        }
    }

    /**
     * 返回发送事件的 ClientContext信息
     *
     * @return ClientContext信息
     */
    @Override
    public ClientContext clientContext() {
        Header header = new Header("ai.dueros.device_interface.voice_output", "SpeechState");
        SpeechStatePayload payload = new SpeechStatePayload();
        return new ClientContext(header, payload);
    }

    /***
     *  开放的handleDirective ，使用者可以根据自身的状况，做出异常处理的反应。
     * @param directive 需要处理的Directive信息，需要开发者自行解析处理
     */
    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // Only the name is checked; any other name, including MarkSpeechProgress, raises
        // UNSUPPORTED_OPERATION.
        if (!(directive.getName()).equals("Speak")) {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "VoiceOutput cannot handle the directive");
        }
        doFakeTts();
    }

    /***
     * 注册，需要处理笔者关心的directive的payload的map
     * @return 描述了该handler的payload的映射关系
     */
    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> payloadMap = new HashMap<>();
        // Keys join namespace and name with no separator, e.g.
        // "ai.dueros.device_interface.voice_output" plus "Speak" gives
        // "ai.dueros.device_interface.voice_outputSpeak".
        payloadMap.put(getNameSpace() + "Speak", SpeakPayload.class);
        payloadMap.put(getNameSpace() + "MarkSpeechProgress", MarkSpeechProgressPayload.class);
        return payloadMap;
    }

    /***
     * 开放的release接口，使用者可以根据需要去清理内部变量，比如listener，线程等等资源。
     */
    @Override
    public void release() {

    }

}
