/*
 * A BaseError subtype that forwards its code and message unchanged and adds nothing.
 */
package com.baidu.duer.urlconnection.exception;

public class TokenPastdueException extends BaseError {
    public TokenPastdueException(int code, String msg) {
        super(code, msg);
    }
}
