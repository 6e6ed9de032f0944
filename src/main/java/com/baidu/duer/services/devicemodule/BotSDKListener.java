/*
 * Passes each bot directive unchanged to the assistant's recognition callback after logging its
 * name and full text, and leaves the assistant window as it is.
 */
package com.baidu.duer.services.devicemodule;

import android.util.Log;

import com.baidu.duer.commons.dcs.module.bot.BotAppDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.framework.AssistantApi;

/**
 * Bot指令监听，将指令转交给识别回调
 */
public final class BotSDKListener implements BotAppDeviceModule.IBotSDKListener {
    private static final String TAG = "BotSDKListener";

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // The directive must be non-null because its name is read here.
        Log.i(TAG, "handleDirective name:" + directive.getName() + ",raw:" + directive);
        // 客户端自行处理不同指令
        AssistantApi.getRecognitionCallback().results(directive);
    }

}
