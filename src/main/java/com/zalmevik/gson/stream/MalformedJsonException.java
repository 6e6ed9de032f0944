/*
 * An IOException subclass that JsonReader throws for syntax errors and for NaN or infinities in
 * strict mode, so catching IOException also catches it.
 */
package com.zalmevik.gson.stream;

import java.io.IOException;

public final class MalformedJsonException extends IOException {
    public MalformedJsonException(String msg) {
        super(msg);
    }

    public MalformedJsonException(String msg, Throwable throwable) {
        super(msg, throwable);
    }

    public MalformedJsonException(Throwable throwable) {
        super(throwable);
    }
}
