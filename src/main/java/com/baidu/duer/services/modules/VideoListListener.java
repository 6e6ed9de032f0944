/*
 * Handles video-list player directives by dismissing the assistant window and reporting the
 * directive as a result, with no other processing.
 */
package com.baidu.duer.services.modules;

import com.baidu.duer.commons.dcs.module.videoplayer.VideoListPlayerDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.framework.AssistantApi;

public final class VideoListListener implements VideoListPlayerDeviceModule.IVideoListener {
    @Override
    public void handlerDirective(Directive directive) {
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
    }
}
