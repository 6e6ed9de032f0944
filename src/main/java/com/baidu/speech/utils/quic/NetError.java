/*
 * Defines a few negative network error codes. It reads the internal code from a request exception
 * of the optional, reflectively loaded networking library, and maps network codes to ASR error
 * codes. The exception class is looked up by name and cached in a static field after the first
 * successful lookup. When the library is absent, the lookup is retried on each call and the result
 * is 0.
 */
package com.baidu.speech.utils.quic;

import java.lang.reflect.Method;

public final class NetError {

    public static final int ERR_ADDRESS_UNREACHABLE = -109;
    public static final int ERR_TIMED_OUT = -7;
    public static final int ERR_CONNECTION_TIMED_OUT = -118;
    public static final int ERR_CONNECTION_CLOSED = -100;
    public static final int ERR_CONNECTION_RESET = -101;
    public static final int ERR_INTERNET_DISCONNECTED = -106;
    public static final int ERR_NAME_NOT_RESOLVED = -105;

    private static Class sUrlRequestErrorClazz;

    private NetError() {

    }

    /**
     * @param urlRequestException should be a instance of com.baidu.turbonet.net.UrlRequestException
     * @return internal error code, 0 if error code not found.
     */
    public static int getInternalErrorCode(Object urlRequestException) {

        // A null argument, an object of another type or a missing class all return 0 before any
        // method lookup.
        if (!instanceOf(urlRequestException)) {
            return 0;
        }

        try {
            Class clazz = sUrlRequestErrorClazz != null ? sUrlRequestErrorClazz : (sUrlRequestErrorClazz = Class.forName("com.baidu.turbonet.net.UrlRequestException"));
            Method getCronetInternalErrorCode = clazz.getDeclaredMethod("getCronetInternalErrorCode");
            Object internalErrorCode = getCronetInternalErrorCode.invoke(urlRequestException);
            // The reflected method's boxed result is unboxed to int; any lookup, invocation or
            // cast failure also returns 0.
            return (int) internalErrorCode;
        } catch (Exception e) {
            return 0;
        }

    }

    private static boolean instanceOf(Object urlRequestException) {

        if (sUrlRequestErrorClazz != null) {
            return sUrlRequestErrorClazz.isInstance(urlRequestException);
        }

        try {
            sUrlRequestErrorClazz = Class.forName("com.baidu.turbonet.net.UrlRequestException");
        } catch (ClassNotFoundException e) {
            return false;
        }

        return sUrlRequestErrorClazz.isInstance(urlRequestException);
    }

    /**
     * Takes a network error code: -105 (ERR_NAME_NOT_RESOLVED) maps to 5004, and every other
     * value, including 0, maps to 2100.
     */
    public static int netErrorToAsrError(int asrErrorCode) {

        switch (asrErrorCode) {
            case NetError.ERR_NAME_NOT_RESOLVED:
                return 5004;
        }

        return 2100;
    }

}
