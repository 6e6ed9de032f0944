package com.baidu.duer.assistant;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Settings for one SDK interaction. Of the flags set here, only the voice bar and ASR-only flags
 * can be read back, through isVoiceBarEnabled and isAsrOnly.
 */
public interface IAssistantAuth {
    /**
     * 设置调用百度UI还是定制UI
     *
     * @param flag
     */
    void setUiEnabled(boolean flag);

    /**
     * 获取本次SDK交互是否调用百度UI
     *
     * @return
     */
    boolean isVoiceBarEnabled();

    /**
     * 开启或重启 HttpServer
     *
     * @param autoOpenPort
     */
    void startHttpServer(boolean autoOpenPort);

    /**
     * 设置自定义指令
     *
     * @param arrayList
     */
    void setCustomDirectives(ArrayList<String> arrayList);

    /**
     * 文本消息是否只调用ASR，不调用NLU
     *
     * @param isAsrOnly
     */
    void setAsrOnly(boolean isAsrOnly);

    /**
     * 本次SDK交互是否是asr_only
     *
     * @return
     */
    boolean isAsrOnly();

    /**
     * 配置语音左侧按钮的图标
     *
     * @param id
     * @param type 左侧按钮的不同状态：0/挂起，1/启动，2/正在说，3/异常
     */
    void setVoiceRecognitionId(int id, int type);

    /**
     * 配置请求localhost的代理，在手机代理下使用
     *
     * @param ip proxyIp:ProxyPort@finalIp:finalPort
     */
    void setHttpProxy(String ip);

    /**
     * 上传地理位置
     *
     * @param longitude 经度
     * @param latitude  纬度
     */
    void setLocation(String longitude, String latitude);

    /**
     * 设置是否设置语音是否可点击
     *
     * @param windowFocusable
     */
    void setWindowFocusable(boolean windowFocusable);

    /**
     * 设置相关功能TTS使用的引擎
     * AudioManager.STREAM_MUSIC  media.volume
     * AudioManager.STREAM_VOICE_CALL  call.volume
     * AudioManager.STREAM_ALARM alarn.volume
     *
     * @param ttsStreamType 使用AudioManager的变量
     */
    public void setTtsStreamType(int ttsStreamType);

    /**
     * The TTS app id must not be null, as the annotation requires.
     */
    void setTtsAppId(@NonNull String ttsAppId);

    /**
     * Voice bar switch. It is kept apart from setUiEnabled, which chooses between the built-in UI
     * and a custom one.
     */
    void setVoiceBarEnabled(boolean enable);
}
