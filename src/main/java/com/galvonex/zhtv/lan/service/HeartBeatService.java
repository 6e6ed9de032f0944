/*
 * Runs the device heartbeat: a main-thread Handler sends a GET with device, version and room data
 * every minute. Each parsed reply sets the server time offset, reloads the live list and text ads
 * when their versions change, and, unless in standby, opens or closes pushed screens. Start
 * intents carry standby, TCL id and authorization expiry; once server time reaches the expiry, the
 * loop stops and the launcher activity starts in a cleared task. EventBus events and broadcasts
 * from the rest of the app trigger extra beats and drive the MQTT client the service owns for its
 * whole life.
 */
package com.galvonex.zhtv.lan.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvonex.zhtv.LancherActivity;
import com.galvonex.zhtv.lan.activity.DirectorImageActivity;
import com.galvonex.zhtv.lan.activity.DirectorVideoActivity;
import com.galvonex.zhtv.lan.activity.ImageNotificationActivity;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.activity.NotificationActivity;
import com.galvonex.zhtv.lan.activity.PlayAdVideoActivity;
import com.galvonex.zhtv.lan.activity.other.ScreensaverActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.CloudVoice;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.PantInfo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.event.ClosePushEvent;
import com.galvonex.zhtv.lan.event.HeartBeatCallbackEvent;
import com.galvonex.zhtv.lan.event.PowerControlEvent;
import com.galvonex.zhtv.lan.greendao.entity.LiveType;
import com.galvonex.zhtv.lan.greendao.helper.AdDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveTypeDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.mq.MqttClientServer;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 心跳服务：登录成功后由开机页启动（action com.galvonex.action.heart.beat.data，extra：type 关机待机、
 * TCL 设备编号、auth_expire_time 授权到期时间（秒））。
 * 定时向服务器发送心跳并按回复更新时间、直播列表、文字广告、语言，打开推送页面（通知、导播、视频广告、屏保）；
 * 授权到期后停止心跳并回到开机页重新认证；持有 MQTT 客户端。
 */
public class HeartBeatService extends Service {
    private static final String TAG = "HeartBeatService";
    /**
     * 60 000 ms, so one beat per minute unless a start, event or power change sends one earlier.
     */
    private static final long HEART_BEAT_INTERVAL = 60 * 1000;

    /**
     * Posting the heartbeat task here keeps it on the main thread, like the MAIN-mode event
     * handlers that also repost it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mHeartBeatTask = this::sendHeartBeat;
    private MqttClientServer mMqttClientServer;
    /** 待机（关机画面）时只发心跳，不打开推送页面 */
    private boolean isStandby;
    /**
     * Sent as tcl_id; stays empty until a start intent carries the TCL extra.
     */
    private String mTclId = "";
    /**
     * Compared with MyApp.getServerTime; 0 or less turns the expiry check off.
     */
    private long mAuthExpireTime;
    /** 待随下一次心跳上报的回传数据 */
    private String mCallbackData = "";
    /**
     * Keys of the last shown notification, director version and video ad list, so each push opens
     * its screen once and its removal can be noticed.
     */
    private String mLastInform = "";
    private long mLastDirectorVersion;
    private String mLastVideoAd = "";
    /**
     * Flag from the previous reply, so the screensaver opens only when the flag turns on.
     */
    private boolean isScreensaverShown;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts after onDestroy has cleared the MQTT client, or without an action, are
            // ignored.
            if (mMqttClientServer == null || intent == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case ConstantValue.ACTION_UPDATE_GALLERY:
                    mMqttClientServer.updateGwCode();
                    updateGallery();
                    break;
                case ConstantValue.ACTION_MEMORY_LEVEL:
                    // A missing level extra is passed on as 0.
                    mMqttClientServer.updateMemoryLevel(intent.getIntExtra("level", 0));
                    break;
                case ConstantValue.ACTION_WASHER_REFRESH_DATA:
                    mMqttClientServer.refreshWashingMachineData(intent.getStringExtra("project_id"));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // EventBus, the receiver and the MQTT client are set up here for the service's whole life,
        // and onDestroy undoes each of them.
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter(ConstantValue.ACTION_UPDATE_GALLERY);
        filter.addAction(ConstantValue.ACTION_MEMORY_LEVEL);
        filter.addAction(ConstantValue.ACTION_WASHER_REFRESH_DATA);
        registerReceiver(mReceiver, filter);
        mMqttClientServer = new MqttClientServer(this);
        mMqttClientServer.setOnReceiverVoiceControlListener(this::onReceiverVoiceControl);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only heartbeat-action intents change standby, TCL id and expiry; any other intent just
        // restarts the loop with the current values.
        if (intent != null && ConstantValue.ACTION_GET_HEART_BEAT_DATA.equals(intent.getAction())) {
            // A missing TYPE extra means not standby, so a later start without it clears a standby
            // set before.
            isStandby = intent.getBooleanExtra(ConstantValue.TYPE, false);
            if (intent.hasExtra(ConstantValue.DEVICE_TYPE_TCL)) {
                mTclId = intent.getStringExtra(ConstantValue.DEVICE_TYPE_TCL);
            }
            // 不带到期时间的启动（如房价页）不取消已生效的到期时间
            if (intent.hasExtra("auth_expire_time")) {
                mAuthExpireTime = intent.getLongExtra("auth_expire_time", 0);
            }
        }
        if (checkAuthExpired()) {
            return START_NOT_STICKY;
        }
        // Removing before posting keeps a single pending task, so repeated starts send one beat
        // now instead of stacking loops.
        mHandler.removeCallbacks(mHeartBeatTask);
        mHandler.post(mHeartBeatTask);
        // 系统重启服务时重新递送启动 intent，授权到期时间随之保留
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mReceiver);
        if (mMqttClientServer != null) {
            mMqttClientServer.onDestroy();
            mMqttClientServer = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverHeartBeatCallbackEvent(HeartBeatCallbackEvent event) {
        Log.i(TAG, "heart beat callback: " + event.getData());
        // Debug events are only logged. Others become the callback parameter of a beat sent right
        // away; a newer event overwrites one not yet sent.
        if (!event.getDebug()) {
            mCallbackData = event.getData();
            mHandler.removeCallbacks(mHeartBeatTask);
            mHandler.post(mHeartBeatTask);
        }
    }

    /**
     * 电源管控页面结束后立即发送心跳，上报设备已恢复
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverPowerControlEvent(PowerControlEvent event) {
        mHandler.removeCallbacks(mHeartBeatTask);
        mHandler.post(mHeartBeatTask);
    }

    /**
     * 授权到期（按服务器时间）：停止心跳，回到开机页重新登录认证
     */
    private boolean checkAuthExpired() {
        // Only a time strictly below the expiry passes, e.g. expiry 5000 with server time 5000
        // already counts as expired.
        if (mAuthExpireTime <= 0 || MyApp.getServerTime() < mAuthExpireTime) {
            return false;
        }
        Log.e(TAG, "authorization expired at " + mAuthExpireTime);
        Intent intent = new Intent(this, LancherActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, so the launcher activity starts
        // alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // stopSelf leads to onDestroy, which removes every pending heartbeat.
        stopSelf();
        return true;
    }

    private void sendHeartBeat() {
        // Clears any queued run so only the postDelayed below stays pending, whatever triggered
        // this call.
        mHandler.removeCallbacks(mHeartBeatTask);
        if (checkAuthExpired()) {
            return;
        }
        // The next beat is queued before the request, so a failed or slow reply never stops the
        // loop, and the interval counts from sending.
        mHandler.postDelayed(mHeartBeatTask, HEART_BEAT_INTERVAL);
        SPUtils sp = SPUtils.getInstance();
        // Snapshot of the callback sent now, checked on reply to see whether a newer one arrived
        // during the request.
        final String callbackData = mCallbackData;
        OkHttpUtils.get()
                .url(URLConfig.BASE_URL + URLConfig.URL_HEART_BEAT)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("version", AppUtils.getAppVersionName())
                .addParam("liveversion", String.valueOf(sp.getLong(ConstantValue.LIVE_VERSION, 0L)))
                .addParam("ad_version", String.valueOf(sp.getLong(ConstantValue.AD_VERSION, 0L)))
                .addParam("room", sp.getString("roomNumber"))
                .addParam("tcl_id", mTclId == null ? "" : mTclId)
                .addParam("standby", isStandby ? "1" : "0")
                .addParam("callback", callbackData)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "heart beat error: " + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Clears the callback only if it is still the one sent; e.g. if pause
                        // replaced play during the request, pause stays for the next beat. A
                        // failed request also keeps it.
                        if (callbackData.equals(mCallbackData)) {
                            mCallbackData = "";
                        }
                        // null for an empty reply, a code other than 200 or no data; then nothing
                        // is updated.
                        PantInfo info = HeartBeatParse.parse(response);
                        if (info != null) {
                            onHeartBeatData(info);
                        }
                    }
                });
    }

    private void onHeartBeatData(PantInfo info) {
        SPUtils sp = SPUtils.getInstance();
        if (info.SyncTime > 0) {
            // Server minus device clock in seconds, e.g. SyncTime 5100 with a device clock of 5000
            // s gives 100.
            MyApp.serverTimeDiff = info.SyncTime - System.currentTimeMillis() / 1000;
            sp.put(ConstantValue.SERVER_TIME, info.SyncTime);
            sendBroadcast(new Intent(ConstantValue.ACTION_CURRENT_SERVER_TIME)
                    .putExtra(ConstantValue.SERVER_TIME, info.SyncTime));
        }
        // Checked after the clock update, so expiry is tested against the fresh server time.
        if (checkAuthExpired()) {
            return;
        }
        if (!TextUtils.isEmpty(info.hotIp)) {
            sp.put("hotIp", info.hotIp);
        }
        long liveVersion = toLong(info.liveversion);
        // Only a positive version different from the stored one reloads; the stored version
        // changes only after the new list is saved, so a failed fetch is tried again on the next
        // beat.
        if (liveVersion > 0 && liveVersion != sp.getLong(ConstantValue.LIVE_VERSION, 0L)) {
            updateLiveList(liveVersion);
        }
        long adVersion = toLong(info.ad_version);
        if (adVersion > 0 && adVersion != sp.getLong(ConstantValue.AD_VERSION, 0L)) {
            updateTextAd(adVersion);
        }
        if (info.lang_version > 0) {
            LanguageUtil.INSTANCE.queryLanguageConfig(info.lang_version);
        }
        // In standby only the data above is refreshed; no push screen is opened or closed.
        if (!isStandby) {
            openPushScreens(info);
        }
    }

    private void openPushScreens(PantInfo info) {
        LocalBroadcastManager local = LocalBroadcastManager.getInstance(this);
        // 通知：1 文字通知页，2 图片通知页，其他（如 16 呼叫提示）交给前台页面
        PantInfo.Inform inform = info.informs;
        // Type, title and content joined as one key, so the same notice repeated each minute opens
        // once, while a change in any part opens it again.
        String informKey = inform == null ? "" : inform.type + inform.title + inform.content;
        if (inform != null && !TextUtils.isEmpty(inform.type) && !informKey.equals(mLastInform)) {
            if ("1".equals(inform.type)) {
                startPushActivity(new Intent(this, NotificationActivity.class)
                        .putExtra(ConstantValue.EXTRA_NOTIFY_TITLE, inform.title)
                        .putExtra(ConstantValue.EXTRA_NOTIFY_CONTENT, inform.content));
            } else if ("2".equals(inform.type)) {
                startPushActivity(new Intent(this, ImageNotificationActivity.class)
                        .putExtra("imageData", inform.content));
            } else {
                local.sendBroadcast(new Intent(ConstantValue.ACTION_SERVER_NOTIFICATION_NORMAL)
                        .putExtra(ConstantValue.EXTRA_NOTIFY_TYPE, inform.type)
                        .putExtra(ConstantValue.EXTRA_NOTIFY_TITLE, inform.title)
                        .putExtra(ConstantValue.EXTRA_NOTIFY_CONTENT, inform.content));
            }
        } else if (inform == null && !TextUtils.isEmpty(mLastInform)) {
            // The notice vanished from the reply after one was shown, so push pages are told to
            // close by both broadcast and event.
            local.sendBroadcast(new Intent(ConstantValue.ACTION_CLOSE_PUSH_ACTIVITY));
            EventBus.getDefault().post(new ClosePushEvent());
        }
        mLastInform = informKey;

        // 导播：版本变化时打开（1 图片，其他为视频），撤销时关闭
        PantInfo.DirectorBean director = info.director;
        if (director != null && !TextUtils.isEmpty(director.url)) {
            // Opens only when the version differs from the last one, so the same director push
            // repeated every beat opens once.
            if (director.version != mLastDirectorVersion) {
                mLastDirectorVersion = director.version;
                if (director.type == 1) {
                    startPushActivity(new Intent(this, DirectorImageActivity.class).putExtra("imageUrl", director.url));
                } else {
                    startPushActivity(new Intent(this, DirectorVideoActivity.class)
                            .putExtra("videoUrl", director.url).putExtra("videoDecode", director.decode));
                }
            }
        } else if (mLastDirectorVersion != 0) {
            // The director push was withdrawn after one was shown: reset the version and broadcast
            // the finish action.
            mLastDirectorVersion = 0;
            local.sendBroadcast(new Intent("com.galvonex.zhtv.lan.director.finish"));
        }

        // 视频广告
        String videoAd = info.va == null || info.va.url == null ? "" : info.va.url.toString();
        // The list's toString is the key, e.g. [a, b] again does nothing while [a, c] opens the ad
        // player.
        if (info.va != null && info.va.url != null && !info.va.url.isEmpty() && !videoAd.equals(mLastVideoAd)) {
            startPushActivity(new Intent(this, PlayAdVideoActivity.class)
                    .putStringArrayListExtra("videoAds", info.va.url)
                    .putExtra("videoAdTime", info.va.time));
        }
        // Stored even when empty, so an ad list that goes away and comes back opens again.
        mLastVideoAd = videoAd;

        // 屏保
        if (info.screen && !isScreensaverShown) {
            // Reached only when the screen flag turns from false to true; the screensaver data
            // comes from the stored home JSON, and nothing opens if it is missing.
            IntroduceAndHomeBean home = GsonUtil.fromJson(SPUtils.getInstance().getString(ConstantValue.HOME_DATA_JSON),
                    IntroduceAndHomeBean.class);
            if (home != null && home.screensaver != null) {
                startPushActivity(new Intent(this, ScreensaverActivity.class).putExtra(ConstantValue.DATA, home.screensaver));
            }
        }
        // Updated even when nothing opened, so a missing home JSON is not tried again until the
        // flag turns off and on.
        isScreensaverShown = info.screen;
    }

    private void startPushActivity(Intent intent) {
        // NEW_TASK is required because startActivity is called from a Service, not from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 直播列表有新版本：取新列表写入数据库后保存版本并通知直播页
     */
    private void updateLiveList(final long version) {
        OkHttpUtils.get()
                .url(URLConfig.BASE_URL + URLConfig.URL_GET_EPG_LIST)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "live list error: " + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        final LiveInfo liveInfo = HeartBeatParse.parseData(response, LiveInfo.class);
                        // An update arriving while sIsOperatingLiveDb is set returns without
                        // writing; the stored version stays old, so the next heartbeat asks again.
                        if (liveInfo == null || liveInfo.live == null || MyApp.sIsOperatingLiveDb) {
                            return;
                        }
                        // Delete and insert run on one background thread; the flag is set there
                        // and cleared in onSuccess, along with saving the version and the
                        // broadcast.
                        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
                            @Override
                            public Object doInBackground() {
                                MyApp.sIsOperatingLiveDb = true;
                                // The whole channel table is replaced; channel types are replaced
                                // only when the reply includes them.
                                LiveItemDbHelper.getInstance().deleteAll();
                                LiveItemDbHelper.getInstance().insertLiveList(liveInfo.live);
                                if (liveInfo.type != null) {
                                    LiveTypeDbHelper.getInstance().deleteAll();
                                    List<LiveType> liveTypes = new ArrayList<>();
                                    for (LiveInfo.TypeBean typeBean : liveInfo.type) {
                                        LiveType liveType = new LiveType();
                                        liveType.setId(typeBean.id);
                                        liveType.setName(typeBean.name);
                                        liveTypes.add(liveType);
                                    }
                                    LiveTypeDbHelper.getInstance().insertX(liveTypes);
                                }
                                return null;
                            }

                            @Override
                            public void onSuccess(Object result) {
                                MyApp.sIsOperatingLiveDb = false;
                                SPUtils.getInstance().put(ConstantValue.LIVE_VERSION, version);
                                sendBroadcast(new Intent(ConstantValue.ACTION_LIVE_LIST_UPDATE));
                            }
                        });
                    }
                });
    }

    /**
     * 文字广告有新版本：写入广告表后保存版本并通知播放页
     */
    private void updateTextAd(final long version) {
        OkHttpUtils.get()
                .url(URLConfig.BASE_URL + URLConfig.URL_TEXT_AD)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "text ad error: " + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TextAD textAD = HeartBeatParse.parseData(response, TextAD.class);
                        if (textAD == null) {
                            return;
                        }
                        // The ad table is emptied even when the new ads list is null, which leaves
                        // no text ads.
                        AdDbHelper.getInstance().deleteAll();
                        if (textAD.ads != null) {
                            AdDbHelper.getInstance().insertX(textAD.ads);
                        }
                        SPUtils.getInstance().put(ConstantValue.AD_VERSION, version);
                        sendBroadcast(new Intent(ConstantValue.ACTION_AD_UPDATE));
                    }
                });
    }

    /**
     * 图库：按画廊编号取图库列表，存给图库页（下次打开时显示）
     */
    private void updateGallery() {
        // Triggered by the ACTION_UPDATE_GALLERY broadcast; the gallery code is read from
        // preferences when the request is built.
        RetrofitManager.getInstance().getService()
                .getGalleryData(new RequestParams()
                        .add("gw_code", SPUtils.getInstance().getString(ConstantValue.SP_GALLERY_CODE))
                        .add("mac", MyApp.getDeviceMac()))
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                    }

                    @Override
                    public void requestError(String msg) {
                        Log.e(TAG, "gallery error: " + msg);
                    }

                    @Override
                    public void requestSuccess(JsonResult result) {
                        // A reply without data leaves the stored gallery unchanged.
                        if (result.data != null) {
                            SPUtils.getInstance().put(ConstantValue.SP_GALLERY_DATA, GsonUtil.toJson(result.data));
                        }
                    }

                    @Override
                    public void requestComplete() {
                    }
                }));
    }

    /**
     * MQTT 语音控制：直播指令交给直播页
     */
    private void onReceiverVoiceControl(CloudVoice voice) {
        // Only commands whose ZHType is live, in any letter case, are handled; SINGLE_TOP lets a
        // live page already on top get the command through onNewIntent instead of a second copy.
        if (voice != null && voice.data != null && "live".equalsIgnoreCase(voice.data.ZHType)) {
            startPushActivity(new Intent(this, LivePlayActivity3.class)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("voiceData", GsonUtil.toJson(voice.data)));
        }
    }

    private static long toLong(String value) {
        try {
            // Blank or non-numeric text gives 0, which onHeartBeatData treats as no version; e.g.
            // " 12 " gives 12.
            return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
