/*
 * Reacts to system device-module events for the assistant window. Reported exceptions are always
 * logged. For two error types the listener also posts a network-problem notice as a failure card.
 */
package com.baidu.duer.services.tvservice;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.devicemodule.system.SystemDeviceModule;
import com.baidu.duer.dcs.devicemodule.system.message.ExceptionEncounteredPayload;
import com.baidu.duer.dcs.devicemodule.system.message.SetEndPointPayload;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.ThrowExceptionPayload;
import com.baidu.duer.framework.AssistantAuth;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.modules.assistant.CardType;

public class SystemListener implements SystemDeviceModule.IDeviceModuleListener {
    private static final String TAG = Logs.makeLogTag(SystemListener.class.getSimpleName());

    private final AssistantWindow mWindow;
    private final AssistantAuth mAssistantAuth;

    public SystemListener(AssistantWindow window, AssistantAuth assistantAuth) {
        mWindow = window;
        mAssistantAuth = assistantAuth;
    }

    @Override
    public void onSetEndpoint(SetEndPointPayload payload) {

    }

    @Override
    public void onExceptionEncountered(ExceptionEncounteredPayload payload) {
        // getError() must be non-null here. Only INTERNAL_ERROR and
        // UNEXPECTED_INFORMATION_RECEIVED post the fixed retry notice with the GUIDE_FEED_FAIL
        // card type; UNSUPPORTED_OPERATION and every other type post nothing.
        HandleDirectiveException.ExceptionType type = payload.getError().type;
        if (type != HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION) {
            if (type == HandleDirectiveException.ExceptionType.INTERNAL_ERROR
                    || type == HandleDirectiveException.ExceptionType.UNEXPECTED_INFORMATION_RECEIVED) {
                mWindow.postMessage("网络出现了点小问题呢，稍等下再试试吧", CardType.GUIDE_FEED_FAIL);
            }
        }

        // Runs for every exception type, including those that posted no notice, and adds the
        // unparsed directive to the log for tracing.
        Logs.i(TAG, "error:" + payload.getError().type + " " + payload.getError().message
                + " " + payload.unparsedDirective);
    }

    @Override
    public void onThrowException(ThrowExceptionPayload payload) {

    }
}
