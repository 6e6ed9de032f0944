/*
 * Namespace and directive name strings shared by the voice-print device module and the voice-print
 * directive handler.
 */
package com.baidu.duer.commons.dcs.module.voiceprint;

public final class VoicePrintConstants {
    /**
     * VoicePrint namespace
     */
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.voice_print";

    /**
     * Directives
     */
    public static final class Directives {

        /**
         * Compared against directive names and appended to the namespace to form payload map keys.
         */
        public static final String VOICE_PRINT_STATUS = "VoicePrintStatus";
    }
}
