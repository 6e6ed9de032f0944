package com.baidu.duer.botmasersdk;

import org.json.JSONObject;

@SuppressWarnings("unused")
public interface IDcsAdapter {

    /**
     * bot退出的通知
     *
     * @param packageName packageName
     */
    void clientDied(String packageName);

    /**
     * 控制DUER进入聆听状态
     */
    void listen();

    /**
     * bind成功后回调
     *
     * @param packageName packageName
     */
    void onServiceConnected(String packageName);

    /**
     * 通知应用的状态
     * payloads 为 json 格式
     *
     * @param payloads .
     */
    void sendBotAppStates(String payloads);


    void sendEvent(String payloads);

    /**
     * 传递某个bot的ClientContext消息
     *
     * @param name name
     * @param namespace    namespace
     * @param payloads must in format of json
     */
    void sendEventWithClientContext(String name, String namespace, String payloads);


    /**
     * 向后台服务器发送私有事件
     * @param privateEvent privateEvent
     * @param url url
     * @param payloads payloads
     * @param withCallback withCallback
     */
    void sendPrivateEvent(String privateEvent,String url,String payloads,boolean withCallback);

    /**
     * @param text text
     */
    void speak(String text);

    /**
     * 替换当前域的上下文信息
     * @param payloads payloads
     */
    void updateClientContext(String payloads);

    /**
     * 更新上下文信息
     * @param name name
     * @param payLoadskey payLoadskey
     * @param payLoadsValue payLoadsValue
     * @deprecated 已过时,参考{@link IDcsAdapter#updateClientContext(String, String, String)}
     */
    @Deprecated
    void updateClientContext(String name, String payLoadskey, JSONObject payLoadsValue);

    /**
     * @param name name
     * @param payloads payloads
     * @param payloadsValue payloadsValue
     */
    void updateClientContext(String name, String payloads, String payloadsValue);
}
