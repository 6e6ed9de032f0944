/*
 * Recognition state nested in an ExecuteTextInput payload. handleDirective copies asrState and
 * recognitionIndex into its outgoing payload and publishes recognitionId through
 * HttpConfig.RECOGNITION_ID.
 */
package com.baidu.duer.dcs.devicemodule.textinput.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

public class VoiceInputStatePayload extends Payload implements Serializable {
    public String asrState;
    public String recognitionId;
    public int recognitionIndex;

    @Override
    public String toString() {
        return "VoiceInputStatePayload{" +
                "asrState='" + asrState + '\'' +
                ", recognitionId='" + recognitionId + '\'' +
                ", recognitionIndex=" + recognitionIndex +
                '}';
    }
}
