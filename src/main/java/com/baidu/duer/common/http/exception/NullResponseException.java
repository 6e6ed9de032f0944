/*
 * BaseError subtype with no added state, told apart only by its type.
 */
package com.baidu.duer.common.http.exception;

public class NullResponseException extends BaseError {
    public NullResponseException(int code, String msg) {
        super(code, msg);
    }
}
