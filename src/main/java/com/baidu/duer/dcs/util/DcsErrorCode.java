/*
 * Mutable error record with a category, a subcategory and two messages; the shorter constructors
 * set subError to 0 and reuse errorMessage as originMsg.
 */
package com.baidu.duer.dcs.util;

/**
 * 错误码：error为大类（10000识别，20000登录，30000网络，40000云端异常），subError为细分
 */
public class DcsErrorCode {
    public int error;
    public int subError;
    public String errorMessage;
    /**
     * 原始的错误报文
     */
    public String originMsg;

    /**
     * Example: new DcsErrorCode(30000, "timeout") gives subError 0 and originMsg "timeout".
     */
    public DcsErrorCode(int error, String errorMessage) {
        this(error, 0, errorMessage, errorMessage);
    }

    public DcsErrorCode(int error, int subError, String errorMessage) {
        this(error, subError, errorMessage, errorMessage);
    }

    public DcsErrorCode(int error, int subError, String errorMessage, String originMsg) {
        this.error = error;
        this.subError = subError;
        this.errorMessage = errorMessage;
        this.originMsg = originMsg;
    }

    /**
     * originMsg is left out, e.g. DcsErrorCode{error=10000, subError=0, errorMessage='x'}.
     */
    @Override
    public String toString() {
        return "DcsErrorCode{error=" + error + ", subError=" + subError + ", errorMessage='"
                + errorMessage + "'}";
    }
}
