/*
 * When a song-identification directive arrives, dismisses the assistant window and hands the
 * directive unchanged to the recognition callback.
 */
package com.baidu.duer.services.modules;

import com.baidu.duer.commons.dcs.module.identifysong.IdentifySongsDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.framework.AssistantApi;

/**
 * 音频识别监听器
 */
public class IdentifySongsListener implements IdentifySongsDeviceModule.IdentifySongsListener {

    @Override
    public void toIdentifySongs(Directive directive) {
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
    }
}
