/*
 * Package-manager helpers to find and launch installed apps, plus a parser that turns a URL's
 * query string into a Bundle of strings.
 */
package com.baidu.duer.botmasersdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

public final class Util {

    private Util() {
    }

    /**
     * 应用的启动 Intent, 未安装或没有启动页时为 null
     */
    public static Intent getLaunchIntent(Context context, String packageName, String appName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Log.e("no launch intent for " + appName + " (" + packageName + ")");
            return null;
        }
        // Required when the intent is started from a non-activity context, which needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 桌面上可启动的应用
     */
    public static List<ResolveInfo> getInstalledApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Lists activities answering MAIN/LAUNCHER, so an app with several launcher entries
        // appears once per entry.
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * url 的查询参数, 每个参数一个键
     */
    public static Bundle parseUrl(String url) {
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                // A repeated key keeps only its first value, and values come back decoded:
                // "?x=1&x=2&y=a%20b" gives x="1" and y="a b". Opaque URIs such as mailto: give an
                // empty Bundle.
                bundle.putString(key, uri.getQueryParameter(key));
            }
        }
        return bundle;
    }
}
