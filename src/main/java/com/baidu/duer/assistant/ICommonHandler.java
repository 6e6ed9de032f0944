package com.baidu.duer.assistant;

import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionData;
import com.baidu.duer.commons.dcs.module.settings.SettingsDeviceModule;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IConnectionStatusListener;
import com.baidu.duer.dcs.api.IDialogStateListener;
import com.baidu.duer.dcs.api.IFinishedDirectiveListener;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.api.player.ITTSPositionInfoListener;
import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule;
import com.baidu.duer.dcs.framework.ILoginListener;
import com.baidu.duer.dcs.framework.internalapi.IErrorListener;
import com.baidu.duer.dcs.framework.upload.contact.IUpload;
import com.baidu.duer.dcs.tts.TtsInfoHelper;
import com.baidu.duer.dcs.tts.TtsOnlineInfo;
import com.baidu.duer.modules.videolist.IVideoListPageConfig;

import java.util.ArrayList;

/**
 * @desc 通用服务接口
 */
public interface ICommonHandler {
    /**
     * 设置唯一标识
     *
     * @param pid
     */
    void setPid(int pid);

    /**
     * 设置接入的appkey，不设置使用默认值
     *
     * @param appKey
     */
    void setAppKey(String appKey);

    /**
     * 配置语音ui引导词区域的图标
     *
     * @param recordId 语音图片ID
     * @param uiType   ui的类型-0 默认ui 1 车载ui
     */
    void setVoiceRecognitionId(int recordId, int uiType);

    /**
     * 启动时在线TTS失败，使用本地的tts信息，进行离线播放
     *
     * @param url
     */
    void setLocalTtsParamUrl(String url);

    /**
     * 当前tts播放服务不是EVENT_RENDER_FINISH事件时（onDirectiveFinish），调用此接口，用于防止长时间没有onDirectiveFinish事件强制退出
     *
     * @param token
     */
    void setRenderFinish(String token);

    /**
     * 更新Tts引擎参数
     *
     * @param ttsOnlineInfo 更新tts参数
     * @param callback      更新成功与否回调
     */
    void updateOnlineTtsInfo(TtsOnlineInfo ttsOnlineInfo, TtsInfoHelper.IUpdateTtsCallback callback);

    /**
     * 更新本地离线tts参数
     *
     * @param offlineTtsInfo
     */
    void updateLocalTtsInfo(LocalTtsInfo offlineTtsInfo);

    /**
     * 使用本地TTS播放消息
     *
     * @param text
     */
    void speakOfflineTts(String text);

    /**
     * 使用在线TTS播放消息
     *
     * @param text
     */
    void speakOnlineTts(String text);

    /**
     * 设置是否设置语音是否可点击
     *
     * @param flag
     * @param windowFocusable
     */
    void setDeviceSettings(Boolean flag, Boolean windowFocusable, String token);

    /**
     * 上传地理位置
     *
     * @param longitude 经度
     * @param latitude  纬度
     */
    void setLocation(String longitude, String latitude);

    /**
     * 设置访问IOT token
     *
     * @param token
     */
    void setIOTAccessToken(String token);

    /**
     * 链接服务器
     */
    void startConnect();

    /**
     * 是否开启本地tts设置
     *
     * @param enabled
     */
    void enableTts(boolean enabled);

    /**
     * 登录
     */
    void login(ILoginListener listener);

    /**
     * 获取登录方式
     *
     * @return
     */
    boolean isIOTLoginType();

    /**
     * 重新设置登录方式
     */
    void resetLoginType();

    /**
     * 释放服务接口
     */
    void release();

    /**
     * 停止本地tts的播放
     */
    void stopTts();

    /**
     * 设置用户行为录音引擎回调
     *
     * @param call
     */
    boolean addVoiceOutputListener(VoiceOutputDeviceModule.IVoiceOutputListener call);

    /**
     * 删除用户行为录音引擎回调
     *
     * @param call
     */
    void removeVoiceOutputListener(VoiceOutputDeviceModule.IVoiceOutputListener call);

    /**
     * 添加指令的处理回调
     *
     * @param listener
     */
    void addFinishedDirectiveListener(IFinishedDirectiveListener listener);

    /**
     * 删除指令的处理回调
     *
     * @param listener
     */
    void removeFinishedDirectiveListener(IFinishedDirectiveListener listener);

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
     * 发送图片给对应的引擎处理
     *
     * @param imagePath
     */
    void sendImage(String imagePath);

    /**
     * 发送图片给对应的引擎处理, 立即上传
     *
     * @param imagePath
     */
    void sendImageImmediate(String imagePath);

    /**
     * 获取某一module
     *
     * @param dtIfaceName DeviceModuleFactory.DEVICE_MODULE_*
     * @return
     */
    BaseDeviceModule getDeviceModule(String dtIfaceName);

    /**
     * 文本查询
     *
     * @param text
     */
    void sendQuey(String text);

    /**
     * 对话激活状态
     *
     * @return
     */
    String getActiveDialogRequestId();

    /**
     * 判断是否是最活跃的对话
     *
     * @param dialogRequestId
     * @return
     */
    boolean isActiveDialogRequestId(String dialogRequestId);

    /**
     * 创建新的对话
     *
     * @return
     */
    String createActiveDialogRequestId();

    /**
     * 添加指令的处理回调
     *
     * @param listener
     */
    void addDialogStateListener(IDialogStateListener listener);

    /**
     * 删除指令的处理回调
     *
     * @param listener
     */
    void removeDialogStateListener(IDialogStateListener listener);

    /**
     * 添加音频播放的处理回调
     *
     * @param listener
     */
    void addAudioPlayer(IMediaPlayer.IMediaPlayerListener listener);

    /**
     * 删除音频播放的处理回调
     *
     * @param listener
     */
    void removeAudioPlayListener(IMediaPlayer.IMediaPlayerListener listener);

    /**
     * 添加错误的处理回调
     *
     * @param listener
     */
    void addErrorListener(IErrorListener listener);

    /**
     * 微信上传
     *
     * @param fileType //上传微信的文件的类型: file = "文件", image = "图片",audio = "音频",video = "视频"
     */
    boolean uploadWechat(String fileType, IUpload.IUploadListener listener);


    /**
     * 设置儿童模式
     *
     * @param isOpen 是否开启
     * @param force  是否强制觉得
     */
    void setChildFriendlyMode(@Nullable Boolean isOpen, Boolean force);

    /**
     * 添加儿童模式变化监听
     * @param listener
     * @return 添加成功 or 失败
     */
    boolean addChildFriendlyModeListener(SettingsDeviceModule.IChildFriendlyModeListener listener);

    /**
     * 删除儿童模式变化监听
     * @param listener
     */
    void removeChildFriendlyModeListener(SettingsDeviceModule.IChildFriendlyModeListener listener);

    /**
     * Registers a listener for TTS playback position. Pair each add with
     * removeTTSPositionInfoListener, as with the other add/remove pairs in this interface.
     */
    void addTTSPositionInfoListener(ITTSPositionInfoListener listener);

    /**
     * Removes a listener that was passed to addTTSPositionInfoListener.
     */
    void removeTTSPositionInfoListener(ITTSPositionInfoListener listener);

    /**
     * 添加连接监听
     * @param listener
     */
    void addConnectionStatusListener(IConnectionStatusListener listener);

    /**
     * 设置是否设置语音是否可点击
     *
     * @param windowFocusable
     */
    void setVoiceBarEnabled(boolean windowFocusable);

    /**
     * 是否使用影视列表页
     */
    void setVideoListPageEnabled(boolean isVideoListPageEnabled);

    /**
     * 是否使用影视列表页
     */
    boolean isVideoListPageEnabled();

    /**
     * 设置影视列表页配置
     */
    void setVideoListPageConfig(IVideoListPageConfig videoListPageConfig);

    /**
     * 获取影视列表页配置
     */
    IVideoListPageConfig getVideoListPageConfig();


    /**
     * 获取布局类型
     *
     * @return
     */
    int getLayoutType();

    /**
     * 图片识别数据设置
     *
     * @param imageRecognitionData
     */
    void setImageRecognitionData(ImageRecognitionData imageRecognitionData);

    /**
     * 完全相同的参数，区别在于需要设置tokenId来区分
     *
     * @param tokenId
     * @param accessToken
     * @param clientId
     * @param userName
     * @param cuid
     */
    void setDeviceSettings(Boolean tokenId, Boolean accessToken, Boolean clientId, Boolean userName, String cuid);

}
