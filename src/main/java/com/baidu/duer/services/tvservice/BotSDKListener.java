/*
 * Passes each bot-app directive to the recognition callback after logging its name and full text.
 * The assistant window is never touched.
 */
package com.baidu.duer.services.tvservice;

import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.bot.BotAppDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.modules.assistant.AssistantWindow;

public class BotSDKListener implements BotAppDeviceModule.IBotSDKListener {
    private static final String TAG = "BotSDKListener";
    @NonNull
    private final RecognitionCallback mCallback;

    /**
     * The window parameter is not stored, so this listener never dismisses the window.
     */
    public BotSDKListener(@NonNull final RecognitionCallback callback, @NonNull final AssistantWindow window) {
        this.mCallback = callback;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        Log.i(TAG, "handleDirective name:" + directive.getName() + ",raw:" + directive);
        mCallback.results(directive);
    }
}
