/*
 * Observer for cloud directives; it is registered through
 * InternalApi.addDirectiveReceivedListener.
 */
package com.baidu.duer.dcs.framework.internalapi;

import com.baidu.duer.dcs.util.message.Directive;

/**
 * 收到云端指令（分发给端能力模块之前）
 */
public interface IDirectiveReceivedListener {
    void onDirective(Directive directive);
}
