/*
 * Reports the library version and the JS engine's name and version for logging. The engine details
 * come from loading the bridge class by name and calling its public no-argument constructor, so
 * every call builds a new bridge instance. If the class cannot be loaded or any step throws, the
 * result is "unknown".
 */
package com.baidu.atomlibrary.util;

import com.baidu.atomlibrary.boost.bridge.IJsBridge;

import java.lang.reflect.Constructor;

public class VersionUtil {

	/**
	 * Builds two bridge instances through the getters below, one for the engine name and one for
	 * its version.
	 */
	public static void printVersionName() {
		LogUtils.e("Atom", "Atom version : " + getVerisonName() + " JsEngine : " + getJsEngineName() + "-"
				+ getJsEngineVersion());
	}

	public static String getJsEngineName() {
		try {
			// Catching Throwable also covers ClassNotFoundException and linkage errors when the
			// bridge class cannot be loaded.
			Class<?> clazz = Class.forName("com.baidu.atomlibrary.boost.bridge.JsBridge");
			Constructor<?> constructor = clazz.getConstructor();
			if (constructor != null) {
				IJsBridge jsEngin = (IJsBridge) constructor.newInstance();
				return jsEngin.getJsEngineName();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return "unknown";
	}

	public static String getJsEngineVersion() {
		try {
			Class<?> clazz = Class.forName("com.baidu.atomlibrary.boost.bridge.JsBridge");
			Constructor<?> constructor = clazz.getConstructor();
			if (constructor != null) {
				IJsBridge jsEngin = (IJsBridge) constructor.newInstance();
				return jsEngin.getJsEngineVersion();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return "unknown";
	}

	public static String getVerisonName() {
		return "1.37.7";
	}
}
