// Stand-in for Turbonet's request failure; the internal error code is -1 for I/O failures.
package com.baidu.turbonet.net;

import java.io.IOException;

public class UrlRequestException extends IOException {
    private final int cronetInternalErrorCode;

    public UrlRequestException(String message, Throwable cause, int cronetInternalErrorCode) {
        super(message, cause);
        this.cronetInternalErrorCode = cronetInternalErrorCode;
    }

    public int getCronetInternalErrorCode() {
        return cronetInternalErrorCode;
    }
}
