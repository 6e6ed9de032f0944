/*
 * Stores whether the install report has been sent in the dcs_statistics preference file, and reads
 * it back with false as the default.
 */
package com.baidu.duer.dcs.util.statistic;

import android.content.Context;

import com.baidu.duer.dcs.util.util.PreferenceUtil;

/**
 * 统计相关的本地记录
 */
public class StatisticsPreferenceUtil extends PreferenceUtil {
    private static final String FILE_NAME = "dcs_statistics";
    private static final String KEY_REPORT_INSTALL = "report_install";

    public static boolean getReportInstall(Context context) {
        // Casts the Object returned by get to Boolean before unboxing.
        return (Boolean) get(context, FILE_NAME, KEY_REPORT_INSTALL, false);
    }

    public static void setReportInstall(Context context, boolean reported) {
        put(context, FILE_NAME, KEY_REPORT_INSTALL, reported);
    }
}
