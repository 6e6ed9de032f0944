/*
 * Holds the request paths for the backend, smart-home and KT control services, and works out which
 * server base requests use. Server addresses are saved in the "settingSPF" preferences under
 * "server_connect", "server" and "server_standby". initServerUrl picks the connect address, then
 * the main one, then BASE_URL_DEFAULT. updateServerUrl splits the chosen value into a cached
 * scheme and authority and rebuilds BASE_URL. Getters that need the authority call checkServerUrl
 * first, so the cache fills on first use. All of this state is static and shared by every caller.
 */
package com.galvonex.zhtv.lan.net;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.galvonex.zhtv.lan.utils.SPUtils;

/**
 * URL配置
 */
public class URLConfig {

	private static final String TAG = "URLConfig";

	public static final String RCU_IP = "192.168.1.110";

	// 开特地址
	public static String BASE_URL_KT = "http://kt-server.example:5060";

	// 智能地址（系统属性 smart.server.url 设定时用它，测试/运行指向本机）
	public static String BASE_URL_SMART = System.getProperty("smart.server.url", "http://smart-server.example:8866");

	// 固定版本IP地址（系统属性 hotel.server.url 设定时用它，测试/运行指向本机）
	public static final String BASE_URL_DEFAULT = System.getProperty("hotel.server.url", "http://10.8.8.200");

	private static String sRequestProtocol = "http://";
	/**
	 * An empty value means the server has not been resolved yet; checkServerUrl and initServerUrl
	 * test for exactly that.
	 */
	private static String sServerAddress = "";
	/**
	 * Rebuilt by updateServerUrl and set back to the default by resetServerUrl.
	 */
	public static String BASE_URL = BASE_URL_DEFAULT;

	// 版本更新
	public static final String URL_APP_UPDATE = "/ZHGXTV/Public/json/new_apk_updata_data.json";

	/*=================医院  三亚版本 ==========================*/

	// 登录
	public static final String URL_VERIFY_LOGIN = "/ZHGXTV/index.php/Admin/app_operation/login";

	// 获取OSD
	public static final String URL_TEXT_AD = "/ZHGXTV/index.php/Admin/app_resource/ad";

	// 获取视频广告
	public static final String URL_LIVE_AD = "/ZHGXTV/index.php/Admin/app_resource/ad";

	// 就医点评
	public static final String URL_HOSPITAL_APPRAISE = "/ZHGXTV/index.php/Admin/app_resource/hospital";

	// 就医点评-具体内容
	public static final String URL_HOSPITAL_MIEN = "/ZHGXTV/index.php/Admin/app_resource/hospital";

	// 自媒体
	public static final String URL_WE_MEDIA = "/ZHGXTV/index.php/Admin/app_resource/we_media";

	// 点播
	public static final String URL_VOD = "/ZHGXTV/index.php/Admin/app_resource/movie";

	// 直播
	public static final String URL_GET_EPG_LIST = "/ZHGXTV/index.php/Admin/app_resource/live";

	// 网络覆盖范围
	public static final String URL_BANK_NET_SITE = "/ZHGXTV/index.php/Admin/app_resource/bank";

	// 查询网站详情的url
	public static final String URL_BANK_NET_SITE_MIEN = "/ZHGXTV/index.php/Admin/app_resource/bank";

	// 获取视频监控列表
	public static final String URL_SURVEILLANCE_VIDEOS = "/ZHGXTV/index.php/Admin/app_resource/live";
	// 获取病房视频
	public static final String URL_ROOM_SURVEILLANCE_VIDEOS = "/ZHGXTV/api.php/user/live_list";

	// 监控项查询
	public static final String URL_MONITOR_GROUP = "/ZHGXTV/index.php/Admin/app_resource/community";


	// 心跳
	public static final String URL_HEART_BEAT = "/ZHGXTV/index.php/Admin/ApkInterface/heartbeat";

	// 上传截图
	public static final String URL_UPLOAD_SCREEN_SHOT = "/ZHGXTV/index.php/Admin/ApkInterface/UploadScreenshot";

	// 标语
	public static final String URL_BANK_ANNOUNCEMENT = "/ZHGXTV/index.php/Admin/app_resource/bank";

	public static final String URL_LANGUAGE = "/ZHGXTV/index.php/Admin/app_resource/language";

	// 新的语言接口
	public static final String URL_LANGUAGE_NEW = "/ZHGXTV/index.php/Admin/app_resource/language_new";

	// 上传崩溃日志
	public static final String URL_UPLOAD_CRASH_FILE = "/ZHGXTV/index.php/Admin/ApkInterface/UploadScreenshot";

	// 意见反馈
	public static final String URL_SUGGESTIONS = "/ZHGXTV/index.php/Admin/ApkInterface/EvaluationSuggestions";

	// About
	public static final String URL_BANK_ABOUT = "/ZHGXTV/index.php/Admin/app_resource/bank";

	// 获取Token
	public static final String URL_GLM_GET_TOKEN = "/zhgxsmarthome/glm/getToken";

	// 房间控制
	public static final String URL_GLM_ROOM_CONTROL = "/zhgxsmarthome/glm/roomControl";

	// 房间控制状态
	public static final String URL_GLM_ROOM_STATUS = "/zhgxsmarthome/glm/roomDeviceStatus";

	// 空调数据
	public static final String URL_GLM_ROOM_AIR = "/zhgxsmarthome/glm/roomAir";

	// 房间Icon图标数据
	public static final String URL_GLM_ROOM_ICON = "/zhgxsmarthome/glm/roomIcon";

	/*=================开特版本域名区域 ==========================*/
	public static final String URL_KT_REQUEST_ROOM_INFO = "/roomInfo";
	public static final String URL_KT_AIR_CONTROL = "/airControl";
	public static final String URL_KT_LAMP_CONTROL = "/lampControl";
	public static final String URL_KT_SERVICE_CONTROL = "/serviceControl";
	/*=================开特版本域名区域 ==========================*/


	/*=================添傲智能控制 ==========================*/
	// 获取Token
	public static final String URL_TIANAO_GET_TOKEN = "/zhgxsmarthome/tianAo/getToken";

	// 设备控制
	public static final String URL_TIANAO_CONTROL_DEVICE = "/zhgxsmarthome/tianAo/control";

	// 通过类型查询设备状态
	public static final String URL_TIANAO_FIND_DEVICES_BY_TYPE = "/zhgxsmarthome/tianAo/findByType";

	/*=================添傲智能控制 ==========================*/

	/**
	 * 微信小程序码接口（系统属性 weixin.api.url 设定时用它，测试/运行指向本机）
	 */
	public static String getMiniCodeUrl(String accessToken) {
		// The access token is appended as given, after the base from the system property or the
		// fallback.
		return System.getProperty("weixin.api.url", "https://api.weixin.qq.com") + "/wxa/getwxacodeunlimit?access_token=" + accessToken;
	}

	private static void checkServerUrl() {
		if (TextUtils.isEmpty(sServerAddress)) {
			initServerUrl();
		}
	}

	/**
	 * 获取连接上的服务器地址，如（10.8.8.200:666）
	 */
	public static String getConnectServerUrl() {
		String address = SPUtils.getInstance("settingSPF").getString("server_connect");
		if (!TextUtils.isEmpty(address) && !address.contains("://")) {
			return sRequestProtocol + address;
		}
		return address;
	}

	/**
	 * 主服务器地址
	 * 如：http://10.8.8.200:666
	 */
	public static String getMainServerAddress() {
		String address = SPUtils.getInstance("settingSPF").getString("server");
		// BASE_URL_DEFAULT already carries its scheme, so it is returned without adding a prefix.
		if (TextUtils.isEmpty(address)) {
			return URLConfig.BASE_URL_DEFAULT;
		}
		if (address.contains("://")) {
			return address;
		}
		return sRequestProtocol + address;
	}

	/**
	 * 获取服务器地址，不包括http://
	 * 如：10.8.8.200
	 */
	public static String getServerAuthority() {
		checkServerUrl();
		return sServerAddress;
	}

	/**
	 * 获取服务器域名
	 * 如：http://10.8.8.200:666 → 10.8.8.200
	 */
	public static String getServerDomain() {
		checkServerUrl();
		if (sServerAddress.contains(":")) {
			return sServerAddress.split(":")[0];
		}
		return sServerAddress;
	}

	/**
	 * 获取服务器地址，包括http
	 * 如：http://10.8.8.200
	 */
	public static String getServerUrl() {
		checkServerUrl();

		return sRequestProtocol + sServerAddress;
	}

	/**
	 * 备用服务器地址
	 * 如：http://10.8.8.200:666
	 */
	public static String getStandbyServerAddress() {
		String address = SPUtils.getInstance("settingSPF").getString("server_standby", "empty");
		if ("empty".equals(address)) {
			return "http://iptv.iptv";
		}
		if (TextUtils.isEmpty(address)) {
			return "";
		}
		if (address.contains("://")) {
			return address;
		}
		return sRequestProtocol + address;
	}

	public static void initServerUrl() {
		// resetServerUrl does not clear sServerAddress, so after a reset this call still returns
		// here early.
		if (!TextUtils.isEmpty(sServerAddress)) {
			Log.i(TAG, "already init server url");
			return;
		}
		// The last connected server wins over the configured main server, and the built-in default
		// is used only when neither is saved.
		String server_connect = getConnectServerUrl();
		if (!TextUtils.isEmpty(server_connect)) {
			updateServerUrl(server_connect);
			return;
		}
		String server_main = SPUtils.getInstance("settingSPF").getString("server");
		if (!TextUtils.isEmpty(server_main)) {
			updateServerUrl(server_main);
			return;
		}
		updateServerUrl(URLConfig.BASE_URL_DEFAULT);
	}

	public static void resetServerUrl() {
		// Only the saved connect address and BASE_URL are reset. The cached scheme and authority
		// keep their values, so getServerUrl still returns the previous server until
		// updateServerUrl runs again.
		SPUtils.getInstance("settingSPF").put("server_connect", "");

		BASE_URL = BASE_URL_DEFAULT;
	}

	/**
	 * 设置连接上的服务器地址
	 */
	public static void setConnectServerUrl(@NonNull String url) {
		// An empty url is only logged, and nothing is saved or changed.
		if (!TextUtils.isEmpty(url)) {
			SPUtils.getInstance("settingSPF").put("server_connect", url);

			// Updating the cache straight after saving makes getServerUrl and BASE_URL reflect the
			// new server at once.
			updateServerUrl(url);
		} else {
			Log.e(TAG, "设置连接服务器错误: " + url);
		}
	}

	/**
	 * 设置主服务器地址
	 */
	public static void setMainServerAddress(String url) {
		// Only saves the address. The cache and BASE_URL change only when initServerUrl or
		// updateServerUrl later use it.
		SPUtils.getInstance("settingSPF").put("server", url);
	}

	/**
	 * 设置备用服务器地址
	 */
	public static void setStandbyServerAddress(String url) {
		SPUtils.getInstance("settingSPF").put("server_standby", url);
	}

	private static void updateServerUrl(String url) {
		Log.e(TAG, "update url : " + url);
		if (url.contains("://")) {
			String[] strings = url.split("://");
			sRequestProtocol = strings[0] + "://";
			sServerAddress = strings[1];
		} else {
			// A bare address keeps whatever scheme is already cached.
			sServerAddress = url;
		}

		BASE_URL = sRequestProtocol + sServerAddress;
	}
}
