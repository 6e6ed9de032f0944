// Stand-in for the crash-upload SDK (crabsdk lite): the device locale.
package com.baidu.crabsdk.lite.a;

import java.util.Locale;

public final class h {
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String e() {
        return Locale.getDefault().toString();
    }
}
