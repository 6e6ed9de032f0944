package com.baidu.duer.assistant;

import androidx.annotation.NonNull;

import com.baidu.duer.dcs.api.IResponseListener;

/**
 * Hook set through IEventHandler.registEventClientContextStrategy to customise client context and
 * event uploads. Each callback returns true when it has handled the case itself, and false to
 * leave the default handling in place.
 */
public interface IEventClientContextStrategy {

    /**
     * 自定义设备上下文
     *
     * @param key
     * @return
     */
    boolean enableCustomUserInteractions(@NonNull String key);

    /**
     * ClientContext调用前，event可以额外增加的上下文属性,便于服务器定位
     * @param namespace          命名空间
     * @param name               事件名称
     * @param messageId          事件ID
     * @return true:以上内容已处理,返回 first false:以上内容没处理，返回 second+默认处理 third
     */
    boolean onRegistClientContext(String namespace, String name, String messageId);

    /**
     * 上传Event事件扩展
     *
     * @param namespace          命名空间
     * @param name               事件名称
     * @param messageId          事件ID
     * @param dialogRequestId    会话ID
     * @param content            事件内容
     * @return true:以上内容已处理,返回 first false:以上内容没处理，返回 second
     */
    boolean onUploadEvent(String namespace, String name, String messageId,String dialogRequestId, String content);

    /**
     * 上传Event事件扩展
     *
     * @param content            事件内容
     * @param responseListenerImpl            获取云端响应结果
     * @return true:以上内容已处理,返回 first false:以上内容没处理，返回 second
     */
    boolean onUploadEvent(String content, IResponseListener responseListenerImpl);
}
