package com.galvonex.zhtv;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.zalmevik.hotel.IServicesReadyListener;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BankAdActivity;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.activity.BootDownloadThirdAppActivity;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.activity.MediaAdvertisingBanner;
import com.galvonex.zhtv.lan.activity.MediaAdvertisingStyle1;
import com.galvonex.zhtv.lan.activity.MediaAdvertisingStyle2;
import com.galvonex.zhtv.lan.activity.MediaAdvertisingStyle3;
import com.galvonex.zhtv.lan.activity.MobileTerminalActivity;
import com.galvonex.zhtv.lan.activity.RoomPriceActivity;
import com.galvonex.zhtv.lan.activity.advertising.MediaDaZhiMountainAdvertising;
import com.galvonex.zhtv.lan.activity.style.StylePage;
import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.base.IReceive2SettingActivity;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean.MenusBean;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean.ThirdAppUpGrade;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.PowerControlStatus;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.net.mq.MqttTopicManager;
import com.galvonex.zhtv.lan.service.HeartBeatService;
import com.galvonex.zhtv.lan.service.LinphoneService;
import com.galvonex.zhtv.lan.service.RefreshWeatherManager;
import com.galvonex.zhtv.lan.tvsystem.SelnelorTvHDMIUtils;
import com.galvonex.zhtv.lan.tvsystem.TvControl;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.TVPowerControlUtil;
import com.galvonex.zhtv.lan.utils.WifiParseUtils;
import com.galvonex.zhtv.lan.utils.WifiUtils;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.HttpException;

/**
 * Boot screen that verifies against a list of candidate servers, stores the returned
 * configuration, and routes to the home page selected by viewid. It implements
 * IServicesReadyListener so SIP registration can continue once LinphoneService is ready.
 */
public class LancherActivity extends BaseActivity implements IReceive2SettingActivity, IServicesReadyListener {

    @BindView(R.id.iv_launch_bg)
    ImageView ivBg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_apk_version)
    TextView tvApkVersion;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    private WifiManager wifiManager = null;
    private IntroduceAndHomeBean mConfigData;
    private String mCmdValue;

    private Handler mHandler;
    private JsonResult mVerifyData;
    /**
     * Candidate server URLs tried in turn. After a successful response only that URL is kept.
     */
    private final ArrayList<String> mRequestServeIpList;
    private String mMac;
    private int mVersionCode;
    private String mVersionName;
    private String mCurrentRequestUrl;
    private boolean isRequesting;
    private int mAdStatus;

    private void setupData(@NonNull IntroduceAndHomeBean obj, String jsonData, boolean isParseConfigSuc) {
        boolean shouldStartThirdApp = false;

        if (tvApkVersion != null) {
            tvApkVersion.setVisibility(View.GONE);
        }

        TVPowerControlUtil.INSTANCE.init(obj);
        int viewId = obj.viewid;
        // For viewIds 78 and 79 the JSON is re-serialized only when processHomeMenus reports a
        // change, so the stored HOME_DATA_JSON matches the adjusted menus.
        if (viewId == 78 || viewId == 79) {
            if (SelnelorTvHDMIUtils.processHomeMenus(obj)) {
                jsonData = GsonUtil.toJson(obj);
            }
        }

        SPUtils.getInstance().put(ConstantValue.CHANGE_ROOM, "");

        checkSetMeal(obj);

        Log.d("Lancher", "开机认证登录: 小度开关是否打开：" + obj.xd_status);
        // 是否打开小度设置
        if (obj.xd_status) {
            initXiaoDuSdk();
        }
        if (obj.is_update_live_list) {//更新直播频道列表
            SPUtils.getInstance().put(ConstantValue.LIVE_VERSION, 0L);
        }
        // Reads the field, not obj, so mConfigData must already hold this config.
        // setupVerifySuccessData assigns it just before calling here.
        checkViewId(mConfigData);
        //设置系统音量百分比
        if (obj.boot_volume >= 0) {
            TvControl.setTvPercentVolume(obj.boot_volume);
        }
        SPUtils instance = SPUtils.getInstance();
        instance.put(ConstantValue.LIVE_SOURCE, obj.liveSource);
        instance.put(ConstantValue.PAINT_DURATION,obj.paintDuration);
        instance.put(ConstantValue.KEY_HOME_STYLE, obj.viewid);
        instance.put(ConstantValue.HOME_DATA_JSON, jsonData);
        instance.put("setting_key_lock", obj.openSettingKey);
        instance.put("bootAdJson", GsonUtil.toJson(obj.bootAd));

        if (obj.bind_pad != null) {
            instance.put(ConstantValue.KEY_F1, obj.bind_pad.f1);
            instance.put(ConstantValue.KEY_F2, obj.bind_pad.f2);
            instance.put(ConstantValue.KEY_F3, obj.bind_pad.f3);
            instance.put(ConstantValue.KEY_F4, obj.bind_pad.f4);
        } else {
            // Reset all four keys to 0 when there is no binding, so values from an earlier config
            // do not linger.
            instance.put(ConstantValue.KEY_F1, 0);
            instance.put(ConstantValue.KEY_F2, 0);
            instance.put(ConstantValue.KEY_F3, 0);
            instance.put(ConstantValue.KEY_F4, 0);
        }

        String roomNum = instance.getString(ConstantValue.ROOM_NUM);
        if (!roomNum.equals(obj.user_info.home))
            instance.put(ConstantValue.ROOM_NUM, obj.user_info.home);

        Log.i("Lancher", "onResponse: 是否开启托管逃生：" + obj.certification);
        instance.put("certification", obj.certification);
        instance.put("live_loading",obj.live_loading);

        if (!TextUtils.isEmpty(obj.gw_code)) {
            instance.put("sp_gallery_code", obj.gw_code);
            Intent intent = new Intent("com.galvonex.update.gallery");
            sendBroadcast(intent);
        }

        // Called even when gw_code is empty. The gallery broadcast above is sent only for a
        // non-empty code.
        MqttTopicManager.getInstance().init(obj.gw_code);

        long expireTime = 0;
        if (obj.user_info != null) {
            expireTime = obj.user_info.expire_time;
        }
        startHeartBeatService(obj.tcl_id, expireTime);
        if (obj.binding != null) {
            if (obj.binding.sip_phone != null) {
                String s = instance.getString("sipNumber");
                // Registration is skipped if a SIP number is already stored. The credentials go
                // into MyApp before the service starts, so onServiceReady can read them.
                if (TextUtils.isEmpty(s)) {
                    MyApp.sSipUserName = obj.binding.sip_phone.username;
                    MyApp.sSipPwd = obj.binding.sip_phone.password;
                    if (LinphoneService.isReady()) {
                        this.onServiceReady();
                    } else {
                        startService(new Intent().setClass(activity, LinphoneService.class));
                        //等待LinphoneService初始化完成再进行注册
                        initServiceWaitThreadAndStart();
                    }
                } else {
                    Log.d("Lancher", "onResponse: 点对点视频通话注册了SIP电话，这里跳过注册。");
                }
            }
        } else {
            Log.i("Lancher", "未绑定SIP分机。");
        }

        if (obj.wifi != null) {
            // parseWifiInfo returns {ssid, password}. These are written into obj only. jsonData
            // was already stored above and does not contain them.
            String[] ssidAndPwd = WifiParseUtils.parseWifiInfo(obj);//解析wifi账号和密码
            obj.wifi.wifiAccount = ssidAndPwd[0];
            obj.wifi.wifiPassword = ssidAndPwd[1];
            if (obj.wifi.open == 1) {// 开wifi
                // The "should open" flag is set even when permission is missing. Credentials are
                // saved only when the hotspot was actually requested.
                MyApp.sShouldOpenWifiAp = true;
                int checkResult = ContextCompat.checkSelfPermission(activity, "android.permission.CHANGE_WIFI_STATE");
                if (checkResult == PackageManager.PERMISSION_GRANTED) {
                    WifiUtils.setWifiHotspot(obj.wifi.wifiAccount, obj.wifi.wifiPassword, wifiManager);//开启WIFI热点功能
                    SPUtils.getInstance().put(ConstantValue.WIFI_NAME, obj.wifi.wifiAccount);
                    SPUtils.getInstance().put(ConstantValue.WIFI_PWD, obj.wifi.wifiPassword);
                    SPUtils.getInstance().put(ConstantValue.WIFI_VLAN, obj.wifi.vlan);
                    SPUtils.getInstance().put(ConstantValue.WIFI_WDS, obj.wifi.wds);
                } else {
                    showToastShort(getNotWifiPermissionText());
                    MyApp.sWifiApOpened = false;//没有权限，wifi打开失败
                }
            } else {
                WifiUtils.closeWifiAp(wifiManager);//关闭wifi热点
                MyApp.sShouldOpenWifiAp = false;
                MyApp.sWifiApOpened = false;
            }
        }

        MyApp.initPlayerType(obj);

        // 检查桌面配置的第三方应用是否已安装
        if (obj.menus != null && !obj.menus.isEmpty()) {
            for (MenusBean bean : obj.menus) {
                // Only menu entries with viewId 107, a package name containing "." and a url
                // containing "/" are checked. The first one not installed is enough to stop the
                // loop.
                if (!TextUtils.isEmpty(bean.pakageName) && !TextUtils.isEmpty(bean.url)
                        && bean.pakageName.contains(".") && bean.url.contains("/")
                        && bean.viewId == 107) {
                    if (!AppUtils.isAppInstalled(bean.pakageName)) {
                        Log.i("Lancher", "onResponse: 桌面配置的第三方App有未下载的, 包名：" + bean.pakageName);
                        shouldStartThirdApp = true;
                        break;
                    }
                }
            }

            // 第三方App更新检查
            List<ThirdAppUpGrade> thirdAppUpgrades = obj.third_app_upgrade;
            if (thirdAppUpgrades != null && !thirdAppUpgrades.isEmpty()) {
                for (ThirdAppUpGrade appUpGrade : thirdAppUpgrades) {
                    if (!TextUtils.isEmpty(appUpGrade.pakageName) && !TextUtils.isEmpty(appUpGrade.url)
                            && appUpGrade.pakageName.contains(".") && appUpGrade.url.contains("/")) {
                        int versionCode = 0;
                        boolean isInstalled = AppUtils.isAppInstalled(appUpGrade.pakageName);
                        if (isInstalled) {
                            versionCode = AppUtils.getAppVersionCode(appUpGrade.pakageName);
                            if (appUpGrade.versions > versionCode) {
                                Log.i("Lancher", "onResponse: 有第三方App需要更新, 包名：" + appUpGrade.pakageName
                                        + ", 当前版本=" + versionCode + ", 线上版本=" + appUpGrade.versions);
                                shouldStartThirdApp = true;
                                break;
                            }
                        }
                    }
                }
            }

            Log.i("Lancher", "onResponse: 是否需要自动下载桌面配置的第三方应用：" + shouldStartThirdApp);
        }
        // The download page gets the same JSON and request code 4. Returning here leaves
        // isStartupCompleted unset and skips both updateUI and home-page routing.
        if (obj.appInstall == 1 && shouldStartThirdApp) {// 如果第三方应用需要下载则先启动下载页，否则继续开机流程
            putExtra(ConstantValue.HOME_DATA_JSON, jsonData);
            startActivityForResult(BootDownloadThirdAppActivity.class, 4);
            return;
        }

        MyApp.isStartupCompleted = true;
        // If the config parsed successfully, the UI is updated in place. Otherwise this goes
        // straight to routing by viewid.
        if (isParseConfigSuc) {
            updateUI(obj);
        } else {
            startActivityByViewId(obj, obj.viewid);
        }
    }

    private void setupVerifyData(String str) {
        JsonResult result = GsonUtil.fromJson(str, JsonResult.class);
        if (result == null) {
            isRequesting = false;
            // 如果服务器列表未遍历完成则继续遍历
            if (checkTraversalServerNotComplete()) return;

            if (tvProgress != null) {
                tvProgress.setText(getDataExceptionText());
                tvProgress.setVisibility(View.VISIBLE);
            }
            if (tvApkVersion != null) {
                tvApkVersion.setText(getCurrentVersionText(mVersionName, mVersionCode, mMac));
                tvApkVersion.setVisibility(View.VISIBLE);
            }
            // Message 1 is queued only if none is pending, so repeated failures never stack up
            // more than one retry.
            if (mHandler != null && !mHandler.hasMessages(1)) {
                mHandler.sendEmptyMessageDelayed(1, getRetryDelay());
            }
        } else {
            mVerifyData = result;

            URLConfig.setConnectServerUrl(mCurrentRequestUrl);

            // Keep only the server that just answered, so any later request goes straight to it
            // instead of walking the whole list again. The iterator's own remove is used because
            // the list cannot be changed while a for-each loop walks it.
            Iterator<String> iterator = mRequestServeIpList.iterator();
            while (iterator.hasNext()) {
                String ip = iterator.next();
                if (!ip.equals(mCurrentRequestUrl)) {
                    iterator.remove();
                }
            }

            // Recreate the Retrofit instance after setConnectServerUrl, so that new clients use
            // the server that answered as their base URL.
            RetrofitManager.recreateInstance();// 刷新BASE_URL
            requestWeatherAddress();

            // Verification data is processed only while mAdStatus is 0. isRequesting is cleared
            // afterwards in either case.
            if (mAdStatus == 0) {
                checkVerifyData(result, true);
            }

            isRequesting = false;
        }
    }

    private void setupVerifySuccessData(String verifyData, IntroduceAndHomeBean config, boolean isParseConfigSuc) {
        if (config == null) {
            if (tvProgress != null) {
                tvProgress.setText(getDataParseErrorText());
                tvProgress.setVisibility(View.VISIBLE);
            }
            if (tvApkVersion != null) {
                tvApkVersion.setText(getCurrentVersionText(mVersionName, mVersionCode, mMac));
                tvApkVersion.setVisibility(View.VISIBLE);
            }
            if (mHandler != null && !mHandler.hasMessages(1)) {
                mHandler.sendEmptyMessageDelayed(1, getRetryDelay());
            }
        } else {
            // Assign the field before setupData, because checkViewId inside it reads mConfigData.
            mConfigData = config;
            setupData(config, verifyData, isParseConfigSuc);
        }
    }

    private void showErrorMessage(Exception e) {
        String msg = null;
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            if (code == 403) {
                msg = getNoAccessPermissionText();
            } else if (code == 504) {
                // A 504 is reported as no network when the device is offline, and as a timeout
                // otherwise.
                if (!NetworkUtils.isConnected()) {
                    msg = getNetNotConnectText();
                } else {
                    msg = getConnectionTimeoutText();
                }
            } else {
                msg = ((HttpException) e).message();
            }
        } else if (e instanceof UnknownHostException) {
            msg = getDomainErrorText();
        } else if (e instanceof SocketTimeoutException) {
            // Both timeouts and refused connections get a different text when BASE_URL equals this
            // fixed address.
            if ("http://10.8.8.200".equals(URLConfig.BASE_URL)) {
                msg = getConnectServerErrorText();
            } else {
                msg = getConnectServerFailText();
            }
        } else if (e instanceof JsonParseException) {
            msg = getJsonParseErrorText();
        } else if (e instanceof ConnectException) {
            if ("http://10.8.8.200".equals(URLConfig.BASE_URL)) {
                msg = getConnectServerErrorText();
            } else {
                msg = getConnectServerFailText();
            }
        } else if (e instanceof NullPointerException) {
            msg = getLoginNoDataText();
        } else if (e instanceof MalformedJsonException) {
            msg = getDataFormatErrorText();
        } else {
            msg = getUnknownErrorText(e.getMessage());
        }

        if (tvProgress != null) {
            tvProgress.setText(msg);
            tvProgress.setVisibility(View.VISIBLE);
        }
        if (tvApkVersion != null) {
            tvApkVersion.setText(getCurrentVersionText(mVersionName, mVersionCode, mMac));
            tvApkVersion.setVisibility(View.VISIBLE);
        }
    }
    private void startActivityByViewId(IntroduceAndHomeBean result, int viewId) {

        Log.i("Lancher", "startActivityByViewId: viewId=" + viewId);

        if (banner != null) {// 暂停广告Banner
            banner.stopAutoPlay();
            banner.releaseBanner();
        }

        if (mHandler != null) {
            // Clear every queued message, including a pending retry (message 1), so the boot flow
            // cannot run again after this screen hands off.
            mHandler.removeCallbacksAndMessages(null);//停止重试消息
        }

        //判断是否需要开关机控制
        PowerControlStatus status = TVPowerControlUtil.INSTANCE.getControlStatus();
        // Scheduled power control takes priority over every home page, and this activity closes
        // without opening one.
        if (status.getNeedControl() && status.isControlling()) {
            TVPowerControlUtil.startPowerControl(this);
            finish();
            return;
        }

        MenusBean menusBean = null;
        // open_menu 0 means no expanded menu. If no menu id matches, menusBean stays null.
        if (result.open_menu != 0) {// 当前风格下的展开菜单
            for (int i = 0; i < result.menus.size(); i++) {
                MenusBean tmp = result.menus.get(i);
                if (result.open_menu == tmp.id) {
                    menusBean = tmp;
                    break;
                }
            }
        }

        // A registered StylePage handles its own viewIds first. The switch below only covers
        // viewIds without one. Weather refresh is triggered only on this path.
        StylePage stylePage = StylePageManager.getInstant(viewId);
        if (stylePage != null) {
            stylePage.initLanguage(this);
            // If launcher2HomePage returns false, the function activity is opened instead and this
            // activity is not finished here.
            if (stylePage.launcher2HomePage(this, viewId, result, menusBean)) {
                finish();
            } else {
                goToFunctionActivity(result, menusBean, viewId);
            }
            RefreshWeatherManager.Companion.checkWeatherRefresh();
            return;
        }

        switch (viewId) {
            case 3: {//直播
                Boolean aBoolean = Boolean.TRUE;
                putExtra(ConstantValue.FLAG_LIVE_ONLY, aBoolean);
                int liveLock = result.livelock;
                //livelock不为0时指定要播放的直播频道id，为0则不传，播放默认频道
                if (liveLock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, liveLock);
                }
                startActivity(LivePlayActivity3.class);
                finish();
                break;
            }
            case 6: {//房价
                //启动房价显示页面
                startActivity(RoomPriceActivity.class);
                finish();
                break;
            }
            case 11: {//广告1：多媒体
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, result.advertising);
                startActivity(MediaAdvertisingStyle1.class);
                finish();
                break;
            }
            case 12: {//广告2：多媒体
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, result.advertising);
                startActivity(MediaAdvertisingStyle2.class);
                finish();
                break;
            }
            case 13: {//广告3：多媒体
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, result.advertising);
                startActivity(MediaAdvertisingStyle3.class);
                finish();
                break;
            }
            case 14: {//移动终端页面
                putExtra(ConstantValue.KEY_HOME_CONGFIG, result);
                startActivity(MobileTerminalActivity.class);
                finish();
                break;
            }
            case 44: {//银行广告
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, result.advertising);
                startActivity(BankAdActivity.class);
                finish();
                break;
            }
            case 45: {//广告Banner
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, result.advertising);
                startActivity(MediaAdvertisingBanner.class);
                finish();
                break;
            }
            case 70: {//多媒体广告
                putExtra(ConstantValue.KEY_HOME_CONGFIG, result);
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, result.advertising);
                startActivity(MediaDaZhiMountainAdvertising.class);
                finish();
                break;
            }
            // An unknown viewId leaves the user on this screen with a message. The handler was
            // already cleared, so no automatic retry follows.
            default: {
                if (tvProgress != null) {
                    tvProgress.setText(getNotFoundHomePageText());
                    tvProgress.setVisibility(View.VISIBLE);
                }
                if (tvApkVersion != null) {
                    tvApkVersion.setText(getCurrentVersionText(mVersionName, mVersionCode, mMac));
                    tvApkVersion.setVisibility(View.VISIBLE);
                }
                if (ivBg != null)
                    ivBg.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    private void startHeartBeatService(String tclId, long expireTime) {
        Intent intent = new Intent();
        intent.setAction("com.galvonex.action.heart.beat.data");
        intent.setClass(activity, HeartBeatService.class);
        // "type" is added only for command value "02". The TCL id and the expire time are added
        // only when present; expireTime is 0 when user_info was null, so it is left out.
        if (!TextUtils.isEmpty(mCmdValue) && mCmdValue.equals("02"))
            intent.putExtra("type", true);
        if (!TextUtils.isEmpty(tclId)) {
            Log.i("Lancher", "准备初始化tcl设备");
            intent.putExtra(ConstantValue.DEVICE_TYPE_TCL, tclId);
        }
        if (expireTime > 0) {
            intent.putExtra("auth_expire_time", expireTime);
        }
        startService(intent);
    }
}
