/*
 * An unchecked exception whose numeric code and message live in public fields. The negative
 * constants are codes callers may pass in.
 */
package com.baidu.duer.urlconnection.exception;

public class BaseError extends RuntimeException{

    public String msg;
    public int code;

    public static final int EXCEPTION = -10;
    public static final int TOKEN_NULL = -11;
    public static final int OBJECT_NULL = -12;

    public static final int SYNC_DEVICE_TIME = -1017;

    public static final int CANCEL_DUPLICATE_DOWNLOAD = -13;
    public static final int FILE_NULL = -14;
    public static final int FILE_PATH_ERROR = -15;
    public static final int TASK_CAPACITY_EXCEED = -16;

    /**
     * The implicit super() call sets no exception message, so getMessage() returns null. The text
     * is kept only in msg and shown by toString.
     */
    public BaseError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "BaseError{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
