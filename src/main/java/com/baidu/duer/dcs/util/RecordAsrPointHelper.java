/*
 * Singleton map from a stage name to the wall-clock millis of its last record call; recording a
 * name again keeps only the newer time, and release empties the map.
 */
package com.baidu.duer.dcs.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 记录一次识别中各阶段的时间点
 */
public class RecordAsrPointHelper {
    private static final RecordAsrPointHelper INSTANCE = new RecordAsrPointHelper();
    private final Map<String, Long> points = new ConcurrentHashMap<>();

    public static RecordAsrPointHelper getInstance() {
        return INSTANCE;
    }

    public void record(String point) {
        points.put(point, System.currentTimeMillis());
    }

    public void release() {
        points.clear();
    }
}
