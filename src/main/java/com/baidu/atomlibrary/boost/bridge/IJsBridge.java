package com.baidu.atomlibrary.boost.bridge;

import android.content.res.AssetManager;

/**
 * A JS engine as the runtime drives it: one runtime per id, scripts run in it, and events go in
 * through getConsumeQueue, which answers with the command batch (a JSON array) the JS produced.
 */
public interface IJsBridge {
    String getJsEngineName();

    String getJsEngineVersion();

    long initJsEngine(String id, AssetManager assets);

    int destroy(long runtime);

    int regist(String cmd, long runtime);

    Object evalJs(String js, long runtime);

    int initFramework(String js, long runtime);

    int execJs(String js, String url, long runtime);

    String getConsumeQueue(String jsonStr, long runtime);

    int lowMemory(long runtime);

    void garbageCollection(double durationInSec);

    void commandWrite(String command);

    void console(int type, String message);

    void logAsync(String msg);

    void setGarbageCollectionListener(GarbageCollectionListener listener);

    void setCommandListener(CommandListener listener);
}
