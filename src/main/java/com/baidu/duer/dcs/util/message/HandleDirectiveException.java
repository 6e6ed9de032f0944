/*
 * Checked exception for a directive that could not be handled, carrying one of three failure
 * categories along with the message and an optional cause.
 */
package com.baidu.duer.dcs.util.message;

/**
 * 处理指令失败，由SystemDeviceModule上报ExceptionEncountered
 */
public class HandleDirectiveException extends Exception {
    private ExceptionType exceptionType;

    public HandleDirectiveException(ExceptionType exceptionType, String message) {
        super(message);
        // The type is stored as given, so a null type stays null for getExceptionType.
        this.exceptionType = exceptionType;
    }

    public HandleDirectiveException(ExceptionType exceptionType, String message, Throwable cause) {
        super(message, cause);
        this.exceptionType = exceptionType;
    }

    public ExceptionType getExceptionType() {
        return exceptionType;
    }

    public enum ExceptionType {
        UNEXPECTED_INFORMATION_RECEIVED,
        UNSUPPORTED_OPERATION,
        INTERNAL_ERROR
    }
}
