/*
 * Gives typed access to named settings. Each getter reads a key through GetConfigValue and maps a
 * null value to a default. Each update method writes a key through SetConfigValue and returns its
 * boolean result.
 */
package com.belvira.icontrol.businesslogic;

public class ConfigManager {
	public static String GetConfigValue(String key) {
		String configValue = "";
	
		return configValue;
	}

	public static String GetConnectPassword() {
		String configValue = GetConfigValue("ConnectPassword");
		return configValue == null ? "" : configValue;
	}

	/**
	 * 获取是否是更新的那一张表的信号
	 */
	public static int GetDataSign() {
		String configValue = GetConfigValue("IsUpdate");
		// A null or empty value counts as 0. Any other text that is not a decimal integer makes
		// parseInt throw NumberFormatException.
		return Integer.parseInt(configValue == null || configValue.isEmpty() ? "0" : configValue);
	}

	public static String GetSettingPassword() {
		String configValue = GetConfigValue("SettingPassword");
		return configValue == null ? "" : configValue;
	}

	/**
	 * 获取更新标志
	 */
	public static int GetSignId() {

		String configValue = GetConfigValue("IsDownLoad");
		return Integer.parseInt(configValue == null || configValue.isEmpty() ? "0" : configValue);

	}

	public static String GetVersion() {
		String configValue = GetConfigValue("version");
		// Only null falls back to "000000"; an empty string is returned unchanged.
		return configValue == null ? "000000" : configValue;
	}

	public static boolean SetConfigValue(String key, String value) 
{
		boolean result = false;
	
		return result;
	}

	public static boolean UpdateConnectPassword(String connectPassword) {
		return SetConfigValue("ConnectPassword", connectPassword);
	}

	public static boolean UpdateDataSign(int val) {
		return SetConfigValue("IsUpdate", String.valueOf(val));
	}

	public static boolean UpdateSettingPassword(String connectPassword) {
		return SetConfigValue("SettingPassword", connectPassword);
	}

	public static boolean UpdateSign() {

		// Writes "1", which GetSignId parses back as 1.
		return SetConfigValue("IsDownLoad", String.valueOf(1));

	}

	public static boolean UpdateVersion(String version) {
		return SetConfigValue("version", version);
	}

	public static String getURL() {
		String configValue = GetConfigValue("url");
		return configValue == null ? "" : configValue;

	}

	public static boolean updateURL(String text) {
		return SetConfigValue("url", text);

	}

}
