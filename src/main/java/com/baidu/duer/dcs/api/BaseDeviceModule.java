/*
 * Base for a device capability module tied to one namespace. Subclasses report client state,
 * handle directives for that namespace, map directive names to payload classes, and release their
 * resources. The client-context setters and clear do nothing unless overridden.
 */
package com.baidu.duer.dcs.api;

import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;

import java.util.HashMap;

/**
 * 端能力模块的基类：一个namespace，处理该namespace的指令，提供端状态
 */
public abstract class BaseDeviceModule {
    protected final String nameSpace;
    /**
     * Null when the one-argument constructor is used, so a subclass that sends events needs the
     * two-argument form.
     */
    protected final IMessageSender messageSender;

    public BaseDeviceModule(String nameSpace) {
        this(nameSpace, null);
    }

    public BaseDeviceModule(String nameSpace, IMessageSender messageSender) {
        this.nameSpace = nameSpace;
        this.messageSender = messageSender;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    /**
     * 端状态，没有时返回null
     */
    public abstract ClientContext clientContext();

    public abstract void handleDirective(Directive directive) throws HandleDirectiveException;

    /**
     * namespace + name 到 payload 类的映射
     */
    public abstract HashMap<String, Class<?>> supportPayload();

    public abstract void release();

    /**
     * Does nothing here; modules that accept pushed context override it.
     */
    public void setClientContext(String payload) {
    }

    public void setClientContext(String name, String payload) {
    }

    public void clearClientContext() {
    }
}
