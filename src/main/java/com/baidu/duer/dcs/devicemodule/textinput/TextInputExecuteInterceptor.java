/*
 * Hook for consuming ExecuteTextInput queries; returning true stops them being sent.
 */
package com.baidu.duer.dcs.devicemodule.textinput;

import com.baidu.duer.dcs.devicemodule.textinput.message.ExecuteTextInputPayload;

public interface TextInputExecuteInterceptor {
    boolean intercept(ExecuteTextInputPayload payload);
}
