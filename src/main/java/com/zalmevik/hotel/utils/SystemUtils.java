/*
 * Exposes static system-level calls, named for boot logo and animation, ADB, custom keys, OTA,
 * NTP, standby, time, reboot, uninstall and multi-screen, that take a Context, paths or ints. The
 * class keeps no fields, so its calls share no state and need no order among themselves. Every
 * method body shown, including the private observer's callback, throws a RuntimeException, so no
 * call returns normally.
 */
package com.zalmevik.hotel.utils;

import android.content.Context;
import android.content.pm.IPackageDeleteObserver;

import java.io.File;

public class SystemUtils {

	public static boolean setBootLogo(Context context, String path) {
		throw new RuntimeException("stub");
	}

	public static boolean setBootAnimation(String path) {
		throw new RuntimeException("stub");
	}

	/**
	 * 更改开机动画时间
	 * 
	 *@param setValue true表示长动画；false表示短动画
	 */
	public static void setLongerAnimation(boolean setValue) {
		throw new RuntimeException("stub");
	}

	public static String getMACAddress() {
		throw new RuntimeException("stub");
	}

	public static String getDeviceID() {
		throw new RuntimeException("stub");
	}

	/**
	 * rebootDevice returns nothing, while shutdownSystem returns a boolean, so only shutdownSystem
	 * reports a result to the caller.
	 */
	public static void rebootDevice(Context context) {
		throw new RuntimeException("stub");
	}

	public static boolean shutdownSystem(Context context) {
		throw new RuntimeException("stub");
	}

	/**
	 * 开启ADB
	 */
	public static boolean enableAdb(boolean enable) {
		throw new RuntimeException("stub");
	}

	/**
	 * 是否开启了ADB
	 */
	public static boolean isAdbEnabled() {
		throw new RuntimeException("stub");
	}

	/**
	 * 拷贝文件
	 */
	public static boolean copyFile(File sourcefile, File targetFile) {
		throw new RuntimeException("stub");
	}

	/**
	 * 开启自定义键
	 */
	public static boolean enableApkKey(boolean enable) {
		throw new RuntimeException("stub");
	}

	public static void shotAPKScreen(final String apkName) {
		throw new RuntimeException("stub");
	}

	/**
	 * 自定义键是否生成
	 */
	public static boolean isApkKeyEnabled() {
		throw new RuntimeException("stub");
	}

	/**
	 * 取得adb的PORT
	 * @return adb的PORT
	 */
	public static int getAdbPort() {
		throw new RuntimeException("stub");
	}

	/**
	 * 设置adb的PORT
	 * @param port adb的PORT
	 * @return 操作结果
	 */
	public static boolean setAdbPort(int port) {
		throw new RuntimeException("stub");
	}

	/**
	 * 获取build中取得时间
	 */
	public static long getBuildTimeValue(Context context) {
		throw new RuntimeException("stub");
	}

	public static String getBuildVersion(Context context) {
		throw new RuntimeException("stub");
	}

	public static String getStoragePath(Context context) {
		throw new RuntimeException("stub");
	}

	/**
	 * installOTAPackage reports its result as an int, while the OTA enable setter and getter use
	 * booleans.
	 */
	public static int installOTAPackage(String path, Context context) {
		throw new RuntimeException("stub");
	}

	public static boolean setOTAUpgradeEnable(boolean enable, Context context) {
		throw new RuntimeException("stub");
	}

	public static boolean getOTAUpgradeEnable(Context context) {
		throw new RuntimeException("stub");
	}

	public static String getHisenseVersion(String build1, String build2,
			String build3) {
		throw new RuntimeException("stub");
	}

	public static int getStandbyModel() {
		throw new RuntimeException("stub");
	}

	public static boolean setStandbyModel(int mode) {
		throw new RuntimeException("stub");
	}

	public static String getNTPServer(Context context) {
		throw new RuntimeException("stub");
	}

	public static void setNTPServer(String ntpServer, Context context) {
		throw new RuntimeException("stub");
	}

	public static boolean NTPenable(boolean enable, Context context) {
		throw new RuntimeException("stub");
	}

	/**
	 * setKeyLock works on one keycode and returns a boolean, while setHotelKeyboardLock takes a
	 * Context and returns nothing.
	 */
	public static boolean setKeyLock(int keycode, boolean isLock) {
		throw new RuntimeException("stub");
	}

	public static void setHotelKeyboardLock(boolean lock, Context context) {
		throw new RuntimeException("stub");
	}

	/**
	 * 密技
	 */
	public static boolean injectKey(int keyCode, Context context) {
		throw new RuntimeException("stub");
	}

	/**
	 * Both setSystemTime methods take second, minute and hour in that order, seconds first, plus a
	 * Context, and each returns a boolean.
	 */
	public static boolean setSystemTime_Year(int second, int minute, int hour,
			Context context) {
		throw new RuntimeException("stub");
	}

	public static boolean setSystemTime_Hour(int second, int minute, int hour,
			Context context) {
		throw new RuntimeException("stub");
	}

	public static void startSystemSettingMenu(Context context) {
		throw new RuntimeException("stub");
	}

	/**
	 * removes the apk.
	 */
	public static void uninstallSilent(Context context, String packageName) {
		throw new RuntimeException("stub");
	}

	/**
	 * Extends the AIDL-generated IPackageDeleteObserver.Stub, so each instance is a Binder whose
	 * packageDeleted receives a package name and an int return code when it is used as a deletion
	 * observer. Because the class is private, only SystemUtils can construct it.
	 */
	private static class PackageDeleteObserver extends IPackageDeleteObserver.Stub {
		public PackageDeleteObserver() {}

		@Override
		public void packageDeleted(String packageName, int returnCode) {
			throw new RuntimeException("stub");
		}
	}

	/**
	 * Reports its value as an int rather than a boolean.
	 */
	public static int getHotelModeSwitchEnable() {
		throw new RuntimeException("stub");
	}

	/**
	 * 开启关闭三路信号点同屏
	 * @param enable 是否开启
	 * @param context 上下文
	 * @return 是否成功
	 */
	public static boolean enableMultiScreen(int enable,Context context) {
		throw new RuntimeException("stub");
	}
	/**
	 * 三路信号点是否开启同屏
	 * @param context
	 * @return 是否开启
	 */
	public static int isMultiScreenEnabled(Context context){
		throw new RuntimeException("stub");
	}

	public static boolean isMultiBoard() {
		throw new RuntimeException("stub");
	}

	/**
	 * 获取TV当前的版本号
	 * @param context
	 * @return 当前版本号
	 */
	public static String getSoftwareVersion(Context context) {
		throw new RuntimeException("stub");
	}

	/** ui 与 Native 日期转换
	 * @param UIDateFormat ui中存储的日期格式化数据
	 * @return
	 */
	public static String getDateStr(String UIDateFormat) {
		throw new RuntimeException("stub");
	}
}
