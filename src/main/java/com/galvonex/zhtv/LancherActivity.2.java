package com.galvonex.zhtv;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import com.zalmevik.hotel.IServicesReadyListener;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.base.IReceive2SettingActivity;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LauncherLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.RequestRetryUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.VerifyUtils;
import java.util.HashMap;

/**
 * Launcher screen that builds the login request and resolves every user-facing message. Each
 * message prefers the server-supplied language bean, then the built-in string resource.
 */
public class LancherActivity extends BaseActivity implements IReceive2SettingActivity, IServicesReadyListener {
    private static final String TAG = "Lancher";

    // "02" means the device is disabled and shows the power-off screen
    private String mCmdValue;
    private RequestRetryUtil mRequestRetryUtil;
    private LauncherLanguageBean mNewLauncherLanguage;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.iv_power_off)
    ImageView ivPowerOff;
    private Handler mHandler;

    private String mVersionName;
    private int mVersionCode;
    private String mMac;
    private String mDeviceName;
    private String mAuthenticator;
    private ActivityLanguage.LaunchActivityBean mLaunchLanguage;


    /**
     * Plain-text getters like this one fall back only when the bean value is null. An empty string
     * from the bean is returned as is and shows a blank message.
     */
    private String getInvalidAuthCodeText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getTipInvalidAuthCode() != null) {
            return mNewLauncherLanguage.getTipInvalidAuthCode();
        }
        return getString(R.string.boot_tip_invalid_auth_code);
    }

    private String getDataParseErrorText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginDataParseError() != null) {
            return mNewLauncherLanguage.getLoginDataParseError();
        }
        return getString(R.string.boot_login_data_parse_error);
    }

    private String getDataExceptionText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginDataException() != null) {
            return mNewLauncherLanguage.getLoginDataException();
        }
        return getString(R.string.boot_login_data_exception);
    }

    private String getNoAccessPermissionText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginNoAccessPermission() != null) {
            return mNewLauncherLanguage.getLoginNoAccessPermission();
        }
        return getString(R.string.boot_login_no_access_permission);
    }

    private String getDataFormatErrorText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginDataFormatError() != null) {
            return mNewLauncherLanguage.getLoginDataFormatError();
        }
        return getString(R.string.boot_login_data_format_error);
    }

    private String getNotFoundHomePageText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginNotFoundHomePage() != null) {
            return mNewLauncherLanguage.getLoginNotFoundHomePage();
        }
        return getString(R.string.boot_login_not_found_home_page);
    }

    private String getJsonParseErrorText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginJsonParseError() != null) {
            return mNewLauncherLanguage.getLoginJsonParseError();
        }
        return getString(R.string.boot_login_json_parse_error);
    }

    private String getLoginNoDataText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginNoData() != null) {
            return mNewLauncherLanguage.getLoginNoData();
        }
        return getString(R.string.boot_login_no_data);
    }

    /**
     * A change of view id makes cached language text stale, so it is cleared and the new id is
     * stored. On first run the stored default is -1, so any other viewid clears the cache once.
     */
    private void checkViewId(IntroduceAndHomeBean introduceAndHomeBean) {
        int viewId = introduceAndHomeBean.viewid;
        int lastViewId = SPUtils.getInstance().getInt("last_view_id", -1);
        if (lastViewId != viewId) {
            MyApp.clearLanguage();
            SPUtils.getInstance().put("last_view_id", viewId);
        }
    }

    /**
     * Lookup order is the language bean, then field 3 of the '#'-separated tv_progress, then the
     * resource. For "a#b#c#d" this returns "d". For "a#b#c#" split drops the trailing empty part,
     * giving length 3, so the resource text is kept.
     */
    private String getUnauthorizedText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginUnauthorized() != null) {
            return mNewLauncherLanguage.getLoginUnauthorized();
        }
        String error = getString(R.string.boot_login_unauthorized);
        if (mLaunchLanguage != null) {
            String tv_progress = mLaunchLanguage.tv_progress;
            if (!TextUtils.isEmpty(tv_progress) && tv_progress.contains("#")) {
                String[] list = tv_progress.split("#");
                if (list.length >= 4) {
                    error = tv_progress.split("#")[3];
                }
            }
        }
        return error;
    }


    /**
     * Same order as the unauthorized text but uses field 2. For "a#b#c" this returns "c".
     */
    private String getAuthExpiredText() {
        String error;
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginAuthExpired() != null) {
            return mNewLauncherLanguage.getLoginAuthExpired();
        }
        error = getString(R.string.boot_login_auth_expired);
        if (mLaunchLanguage != null) {
            String tv_progress = mLaunchLanguage.tv_progress;
            if (tv_progress != null && !TextUtils.isEmpty(tv_progress) && tv_progress.contains("#")) {
                String[] list = tv_progress.split("#");
                if (list.length >= 3) {
                    error = tv_progress.split("#")[2];
                }
            }
        }
        return error;
    }

    private String getNetNotConnectText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginNetworkNotConnected() != null) {
            return mNewLauncherLanguage.getLoginNetworkNotConnected();
        }
        return getString(R.string.boot_login_network_not_connected);
    }

    private String getNetworkUnavailableText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginNetworkUnavailable() != null) {
            return mNewLauncherLanguage.getLoginNetworkUnavailable();
        }
        return getString(R.string.boot_login_network_unavailable);
    }

    /**
     * Formatting templates come from the server and may not match the arguments. A bad template
     * throws inside String.format, is logged, and the resource template is used instead.
     */
    private String getUnknownErrorText(String text) {
        if (mNewLauncherLanguage != null && !TextUtils.isEmpty(mNewLauncherLanguage.getLoginUnknownError())) {
            try {
                return String.format(mNewLauncherLanguage.getLoginUnknownError(), text);
            } catch (Exception e) {
                Log.e(TAG, "format unknown error: " + e.getMessage());
            }
        }
        return String.format(getString(R.string.boot_login_unknown_error), text);
    }

    /**
     * "sys_mac" is sent only for devices that pass isCorrectMacDevice. The stored DEVICE_MAC is
     * preferred when it is a valid MAC; otherwise the device MAC is sent twice.
     */
    private HashMap<String, String> createLoginParams() {
        HashMap<String, String> params = new HashMap<>();
        if (MyApp.isCorrectMacDevice()) {
            params.put("mac", MyApp.getDeviceMac());
            String device_mac = SPUtils.getInstance().getString(ConstantValue.DEVICE_MAC);
            if (VerifyUtils.checkMacAddress(device_mac)) {
                params.put("sys_mac", device_mac);
            } else {
                params.put("sys_mac", MyApp.getDeviceMac());
            }
        } else {
            params.put("mac", MyApp.getDeviceMac());
        }
        params.put("unit", MyApp.getDeviceModel());
        params.put("ip", NetworkUtils.getIPAddress(true));
        params.put("version", AppUtils.getAppVersionName());
        // mAuthenticator may still be null here. HashMap accepts a null value, so the key is
        // present either way.
        params.put("auth_code", mAuthenticator);
        // "home" and "name" are omitted entirely when empty, not sent as blank values.
        String changeRoomDevNum = SPUtils.getInstance().getString(ConstantValue.CHANGE_ROOM);
        if (!TextUtils.isEmpty(changeRoomDevNum)) {
            params.put("home", changeRoomDevNum);
        }
        if (!TextUtils.isEmpty(mDeviceName)) {
            params.put("name", mDeviceName);
        }
        return params;
    }

    /**
     * A bean template must accept a String, an int and a String, in that order. If only the legacy
     * label is present, the text is built as "label：name-code, MAC: mac".
     */
    private String getCurrentVersionText(String versionName, int versionCode, String mac) {
        if (mNewLauncherLanguage != null && !TextUtils.isEmpty(mNewLauncherLanguage.getTextCurrentVersion())) {
            try {
                return String.format(mNewLauncherLanguage.getTextCurrentVersion(), versionName, versionCode, mac);
            } catch (Exception e) {
                Log.e(TAG, "format current version error: " + e.getMessage());
            }
        }
        if (mLaunchLanguage != null && mLaunchLanguage.tv_apk_version != null) {
            return mLaunchLanguage.tv_apk_version + "：" + mVersionName + "-" + mVersionCode + ", MAC: " + mMac;
        }
        return String.format(getString(R.string.boot_app_version), versionName, versionCode, mac);
    }

    private String getOpenFailText(String boot_open) {
        if (mNewLauncherLanguage != null && !TextUtils.isEmpty(mNewLauncherLanguage.getTipOpenFail())) {
            try {
                return String.format(mNewLauncherLanguage.getTipOpenFail(), boot_open);
            } catch (Exception e) {
                Log.e(TAG, "format open fail error: " + e.getMessage());
            }
        }
        return String.format(getString(R.string.boot_tip_open_fail), boot_open);
    }

    /**
     * Uses field 1 of tv_progress. For "a#b" this returns "b". A string without '#' keeps the
     * resource text.
     */
    private String getFrequentRequestText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginFrequentRequest() != null) {
            return mNewLauncherLanguage.getLoginFrequentRequest();
        }
        String error = getString(R.string.boot_login_frequent_request);
        if (mLaunchLanguage != null) {
            String tv_progress = mLaunchLanguage.tv_progress;
            if (!TextUtils.isEmpty(tv_progress) && tv_progress.contains("#")) {
                String[] list = tv_progress.split("#");
                if (list.length >= 2) {
                    error = tv_progress.split("#")[1];
                }
            }
        }
        return error;
    }

    private String getConnectServerFailText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginConnectServerFail() != null) {
            return mNewLauncherLanguage.getLoginConnectServerFail();
        }
        return getString(R.string.boot_login_connect_server_fail);
    }

    private String getMenuDataEmptyText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getTipMenuEmpty() != null) {
            return mNewLauncherLanguage.getTipMenuEmpty();
        }
        return getString(R.string.boot_tip_menu_empty);
    }

    private String getAuthNotEnoughText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getTipAuthNotEnough() != null) {
            return mNewLauncherLanguage.getTipAuthNotEnough();
        }
        return getString(R.string.boot_tip_auth_not_enough);
    }

    /**
     * The code is passed as an int, so the template needs %d or %s. A %s-only template with a
     * different type would throw and fall back.
     */
    private String getLoginRequestFailText(int code) {
        if (mNewLauncherLanguage != null && !TextUtils.isEmpty(mNewLauncherLanguage.getLoginRequestFail())) {
            try {
                return String.format(mNewLauncherLanguage.getLoginRequestFail(), code);
            } catch (Exception e) {
                Log.e(TAG, "format login request fail error: " + e.getMessage());
            }
        }
        return String.format(getString(R.string.boot_login_request_fail), code);
    }

    private String getSdkMismatchText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getTipSdkMismatch() != null) {
            return mNewLauncherLanguage.getTipSdkMismatch();
        }
        return getString(R.string.boot_tip_sdk_mismatch);
    }

    private String getConnectServerErrorText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginConnectServerError() != null) {
            return mNewLauncherLanguage.getLoginConnectServerError();
        }
        return getString(R.string.boot_login_connect_server_error);
    }

    private String getConnectionTimeoutText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginConnectionTimeout() != null) {
            return mNewLauncherLanguage.getLoginConnectionTimeout();
        }
        return getString(R.string.boot_login_connection_timeout);
    }

    private String getDomainErrorText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginDomainError() != null) {
            return mNewLauncherLanguage.getLoginDomainError();
        }
        return getString(R.string.boot_login_domain_error);
    }

    /**
     * Seconds are passed as a String, so the template must use %s. A %d template throws and drops
     * to the resource text.
     */
    private String getAdCountDownText(long seconds) {
        if (mNewLauncherLanguage != null && !TextUtils.isEmpty(mNewLauncherLanguage.getAdCountDown())) {
            try {
                return String.format(mNewLauncherLanguage.getAdCountDown(), seconds + "");
            } catch (Exception e) {
                Log.e(TAG, "format ad count down error: " + e.getMessage());
            }
        }
        return String.format(getString(R.string.boot_ad_count_down), seconds + "");
    }

    /**
     * Same %s rule as the ad countdown text.
     */
    private String getAdJumpCountDownText(long seconds) {
        if (mNewLauncherLanguage != null && !TextUtils.isEmpty(mNewLauncherLanguage.getAdJumpCountDown())) {
            try {
                return String.format(mNewLauncherLanguage.getAdJumpCountDown(), seconds + "");
            } catch (Exception e) {
                Log.e(TAG, "format ad count down error: " + e.getMessage());
            }
        }
        return String.format(getString(R.string.boot_ad_jump_count_down), seconds + "");
    }

    private String getNotWifiPermissionText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getTipNotWifiPermission() != null) {
            return mNewLauncherLanguage.getTipNotWifiPermission();
        }
        return getString(R.string.boot_tip_not_wifi_permission);
    }

    /**
     * The retry helper is created once and reused, so its state carries across calls instead of
     * restarting at every failure.
     */
    private long getRetryDelay() {
        if (mRequestRetryUtil == null) {
            mRequestRetryUtil = new RequestRetryUtil(5, 5, 180);
        }
        return mRequestRetryUtil.getRetryMillisTime();
    }

    /**
     * A null or any non-"02" command value takes the normal path.
     */
    private void getServerIp() {
        if (!TextUtils.isEmpty(mCmdValue) && mCmdValue.equals("02")) {
            if (null != ivPowerOff) {
                ivPowerOff.setVisibility(View.VISIBLE);
            }
            // The power-off path starts the heartbeat with an empty value and 0, and skips
            // weather, time sync and the banner.
            MyApp.LOCATION = "关机";
            startHeartBeatService("", 0);
        } else {
            if (null != ivPowerOff) {
                ivPowerOff.setVisibility(View.GONE);
            }

            requestWeatherAddress();
            syncNtpTime();
            if (null != banner) {
                banner.startAutoPlay();
            }

            // Message 1 is sent only when none is pending, so repeated calls do not queue
            // duplicates.
            if (null != mHandler && !mHandler.hasMessages(1)) {
                mHandler.sendEmptyMessage(1);
            }
        }
    }

    private String getUnableOpenBrowserText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getTipUnableOpenBrowser() != null) {
            return mNewLauncherLanguage.getTipUnableOpenBrowser();
        }
        return getString(R.string.boot_tip_unable_open_browser);
    }

    private String getPlayVideoFailText(String video) {
        if (mNewLauncherLanguage != null && !TextUtils.isEmpty(mNewLauncherLanguage.getTipPlayVideoFail())) {
            try {
                return String.format(mNewLauncherLanguage.getTipPlayVideoFail(), video);
            } catch (Exception e) {
                Log.e(TAG, "format play video fail error: " + e.getMessage());
            }
        }
        return String.format(getString(R.string.boot_tip_play_video_fail), video);
    }

}
