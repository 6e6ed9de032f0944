/*
 * On a skip-advertisement directive, first closes the assistant window and then forwards the same
 * directive to the recognition callback.
 */
package com.baidu.duer.services.modules;

import com.baidu.duer.commons.dcs.module.advertise.AdvertiseDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.framework.AssistantApi;

/**
 * 广告跳过指令监听
 * 接收skipAdvertisement指令，关闭窗口并转交给识别回调。
 */
public final class AdvertiseListener implements AdvertiseDeviceModule.IAdvertiseListener {
    @Override
    public void skipAdvertisement(Directive directive) {
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
    }
}
