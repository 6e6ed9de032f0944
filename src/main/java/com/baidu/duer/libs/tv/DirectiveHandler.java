package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 指令处理器
 */
public interface DirectiveHandler {

    /**
     * 处理指令
     *
     * @return 是否已处理
     */
    boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException;

    /**
     * 执行后回调, 由处理器的子类按需使用
     */
    interface Callback {
    }
}
