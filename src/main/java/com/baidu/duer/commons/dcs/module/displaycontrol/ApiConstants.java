/*
 * String constants for the display-controller namespace. They name the directives the device
 * module accepts and the events sent back under that namespace.
 */
package com.baidu.duer.commons.dcs.module.displaycontrol;

public class ApiConstants {

    public static final String NAMESPACE = "ai.dueros.device_interface.display_controller";

    /**
     * Matched against a directive's header name in DisplayControllDeviceModule.handleDirective,
     * and appended to the namespace in supportPayload.
     */
    public static final class Directives {
        public static final String SET_BRIGHTNESS = "SetBrightness";
        public static final String AJUST_BRIGHTNESS = "AdjustBrightness";
        public static final String TURNON_DISPLAY = "TurnOnDisplay";
        public static final String TURNOFF_DISPLAY = "TurnOffDisplay";
    }

    /**
     * DISPLAY_STATE is the header name of the client context built in setClientContext.
     */
    public static final class Events {
        public static final String DISPLAY_CHANGED = "DisplayChanged";
        public static final String BRIGHTNESS_CHANGED = "BrightnessChanged";
        public static final String DISPLAY_STATE = "DisplayState";
    }

}
