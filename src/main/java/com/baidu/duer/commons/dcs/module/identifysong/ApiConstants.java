/*
 * Holds the namespace and directive name strings for starting music recording and recognition.
 */
package com.baidu.duer.commons.dcs.module.identifysong;

public class ApiConstants {
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.music_recognition";
    public static final String NAME = "StartRecordAndRecognizeAudio";

}
