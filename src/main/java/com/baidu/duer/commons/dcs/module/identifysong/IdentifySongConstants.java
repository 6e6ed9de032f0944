/*
 * Directive name and namespace that IdentifySongsDeviceModule matches and registers.
 */
package com.baidu.duer.commons.dcs.module.identifysong;

public final class IdentifySongConstants {
    public static final String NAME = "StartRecordAndRecognizeAudio";
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.music_recognition";
}
