/*
 * Connects a speech-dialog host with bot apps. Calls coming from bots are queued onto a
 * main-looper handler and then passed to a DcsTransfer, while directives and dialog states coming
 * the other way are routed to the top bot. Open, close and intent directives launch or close a bot
 * and park a runnable under its package name; the handler removes and runs that runnable when the
 * bot reports opened or closed, then pushes the bot status map to the listener and the transfer. A
 * small state machine turns a speak request that asks to wait into a listen call once SPEAKING and
 * then IDLE are seen. A package broadcast receiver and a self-reposting task upload the installed
 * app list.
 */
package com.baidu.duer.botmasersdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.duer.botmasersdk.directive.NamespaceManager;
import com.baidu.duer.botmasersdk.directive.dcs.DcsTransfer;
import com.baidu.duer.botmasersdk.util.AsyncService;
import com.baidu.duer.botmasersdk.util.Log;
import com.baidu.duer.botmasersdk.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MasterBinder extends Binder implements IBotBinderCallback {
    /**
     * States kept in mStatus: NONE means no wait, AWAIT_SPEAKING follows a speak that asked to
     * wait, and AWAIT_IDLE means speech has started and the end is awaited.
     */
    private static final int NONE = 1;
    private static final int AWAIT_SPEAKING = 2;
    private static final int AWAIT_IDLE = 3;
    final Context mContext;
    private int mStatus = NONE;
    private MasterHandler mMasterHandler;
    private static final String KEY_BUNDLE_PACKAGE_NAME = "packageName";
    private static final String KEY_BUNDLE_CLIENT_CONTEXT = "clientContext";
    /**
     * Pending events keyed by package name, sent once that bot reports closed or opened; a later
     * put for the same package replaces the earlier runnable, and every access locks the map
     * itself.
     */
    final HashMap<String, Runnable> mClosePendingRunnable = new HashMap<>();
    final HashMap<String, Runnable> mOpenPendingRunnable = new HashMap<>();
    public final BotMasterService mBotMasterService;
    private DcsTransfer mDcsTransfer;

    /**
     * The handler is bound to the main looper, so every queued bot callback below runs on the main
     * thread in the order it was posted. The package added/removed receiver registered here is
     * unregistered by onDestroy.
     */
    public MasterBinder(BotMasterService service) {
        mBotMasterService = service;
        mContext = service;
        mMasterHandler = new MasterHandler(Looper.getMainLooper());
        mDcsTransfer = new DcsTransfer();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        mContext.registerReceiver(mAppMonitorReceiver, filter);
    }

    /**
     * Example: speak("hi", true) sets AWAIT_SPEAKING; a SPEAKING state moves it to AWAIT_IDLE; the
     * next IDLE resets it to NONE and calls listen. A state arriving in any other combination
     * leaves mStatus as it is, but it is still passed to the top bot first.
     */
    void handleDcsDialogStateChanged(MasterSdk.DcsDialogState state) {
        handleDialogStateToBot(state);
        if (state == MasterSdk.DcsDialogState.SPEAKING && mStatus == AWAIT_SPEAKING) {
            mStatus = AWAIT_IDLE;
        } else if (state == MasterSdk.DcsDialogState.IDLE && mStatus == AWAIT_IDLE) {
            mStatus = NONE;
            onSpeakEnd();
        }
    }

    boolean handleDirective(String namespace, String name, String directive) {
        BotBinder topBot = mBotMasterService.getTopBot();
        if (topBot != null) {
            Log.d("topBot message is:" + topBot.getPackageName());
            // The raw directive reaches the top bot before any filtering, so the bot gets it even
            // when this method then returns false.
            topBot.handleMessage(directive);
        }

        // If the namespace or name is null, the filter is skipped and the directive's own header
        // decides. Example: the namespace "BotSdkInit" fails the first check and returns false
        // after the top bot has seen the string.
        if (namespace != null && name != null) {
            if (!namespace.equals("ai.dueros.device_interface.bot_app_sdk")
                    && !namespace.equals("ai.dueros.device_interface.extensions.custom_user_interaction")
                    && !namespace.equals("ai.dueros.device_interface.extensions.screen_navigation")) {
                return false;
            }

            // Only bot_app_sdk directives pass when no bot is open; the other two accepted
            // namespaces need a top bot.
            if (!namespace.equals("ai.dueros.device_interface.bot_app_sdk") && !isBotRunning()) {
                return false;
            }
        }

        Log.i("handleDirective: " + directive);
        try {
            // header.namespace and header.name are required, and a missing payload gives null. Any
            // parse error or throw from a handler is logged and reported as false.
            JSONObject json = new JSONObject(directive);
            JSONObject header = json.getJSONObject("header");
            return handleDirective(header.getString("namespace"), header.getString("name"),
                    json.optJSONObject("payload"));
        } catch (Throwable e) {
            Log.e(e);
            return false;
        }
    }

    /**
     * The handler that NamespaceManager matches for the namespace does the work and decides the
     * result; topBot may be null here.
     */
    private boolean handleDirective(String namespace, String name, JSONObject payload) {
        BotBinder topBot = getTopBot();
        boolean ret = NamespaceManager.get().match(namespace).handle(MasterBinder.this, topBot, name, payload);

        return ret;
    }

    private boolean isBotRunning() {
        return getTopBot() != null;
    }

    @Override
    public void onRequestListen(BotBinder armBotBinder) {
        // Removing the pending message first coalesces the requests: several listen requests that
        // arrive before the handler runs lead to one listen call.
        mMasterHandler.removeMessages(MasterHandler.REQUEST_LISTEN);
        mMasterHandler.sendEmptyMessage(MasterHandler.REQUEST_LISTEN);
    }

    @Override
    public void onRequestSpeak(BotBinder armBotBinder, String text, Boolean awaitSpeaking) {
        // Only the latest pending speak text survives. arg1 carries awaitSpeaking as 1 or 0, and
        // awaitSpeaking must not be null because it is unboxed here.
        mMasterHandler.removeMessages(MasterHandler.REQUEST_SPEAK);
        Message message = mMasterHandler.obtainMessage(MasterHandler.REQUEST_SPEAK, text);
        message.arg1 = awaitSpeaking ? 1 : 0;
        message.sendToTarget();
    }

    @Override
    public void onUiContextChanged(BotBinder botBinder, final String clientContext, boolean isForeground) {
        // The context is forwarded when the bot already reports foreground or the caller says it
        // is. The removal drops any earlier queued UI context, whichever bot it came from.
        if (botBinder.isForeground() || isForeground) {
            Log.e("onUiContextChanged", "botBinder.isForeground");
            Message message = Message.obtain();
            message.what = MasterHandler.UI_CONTEXT_CHANGED;
            Bundle bundle = new Bundle();
            bundle.putString(KEY_BUNDLE_PACKAGE_NAME, botBinder.getPackageName());
            bundle.putString(KEY_BUNDLE_CLIENT_CONTEXT, clientContext);
            message.obj = bundle;
            mMasterHandler.removeMessages(MasterHandler.UI_CONTEXT_CHANGED);
            mMasterHandler.sendMessage(message);
        } else {
            Log.e("onUiContextChanged", "botBinder.isBackground");
        }
    }

    @Override
    public void onSendPrivateEvent(BotBinder botBinder, String namespace, String name, boolean flag) {
        try {
            // A failure to send is logged and not passed back to the bot.
            mDcsTransfer.sendPrivateEvent(namespace, botBinder.getPackageName(), name, flag);
        } catch (Exception e) {
            Log.e(e);
        }
    }

    @Override
    public void onSendPrivateEventWithClientContext(BotBinder botBinder, String namespace, String name, String payload) {
        if (mDcsTransfer != null) {
            mDcsTransfer.sendEventWithClientContext(name, namespace, payload);
        }
    }

    @Override
    public void onClientContextChanged(BotBinder botBinder, final String name, final String namespace,
                                       final String payload) {
        // Unlike UI contexts, these messages are not coalesced, so every change is sent in order.
        Message message = Message.obtain();
        message.what = MasterHandler.CLIENT_CONTEXT_CHANGED;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_BUNDLE_PACKAGE_NAME, botBinder.getPackageName());
        bundle.putString("name", name);
        bundle.putString("namespace", namespace);
        bundle.putString("payload", payload);
        message.obj = bundle;
        mMasterHandler.sendMessage(message);
    }

    public List<BotBinder> getAllBots() {
        return mBotMasterService.getAllBotBinders();
    }

    @Override
    public void onBotRegistered(BotBinder botBinder) {
        // Registration starts a fresh installed-app upload and then, on the main thread, runs any
        // open runnable parked for this package.
        updateInstalledApps();
        mMasterHandler.obtainMessage(MasterHandler.BOT_OPENED, botBinder.getPackageName()).sendToTarget();
    }

    @Override
    public void onBotClosed(BotBinder botBinder) {
        mMasterHandler.obtainMessage(MasterHandler.BOT_CLOSED, botBinder.getPackageName()).sendToTarget();
    }

    @Override
    public void clientDied(String packageName) {
        if (mDcsTransfer != null) {
            mDcsTransfer.clientDied(packageName);
        } else {
            Log.d("mDcsTransfer == null");
        }
    }

    @Override
    public void onServiceConnected(final String service) {
        if(mDcsTransfer != null && mDcsTransfer.getDcsAdapter() != null) {
            mDcsTransfer.getDcsAdapter().onServiceConnected(service);
        }
    }

    @Override
    public void onEmitCustomEvent(BotBinder botBinder, String token, String eventPayload) {
        try {
            JSONObject json = new JSONObject();
            json.put("packageName", botBinder.getPackageName());
            if (token != null) {
                json.put("token", token);
            }
            if (eventPayload != null) {
                json.put("customData", eventPayload);
            }
            mDcsTransfer.sendCustomEvent(json);
        } catch (JSONException e) {
            Log.e(e);
        }
    }

    @Override
    public void onBotAppStatusChanged(BotBinder botBinder, int state) {
        Log.d(botBinder.getPackageName() + state);
        // Status changes are coalesced; the handler reads the whole current status map, so one
        // update covers any number of queued changes.
        mMasterHandler.removeMessages(MasterHandler.BOT_STATUS_CHANGED);
        mMasterHandler.sendEmptyMessage(MasterHandler.BOT_STATUS_CHANGED);
    }

    @Override
    public void updateActivityState(BotBinder botBinder, int state) {
        // Every known bot is set to status 2 first, and then the given bot gets state, so the
        // given bot is the only one that can hold another value afterwards.
        List<BotBinder> binderList = getAllBots();
        if (binderList != null) {
            for (BotBinder b : binderList) {
                b.mBotAppStatus = 2;
            }
        }
        botBinder.mBotAppStatus = state;
        mMasterHandler.removeMessages(MasterHandler.BOT_STATUS_CHANGED);
        mMasterHandler.sendEmptyMessage(MasterHandler.BOT_STATUS_CHANGED);
    }

    private void handleDialogStateToBot(MasterSdk.DcsDialogState state) {
        BotBinder armBotBinder = getTopBot();
        if (armBotBinder == null) {
            return;
        }
        // Maps the enum to the handler's DCS_STATE values 1 to 4; IDLE keeps the default of 1.
        int dialogState = MasterHandler.DCS_STATE_IDLE;
        switch (state) {
            case IDLE:
                break;
            case LISTENING:
                dialogState = MasterHandler.DCS_STATE_LISTENING;
                break;
            case THINKING:
                dialogState = MasterHandler.DCS_STATE_THINKING;
                break;
            case SPEAKING:
                dialogState = MasterHandler.DCS_STATE_SPEAKING;
                break;
        }

        armBotBinder.handleDialogState(dialogState);
    }

    public BotBinder getBotByPackageName(String packageName) {
        return mBotMasterService.getBotBinder(packageName);
    }

    public BotBinder getTopBot() {
        return mBotMasterService.getTopBot();
    }

    private void listen() {
        mDcsTransfer.listen();
    }

    /**
     * mStatus is set after the text is passed on. Setting NONE cancels an earlier wait, so a later
     * IDLE does not start listening.
     */
    private void speak(String text, boolean awaitSpeaking) {
        mDcsTransfer.speak(text);
        if (awaitSpeaking) {
            mStatus = AWAIT_SPEAKING;
        } else {
            mStatus = NONE;
        }
    }

    private void sendClientContext(String clientContext, String packageName) {
        mDcsTransfer.sendInteractionStates(clientContext, packageName);
    }

    private void onSpeakEnd() {
        mStatus = NONE;
        listen();
    }

    private void updateBotAppState() {
        // The same status map goes to the optional listener and then to the transfer.
        Map<String, String> packagesStatus = mBotMasterService.getBotStatus();
        if (mBotStatusListener != null) {
            mBotStatusListener.onBotStatusChanged(packagesStatus);
        }
        mDcsTransfer.sendBotAppStates(packagesStatus);
    }

    /**
     * Launches the bot with the token and, when it is non-empty, the access token as extras. If no
     * launch intent is found, nothing is stored and no opened event is ever sent; otherwise the
     * event waits until the bot registers.
     */
    public void handleOpenDirectiveToBot(final String token, final String appName, final String packageName, final String accessToken) {
        Intent intent = Util.getLaunchIntent(mContext, packageName, appName);
        if (intent != null) {
            intent.putExtra("bot:token", token);
            if (accessToken != null && !TextUtils.isEmpty(accessToken)) {
                intent.putExtra("bot:accessToken", accessToken);
            }
            mContext.getApplicationContext().startActivity(intent);
            synchronized (mOpenPendingRunnable) {
                Log.i("add runnable to mOpenPendingRunnable");
                mOpenPendingRunnable.put(packageName, new Runnable() {
                    @Override
                    public void run() {
                        mDcsTransfer.sendBotOpenedEvent(packageName, token);
                    }
                });
            }
        }
    }

    public void handleCloseDirectiveToBot(final String packageName, final String token) {
        // Only a bot already known to the service is closed; its closed event is sent when the
        // handler sees BOT_CLOSED for that package.
        BotBinder botBinder = getBotByPackageName(packageName);
        if (botBinder != null) {
            botBinder.close();
            synchronized (mClosePendingRunnable) {
                mClosePendingRunnable.put(packageName, new Runnable() {
                    @Override
                    public void run() {
                        mDcsTransfer.sendBotClosedEvent(packageName, token);
                    }
                });
            }
        }
    }

    /**
     * A registered bot in the background is relaunched and then gets the intent at once. An
     * unregistered bot is launched and gets the intent when it registers. If data's
     * app.packageName equals packageName, the opened-event runnable open() just stored runs first.
     */
    public void handleHandleIntentDirectiveToBot(final String packageName, final JSONObject data) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        BotBinder botBinder = getBotByPackageName(packageName);
        if (botBinder != null) {
            // A background bot is relaunched through open(data) first, and handleIntent is called
            // right away whether or not the relaunch succeeds.
            if (!botBinder.isForeground()) {
                open(data);
            }
            botBinder.handleIntent(data.toString());
        } else {
            if (open(data)) {
                final String payloadStr = data.toString();
                synchronized (mOpenPendingRunnable) {
                    // Wrapping the runnable that open just stored keeps both steps under one key.
                    // The wrapper sends the opened event and then looks the bot up again when it
                    // runs, because the bot only exists once it has registered.
                    final Runnable openedRunnable = mOpenPendingRunnable.get(packageName);
                    mOpenPendingRunnable.put(packageName, new Runnable() {
                        @Override
                        public void run() {
                            if (openedRunnable != null) {
                                openedRunnable.run();
                            }
                            BotBinder botBinder = getBotByPackageName(packageName);
                            if (botBinder != null) {
                                botBinder.handleIntent(payloadStr);
                            }
                        }
                    });
                }
            }
        }
    }

    public void handleClickLinkDirectiveToBot(String appName, String text, HashMap<String, String> variableMap) {
        BotBinder botBinder = getBotByPackageName(appName);
        // A click reaches only a bot that is registered and in the foreground; otherwise it is
        // dropped.
        if (botBinder != null && botBinder.isForeground()) {
            botBinder.clickLink(text, variableMap);
        }
    }

    private boolean open(JSONObject data) {
        // token and app.packageName are required, and a missing one gives false through the
        // JSONException. action and app.accessToken are optional and read as empty strings when
        // absent. Returns true only when a launch intent was found and started.
        try {
            final String token = data.getString("token");
            String appName = data.optString("action");

            JSONObject app = data.getJSONObject("app");
            final String packageName = app.getString("packageName");
            String accessToken = app.optString("accessToken");

            Intent intent = Util.getLaunchIntent(mContext, packageName, appName);
            if (intent != null) {
                intent.putExtra("bot:token", token);
                if (!TextUtils.isEmpty(accessToken)) {
                    intent.putExtra("bot:accessToken", accessToken);
                }
                mContext.getApplicationContext().startActivity(intent);
                synchronized (mOpenPendingRunnable) {
                    mOpenPendingRunnable.put(packageName, new Runnable() {
                        @Override
                        public void run() {
                            mDcsTransfer.sendBotOpenedEvent(packageName, token);
                        }
                    });
                }
                return true;
            }
        } catch (JSONException e) {
            Log.e(e);
        }

        return false;
    }

    public DcsTransfer getmDcsTransfer() {
        return mDcsTransfer;
    }

    /**
     * The what codes are 1 to 8. The DCS_STATE values 1 to 4 are what handleDialogStateToBot
     * passes to the top bot.
     */
    private class MasterHandler extends Handler {
        private static final int BOT_CLOSED = 1;
        private static final int BOT_OPENED = 2;
        private static final int UI_CONTEXT_CHANGED = 3;
        private static final int BOT_STATUS_CHANGED = 4;
        private static final int REQUEST_LISTEN = 5;
        private static final int REQUEST_SPEAK = 6;
        private static final int REQUEST_SPEAK_NO_TTS = 7;
        private static final int CLIENT_CONTEXT_CHANGED = 8;
        private static final int DCS_STATE_IDLE = 0x0001;
        private static final int DCS_STATE_LISTENING = 0x0002;
        private static final int DCS_STATE_THINKING = 0x0003;
        private static final int DCS_STATE_SPEAKING = 0x0004;

        MasterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            String packageName;
            Runnable runnable = null;
            switch (msg.what) {
                case UI_CONTEXT_CHANGED:
                    Bundle ui_bundle = (Bundle) msg.obj;
                    packageName = ui_bundle.getString(KEY_BUNDLE_PACKAGE_NAME);
                    String clientContext = ui_bundle.getString(KEY_BUNDLE_CLIENT_CONTEXT);
                    sendClientContext(clientContext, packageName);
                    break;
                case REQUEST_LISTEN:
                    listen();
                    break;

                case REQUEST_SPEAK:
                    speak((String) msg.obj, msg.arg1 == 1);
                    break;

                case REQUEST_SPEAK_NO_TTS:
                    mDcsTransfer.speakRequest((String) msg.obj);
                    break;

                case BOT_CLOSED:
                    packageName = (String) msg.obj;
                    synchronized (mClosePendingRunnable) {
                        // The runnable is removed under the lock and run outside it. The status
                        // map is pushed whether or not a runnable was waiting.
                        runnable = mClosePendingRunnable.remove(packageName);
                    }

                    if (runnable != null) {
                        runnable.run();
                    }
                    updateBotAppState();
                    break;

                case BOT_OPENED:
                    packageName = (String) msg.obj;
                    synchronized (mOpenPendingRunnable) {
                        runnable = mOpenPendingRunnable.remove(packageName);
                    }

                    if (runnable != null) {
                        runnable.run();
                    }
                    updateBotAppState();
                    break;

                case BOT_STATUS_CHANGED:
                    updateBotAppState();
                    break;

                case CLIENT_CONTEXT_CHANGED:
                    Bundle state_bundle = (Bundle) msg.obj;
                    String name = state_bundle.getString("name");
                    String namespace = state_bundle.getString("namespace");
                    String payload = state_bundle.getString("payload");
                    mDcsTransfer.sendClientContext(namespace, name, payload);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Queues the text as REQUEST_SPEAK_NO_TTS, which calls speakRequest instead of speak and
     * leaves mStatus unchanged.
     */
    @Override
    public void onRequestSpeak(BotBinder botBinder, String text) {
        mMasterHandler.removeMessages(MasterHandler.REQUEST_SPEAK_NO_TTS);
        mMasterHandler.obtainMessage(MasterHandler.REQUEST_SPEAK_NO_TTS, text).sendToTarget();
    }

    private BroadcastReceiver mAppMonitorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("app install/uninstall");
            // Any package added or removed restarts the installed-app upload.
            updateInstalledApps();
        }
    };

    private Runnable mUploadInstalledAppsRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                List<ResolveInfo> infos = Util.getInstalledApps(mContext);
                mDcsTransfer.sendInstalledAppsUploaded(infos);
                // After a successful upload the task reposts itself 24 * 60 * 60 * 1000 =
                // 86,400,000 ms later. If anything throws first, the error is logged and no repost
                // is made.
                AsyncService.getInstance().executeDelayed(this, 24 * 60 * 60 * 1000L);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    };

    void updateInstalledApps() {
        // Removing the runnable first keeps a single chain: a pending delayed upload is cancelled,
        // and a new one runs now and restarts the 24-hour cycle.
        AsyncService.getInstance().removeRunnable(mUploadInstalledAppsRunnable);
        AsyncService.getInstance().execute(mUploadInstalledAppsRunnable);
    }

    void onDestroy() {
        // Unregisters the receiver from the constructor and calls quit on the shared AsyncService.
        mContext.unregisterReceiver(mAppMonitorReceiver);
        AsyncService.getInstance().quit();
    }

    private IBotStatusListener mBotStatusListener;

    void setAdapter(IDcsAdapter adapter) {
        // The adapter is wrapped in DcsAdapterWrapper before the transfer gets it.
        mDcsTransfer.setDcsAdapter(new DcsAdapterWrapper(adapter));
    }

    void setStatusListener(IBotStatusListener listener) {
        mBotStatusListener = listener;
    }
}
