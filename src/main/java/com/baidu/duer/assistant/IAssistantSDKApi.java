/*
 * Declares the SDK's top-level contract. IInitSdkApi collects recorders, player, login hooks and
 * status listeners before use. The outer interface exposes initialisation and login state, server
 * binding, recognition listeners, the voice manager and release. Two nested callbacks report the
 * outcome of binding and the SDK's set-up and tear-down.
 */
package com.baidu.duer.assistant;

import android.speech.RecognitionListener;
import android.speech.RecognitionService;

import com.baidu.duer.dcs.api.IOauth;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.api.recorder.BaseAudioRecorder;
import com.baidu.duer.dcs.api.wakeup.IWakeupAgent;
import com.baidu.duer.dcs.framework.ILoginListener;

public interface IAssistantSDKApi {
    /**
     * Receives the result of a server bind; a failure carries a numeric code plus a readable
     * message.
     */
    public interface IBindServerListener {
        void onSucceed();

        void onFailed(int errorCode, String errorMessage);
    }

    /**
     * Reports the two lifecycle edges of the Vera SDK: finished initialising, and destroyed.
     */
    public interface IVeraSdkStatus {
        void onVeraInited();

        void onVeraDestroyed();
    }

    /**
     * Every setter returns IInitSdkApi, so configuration calls can be chained one after another on
     * the object from getInitSdkApi.
     */
    public interface IInitSdkApi {
        // 录音
        IInitSdkApi setAsrRecoder(BaseAudioRecorder asrRecoder);

        // 语音识别监听
        IInitSdkApi setRecognitionListener(RecognitionListener recognitionListener);

        // 本次sdk交互的callback
        IInitSdkApi setServiceRecognitionCallback(RecognitionService.Callback serviceRecognitionCallback);

        // 唤醒
        IInitSdkApi setWakeupRecoder(BaseAudioRecorder wakeupRecoder);

        // 播放器
        IInitSdkApi setMediaPlayer(IMediaPlayer mediaPlayer);

        // 绑定状态
        IInitSdkApi setBindServerListener(IBindServerListener iBindServerListener);

        // 第三方登录
        IInitSdkApi setLoginOauth(IOauth oauth);

        // 第三方登录回调
        IInitSdkApi setLoginListener(ILoginListener loginListener);

        // sdk初始化回调
        IInitSdkApi setSdkStatusListener(IVeraSdkStatus sdkStatusListener);

        // 唤醒回调
        IInitSdkApi setWakeupAgentListener(IWakeupAgent.IWakeupAgentListener iWakeupAgentListener);
    }

    /**
     * 获取初始化的配置类
     * @return
     */
    IInitSdkApi getInitSdkApi();

    /**
     * sdk初始化是否成功
     *
     * @return
     */
    boolean isSdkInitialed();

    /**
     * 登录接口
     */
    void login();

    /**
     * 接口返回当前是否已经绑定成功
     */
    boolean isLogin();

    /**
     * 释放
     */
    void release();


    /**
     * 返回service的Callback
     *
     * @param serviceRecognitionCallback
     */
    void setServiceRecognitionCallback(RecognitionService.Callback serviceRecognitionCallback);

    /**
     * 设置语音识别监听
     *
     * @param recognitionListener
     */
    void setRecognitionListener(RecognitionListener recognitionListener);

    /**
     * 返回 VoiceManager
     *
     * @return
     */
    IVoiceManager getVoiceManager();

    /**
     * Returns nothing, so this call itself does not report whether binding worked.
     */
    void bindServer();
}
