/*
 * Keeps one process-wide controller for microphone detection, daily detection-inquiry uploads and
 * microphone switching, and hands each device request to the AbsDcsClient given to init. init
 * loads the stored detection config and today's upload count, then starts two self-rescheduling
 * main-thread timers: a 24-hour reset and a randomized upload. startMicDetect sets isReady, which
 * gates getMicUsing and both startMicChange overloads until release clears it. update stores a new
 * config and stops detection when it is disabled. Client callbacks arrive as JSON strings, are
 * parsed, and are forwarded to the single IMicChangeListener together with the latest switch
 * token.
 */
package com.baidu.duer.dcs.util.micdetect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.duer.dcs.api.AbsDcsClient;
import com.baidu.duer.dcs.devicemodule.system.message.SetDeviceDefaultConfigPayload;
import com.baidu.duer.dcs.devicemodule.system.message.SetMicInfoPayload;
import com.baidu.duer.dcs.devicemodule.system.message.SpSdkDeviceDefaultConfigBean;
import com.baidu.duer.dcs.devicemodule.system.message.SpSdkMicInfoBean;
import com.baidu.duer.dcs.util.util.DateUtil;
import com.baidu.duer.dcs.util.util.FastJsonTools;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.PreferenceUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *@description:
 *1.立即执行麦克风检测
 *2.立即执行获取当前使用的麦克风号
 *3.麦克风切换控制
*/
public class MicDetect {
    /**
     * log tag
     */
    private static final String TAG = "MicDetect";
    /**
     * sp key set mic info payload
     */
    public static final String SP_KEY_SET_MIC_INFO_PAYLOAD = "SetMicInfoPayload";

    /*oneDay*/
    private static final long TIME = 24*60*60*1000;
    /**
     * Bound to the main looper, so every posted runnable, timer tick and client call made through
     * it runs on the main thread, one at a time.
     */
    private Handler handler;
    private Context context;
    /*enableMicDetect*/
    private boolean enableMicDetect;
    /*checkTimes*/
    private int checkTimes;
    /*micDetectConfig*/
    private String micDetectConfig;
    /*uploadedCount*/
    private int uploadedCount;
    private final static String SP_KEY_MIC_CONFIG = "micDetect";
    private AbsDcsClient dcsClient;

    /**
     * Set true only by startMicDetect and false by release; while false, getMicUsing and both
     * startMicChange overloads return at once.
     */
    private volatile boolean isReady;
    /**
     * Set only after the client's startMicDetect has been called and cleared by the posted stop,
     * so repeated startMicDetect calls do not start detection twice.
     */
    private boolean isStartMicDetect;

    private IMicChangeListener micChangeListener;
    /**
     * Holds the token of the most recent switch request and is passed to onChange; a newer request
     * replaces it, so a late callback for an older request reports the newer token.
     */
    private String setMicInfoToken;

    /**
     * getInstance
     * @return
     */
    public static MicDetect getInstance() {

        // SingletonHolder is initialized by the JVM on the first call, so the instance is built
        // once and only when first needed.
        return MicDetect.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {

        /**
         * single
         */
        private final static MicDetect INSTANCE = new MicDetect();
    }

    {
        // The instance initializer runs before the constructor, so the handler and context exist
        // before init or any other method is called.
        handler = new Handler(Looper.getMainLooper());
        context = SystemServiceManager.getAppContext();
    }

    /**
     * Every 24 hours this resets the in-memory and stored counts, replaces the upload chain with
     * one on a fresh random delay, and reposts itself; removing uploadRunnable first keeps only
     * one upload chain alive.
     */
    private final Runnable oneDayRunnable = new Runnable() {
        @Override
        public void run() {
            //oneDay
            LogUtil.ic(TAG,"oneDay-over");
            uploadedCount = 0;
            MicDetectSPUtil.clearAll(context);
            handler.removeCallbacks(uploadRunnable);
            // Math.random() is in [0, 1), so the delay falls between 2 and just under 4 hours; for
            // example 0.5 gives 1.5 × 7,200,000 = 10,800,000 ms, which is 3 hours.
            long upload = (long) ((Math.random() + 1) * 120 * 60 * 1000L);
            handler.postDelayed(uploadRunnable, upload);
            handler.postDelayed(this, TIME);
        }
    };

    /**
     * Reposts itself on every run, whether or not getMicDetectInquiry uploaded, so the chain runs
     * until oneDayRunnable or release removes it.
     */
    private final Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            //调getMicDetectInquiry()上传麦克风检测
            getMicDetectInquiry();
            handler.postDelayed(this, (long) ((Math.random() + 1) * 120 * 60 * 1000L));
        }
    };

    private MicDetect() {
    }

    /**
     * On an empty or unparsable stored string the detection fields keep their current values
     * (false, 0 and null on first use); otherwise micDetectConfig keeps the whole stored wrapper
     * string, which is what startMicDetect passes to the client.
     */
    private void loadMicDetectConfig(){
        String spMicConfig = (String) PreferenceUtil.get(context, SP_KEY_MIC_CONFIG, "");
        if (!TextUtils.isEmpty(spMicConfig)) {
            SpSdkDeviceDefaultConfigBean spSdkDeviceDefaultConfigBean = FastJsonTools.deserialize(spMicConfig,
                    SpSdkDeviceDefaultConfigBean.class);
            if (spSdkDeviceDefaultConfigBean != null) {
                SetDeviceDefaultConfigPayload.MicDetectConfig storedMicDetect = spSdkDeviceDefaultConfigBean.micDetect;
                enableMicDetect = storedMicDetect != null ? storedMicDetect.enableMicDetect : false;
                micDetectConfig = spMicConfig;
                checkTimes = storedMicDetect == null ? 0 : storedMicDetect.checkTimes;
                Log.i(TAG, "load micDetectConfig from sp:" + micDetectConfig);
            }
        }
        //以每日为维度累积本地上传次数，达到checkTimes次后不再上传，次数保存在本地
        uploadedCount = (Integer) MicDetectSPUtil.get(context, DateUtil.getYmd(), 0);
        // The count is read under today's key from DateUtil.getYmd(), so a count saved on an
        // earlier day is not found and a new day starts at 0.
        LogUtil.ic(TAG,"uploadedCount="+uploadedCount);

        //初始启动，创建定时上传的定时器
        //创建一个oneDay的定时器 TIME = 24 * 60 * 60 * 1000;
        handler.postDelayed(oneDayRunnable, TIME);
        //随机1到2小时间上传MIC次数
        long upload = (long) ((Math.random() + 1) * 120 * 60 * 1000L);
        // Both timers are posted on every load, so the first upload attempt comes 2 to 4 hours
        // after init and the first daily reset 24 hours after init.
        handler.postDelayed(uploadRunnable, upload);
    }


    /**
     * 立即执行麦克风检测
     * 以每日为维度累积本地上传次数，达到checkTimes次后不再上传，次数保存在本地
     */
    public void getMicDetectInquiry(){
        //enableMicDetect==1时才调用
        if (!enableMicDetect) {
            LogUtil.ic(TAG,"getMicDetectInquiry !enableMicDetect,return");
            return;
        }
        //检测次数 达到checkTimes次
        if (uploadedCount >= checkTimes) {
            LogUtil.ic(TAG,"detectedCount > checkTimes,return");
            return;
        }
        // With checkTimes 3, uploads run while uploadedCount is 0, 1 and 2, and every later call
        // that day returns early; checkTimes 0 blocks all uploads. With no client the count does
        // not rise.
        if(dcsClient!=null){
            //上传
            dcsClient.getMicDetectInquiry();
            //上传次数累计
            uploadedCount++;
            //同步到sp
            //清除之前的记录，只保留当天的上传次数
            MicDetectSPUtil.clearAll(context);
            // Clearing before the put leaves only today's entry in the file, so stored counts
            // never pile up across days.
            MicDetectSPUtil.put(context, DateUtil.getYmd(), uploadedCount);
        }
    }

    /**
     * 立即执行获取当前使用的麦克风号
     */
    public void getMicUsing() {
        if(!isReady){
            LogUtil.ic(TAG,"getMicUsing !isReady return");
            return;
        }

        // The client call and the handling of its reply happen inside this posted runnable on the
        // main thread, after getMicUsing has returned.
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (dcsClient != null) {
                    dcsClient.getMicUsingInquiry(new IMicSpListener() {
                        @Override
                        public void onEvent(String event, String params) {
                            // Only micChangedResult 1 is handled here; the manual-switch result 0
                            // is handled by startMicChange's listener. A missing micChangedResult
                            // reads as 0 and is ignored, and a missing err_no reads as -1 and is
                            // logged as an error.
                            if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(params)) {
                                try {
                                    LogUtil.ic(TAG, "getMicUsingInquiry-params:" + params);
                                    JSONObject jsonObject = new JSONObject(params);
                                    //micChangedResult = 0，手动切换
                                    //micChangedResult = 1：非手动切换的事件
                                    int micChangedResult = jsonObject.optInt("micChangedResult");
                                    if (micChangedResult == 1) {
                                        int err_no = jsonObject.optInt("err_no", -1);
                                        if (err_no == 0) {
                                            int usingMicInfo = jsonObject.optInt("usingMicInfo");
                                            //非手动切换的事件
                                            fireMicUsingInfoListener(usingMicInfo);
                                        } else {
                                            LogUtil.ec(TAG, "getMicUsingInquiry-err_no:" + err_no);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 初始化时，加载麦克风检测参数，并创建定时任务
     * @param dcsClient
     */
    public void init(AbsDcsClient dcsClient) {
        // Must run before the other methods do useful work: until then dcsClient is null,
        // detection is disabled and no timers run.
        this.dcsClient = dcsClient;
        //加载麦克风检测参数
        loadMicDetectConfig();
    }

    /**
     * 资源回收
     */
    public void release() {
        // Returns the flags and counters to their starting state; a later startMicDetect does
        // nothing until update or init supplies a config and enables detection again.
        isReady = false;
        isStartMicDetect = false;
        uploadedCount = 0;
        checkTimes = 0;
        micDetectConfig = null;
        // Drops both timer chains and every task still queued on the handler, then queues the
        // stop, so the client's mic detection is still stopped.
        handler.removeCallbacksAndMessages(null);
        stopMicDetect();
    }

    /**
     * 设置麦克风切换监听器
     * @param micChangeListener
     */
    public void setMicChangeListener(IMicChangeListener micChangeListener) {
        // Only one listener is kept; a new call replaces the previous one, and null silences both
        // callbacks.
        this.micChangeListener = micChangeListener;
    }

    /**
     * 使用sp中保存的参数调用麦克风切换
     */
    public void startMicChange() {
        if(!isReady){
            LogUtil.ic(TAG,"startMicChange !isReady return");
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread and hands the stored payload to the other overload,
                // which checks isReady again before sending anything.
                String spMicInfoConfig = (String) PreferenceUtil.get(context, SP_KEY_SET_MIC_INFO_PAYLOAD, "");
                if (!TextUtils.isEmpty(spMicInfoConfig)) {
                    SetMicInfoPayload setMicInfoPayload = FastJsonTools.deserialize(spMicInfoConfig,
                            SetMicInfoPayload.class);
                    Log.i(TAG, "load micInfo from sp:" + spMicInfoConfig);
                    if (setMicInfoPayload != null) {
                        setMicInfoToken = setMicInfoPayload.token;
                        startMicChange(setMicInfoPayload);
                    }
                }
            }
        });

    }

    /**
     * 设置麦克风切换
     * @param micInfoPayload 切换麦克风参数
     */
    public void startMicChange(final SetMicInfoPayload micInfoPayload) {
        if (!isReady) {
            LogUtil.ic(TAG, "startMicChange(payload) !isReady return");
            return;
        }

        setMicInfoToken = micInfoPayload.token;
        
        // Only micInfo is serialized for the client; the token stays in setMicInfoToken and is not
        // sent.
        SpSdkMicInfoBean micInfoBean = new SpSdkMicInfoBean();
        micInfoBean.micInfo = micInfoPayload.micInfo;
        String micChangeConfig = FastJsonTools.serialize(micInfoBean);
        if (dcsClient != null) {
            LogUtil.ic(TAG, "startMicChange-micChangeConfig:" + micChangeConfig);
            dcsClient.startMicChange(micChangeConfig, new IMicSpListener() {
                @Override
                public void onEvent(String event, String params) {
                    if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(params)) {
                        try {
                            LogUtil.ic(TAG, "startMicChange-params:" + params);
                            JSONObject jsonObject = new JSONObject(params);
                            //micChangedResult = 0，手动切换
                            //micChangedResult = 1：非手动切换的事件
                            int micChangedResult = jsonObject.optInt("micChangedResult");
                            // Only micChangedResult 0 replies are handled here. When err_no is
                            // non-zero the listener still gets a call, with mic 0, an empty ack
                            // and the error text.
                            if (micChangedResult == 0) {
                                int err_no = jsonObject.optInt("err_no", -1);
                                if (err_no == 0) {
                                    int usingMicInfo = jsonObject.optInt("usingMicInfo");
                                    int micChangeAck = jsonObject.optInt("micChangeAck");
                                    // 未列出的值保留原始的 "micChangeAck is ..." 描述
                                    String ackMessage = "micChangeAck is " + micChangeAck;
                                    // Listed codes become names, for example 2 gives
                                    // "MIC_CTL_ACK_NO_ENOUGH_MICS"; any other value keeps the
                                    // generic text, so 7 gives "micChangeAck is 7" and a missing
                                    // field gives "micChangeAck is 0".
                                    switch (micChangeAck) {
                                    //无效
                                    case -1:
                                        ackMessage = "MIC_CTL_ACK_INVALID";
                                        break;
                                    //操作失败，超出使用麦克风数
                                    case 2:
                                        ackMessage = "MIC_CTL_ACK_NO_ENOUGH_MICS";
                                        break;
                                    //操作失败，json解析错误
                                    case 3:
                                        ackMessage = "MIC_CTL_ACK_JSON_PARSE_ERROR";
                                        break;
                                    //即将生效
                                    case 1:
                                        ackMessage = "MIC_CTL_ACK_EFFECTIVE_SOON";
                                        break;
                                    //无需操作
                                    case 4:
                                        ackMessage = "MIC_CTL_ACK_NO_ACTION";
                                        break;
                                    default:
                                        break;
                                    }
                                    // getString throws when err_des is absent; the catch below
                                    // only prints the trace, so the listener is then not called at
                                    // all.
                                    String err_des = jsonObject.getString("err_des");
                                    fireMicChangeListener(usingMicInfo, ackMessage, err_des);
                                } else {
                                    String errorMsg = "startMicChange-err_no:" + err_no;
                                    fireMicChangeListener(0, "", errorMsg);
                                    LogUtil.ec(TAG, errorMsg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }


    /**
     * Reports the token held in the shared field at the time of the callback, not the token of the
     * request that produced it.
     */
    private void fireMicChangeListener(int usingMicInfo, String micChangeAck, String err_des) {
        if (micChangeListener != null) {
            micChangeListener.onChange(setMicInfoToken, usingMicInfo, micChangeAck, err_des);
        }
    }

    private void fireMicUsingInfoListener(int usingMicInfo) {
        if (micChangeListener != null) {
            micChangeListener.onGetUsingMicInfo(usingMicInfo);
        }
    }


    /**
     * 启动麦克风检测
     */
    public void startMicDetect() {
        // isReady is set before the posted checks run, so switching and mic queries are allowed
        // even if detection itself is disabled or has no config.
        isReady = true;

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!enableMicDetect) {
                    LogUtil.ic(TAG, "startMicDetect !enableMicDetect,return");
                    return;
                }

                if(isStartMicDetect){
                    LogUtil.wc(TAG, "already StartMicDetect return");
                    return;
                }

                // The config is empty until loadMicDetectConfig finds a stored one or update
                // provides one.
                if(TextUtils.isEmpty(micDetectConfig)){
                    LogUtil.wc(TAG, "StartMicDetect micDetectConfig isEmpty return");
                    return;
                }

                if (dcsClient != null) {
                    // The flag is set whatever the client returns; the return value is only
                    // logged.
                    LogUtil.ic(TAG, "startMicDetect-ret:" + dcsClient.startMicDetect(micDetectConfig));
                    isStartMicDetect = true;
                }
            }
        });
    }

    /**
     * 结束麦克风检测
     */
    public void stopMicDetect() {
        // The stop is always posted, but the flag is cleared only when a client exists.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (dcsClient != null) {
                    dcsClient.stopMicDetect();
                    isStartMicDetect = false;
                    LogUtil.ic(TAG, "stopMicDetect");
                }
            }
        });
    }


    /**
     * 刷新配置
     * @param payload 设备默认配置参数
     */
    public void update(SetDeviceDefaultConfigPayload payload) {
        //更新本地配置
        enableMicDetect = payload.micDetect != null ? payload.micDetect.enableMicDetect : false;
        checkTimes = payload.micDetect != null ? payload.micDetect.checkTimes : 0;
        LogUtil.ic(TAG, "enableMicDetect:" + enableMicDetect + ",checkTimes:" + checkTimes);

        // The stored string is the serialized wrapper bean, the form loadMicDetectConfig reads
        // back, so the next init restores the flag, checkTimes and the string. Enabling here does
        // not start detection, and a detection already running keeps its old config until it is
        // stopped and started again.
        SpSdkDeviceDefaultConfigBean spSdkDeviceDefaultConfigBean = new SpSdkDeviceDefaultConfigBean();
        spSdkDeviceDefaultConfigBean.micDetect = payload.micDetect;
        micDetectConfig = FastJsonTools.serialize(spSdkDeviceDefaultConfigBean);

        PreferenceUtil.put(context, SP_KEY_MIC_CONFIG, micDetectConfig);
        LogUtil.ic(TAG, "to sp micDetectConfig:" + micDetectConfig);

        if (!enableMicDetect) {
            stopMicDetect();
        }
    }


}
