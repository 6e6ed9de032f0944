/*
 * Unchecked exception whose message is either used as given or formatted with String.format,
 * optionally wrapping a cause.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;

public class DuerException extends RuntimeException {
    public DuerException(@NonNull String detailMessage) {
        super(detailMessage);
    }

    /**
     * If the pattern and its arguments disagree, such as %d given a String, String.format throws
     * before this exception is created.
     */
    public DuerException(@NonNull String detailMessage, Object... args) {
        super(String.format(detailMessage, args));
    }

    public DuerException(@NonNull String detailMessage, @NonNull Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DuerException(@NonNull String detailMessage, @NonNull Throwable throwable, Object... args) {
        super(String.format(detailMessage, args), throwable);
    }
}
