/*
 * Declares the calls JS may invoke on the DuerOS wrapper, each bound through @AtomMethod to the
 * name in its annotation; implementations decide what each call does.
 */
package com.baidu.duer.swan.wrapper;

import com.baidu.atomlibrary.boost.AtomMethod;

import org.json.JSONObject;

public interface DuerOSWrapperInterface {
    @AtomMethod("closeSwanPage")
    void closeSwanPage(String pageType);

    @AtomMethod("sendDirectiveToSwan")
    void sendDirectiveToSwan(String data);

    @AtomMethod("swanRegisterScene")
    void swanRegisterScene(JSONObject data);

    @AtomMethod("swanDataBeforeRender")
    void swanDataBeforeRender();

    @AtomMethod("setTtsPositionInfoListener")
    void setTtsPositionInfoListener();

    @AtomMethod("swanStopTtsSpeaker")
    void swanStopTtsSpeaker();
}
