/*
 * Names the app_launcher namespace and its single LaunchApp directive, the string
 * AppLauncherDirectiveHandler matches against.
 */
package com.baidu.duer.commons.dcs.module.tv.applauncher;

public final class AppLauncherConstants {
    public static final String NAMESPACE = "ai.dueros.device_interface.app_launcher";

    public static final class Directives {
        public static final String LAUNCH_APP = "LaunchApp";
    }
}
