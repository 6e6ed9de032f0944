package com.zalmevik.gson.stream;

import java.io.IOException;

/**
 * Because it extends IOException, any handler for IOException also catches it, including handlers
 * around the reader methods.
 */
public final class MalformedJsonException extends IOException {
    public MalformedJsonException(String msg) {
        throw new RuntimeException("stub");
    }

    public MalformedJsonException(String msg, Throwable throwable) {
        throw new RuntimeException("stub");
    }

    public MalformedJsonException(Throwable throwable) {
        throw new RuntimeException("stub");
    }
}
