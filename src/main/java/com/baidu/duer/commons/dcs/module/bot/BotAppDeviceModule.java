/*
 * Keeps the bot-app state that is reported as client context and registers the payload type of the
 * Open directive. updateStateContext parses JSON text into a BotAppClientContextPayload under a
 * NAMESPACE/BotAppState header, and clientContext returns that result. handleDirective only logs
 * the directive. Listeners are held in a copy-on-write list, and release clears it.
 */
package com.baidu.duer.commons.dcs.module.bot;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.module.bot.message.BotAppClientContextPayload;
import com.baidu.duer.commons.dcs.module.bot.message.OpenPayload;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * BotAppSDK TV端的实现模块
 */
public class BotAppDeviceModule extends BaseDeviceModule {

    private static final String TAG = "BotAppDeviceModule";

    /**
     * Null until updateStateContext receives non-empty JSON that parses; a failed or empty update
     * leaves it null.
     */
    @Nullable
    private ClientContext mClientContext = null;

    /**
     * Copy-on-write, so add, remove and clear can run while another thread iterates. Duplicates
     * are allowed, and remove drops only the first equal entry.
     */
    private final List<IBotSDKListener> listeners = new CopyOnWriteArrayList<>();

    public BotAppDeviceModule(IMessageSender messageSender) {
        super(BotAppConstants.NAMESPACE, messageSender);
    }

    /**
     * 更新状态信息
     *
     * @param data json data
     */
    public void updateStateContext(String data) {
        // Cleared first, so empty input or a parse exception leaves no context instead of the
        // previous one.
        mClientContext = null;
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            Header header = new Header(BotAppConstants.NAMESPACE, BotAppConstants.CLIENT_CONTEXT_NAME);
            // Throws JSONException when data is not a JSON object; the catch below prints it, and
            // bad entries inside "apps" are skipped by the payload itself.
            BotAppClientContextPayload botAppClientContextPayload = new BotAppClientContextPayload(data);
            mClientContext = new ClientContext(header, botAppClientContextPayload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ClientContext clientContext() {
        return mClientContext;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        Log.i(TAG, directive.toString());
    }

    @Override
    public void release() {
        listeners.clear();
    }

    /**
     * 添加一个botsdk消息的监听器
     *
     * @param listener listener
     */
    public void addBotSDKListener(IBotSDKListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * 删除某一个botsdk消息的监听器
     *
     * @param listener listener
     */
    public void removeBotSDKListener(IBotSDKListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> payloadHashMap = new HashMap<>();
        // Maps "ai.dueros.device_interface.bot_app_sdkOpen" to OpenPayload.
        payloadHashMap.put(getNameSpace() + BotAppConstants.NAME, OpenPayload.class);
        return payloadHashMap;
    }

    public interface IBotSDKListener {
        void handleDirective(Directive directive) throws HandleDirectiveException;
    }

}
