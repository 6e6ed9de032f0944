/*
 * Unchecked exception used by the directive handlers, with optional String.format arguments for
 * the message and an optional cause.
 */
package com.baidu.duer.commons.dcs.handler;

import androidx.annotation.NonNull;

/**
 * Duer Sdk
 * 统一自定义异常用DuerException
 */
public class DuerException extends RuntimeException {

    public DuerException(@NonNull String detailMessage) {
        super(detailMessage);
    }

    /**
     * A call with a message alone resolves to the single-argument constructor, so that message is
     * not run through String.format and a '%' in it is left as is.
     */
    public DuerException(@NonNull String detailMessage, Object... formatArgs) {
        super(String.format(detailMessage, formatArgs));
    }

    public DuerException(@NonNull String detailMessage, @NonNull Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DuerException(@NonNull String detailMessage,
                         @NonNull Throwable throwable,
                         Object... formatArgs) {
        super(String.format(detailMessage, formatArgs), throwable);
    }

}
