/*
 * Holds one shared voice-assistant manager that sets up the assistant SDK. initSdk builds an
 * AssistantConfig from fixed values, the device MAC and a serial number derived from that MAC. It
 * turns on the built-in UI and voice bar, turns off local TTS, and initializes AssistantApi with a
 * recognition listener. It then attaches observers that log login and bind state changes.
 */
package com.baidu.voice.sdk;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.framework.bind.AssistantBindState;
import com.baidu.duer.framework.config.AssistantConfig;
import com.baidu.duer.framework.login.AssistantLoginState;
import com.galvonex.zhtv.lan.app.MyApp;

/**
 * describ:百度语音识别管理类
 */

public class BaseSdkManager implements ISdkManager {
    public static final String TAG = "BaseSdkManager";
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    private RecognitionListener mRecognitionListener;
    //单例
    private static volatile BaseSdkManager instance;

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private BaseSdkManager() {

    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists. The inner
     * check stops two threads that both saw null from each creating one. The volatile field lets
     * other threads see the fully built instance. The lock is taken on AssistantApi.class, so it
     * is shared with any other code that locks that class.
     */
    public static BaseSdkManager getInstance() {
        if (instance == null) {
            synchronized (AssistantApi.class) {
                if (instance == null) {
                    instance = new BaseSdkManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void configSdk() {
        addModuleListeners();
        setDeviceModules();
    }

    /**
     * 添加模块监听器
     */
    private void addModuleListeners() {
    }

    /**
     * 设置设备模块
     */
    private void setDeviceModules() {
    }

    private int getWindowType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    }

    /**
     * 初始化参数中，必填以下字段：
     * deviceId - 设备ID，同一种硬件设备下必须相同
     * serialNumber - 设备序列号，不同硬件设备间必须唯一
     */
    @Override
    public void initSdk() {
        // The device MAC is passed as the device ID, and makeSerialNumber also derives the serial
        // number from that MAC.
        AssistantConfig assistantConfig = new AssistantConfig(
                1494,
                "com.baidu.dumi.max",
                "129",
                "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET",
                MyApp.getDeviceMac(),
                makeSerialNumber()
        );
        // 设置DUI自带的UI
        assistantConfig.setUiEnabled(true);
        //开启语音条
        assistantConfig.setVoiceBarEnabled(true);
        // 关闭本地TTS
        assistantConfig.getTtsConfig().setLocalTTSEnable(false);
        AssistantApi.initialize(assistantConfig, new XDTvRecognitionListener());
        // observeForever has no lifecycle owner, so these logging observers stay registered until
        // they are removed.
        AssistantApi.getLoginManager().getLoginState().observeForever(new Observer<AssistantLoginState>() {
            @Override
            public void onChanged(AssistantLoginState assistantLoginState) {
                Log.i(TAG, "login state: " + assistantLoginState);
            }
        });
        AssistantApi.getBindManager().getBindState().observeForever(new Observer<AssistantBindState>() {
            @Override
            public void onChanged(AssistantBindState assistantBindState) {
                Log.i(TAG, "bind state: " + assistantBindState);
            }
        });
    }

    /**
     * 生成设备序列号，主要业务平台用来区分不同设备
     *
     * @return String
     */
    private String makeSerialNumber() {
        String mac = MyApp.getDeviceMac();
        Log.d(TAG, "makeSerialNumber: mac=" + mac);
        // TextUtils.isEmpty is true for both null and "". For example, "AA:BB:CC:DD:EE:FF" becomes
        // "AA-BB-CC-DD-EE-FF". Otherwise the fixed fallback is used, so every device without a MAC
        // gets the same serial.
        if (!TextUtils.isEmpty(mac)) {
            String name = mac.replaceAll(":", "-");
            Log.i(TAG, "makeSerialNumber uid = " + name);
            return name;
        } else {
            return "FC123456789012345";
        }
    }

    public void setRecognitionListener(RecognitionListener recognitionListener) {
        mRecognitionListener = recognitionListener;
    }

    public void queryText(String query) {
    }

    @Override
    public void uploadLog() {
    }

    @Override
    public void release() {
    }
}
