package com.baidu.duer.commons.dcs.module.voiceprint;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * VoicePrintDeviceModule 声纹设备模块，主要处理声纹能力，接收服务器声纹状态指令的回调
 */
public class VoicePrintDeviceModule extends BaseDeviceModule {
    /**
     * Insertion order with no duplicate check; the list is not synchronized, so change it only
     * outside dispatch.
     */
    private final List<Listener> listeners = new ArrayList();

    /***
     * 抽象化接口，主要是用来同外部空间通讯，在其中描述了Directive 需要如何处理
     */
    public interface Listener {
        /**
         * 处理Directive 方法
         * @param directive 待处理的Directive 信息
         * @throws HandleDirectiveException 如果处理Directive异常，会抛出异常
         */
        void handleDirective(Directive directive) throws HandleDirectiveException;
    }

    /**
     * 构造函数，主要是设置处理的namespace 和 IMessageSender ，注入实现此接口的实例的用意是发send 事件
     *
     * @param sender IMessageSender 实例
     */
    public VoicePrintDeviceModule(IMessageSender sender) {
        super(VoicePrintConstants.NAMESPACE, sender);
    }

    /***
     * listener 由外部保证不重复
     * @param listener  处理voiceprint message 的 listener
     */
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /***
     * 开放的handleDirective ，使用者可以根据自身的状况，做出异常处理的反应。
     * @param directive 需要处理的Directive信息，需要开发者自行解析处理
     */
    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // Listeners are called in order. A throw skips the remaining ones and propagates to the
        // caller.
        for (Listener listener : this.listeners) {
            listener.handleDirective(directive);
        }
    }

    /***
     *  开放的release接口，使用者可以根据需要去清理内部变量，比如listener，线程等等资源。
     */
    @Override
    public void release() {
        // After this, directives reach no listener until new ones are added.
        listeners.clear();
    }

    /**
     * @param listener 之前加入的处理对象
     */
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * 注册，需要处理笔者关心的directive的payload的map
     * @return 描述了该handler的payload的映射关系
     */
    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> payloadMap = new HashMap<>();
        // The key is the namespace directly followed by the name, e.g.
        // "ai.dueros.device_interface.extensions.voice_printVoicePrintStatus".
        payloadMap.put(getNameSpace() + VoicePrintConstants.Directives.VOICE_PRINT_STATUS,
                VoicePrintStatusPayload.class);
        return payloadMap;
    }

    /***
     * 本模块不提供ClientContext信息
     * @return null
     */
    @Override
    public ClientContext clientContext() {
        // Callers must accept null; this module adds nothing to the client context of events.
        return null;
    }

    /**
     * sendNamedEvent 空实现，不发送任何Event
     * @param dialogRequestId Event 的dialogRequestId 属性
     * @param name            Event 的名称
     */
    public void sendNamedEvent(String dialogRequestId, final String name) {

    }
}
