package com.baidu.duer.dcs;

public final class BuildConfig {
    public static final Boolean isDcsApk = false;

    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 74;
    public static final String VERSION_NAME = "4.7.0.4-5844";
    public static final String BUILD_TYPE = "release";
    public static final String COMMIT_ID = "b1a849b";
    public static final String LIBRARY_PACKAGE_NAME = "com.baidu.duer.dcs";

    public static final int logPrintLevel = 4;
}
