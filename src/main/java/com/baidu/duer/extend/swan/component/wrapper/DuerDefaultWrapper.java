/*
 * Default implementation in which every interface method does nothing except sendDirectiveToSwan,
 * which passes the directive string to the script side as an event.
 */
package com.baidu.duer.extend.swan.component.wrapper;

import org.json.JSONObject;

public class DuerDefaultWrapper extends DuerBaseWrapper {

    @Override
    public void swanRegisterScene(JSONObject jsonObject) {
    }

    @Override
    public void swanDataBeforeRender() {
    }

    @Override
    public void swanStopTtsSpeaker() {
    }


    @Override
    public void sendDirectiveToSwan(String directive) {
        // The event name is the same string as IDCSWrapper.DirectiveEventName.
        triggerEvent("directive", directive);
    }

    @Override
    public void closeSwanPage(String action) {

    }

    @Override
    public void setTtsPositionInfoListener() {
    }
}
