/*
 * Holds the code and description of a ThrowException directive and maps the raw code string to a
 * fixed enum.
 */
package com.baidu.duer.dcs.devicemodule.system.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * ThrowException指令：云端报告请求异常
 */
public class ThrowExceptionPayload extends Payload {
    public String code;
    public String description;

    /**
     * valueOf is exact and case-sensitive. "THROTTLING_EXCEPTION" maps to that constant, while
     * "throttling_exception", an unknown code and null all give NA.
     */
    public Code getCode() {
        if (code == null) {
            return Code.NA;
        }
        try {
            return Code.valueOf(code);
        } catch (IllegalArgumentException e) {
            return Code.NA;
        }
    }

    public enum Code {
        INVALID_REQUEST_EXCEPTION,
        UNAUTHORIZED_REQUEST_EXCEPTION,
        THROTTLING_EXCEPTION,
        INTERNAL_SERVICE_EXCEPTION,
        NA
    }
}
