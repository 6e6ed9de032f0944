package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.videoplayer.VideoPlayerDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.modules.assistant.AssistantWindow;

/**
 * 视频列表listener类
 */
public class VideoListListener implements VideoPlayerDeviceModule.IVideoListener {
    @NonNull
    private final AssistantWindow mAssistantWindow;
    @NonNull
    private final RecognitionCallback mCallback;

    /**
     * Instantiates a new Video list listener.
     *
     * @param callback        the callback
     * @param assistantWindow the assistant window
     */
    public VideoListListener(@NonNull RecognitionCallback callback,
                             @NonNull AssistantWindow assistantWindow) {
        this.mAssistantWindow = assistantWindow;
        this.mCallback = callback;
    }

    /**
     * 处理指令
     *
     * @param info the directive
     */
    @Override
    public void handlerDirective(Directive info) {
        mAssistantWindow.dismissWindow();
        mCallback.results(info);
    }
}
