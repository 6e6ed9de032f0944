/*
 * Holds the namespace string under which the voice-bar device module registers.
 */
package com.baidu.duer.commons.dcs.module.voicebar;

public final class VoiceBarConstants {
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.voice_bar";
}
