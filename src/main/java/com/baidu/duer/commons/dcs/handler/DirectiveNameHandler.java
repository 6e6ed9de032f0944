package com.baidu.duer.commons.dcs.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *      name                namespace
 * <name - nameHandler>  namespace = <name - nameHandler>
 * 所有的DirectiveNamespaceHandler 都维护了对应的DirectiveNameHandler 映射表
 */
public interface DirectiveNameHandler {

    /**
     * 处理指令
     * @param directive 要处理的指令
     * @param callback
     * @return 是否已处理
     */
    boolean handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException;
}
