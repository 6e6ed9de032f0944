/*
 * Declares a facade of device-control operations whose constructor takes an Android Context:
 * volume and mute, boot logo and animation, standby and boot modes, ADB access and port, key
 * locking and injection, system time, NTP, OTA install, screenshots, app uninstall, reboot and
 * shutdown. Every body, the constructor included, throws RuntimeException, so callers compile
 * against these signatures but any call fails at run time. Most settings come as get/set or
 * enable/is pairs. Service readiness is tracked through listeners that are added and removed in
 * pairs.
 */
package com.zalmevik.hotel;

import android.content.Context;

public class HotelSystemManager {
	public HotelSystemManager(Context context) {
		throw new RuntimeException("stub");
	}

	/**
	 * NTP switching and the server address are separate calls; setNTPServer returns nothing, so of
	 * the NTP methods only this toggle returns a boolean.
	 */
	public boolean NTPenable(boolean enable) {
		throw new RuntimeException("stub");
	}

	/**
	 * Pairs with removeServiceReadyListener; both take an IServicesReadyListener and return a
	 * boolean.
	 */
	public boolean addServiceReadyListener(IServicesReadyListener listener) {
		throw new RuntimeException("stub");
	}

	public boolean enableAdb(boolean enable) {
		throw new RuntimeException("stub");
	}

	public boolean enableApkKey(boolean enable) {
		throw new RuntimeException("stub");
	}

	/**
	 * Multi-screen state is an int in both directions: this takes a seq value, and
	 * isMultiScreenEnabled returns an int rather than a boolean.
	 */
	public boolean enableMultiScreen(int seq) {
		throw new RuntimeException("stub");
	}

	public void enableNativeKeys(boolean enable) {
		throw new RuntimeException("stub");
	}

	public int getAdbPort() {
		throw new RuntimeException("stub");
	}

	public int getBootModel() {
		throw new RuntimeException("stub");
	}

	public int getDefaultVolume() {
		throw new RuntimeException("stub");
	}

	public String getDeviceID() {
		throw new RuntimeException("stub");
	}

	public int getHotelMenuMode() {
		throw new RuntimeException("stub");
	}

	public int getMaxVolume() {
		throw new RuntimeException("stub");
	}

	public boolean getMuteFlag() {
		throw new RuntimeException("stub");
	}

	public String getNTPServer() {
		throw new RuntimeException("stub");
	}

	public boolean getOTAUpgradeEnable() {
		throw new RuntimeException("stub");
	}

	public String getSoftwareVersion() {
		throw new RuntimeException("stub");
	}

	public int getStandbyLedMode() {
		throw new RuntimeException("stub");
	}

	public int getStandbyModel() {
		throw new RuntimeException("stub");
	}

	public String getStoragePath() {
		throw new RuntimeException("stub");
	}

	public int getVolume() {
		throw new RuntimeException("stub");
	}

	/**
	 * Takes a raw int key code; setKeyLock uses the same int key codes together with a lock flag.
	 */
	public boolean injectKey(int keyCode) {
		throw new RuntimeException("stub");
	}

	/**
	 * Returns an int, while uninstallApp, the other package-related call, returns a boolean.
	 */
	public int installOTAPackage(String file) {
		throw new RuntimeException("stub");
	}

	public boolean isAdbEnabled() {
		throw new RuntimeException("stub");
	}

	public boolean isApkKeyEnabled() {
		throw new RuntimeException("stub");
	}

	public int isMultiScreenEnabled() {
		throw new RuntimeException("stub");
	}

	public void onDestory() {
		throw new RuntimeException("stub");
	}

	public void rebootDevice() {
		throw new RuntimeException("stub");
	}

	public boolean removeServiceReadyListener(IServicesReadyListener listener) {
		throw new RuntimeException("stub");
	}

	/**
	 * Pairs with getAdbPort; enableAdb and isAdbEnabled switch ADB on or off separately from the
	 * port.
	 */
	public boolean setAdbPort(int port) {
		throw new RuntimeException("stub");
	}

	public boolean setBootAnimation(String logoPath) {
		throw new RuntimeException("stub");
	}

	public boolean setBootLogo(String logoPath) {
		throw new RuntimeException("stub");
	}

	public boolean setBootModel(int model) {
		throw new RuntimeException("stub");
	}

	public boolean setDefaultVolume(int volume) {
		throw new RuntimeException("stub");
	}

	public boolean setHotelMenuMode(int mode) {
		throw new RuntimeException("stub");
	}

	public boolean setKeyLock(int keyCode, boolean lock) {
		throw new RuntimeException("stub");
	}

	public void setLongerAnimation(boolean change) {
		throw new RuntimeException("stub");
	}

	public boolean setMaxVolume(int maxVolume) {
		throw new RuntimeException("stub");
	}

	public boolean setMuteFlag(boolean muteFlag) {
		throw new RuntimeException("stub");
	}

	public void setNTPServer(String addr) {
		throw new RuntimeException("stub");
	}

	public boolean setOTAUpgradeEnable(boolean enable) {
		throw new RuntimeException("stub");
	}

	public boolean setStandbyLedMode(int mode) {
		throw new RuntimeException("stub");
	}

	public boolean setStandbyModel(int model) {
		throw new RuntimeException("stub");
	}

	/**
	 * The time is set in two calls, this one for hour, minute and second and setSystemTime_Year
	 * for the date, so a caller who needs both must make both calls.
	 */
	public boolean setSystemTime_Hour(int hour, int min, int sec) {
		throw new RuntimeException("stub");
	}

	public boolean setSystemTime_Year(int year, int month, int day) {
		throw new RuntimeException("stub");
	}

	public boolean setVolume(int volume) {
		throw new RuntimeException("stub");
	}

	public void shotScreen(String filePath) {
		throw new RuntimeException("stub");
	}

	public boolean shutdownScreen(int mode) {
		throw new RuntimeException("stub");
	}

	public boolean shutdownSystem() {
		throw new RuntimeException("stub");
	}
    public void startSystemSettingMenu() {
		throw new RuntimeException("stub");
    }

	public boolean uninstallApp(String packageName) {
		throw new RuntimeException("stub");
	}
}
