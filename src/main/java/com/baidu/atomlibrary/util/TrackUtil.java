/*
 * Accumulates named time totals in one static map that stores nanoseconds. Millisecond additions
 * are multiplied by one million before summing, and the millisecond reader divides back. Entries
 * persist across calls until clearMap.
 */
package com.baidu.atomlibrary.util;

import java.util.HashMap;

public class TrackUtil {

	private static HashMap<String, Long> sTimeMap = new HashMap<>();

	private static final int MILLIS_TO_NANO = 1000000;

	/**
	 * Adds to an existing total or starts a new one, e.g. 3 ms then 2 ms under one key stores
	 * 5000000.
	 */
	public static void addMillisTime(String key, long time) {
		if (sTimeMap.get(key) != null) {
			sTimeMap.put(key, sTimeMap.get(key) + time * MILLIS_TO_NANO);
		} else {
			sTimeMap.put(key, time * MILLIS_TO_NANO);
		}
	}

	public static void addNanoTime(String key, long time) {
		if (sTimeMap.get(key) != null) {
			sTimeMap.put(key, sTimeMap.get(key) + time);
		} else {
			sTimeMap.put(key, time);
		}
	}

	public static void clearMap() {
		sTimeMap.clear();
	}

	/**
	 * The key must have been added first, since unboxing an absent entry throws
	 * NullPointerException.
	 */
	public static double getMillisTime(String key, long time) {
		return sTimeMap.get(key) / (double) MILLIS_TO_NANO;
	}

	public static long getNanoTime(String key, long time) {
		return sTimeMap.get(key);
	}
}
