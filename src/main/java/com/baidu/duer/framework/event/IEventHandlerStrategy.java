package com.baidu.duer.framework.event;

import androidx.annotation.NonNull;

import com.baidu.duer.dcs.api.IResponseListener;

/**
 * EventHandler含有的DCS定义的各种类型Event发送分发策略接口
 * 产品化业务方可以通过定义自己的策略实现对DCS相应的event的改造处理
 */
public interface IEventHandlerStrategy {

    /**
     * Each method returns true when it has fully handled the call, which stops the caller's
     * default processing. Returning false lets the default processing continue.
     */
    boolean onUploadEvent(String payload, IResponseListener listener);

    boolean onRegisterClientContext(String namespace, String name, String payload);

    /**
     * 上报事件
     * @param namespace 命名空间
     * @param name 事件名
     * @param token eventIdentifier
     * @param payload 事件参数，json
     * @param audioPlayback 事件标签信息
     * @return 是否已处理该事件
     */
    boolean onUploadEvent(String namespace, String name, String token, String payload, String audioPlayback);

    boolean enableCustomUserInteractions(@NonNull  String payload);


}
