/*
 * Carries a failed directive as text together with an error of exception type and message. The
 * constructor builds the nested Error from the type and message it is given, so callers pass only
 * three values.
 */
package com.baidu.duer.dcs.devicemodule.system.message;

import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Payload;

/**
 * ExceptionEncountered事件：处理指令失败
 */
public class ExceptionEncounteredPayload extends Payload {
    public String unparsedDirective;
    private Error error;

    public ExceptionEncounteredPayload(String unparsedDirective,
                                       HandleDirectiveException.ExceptionType type, String message) {
        this.unparsedDirective = unparsedDirective;
        // The payload has no setter for error, so this constructor is the only place it is set;
        // getError returns that same object.
        this.error = new Error(type, message);
    }

    public Error getError() {
        return error;
    }

    public static class Error {
        public HandleDirectiveException.ExceptionType type;
        public String message;

        public Error(HandleDirectiveException.ExceptionType type, String message) {
            this.type = type;
            this.message = message;
        }
    }
}
