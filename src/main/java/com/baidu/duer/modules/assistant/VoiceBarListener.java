/*
 * Contract for a voice bar. It takes payload data and guide content, sets its background from a
 * resource id or a colour, shows and hides itself, and reacts to network connect and disconnect.
 */
package com.baidu.duer.modules.assistant;

import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.commons.dcs.module.screen.message.VoiceBarPayload;

public interface VoiceBarListener {
    void setData(VoiceBarPayload payload);

    void setBackgroundResource(int resId);

    void setBackgroundColor(int bgColor);

    void show();

    void hide();

    boolean isShowing();

    void netConnect();

    void netDisconnect();

    int getHeight();

    void setForbidSwitchVoiceHint(boolean notHint);

    void setLogoVisible(boolean visible);

    void showGuide(RenderVoiceInputTextPayload payload, CardType type);

    void setGuideText(String guideText);

}
