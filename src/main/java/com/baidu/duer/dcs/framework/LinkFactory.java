/*
 * Chooses how the SDK talks to the cloud. The link type is fixed at construction and is ACL by
 * default. createDcsClient builds a client only for that type, while createAudioInput always wraps
 * the recorder in AudioInputImpl whatever the link.
 */
package com.baidu.duer.dcs.framework;

import com.baidu.duer.dcs.androidsystemimpl.audioinput.AudioInputImpl;
import com.baidu.duer.dcs.api.AbsDcsClient;
import com.baidu.duer.dcs.api.BaseAudioInput;
import com.baidu.duer.dcs.api.recorder.BaseAudioRecorder;
import com.baidu.duer.dcs.link.acl.ACLDcsClient;
import com.baidu.duer.dcs.tts.TtsToSpeakDirectiveData;
import com.baidu.duer.dcs.util.framework.DcsResponseDispatcher;

/**
 * 选择与云端的连接方式。只有ACL（事件和语音经识别SDK发往云端）有客户端实现，PUFFER与DCS得不到客户端
 */
public class LinkFactory {
    public enum LinkType {
        ACL,
        PUFFER,
        DCS
    }

    private final LinkType linkType;

    /**
     * The no-argument form selects ACL, which is the only type createDcsClient can serve.
     */
    public LinkFactory() {
        this(LinkType.ACL);
    }

    public LinkFactory(LinkType linkType) {
        this.linkType = linkType;
    }

    public LinkType getLinkType() {
        return linkType;
    }

    public BaseAudioInput createAudioInput(BaseAudioRecorder audioRecorder) {
        return new AudioInputImpl(audioRecorder);
    }

    /**
     * 没有对应链路的实现时返回null
     */
    public AbsDcsClient createDcsClient(DcsSdkBuilder builder, DcsResponseDispatcher dispatcher,
                                        TtsToSpeakDirectiveData ttsToSpeakDirectiveData,
                                        IOnRestartWakeupListener onRestartWakeupListener) {
        if (linkType == LinkType.ACL) {
            // The ACL client takes only the builder's config provider and the response dispatcher;
            // the other arguments are not passed to it.
            return new ACLDcsClient(builder.getSdkConfigProvider(), dispatcher);
        }
        return null;
    }
}
