/*
 * Names for the alerts interface: its namespace, an interface name, the two directive names and
 * the event names the alerts module sends.
 */
package com.baidu.duer.commons.dcs.module.alerts;

/**
 * 提醒模块 Alerts 参数
 */
public final class AlertsConstants {

    public static final String NAMESPACE = "ai.dueros.device_interface.alerts";

    /**
     * Not referenced by the alerts module shown alongside this class.
     */
    public static final String NAME = "AlertsInterface";

    public static final class Directives {

        /**
         * These two are the only names AlertsDeviceModule.handleDirective accepts; any other name
         * raises an exception.
         */
        public static final String SET_ALERT = "SetAlert";

        public static final String DELETE_ALERT = "DeleteAlert";
    }

    public static final class Events {

        public static final String SET_ALERT_SUCCEEDED = "SetAlertSucceeded";

        public static final String SET_ALERT_FAILED = "SetAlertFailed";

        public static final String DELETE_ALERT_SUCCEEDED = "DeleteAlertSucceeded";

        public static final String DELETE_ALERT_FAILED = "DeleteAlertFailed";

        /**
         * Used as the header name of the client context, not sent as a standalone event.
         */
        public static final String ALERTS_STATE = "AlertsState";

        public static final String ALERT_ENTERED_BACKGROUND = "AlertEnteredBackground";

        public static final String ALERT_ENTERED_FOREGROUND = "AlertEnteredForeground";

        public static final String ALERT_STARTED = "AlertStarted";

        public static final String ALERT_STOPPED = "AlertStopped";
    }
}
