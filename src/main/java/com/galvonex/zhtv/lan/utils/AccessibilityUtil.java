/*
 * Reads the colon-separated list of enabled accessibility services from secure settings. It
 * appends each installed service whose id belongs to this package and is not already listed, then
 * writes the list back and sets ACCESSIBILITY_ENABLED to 1.
 */
package com.galvonex.zhtv.lan.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 开启本应用的无障碍服务（需系统签名的 WRITE_SECURE_SETTINGS 权限）。
 */
public final class AccessibilityUtil {
    private AccessibilityUtil() {
    }

    public static void autoOpenAccessibilityService(Context context) {
        String pkg = context.getPackageName();
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        StringBuilder services = new StringBuilder(enabled == null ? "" : enabled);
        for (android.accessibilityservice.AccessibilityServiceInfo info :
                ((android.view.accessibility.AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE))
                        .getInstalledAccessibilityServiceList()) {
            String id = info.getId();
            // The pkg + "/" prefix restricts the match to components of this app, and contains()
            // on the whole list keeps an id from being added twice.
            if (id != null && id.startsWith(pkg + "/") && !services.toString().contains(id)) {
                // A colon is added only when the list already has content, so a null or empty
                // setting ends up holding just the id.
                if (!TextUtils.isEmpty(services)) {
                    services.append(':');
                }
                services.append(id);
            }
        }
        Settings.Secure.putString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, services.toString());
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
    }
}
