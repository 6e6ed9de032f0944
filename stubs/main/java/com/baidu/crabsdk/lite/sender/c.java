// Stand-in for the crash-upload SDK (crabsdk lite): upload bookkeeping (tries per record, a pause
// the server asks for, records sent), kept in memory.
package com.baidu.crabsdk.lite.sender;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

final class c {
    private static final int MAX_TRIES = 3;
    private static final HashMap<String, Integer> tries = new HashMap<>();
    private static final HashMap<String, Long> pausedUntil = new HashMap<>();
    private static final HashMap<String, Integer> sent = new HashMap<>();
    private static final Set<String> sentNames = new HashSet<>();

    /** Pauses uploads off WIFI for the given days; 0 lifts the pause. */
    static synchronized void a(String sdkName, long days) {
        pausedUntil.put(sdkName, System.currentTimeMillis() + days * 24L * 3600_000L);
    }

    /** True when uploads off WIFI are not paused. */
    static synchronized boolean B(String sdkName) {
        Long until = pausedUntil.get(sdkName);
        return until == null || System.currentTimeMillis() >= until;
    }

    /** False once a record has failed MAX_TRIES times. */
    static synchronized boolean x(String path) {
        Integer count = tries.get(path);
        return count == null || count < MAX_TRIES;
    }

    static synchronized void y(String path) {
        Integer count = tries.get(path);
        tries.put(path, count == null ? 1 : count + 1);
    }

    static synchronized void z(String path) {
        tries.remove(path);
    }

    static synchronized void w(String sdkName) {
        Integer count = sent.get(sdkName);
        sent.put(sdkName, count == null ? 1 : count + 1);
    }

    static synchronized void f(String sdkName, String fileName) {
        sentNames.add(sdkName + "/" + fileName);
    }

    /** Drops a per-record entry from the SDK's settings. */
    static synchronized void h(String sdkName, String key) {
        HashMap<String, Object> config = com.baidu.crabsdk.lite.a_2.wu.get(sdkName);
        if (config != null) config.remove(key);
    }
}
