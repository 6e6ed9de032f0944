package com.baidu.atomlibrary.devtool;

import android.content.Context;

import com.baidu.atomlibrary.devtools.debug.DebugServerProxy;

/**
 * Debug switch of the engine and the factory of remote debug sessions.
 */
public class AtomDebugger {
    private static volatile boolean sEnable = false;
    private static volatile IWebSocketClientCreator sWSClientCreator;

    public static boolean isEnable() {
        return sEnable;
    }

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static void setInspectorWSClientCreator(IWebSocketClientCreator creator) {
        sWSClientCreator = creator;
    }

    public static IWebSocketClientCreator getInspectorWSClientCreator() {
        return sWSClientCreator;
    }

    /** A session to the debug server at url; null when no websocket client creator is set. */
    public static IDebugProxy createDebugProxy(Context context, String url) {
        IWebSocketClientCreator creator = sWSClientCreator;
        if (creator == null || url == null) return null;
        return new DebugServerProxy(context, url, creator.create());
    }
}
