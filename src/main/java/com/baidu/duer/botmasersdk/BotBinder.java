/*
 * Serves one bot app's end of a Messenger-based channel. The bot binds and gets the binder of a
 * Messenger whose handler runs on a private HandlerThread. It then sends numbered messages whose
 * Bundle data is unpacked and passed to an IBotBinderCallback. The handshake message (what 1) must
 * come first: it stores the bot's reply Messenger that every outgoing send needs, links a death
 * watch to it and answers with a verification reply. Outgoing methods wrap their arguments in a
 * Bundle and send numbered messages back, while mBotAppStatus, set from incoming status messages,
 * decides isForeground.
 */
package com.baidu.duer.botmasersdk;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.baidu.duer.botmasersdk.util.Log;
import com.baidu.duer.botmasersdk.util.ZipUtil;

import java.util.HashMap;

public class BotBinder {
    /**
     * Appended to the package name to name the worker thread, so each bot's thread has its own
     * name.
     */
    private static final String SUFFIX = ".BotBinder";
    private final String mPackageName;
    private final IBotBinderCallback mCallback;
    /**
     * Used only when the handshake carries no botId, to compute the signature from the same
     * Bundle.
     */
    private BotBiz mBotBiz = new BotBiz();
    /**
     * Reply channel to the bot, taken from replyTo of the handshake; it is null until then, and
     * every outgoing send is dropped with a log while it is null.
     */
    private Messenger mBotMessenger;
    /**
     * Messenger whose binder getBinder hands out; its handler runs on mWorkThread, so incoming
     * messages are handled one at a time in arrival order.
     */
    private Messenger mMasterMessenger;
    private HandlerThread mWorkThread;
    /**
     * 0 until the bot reports. onAppStatusChanged stores any int, updateActivityState stores 1 for
     * resumed or 2 otherwise, and only 1 counts as foreground.
     */
    public int mBotAppStatus = 0;
    /**
     * Set true once a handshake carries a reply Messenger; nothing here sets it back to false.
     */
    public boolean isConnected = false;
    /**
     * Registered on the bot's binder by linkToDeath; when the bot's process dies, the callback
     * gets clientDied with this package name.
     */
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            if (mCallback != null) {
                Log.d("mCallback clientDied mPackageName " + mPackageName);
                mCallback.clientDied(mPackageName);
            } else {
                Log.e("binderDied mCallback == null");
            }
        }
    };

    BotBinder(String packageName, IBotBinderCallback callback) {
        Log.d("BotBinder mPackageName: " + packageName);
        mPackageName = packageName;
        mCallback = callback;
        //消息处理线程
        mWorkThread = new HandlerThread(packageName + SUFFIX);
        // The thread has to be started before getLooper is called, because getLooper returns null
        // for a thread that is not alive.
        mWorkThread.start();

        mMasterMessenger = new Messenger(new BotMessageHandler(mWorkThread.getLooper()));
    }

    private class BotMessageHandler extends Handler {

        BotMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            if (data != null) {
                data.isEmpty();
            }

            Log.d("handleMessage: what 0x" + Integer.toHexString(msg.what) + "mPackageName " +
                            mPackageName +
                            "data " + data
            );

            try {
                // Each message code goes to one handler, and codes not listed go to the base
                // Handler, which does nothing with them. Any Throwable from a handler or callback
                // is logged and swallowed, so the worker thread keeps running.
                switch (msg.what) {
                    case 1:
                        // If replyTo is missing, the bot stays unconnected and unwatched, yet
                        // verification below still runs and sendMessage then drops its reply.
                        mBotMessenger = msg.replyTo;
                        if (mBotMessenger == null) {
                            Log.e("BotMessenger == null !!!");
                        } else {
                            isConnected = true;
                            // The reply channel is watched before the connect callback, so a later
                            // death of the bot reaches clientDied.
                            linkToDeath();
                            if (mCallback != null) {
                                mCallback.onServiceConnected(mPackageName);
                            }
                        }
                        onRequestVerify(data);
                        break;

                    case 261:
                        onRequestSpeakNoTts(data);
                        break;

                    case 260:
                        onRequestSpeak(data);
                        break;

                    case 259:
                        onRequestListen(data);
                        break;
                    case 258:
                        onEmitCustomEvent(data);
                        break;
                    case 263:
                        onSendPrivateEvent(data);
                        break;
                    case 264:
                        onSendPrivateEventWithClientContext(data);
                        break;
                    case 262:
                        updateClientContext(data);
                        break;
                    case 257:
                        onUpdateUiContext(data);
                        break;
                    case 265:
                        updateActivityState(data);
                        break;
                    case 773:
                        onAppStatusChanged(data);
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            } catch (Throwable ex) {
                Log.e(ex);
            }
        }
    }

    /**
     * Stores the reported int as is, and a value of 1 makes isForeground true. Missing data or a
     * missing key only logs.
     */
    private void onAppStatusChanged(Bundle data) {
        if (data != null && data.containsKey("app_status")) {
            mBotAppStatus = data.getInt("app_status");
            Log.d("onAppStatusChanged" + getPackageName() + " " + mBotAppStatus);

            mCallback.onBotAppStatusChanged(this, mBotAppStatus);
        } else {
            Log.d("onAppStatusChanged data == null");
        }
    }

    private void onEmitCustomEvent(Bundle data) {
        // Forwards only when both token and customData are present; otherwise the message is
        // ignored.
        if (data.containsKey("token") && data.containsKey("customData")) {
            String token = data.getString("token");
            String customData = data.getString("customData");
            mCallback.onEmitCustomEvent(this, token, customData);
        }
    }

    private void onRequestListen(Bundle data) {
        mCallback.onRequestListen(this);
    }

    private void onRequestSpeak(Bundle data) {
        // Both keys are required, so a message with text alone speaks nothing; the flag is boxed
        // when passed on.
        if (data.containsKey("text") && data.containsKey("listenAfterSpeak")) {
            String text = data.getString("text");
            Boolean listenAfterSpeak = data.getBoolean("listenAfterSpeak");
            mCallback.onRequestSpeak(this, text, listenAfterSpeak);
        }
    }

    /**
     * Uses the two-argument onRequestSpeak overload, which carries no listen-after-speak flag.
     */
    private void onRequestSpeakNoTts(Bundle data) {
        if (data.containsKey("text")) {
            String text = data.getString("text");
            mCallback.onRequestSpeak(this, text);
        }
    }

    /**
     * Answers the handshake with message 2. A non-empty botId becomes the signature itself;
     * otherwise BotBiz computes it from the Bundle. Example: botId "abc" gives a reply with
     * signature2 "abc" and an onBotRegistered call. With no botId and an empty result from BotBiz,
     * the reply Bundle is empty and no registration is reported.
     */
    private void onRequestVerify(Bundle data) {

        Bundle replyBundle = new Bundle();
        String signature;
        Log.d("onRequestVerify mPackageName: " + mPackageName);

        if (!TextUtils.isEmpty(data.getString("botId",
                ""))) {
            //本地bot直接以botId作为签名
            //signature2用于标识，是有效的本地bot.
            signature = verifyLocalApp(data);

            Log.d("onRequestVerify local: " + signature);

        } else {
            signature = mBotBiz.getSignature(data);
        }


        //返回成功数据
        if (!TextUtils.isEmpty(signature)) {
            replyBundle.putString("signature2", signature);
            if (mCallback != null) {
                Log.d("onRequestVerify onBotRegistered: ");
                mCallback.onBotRegistered(this);
            }
        }

        //签名为空时，回复中不带signature2
        sendMessage(2,
                replyBundle);
    }

    /**
     * Only private_event is required: with_callback defaults to false and with_url may reach the
     * callback as null.
     */
    private void onSendPrivateEvent(Bundle data) {
        if (data.containsKey("private_event")) {
            String privateEvent = data.getString("private_event");
            boolean withCallback = data.getBoolean("with_callback", false);
            String url = data.getString("with_url");
            mCallback.onSendPrivateEvent(this, privateEvent, url,withCallback);
        }
    }

    private void onSendPrivateEventWithClientContext(Bundle data) {
        // Only namespace is checked, so name and payload may reach the callback as null; the
        // callback takes name before namespace.
        if (data.containsKey("namespace")) {
            String namespace = data.getString("namespace");
            String name = data.getString("name");
            String payload = data.getString("payload");
            mCallback.onSendPrivateEventWithClientContext(this, name, namespace, payload);
        }
    }

    private void onUpdateUiContext(Bundle data) {
        // isSoundMode is false when the key is absent.
        if (data != null && data.containsKey("payload")) {
            String payload = data.getString("payload");
            boolean soundMode = data.getBoolean("isSoundMode");
            mCallback.onUiContextChanged(this, payload, soundMode);
        }
    }

    /**
     * Every outgoing method goes through here. A missing reply Messenger drops the message with a
     * log, and any send failure is logged rather than thrown. A null Bundle, as close passes,
     * sends a message with no data.
     */
    private void sendMessage(int what, Bundle data) {
        if (mBotMessenger == null) {
            Log.e("mBotMessenger == null");
            return;
        }

        try {
            Message message = Message.obtain();
            message.what = what;
            message.setData(data);
            mBotMessenger.send(message);
        } catch (Exception e) {
            Log.e(e);
        }
    }

    /**
     * Maps isResume true to 1 and false to 2. These are values onAppStatusChanged can also store,
     * so isForeground follows whichever of the two messages came last.
     */
    private void updateActivityState(Bundle data) {
        if (data != null && data.containsKey("isResume")) {
            mBotAppStatus = data.getBoolean("isResume")
                    ? 1
                    : 2;

            Log.d("onAppStatusChanged" + getPackageName() + " " + mBotAppStatus);
            mCallback.updateActivityState(this, mBotAppStatus);
        }
    }

    private void updateClientContext(Bundle data) {
        // All three keys must be present; otherwise the update is ignored.
        if (data.containsKey("namespace")
                && data.containsKey("name") && data.containsKey(
                "payload")) {
            String name = data.getString("name");
            String namespace = data.getString(
                    "namespace");
            String payloads = data.getString(
                    "payload");
            mCallback.onClientContextChanged(this, name, namespace, payloads);
        }
    }

    private String verifyLocalApp(Bundle data) {
        //校验本地应用
        Log.d("verify localApp, return botid");
        return data.getString("botId");
    }

    /**
     * The params map is put in as a Serializable under key_click_link_params, so the receiving
     * side has to read it back under that key.
     */
    public void clickLink(String url, HashMap<String, String> params) {
        Bundle data = new Bundle();
        data.putString("url", url);
        data.putSerializable("key_click_link_params", params);
        sendMessage(514, data);
    }

    public void close() {
        sendMessage(516, null);
    }

    /**
     * BotMasterService.onBind returns this for every bind of the same bot while its BotBinder is
     * kept.
     */
    IBinder getBinder() {
        return mMasterMessenger.getBinder();
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void handleDialogState(int dialogStatus) {
        Bundle data = new Bundle();
        data.putInt("key_dialog_status", dialogStatus);
        sendMessage(517, data);
    }

    void handleIntent(String intent) {
        Bundle data = new Bundle();
        data.putString("payload", intent);
        sendMessage(513, data);
    }

    public void handleMessage(String text) {
        Bundle data = new Bundle();
        // The text is turned into bytes with the platform default charset and compressed by
        // ZipUtil.zip, so the bot receives compressed bytes under directive.
        byte[] bytes = ZipUtil.zip(text.getBytes());
        data.putByteArray("directive", bytes);
        sendMessage(518, data);
    }

    public void handleScreenNavigatorEvent(int event) {
        Bundle data = new Bundle();
        data.putInt("event", event);
        sendMessage(515, data);
    }

    public boolean isForeground() {
        return mBotAppStatus == 1;
    }

    /**
     * Called during the handshake; with no reply Messenger or binder it only logs. If the bot is
     * already dead, linkToDeath throws RemoteException, which is logged, and no death watch is
     * registered.
     */
    public void linkToDeath() {
        if (mBotMessenger == null) {
            Log.e("linkToDeath error mBotMessenger == null");
            return;
        }

        IBinder binder = mBotMessenger.getBinder();
        if (binder != null) {
            try {
                Log.d("binder.linkToDeath" + mPackageName);
                binder.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                Log.e("linkToDeath error " + e.toString());
            }
        } else {
            Log.e("linkToDeath error binder == null");
        }
    }

    /**
     * On API 18 and later quitSafely lets messages already due run before the looper stops;
     * earlier versions use quit, which drops pending messages. Messages that arrive afterwards are
     * not handled.
     */
    void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mWorkThread.quitSafely();
        } else {
            mWorkThread.quit();
        }
    }

    /**
     * Removes the death watch so clientDied is not reported once the service is shutting down.
     */
    public void unlinkToDeath() {
        if (mBotMessenger == null) {
            Log.e("unlinkToDeath error mBotMessenger == null");
            return;
        }

        IBinder binder = mBotMessenger.getBinder();
        if (binder != null) {
            Log.e("binder.unlinkToDeath");
            binder.unlinkToDeath(deathRecipient, 0);
        } else {
            Log.e("unlinkToDeath error binder == null");
        }
    }

}
