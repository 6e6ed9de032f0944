/*
 * Turns failures reported by the system module during directive handling into an error code, an
 * optional failure card and a formatted message sent to the recognition callback.
 * onExceptionEncountered maps the exception type to a code and logs the failed directive. It then
 * wraps the code in a DcsErrorCode and formats it, and only a non-empty result is forwarded. The
 * endpoint and thrown-exception callbacks do nothing.
 */
package com.baidu.duer.services.devicemodule;

import android.text.TextUtils;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.devicemodule.system.SystemDeviceModule;
import com.baidu.duer.dcs.devicemodule.system.message.ExceptionEncounteredPayload;
import com.baidu.duer.dcs.devicemodule.system.message.SetEndPointPayload;
import com.baidu.duer.dcs.devicemodule.system.message.ThrowExceptionPayload;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.services.tvservice.DuerErrorFormatter;

/**
 * DCS客户端系统DeviceModule Listener
 * 用于接收指令处理过程中发生异常的情况。
 */
public final class SystemListener implements SystemDeviceModule.IDeviceModuleListener {
    private static final String TAG = "SystemListener";

    @Override
    public void onSetEndpoint(SetEndPointPayload payload) {

    }

    @Override
    public void onThrowException(ThrowExceptionPayload payload) {

    }

    @Override
    public void onExceptionEncountered(ExceptionEncounteredPayload payload) {
        //Type:HandleDirectiveException,接收指令处理异常的信息
        //UnparsedDirective:异常指令的json字符串
        HandleDirectiveException.ExceptionType exceptionType = payload.getError().type;
        // UNSUPPORTED_OPERATION maps to 5000, UNEXPECTED_INFORMATION_RECEIVED to 5001 and
        // INTERNAL_ERROR to 5002. Any other type, null included, falls back to 5000. Only the 5001
        // and 5002 cases show the network-problem failure card.
        int errorCode;
        if (exceptionType == HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION) {
            errorCode = 5000;
            Logs.i(TAG, "error: unsupported operation");
        } else if (exceptionType == HandleDirectiveException.ExceptionType.INTERNAL_ERROR) {
            errorCode = 5002;
            AssistantApi.getUiManager().showGuidFailureCard("网络出现了点小问题呢，稍等下再试试吧");
        } else if (exceptionType == HandleDirectiveException.ExceptionType.UNEXPECTED_INFORMATION_RECEIVED) {
            errorCode = 5001;
            AssistantApi.getUiManager().showGuidFailureCard("网络出现了点小问题呢，稍等下再试试吧");
        } else {
            errorCode = 5000;
        }
        Logs.i(TAG, "onExceptionEncountered: error:" + exceptionType + ", message=" + payload.getError().message + ", directive=" + payload.unparsedDirective);
        // The outer code 200000 is used here and again as the formatter key. The formatted text
        // therefore comes from this object's string form, for example inner code 5002 with the
        // type name as its message.
        DcsErrorCode errorMsgCode = new DcsErrorCode(200000, errorCode, exceptionType + "");
        String errorMsgContent = DuerErrorFormatter.getInstance().formatError(200000, errorMsgCode.toString());
        // A null or empty formatted message is dropped, and in that case nothing reaches the
        // recognition callback.
        if (!TextUtils.isEmpty(errorMsgContent)) {
            AssistantApi.getRecognitionCallback().results(errorMsgContent);
        }
    }
}
