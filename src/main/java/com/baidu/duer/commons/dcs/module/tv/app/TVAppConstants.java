/*
 * Holds the string names for the "ai.dueros.device_interface.app" namespace and its three
 * directives. TVAppDirectiveHandler compares a directive's name against these exactly to pick a
 * hook.
 */
package com.baidu.duer.commons.dcs.module.tv.app;

/**
 * implementation the "ai.dueros.device_interface.app" protocol
 */
public final class TVAppConstants {

    /**
     * 启动外部应用
     */
    public static final String NAMESPACE = "ai.dueros.device_interface.app";

    public static final class Directives {
        /**
         * 可以用此指令启动应用
         */
        public static final String LAUNCH_APP = "LaunchApp";
        /**
         * 尝试去启动应用，需要endpoint开发者自行判断是否要启动该app
         */
        public static final String TRY_LAUNCH_APP = "TryLaunchApp";
        /**
         * 可以用此指令关闭应用
         */
        public static final String CLOSE_APP = "CloseApp";
    }
}
