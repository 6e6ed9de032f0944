/*
 * When listening starts, reads the message id and dialog request id from the event header and
 * starts a render-timing flow in StatisticUtil with them.
 */
package com.baidu.duer.services.devicemodule;

import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.dcs.devicemodule.voiceinput.VoiceInputDeviceModule;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.Header;

/**
 * 语音输入DeviceModule Listener
 * 开始收音时，使用messageId和dialogRequestId开始渲染统计。
 */
public final class VoiceInputListener implements VoiceInputDeviceModule.IVoiceInputListener {
    @Override
    public void onListenStartEvent(Event event) {
        //MessagedId和DialogRequestId在产品里进行渲染时间统计时使用
        if (event != null && event.getHeader() != null) {
            Header header = event.getHeader();
            // A null event, a null header or any other header type starts no flow.
            if (header instanceof DialogRequestIdHeader) {
                DialogRequestIdHeader dialogRequestIdHeader = ((DialogRequestIdHeader) header);
                String messageId = dialogRequestIdHeader.getMessageId();
                String requestId = dialogRequestIdHeader.getDialogRequestId();
                StatisticUtil.getInstance().beginRenderFlow(messageId, requestId, 1);
            }
        }
    }
}
