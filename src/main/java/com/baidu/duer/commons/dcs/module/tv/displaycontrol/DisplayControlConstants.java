/*
 * Holds the display_controller namespace with its four directive names and three event names.
 */
package com.baidu.duer.commons.dcs.module.tv.displaycontrol;

public final class DisplayControlConstants {
    public static final String NAMESPACE = "ai.dueros.device_interface.display_controller";
    /**
     * Both DisplayControlDeviceModule and DisplayControlDirectiveHandler switch on these names;
     * the module also uses each, prefixed by the namespace, as a payload key.
     */
    public static final class Directives {
        public static final String SET_BRIGHTNESS = "SetBrightness";
        public static final String ADJUST_BRIGHTNESS = "AdjustBrightness";
        public static final String TURN_OFF_DISPLAY = "TurnOffDisplay";
        public static final String TURN_ON_DISPLAY = "TurnOnDisplay";
    }
    public static final class Events {
        public static final String BRIGHTNESS_CHANGED = "BrightnessChanged";
        public static final String DISPLAY_CHANGED = "DisplayChanged";
        /**
         * Used as the header name of the context built by
         * DisplayControlDeviceModule.setClientContext.
         */
        public static final String DISPLAY_STATE = "DisplayState";
    }
}
