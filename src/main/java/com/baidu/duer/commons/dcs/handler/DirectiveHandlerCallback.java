package com.baidu.duer.commons.dcs.handler;

import androidx.annotation.Nullable;

/**
 * Handlers get the callback exactly as passed to handleDirective, so it may be null.
 */
public interface DirectiveHandlerCallback {

    /**
     * 指令处理成功时回调此方法
     * @param messageId
     */
    void onSuccess(@Nullable String messageId);

    /**
     * {@link DirectiveHandlerCallback#onSuccess(String)} 方法的相对方法
     * 处理Directive失败时, 回调此方法
     * @param messageId
     */
    void onFailed(@Nullable String messageId);
}
