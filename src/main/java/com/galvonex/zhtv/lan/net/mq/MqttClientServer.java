/*
 * Keeps the device attached to an MQTT broker, then reports its state and carries out commands
 * that arrive on server topics. The broker address, credentials and client id are first fetched
 * over HTTP. A weakly referencing Handler runs all timed work and keeps at most one pending
 * message of each kind. Reports and CPU checks reschedule themselves, while reconnects and
 * credential requests are scheduled on failure or expiry. After a connect succeeds, the command
 * topics are subscribed and the completion callback publishes a login; the login's acknowledgement
 * starts the reporting loops. Incoming messages are routed by exact topic match to handlers that
 * parse JSON, act, and publish a reply echoing sequence_id and request_id.
 */
package com.galvonex.zhtv.lan.net.mq;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixravan.baselib.utils.EncryptUtils;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.BaseResponse;
import com.galvonex.zhtv.lan.bean.CloudVoice;
import com.galvonex.zhtv.lan.bean.MqAckResult;
import com.galvonex.zhtv.lan.bean.MqAppUpgradeBean;
import com.galvonex.zhtv.lan.bean.MqOperateBean;
import com.galvonex.zhtv.lan.bean.MqQueryDeviceBean;
import com.galvonex.zhtv.lan.bean.MqVoiceControlBean;
import com.galvonex.zhtv.lan.bean.MqttInfoResponse;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.crash.CrashLogManager;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.DeviceUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.ImageUtils;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.RequestRetryUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ShellUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.Utils;
import com.galvonex.zhtv.lan.voice.AQYVoiceControl;
import com.galvonex.zhtv.lan.voice.TengLvVoiceControl;
import com.galvonex.zhtv.lan.voice.VoiceControlVideoManager;
import com.galvonex.zhtv.lan.voice.XieLvVoiceControl;
import com.galvonex.zhtv.lan.widget.window.FloatRobotWindowManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The owner must call onDestroy to release the client and drop pending Handler messages. The
 * object must be built on a thread with a Looper, because MqttHandler uses Handler's no-argument
 * constructor, which binds to the current thread's Looper and throws if there is none.
 */
public class MqttClientServer {

    /**
     * Created on the first retry after a failed credential request and then reused for every later
     * retry delay. updateGwCode calls reset() on it before requesting credentials for a new
     * gallery code.
     */
    private RequestRetryUtil mMqttInfoRequestRetryUtil;
    private final String TAG = "MqttClientServer";
    /**
     * Null until init builds it from mMqttInfo, and null again after release. Every publish path
     * either checks it for null or runs inside a catch, so a missing client drops the message
     * instead of crashing.
     */
    private MqttAndroidClient mMqttAndroidClient;
    /**
     * Cleared in onDestroy. processWasherData skips its broadcast when this is null, and init
     * passes it to the client constructor.
     */
    private Context mContext;

    /**
     * The what codes for MqttHandler. onHandlerMessage maps each code to exactly one task, and
     * sendEmptySingleMessageDelayed keeps at most one pending message per code.
     */
    private final int MSG_RECONNECT = 1;
    private final int MSG_LOGIN_AGAIN = 2;
    private final int MSG_REPORT_BASIC_INFO = 3;
    private final int MSG_REPORT_HEART_BEAT = 4;
    private final int MSG_CPU_INSPECT = 5;
    private final int MSG_REQUEST_MQTT_INFO = 6;

    /**
     * Fixed 60 s waits: one before retrying a failed or lost connection, the other before
     * re-sending a login the server rejected.
     */
    private final int MQTT_RECONNECT_TIME = 60 * 1000;
    private final int MQTT_LOGIN_AGAIN_TIME = 60 * 1000;
    /**
     * Current intervals in milliseconds. Server acknowledgements replace the heartbeat and
     * basic-report values (seconds times 1000). inspectCpu recomputes the CPU value from the
     * measured load on every check.
     */
    private int mHeartBeatTime = 60 * 1000;
    private int mBasicReportTime = 60 * 1000;
    private int mCpuInspectTime = 300 * 1000;

    /**
     * Nulled in onDestroy. After that, every scheduling call quietly does nothing, because
     * sendEmptySingleMessageDelayed checks for null first.
     */
    private MqttHandler mHandler;

    /**
     * Sent with every credential request and login. updateGwCode compares it with the stored
     * preference to decide whether to start over.
     */
    private String mCurrentGwCode = "";// 画廊编号

    /**
     * MQTT 是否已连接
     */
    private boolean isConnectMqtt;
    /**
     * 已订阅的TOPIC key 值集合
     */
    private ArrayList<String> mSubscribeTopicList = new ArrayList<>();
    /**
     * Filled from the last HTTP response whose address, username, password and client id were all
     * non-empty. It is only replaced by a later accepted response and is never cleared, so
     * reconnects reuse it.
     */
    private MqttInfoResponse mMqttInfo;
    /**
     * Receives the CloudVoice commands built by the voice handlers. When it is null those commands
     * are dropped, but the success reply to the server is still published.
     */
    private IReceiverVoiceControlListener mVoiceControlListener;

    /**
     * The gallery code is read before requestMqttInfo because that request sends it. The whole
     * chain of credentials, init, connect and login starts from this one HTTP call.
     */
    public MqttClientServer(Context context) {
        this.mContext = context;
        mHandler = new MqttHandler(this);
        mCurrentGwCode = SPUtils.getInstance().getString("sp_gallery_code");
        requestMqttInfo();
    }

    /**
     * The client is released before the context and Handler are cleared. Once mHandler is null,
     * pending retries and report loops stop, and later callbacks can no longer schedule anything.
     */
    public void onDestroy() {
        release();
        mContext = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Can be set or replaced at any time; transferVoiceControl reads the current value at the
     * moment each command is delivered.
     */
    public void setOnReceiverVoiceControlListener(IReceiverVoiceControlListener listener) {
        this.mVoiceControlListener = listener;
    }

    /**
     * 发布APP任务执行结果
     *
     * @param mqOperateBean 操作
     * @param isError       执行结果
     * @param msg           执行信息
     */
    private void appTaskExecutionResult(MqOperateBean mqOperateBean, boolean isError, String msg)
    {
        try
        {
            // Without a client the result is dropped and nothing is queued for a later attempt.
            if (mMqttAndroidClient == null)
            {
                return;
            }
            JSONObject resultJson = new JSONObject();
            resultJson.put("sequence_id", mqOperateBean.sequence_id);
            resultJson.put("request_id", mqOperateBean.request_id);
            // Failure sends code 0 with msg as its message. Success sends code 1 with a fixed
            // message and ignores msg, so text passed in on success never reaches the server.
            if (isError)
            {
                resultJson.put("code", 0);
                resultJson.put("message", msg);
            } else
            {
                resultJson.put("code", 1);
                resultJson.put("message", "执行成功");
            }

            // task_id echoes data.id so the reply can be matched to the task; it is left out when
            // the command carried no data.
            if (null != mqOperateBean.data)
            {
                JSONObject dataJson = new JSONObject();
                dataJson.put("task_id", mqOperateBean.data.id);
                resultJson.put("data", dataJson);
            }

            MqttTopicManager topicManager = MqttTopicManager.getInstance();
            // Any failure, including a null bean or a publish error, is printed and swallowed, and
            // no result is sent.
            mMqttAndroidClient.publish(topicManager.clientTaskSetupAckTopic, resultJson.toString().getBytes(), 0, false);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 判断消息中的设备信息是否与自己相等
     *
     * @param deviceCode 设备信息
     * @return true 相等
     */
    private boolean checkIsSelfDevice(String deviceCode) {
        // String.equals returns false for a null argument, so an acknowledgement without auth_code
        // counts as addressed to another device and is ignored.
        if (!MqttTopicManager.getInstance().getDeviceUniqueCode().equals(deviceCode)) {
            Log.i(TAG, "checkIsSelfDevice, not self : " + deviceCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Connects asynchronously with the options from getMqttConnectOptions. The listener runs
     * later, so isConnectMqtt does not change until one of its callbacks fires.
     */
    private void connectMqtt() {
        try {
            mMqttAndroidClient.connect(getMqttConnectOptions(), null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.e(TAG, "mq 连接成功");
                    // The command topics are subscribed after every successful connect because the
                    // session is clean, and a clean session keeps no subscriptions from earlier
                    // connections.
                    subscribeServerTopic();
                    // Starts the countdown to fetching fresh credentials once the server-given
                    // lifetime has passed.
                    countDownUpdateMqttInfo();
                    isConnectMqtt = true;
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.e(TAG, "连接失败 : " + exception.getMessage());
                    isConnectMqtt = false;
                    // Schedules a full init after 60 s, replacing any pending reconnect. init
                    // throws the old client away and builds a new one instead of reconnecting it.
                    sendEmptySingleMessageDelayed(MSG_RECONNECT, MQTT_RECONNECT_TIME);
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: effective_time 3600 schedules MSG_REQUEST_MQTT_INFO in 3,600,000 ms, replacing any
     * pending one. With no info, or an effective_time of zero or less, no refresh is scheduled.
     */
    private void countDownUpdateMqttInfo() {
        if (mMqttInfo != null && mMqttInfo.getEffective_time() > 0) {
            sendEmptySingleMessageDelayed(MSG_REQUEST_MQTT_INFO, mMqttInfo.getEffective_time() * 1000);
        }
    }

    /**
     * 下载并安装APK
     *
     * @param mqOperateBean 执行指令
     * @param downloadUrl   下载地址
     * @param apkMd5        APKMD5
     * @param selfApp       是否为自身应用
     */
    private void downloadApkAndInstall(final MqOperateBean mqOperateBean, String downloadUrl, final String apkMd5, boolean selfApp) {
        // Saves the download in the app's internal files folder. This app's own package uses one
        // fixed file name; any other package uses the name AppUtils derives from the URL.
        String apkFolderPath = PathUtils.getInternalAppFilesPath();
        String fileName = selfApp ? "ZHGXTV.apk" : AppUtils.getApkName(downloadUrl);
        final File apkFile = new File(apkFolderPath, fileName);
        // Removes an earlier copy at the same path before the download writes there.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        OkHttpUtils.get().url(downloadUrl).build().execute(new FileCallBack(apkFolderPath, fileName) {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                Log.e(TAG, "download Apk onError: " + e.toString());
                // The app-wide updating flag is cleared on both outcomes, failure here and success
                // below, before any other check.
                MyApp.sApkUpdating = false;
                appTaskExecutionResult(mqOperateBean, true, "文件下载失败");
            }

            @Override
            public void onResponse(File file, int id) {
                MyApp.sApkUpdating = false;
                // A missing or zero-length file is reported as a download failure before any
                // checksum work is done.
                if (file == null || file.length() == 0) {
                    appTaskExecutionResult(mqOperateBean, true, "文件下载失败");
                    return;
                }
                String md5 = EncryptUtils.encryptMD5File2String(file);
                // The MD5 of the saved file is compared with apk_md5, ignoring case. An empty
                // digest or a mismatch reports a check failure and stops before installation.
                if (TextUtils.isEmpty(md5) || !md5.equalsIgnoreCase(apkMd5)) {
                    appTaskExecutionResult(mqOperateBean, true, "文件检验失败");
                    return;
                } else {
                    // Success is published as soon as the checksum matches, before the permission
                    // change and the install call run.
                    appTaskExecutionResult(mqOperateBean, false, "安装成功");
                }
                // Sets mode 644 through a shell command so the file is world-readable before it is
                // handed to the installer.
                ShellUtils.execCmd("chmod 644 " + file.getAbsolutePath(), false);
                // ConstantValue.BUILD_TYPE_SYSTEM picks between silent installation with the
                // stored context and the standard install flow.
                if (ConstantValue.BUILD_TYPE_SYSTEM == "release") {
                    //静默安装APK
                    AppUtils.silentInstallation(mContext, apkFile);
                } else {
                    AppUtils.installApp(apkFile);
                }
            }

        });
    }

    /**
     * Automatic reconnect lets the client restore the link by itself, and each restore fires
     * connectComplete, which logs in again. A clean session means the broker keeps no
     * subscriptions between connections. The 2 s timeout keeps a failed attempt short. Credentials
     * are set only when mMqttInfo exists; a null password would throw from requireNonNull, but
     * requestMqttInfo accepts only non-empty passwords.
     */
    private MqttConnectOptions getMqttConnectOptions() {
        MqttConnectOptions config = new MqttConnectOptions();
        config.setAutomaticReconnect(true);
        config.setCleanSession(true);
        config.setConnectionTimeout(2);
        if (mMqttInfo != null) {
            config.setUserName(mMqttInfo.getMqtt_username());
            config.setPassword(Objects.requireNonNull(mMqttInfo.getMqtt_password()).toCharArray());
        }
        return config;
    }

    private void init(Context context) {
        if (mMqttInfo == null) {
            retryMqttInfoRequest();
            return;
        }
        if (mMqttAndroidClient != null) {
            release();
        }
        mMqttAndroidClient = new MqttAndroidClient(context, "tcp://" + mMqttInfo.getMqtt_address(), mMqttInfo.getClient_id());
        mMqttAndroidClient.setCallback(new PushCallBack());
        startConnectMqtt();
    }

    /**
     * On devices whose manufacturer matches the constant below, it returns before rescheduling, so
     * the CPU loop ends there.
     */
    private void inspectCpu() {
        if ("XiaoMi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }

        // 按 CPU 占用率确定告警等级及下次检测间隔
        try {
            // Rounds the CPU rate to two decimals, half up. Example: 92.346 becomes 92.35, which
            // is above 90, so level 1 is reported and the next check runs in 120,000 ms.
            BigDecimal bigDecimal = new BigDecimal(DeviceUtils.getTotalCpuRate());
            float inspectPercent = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            // -1 means no alarm. The thresholds are strict, so a reading of exactly 80.00 falls
            // through to the 5-minute interval and raises no alarm.
            int level = -1;
            if (inspectPercent > 95) {
                mCpuInspectTime = 60 * 1000;
                level = 0;
            } else if (inspectPercent > 90) {
                mCpuInspectTime = 2 * 60 * 1000;
                level = 1;
            } else if (inspectPercent > 85) {
                mCpuInspectTime = 3 * 60 * 1000;
                level = 2;
            } else if (inspectPercent > 80) {
                mCpuInspectTime = 4 * 60 * 1000;
                level = 3;
            } else {

                mCpuInspectTime = 5 * 60 * 1000;
            }
            if (level != -1) {
                reportAlarm(level, false);
            }
            // The reschedule sits inside the try, so an exception while reading or rounding the
            // rate leaves no next check pending until a later login acknowledgement starts the
            // loop again.
            sendEmptySingleMessageDelayed(MSG_CPU_INSPECT, mCpuInspectTime);
        } catch (Exception e) {
            Log.e(TAG, "inspect cpu error: " + e);
        }
    }

    /**
     * 发布登录信息
     */
    private void login() {
        // Runs from connectComplete on every connect and automatic reconnect, and from
        // MSG_LOGIN_AGAIN 60 s after a rejected login.
        try {
            if (mMqttAndroidClient == null) {
                return;
            }
            MqttTopicManager topicManager = MqttTopicManager.getInstance();
            JSONObject loginJson = new JSONObject();
            // processLoginAck later compares this auth_code with the acknowledgement's auth_code
            // to ignore replies meant for other devices.
            loginJson.put("auth_code", topicManager.getDeviceUniqueCode());
            loginJson.put("gw_code", mCurrentGwCode);
            writeDevicesInfo2Json(loginJson);
            String message = loginJson.toString();
            // The login-acknowledgement subscription is requested before publishing, so it is in
            // place for the reply. processLoginAck removes it again whatever the outcome.
            subscribe(topicManager.serverLoginAckTopic);
            mMqttAndroidClient.publish(topicManager.clientLoginTopic, message.getBytes(), 0, false);
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布信息处理结果
     *
     * @param mqQueryDeviceBean 查询信息类
     * @param error             错误警告
     */
    private void onGetDeviceInfoError(MqQueryDeviceBean mqQueryDeviceBean, String error)
    {
        try
        {
            if (mMqttAndroidClient == null)
            {
                return;
            }
            JSONObject resultJson = new JSONObject();
            // Only sequence_id and request_id are echoed, with code 0 for failure. A null bean
            // makes these reads throw; the catch swallows that and nothing is published.
            resultJson.put("sequence_id", mqQueryDeviceBean.sequence_id);
            resultJson.put("request_id", mqQueryDeviceBean.request_id);
            resultJson.put("code", 0);
            resultJson.put("message", error);

            MqttTopicManager topicManager = MqttTopicManager.getInstance();
            mMqttAndroidClient.publish(topicManager.clientCgiAckTopic, resultJson.toString().getBytes(), 0, false);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the Handler's Looper thread; codes it does not know are ignored.
     */
    private void onHandlerMessage(Message msg) {
        switch (msg.what) {
            case MSG_RECONNECT:
                init(mContext);
                break;
            case MSG_LOGIN_AGAIN:
                login();
                break;
            case MSG_REPORT_BASIC_INFO:
                reportBasicInfo();
                break;
            case MSG_REPORT_HEART_BEAT:
                reportHeartBeat();
                break;
            case MSG_CPU_INSPECT:
                inspectCpu();
                break;
            case MSG_REQUEST_MQTT_INFO:
                requestMqttInfo();
                break;
        }
    }

    private void processAppTaskTopic(MqttTopicManager topicManager, MqttMessage message)
    {
        if (message == null || TextUtils.isEmpty(message.toString()))
        {
            return;
        }
        // Empty payloads, a null parse result, and commands without data all end with no reply.
        MqOperateBean mqOperateBean = GsonUtil.fromJson(message.toString(), MqOperateBean.class);
        if (mqOperateBean == null)
        {
            return;
        }
        if (mqOperateBean.data != null)
        {
            // For upgrades, content is decrypted with EncryptUtils.decodeServerAesData and parsed
            // as MqAppUpgradeBean. URL, package name and MD5 are each required, and the first one
            // missing is reported as the failure.
            if ("upgrade".equals(mqOperateBean.data.type))
            {
                String content = mqOperateBean.data.content;
                String data = EncryptUtils.decodeServerAesData(content);
                if (!TextUtils.isEmpty(data))
                {
                    MqAppUpgradeBean mqAppUpgradeBean = GsonUtil.fromJson(data, MqAppUpgradeBean.class);
                    if (mqAppUpgradeBean == null)
                    {
                        appTaskExecutionResult(mqOperateBean, true, "指令异常");
                    } else if (TextUtils.isEmpty(mqAppUpgradeBean.upgrade_url))
                    {
                        appTaskExecutionResult(mqOperateBean, true, "缺少下载地址");
                    } else if (TextUtils.isEmpty(mqAppUpgradeBean.package_name))
                    {
                        appTaskExecutionResult(mqOperateBean, true, "缺少包名");
                    } else if (TextUtils.isEmpty(mqAppUpgradeBean.apk_md5))
                    {
                        appTaskExecutionResult(mqOperateBean, true, "缺少md5");
                    } else
                    {
                        int versionCode = AppUtils.getAppVersionCode(mqAppUpgradeBean.package_name);
                        // Only a strictly higher installed version is refused. Example: installed
                        // 120 with ver_code 118 is refused; installed 120 with ver_code 120 goes
                        // on to download and reinstall.
                        if (versionCode > mqAppUpgradeBean.ver_code)
                        {
                            appTaskExecutionResult(mqOperateBean, true, "不能降级安装");
                            return;
                        }
                        // selfApp is true when the target package is this app itself, which
                        // decides the saved file name.
                        downloadApkAndInstall(mqOperateBean, mqAppUpgradeBean.upgrade_url, mqAppUpgradeBean.apk_md5, AppUtils.getAppPackageName().equals(mqAppUpgradeBean.package_name));
                    }
                } else
                {
                    appTaskExecutionResult(mqOperateBean, true, "指令异常");
                }
            } else if ("reboot".equals(mqOperateBean.data.type))
            {
                // Success is published before release and relaunch because release nulls the
                // client, and a publish after it would be dropped.
                appTaskExecutionResult(mqOperateBean, false, "执行成功");
                release();
                AppUtils.relaunchApp(true);
            } else if ("unlock_menu".equals(mqOperateBean.data.type))
            {
                int lockId = mqOperateBean.data.id;
                // Refreshes the menu lock permission and sends the local broadcast before
                // acknowledging.
                processMenuLockData(lockId);
                appTaskExecutionResult(mqOperateBean, false, "执行成功");
            } else
            {
                appTaskExecutionResult(mqOperateBean, true, "未找到相关指令");
            }
        }
    }

    private void processGetDeviceInfoTopic(MqttTopicManager topicManager, MqttMessage message)
    {
        if (message == null || TextUtils.isEmpty(message.toString()))
        {
            return;
        }
        MqQueryDeviceBean mqQueryDeviceBean = GsonUtil.fromJson(message.toString(), MqQueryDeviceBean.class);
        // Both basic and neighbor pass this check, but only basic is served; neighbor gets the
        // same Type not found reply in the else branch below.
        if (mqQueryDeviceBean == null || (!"basic".equals(mqQueryDeviceBean.type) && !"neighbor".equals(mqQueryDeviceBean.type)))
        {
            onGetDeviceInfoError(mqQueryDeviceBean, "Type not found");
            return;
        }
        if ("basic".equals(mqQueryDeviceBean.type)) {
            reportDeviceInfo(mqQueryDeviceBean);
        } else {
            onGetDeviceInfoError(mqQueryDeviceBean, "Type not found");
        }
    }

    private void processHeartBeatAck(MqttTopicManager topicManager, MqttMessage message) {
        // Unsubscribes first, whatever the outcome, because reportHeartBeat subscribes again
        // before each heartbeat.
        unsubscribe(topicManager.serverHeartbeatAckTopic);
        if (message == null || TextUtils.isEmpty(message.toString())) {
            return;
        }
        MqAckResult heartBeatAckResult = GsonUtil.fromJson(message.toString(), MqAckResult.class);
        // Only code 1 with a positive next_heartbeat changes anything. Example: next_heartbeat 30
        // sets 30,000 ms and replaces the heartbeat that reportHeartBeat already scheduled at the
        // old interval.
        if (heartBeatAckResult == null || heartBeatAckResult.code != 1) {
            return;
        }
        MqAckResult.DataBean dataBean = heartBeatAckResult.data;
        if (dataBean != null && dataBean.next_heartbeat > 0) {
            mHeartBeatTime = dataBean.next_heartbeat * 1000;
            sendEmptySingleMessageDelayed(MSG_REPORT_HEART_BEAT, mHeartBeatTime);
        }
    }

    private void processLoginAck(MqttTopicManager topicManager, MqttMessage message) {
        // The acknowledgement topic is dropped on every path; login subscribes to it again on its
        // next attempt.
        unsubscribe(topicManager.serverLoginAckTopic);
        if (message == null || TextUtils.isEmpty(message.toString())) {
            return;
        }
        MqAckResult loginAckResult = GsonUtil.fromJson(message.toString(), MqAckResult.class);
        if (loginAckResult == null || !checkIsSelfDevice(loginAckResult.auth_code)) {
            return;
        }
        if (loginAckResult.code == 1) {
            MqAckResult.DataBean dataBean = loginAckResult.data;
            if (dataBean != null) {
                // A non-zero basic_data_interval starts the loops at once. The basic report and
                // heartbeat use isReplace false, so an already pending message keeps its time; the
                // CPU check replaces its pending one. With an interval of 0, none of the loops
                // start here.
                if (dataBean.basic_data_interval != 0) {
                    mBasicReportTime = dataBean.basic_data_interval * 1000;
                    sendEmptySingleMessage(MSG_REPORT_BASIC_INFO, false);
                    sendEmptySingleMessage(MSG_REPORT_HEART_BEAT, false);
                    sendEmptySingleMessage(MSG_CPU_INSPECT);
                }
                // log_url is stored even when the interval is zero, and the crash-log upload runs
                // after every accepted login.
                SPUtils.getInstance().put("log_url", dataBean.log_url);
            }
            new CrashLogManager().uploadLog();
        } else {
            // Any code other than 1 retries the login after 60 s, replacing a pending retry.
            sendEmptySingleMessageDelayed(MSG_LOGIN_AGAIN, MQTT_LOGIN_AGAIN_TIME);
        }
    }

    /**
     * 发布菜单锁键
     * @param lockId 锁键
     */
    private void processMenuLockData(int lockId)
    {
        // Refreshes the app-wide menu lock permission, then sends a local broadcast so receivers
        // registered in this process can react.
        MyApp.updateMenuLockPermission();
        Intent intent = new Intent("com.galvonex.menu.clock");
        LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent);
    }

    private void processReportBasicAck(MqttTopicManager topicManager, MqttMessage message) {
        // Unsubscribes on every path; reportBasicInfo subscribes again before each report.
        unsubscribe(topicManager.serverBasicDataAckTopic);
        if (message == null || TextUtils.isEmpty(message.toString())) {
            return;
        }
        MqAckResult basicReportAckResult = GsonUtil.fromJson(message.toString(), MqAckResult.class);
        if (basicReportAckResult == null || basicReportAckResult.code != 1) {
            return;
        }
        MqAckResult.DataBean dataBean = basicReportAckResult.data;
        // Example: basic_data_interval 120 sets 120,000 ms and replaces the report that
        // reportBasicInfo already scheduled. Only zero is excluded, so a negative value gives a
        // negative delay, which Handler treats as due at once.
        if (dataBean != null && dataBean.basic_data_interval != 0) {
            mBasicReportTime = dataBean.basic_data_interval * 1000;
            sendEmptySingleMessageDelayed(MSG_REPORT_BASIC_INFO, mBasicReportTime);
        }
    }

    private void processRobotTopic(MqttTopicManager topicManager, MqttMessage message)
    {
        MqVoiceControlBean robotVoice = GsonUtil.fromJson(message.toString(), MqVoiceControlBean.class);
        if (robotVoice != null)
        {
            // Shows the robot status only when data exists and overlay drawing is allowed; below
            // Android 6.0 that permission check is skipped. In every other case, including missing
            // data, the reply reports the missing overlay permission.
            if (robotVoice.data != null
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(Utils.getApp())))
            {
                FloatRobotWindowManager.Companion.showRobotStatus(robotVoice.data);
                replyTopic(topicManager.clientRobotTopic, robotVoice, false, "");
            } else
            {
                replyTopic(topicManager.clientRobotTopic, robotVoice, true, "缺少悬浮窗权限");
            }
        }
    }

    /**
     * Compares the topic exactly with MqttTopicManager's server topics in the order below; a topic
     * that matches none is ignored.
     */
    private void processTopic(String topic, MqttMessage message)
    {
        MqttTopicManager topicManager = MqttTopicManager.getInstance();
        if (topicManager.serverLoginAckTopic.equals(topic))
        {
            // 登录应答
            processLoginAck(topicManager, message);
        } else if (topicManager.serverBasicDataAckTopic.equals(topic))
        {
            // 上报基本信息的响应
            processReportBasicAck(topicManager, message);
        } else if (topicManager.serverHeartbeatAckTopic.equals(topic))
        {
            // 心跳包的响应
            processHeartBeatAck(topicManager, message);
        } else if (topicManager.serverCgiTopic.equals(topic))
        {
            // 获取设备信息
            processGetDeviceInfoTopic(topicManager, message);
        } else if (topicManager.serverTaskSetupTopic.equals(topic))
        {
            // 任务下发
            processAppTaskTopic(topicManager, message);
        } else if (topicManager.serverVoiceTopic.equals(topic))
        {
            // 语音控制
            processVoiceTopic(topicManager, message);
        } else if (topicManager.serverWasherAckTopic.equals(topic))
        {
            // 洗衣机数据推送
            processWasherData(topicManager, message);
        }else if (topicManager.serverRobotTopic.equals(topic))
        {
            // 机器人
            processRobotTopic(topicManager, message);
        }
    }

    private void processVoiceTopic(MqttTopicManager topicManager, MqttMessage message)
    {
        if (message == null || TextUtils.isEmpty(message.toString()))
        {
            return;
        }
        MqVoiceControlBean mqVoiceControlBean = GsonUtil.fromJson(message.toString(), MqVoiceControlBean.class);
        if (mqVoiceControlBean == null)
        {
            return;
        }
        if (mqVoiceControlBean.data == null)
        {
            return;
        }
        // data.type picks the handler. control goes to key handling, live to channel switching,
        // and vod to whichever video app voiceControlVod finds; any other type is answered as a
        // type error.
        switch (mqVoiceControlBean.data.type)
        {
            case "control":
                voiceControlKey(topicManager, mqVoiceControlBean);
                break;
            case "live":
                voiceControlLive(topicManager, mqVoiceControlBean);
                break;
            case "vod":
                voiceControlVod(topicManager, mqVoiceControlBean);
                break;
            default:
                replyVoiceControl(mqVoiceControlBean, true, "控制类型错误");
                break;
        }
    }

    /**
     * 转发洗衣机数据广播
     * @param topicManager
     * @param message
     */
    private void processWasherData(MqttTopicManager topicManager, MqttMessage message)
    {
        if (message == null || TextUtils.isEmpty(message.toString()))
        {
            return;
        }
        // Forwards the raw payload unchanged in the DATA extra of an app-wide broadcast, not a
        // local one.
        if (mContext != null)
        {
            Intent intent = new Intent("com.galvonex.update.data");
            intent.putExtra("DATA", message.toString());
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * 发布回复信息
     * @param topic 回复的 Topic
     * @param mqVoiceControlBean 语音控制类
     * @param isError 是否错误
     * @param msg 返回的信息
     */
    private void replyTopic(String topic, MqVoiceControlBean mqVoiceControlBean, boolean isError, String msg)
    {
        try
        {
            if (mMqttAndroidClient == null)
            {
                return;
            }
            JSONObject replyJson = new JSONObject();
            replyJson.put("sequence_id", mqVoiceControlBean.sequence_id);
            replyJson.put("request_id", mqVoiceControlBean.request_id);
            // Voice and robot replies use code 200 for success and 0 for failure, unlike task and
            // device-info results, which use 1 for success. The key here is msg, not message.
            if (isError)
            {
                replyJson.put("code", 0);
            } else
            {
                replyJson.put("code", 200);
            }
            replyJson.put("msg", msg);

            if (null != mqVoiceControlBean.data)
            {
                // control_id echoes data.id when data is present.
                replyJson.put("control_id", mqVoiceControlBean.data.id);
            }
            Log.i(TAG, "relay topic: " + topic + ", isError = " + isError);
            mMqttAndroidClient.publish(topic, replyJson.toString().getBytes(), 0, false);
        } catch (Exception e)
        {
            Log.e(TAG, "reply error, topic = " + topic + ", msg = " + e.getMessage());
        }
    }

    /**
     * 回复语音控制
     * @param control 控制类
     * @param isError 是否错误
     * @param msg 控制的输出信息
     */
    private void replyVoiceControl(MqVoiceControlBean control, boolean isError, String msg)
    {
        // Every voice reply goes to the client voice topic; robot replies call replyTopic directly
        // with the robot topic.
        MqttTopicManager topicManager = MqttTopicManager.getInstance();
        replyTopic(topicManager.clientVoiceTopic, control, isError, msg);
    }

    /**
     * 提交警告指令
     * @param level 警告等级
     * @param isMemoryWarning 是否存储器警告
     */
    private void reportAlarm(int level, boolean isMemoryWarning)
    {
        try
        {
            if (mMqttAndroidClient == null)
            {
                return;
            }
            MqttTopicManager topicManager = MqttTopicManager.getInstance();
            JSONObject alarmJson = new JSONObject();
            alarmJson.put("auth_code", topicManager.getDeviceUniqueCode());
            alarmJson.put("level", level);
            // Level 0 maps to critical, 1 to major and 2 to minor. Any other level, including 3
            // from inspectCpu or any value passed through updateMemoryLevel, maps to warning.
            switch (level)
            {
                case 0:
                    alarmJson.put("alarmlevel", "critical");
                    break;
                case 1:
                    alarmJson.put("alarmlevel", "major");
                    break;
                case 2:
                    alarmJson.put("alarmlevel","minor");
                    break;
                default:
                    alarmJson.put("alarmlevel", "warning");
                    break;
            }
            if (isMemoryWarning)
            {
                alarmJson.put("alarm_reason", "Low Memory Warning");
            } else
            {
                alarmJson.put("alarm_reason", "CPU low warning");
            }
            // Adds MyApp.serverTimeDiff to the epoch seconds before formatting, so the id and
            // timestamp follow the offset applied to the local clock.
            String currentTime = DateUtil.getFormatDate((System.currentTimeMillis() / 1000) + MyApp.serverTimeDiff, "yyyy-MM-dd HH:mm:ss");
            SPUtils spUtils = SPUtils.getInstance();
            // alarm_count lives in preferences and survives restarts. The default -1 makes the
            // first id end in _0; a stored 4 yields an id ending in _5 and saves 5. The counter is
            // saved before publishing, so a failed publish still uses up a number.
            long alarmNum = spUtils.getLong("alarm_count", -1);
            alarmNum = alarmNum + 1;
            alarmJson.put("alarm_id", currentTime + "_" + alarmNum);
            spUtils.put("alarm_count", alarmNum);

            alarmJson.put("timestamp", currentTime);

            String message = alarmJson.toString();
            mMqttAndroidClient.publish(topicManager.clientAlarmTopic, message.getBytes(),0,false);
        } catch (MqttException e)
        {
            e.printStackTrace();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void reportBasicInfo() {
        try {
            if (mMqttAndroidClient == null) {
                return;
            }
            MqttTopicManager topicManager = MqttTopicManager.getInstance();
            JSONObject reportJson = new JSONObject();
            reportJson.put("auth_code", topicManager.getDeviceUniqueCode());
            reportJson.put("ip", NetworkUtils.getIPAddress(true));
            reportJson.put("sys_version", DeviceUtils.getSDKVersionName());

            SPUtils spUtils = SPUtils.getInstance();
            // Content versions are sent as 0 when nothing has been stored.
            reportJson.put("live_version", spUtils.getLong(ConstantValue.LIVE_VERSION, 0l));
            reportJson.put("ad_version", spUtils.getLong(ConstantValue.AD_VERSION, 0l));

            BigDecimal bigDecimal = new BigDecimal(DeviceUtils.getTotalCpuRate());
            float cpuPercent = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            reportJson.put("cpu", String.valueOf(cpuPercent));
            reportJson.put("memory", DeviceUtils.getUsedMemoryPercentValue(Utils.getApp()));
            // online_time is elapsedRealtime minus the stored login_time, in whole seconds.
            // Example: 3,600,000 minus 600,000 ms gives 3000.
            reportJson.put("online_time", (SystemClock.elapsedRealtime() - spUtils.getLong("login_time")) / 1000);
            reportJson.put("current_page", MyApp.LOCATION);
            writeDevicesInfo2Json(reportJson);
            String message = reportJson.toString();
            // The acknowledgement subscription is requested before publishing;
            // processReportBasicAck removes it again.
            subscribe(topicManager.serverBasicDataAckTopic);
            mMqttAndroidClient.publish(topicManager.clientBasicDataTopic, message.getBytes(), 0, false);
            // Schedules the next report at the current interval, and an acknowledgement with a new
            // interval replaces it. An exception before this line leaves no next report pending.
            sendEmptySingleMessageDelayed(MSG_REPORT_BASIC_INFO, mBasicReportTime);
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the full device snapshot inside a ThreadUtils single-thread task and publishes it
     * from onSuccess. A failure reported to onFail is answered through onGetDeviceInfoError with
     * the throwable's message.
     */
    private void reportDeviceInfo(final MqQueryDeviceBean mqQueryDeviceBean) {
        ThreadUtils.executeBySingle(new ThreadUtils.Task<String>() {
            @Nullable
            @Override
            public String doInBackground() throws Throwable {
                JSONObject resultJson = new JSONObject();
                resultJson.put("sequence_id", mqQueryDeviceBean.sequence_id);
                resultJson.put("request_id", mqQueryDeviceBean.request_id);
                resultJson.put("code", 1);
                resultJson.put("message", "success");
                JSONObject dataJson = new JSONObject();
                writeDevicesInfo2Json(dataJson);
                dataJson.put("ip", NetworkUtils.getIPAddress(true));
                dataJson.put("sys_version", DeviceUtils.getSDKVersionName());
                BigDecimal bigDecimal = new BigDecimal(DeviceUtils.getTotalCpuRate());
                float cpuPercent = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                dataJson.put("cpu", String.valueOf(cpuPercent));
                dataJson.put("memory", DeviceUtils.getUsedMemoryPercentValue(Utils.getApp()));

                SPUtils spUtils = SPUtils.getInstance();
                dataJson.put("online_time", (SystemClock.elapsedRealtime() - spUtils.getLong("login_time")) / 1000);
                dataJson.put("current_page", MyApp.LOCATION);

                // third_app lists the apps AppUtils reports as non-system; the key is left out
                // entirely when the list is empty.
                List<AppUtils.AppInfo> noSystemAppsInfo = AppUtils.getNoSystemAppsInfo();
                if (noSystemAppsInfo.size() > 0) {
                    JSONArray thirdAppJsonArray = new JSONArray();
                    for (int i = 0; i < noSystemAppsInfo.size(); i++) {
                        JSONObject appInfoJson = new JSONObject();
                        AppUtils.AppInfo appInfo = noSystemAppsInfo.get(i);
                        appInfoJson.put("name", appInfo.getName());
                        appInfoJson.put("package_name", appInfo.getPackageName());
                        // Icons are added only when need_app_icon is 1. A BitmapDrawable supplies
                        // its own bitmap, any other drawable is rendered by ImageUtils, and the
                        // result is sent with a PNG data-URI prefix.
                        if (mqQueryDeviceBean.need_app_icon == 1) {
                            Drawable icon = appInfo.getIcon();
                            Bitmap iconBitmap;
                            if (icon instanceof BitmapDrawable) {
                                iconBitmap = ((BitmapDrawable) icon).getBitmap();
                            } else {
                                iconBitmap = ImageUtils.drawable2Bitmap(icon);
                            }
                            appInfoJson.put("icon", "data:image/png;base64," + ImageUtils.getImageStr(iconBitmap));
                        }
                        thirdAppJsonArray.put(appInfoJson);
                    }
                    dataJson.put("third_app", thirdAppJsonArray);
                }
                resultJson.put("data", dataJson);
                resultJson.toString();
                return resultJson.toString();
            }

            @Override
            public void onSuccess(@Nullable String result) {
                MqttTopicManager topicManager = MqttTopicManager.getInstance();
                try {
                    // The client field is read only when onSuccess runs. If release happened in
                    // the meantime, this throws; the catch prints it and the reply is dropped.
                    mMqttAndroidClient.publish(topicManager.clientCgiAckTopic, result.getBytes(), 0, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable throwable) {
                Log.e(TAG, "getDeviceInfoError: " + throwable.getMessage());
                onGetDeviceInfoError(mqQueryDeviceBean, "fail: " + throwable.getMessage());
            }
        });
    }

    private void reportHeartBeat() {
        try {
            if (mMqttAndroidClient == null) {
                return;
            }
            MqttTopicManager topicManager = MqttTopicManager.getInstance();
            JSONObject reportHeartBeatJson = new JSONObject();
            // Identifies the device by MAC under sn, not by auth_code as the other reports do.
            reportHeartBeatJson.put("sn", MyApp.getDeviceMac());
            String message = reportHeartBeatJson.toString();
            // The acknowledgement subscription is renewed before each heartbeat because
            // processHeartBeatAck removes it.
            subscribe(topicManager.serverHeartbeatAckTopic);
            mMqttAndroidClient.publish(topicManager.clientHeartbeatTopic, message.getBytes(), 0, false);
            // Schedules the next heartbeat at the current interval; a positive next_heartbeat in
            // the acknowledgement replaces it.
            sendEmptySingleMessageDelayed(MSG_REPORT_HEART_BEAT, mHeartBeatTime);
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestMqttInfo() {

        // Cancels any pending reconnect, because an accepted response runs init anyway and a
        // failed one schedules another credential request.
        if (mHandler != null && mHandler.hasMessages(MSG_RECONNECT)) {
            mHandler.removeMessages(MSG_RECONNECT);
        }
        RequestParams requestParams = new RequestParams()
                .add("gw_code", mCurrentGwCode)
                .add("mac", MyApp.getDeviceMac());
        RetrofitManager.getInstance().getService().getMqttInfo(requestParams)
                .compose(new BaseSchedulerTransformer<BaseResponse<MqttInfoResponse>>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<BaseResponse<MqttInfoResponse>>() {

                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestSuccess(BaseResponse<MqttInfoResponse> response) {
                        Log.e(TAG, "request mqtt success : " + response.getCode());
                        // Credentials are accepted only with response code 200 and all four
                        // connection fields non-empty; init then replaces any existing client.
                        if (response.getCode() == 200 &&
                                response.getData() != null &&
                                !TextUtils.isEmpty(response.getData().getMqtt_address()) &&
                                !TextUtils.isEmpty(response.getData().getMqtt_username()) &&
                                !TextUtils.isEmpty(response.getData().getMqtt_password()) &&
                                !TextUtils.isEmpty(response.getData().getClient_id())) {

                            mMqttInfo = response.getData();
                            init(mContext);
                        } else if (response.getCode() != 1005) {
                            retryMqttInfoRequest();
                        }
                    }

                    @Override
                    public void requestError(String msg) {
                        Log.e(TAG, "request mqtt error: " + msg);
                        retryMqttInfoRequest();
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    private void retryMqttInfoRequest() {

        if (mMqttInfoRequestRetryUtil == null) {
            // The helper is created once with the arguments shown and asked for each delay.
            // Because scheduling replaces a pending request, only the most recent delay stays
            // pending.
            mMqttInfoRequestRetryUtil = new RequestRetryUtil(60, 15, 300);
        }
        sendEmptySingleMessageDelayed(MSG_REQUEST_MQTT_INFO, mMqttInfoRequestRetryUtil.getRetryMillisTime());
        Log.i(TAG, "retry request mqtt info");
    }

    /**
     * Defaults to replacing a pending message of the same code.
     */
    private void sendEmptySingleMessage(int what) {
        sendEmptySingleMessage(what, true);
    }

    private void sendEmptySingleMessage(int what, boolean isReplace) {
        sendEmptySingleMessageDelayed(what, 0, isReplace);
    }

    private void sendEmptySingleMessageDelayed(int what, long delayMillis) {
        sendEmptySingleMessageDelayed(what, delayMillis, true);
    }

    /**
     * Keeps at most one pending message per code. With isReplace true, a pending message is
     * removed and re-sent with the new delay, which restarts its timer; with false, the pending
     * one keeps its time and the call does nothing. Example: a heartbeat due in 40 s plus a
     * replacing call with 30,000 ms leaves one heartbeat due in 30 s.
     */
    private void sendEmptySingleMessageDelayed(int what, long delayMillis, boolean isReplace) {

        if (mHandler != null) {
            if (!mHandler.hasMessages(what)) {
                mHandler.sendEmptyMessageDelayed(what, delayMillis);
            } else if (isReplace) {
                mHandler.removeMessages(what);
                mHandler.sendEmptyMessageDelayed(what, delayMillis);
            }
        }
    }

    private void startConnectMqtt() {
        connectMqtt();
    }

    /**
     * The list holds each topic at most once, but the broker subscription is requested at QoS 1 on
     * every call. Exceptions, including those from a null client, are printed and swallowed.
     */
    private void subscribe(String topic) {
        try {
            if (!mSubscribeTopicList.contains(topic)) {
                mSubscribeTopicList.add(topic);
            }
            mMqttAndroidClient.subscribe(topic, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These long-lived command topics are subscribed on connect. Acknowledgement topics are
     * subscribed per request by login and by the report methods instead.
     */
    private void subscribeServerTopic() {
        MqttTopicManager topicManager = MqttTopicManager.getInstance();
        subscribe(topicManager.serverCgiTopic);//订阅设备信息请求
        subscribe(topicManager.serverTaskSetupTopic);//订阅任务下发
        subscribe(topicManager.serverVoiceTopic);//订阅语音控制topic
        subscribe(topicManager.serverWasherAckTopic);//订阅洗衣机数据
        subscribe(topicManager.serverRobotTopic);//订阅机器人
    }

    /**
     * With no listener set, the command is discarded here after the caller's reply has been or
     * will be sent.
     */
    private void transferVoiceControl(CloudVoice cloudVoice)
    {
        if (mVoiceControlListener != null)
        {
            mVoiceControlListener.onReceiverVoiceControl(cloudVoice);
        }
    }

    /**
     * Removes the topic from the list first, so the list changes even when the broker call fails
     * afterward.
     */
    private void unsubscribe(String topic) {
        try {
            mSubscribeTopicList.remove(topic);
            mMqttAndroidClient.unsubscribe(topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析语音接收到的键值
     * @param topicManager  Topic 管理类
     * @param mqVoiceControlBean  语音控制类
     */
    private void voiceControlKey(MqttTopicManager topicManager, MqVoiceControlBean mqVoiceControlBean)
    {
        try
        {
            // data.value is itself a JSON string; invalid JSON is printed and gets no reply.
            JSONObject valueJson = new JSONObject(mqVoiceControlBean.data.value);
            String method = valueJson.optString("method");
            CloudVoice cloudVoice = new CloudVoice();
            CloudVoice.DataEntity dataEntity = new CloudVoice.DataEntity();
            dataEntity.ZHType = "Control";
            cloudVoice.data = dataEntity;

            CloudVoice.DataEntity.ZHDataEntity zhDataEntity = new CloudVoice.DataEntity.ZHDataEntity();
            dataEntity.ZHData = zhDataEntity;
            // optString returns an empty string for a missing key, so a command without a method
            // lands in default instead of throwing.
            switch (method)
            {
                case "projection_screen":
                    // 投屏
                    zhDataEntity.cmdType = method;
                    break;
                case "text":
                {
                    // text and systemctl both copy value into cmdvalue, and copy voice into value
                    // only when it is non-empty.
                    zhDataEntity.cmdType = method;
                    zhDataEntity.cmdvalue = valueJson.optString("value");
                    String voiceName = valueJson.optString("voice");
                    if (!TextUtils.isEmpty(voiceName))
                    {
                        zhDataEntity.value = voiceName;
                    }
                }
                break;
                case "systemctl":
                {
                    zhDataEntity.cmdType = method;
                    zhDataEntity.cmdvalue = valueJson.optString("value");
                    String voiceName = valueJson.optString("voice");
                    if (!TextUtils.isEmpty(voiceName))
                    {
                        zhDataEntity.value = voiceName;
                    }
                }
                break;
                default:
                    // This error reply leaves cmdType empty, which keeps the success branch below
                    // from sending a second reply.
                    replyVoiceControl(mqVoiceControlBean, true, "未知类型错误");
                    break;
            }
            // Success is replied before the command goes to the listener.
            if (!TextUtils.isEmpty(zhDataEntity.cmdType))
            {
                replyVoiceControl(mqVoiceControlBean, false, "操作成功");
                transferVoiceControl(cloudVoice);
            }

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 解析直播视频
     * @param topicManager  Topic 管理类
     * @param mqVoiceControlBean  语音控制类
     */
    private void voiceControlLive(MqttTopicManager topicManager, MqVoiceControlBean mqVoiceControlBean)
    {
        try
        {
            JSONObject valueJson = new JSONObject(mqVoiceControlBean.data.value);
            String method = valueJson.optString("method");
            // Only switch_channel is supported, and it needs a non-empty name, which is forwarded
            // as channelname.
            switch (method)
            {
                case "switch_channel":
                {
                    String channelName = valueJson.optString("name");
                    if (!TextUtils.isEmpty(channelName))
                    {
                        CloudVoice cloudVoice = new CloudVoice();
                        CloudVoice.DataEntity dataEntity = new CloudVoice.DataEntity();
                        dataEntity.ZHType = "live";
                        cloudVoice.data = dataEntity;
                        CloudVoice.DataEntity.ZHDataEntity zhDataEntity = new CloudVoice.DataEntity.ZHDataEntity();
                        dataEntity.ZHData = zhDataEntity;

                        zhDataEntity.channelname = channelName;
                        // Here the listener gets the command before the reply, the opposite order
                        // from voiceControlKey.
                        transferVoiceControl(cloudVoice);
                        replyVoiceControl(mqVoiceControlBean, false, "操作成功");
                    } else
                    {
                        replyVoiceControl(mqVoiceControlBean, true, "缺少控制参数");
                    }
                }
                break;
                default:
                    replyVoiceControl(mqVoiceControlBean, true, "控制类型错误");
                    break;
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * QYOVD语音控制
     * @param topicManager  Topic 管理类
     * @param mqVoiceControlBean  语音控制类
     */
    private void voiceControlQyovd(MqttTopicManager topicManager, MqVoiceControlBean mqVoiceControlBean)
    {
        try
        {
            // Each supported method forwards a CloudVoice of type qyvod to the listener. An
            // unknown method nulls cloudVoice, so only the error reply goes out.
            JSONObject valueJson = new JSONObject(mqVoiceControlBean.data.value);
            String method = valueJson.optString("method");

            CloudVoice cloudVoice = new CloudVoice();
            CloudVoice.DataEntity dataEntity = new CloudVoice.DataEntity();
            dataEntity.ZHType = "qyvod";
            cloudVoice.data = dataEntity;
            CloudVoice.DataEntity.ZHDataEntity zhDataEntity = new CloudVoice.DataEntity.ZHDataEntity();
            dataEntity.ZHData = zhDataEntity;

            switch (method)
            {
                case "play":
                    // 播放
                    zhDataEntity.vodType = "Play";
                    break;
                case "pause":
                    zhDataEntity.vodType = "Pause";
                    break;
                case "skip":
                {
                    // A negative step switches to fast_rewind with its magnitude. Example: step
                    // -10 gives fast_rewind and vodValue 10; a missing step reads as 0 and counts
                    // as forward.
                    int step = valueJson.optInt("step");
                    if (step >= 0)
                    {
                        zhDataEntity.vodType = "fast_forward";
                    } else
                    {
                        zhDataEntity.vodType = "fast_rewind";
                        step = -step;
                    }
                    zhDataEntity.vodValue = "" + step;
                }
                break;
                case "episode":
                {
                    zhDataEntity.vodType = "Episode";
                    // name and channel are always copied, as empty strings when absent; the
                    // episode number is added only when channel equals the literal below.
                    JSONObject resultJson = new JSONObject();

                    String channel = valueJson.optString("channel");
                    resultJson.put("name", valueJson.optString("name"));
                    resultJson.put("channel", channel);
                    if ("电视剧".equals(channel))
                    {
                        resultJson.put("episode", valueJson.optInt("episode"));
                    }
                    zhDataEntity.vodValue = resultJson.toString();
                }
                break;
                case "play_pre":
                    // 前一集
                    zhDataEntity.vodType = "Pre";
                    break;
                case "play_next":
                    // 后一集
                    zhDataEntity.vodType = "Next";
                    break;
                case "quit":
                    // 退出
                    zhDataEntity.vodType = "Quit";
                    break;
                // Search keys are tried in fixed priority, num first, and only the first key
                // present is used. With none present, vodType stays unset and vodValue becomes the
                // dash placeholder below.
                case "search_movie":
                {
                    // 搜索
                    if (valueJson.has("num"))
                    {
                        zhDataEntity.vodValue = "" + valueJson.optInt("num");
                    } else if (valueJson.has("title"))
                    {
                        // 标题搜索
                        zhDataEntity.vodValue = valueJson.optString("title");
                    } else if (valueJson.has("actor"))
                    {
                        // 演员
                        zhDataEntity.vodValue = valueJson.optString("actor");
                    } else if (valueJson.has("director"))
                    {
                        // 导演
                        zhDataEntity.vodValue = valueJson.optString("director");
                    } else if (valueJson.has("score"))
                    {
                        // 评分
                        zhDataEntity.vodValue = valueJson.optString("score");
                    } else if (valueJson.has("type"))
                    {
                        // 分类
                        zhDataEntity.vodValue = valueJson.optString("type");
                    } else if (valueJson.has("year"))
                    {
                        // 年份
                        zhDataEntity.vodValue = valueJson.optString("year");
                    } else if (valueJson.has("area"))
                    {
                        // 地区
                        zhDataEntity.vodValue = valueJson.optString("area");
                    }
                }
                break;
                default:
                    cloudVoice = null;
                    replyVoiceControl(mqVoiceControlBean, true, "未知类型错误");
                    break;
            }
            if (cloudVoice != null)
            {
                // An empty vodValue is replaced with a dash, so a forwarded command always carries
                // a non-empty value.
                if (TextUtils.isEmpty(zhDataEntity.vodValue))
                {
                    zhDataEntity.vodValue = "-";
                }
                transferVoiceControl(cloudVoice);
                replyVoiceControl(mqVoiceControlBean, false, "操作成功");
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * TengLv语音控制
     * @param topicManager  Topic 管理类
     * @param mqVoiceControlBean  语音控制类
     */
    private void voiceControlTengLv(MqttTopicManager topicManager, MqVoiceControlBean mqVoiceControlBean)
    {
        try
        {
            JSONObject valueJson = new JSONObject(mqVoiceControlBean.data.value);
            String method = valueJson.optString("method");
            String channel = valueJson.optString("channel");
            // Drives VoiceControlVideoManager directly instead of the listener; each supported
            // method replies success after its call.
            switch (method)
            {

                case "play":
                    // 播放
                    VoiceControlVideoManager.INSTANCE.videoPlay();
                    replyVoiceControl(mqVoiceControlBean, false, "操作成功");
                    break;
                case "pause":
                    VoiceControlVideoManager.INSTANCE.videoPause();
                    replyVoiceControl(mqVoiceControlBean, false, "操作成功");
                    break;
                case "skip":
                {
                    // A step of 0 or more goes to fastForward; a negative step is passed to
                    // fastRewind unchanged, sign included.
                    int step = valueJson.optInt("step");
                    if (step >= 0)
                    {
                        // 前进
                        VoiceControlVideoManager.INSTANCE.fastForward(step);
                    } else
                    {
                        // 后退
                        VoiceControlVideoManager.INSTANCE.fastRewind(step);
                    }
                    replyVoiceControl(mqVoiceControlBean, false, "操作成功");
                }
                break;
                case "play_index":
                {
                    // A missing index reads as 0 through optInt.
                    int index = valueJson.optInt("index");
                    VoiceControlVideoManager.INSTANCE.playIndex(index);
                    replyVoiceControl(mqVoiceControlBean, false, "操作成功");
                }
                break;
                case "episode":
                {
                    // Needs the name key, though an empty name still passes has. A missing episode
                    // number reads as 0, and the channel argument is always empty here.
                    if (valueJson.has("name"))
                    {
                        String videoName = valueJson.optString("name");
                        int episode = valueJson.optInt("episode");
                        VoiceControlVideoManager.INSTANCE.episodeVideo(videoName, "", episode);
                        replyVoiceControl(mqVoiceControlBean, false, "操作成功");
                    } else
                    {
                        replyVoiceControl(mqVoiceControlBean, true, "操作失败");
                    }
                }
                break;
                case "play_pre":
                    VoiceControlVideoManager.INSTANCE.preVideo();
                    replyVoiceControl(mqVoiceControlBean, false, "操作成功");
                    break;
                case "play_next":
                    VoiceControlVideoManager.INSTANCE.nextVideo();
                    replyVoiceControl(mqVoiceControlBean, false, "操作成功");
                    break;
                case "quit":
                    VoiceControlVideoManager.INSTANCE.quit();
                    replyVoiceControl(mqVoiceControlBean, false, "操作成功");
                    break;
                case "search_movie":
                    {
                        // Same key priority as the other search, without num. With no key present,
                        // an empty search string is still sent and success is replied.
                        String searchVideo = "";
                        if (valueJson.has("title"))
                        {
                            searchVideo = valueJson.optString("title");
                        }else if (valueJson.has("actor"))
                        {
                            searchVideo = valueJson.optString("actor");
                        }else if (valueJson.has("director"))
                        {
                            searchVideo = valueJson.optString("director");
                        } else if (valueJson.has("score")) {
                            searchVideo = valueJson.optString("score");
                        } else if (valueJson.has("type")) {
                            searchVideo = valueJson.optString("type");
                        } else if (valueJson.has("year")) {
                            searchVideo = valueJson.optString("year");
                        } else if (valueJson.has("area")) {
                            searchVideo = valueJson.optString("area");
                        }
                        VoiceControlVideoManager.INSTANCE.searchVideo(searchVideo);
                        replyVoiceControl(mqVoiceControlBean, false, "操作成功");
                    }
                    break;
                case "back_home":
                    VoiceControlVideoManager.INSTANCE.backHome();
                    replyVoiceControl(mqVoiceControlBean, false, "操作成功");
                    break;
                default:
                    replyVoiceControl(mqVoiceControlBean, true, "未知类型错误");
                    break;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 解析视频控制命令
     * @param topicManager  Topic 管理类
     * @param mqVoiceControlBean  语音控制类
     */
    private void voiceControlVod(MqttTopicManager topicManager, MqVoiceControlBean mqVoiceControlBean)
    {
        // Uses the first installed player in this priority order; when none is installed, no reply
        // is published.
        if (XieLvVoiceControl.isInstall())
        {
            voiceControlXieLv(topicManager, mqVoiceControlBean);
        } else if (TengLvVoiceControl.Companion.isAppInstall()) {
            voiceControlTengLv(topicManager, mqVoiceControlBean);
        } else if (AQYVoiceControl.Companion.isAppInstall()) {
            voiceControlQyovd(topicManager, mqVoiceControlBean);
        }
    }

    /**
     * XieLv语音控制
     * @param topicManager  Topic 管理类
     * @param mqVoiceControlBean  语音控制类
     */
    private void voiceControlXieLv(MqttTopicManager topicManager, MqVoiceControlBean mqVoiceControlBean)
    {
        try
        {
            JSONObject valueJson = new JSONObject(mqVoiceControlBean.data.value);
            String method = valueJson.optString("method");
            String channel = valueJson.optString("channel");
            // Supports only search_movie, which reads title, episode, which reads name, and
            // back_home. Both lookups call episodeVideo with the command's channel and episode 0.
            switch (method)
            {
                case "search_movie":
                {
                    String name = valueJson.optString("title");
                    if (!TextUtils.isEmpty(name))
                    {
                        VoiceControlVideoManager.INSTANCE.episodeVideo(name, channel, 0);
                        replyVoiceControl(mqVoiceControlBean, false, "操作成功");
                    } else
                    {
                        replyVoiceControl(mqVoiceControlBean, true, "操作失败");
                    }
                }
                break;
                case "episode":
                {
                    String name = valueJson.optString("name");
                    if (!TextUtils.isEmpty(name))
                    {
                        VoiceControlVideoManager.INSTANCE.episodeVideo(name, channel, 0);
                        replyVoiceControl(mqVoiceControlBean, false, "操作成功");
                    } else
                    {
                        replyVoiceControl(mqVoiceControlBean, true, "操作失败");
                    }
                }
                break;
                case "back_home":
                {
                    VoiceControlVideoManager.INSTANCE.backHome();
                    replyVoiceControl(mqVoiceControlBean, false, "操作成功");
                }
                break;
                default:
                    replyVoiceControl(mqVoiceControlBean, true, "未知类型错误");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 写入设备信息
     * @param jsonObject
     */
    private void writeDevicesInfo2Json(JSONObject jsonObject) throws JSONException {
        // Shared by login, the basic report and the device-info reply; a JSONException here
        // propagates into each caller's catch or onFail path.
        jsonObject.put("mac", MyApp.getDeviceMac());
        jsonObject.put("model", MyApp.getDeviceModel());
        jsonObject.put("version", AppUtils.getAppVersionName());
    }

    /**
     * Set true by the connect listener's onSuccess and false only by its onFailure.
     */
    public boolean isConnect() {
        return isConnectMqtt;
    }

    /**
     * 手动刷新洗衣机数据
     * @param projectCode 项目编号
     */
    public void refreshWashingMachineData(String projectCode)
    {
        if (mMqttAndroidClient != null)
        {
            try
            {
                MqttTopicManager topicManager = MqttTopicManager.getInstance();
                JSONObject refreshDataJson = new JSONObject();
                refreshDataJson.put("sn", MyApp.getDeviceMac());
                // request_id is built from the current epoch second, so two refreshes within the
                // same second share an id.
                refreshDataJson.put("request_id", "id_" + System.currentTimeMillis() / 1000);
                JSONObject dataJson = new JSONObject();
                // A null projectCode leaves project_id out, because JSONObject.put with a null
                // value removes the key.
                dataJson.put("project_id", projectCode);
                refreshDataJson.put("data", dataJson);
                mMqttAndroidClient.publish(topicManager.clientWasherTopic, refreshDataJson.toString().getBytes(), 0, false);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public void release() {
        if (mMqttAndroidClient != null) {
            try {
                // Unregisters the Android service resources, closes the client, and disconnects
                // only if it still reports connected. Any exception is swallowed, and the field is
                // nulled regardless, so later publish paths see no client.
                mMqttAndroidClient.unregisterResources();
                mMqttAndroidClient.close();
                if (mMqttAndroidClient.isConnected()) {
                    mMqttAndroidClient.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMqttAndroidClient = null;
        }
    }

    public void updateGwCode() {
        // On a changed gallery code, it drops the client, resets the retry helper and fetches
        // credentials for the new code. An unchanged code does nothing.
        String currentGwCode = SPUtils.getInstance().getString("sp_gallery_code");
        if (!currentGwCode.equals(mCurrentGwCode)) {
            this.mCurrentGwCode = currentGwCode;
            release();
            if (mMqttInfoRequestRetryUtil != null) {
                mMqttInfoRequestRetryUtil.reset();
            }
            requestMqttInfo();
        }

    }

    /**
     * Publishes a memory alarm; the level maps to alarmlevel through the same switch as CPU
     * alarms.
     */
    public void updateMemoryLevel(int level) {
        reportAlarm(level, true);
    }

    /**
     * Receives the client callbacks installed in init; every callback calls back into the
     * enclosing instance.
     */
    class PushCallBack implements MqttCallbackExtended {

        @Override
        public void connectionLost(Throwable cause) {
            // A null cause schedules nothing. Otherwise a full init runs after 60 s alongside the
            // client's own automatic reconnect, and init rebuilds the client from scratch.
            if (cause != null) {
                Log.e(TAG, "cause : " + cause.getMessage());
                sendEmptySingleMessageDelayed(MSG_RECONNECT, MQTT_RECONNECT_TIME);
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // Logs the whole payload, then dispatches it by topic.
            Log.i(TAG, " topic " + topic + ", message = " + message.toString());
            processTopic(topic, message);
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            try {
                Log.i(TAG, " reply topic complete : " + token.getMessage().toString());
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // Fires for the first connect and for every automatic reconnect, so login and its
            // acknowledgement subscription are repeated each time.
            MqttClientServer.this.login();
        }
    }

    /**
     * Static with a weak reference, so delayed messages do not keep the server object reachable;
     * messages that arrive after it has been collected are dropped.
     */
    private static class MqttHandler extends Handler {

        private WeakReference<MqttClientServer> reference;

        public MqttHandler(MqttClientServer mqttClientServer) {

            this.reference = new WeakReference<>(mqttClientServer);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {

            if (reference != null && reference.get() != null) {
                reference.get().onHandlerMessage(msg);
            }
        }
    }

}
