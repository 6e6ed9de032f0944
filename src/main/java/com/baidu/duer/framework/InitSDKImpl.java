/*
 * Collects what an assistant SDK start-up needs: listeners, a media player, audio recorders, an
 * OAuth hook and recognition callbacks. Each setter stores one value and returns this, so calls
 * can be chained. Getters without an access modifier are package-private, so only code in this
 * package can read those values back. Nothing is checked or copied: a value that is never set
 * stays null, and the UI flag stays false. setVeraSDK only stores a reference.
 */
package com.baidu.duer.framework;

import android.speech.RecognitionListener;
import android.speech.RecognitionService;

import androidx.annotation.NonNull;

import com.baidu.duer.assistant.IAssistantSDKApi;
import com.baidu.duer.dcs.api.IOauth;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.api.recorder.BaseAudioRecorder;
import com.baidu.duer.dcs.api.wakeup.IWakeupAgent;
import com.baidu.duer.dcs.framework.ILoginListener;

/**
 * 初始化Vera SDK的接口类
 */
public class InitSDKImpl implements IAssistantSDKApi.IInitSdkApi {

    private IAssistantSDKApi.IBindServerListener mBindServerListener;
    private IWakeupAgent.IWakeupAgentListener mWakeupAgentListener;
    private IMediaPlayer mIMediaPlayer;
    private ILoginListener mLoginListener;
    private IOauth mIOauth;
    private RecognitionListener mRecognitionListener;
    /**
     * Nothing in this class assigns this field, so isUiEnabled() returns false.
     */
    private boolean isUiEnabled;
    private BaseAudioRecorder mAsrAudioRecoder;
    private BaseAudioRecorder mWakeupAudioRecoder;
    private BaseAssistantSDK mAssistantSDK;
    private RecognitionService.Callback mCallback;
    private IAssistantSDKApi.IVeraSdkStatus mSdkStatus;

    public IAssistantSDKApi.IBindServerListener getBindServerListener() {
        return mBindServerListener;
    }

    @Override
    public IAssistantSDKApi.IInitSdkApi setBindServerListener(
            IAssistantSDKApi.IBindServerListener bindServerListener) {
        // Setters return this for chaining, e.g. new
        // InitSDKImpl().setBindServerListener(l).setMediaPlayer(p). Calling the same setter twice
        // keeps only the last value.
        mBindServerListener = bindServerListener;
        return this;
    }

    public IWakeupAgent.IWakeupAgentListener getWakeupAgentListener() {
        return mWakeupAgentListener;
    }

    @Override
    public IAssistantSDKApi.IInitSdkApi setWakeupAgentListener(
            IWakeupAgent.IWakeupAgentListener wakeupAgentListener) {
        mWakeupAgentListener = wakeupAgentListener;
        return this;
    }

    /**
     * Package-private, unlike the public getters for the bind-server, wakeup and login listeners,
     * so code outside this package cannot read the player.
     */
    IMediaPlayer getMediaPlayer() {
        return mIMediaPlayer;
    }

    @Override
    public IAssistantSDKApi.IInitSdkApi setMediaPlayer(IMediaPlayer iMediaPlayer) {
        this.mIMediaPlayer = iMediaPlayer;
        return this;
    }

    public ILoginListener getLoginListener() {
        return mLoginListener;
    }

    @Override
    public IAssistantSDKApi.IInitSdkApi setLoginListener(ILoginListener loginListener) {
        this.mLoginListener = loginListener;
        return this;
    }

    IOauth getLoginOauth() {
        return mIOauth;
    }

    @Override
    public IAssistantSDKApi.IInitSdkApi setLoginOauth(IOauth oauth) {
        this.mIOauth = oauth;
        return this;
    }

    RecognitionListener getRecognitionListener() {
        return mRecognitionListener;
    }

    @Override
    public IAssistantSDKApi.IInitSdkApi setRecognitionListener(RecognitionListener recognitionListener) {
        this.mRecognitionListener = recognitionListener;
        return this;
    }

    boolean isUiEnabled() {
        return isUiEnabled;
    }

    BaseAudioRecorder getAsrAudioRecoder() {
        return mAsrAudioRecoder;
    }

    @Override
    public IAssistantSDKApi.IInitSdkApi setAsrRecoder(BaseAudioRecorder recoder) {
        this.mAsrAudioRecoder = recoder;
        return this;
    }

    BaseAudioRecorder getWakeupAudioRecoder() {
        return mWakeupAudioRecoder;
    }

    @Override
    public IAssistantSDKApi.IInitSdkApi setWakeupRecoder(@NonNull BaseAudioRecorder recoder) {
        // The @NonNull on the parameter only informs tools and lint; a null passed at runtime is
        // still stored. setAsrRecoder above carries no such annotation.
        this.mWakeupAudioRecoder = recoder;
        return this;
    }

    void release() {
    }

    void setVeraSDK(BaseAssistantSDK assistantSDK) {
        this.mAssistantSDK = assistantSDK;
    }

    RecognitionService.Callback getRecognitionCallback() {
        return mCallback;
    }

    @Override
    public IAssistantSDKApi.IInitSdkApi setServiceRecognitionCallback(RecognitionService.Callback callback) {
        // A RecognitionService callback, kept separate from the RecognitionListener stored by
        // setRecognitionListener; each has its own getter.
        this.mCallback = callback;
        return this;
    }

    IAssistantSDKApi.IVeraSdkStatus getSdkStatusListener() {
        return mSdkStatus;
    }

    @Override
    public IAssistantSDKApi.IInitSdkApi setSdkStatusListener(IAssistantSDKApi.IVeraSdkStatus listener){
        this.mSdkStatus = listener;
        return this;
    }
}
