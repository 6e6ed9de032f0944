package com.baidu.duer.assistant;

import androidx.annotation.NonNull;

import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 和事件相关的api
 */
public interface IEventHandler {
    /**
     * ClientContext 调用前，开发者可个性化设置。
     *
     */
    void enableCustomUserInteractions(@NonNull String key);

    /**
     * ClientContext 调用前，开发者可个性化设置。
     *
     * @param payload 要注入的内容
     */
    void enableCustomUserInteractions(@NonNull Payload payload);

    /**
     * 关闭自定义设备上下文，使用默认值
     */
    void disableCustomUserInteractions();

    /**
     * ClientContext调用前，event可以额外增加的上下文属性,便于服务器定位
     *
     * @param namespace   命名空间
     * @param name        事件名称
     * @param payload     带给服务器的上下文信息
     */
    void registerClientContext(@NonNull String namespace, @NonNull String name,@NonNull String payload);

    /**
     * ClientContext调用前，event可以额外增加的上下文属性,便于服务器定位
     * @param payload     带给服务器的上下文信息
     */
    void registerClientContexts(@NonNull ArrayList<String> payload);


    /**
     * 上传提示事件
     *
     * @param namespace       命名空间
     * @param name            事件名称
     * @param messageId       唯一标识
     * @param dialogRequestId 会话id
     * @param payload         发送text内容
     */
    void uploadEvent(@NonNull String namespace, @NonNull String name,
                     String messageId, @NonNull String dialogRequestId, String payload);

    /**
     * 上传提示事件
     *
     * @param namespace 命名空间
     * @param name      事件名称
     * @param messageId 事件ID
     * @param payload   发送text内容
     */
    void uploadEventWithClientContext(String namespace, String name, String messageId, String payload);

    /**
     * 上传提示事件
     *
     * @param namespace 命名空间
     * @param name      事件名称
     * @param messageId 事件ID
     * @param payload   发送text内容
     */
    void uploadEvent(@NonNull String namespace, @NonNull String name,String messageId, @NonNull String payload);

    /**
     * 上传提示事件
     *
     * @param namespace    命名空间
     * @param name         事件名称
     * @param payload      发送text内容
     */
    void uploadEvent(@NonNull String namespace, @NonNull String name, @NonNull String payload);

    /**
     * 上传自定义的event 使用默认的namespace 和 name
     *
     * @param eventName
     */
    void uploadEvent(String eventName);

    /**
     * 上传自定义的event 使用默认的namespace 和 name
     *
     * @param eventName            事件名称
     * @param responseListenerImpl 获取云端响应结果
     */
    void uploadEvent(String eventName, IResponseListener responseListenerImpl);

    /**
     * 上传本地音效状态给服务器
     */
    void addLocalAudioStatus(@NonNull String status);

    /**
     * 上传设备闹钟设置事件通知服务器
     */
    void uploadSetAlertEvent(String token, boolean suc);

    /**
     * 上传设备闹钟删除自动通知服务器
     */
    void uploadDeleteAlertEvent(String token, boolean suc);

    /**
     * 闹钟触发状态调用
     */
    void uploadAlertStoppedEvent(@NonNull String token);

    /**
     * 闹钟触发状态调用
     */
    void uploadAlertStartedEvent(@NonNull String token);

    /**
     * 闹钟返回前台
     */
    void uploadAlertEnteredForegroundEvent(@NonNull List<String> tokens);

    /**
     * 闹钟进入后台
     */
    void uploadAlertEnteredBackgroundEvent(@NonNull List<String> tokens);

    /**
     * 闹钟状态
     */
    void uploadAlertsState(@NonNull String token, @NonNull String reason);

    /**
     * Card点击给服务器
     */
    void uploadLinkClickedEvent(@NonNull String token);

    /**
     * 释放接口
     */
    void release();

    /**
     * Installs the strategy whose callbacks may take over client context and event uploads. See
     * IEventClientContextStrategy for the meaning of its true and false returns.
     */
    void registEventClientContextStrategy(IEventClientContextStrategy eventClientContextStrategy);

    /**
     * 播放事件上传
     *
     * @param playerActivity 播放状态
     */
    void sendPlayStatus(String playerActivity);
}
