/*
 * A BaseError subtype that forwards its code and message unchanged and adds nothing.
 */
package com.baidu.duer.urlconnection.exception;

public class NullResponseException extends BaseError {
    public NullResponseException(int code, String msg) {
        super(code, msg);
    }
}
