/*
 * Decides whether to intercept a text-input execution. Only FINAL input is checked, and it is
 * intercepted when the bind manager reports that the license is not opened.
 */
package com.baidu.duer.services.devicemodule;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.devicemodule.textinput.TextInputExecuteInterceptor;
import com.baidu.duer.dcs.devicemodule.textinput.message.ExecuteTextInputPayload;
import com.baidu.duer.framework.AssistantInternalApi;

/**
 * Vera文本模拟用户输入拦截器
 */
public class VeraTextInputExecuteInterceptor implements TextInputExecuteInterceptor{
    @Override
    public boolean intercept(ExecuteTextInputPayload payload) {
        if ("FINAL".equals(payload.asrState)) {
            Logs.d("TextInput","intercept: 检查绑定状态和服务是否开通");
            // True means intercepted; states other than FINAL always fall through to false.
            return !AssistantInternalApi.INSTANCE.getBindManager().checkLicenseOpened();
        }
        return false;
    }
}
