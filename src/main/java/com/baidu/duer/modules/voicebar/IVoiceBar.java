/*
 * Contract for a voice bar: showing and hiding it, feeding it a VoiceBarPayload, setting logo and
 * voice-hint switching, background colour or resource, and network connect and disconnect.
 */
package com.baidu.duer.modules.voicebar;

import com.baidu.duer.commons.dcs.module.screen.message.VoiceBarPayload;

/**
 * @ClassName IVoiceBar
 * @Description 语音bar接口
 */

public interface IVoiceBar {
    void show();

    void hide();

    void setData(VoiceBarPayload payload);

    void setLogoVisible(boolean visible);

    void setForbidSwitchVoiceHint(boolean forbid);

    void setBackgroundColor(int color);

    void setBackgroundResource(int drawable);

    void netConnect();

    void netDisconnect();
}
