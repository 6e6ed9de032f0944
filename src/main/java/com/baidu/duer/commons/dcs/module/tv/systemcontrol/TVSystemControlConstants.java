/*
 * Holds the TV system control namespace and the names of its directives, which cover power,
 * picture settings, signal source, system commands and on-screen navigation.
 * TVSystemDirectiveHandler repeats these strings as literals in its switch instead of referencing
 * these constants, so changing a value here does not change dispatch there.
 */
package com.baidu.duer.commons.dcs.module.tv.systemcontrol;

public final class TVSystemControlConstants {

    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.tv_system_control";

    public static final class Directives {

        public static final String TURN_ON = "TurnOn";
        public static final String ADJUST_BRIGHTNESS = "AdjustBrightness";
        public static final String SET_BRIGHTNESS = "SetBrightness";
        public static final String ADJUST_COLOR = "AdjustColor";
        public static final String SET_COLOR = "SetColor";
        public static final String SWITCH_SIGNAL_SOURCE = "SwitchSignalSource";
        public static final String STANDBY = "Standby";
        public static final String HIBERNATE = "Hibernate";
        public static final String POWER_OFF = "PowerOff";
        public static final String SYSTEM_COMMAND = "SystemCommand";
        public static final String RESTART = "Restart";
        public static final String SET_CONTRAST = "SetContrast";
        public static final String ADJUST_CONTRAST = "AdjustContrast";

        /**
         * Go and GotoItem are distinct names, and each is dispatched to its own hook in the
         * handler.
         */
        public static final String GO= "Go";


        public static final String GOTO_ITEM = "GotoItem";
        public static final String SYSTEM_SOFTWARE_UPDATE = "SystemSoftwareUpdate";

        public static final String GOTO_PAGE = "GotoPage";


        public static final String BACK = "Back";

        /**
         * Page navigation names; matching in the handler is case-sensitive, so the exact
         * capitalisation here is required.
         */
        public static final String NEXT_PAGE = "NextPage";
        public static final String PREVIOUS_PAGE = "PreviousPage";

        public static final String EXIT = "Exit";



    }

}
