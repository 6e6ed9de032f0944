/*
 * Base class for the app's TV screens. It inflates each subclass layout, tracks whether the screen
 * is visible, and sends page launches through one shared intent that blocks double starts. Remote
 * keys are read here: F1 to F4 and their paired keys open menus saved in the home JSON through
 * handleFunctionKey, digits typed on a home screen jump to a live channel, and arrow or MENU
 * sequences open hidden pages. While started it listens for local broadcasts that show
 * notification, call-hint and menu-lock dialogs. It also caches weather, reports page logs, asks
 * for storage and overlay permissions, switches TV input sources, and registers a SIP account with
 * Linphone once the wait thread reports ready.
 */
package com.galvonex.zhtv.lan.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.ixravan.baselib.utils.EncryptUtils;
import com.galvonex.zhtv.LancherActivity;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.about.About2Activity;
import com.galvonex.zhtv.lan.activity.control.WasherReservationActivity;
import com.galvonex.zhtv.lan.activity.home.BaseHomeActivity;
import com.galvonex.zhtv.lan.activity.home.IWeatherInfoCallBack;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce2Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce4Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce5Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce6Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceXieZhuActivity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce10Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce11Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce2Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce4Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce5Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce6Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce7Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce8Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce9Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduceActivity;
import com.galvonex.zhtv.lan.activity.other.GalleryActivity;
import com.galvonex.zhtv.lan.activity.other.MonitorGroupActivity;
import com.galvonex.zhtv.lan.activity.other.MultiVideoListActivity;
import com.galvonex.zhtv.lan.activity.other.QrCodeOrderActivity;
import com.galvonex.zhtv.lan.activity.other.SimpleSingleVideoActivity;
import com.galvonex.zhtv.lan.activity.other.SingleVideoListActivity;
import com.galvonex.zhtv.lan.activity.other.VideoVodActivity;
import com.galvonex.zhtv.lan.activity.style.StylePage;
import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.base.IReceive2SettingActivity;
import com.galvonex.zhtv.lan.bean.CommonLanguageBean;
import com.galvonex.zhtv.lan.bean.HomeMenuLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.LanguageConfig;
import com.galvonex.zhtv.lan.bean.PermissionLanguageBean;
import com.galvonex.zhtv.lan.bean.Weather;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.service.ServiceWaitThread;
import com.galvonex.zhtv.lan.service.ServiceWaitThreadListener;
import com.galvonex.zhtv.lan.tvsystem.TvControl;
import com.galvonex.zhtv.lan.tvsystem.TvSystemManagerUtil;
import com.galvonex.zhtv.lan.utils.ActivityUtils;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.DeviceUtils;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.NtpTimeUtils;
import com.galvonex.zhtv.lan.utils.QRHelper;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.Utils;
import com.galvonex.zhtv.lan.utils.WeatherBiz;
import com.galvonex.zhtv.lan.voip.LinphoneManager;
import com.galvonex.zhtv.lan.voip.LinphonePreferences;
import com.galvonex.zhtv.lan.voip.dialer.DialerActivity;
import com.galvonex.zhtv.lan.widget.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;
import org.linphone.core.AccountCreator;
import org.linphone.core.Core;
import org.linphone.core.PayloadType;
import org.linphone.core.ProxyConfig;
import org.linphone.core.TransportType;
import org.linphone.mediastream.Version;

public abstract class BaseActivity extends AppCompatActivity implements ServiceWaitThreadListener {
    private static final String TAG = "BaseActivity";
    /**
     * Handler message that clears the arrow and MENU sequence buffer. onKeyUp sends it again 4
     * seconds after each accepted key while that buffer is non-empty, so a hidden sequence must be
     * typed with gaps shorter than 4 seconds.
     */
    private static final int MSG_CLEAR_GROUP = 1;
    /**
     * Handler message that ends channel-number entry. On home screens it is sent again 1 second
     * after each digit, so it fires only once the viewer has paused typing for a full second.
     */
    private static final int MSG_NUM_END = 2;
    /**
     * onCreate sets activity, context and mContext to this instance before getLayoutResId and init
     * run, so subclasses can use any of the three names there.
     */
    protected BaseActivity activity;
    protected Context context;
    protected Context mContext;
    /**
     * Created in onCreate. Both notification dialogs inflate their layouts through it, so they
     * depend on onCreate having run.
     */
    protected LayoutInflater inflater;
    //防止重复启动页面
    private boolean isStartActivity = false;
    /**
     * Created in onCreate. showWaitDialog recreates it if it has become null, and
     * dismissWaitDialog ignores a null value.
     */
    private LoadingDialog progressDialog;
    /**
     * Pending launch intent shared by putExtra, initIntent and the guarded start methods. The
     * private startActivity() sends it and then sets it to null.
     */
    private Intent mIntent;
    private Unbinder mUnBinder;
    /**
     * Filled lazily by checkCommonLanguage. A non-null value is kept for the life of this activity
     * instance; a null result is looked up again on the next call.
     */
    private CommonLanguageBean mCommonLanguage;
    private PermissionLanguageBean mPermissionLanguage;
    /**
     * Holds one symbol per arrow key and "aa" for MENU. onKeyUp compares the whole buffer against
     * the hidden sequences, so a stray leading key stops any match until the buffer is cleared.
     */
    private StringBuilder strGroup = new StringBuilder();
    /**
     * Digits of a channel number typed on a home screen, read by MSG_NUM_END.
     */
    private StringBuilder numGroup = new StringBuilder();
    /**
     * Built during field initialisation, which runs on the thread that creates the activity, so
     * messages and posted runnables run on that looper's thread (the main thread for an activity).
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CLEAR_GROUP:
                    strGroup.setLength(0);
                    break;
                case MSG_NUM_END:
                    String numStr = numGroup.toString();
                    // Accepts 1 to 5 digits, which keeps parseInt within int range. For example,
                    // the keys 0, 1, 2, 3 give "0123", which parses to 123 and is sent as KEY_NUM.
                    // A longer string can build up while the arrow buffer is still short; it
                    // launches nothing and is then discarded.
                    if (!TextUtils.isEmpty(numStr) && numStr.length() <= 5) {
                        int num = Integer.parseInt(numStr);
                        putExtra(ConstantValue.KEY_NUM, num);
                        // HotelXieZhuActivity screens open LiveXieZhuActivity; every other screen
                        // opens LivePlayActivity3. The guarded startActivity is used, so this jump
                        // is skipped while an earlier launch is still pending.
                        startActivity((activity instanceof HotelXieZhuActivity) ? LiveXieZhuActivity.class : LivePlayActivity3.class);
                    }
                    // Cleared whether or not a channel was launched, so the next digit starts a
                    // new number.
                    numGroup.setLength(0);
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * Mute state of the music stream as last set by this activity instance. It starts as false and
     * is not shared with other screens.
     */
    private boolean mStreamMute;
    /**
     * True between onStart and onStop; isActivityVisibility also requires the screen to be on.
     */
    private boolean mActivityVisibility;
    /**
     * Each of these dialog fields keeps only the most recent dialog of its kind. Showing a new one
     * first dismisses the one that is showing.
     */
    private Dialog mNotifyDialog;
    private Dialog mCallHintDialog;
    private Dialog mLockMenuDialog;
    /**
     * Set only by initServiceWaitThreadAndStart. When the thread signals readiness, onServiceReady
     * is called on this activity.
     */
    private ServiceWaitThread serviceWaitThread;

    /**
     * Registered with LocalBroadcastManager in onStart and removed in onStop, so it receives
     * in-app local broadcasts only, and only while this screen is started.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // Server notification type "1" shows the title-and-content dialog and type "16" shows
            // the call hint. Any other type is ignored.
            if ("com.galvonex.action.server.notification.normal".equals(action)) {
                String notifyType = intent.getStringExtra(ConstantValue.EXTRA_NOTIFY_TYPE);
                String content = intent.getStringExtra(ConstantValue.EXTRA_NOTIFY_CONTENT);
                if (notifyType.equals("1")) {
                    String title = intent.getStringExtra(ConstantValue.EXTRA_NOTIFY_TITLE);
                    showNotifyDialog(title, content);
                }
                if (notifyType.equals("16")) {
                    showCallHintDialog(content);
                }
            } else if ("com.galvonex.menu.clock".equals(action)) {
                if (mLockMenuDialog != null && mLockMenuDialog.isShowing()) {
                    mLockMenuDialog.dismiss();
                    ToastUtils.showShort("认证成功，请继续使用");
                }
            }

        }
    };

    /**
     * Looks up the shared UI texts for MyApp's current language once per activity. A later
     * language change does not replace a bean that is already cached.
     */
    private void checkCommonLanguage() {
        if (mCommonLanguage == null) {
            mCommonLanguage = LanguageUtil.INSTANCE.getCommonLanguage(MyApp.getLanguage());
        }
    }

    private void checkPermissionLanguage() {
        if (mPermissionLanguage == null) {
            mPermissionLanguage = LanguageUtil.INSTANCE.getPermissionLanguage(MyApp.getLanguage());
        }
    }

    /**
     * Registers the SIP account held in MyApp.sSipUserName and sSipPwd on the server domain from
     * URLConfig. It stops early, after only logging, if the Linphone core, manager or account
     * creator is missing, or if no proxy config can be created. onServiceReady calls it only when
     * both credentials are non-empty.
     */
    private void configureAccount() {
        Core core = LinphoneManager.getCore();
        if (core == null) {
            Log.e(TAG, "configureAccount: Linphone core is null.");
            return;
        }
        LinphoneManager manager = LinphoneManager.getInstance();
        if (manager == null) {
            Log.e(TAG, "configureAccount: manager == null");
            return;
        }
        // Reloading and resetting the creator comes first, so the domain and credentials set below
        // go into a freshly reset creator.
        reloadDefaultAccountCreatorConfig(LinphonePreferences.instance().getDefaultDynamicConfigFile());

        ProxyConfig mPrevProxyConfig = core.getDefaultProxyConfig();

        // Turns off push notifications on the existing default proxy config before the new config
        // is created.
        if (mPrevProxyConfig != null) {
            mPrevProxyConfig.setPushNotificationAllowed(false);
        }
        LinphonePreferences preferences = LinphonePreferences.instance();

        String domain = URLConfig.getServerDomain();
        AccountCreator mAccountCreator = manager.getAccountCreator();
        if (mAccountCreator == null) {
            return;
        }

        mAccountCreator.setDomain(domain);
        mAccountCreator.setUsername(MyApp.sSipUserName);
        mAccountCreator.setDisplayName(MyApp.sSipUserName);
        mAccountCreator.setPassword(MyApp.sSipPwd);
        // Registration uses UDP transport.
        mAccountCreator.setTransport(TransportType.Udp);

        ProxyConfig mProxyConfig = mAccountCreator.createProxyConfig();
        if (mProxyConfig == null) {
            Log.e(TAG, "configureAccount: AccountCreator createProxyConfig return null.");
            return;
        }
        // An empty dial prefix means no prefix is added in front of dialled numbers.
        mProxyConfig.setDialPrefix("");


        // The registration expires after 60 seconds, so the client renews it about once a minute.
        // done() then commits the edits made to this config.
        mProxyConfig.setExpires(60);
        mProxyConfig.done();
        mAccountCreator.setProxyConfig(mProxyConfig);

        // Enables only opus at 48000 or 8000 Hz, speex at 8000, PCMU and PCMA at 8000, and G722 at
        // 8000 or 16000. Every other audio payload, such as speex at 16000, keeps whatever state
        // it already had.
        for (PayloadType pt : core.getAudioPayloadTypes()) {
            String mime = pt.getMimeType();
            int rate = pt.getClockRate();
            if (mime.equals("opus") && (rate == 48000 || rate == 8000)) {
                pt.enable(true);
            }
            if (mime.equals("speex") && rate == 8000) {
                pt.enable(true);
            }
            if (mime.equals("PCMU") && rate == 8000) {
                pt.enable(true);
            }
            if (mime.equals("PCMA") && rate == 8000) {
                pt.enable(true);
            }
            if (mime.equals("G722") && (rate == 8000 || rate == 16000)) {
                pt.enable(true);
            }
        }

        // Video calls are enabled, started with video, and incoming video requests are accepted
        // automatically.
        preferences.enableVideo(true);
        preferences.setInitiateVideoCall(true);
        preferences.setAutomaticallyAcceptVideoRequests(true);
        PayloadType[] mVideoCodecs = core.getVideoPayloadTypes();
        for (PayloadType pt : mVideoCodecs) {
            // On CPUs without assembly optimisation, H264 is left in its current state instead of
            // being enabled. Every other video payload is enabled.
            if (!Version.hasFastCpuWithAsmOptim() && pt.getMimeType().equals("H264")) {
                Log.d(TAG, "configureAccount: CPU does not have asm optimisations available, disabling H264");
            } else {
                pt.enable(true);
            }
        }
        // Runs only after every codec change above is done.
        manager.changeStatusToOnline();
    }

    /**
     * Each permission text getter uses the server-provided permission language bean when one could
     * be loaded, and otherwise falls back to a string resource. The bean's text is returned even
     * if it is empty.
     */
    private String getAlterPermissionDeniedText() {
        checkPermissionLanguage();
        if (mPermissionLanguage != null) {
            return mPermissionLanguage.getTipAlterDenied();
        } else {
            return getString(R.string.permission_tip_alter_denied);
        }
    }

    /**
     * Shown when no settings screen can handle the overlay-permission intent.
     */
    private String getAlterPermissionErrorText() {
        checkPermissionLanguage();
        if (mPermissionLanguage != null) {
            return mPermissionLanguage.getTipAlterError();
        } else {
            return getString(R.string.permission_tip_alter_error);
        }
    }

    /**
     * Cancel button of the PermissionX explanation dialog in requestAlterPermission.
     */
    private String getPermissionCancelText() {
        checkPermissionLanguage();
        if (mPermissionLanguage != null) {
            return mPermissionLanguage.getBtnCancel();
        } else {
            return getString(R.string.permission_btn_cancel);
        }
    }

    /**
     * Confirm button of the same explanation dialog.
     */
    private String getPermissionConfirmText() {
        checkPermissionLanguage();
        if (mPermissionLanguage != null) {
            return mPermissionLanguage.getBtnConfirm();
        } else {
            return getString(R.string.permission_btn_confirm);
        }
    }

    /**
     * Body text of the overlay explanation dialog; the fallback resource is the title string.
     */
    private String getRequestAlterPermissionText() {
        checkPermissionLanguage();
        if (mPermissionLanguage != null) {
            return mPermissionLanguage.getAlterContent();
        } else {
            return getString(R.string.permission_alter_title);
        }
    }

    /**
     * Switches input source by broadcast. Source id 1 becomes "ATV", 2 "DTV", 8 "HDMI1" and 9
     * "HDMI2". Any other id, including 3, is broadcast with no "source" extra.
     */
    private void haierChangeSource(Context context, int sourceId) {
        Intent intent = new Intent("com.haier.tv.bc.jumpintv");
        switch (sourceId) {
            case 1:
                intent.putExtra("source", "ATV");
                break;
            case 2:
                intent.putExtra("source", "DTV");
                break;
            case 8:
                intent.putExtra("source", "HDMI1");
                break;
            case 9:
                intent.putExtra("source", "HDMI2");
                break;
            default:
                break;
        }
        sendBroadcast(intent);
    }

    /**
     * Reads the weather saved by saveWeatherInfo. If callBack is non-null, the values go to it;
     * otherwise they go to updateWeatherState, which subclasses override. The temperature range is
     * shared by both language branches.
     */
    private void queryWeatherSpData(String language, @Nullable IWeatherInfoCallBack callBack) {
        String weatherTemperature = SPUtils.getInstance().getString(ConstantValue.WEATHER_TEMPERATURE);
        // A language that contains LANGUAGE_1_NAME reads the native-language city and weather. Any
        // other language reads the English fields.
        if (language.contains(ConstantValue.LANGUAGE_1_NAME)) {
            String cityName = SPUtils.getInstance().getString(ConstantValue.WEATHER_ADDRESS);
            String weather = SPUtils.getInstance().getString(ConstantValue.WEATHER);
            if (callBack != null) {
                callBack.weatherInfo(cityName, weather, weatherTemperature);
            } else {
                updateWeatherState(cityName, weather, weatherTemperature);
            }
        } else {
            String cityName = SPUtils.getInstance().getString(ConstantValue.WEATHER_ADDRESS_EN);
            // Each English field falls back to its native one when empty. For example, with
            // WEATHER_ADDRESS_EN blank and WEATHER_ADDRESS set, the native city name is shown.
            if (TextUtils.isEmpty(cityName)) {
                cityName = SPUtils.getInstance().getString(ConstantValue.WEATHER_ADDRESS);
            }
            String weather = SPUtils.getInstance().getString(ConstantValue.WEATHER_EN);
            if (TextUtils.isEmpty(weather)) {
                weather = SPUtils.getInstance().getString(ConstantValue.WEATHER);
            }
            if (callBack != null) {
                callBack.weatherInfo(cityName, weather, weatherTemperature);
            } else {
                updateWeatherState(cityName, weather, weatherTemperature);
            }
        }
    }

    /**
     * Loads the dynamic XML config into the core, resets the account creator and sets its language
     * from the device locale. It returns quietly if the core is null.
     */
    private void reloadDefaultAccountCreatorConfig(String mDynamicConfigFilePath) {
        Core core = LinphoneManager.getCore();
        if (core == null) {
            return;
        }
        core.loadConfigFromXml(mDynamicConfigFilePath);
        AccountCreator mAccountCreator = LinphoneManager.getInstance().getAccountCreator();
        mAccountCreator.reset();
        mAccountCreator.setLanguage(Locale.getDefault().getLanguage());
    }

    @SuppressLint("WrongConstant")
    private void requestAlterPermission() {
        // The overlay request runs at most once per installation's stored preferences.
        boolean isRequest = SPUtils.getInstance().getBoolean(ConstantValue.FLAG_REQUEST_ALTER_PERMISSION, false);
        if (isRequest) {
            return;
        }
        // The flag is saved before the platform check and the request, so a denial, a missing
        // settings screen or an exception still prevents any later attempt.
        SPUtils.getInstance().put(ConstantValue.FLAG_REQUEST_ALTER_PERMISSION, true);
        // Before API 23 there is no runtime overlay permission, and an already granted permission
        // needs no prompt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            return;
        }
        //引导用户开启悬浮窗
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This intent is never launched here. It only checks that a settings screen exists for
            // the overlay permission; PermissionX makes the actual request.
            if (intent.resolveActivity(getPackageManager()) != null) {
                PermissionX.init(this)
                        .permissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
                        .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getRequestAlterPermissionText(), getPermissionConfirmText(),
                                getPermissionCancelText()))
                        .request((allGranted, grantedList, deniedList) -> {
                            // A denial is only logged and shown as a toast. Nothing else depends
                            // on the result.
                            if (!allGranted) {
                                Log.e(TAG, "requestAlterPermission: 拒绝悬浮窗权限");
                                ToastUtils.showShort(getAlterPermissionDeniedText());
                            }
                        });

            } else {
                Log.e(TAG, "requestAlterPermission: 引导失败");
                ToastUtils.showShort(getAlterPermissionErrorText());
            }
        } catch (Exception e) {
            Log.e(TAG, "requestAlterPermission: " + e.getMessage());
        }
    }

    /**
     * 减少声音
     */
    public static void setTvVolumeDown(Context activity) {
        try {
            AudioManager am;
            am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Lowers the volume only when it is between 2 and 99, so this path never reaches 0.
            // For example, 10 becomes 9, and 1 stays at 1. Flag 0 shows no volume UI.
            if (currentVolume < 100 && currentVolume > 1) {
                --currentVolume;
                am.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            }
            Log.d(TAG, "setTvVolumeDown: currentVolume=" + currentVolume);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 静音
     */
    private void setTvVolumeMuteToggle(Context activity) {
        // The field is flipped before the system call, so a failed call still leaves the flipped
        // value in place.
        mStreamMute = !mStreamMute;
        try {
            AudioManager am;
            am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            am.setStreamMute(AudioManager.STREAM_MUSIC, mStreamMute);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加大声音
     */
    public static void setTvVolumeUp(Context activity) {
        try {
            AudioManager am;
            am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);

            // Raises the volume only when it is between 1 and 99. For example, 5 becomes 6, while
            // 0 stays at 0.
            if (currentVolume < 100 && currentVolume > 0) {
                ++currentVolume;
                //此段代码调整声音
                am.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            }
            Log.d(TAG, "setTvVolumeUp: currentVolume=" + currentVolume);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCallHintDialog(String content) {
        if (mCallHintDialog != null && mCallHintDialog.isShowing()) {
            mCallHintDialog.dismiss();
        }
        // Inflated without a parent; its width of 300 dp is set through the LayoutParams passed to
        // setContentView.
        View dialogView = inflater.inflate(R.layout.dialog_notification_call_hint, null);

        TextView tvContent = dialogView.findViewById(R.id.tv_notify_content);
        Button btnConfirn = dialogView.findViewById(R.id.btn_confirm);

        tvContent.setText(content);
        btnConfirn.setText(MyApp.getLanguage().equals("zh") ? "确认" : "Confirm");

        mCallHintDialog = new Dialog(activity, R.style.ShoppingCartDialog);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SizeUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT);
        mCallHintDialog.setContentView(dialogView, layoutParams);
        // Not cancelable, so Back does not close it. Only the confirm button or the 20-second
        // timer below dismisses it.
        mCallHintDialog.setCancelable(false);

        mCallHintDialog.show();
        Window dialogWindow = mCallHintDialog.getWindow();

        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Shown vertically centred against the right edge. The attributes are changed after
            // show() so that the window exists.
            lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            dialogWindow.setAttributes(lp);
        }

        btnConfirn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses whatever dialog the field holds when the button is clicked.
                mCallHintDialog.dismiss();
            }
        });
        //20秒操作不确认则隐藏
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runnable is posted to mHandler, so onStop and onDestroy cancel it together
                // with all other pending handler work.
                if (mCallHintDialog != null && mCallHintDialog.isShowing()) {
                    mCallHintDialog.dismiss();
                }
            }
        }, 20 * 1000L);
    }

    /**
     * Shows a server notification with a title and content in a non-cancelable dialog 360 dp wide.
     * The "know" button is the only way to close it. Its label is Chinese when the app language is
     * "zh" and English otherwise.
     */
    private void showNotifyDialog(String title, String content) {
        if (mNotifyDialog != null && mNotifyDialog.isShowing()) {
            mNotifyDialog.dismiss();
        }
        View dialogView = inflater.inflate(R.layout.dialog_notification, null);

        TextView tvTitle = dialogView.findViewById(R.id.tv_notify_title);
        TextView tvContent = dialogView.findViewById(R.id.tv_notify_content);
        Button btnKnow = dialogView.findViewById(R.id.btn_know);

        tvTitle.setText(title);
        tvContent.setText(content);
        btnKnow.setText(MyApp.getLanguage().equals("zh") ? "知道了" : "Got it");

        mNotifyDialog = new Dialog(activity, R.style.ShoppingCartDialog);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SizeUtils.dp2px(360f), ViewGroup.LayoutParams.WRAP_CONTENT);
        mNotifyDialog.setContentView(dialogView, layoutParams);
        mNotifyDialog.setCancelable(false);

        mNotifyDialog.show();

        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNotifyDialog.dismiss();
            }
        });
    }

    /**
     * Switches input source by starting the "android.intent.action.TV" activity. targetSourceId is
     * always set, and sourcetype is added only for ids 1, 2, 3, 8 and 9. Any exception, for
     * example when no activity handles the intent, is printed and ignored.
     */
    private void tclChangeSource(int sourceId) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.TV");
            Bundle bundle = new Bundle();
            bundle.putInt("targetSourceId", sourceId);
            if (sourceId == 1) {
                bundle.putString("sourcetype", "ATV");
            }
            if (sourceId == 2) {
                bundle.putString("sourcetype", "DTV");
            }
            if (sourceId == 3) {
                bundle.putString("sourcetype", "AV");
            }
            if (sourceId == 8) {
                bundle.putString("sourcetype", "HDMI");
            }
            if (sourceId == 9) {
                bundle.putString("sourcetype", "HDMI2");
            }
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新天气信息
     */
    public void updateWeatherState(String cityName, String weather, String temperatureRange) {

    }

    /**
     * Does nothing for an empty URL or a null view. Otherwise Glide loads the URL after
     * UrlPathUtils.validateUrl into the view.
     */
    @SuppressLint("CheckResult")
    protected void loadImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        Glide.with(activity).load(UrlPathUtils.validateUrl(url)).into(imageView);
    }

    /**
     * Loads an image from savePath when a non-empty copy already exists. Otherwise it loads the
     * remote URL and starts a download into savePath, so the next call can use the local file.
     */
    protected void loadCachedImage(String originUrl, String savePath, ImageView imageView) {
        if (TextUtils.isEmpty(originUrl) || !originUrl.contains("/")) {
            return;
        }
        // The name keeps its leading slash; File(parent, child) still places it under savePath.
        // For example, ".../img/logo.png" with savePath "/data/x" becomes "/data/x/logo.png".
        String localFileName = originUrl.substring(originUrl.lastIndexOf("/"));

        File logo = new File(savePath, localFileName);
        // A file of length zero is treated as missing, so a failed or partial download is fetched
        // again.
        if (logo.exists() && logo.length() != 0) {
            Glide.with(this)
                    .load(logo)
                    .centerCrop()
                    .into(imageView);
        } else {
            Glide.with(this)
                    .load(UrlPathUtils.validateUrl(originUrl))
                    .centerCrop()
                    .into(imageView);
            DownloadUtils.getInstance().downloadFile(originUrl, savePath);
        }
    }

    /**
     * @param language 语言
     */
    protected void changeLanguage(String language, final LanguageConfig languageConfig) {
        LanguageUtil.INSTANCE.onChangeLanguage(language, languageConfig);
    }

    /**
     * Uses updateWeatherState as the result target.
     */
    protected void queryWeatherInfo(@NonNull String language) {
        queryWeatherSpData(language, null);
    }

    /**
     * A non-null callBack receives the values instead of updateWeatherState.
     */
    protected void queryWeatherInfo(@NonNull String language, @Nullable IWeatherInfoCallBack callBack) {
        queryWeatherSpData(language, callBack);
    }

    /**
     * 记录当前页面（MyApp.LOCATION，MQTT 上报 current_page 时读取）；report 为 true 时同时上报操作日志，
     * isLive 区分直播（类型 1）与页面（类型 4）
     */
    protected void reportLocation(String location, boolean report, boolean isLive) {
        // The location is recorded even when report is false.
        MyApp.LOCATION = location;
        if (report) {
            // Page logs are always sent with operation 2. For example, a live page gives type 1
            // and a normal page gives type 4.
            reportOperate(isLive ? 1 : 4, location, 2);
        }
    }

    /**
     * 上传操作日志
     */
    protected void reportOperate(int type, String name, int id) {
        // Posts the device MAC, model, type, name and operation id as form fields to the play-log
        // endpoint. The request is asynchronous and both the response and any error are only
        // logged, so callers get no result.
        String reportUrl = URLConfig.BASE_URL + "/terminal/operation/play_log";
        Log.i(TAG, "reportOperateLog: reportUrl=" + reportUrl);
        OkHttpUtils.post()
                .url(reportUrl)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("type", String.valueOf(type))
                .addParam("name", name)
                .addParam("operation", String.valueOf(id))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "reportOperateLog onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "reportOperateLog onResponse: \n" + response);
                    }
                });
    }

    @SuppressLint("WrongConstant")
    protected void requestStoragePermission2() {
        try {
            // Asks for storage read/write permission through PermissionX. The explanation dialog
            // and the denial toast are in Chinese when the app language is "zh" and in English
            // otherwise.
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList) -> {
                        if (MyApp.getLanguage().equals("zh")) {
                            scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消");
                        } else {
                            scope.showRequestReasonDialog(deniedList, "Need you agree to the following permissions can be normal use", "confirm", "cancel");
                        }

                    }).request((allGranted, grantedList, deniedList) -> {
                        if (!allGranted) {
                            ToastUtils.showShort(MyApp.getLanguage().equals("zh") ? "需要开启读写存储权限以下载安装app!" : "Need to enable read and write storage to download and install the app");
                        }
                        // Runs after the storage result whether or not it was granted, so the
                        // one-time overlay request always follows the storage request.
                        requestAlterPermission();
                    });
        } catch (Exception e) {
            Log.e(TAG, "requestPermission: " + e.getMessage());
        }
    }

    /**
     * First asks the server for the device's city, then passes it to requestWeather2. Errors and
     * non-200 codes stop the chain without showing anything to the user.
     */
    protected void requestWeatherAddress() {
        RetrofitManager.getInstance().getService()
                .getWeatherAddress(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "city")
                )
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                    }

                    @Override
                    public void requestError(String msg) {

                    }

                    @Override
                    public void requestSuccess(JsonResult result) {
                        if (result.code != 200) {
                            Log.e(TAG, "requestWeather error: " + result.code);
                            return;
                        }
                        Object o = result.data;
                        if (o == null) {
                            return;
                        }
                        // The data object's toString() is used directly as the city name; an empty
                        // result ends the chain.
                        String city = o.toString();
                        if (TextUtils.isEmpty(city)) {
                            return;
                        }
                        requestWeather2(city);
                    }

                    @Override
                    public void requestComplete() {
                    }
                }));
    }

    protected void requestWeather2(String city) {
        RetrofitManager.getInstance().getService()
                .getWeather(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "weather")
                        .add("city", city)
                )
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                    }

                    @Override
                    public void requestError(String msg) {

                    }

                    @Override
                    public void requestSuccess(JsonResult result) {
                        if (result.code != 200) {
                            return;
                        }
                        Object o = result.data;
                        if (o == null) {
                            return;
                        }
                        // The untyped data is serialised back to JSON and parsed as Weather, which
                        // turns the generic structure into typed fields.
                        Weather weather = GsonUtil.fromJson(GsonUtil.toJson(o), Weather.class);
                        if (weather == null) {
                            return;
                        }
                        Weather.WeatherInfo data = weather.weatherinfo;
                        if (data == null) {
                            return;
                        }
                        String city = data.city;
                        String en_city = data.en_city;
                        String weather1 = data.weather;
                        String en_weather = data.en_weather;
                        String temp1 = data.temp1;
                        String temp2 = data.temp2;

                        // Saved before the broadcast, so a receiver that reads the preferences
                        // sees the new values.
                        saveWeatherInfo(data);

                        //通知更新UI
                        Intent update = new Intent("com.galvonex.update.weather");
                        update.putExtra(ConstantValue.WEATHER_ADDRESS, city);
                        update.putExtra(ConstantValue.WEATHER_ADDRESS_EN, en_city);
                        update.putExtra(ConstantValue.WEATHER, weather1);
                        update.putExtra(ConstantValue.WEATHER_EN, en_weather);
                        // The range is low then high. For example, temp1 "28" and temp2 "18"
                        // become "18~28", the same format saveWeatherInfo stores.
                        update.putExtra(ConstantValue.WEATHER_TEMPERATURE, temp2 + "~" + temp1);
                        // Sent with sendBroadcast, so it goes through the system broadcast
                        // mechanism rather than LocalBroadcastManager.
                        activity.sendBroadcast(update);
                    }

                    @Override
                    public void requestComplete() {
                    }
                }));
    }

    /**
     * Uses the same keys that queryWeatherSpData reads, with the temperature stored as
     * "temp2~temp1".
     */
    protected void saveWeatherInfo(Weather.WeatherInfo weather) {
        SPUtils.getInstance().put(ConstantValue.WEATHER_ADDRESS, weather.city);
        SPUtils.getInstance().put(ConstantValue.WEATHER_ADDRESS_EN, weather.en_city);
        SPUtils.getInstance().put(ConstantValue.WEATHER, weather.weather);
        SPUtils.getInstance().put(ConstantValue.WEATHER_EN, weather.en_weather);
        SPUtils.getInstance().put(ConstantValue.WEATHER_TEMPERATURE, weather.temp2 + "~" + weather.temp1);
    }

    /**
     * The language bean's text is shown without errorMsg; only the resource fallback puts errorMsg
     * into its format string.
     */
    protected void showCommitExceptionToast(String errorMsg) {
        checkCommonLanguage();
        if (mCommonLanguage != null) {
            showToastShort(mCommonLanguage.getCommitException());
        } else {
            showToastShort(String.format(getString(R.string.commit_exception), errorMsg));
        }
    }

    protected void showCommitFailToast() {
        checkCommonLanguage();
        if (mCommonLanguage != null) {
            showToastShort(mCommonLanguage.getCommitFail());
        } else {
            showToastShort(getString(R.string.commit_fail));
        }
    }

    protected void showCommitSuccessToast() {
        checkCommonLanguage();
        if (mCommonLanguage != null) {
            showToastShort(mCommonLanguage.getCommitSuccess());
        } else {
            showToastShort(getString(R.string.commit_success));
        }
    }

    protected void showDataEmptyToast() {
        checkCommonLanguage();
        if (mCommonLanguage != null) {
            showToastShort(mCommonLanguage.getDataEmpty());
        } else {
            showToastShort(getString(R.string.data_empty));
        }
    }

    protected void showDataParseExceptionToast() {
        checkCommonLanguage();
        if (mCommonLanguage != null) {
            showToastShort(mCommonLanguage.getDataParseException());
        } else {
            showToastShort(getString(R.string.data_parse_exception));
        }
    }

    /**
     * The texts come from the bean the caller passes in, not from the cached common language bean.
     */
    protected void showMenuDataEmptyToast(HomeMenuLanguage languageBean) {
        if (languageBean != null) {
            showToastShort(languageBean.getTipMenuDataEmpty());
        } else {
            showToastShort(getString(R.string.menu_tip_data_empty));
        }
    }

    protected void showNoDataToast() {
        checkCommonLanguage();
        if (mCommonLanguage != null) {
            showToastShort(mCommonLanguage.getNoData());
        } else {
            showToastShort(getString(R.string.no_data));
        }
    }

    protected void showParamsEmptyToast() {
        checkCommonLanguage();
        if (mCommonLanguage != null) {
            showToastShort(mCommonLanguage.getParamsEmpty());
        } else {
            showToastShort(getString(R.string.params_empty));
        }
    }

    /**
     * The bean's format string is used only when it is non-empty. Either pattern is filled with
     * the code, for example 404 in place of its %d.
     */
    protected void showRequestErrorToast(int code) {
        checkCommonLanguage();
        if (mCommonLanguage != null && !TextUtils.isEmpty(mCommonLanguage.getRequestError())) {
            showToastShort(String.format(mCommonLanguage.getRequestError(), code));
        } else {
            showToastShort(String.format(getString(R.string.request_error), code));
        }
    }

    /**
     * Same choice as showRequestErrorToast, but the error message string is filled into the
     * pattern.
     */
    protected void showRequestExceptionMsgToast(String errorMsg) {
        checkCommonLanguage();
        if (mCommonLanguage != null && !TextUtils.isEmpty(mCommonLanguage.getRequestExceptionMsg())) {
            showToastShort(String.format(mCommonLanguage.getRequestExceptionMsg(), errorMsg));
        } else {
            showToastShort(String.format(getString(R.string.request_exception_msg), errorMsg));
        }
    }

    /**
     * The fallback passes the resource id itself to Toast.
     */
    protected void showRequestExceptionToast() {
        checkCommonLanguage();
        if (mCommonLanguage != null) {
            showToastShort(mCommonLanguage.getRequestException());
        } else {
            showToastShort(R.string.request_exception);
        }
    }

    protected void showVideoUrlEmptyToast() {
        checkCommonLanguage();
        if (mCommonLanguage != null) {
            showToastShort(mCommonLanguage.getVideoUrlEmpty());
        } else {
            showToastShort(getString(R.string.video_url_empty));
        }
    }

    /**
     * 对菜单进入进行加锁
     *
     * @param projectId 项目id
     */
    public void checkMenuLock(final Context context, String projectId) {
        // The lock link lives in static MyApp.sLockLink, so it is fetched once and then reused by
        // every screen. When it is empty, the server is asked for the lock data of projectId and
        // the dialog is shown after the reply.
        if (TextUtils.isEmpty(MyApp.sLockLink)) {
            RetrofitManager.getInstance().getService()
                    .getMenuLockData(new RequestParams()
                            .add("project_id", projectId)
                    )
                    .compose(new BaseSchedulerTransformer<JsonResult>())
                    .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                        @Override
                        public void beforeRequest() {
                        }

                        @Override
                        public void requestError(String msg) {
                            ToastUtils.showShort("获取认证二维码失败:" + msg);
                        }

                        @Override
                        public void requestSuccess(JsonResult result) {
                            Log.e(TAG, "requestSuccess: " + result.toString());
                            Object o = result.data;
                            if (o == null) {
                                ToastUtils.showShort("认证二维码数据为空");
                                return;
                            }
                            try {
                                // The data object is turned into JSON text and read as a
                                // JSONObject. optString returns "" when "link" is missing, so the
                                // next call asks the server again.
                                JSONObject data = new JSONObject(new Gson().toJson(o));
                                MyApp.sLockLink = data.optString("link");
                                showMenuLockDialog(context);

                            } catch (Exception e) {
                                ToastUtils.showShort("认证二维码数据异常");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void requestComplete() {
                        }
                    }));
        } else {
            showMenuLockDialog(context);
        }
    }

    /**
     * Safe to call when no dialog is showing or none exists.
     */
    public void dismissWaitDialog() {
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The result depends only on the stored native-language weather text, read through WeatherBiz.
     */
    public int[] getWeaResourceIdByLanguage(String language) {
        String weather = SPUtils.getInstance().getString(ConstantValue.WEATHER);
        return WeatherBiz.getWeaResourceIdByWeather(weather);
    }

    public int[] getWeaResourceIdByWeather(String weather) {
        return WeatherBiz.getWeaResourceIdByWeather(weather);
    }

    /**
     * The shared intent is created when there is none; startActivity drops it after each launch,
     * and onActivityResult after a result. A null class leaves the current target in place, so
     * extras can be added before a class is chosen.
     */
    public void initIntent(Class<? extends Activity> tClass) {
        if (mIntent == null) {
            mIntent = new Intent();
        }
        if (tClass != null) {
            mIntent.setClass(activity, tClass);
        }
    }

    /**
     * A non-zero id selects the layout path in onCreate, with ButterKnife binding. Zero falls back
     * to createContentView.
     */
    protected abstract int getLayoutResId();

    /**
     * Used only when getLayoutResId returns 0. onCreate calls it once to test for null and again
     * to set the content.
     */
    protected View createContentView() {
        return null;
    }

    /**
     * Called at the end of onCreate, after the content view and the bindings are in place.
     */
    public abstract void init();

    /**
     * Each call starts a new thread and replaces the field. onServiceReady runs when the thread
     * reports that the service is ready.
     */
    public void initServiceWaitThreadAndStart() {
        serviceWaitThread = new ServiceWaitThread(this);
        serviceWaitThread.start();
    }

    /**
     * Requires both that this screen is between onStart and onStop and that TvControl reports the
     * screen is on.
     */
    public boolean isActivityVisibility() {
        return mActivityVisibility && TvControl.isScreenOn(this);
    }

    /**
     * An unknown home style has no StylePage, and then nothing happens.
     */
    protected void backToHomePage(int homeStyle, IntroduceAndHomeBean homeBean) {
        StylePage stylePage = StylePageManager.getInstant(homeStyle);
        if (stylePage != null) {
            stylePage.back2HomePage(this, homeStyle, homeBean);
        }
    }

    /**
     * Only two manufacturer types are handled. One switches by starting an activity, the other by
     * broadcast, and any other manufacturer does nothing.
     */
    protected void changeInputSource(Context context, int sourceId) {
        String device = DeviceUtils.getManufacturer();
        if (ConstantValue.DEVICE_TYPE_TCL.equalsIgnoreCase(device)) {
            tclChangeSource(sourceId);
        } else if (ConstantValue.DEVICE_TYPE_HAIER.equalsIgnoreCase(device)) {
            haierChangeSource(context, sourceId);
        }
    }

    /**
     * 是否有图库菜单
     */
    protected boolean hasGalleryMenu(IntroduceAndHomeBean homeBean) {
        // View id 190 is the same id that handleFunctionKey opens as GalleryActivity. A null bean
        // or menu list counts as having no gallery.
        if (homeBean == null || homeBean.menus == null) {
            return false;
        }
        for (IntroduceAndHomeBean.MenusBean menusBean : homeBean.menus) {
            if (menusBean.viewId == 190) {
                return true;
            }
        }
        return false;
    }

    /**
     * May return null when no language bean is available.
     */
    protected CommonLanguageBean getCommonLanguage() {
        checkCommonLanguage();
        return mCommonLanguage;
    }

    protected String formatDate(long dateMillis, String pattern) {
        return DateUtil.getFormatDate(dateMillis, pattern);
    }

    /**
     * Same cache rule as loadCachedImage, but the source is returned instead of loaded. It is a
     * File when a non-empty local copy exists, the validated URL string when a download had to be
     * started, and null for an empty or slash-free URL.
     */
    protected Object resolveImageSource(String originUrl, String savePath) {
        String url = null;
        if (TextUtils.isEmpty(originUrl) || !originUrl.contains("/")) {
            return url;
        }
        String localFileName = originUrl.substring(originUrl.lastIndexOf("/"));

        File logo = new File(savePath, localFileName);
        if (logo.exists() && logo.length() != 0) {
            return logo;
        } else {
            DownloadUtils.getInstance().downloadFile(originUrl, savePath);
            return UrlPathUtils.validateUrl(originUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back with a result drops the pending intent and re-enables guarded launches. The
        // private startActivityForResult leaves mIntent in place until this point.
        mIntent = null;
        isStartActivity = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //防止键盘挤压视图
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        Log.d(TAG, "init: 屏幕分辨率--->" + ScreenUtils.getScreenWidth() + ", " + ScreenUtils.getScreenHeight());
        // Added to ActivityUtils' list here and removed in onDestroy.
        ActivityUtils.addActivity(this);
        activity = this;
        context = this;
        mContext = this;
        inflater = LayoutInflater.from(this);
        progressDialog = new LoadingDialog(this);
        // getLayoutResId is checked first, so a subclass that returns both a layout id and a view
        // gets the layout.
        if (getLayoutResId() != 0) {
            setContentView(inflater.inflate(getLayoutResId(), null));
            mUnBinder = ButterKnife.bind(this);
        } else if (createContentView() != null) {
            setContentView(createContentView());
        } else {
            // Thrown when neither a layout id nor a view is provided.
            throw new RuntimeException("layout cannot be empty.");
        }
        // init runs last, so subclasses can use the bound views and the dialog fields inside it.
        init();
    }

    @Override
    protected void onDestroy() {
        // Cleans up in this order: the registry entry, the ButterKnife bindings, all pending
        // handler messages and runnables, the wait thread, then the lock dialog.
        super.onDestroy();
        ActivityUtils.removeActivity(this);

        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (serviceWaitThread != null && serviceWaitThread.isAlive()) {
            try {
                // Interrupting does not wait for the thread to end. The field is cleared in every
                // case.
                serviceWaitThread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                serviceWaitThread = null;
            }
        }
        if (mLockMenuDialog != null && mLockMenuDialog.isShowing()) {
            mLockMenuDialog.dismiss();
            mLockMenuDialog = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "onKeyDown: keyCode----->" + keyCode);

        // On one specific device model, the volume and mute keys also adjust the music stream
        // directly. The event is still passed to super afterwards.
        if (MyApp.getDeviceModel().equalsIgnoreCase("55HUF6973")) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    setTvVolumeUp(getApplicationContext());
                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    setTvVolumeDown(getApplicationContext());
                    break;
                case KeyEvent.KEYCODE_VOLUME_MUTE:
                    setTvVolumeMuteToggle(getApplicationContext());
                    break;
            }
        }

        switch (keyCode) {
            // HOME rebuilds the saved home page from the stored style id and the home JSON. The
            // flags reuse an existing home instance at the top of the stack instead of stacking a
            // new copy.
            case KeyEvent.KEYCODE_HOME:
                try {
                    int homeStyle = SPUtils.getInstance().getInt(ConstantValue.KEY_HOME_STYLE, -1);
                    // A missing or bad JSON gives a null bean, which is still sent as the extra.
                    // Any exception in this block is only logged.
                    IntroduceAndHomeBean home = GsonUtil.fromJson(SPUtils.getInstance().getString(ConstantValue.HOME_DATA_JSON), IntroduceAndHomeBean.class);
                    StylePage stylePage = StylePageManager.getInstant(homeStyle);
                    if (stylePage != null) {
                        Intent intent = new Intent(Utils.getApp(), stylePage.getHomePageClass());
                        intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, home);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Log.e(TAG, "back home error : not found home style");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "back home error: " + e.getMessage());
                }
                break;

        }
        // Every key, including HOME, also goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //通过按键跳转不同的页面
        switch (keyCode) {
            // Each colour key, and the paging or channel key grouped with it, acts like F1 to F4.
            // The stored value is a menu id, and 0 means nothing is assigned.
            case KeyEvent.KEYCODE_F1:
            case KeyEvent.KEYCODE_PROG_RED:
            case KeyEvent.KEYCODE_PAGE_UP:
                // Reads the menu id saved for this key group and opens it through
                // handleFunctionKey.
                int f1 = SPUtils.getInstance().getInt(ConstantValue.KEY_F1, 0);
                if (f1 != 0) {
                    handleFunctionKey(f1);
                }
                break;
            case KeyEvent.KEYCODE_F2:
            case KeyEvent.KEYCODE_PROG_GREEN:
            case KeyEvent.KEYCODE_PAGE_DOWN:
                int f2 = SPUtils.getInstance().getInt(ConstantValue.KEY_F2, 0);
                if (f2 != 0) {
                    handleFunctionKey(f2);
                }
                break;
            case KeyEvent.KEYCODE_F3:
            case KeyEvent.KEYCODE_PROG_YELLOW:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                int f3 = SPUtils.getInstance().getInt(ConstantValue.KEY_F3, 0);
                if (f3 != 0) {
                    handleFunctionKey(f3);
                }
                break;
            case KeyEvent.KEYCODE_F4:
            case KeyEvent.KEYCODE_PROG_BLUE:
            case KeyEvent.KEYCODE_CHANNEL_UP:
                int f4 = SPUtils.getInstance().getInt(ConstantValue.KEY_F4, 0);
                if (f4 != 0) {
                    handleFunctionKey(f4);
                }
                break;

            default:
                break;
        }
        // Arrows, MENU and digits are kept only while the arrow buffer is under 8 or the digit
        // buffer is under 5. Because of the OR, digits can still be added after 5 while the arrow
        // buffer is short.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_UP
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_MENU
                || keyCode == KeyEvent.KEYCODE_0
                || keyCode == KeyEvent.KEYCODE_1
                || keyCode == KeyEvent.KEYCODE_2
                || keyCode == KeyEvent.KEYCODE_3
                || keyCode == KeyEvent.KEYCODE_4
                || keyCode == KeyEvent.KEYCODE_5
                || keyCode == KeyEvent.KEYCODE_6
                || keyCode == KeyEvent.KEYCODE_7
                || keyCode == KeyEvent.KEYCODE_8
                || keyCode == KeyEvent.KEYCODE_9)
                && (strGroup.length() < 8 || numGroup.length() < 5)) {
            // Arrows and MENU add to strGroup and digits add to numGroup, so one key press changes
            // only one buffer.
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    strGroup.append("↑");
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    strGroup.append("↓");
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    strGroup.append("←");
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    strGroup.append("→");
                    break;
                case KeyEvent.KEYCODE_0:
                    numGroup.append(0);
                    break;
                case KeyEvent.KEYCODE_1:
                    numGroup.append(1);
                    break;
                case KeyEvent.KEYCODE_2:
                    numGroup.append(2);
                    break;
                case KeyEvent.KEYCODE_3:
                    numGroup.append(3);
                    break;
                case KeyEvent.KEYCODE_4:
                    numGroup.append(4);
                    break;
                case KeyEvent.KEYCODE_5:
                    numGroup.append(5);
                    break;
                case KeyEvent.KEYCODE_6:
                    numGroup.append(6);
                    break;
                case KeyEvent.KEYCODE_7:
                    numGroup.append(7);
                    break;
                case KeyEvent.KEYCODE_8:
                    numGroup.append(8);
                    break;
                case KeyEvent.KEYCODE_9:
                    numGroup.append(9);
                    break;
                case KeyEvent.KEYCODE_MENU:
                    strGroup.append("aa");
                    break;
            }

            String aggregation = strGroup.toString();
            if (!TextUtils.isEmpty(aggregation)) {
                // The sequences are compared with equals, so they must match exactly from the
                // start. For example, ←→←→←→ matches after six presses. AppSettingActivity opens
                // only on screens that implement IReceive2SettingActivity.
                if (aggregation.equals("←→←→←→")
                        || aggregation.equals("↑↓↑↓←→←→")
                        || aggregation.equals("↑↓↑↓↑↓aa")) {
                    if (activity instanceof IReceive2SettingActivity) {
                        startActivity(AppSettingActivity.class);
                    }
                }

                // Eight up arrows followed by MENU ("aa") opens the room-change page, but only on
                // the launcher or home screens.
                if (aggregation.equals("↑↑↑↑↑↑↑↑aa")) {
                    //进入房间更换功能
                    if (activity instanceof LancherActivity || activity instanceof BaseHomeActivity) {
                        startActivity(ScanChangeRoomActivity.class);
                    }
                }

                // Moves the 4-second reset forward after each key, so the sequence clears 4
                // seconds after the last press.
                if (mHandler.hasMessages(MSG_CLEAR_GROUP)) {
                    mHandler.removeMessages(MSG_CLEAR_GROUP);
                }
                mHandler.sendEmptyMessageDelayed(MSG_CLEAR_GROUP, 4000);
            }

            // Only home screens keep the typed digits. For example, 1 then 2 within a second
            // becomes "12", and one second after the last digit MSG_NUM_END launches channel 12.
            // Other screens drop the digits at once.
            if (numGroup.length() > 0) {
                if (activity instanceof BaseHomeActivity) {
                    if (mHandler.hasMessages(MSG_NUM_END)) {
                        mHandler.removeMessages(MSG_NUM_END);
                    }
                    mHandler.sendEmptyMessageDelayed(MSG_NUM_END, 1000);
                } else {
                    numGroup.setLength(0);
                }
            }
        } else {
            //其他按键，或字符数达到8个且数字达到5个时，直接清空
            strGroup.setLength(0);
            numGroup.setLength(0);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the front re-enables guarded launches, including after a launch that
        // opened nothing.
        isStartActivity = false;
    }

    @Override
    public void onServiceReady() {
        //服务准备就绪
        if (!TextUtils.isEmpty(MyApp.sSipUserName) && !TextUtils.isEmpty(MyApp.sSipPwd)) {
            configureAccount();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks the screen as visible and starts receiving notification and lock broadcasts until
        // onStop.
        mActivityVisibility = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.action.server.notification.normal");
        filter.addAction("com.galvonex.menu.clock");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping also removes all pending handler work: the sequence reset, the channel jump and
        // the call-hint timer.
        mActivityVisibility = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Adds an extra to the shared intent, creating the intent if needed. A null key or value is
     * ignored, as is any value that is not an Integer, String, Serializable, Boolean, Long or
     * Double. String is checked before Serializable, so it is stored as a String extra.
     */
    public void putExtra(String key, Object object) {
        initIntent(null);
        if (mIntent == null || key == null || object == null) {
            return;
        }
        if (object instanceof Integer) {
            mIntent.putExtra(key, ((Integer) object).intValue());
        } else if (object instanceof String) {
            mIntent.putExtra(key, (String) object);
        } else if (object instanceof Serializable) {
            mIntent.putExtra(key, (Serializable) object);
        } else if (object instanceof Boolean) {
            mIntent.putExtra(key, ((Boolean) object).booleanValue());
        } else if (object instanceof Long) {
            mIntent.putExtra(key, ((Long) object).longValue());
        } else if (object instanceof Double) {
            mIntent.putExtra(key, ((Double) object).doubleValue());
        }
    }

    /**
     * Loading text from the common language bean, or from a string resource when no bean is
     * available.
     */
    protected String getLoadingText() {
        checkCommonLanguage();
        if (mCommonLanguage != null) {
            return mCommonLanguage.getLoading();
        } else {
            return getString(R.string.loading);
        }
    }

    protected String formatHourMinute(long dateMillis) {
        // For example, a time at 9:05 in the afternoon gives "21:05", because "HH" is the 24-hour
        // format.
        return DateUtil.getFormatDate(dateMillis, "HH:mm");
    }

    public void showMenuLockDialog(Context context) {
        // The QR text is the lock link followed by "_" and a suffix. If the link is still empty,
        // the text begins with "_".
        String authUrl = MyApp.sLockLink;
        View view = LayoutInflater.from(context).inflate(R.layout.view_menu_qr, null);
        ImageView imageView = view.findViewById(R.id.iv_menu_qr);
        String suffix = EncryptUtils.encryptMD5ToString(SPUtils.getInstance().getString("sp_gallery_code") + MyApp.getDeviceMac());
        // An MD5 hex string is 32 characters, so this keeps characters 8 to 23 in lowercase, which
        // is 16 characters. An empty result leaves the suffix empty.
        if (!TextUtils.isEmpty(suffix) && suffix.length() > 24) {
            suffix = suffix.substring(8, 24).toLowerCase();
        } else {
            suffix = "";
        }
        // The QR bitmap is square, with each side set to the px315 dimension resource.
        int size = context.getResources().getDimensionPixelSize(R.dimen.px315);
        QRHelper helper = new QRHelper();
        String content = authUrl + "_" + suffix;
        Bitmap bitmap = helper.buildQRCode(content, size, size, 0);
        imageView.setImageBitmap(bitmap);
        // A new dialog is built on every call, and the field keeps only the latest one. The
        // "com.galvonex.menu.clock" broadcast and onDestroy dismiss that one.
        mLockMenuDialog = new AlertDialog.Builder(context, R.style.ShoppingCartDialog)
                .setView(view)
                .create();
        if (mLockMenuDialog != null && !mLockMenuDialog.isShowing() && !mLockMenuDialog.isShowing()) {
            mLockMenuDialog.show();
        }
    }

    /**
     * Despite the name, shows the resource text with the long duration.
     */
    public void showToast(int resID) {
        showToastLong(getResources().getString(resID));
    }

    public void showToastLong(int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_LONG).show();
    }

    public void showToastLong(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }

    public void showToastShort(int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToastShort(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the loading dialog with whatever message it already has. It is created first if
     * missing, and show() is skipped if it is already showing.
     */
    public void showWaitDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Instrumentation's sync input methods cannot be called from the main thread, so the key is
     * sent from a new thread. Failures are only printed.
     */
    protected void simulateKeystroke(final int keyCode) {
        Log.i(TAG, "simulateKeystroke: keyCode=" + keyCode);

        (new Thread(new Runnable() {
            public void run() {
                try {
                    new Instrumentation().sendCharacterSync(keyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })).start();
    }

    /**
     * Ignored while an earlier guarded launch has not yet been followed by onResume or
     * onActivityResult.
     */
    public void startActivity(Class<? extends Activity> tClass) {
        if (isStartActivity) {
            return;
        }
        isStartActivity = true;
        // Reuses mIntent together with any extras already on it. The shared intent is dropped
        // after each launch, so extras put for one launch do not carry over to later launches
        // from this activity.
        initIntent(tClass);
        startActivity();
    }

    /**
     * Guarded like startActivity(Class). The pending intent is kept until onActivityResult clears
     * it.
     */
    public void startActivityForResult(Class<? extends Activity> tClass, int requestCode) {
        if (isStartActivity) {
            return;
        }
        isStartActivity = true;
        initIntent(tClass);
        startActivityForResult(requestCode);
    }

    protected String formatTimestamp(long dateMillis, String pattern) {
        return DateUtil.getFormatDate(dateMillis, pattern);
    }

    /**
     * Gets NTP time on a cached background thread. Only a positive value is saved under NTP_TIME,
     * so a failed lookup leaves the previous value in place.
     */
    protected void syncNtpTime() {
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                long serverTime = NtpTimeUtils.getTimeFromNtpServer();
                Log.i(TAG, "getNtpServerTime: ntpServerTime=" + serverTime);
                if (serverTime > 0) {
                    SPUtils.getInstance().put(ConstantValue.NTP_TIME, serverTime);
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }


    /**
     * Text for the "requesting data" state, from the common language bean or from a string
     * resource.
     */
    protected String getRequestDataLoadingText() {
        checkCommonLanguage();
        if (mCommonLanguage != null) {
            return mCommonLanguage.getTipRequestDataLoading();
        } else {
            return getString(R.string.tip_request_data_loading);
        }
    }

    protected String getWeekDay(LanguageConfig languageConfig, long timestamp, String pattern) {
        // The timestamp is in seconds and is turned into milliseconds as a long. For example,
        // 1700000000 becomes 1700000000000 ms.
        return LanguageUtil.INSTANCE.getWeek(languageConfig, timestamp * 1000, pattern);
    }

    /**
     * Opens the menu whose id matches the key's saved value. It reads the saved home JSON, takes
     * the first menu with that id, runs the lock check, and then chooses the target page by the
     * menu's viewId. A missing bean or menu is only logged.
     */
    protected void handleFunctionKey(int id) {
        String json = SPUtils.getInstance().getString(ConstantValue.HOME_DATA_JSON);
        IntroduceAndHomeBean dataBean = GsonUtil.fromJson(json, IntroduceAndHomeBean.class);
        if (dataBean == null) {
            Log.e(TAG, "onKeyUp: 根据F1-F4功能键进入功能页失败，解析数据dataBean == null");
            return;
        }
        IntroduceAndHomeBean.MenusBean menusBean = null;
        for (int i = 0; i < dataBean.menus.size(); i++) {
            IntroduceAndHomeBean.MenusBean temp = dataBean.menus.get(i);
            if (id == temp.id) {
                menusBean = temp;
                break;
            }
        }
        if (menusBean == null) {
            Log.e(TAG, "goToFunctionActivity: menusBean == null");
            return;
        }

        // A locked menu on an unauthorised device shows the QR lock dialog instead, and this call
        // returns without opening the menu.
        if (menusBean.is_lock == 1) {
            //项目是否已认证（免扫）
            boolean isHasPermission = MyApp.checkMenuLockPermission();
            if (!isHasPermission) {
                checkMenuLock(this, dataBean.smart_home);
                return;
            }
        }

        switch (menusBean.viewId) {
            case 107://应用窗口（应用程序包名）
                // Launches the app by package name only when that package is installed; otherwise
                // nothing happens.
                if (AppUtils.isAppInstalled(menusBean.pakageName)) {
                    AppUtils.launchApp(menusBean.pakageName);
                }
                break;
            // Both view ids open the same VOD list and pass the menu url as the video type.
            case 112:
            case 118:
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                startActivity(VodListActivity3.class);
                break;
            case 113://点播历史
                // Menus with a chosen-language name pass name.en_zh when the app language is "zh"
                // and name.en_us otherwise.
                putExtra(ConstantValue.MENU_NAME, MyApp.getLanguage().equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                startActivity(VodHistoryActivity.class);
                break;
            case 105://个人中心
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                startActivity(AboutActivity.class);
                break;
            case 116://应用中心
                // Passes the menu url both as TIANAO_GWID and as GLM_SERVER_HOST. KEY_SCENE is set
                // here even when blank, whereas case 153 sets it only when it is non-empty.
                putExtra(ConstantValue.KEY_APPS_JSON, GsonUtil.toJson(menusBean.apps));
                if (dataBean.welcome != null) {
                    putExtra(ConstantValue.KEY_GUEST, dataBean.welcome.guest);
                }
                if (dataBean.bgimg != null && dataBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.TIANAO_GWID, menusBean.url);
                    putExtra(ConstantValue.GLM_SERVER_HOST, menusBean.url);
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                putExtra(ConstantValue.KEY_SCENE, dataBean.user_info.scene);
                startActivity(AppCenterActivity.class);
                break;
            case 202://输入源页面
                try {
                    // The url is given to the TV system manager as the input source. Any failure
                    // shows "open failed" with the exception message.
                    TvSystemManagerUtil.getTvSystemManager(activity).setCurrentInputSource(activity, menusBean.url);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(MyApp.getLanguage().equals("zh") ? "打开失败:" + e.getMessage() : "Open failed:" + e.getMessage());
                }
                break;
            case 121://切换信号源
                try {
                    // The url must be a number, for example "8" for source id 8. A non-numeric url
                    // throws and ends in the failure toast.
                    changeInputSource(this, Integer.valueOf(menusBean.url));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(MyApp.getLanguage().equals("zh") ? "打开失败:" + e.getMessage() : "Open failed:" + e.getMessage());
                }
                break;
            case 114://应用列表
                startActivity(AppListActivity.class);
                break;
            case 177:
                //呼叫功能
                List<String> bgImages = dataBean.bgimg;
                if (bgImages != null && bgImages.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(dataBean.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                }
                if (!TextUtils.isEmpty(menusBean.bgImg)) {
                    putExtra(ConstantValue.URGENT_CALL_IMAGE_URL, menusBean.bgImg);
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                startActivity(HospitalUrgentCallActivity.class);
                break;
            case 120://购物
                putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                startActivity(ShoppingActivity.class);
                break;
            case 122:
                putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                startActivity(OtherIntroduceActivity.class);
                break;
            case 132:
                putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                startActivity(PlaySleepMusicActivity.class);
                break;
            case 135:
                startActivity(OtherIntroduce2Activity.class);
                break;
            case 136:
                startActivity(OtherIntroduce3Activity.class);
                break;
            case 153://应用中心
                // Same extras as case 116, but it opens AppCenterActivity2.
                putExtra(ConstantValue.KEY_APPS_JSON, GsonUtil.toJson(menusBean.apps));
                if (dataBean.welcome != null) {
                    putExtra(ConstantValue.KEY_GUEST, dataBean.welcome.guest);
                }
                if (dataBean.bgimg != null && dataBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.TIANAO_GWID, menusBean.url);
                    putExtra(ConstantValue.GLM_SERVER_HOST, menusBean.url);
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                if (!TextUtils.isEmpty(dataBean.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, dataBean.user_info.scene);
                }
                startActivity(AppCenterActivity2.class);
                break;
            case 133:
                //分级点播菜单
                putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                if (!TextUtils.isEmpty(dataBean.user_info.scene)) {
                    putExtra("scene", dataBean.user_info.scene);
                }
                startActivity(HospitalVodListActivity.class);
                break;
            case 183:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce4Activity.class);
                break;
            case 184:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                putExtra("type", menusBean.url);
                startActivity(About2Activity.class);
                break;
            case 185:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce5Activity.class);
                break;
            case 186:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                putExtra("type", menusBean.url);
                startActivity(QrCodeOrderActivity.class);
                break;
            case 196:
                AppUtils.launchAppForName(menusBean.url);
                break;
            case 189:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce6Activity.class);
                break;
            case 190:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                startActivity(GalleryActivity.class);
                break;
            case 192:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.parameter);
                putExtra(ConstantValue.KEY_VIDEO_URL, menusBean.url);
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                startActivity(SimpleSingleVideoActivity.class);
                break;
            case 193:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                startActivity(MonitorGroupActivity.class);
                break;
            case 194:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce7Activity.class);
                break;
            case 195:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.parameter);
                putExtra(ConstantValue.KEY_VIDEO_URL, menusBean.url);
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                startActivity(VideoVodActivity.class);
                break;
            case 203:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                putExtra("type", menusBean.url);
                // Passes the name object itself rather than a chosen-language string; putExtra
                // keeps it only if it is Serializable.
                putExtra(ConstantValue.MENU_NAME, menusBean.name);
                startActivity(OtherIntroduce9Activity.class);
                break;
            case 204:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                startActivity(OtherIntroduce10Activity.class);
                break;
            case 205:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce11Activity.class);
                break;
            case 157:
                if (!TextUtils.isEmpty(dataBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                }
                if (dataBean.bgimg != null && dataBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                // These bank-style cases share two pages: "notice" methods open
                // BankAnnouncementActivity and "introduce" methods open BankNetSiteActivity.
                putExtra(ConstantValue.KEY_METHOD, "notice");
                startActivity(BankAnnouncementActivity.class);
                break;
            case 159:
                if (!TextUtils.isEmpty(dataBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                }
                if (dataBean.bgimg != null && dataBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "introduce");
                startActivity(BankNetSiteActivity.class);
                break;
            case 163:
                if (!TextUtils.isEmpty(dataBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                }
                if (dataBean.bgimg != null && dataBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "introduce2");
                startActivity(BankNetSiteActivity.class);
                break;
            case 164:
                if (!TextUtils.isEmpty(dataBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                }
                if (dataBean.bgimg != null && dataBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "introduce3");
                startActivity(BankNetSiteActivity.class);
                break;
            case 165:
                if (!TextUtils.isEmpty(dataBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                }
                if (dataBean.bgimg != null && dataBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "notice2");
                startActivity(BankAnnouncementActivity.class);
                break;
            case 166:
                if (!TextUtils.isEmpty(dataBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                }
                if (dataBean.bgimg != null && dataBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "notice3");
                startActivity(BankAnnouncementActivity.class);
                break;
            case 109://浏览器
                try {
                    // Tries any app that can view the url. If starting it throws, for example when
                    // no browser is installed, it falls back to the in-app WebActivity. Calling
                    // startActivity with an Intent directly skips the launch guard.
                    Uri uri = Uri.parse(menusBean.url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    try {
                        putExtra("webUrl", menusBean.url);
                        startActivity(WebActivity.class);
                    } catch (Exception e2) {
                        showToastShort(MyApp.getLanguage().equals("zh") ? "不能打开网页浏览器！" : "Cannot open web browser.");
                    }
                }
                break;
            case 101://直播
                // A live lock channel id of 0 means none, so the extra is left out. The saved
                // server time is always passed.
                if (dataBean.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, dataBean.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                startActivity(LivePlayActivity3.class);
                break;
            case 147:
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VOD_SID, menusBean.url);
                }
                startActivity(VodMultipleListActivity.class);
                break;
            case 161:
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                putExtra(ConstantValue.BG_IMAGE_URL, menusBean.bgImg);
                startActivity(LinboProjectionScreenActivity.class);
                break;
            case 162:
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                putExtra(ConstantValue.BG_IMAGE_URL, menusBean.bgImg);
                startActivity(ThirdProjectionScreenActivity.class);
                break;
            case 173://视频监控(房间网关)
                if (!TextUtils.isEmpty(dataBean.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                }
                startActivity(RoomSurveillanceVideoActivity.class);
                break;
            case 174:
                //视频监控（矩阵）
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                }
                startActivity(MultipleSurveillanceActivity.class);
                break;
            case 148:
                //直播播放
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.KEY_CONFERENCE_LIVE_URL, menusBean.url);
                }
                startActivity(ConferenceLivingPlayActivity.class);
                break;
            case 104:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                startActivity(HotelIntroduceActivity.class);
                break;
            case 149:
                //视频监控(APP)
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                }
                startActivity(SurveillanceVideoActivity.class);
                break;
            case 200:
                //视频通话
                startActivity(DialerActivity.class);
                break;
            case 201:
                if (dataBean.bgimg != null && dataBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                startActivity(P2PVideoConferenceActivity.class);
                break;
            case 197:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                startActivity(WasherReservationActivity.class);
                break;
            case 198:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce8Activity.class);
                break;
            case 199:
                putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                if (dataBean.welcome != null && dataBean.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, dataBean.welcome.HotelManager.en_zh);
                }
                putExtra(ConstantValue.MENU_NAME, menusBean.name);
                startActivity(HotelIntroduce5Activity.class);
                break;
            case 108://开始点播(播放模式1)
                //使用老版点播页面
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                startActivity(VodListActivity.class);
                break;
            case 156:
                if (!TextUtils.isEmpty(dataBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                }
                List<String> bgImages2 = dataBean.bgimg;
                if (bgImages2 != null && bgImages2.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                startActivity(BankAboutActivity.class);
                break;
            case 160:
                if (!TextUtils.isEmpty(dataBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                }
                if (dataBean.bgimg != null && dataBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                startActivity(BankNetMienActivity.class);
                break;
            case 158:
                //留言板
                if (!TextUtils.isEmpty(dataBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                }
                List<String> bgImages3 = dataBean.bgimg;
                if (bgImages3 != null && bgImages3.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                startActivity(BankMessageBoardActivity.class);
                break;
            case 134:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                startActivity(HotelIntroduce2Activity.class);
                break;
            case 150: //节目单
                startActivity(EpgListActivity.class);
                break;
            case 137: //视频点播
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                putExtra("menuName", MyApp.getLanguage().equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                startActivity(VodListCustomerActivity.class);
                break;
            case 138: //欢聊接口
                startActivity(FunnyChatActivity.class);
                break;
            case 139: //扫码控制
                startActivity(ScanControlActivity.class);
                break;
            case 140:
                startActivity(HotelIntroduce3Activity.class);
                break;
            case 141:
                putExtra(ConstantValue.KEY_SCENE, dataBean.user_info.scene);
                startActivity(ShoppingActivity2.class);
                break;
            case 142:
                //意见反馈
                startActivity(FeedbackActivity.class);
                break;
            case 143: //唤醒设置
                putExtra("menuName", MyApp.getLanguage().equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                startActivity(WakeupSettingActivity.class);
                break;
            case 144:
                putExtra(ConstantValue.KEY_CUSTOMER_LIVE_URL, menusBean.url);
                startActivity(LivePlayCustomerActivity.class);
                break;
            case 167:
                // Three cases open XieZhuIntroduceActivity and differ only in KEY_METHOD:
                // "specialty", "scenic_spots" or "food_spotting".
                putExtra(ConstantValue.KEY_METHOD, "specialty");
                putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                if (dataBean.welcome != null && dataBean.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, dataBean.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(dataBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                }
                startActivity(XieZhuIntroduceActivity.class);
                break;
            case 169:
                putExtra(ConstantValue.KEY_METHOD, "scenic_spots");
                putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                if (dataBean.welcome != null && dataBean.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, dataBean.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(dataBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                }
                startActivity(XieZhuIntroduceActivity.class);
                break;
            case 171://协助者实时视听
                if (dataBean.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, dataBean.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                startActivity(LiveXieZhuActivity.class);
                break;
            case 170:
                if (!TextUtils.isEmpty(dataBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                }
                putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                if (dataBean.welcome != null && dataBean.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, dataBean.welcome.HotelManager.en_zh);
                }
                startActivity(HotelIntroduceXieZhuActivity.class);
                break;
            case 168:
                putExtra(ConstantValue.KEY_METHOD, "food_spotting");
                putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                if (dataBean.welcome != null && dataBean.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, dataBean.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(dataBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                }
                startActivity(XieZhuIntroduceActivity.class);
                break;
            case 146:
                if (dataBean.bgimg != null && dataBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(dataBean.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, dataBean.user_info.scene);
                }
                if (!TextUtils.isEmpty(dataBean.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                }
                startActivity(ScanProjectionScreenActivity.class);
                break;
            case 175:
                if (!TextUtils.isEmpty(dataBean.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                }
                startActivity(RoomMultipleSurveillanceActivity.class);
                break;
            case 152:
                // 点播
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VOD_SID, menusBean.url);
                }
                startActivity(VodJunJiaoTheaterActivity.class);
                break;
            case 151: // 新闻
                startActivity(VodJunJiaoNewsActivity.class);
                break;
            case 206:
                List<String> bgimg = dataBean.bgimg;
                if (bgimg != null && !bgimg.isEmpty()) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                startActivity(HotelIntroduce6Activity.class);
                break;
            case 155: // 查看记录
                putExtra(ConstantValue.MENU_NAME, MyApp.getLanguage().equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                startActivity(ViewRecordsActivity.class);
                break;
            case 119: //房间查询
                putExtra(ConstantValue.KEY_GUEST, dataBean.user_info.name);
                putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                startActivity(UserBillActivity.class);
                break;
            case 172: //自媒体应用
                putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                putExtra(ConstantValue.MENU_NAME, MyApp.getLanguage().equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                if (!TextUtils.isEmpty(dataBean.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, dataBean.user_info.scene);
                }
                List<String> bgimg5 = dataBean.bgimg;
                if (bgimg5 != null && bgimg5.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                startActivity(WeMediaActivity.class);
                break;
            case 154:
                putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                if (dataBean.welcome != null && dataBean.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, dataBean.welcome.HotelManager.en_zh);
                }
                startActivity(HotelIntroduce4Activity.class);
                break;
            case 178:
                List<String> bgimg2 = dataBean.bgimg;
                if (bgimg2 != null && bgimg2.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                putExtra(ConstantValue.MENU_NAME, menusBean.name);
                startActivity(HospitalDoctorIntroduceActivity.class);
                break;
            case 176:
                if (dataBean.bgimg != null && dataBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                startActivity(HospitalIntroduceActivity.class);
                break;
            case 180:
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VOD_SID, menusBean.url);
                }
                if (!TextUtils.isEmpty(dataBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.logo);
                }
                startActivity(VodListArmyActivity.class);
                break;
            case 181://轮播图
                // Builds its own intent, so the shared intent and the launch guard are not used.
                // The cast requires the images list to be an ArrayList at runtime. An empty or
                // missing list shows a toast instead.
                Intent intent = new Intent(activity, ImageBannerActivity.class);
                List<String> images = menusBean.images;
                if (images != null && images.size() > 0) {
                    intent.putStringArrayListExtra("imageList", (ArrayList<String>) menusBean.images);
                    intent.putExtra("images_interval", menusBean.images_interval);
                    startActivity(intent);
                } else {
                    ToastUtils.showLong("数据为空，请检查后端APP菜单配置！");
                }
                break;
            case 187: // 单点视频列表
                // Cases 187 and 188 also build separate intents and put the name object directly,
                // so they do not use the guard either.
                Intent singleListIntent = new Intent(activity, SingleVideoListActivity.class);
                singleListIntent.putExtra(ConstantValue.MENU_NAME, menusBean.name);
                singleListIntent.putExtra("type", menusBean.url);
                singleListIntent.putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                startActivity(singleListIntent);
                break;
            case 188: //多点视频列表
                Intent multiListIntent = new Intent(activity, MultiVideoListActivity.class);
                multiListIntent.putExtra(ConstantValue.MENU_NAME, menusBean.name);
                multiListIntent.putExtra("type", menusBean.url);
                multiListIntent.putExtra(ConstantValue.KEY_HOME_CONGFIG, dataBean);
                startActivity(multiListIntent);
                break;
            case 145:
                if (dataBean.welcome != null && !TextUtils.isEmpty(dataBean.welcome.hotelLogo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, dataBean.welcome.hotelLogo);
                }
                if (!TextUtils.isEmpty(dataBean.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, dataBean.user_info.scene);
                }
                startActivity(VodListActivity2.class);
                break;
            // The three smart-control cases pass the url under a different key each: TIANAO_GWID,
            // GLM_SERVER_HOST or KT_SERVER_HOST.
            case 1000:
                if (dataBean.bgimg != null && dataBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.TIANAO_GWID, menusBean.url);
                }
                putExtra(ConstantValue.MENU_NAME, MyApp.getLanguage().equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                startActivity(SmartControlTaActivity.class);
                break;
            case 1001: //智能家居
                if (dataBean.bgimg != null && dataBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                putExtra(ConstantValue.MENU_NAME, MyApp.getLanguage().equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.GLM_SERVER_HOST, menusBean.url);
                }
                startActivity(SmartControlGlmActivity.class);
                break;
            case 1002: //智能家居
                if (dataBean.bgimg != null && dataBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, dataBean.bgimg.get(0));
                }
                putExtra(ConstantValue.MENU_NAME, MyApp.getLanguage().equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.ROOM_NUM, dataBean.user_info.home);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.KT_SERVER_HOST, menusBean.url);
                }
                startActivity(SmartControlKtActivity.class);
                break;
            default:
                // Any view id not handled above shows an "upgrade the app" toast, in Chinese when
                // the app language is "zh" and in English otherwise.
                ToastUtils.showShort(MyApp.getLanguage().equals("zh") ?
                        "当前app没有该功能，请升级至最新版本！" : "The current APP does not have this function, please upgrade to the latest version");
                break;

        }
    }

    private void startActivity() {
        if (mIntent != null) {
            // Clearing the field after the launch starts the next launch with a fresh intent.
            startActivity(mIntent);
            mIntent = null;
        }
    }

    private void startActivityForResult(int requestCode) {
        if (mIntent != null) {
            startActivityForResult(mIntent, requestCode);
        }
    }

    /**
     * Sets the given message before showing the dialog. If it is already showing, only the text
     * changes.
     */
    public void showWaitDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setLoadingMsg(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * The extra is added before the class is set, through the same shared intent. A null type or
     * data skips the extra, but the page still opens.
     */
    public void startActivity(String type, Object data, Class<? extends Activity> tClass) {
        if (isStartActivity) {
            return;
        }
        isStartActivity = true;
        putExtra(type, data);
        initIntent(tClass);
        startActivity();
    }
}
