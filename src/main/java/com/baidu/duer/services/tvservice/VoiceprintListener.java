/*
 * Passes each voiceprint directive from the device module to the recognition callback unchanged,
 * after logging its name and full content.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.voiceprint.VoicePrintDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.modules.assistant.AssistantWindow;

/**
 * The type Voiceprint listener.
 *
 * @description: 处理声纹指令监听类
 */
public class VoiceprintListener implements
        VoicePrintDeviceModule.Listener {
    /**
     * The constant TAG.
     */
    public static final String TAG = Logs.makeLogTag(VoiceprintListener.class
            .getSimpleName());
    @NonNull
    private final AssistantWindow mWindow;
    @NonNull
    private final RecognitionCallback mCallback;

    /**
     * Instantiates a new Voiceprint listener.
     *
     * @param callback the callback
     * @param window   the window
     */
    public VoiceprintListener(@NonNull RecognitionCallback callback,
                              @NonNull AssistantWindow window) {
        this.mWindow = window;
        this.mCallback = callback;
    }

    /**
     * No directive name is filtered or handled here; all interpretation of voiceprint directives
     * is left to the recognition callback.
     */
    @Override
    public void handleDirective(Directive info) throws
            HandleDirectiveException {
        // The raw part logs the directive's string form, which can be long, under this class's
        // tag.
        Logs.d(TAG, "handleDirective name:" + info.getName() + ",\nraw:" + info);
        mCallback.results(info);
    }
}
