/*
 * Reports whether the app may draw overlay windows, choosing the check by API level, and gives the
 * matching window type for such windows. Below 4.4 it answers true; from 4.4 up to 6.0 it reaches
 * AppOpsManager through reflection; from 6.0 on it relies on Settings.canDrawOverlays, with an
 * AppOpsManager mode check tried first from 8.0.
 */
package com.baidu.duer.common.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class FloatWindow {

    /**
     * 检查悬浮窗口权限
     *
     * @param context context
     * @return true：已授权。
     */
    @SuppressWarnings({"unchecked", "IfCanBeSwitch", "TryWithIdenticalCatches"})
    public static boolean checkFloatPermission(Context context) {
        /* 4.4以下默认为有权限 */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        //4.4~6.0使用反射调用Context的APP_OPS_SERVICE检查权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Context.APP_OPS_SERVICE and AppOpsManager.checkOp are reached by reflection. Any
            // lookup or invoke failure, such as a missing field or method, lands in the catch and
            // yields false.
            try {
                Class clazz = Class.forName("android.content.Context");
                Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                Object serviceObj = field.get(clazz);
                Method getSystemServiceMethod = clazz.getMethod("getSystemService", String.class);
                Object appOpsObj = getSystemServiceMethod.invoke(context, serviceObj);
                Class appOpsClass = Class.forName("android.app.AppOpsManager");
                Field modeAllowField = appOpsClass.getDeclaredField("MODE_ALLOWED");
                modeAllowField.setAccessible(true);
                Method checkOpMethod = appOpsClass.getMethod("checkOp", int.class, int.class, String.class);
                // This fixed op code goes to checkOp. The result is compared with the MODE_ALLOWED
                // value read from the class, so any other mode returns false.
                int op = 24;
                Object checkObj = checkOpMethod.invoke(appOpsObj, op, Binder.getCallingUid(), context.getPackageName());
                return (int) checkObj == (int) (modeAllowField.get(appOpsClass));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                // With no AppOpsManager service, the settings check decides alone.
                if (appOpsManager == null) {
                    return Settings.canDrawOverlays(context);
                }
                try {
                    int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                            android.os.Process.myUid(), context.getPackageName());
                    // MODE_IGNORED counts as granted as well as MODE_ALLOWED. Any other mode, or
                    // an exception, falls through to Settings.canDrawOverlays rather than
                    // returning false.
                    boolean canDrawOverlays = (mode == AppOpsManager.MODE_ALLOWED) || (mode == AppOpsManager.MODE_IGNORED);
                    if (canDrawOverlays) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //6.0 以上
            return Settings.canDrawOverlays(context);
        }
    }

    /**
     * Picks the overlay window type by API level: TYPE_APPLICATION_OVERLAY from 8.0 on,
     * TYPE_SYSTEM_ALERT below it.
     */
    public static int getWindowType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    }
}
