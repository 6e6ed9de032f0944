/*
 * Generic device module for several TV namespaces. Incoming directives are passed to registered
 * listeners. sendNamedEvent wraps raw JSON in a TVEvent for the sender. setNamedContext keeps the
 * single reported context, and an empty value clears it. The static factories bind a plain
 * TVDeviceModule to a fixed namespace string, or return a dedicated subclass where one exists.
 */
package com.baidu.duer.commons.dcs.module.tv;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.guidehint.GuideHomePagePayload;
import com.baidu.duer.commons.dcs.module.guidehint.GuideUrlPayload;
import com.baidu.duer.commons.dcs.module.tv.application.ApplicationDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.displaycontrol.DisplayControlDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.form.FormDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.localaudioplayer.LocalAudioPlayerDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.settings.SettingsDeviceModule;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.MessageIdHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 电视设备模块
 */
public class TVDeviceModule extends BaseDeviceModule {
    private static final String TAG = "TvDeviceModule";
    /**
     * Plain ArrayList in registration order; addListener keeps duplicates out.
     */
    private final List<Listener> listeners = new ArrayList<>();
    @Nullable
    protected TVClientContext mTVClientContext;
    private final List<String> mTvClientContextJson = new ArrayList<>();

    public TVDeviceModule(String namespace, IMessageSender messageSender) {
        super(namespace, messageSender);
    }

    /**
     * 获取App协议对象
     */
    public static TVDeviceModule createTvApp(IMessageSender messageSender) {
        return new TVDeviceModule("ai.dueros.device_interface.app", messageSender);
    }

    /**
     * 获取应用启动协议对象
     */
    public static TVDeviceModule createTvAppLauncher(IMessageSender messageSender) {
        return new TVDeviceModule("ai.dueros.device_interface.app_launcher", messageSender);
    }

    /**
     * 获取应用协议对象
     */
    public static ApplicationDeviceModule createTvApplication(IMessageSender messageSender) {
        return new ApplicationDeviceModule(messageSender);
    }

    /**
     * 获取显示控制协议对象
     */
    public static DisplayControlDeviceModule createTvDisplayController(IMessageSender messageSender) {
        return new DisplayControlDeviceModule(messageSender);
    }

    /**
     * 获取足球协议对象
     */
    public static TVDeviceModule createTvFootball(IMessageSender messageSender) {
        return new TVDeviceModule("ai.dueros.device_interface.football", messageSender);
    }

    /**
     * 获取表单协议对象
     */
    public static FormDeviceModule createTvForm(IMessageSender messageSender) {
        return new FormDeviceModule(messageSender);
    }

    /**
     * Builds the user-guide module, the one namespace for which supportPayload registers payload
     * classes.
     */
    public static TVDeviceModule createTvGuideHint(IMessageSender messageSender) {
        return new TVDeviceModule("ai.dueros.device_interface.extensions.user_guide", messageSender);
    }

    /**
     * 获取电视直播协议对象
     */
    public static TVDeviceModule createTvLive(IMessageSender messageSender) {
        return new TVDeviceModule("ai.dueros.device_interface.tv_live", messageSender);
    }

    /**
     * 获取本地音频播放协议对象
     */
    public static LocalAudioPlayerDeviceModule createTvLocalAudioPlayer(IMessageSender messageSender) {
        return new LocalAudioPlayerDeviceModule(messageSender);
    }

    /**
     * 获取视频播放控制协议对象
     */
    public static TVDeviceModule createTvPlayerControl(IMessageSender messageSender) {
        return new TVDeviceModule("ai.dueros.device_interface.extensions.tv_player_control", messageSender);
    }

    /**
     * 屏幕导航协议对象
     */
    public static TVDeviceModule createTvScreenNavigation(IMessageSender messageSender) {
        return new TVDeviceModule("ai.dueros.device_interface.extensions.screen_navigation", messageSender);
    }

    /**
     * 获取屏幕漫游协议对象
     */
    public static TVDeviceModule createTvScreenTravel(IMessageSender messageSender) {
        return new TVDeviceModule("ai.dueros.device_interface.extensions.screen_travel", messageSender);

    }

    /**
     * 获取设置协议对象
     */
    public static SettingsDeviceModule createTvSettings(IMessageSender messageSender) {
        return new SettingsDeviceModule(messageSender);

    }

    /**
     * 获取音箱控制协议对象
     */
    public static TVDeviceModule createTvSpeakerController(IMessageSender messageSender) {
        return new TVDeviceModule("ai.dueros.device_interface.speaker_controller", messageSender);
    }

    /**
     * 获取系统控制协议对象
     */
    public static TVDeviceModule createTvSystemControl(IMessageSender messageSender) {
        return new TVDeviceModule("ai.dueros.device_interface.extensions.tv_system_control", messageSender);
    }

    /**
     * 获取视频点播元数据控制协议对象
     */
    public static TVDeviceModule createTvVideoDemandMetadata(IMessageSender messageSender) {
        return new TVDeviceModule("ai.dueros.device_interface.extensions.video_on_demand_metadata", messageSender);
    }

    /**
     * 获取视频点播原始协议Module对象
     */
    public static TVDeviceModule createTvVideoDemandRawIntent(IMessageSender messageSender) {
        return new TVDeviceModule("ai.dueros.device_interface.video_on_demand_raw_intent", messageSender);
    }

    /**
     * 获取视频播放协议对象
     */
    public static TVDeviceModule createTvVideoPlayer(IMessageSender messageSender) {
        return new TVDeviceModule("ai.dueros.device_interface.extensions.video_player", messageSender);
    }

    /**
     * 添加监听器
     */
    public void addListener(Listener listener) {
        // Null and already-registered listeners are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void clearClientContext() {
        // Clears only the context; listeners stay registered.
        mTVClientContext = null;
    }

    @Override
    public ClientContext clientContext() {
        return mTVClientContext;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // With no listeners the directive is dropped silently. A HandleDirectiveException from one
        // listener stops the rest and propagates to the caller.
        for (Listener listener : listeners) {
            listener.handleDirective(directive);
        }
    }

    @Override
    public void release() {
        listeners.clear();
    }

    /**
     * 删除监听器
     */
    public void removeListener(Listener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * 发送事件
     */
    public void sendNamedEvent(String name, String json) {
        // A null json sends nothing; an empty string is still sent as an event with empty content.
        if (json != null) {
            MessageIdHeader header = new MessageIdHeader(getNameSpace(), name);
            TVEvent event = new TVEvent(header, new TVPayload(json));
            messageSender.sendEvent(header.getMessageId(), event, null);
        }
    }

    /**
     * 设置特定场景下的状态信息，json为空时清空
     */
    public void setNamedContext(String name, String json) {
        Logs.d(TAG, "setNamedContext : name " + name + " payload :" + (json == null ? "" : json));
        // The context header takes the given name under this module's namespace. Only a non-empty
        // json creates a context; null or "" clears it.
        if (!TextUtils.isEmpty(json)) {
            mTVClientContext = new TVClientContext(new Header(getNameSpace(), name), new TVPayload(json));
        } else {
            mTVClientContext = null;
        }
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        // Other namespaces return null, so they register no typed payloads.
        if ("ai.dueros.device_interface.extensions.user_guide".equals(nameSpace)) {
            HashMap<String, Class<?>> payLoadMap = new HashMap<>();
            // Keys concatenate namespace and name with no separator, for example
            // "ai.dueros.device_interface.extensions.user_guidePlayGuideVideo".
            payLoadMap.put(getNameSpace() + "PlayGuideVideo", GuideUrlPayload.class);
            payLoadMap.put(getNameSpace() + "RenderGuidePage", GuideHomePagePayload.class);
            return payLoadMap;
        }
        return null;
    }

    /**
     * 监听器接口
     */
    public interface Listener {
        /**
         * 处理本Module的Directive
         */
        void handleDirective(Directive directive) throws HandleDirectiveException;
    }
}
