package com.baidu.duer.common.util;

import com.baidu.duer.common.global.AppScope;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the loading of the native libraries c++_shared and marsxlog in Logs' static
 * initializer: the paths are set as Logs sets them and the xlog stand-in (stubs/main) is opened
 * on them, without System.loadLibrary.
 */
@Implements(Logs.class)
public class ShadowLogs {

    @Implementation
    protected static void __staticInitializer__() {
        String logPath = AppScope.getContext().getFilesDir().getPath() + "/duerTv/duer-log-tv.log";
        String cachePath = AppScope.getContext().getFilesDir() + "/xlog";
        ReflectionHelpers.setStaticField(Logs.class, "LOG_PATH", logPath);
        ReflectionHelpers.setStaticField(Logs.class, "CACHE_PATH", cachePath);
        ReflectionHelpers.setStaticField(Logs.class, "isLogEnable", true);
        Xlog.appenderOpen(Xlog.LEVEL_DEBUG, Xlog.AppednerModeAsync, cachePath, logPath, "DUERTV", 1, "");
        Xlog.setConsoleLogOpen(true);
        Xlog.setMaxFileSize(10 * 1024 * 1024);
        Log.setLogImp(new Xlog());
    }
}
