/*
 * Carries the requested camera state for a camera switch as a plain string that is not checked
 * here. It stays null when the object is built with the no-argument constructor and setCameraState
 * is never called.
 */
package com.baidu.duer.commons.dcs.module.communication.message;

import com.baidu.duer.dcs.util.message.Payload;

public class SwitchCameraPayload extends Payload {

    private String cameraState;

    public SwitchCameraPayload() {}

    public String getCameraState() {
        return cameraState;
    }

    public void setCameraState(String cameraState) {
        this.cameraState = cameraState;
    }

    public SwitchCameraPayload(String cameraState) {
        this.cameraState = cameraState;
    }
}
