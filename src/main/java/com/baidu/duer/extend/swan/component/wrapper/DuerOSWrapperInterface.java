/*
 * Declares the methods scripts can call on a DuerOS wrapper. Each AtomMethod annotation gives the
 * exposed name, which here always matches the Java method name.
 */
package com.baidu.duer.extend.swan.component.wrapper;

import com.baidu.atomlibrary.boost.AtomMethod;

import org.json.JSONObject;

public interface DuerOSWrapperInterface {
    @AtomMethod("swanRegisterScene")
    void swanRegisterScene(JSONObject object);

    @AtomMethod("swanDataBeforeRender")
    void swanDataBeforeRender();

    @AtomMethod("setTtsPositionInfoListener")
    void setTtsPositionInfoListener();

    @AtomMethod("swanStopTtsSpeaker")
    void swanStopTtsSpeaker();
    @AtomMethod("sendDirectiveToSwan")
    void sendDirectiveToSwan(String directive);
    @AtomMethod("closeSwanPage")
    void closeSwanPage(String action);
}
