/*
 * Looks up package names, signing-certificate MD5 hashes and the top running activity through
 * PackageManager and ActivityManager. getSignMd5 feeds the first signature of a package to
 * getMd5String, and getAccountSignMd5 caches that hash for the app's own package.
 */
package com.baidu.duer.common.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class AppUtils {
    private static final String TAG = "AppUtils";
    private static String accountSignMd5;

    /**
     * 获取账号签名的MD5
     */
    public static synchronized String getAccountSignMd5(Context context) {
        // An empty cached value is recomputed, so a lookup that returned "" is retried on the next
        // call. synchronized stops concurrent first calls from racing on the field.
        if (!TextUtils.isEmpty(accountSignMd5)) {
            return accountSignMd5;
        }
        accountSignMd5 = getSignMd5(context, context.getPackageName());
        return accountSignMd5;
    }


    public static String getAppPkgName(Context context, final int uid) {
        PackageManager pm = context.getPackageManager();
        // getNameForUid returns null when no package owns the uid.
        String processName = pm.getNameForUid(uid);
        Logs.d(TAG, "processName: " + processName);
        return processName;
    }

    public static String getMd5String(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        MessageDigest message = null;
        try {
            message = MessageDigest.getInstance("MD5");
            message.reset();
            message.update(bytes);
            byte[] digest = message.digest();
            for (byte digestByte : digest) {
                // Masking turns a signed byte into 0..255, so -1 becomes 255 and prints as ff.
                // One-digit values get a leading zero, so 10 prints as 0a, which gives 32
                // lowercase hex characters in all.
                int temp = digestByte & 0xFF;
                if (Integer.toHexString(temp).length() == 1) {
                    builder.append("0");
                    builder.append(Integer.toHexString(temp));
                } else {
                    builder.append(Integer.toHexString(temp));
                }
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    public static String getSignMd5(Context context, String pkgName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                // just use first sign
                return getMd5String(signatures[0].toByteArray());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the most recent task. It returns that task's top activity class name, or
        // "" when there is no task or no top activity.
        List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(1);
        String className = "";
        if (info != null && info.size() > 0) {
            ComponentName cn = info.get(0).topActivity;
            if (cn != null) {
                className = cn.getClassName();
            }
        }
        return className;
    }


}
