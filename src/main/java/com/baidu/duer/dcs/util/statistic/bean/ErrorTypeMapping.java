/*
 * Holds one process-wide map from error codes to statistic error types; clear() empties it for
 * every user.
 */
package com.baidu.duer.dcs.util.statistic.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误码到统计错误类型的映射
 */
public class ErrorTypeMapping {
    public static final Map<Integer, Integer> sErrorType = new HashMap<>();

    public static void clear() {
        sErrorType.clear();
    }
}
