/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): creates cores and holds the logging service. */
package org.linphone.core;

import android.content.Context;

import org.linphone.core.tools.OpenH264DownloadHelper;

public class Factory {
    private static final Factory INSTANCE = new Factory();
    private final LoggingService mLoggingService = new LoggingService();

    public static Factory instance() {
        return INSTANCE;
    }

    public LoggingService getLoggingService() {
        return mLoggingService;
    }

    /** The config files are not read by the stand-in; XML configs load through Core.loadConfigFromXml. */
    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        return new Core(context);
    }

    public OpenH264DownloadHelper createOpenH264DownloadHelper(Context context) {
        return new OpenH264DownloadHelper(context);
    }
}
