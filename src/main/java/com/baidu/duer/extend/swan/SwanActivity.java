/*
 * Hosts an Atom engine page that renders server-side content from a RenderSwanView directive and
 * links that page to the voice assistant. onCreate reads the token, content and commands from the
 * launching intent and renders them. While the activity is resumed, local broadcasts built by
 * getInitBoardCast either rebuild the page from new data or pass a directive to the page's DCS
 * wrappers. onResume registers the broadcast receiver, the dialog-state and TTS-position
 * listeners, and the client context, and onPause undoes these. The isResume flag gates broadcasts,
 * scene updates and page closing. Page scenes become custom user interactions, and page events are
 * uploaded as assistant events.
 */
package com.baidu.duer.extend.swan;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.baidu.atomlibrary.Atom;
import com.baidu.atomlibrary.AtomEngine;
import com.baidu.atomlibrary.boost.WrapperHolder;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.runtime.PageRenderListener;
import com.baidu.atomlibrary.dueros.DuerVmInterface;
import com.baidu.duer.extend.swan.component.wrapper.IDCSWrapper;
import com.baidu.atomlibrary.wrapper.ViewWrapper;
import com.baidu.duer.common.util.Base64Util;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanViewPayload;
import com.baidu.duer.core.R;
import com.baidu.duer.dcs.api.IDialogStateListener;
import com.baidu.duer.dcs.api.player.ITTSPositionInfoListener;
import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.extend.swan.component.payload.SwanLink;
import com.baidu.duer.extend.swan.component.wrapper.DCSWrapper;
import com.baidu.duer.extend.swan.component.wrapper.KeyboardWrapper;
import com.baidu.duer.extend.swan.component.wrapper.PageStateWrapper;
import com.baidu.duer.extend.swan.component.wrapperbundle.DuerOsWrapperBundle;
import com.baidu.duer.extend.swan.utils.SwanUtils;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.services.tvservice.custom.interaction.CustomInteractionContextPayload;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SwanActivity extends Activity {
    private static final String TAG = "SwanActivity";

    /**
     * These extra keys are shared by getInitBoardCast, which writes them, and readIntentData,
     * which reads them.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_COMMANDS = "commands";

    private Atom mAtom;
    private String mToken;
    private String mContent;
    private String mCommands;
    /**
     * Set by the factory in initAtom when the engine creates the pagestate wrapper; its id targets
     * the onPause and onResume page events.
     */
    private PageStateWrapper mPageStateWrapperRef;
    private FrameLayout mContainerView;
    /**
     * True only between onResume and onPause.
     */
    private boolean isResume = false;
    /**
     * Set when the page asks to close while paused; the next onResume calls finish.
     */
    private boolean needClosePage = false;
    /**
     * Throttle gate for swanSendEvent, reopened 1000 ms after it closes.
     */
    private boolean enableSendEvent = true;

    /**
     * Last interaction payload taken while resumed; onResume applies it again.
     */
    private JSONObject uiJsonObject;

    private static final String ACTION_SWAN_DIRECTIVE = "SWAN_DIRECTIVE";

    private static final String KEY_DIRECTIVE = "directive";

    /**
     * A true value makes the receiver rebuild the whole page; without it, the directive extra is
     * passed to the page.
     */
    private static final String KEY_INIT_VIEW = "initView";

    @Nullable
    private BroadcastReceiver swanBroadcastReceiver = null;

    /**
     * Builds the full-reload broadcast. The directive is serialized from jsonObjectDirective when
     * that is present, and otherwise from the directive's toString.
     */
    public static Intent getInitBoardCast(@NonNull Directive directive,
                                          @NonNull RenderSwanViewPayload swanPayload) {
        Intent i = new Intent(ACTION_SWAN_DIRECTIVE);
        String jsonObjectDirective = directive.jsonObjectDirective == null ?
                directive.toString(): directive.jsonObjectDirective.toString();
        i.putExtra(KEY_INIT_VIEW, true);
        i.putExtra(KEY_DIRECTIVE, jsonObjectDirective);
        i.putExtra(KEY_TOKEN, swanPayload.token);
        i.putExtra(KEY_CONTENT, swanPayload.content);
        i.putExtra(KEY_COMMANDS, swanPayload.commands);
        return i;
    }

    /**
     * Called from onResume; the receiver also checks isResume, so any broadcast that arrives while
     * paused is dropped.
     */
    private void registerSwanBroadcast() {
        swanBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!SwanActivity.this.isResume) {
                    return;
                }
                if (intent.getBooleanExtra(KEY_INIT_VIEW, false)) {
                    readIntentData(intent);

                    // The old engine is destroyed and the container emptied before initAtom, so
                    // the new page does not draw over the previous one.
                    destroyAtom();
                    mContainerView.removeAllViews();
                    // The token is Base64-decoded, and only a token whose decoded text contains
                    // bot_id is registered as the global token.
                    if (new String(Base64Util.decode(mToken.getBytes())).contains("bot_id")) {
                        Logs.d("SwanClientContext", "setClientContext");
                        setClientContext(mToken);
                    }
                    initAtom();
                } else {
                    // Without the init flag, the directive string is given to every DCS wrapper
                    // instance of the current engine.
                    DCSWrapper.handleEventOnAllInstance(mAtom,
                            "directive", intent.getStringExtra("directive"));
                }
            }
        };
        // A failed registration is only printed, and the activity keeps running without directive
        // updates.
        try {
            IntentFilter filter = new IntentFilter(ACTION_SWAN_DIRECTIVE);
            LocalBroadcastManager.getInstance(this).registerReceiver(swanBroadcastReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unRegisterSwanBroadcast() {
        if (swanBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(swanBroadcastReceiver);
        }
    }

    private void readIntentData(Intent intent) {
        mToken = intent.getStringExtra(KEY_TOKEN);
        mContent = intent.getStringExtra(KEY_CONTENT);
        mCommands = intent.getStringExtra(KEY_COMMANDS);
    }

    private KeyboardWrapper mKeyboardWrapper;

    /**
     * Turns a scene from the page into custom interactions. Each non-null extension becomes a
     * link-type HyperUtterance with its utterances and an empty link map. For example, an
     * extension with url page/a yields the utterance JSON
     * {"type":"SWAN","viewPayloadJsonString":"{\"url\":\"page/a\"}"}.
     */
    private class MyRegisterSceneListener implements Atom.IRegisterSceneListener {

        @Override
        public void onUpdateScene(ATOMObject atomObject) {
            if (atomObject == null) {
                return;
            }
            Log.i(TAG, "onUpdateScene :" + atomObject);
            String jsonStr = atomObject.toString();
            SwanLink swanLink = JSON.parseObject(jsonStr, SwanLink.class);
            // A scene that fastjson cannot map to a SwanLink is ignored, and nothing is cached.
            if (swanLink == null) {
                return;
            }
            CustomInteractionContextPayload payload = new CustomInteractionContextPayload();
            for (SwanLink.Extensions ext : swanLink.extensions) {
                final HashMap<String, String> link = new HashMap<>();
                try {
                    final JSONObject jsoItemUtterance = new JSONObject();
                    if (ext != null) {
                        jsoItemUtterance.put("type", "SWAN");
                        JSONObject jsoItemPayload = new JSONObject();
                        jsoItemPayload.put("url",ext.url);
                        jsoItemUtterance.put("viewPayloadJsonString", jsoItemPayload.toString());
                        CustomInteractionContextPayload.HyperUtterance hyperUtterance = new
                                CustomInteractionContextPayload.HyperUtterance(jsoItemUtterance.toString(),
                                ext.utterances, "link", link);
                        payload.addHyperUtterance(hyperUtterance);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The payload's string form is parsed back into a JSONObject, and if parsing fails the
            // interactions stay unchanged.
            try {
                JSONObject jsonObject = new JSONObject(payload.toString());
                setUiJsonObject(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The raw scene JSON is cached even when applying the interactions failed.
            DCSWrapper.cacheLastScene(jsonStr);
        }
    }

    /**
     * While paused the call is ignored, and the stored object is left as it was. A null or "{}"
     * object turns off custom interactions by passing a null Payload.
     */
    public void setUiJsonObject(JSONObject uiJsonObject) {
        if (!isResume) {
            return;
        }
        this.uiJsonObject = uiJsonObject;
        if (uiJsonObject != null && !"{}".equals(uiJsonObject.toString())) {
            Logs.d(TAG, "uiJsonObject " + uiJsonObject);
            AssistantApi.getEventHandler().enableCustomUserInteractions(uiJsonObject.toString());
        } else {
            Logs.d(TAG, "uiJsonObject null");
            AssistantApi.getEventHandler().enableCustomUserInteractions((Payload) null);
        }
    }

    @NonNull
    private final MyRegisterSceneListener registerSceneListener = new MyRegisterSceneListener();

    /**
     * The render callbacks are empty, so render start, end and errors have no effect here.
     */
    @NonNull
    private final PageRenderListener mPageRenderListener = new PageRenderListener() {
        @Override
        public void onPageRenderStart(long l) {

        }

        @Override
        public void onPageRenderEnd(long l) {

        }

        @Override
        public void onException(Throwable throwable) {

        }
    };

    /**
     * Extends the default wrapper bundle with pagestate and keyboard wrappers. Their factories
     * store each created instance so the activity can address it by id with sendEventToJS. The
     * engine is obtained asynchronously, and every later step runs in its callback.
     */
    private void initAtom() {
        DuerOsWrapperBundle duerWrapperBundle = new DuerOsWrapperBundle() {
            @Override
            public HashMap<String, WrapperHolder> getWrapperMap() {
                HashMap<String, WrapperHolder> wrapperHolderHashMap = super.getWrapperMap();
                wrapperHolderHashMap.put("pagestate-wrapper",
                        new WrapperHolder(PageStateWrapper.class, context -> {
                            PageStateWrapper pageStateWrapper = new PageStateWrapper(
                                    wrapper -> {

                                    });
                            SwanActivity.this.mPageStateWrapperRef = pageStateWrapper;
                            return pageStateWrapper;
                        }));
                wrapperHolderHashMap.put("keyboard-wrapper", new WrapperHolder(
                        KeyboardWrapper.class, context -> {
                    KeyboardWrapper keyboardWrapper = new KeyboardWrapper(context);
                    mKeyboardWrapper = keyboardWrapper;
                    return keyboardWrapper;
                }));
                return wrapperHolderHashMap;
            }
        };
        // mAtom is set first inside the callback, so listeners that check mAtom for null skip
        // their work until an engine is ready.
        AtomEngine.getInstance().getUsableAtom(getApplicationContext(), atom -> {
            mAtom = atom;
            new ViewWrapper(this, mContainerView);
            mAtom.setOnDuerVmImpl(new MyDuerVmInterface());
            mAtom.setOnRegisterSceneListener(registerSceneListener);
            // If a put fails, the JSON error is only printed, and rendering proceeds with
            // whichever args were already filled.
            JSONObject argsInfo = new JSONObject();
            try {
                JSONObject screenInfo = new JSONObject();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(
                        displayMetrics);
                // The display density is used both as the engine density and as scale and
                // devicePixelRatio. For example, with density 2.0 on a 1920×1080 display, the args
                // carry width 1920, height 1080 and devicePixelRatio 2.0.
                float scale = displayMetrics.density;
                mAtom.setDensity(scale);
                screenInfo.put("width", displayMetrics.widthPixels);
                screenInfo.put("height", displayMetrics.heightPixels);
                screenInfo.put("dpi", displayMetrics.densityDpi);
                screenInfo.put("scale", scale);

                argsInfo.put("wakewords", "小度小度");
                argsInfo.put("token", mToken);
                argsInfo.put("screen", screenInfo);
                argsInfo.put("width", displayMetrics.widthPixels);
                argsInfo.put("height", displayMetrics.heightPixels);
                argsInfo.put("devicePixelRatio", scale);
                argsInfo.put("enableWakeup", true);
                argsInfo.put("swanVersion", "Swan/1.32.13 JsCore/1.32.0");
                argsInfo.put("cuid", AssistantApi.getConfig().getCuid());
                argsInfo.put("clientId", AssistantApi.getConfig().getClientId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (mCommands != null && mContent != null) {
                Log.i(TAG, "commands length: " + mCommands.length());
                Log.i(TAG, "content length: " + mContent.length());
            }

            SwanUtils.hookWebViewIfNeed();
            // Renders mContent and mCommands as server-side-rendered input, using the custom
            // bundle, the args and the render listener.
            AtomEngine.renderBuilder(mAtom, this, mContainerView)
                    .setAtomWrapperBundle(duerWrapperBundle)
                    .setJsArgs(argsInfo)
                    .setPageRenderListener(mPageRenderListener)
                    .renderWithSSR(mContent, mCommands);
        });
    }

    @Nullable
    private IDialogStateListener dialogStateListener = null;

    @Nullable
    private ITTSPositionInfoListener ittsPositionInfoListener = null;

    /**
     * Runs on each onResume and creates fresh listeners, because onPause removes and nulls them.
     * Dialog states go to JS with target id 0. IDLE reports both an idle ASR state and a stopped
     * TTS state, and SPEAKING reports both speaking and a started TTS state.
     */
    private void initDialogStateListener() {
        dialogStateListener = state -> {
            if (mAtom == null) {
                return;
            }
            switch (state) {
                case IDLE:
                    Log.i(TAG, "IDLE");
                    mAtom.sendEventToJS(0, "asrStateEvent",
                            IDCSWrapper.ASRState.IDLE);
                    mAtom.sendEventToJS(0, "ttsStateEvent",
                            IDCSWrapper.TTSState.STOP);
                    break;
                case LISTENING:
                    mAtom.sendEventToJS(0, "asrStateEvent",
                            IDCSWrapper.ASRState.LISTENING);
                    Log.i(TAG, "LISTENING");
                    break;
                case SPEAKING:
                    mAtom.sendEventToJS(0, "asrStateEvent",
                            IDCSWrapper.ASRState.SPEAKING);
                    mAtom.sendEventToJS(0, "ttsStateEvent",
                            IDCSWrapper.TTSState.START);
                    Log.i(TAG, "SPEAKING");
                    break;
                case THINKING:
                    mAtom.sendEventToJS(0, "asrStateEvent",
                            IDCSWrapper.ASRState.THINKING);
                    Log.i(TAG, "THINKING");
                    break;
                default:
                    break;
            }
        };
        // Each TTS position update is packed into a map with the keys pos, playTimeMs and mark and
        // sent to every DCS wrapper instance.
        ittsPositionInfoListener = (pos, playTimeMs, mark) -> {
            final Map<String, Object> map = new HashMap<>();
            map.put("pos",pos);
            map.put("playTimeMs",playTimeMs);
            map.put("mark",mark);
            if(mAtom!=null)DCSWrapper.handleEventOnAllInstance(mAtom,"ttsposition",map);
        };
        AssistantApi.getCommonHandler().addDialogStateListener(dialogStateListener);
        AssistantApi.getCommonHandler().addTTSPositionInfoListener(ittsPositionInfoListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The container is focusable in touch mode so it can receive key events.
        FrameLayout container = new FrameLayout(this);
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        // padding 同 tip 高度一致
        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.voice_bar_height);
        container.setPadding(0, 0, 0, bottomPadding);
        container.setBackgroundColor(Color.parseColor("#11111A"));

        mContainerView = container;
        setContentView(container);

        Intent intent = getIntent();
        readIntentData(intent);
        // In onCreate the receiver is not yet registered, so the first render uses only the
        // launching intent.
        initAtom();
    }

    /**
     * Nulling mAtom after onDestroy makes every later null check skip the destroyed engine.
     */
    private void destroyAtom() {
        if (mAtom != null) {
            mAtom.onDestroy();
            mAtom = null;
        }
    }

    /**
     * Registers the RenderSwanView screen context with empty global and page tokens.
     */
    private void resetClientContext() {
        JSONObject object = new JSONObject();
        try {
            object.put("globalToken", "");
            object.put("token", "");
            object.put("swanVersion", "Swan/1.32.13 JsCore/1.32.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AssistantApi.getEventHandler().registerClientContext(
                "ai.dueros.device_interface.screen", "RenderSwanView", object.toString());
    }

    /**
     * A null or empty token falls back to resetClientContext, which is how onPause clears the
     * context.
     */
    private void setClientContext(String globalToken) {
        if (TextUtils.isEmpty(globalToken)) {
            resetClientContext();
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("globalToken", globalToken);
            object.put("swanVersion", "Swan/1.32.13 JsCore/1.32.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AssistantApi.getEventHandler().registerClientContext(
                "ai.dueros.device_interface.screen", "RenderSwanView", object.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // TTS is stopped after the engine is destroyed, so speech started by the page does not
        // outlive it.
        destroyAtom();
        AssistantApi.getCommonHandler().stopTts();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAtom != null) {
            // The back key is not sent to the page, so its default handling still runs; the result
            // is always the default one.
            if (mKeyboardWrapper != null && keyCode != KeyEvent.KEYCODE_BACK) {
                mAtom.sendEventToJS(mKeyboardWrapper.getId(), "onKeyDown", keyCode);
            }
            Logs.d(TAG, "onKeyDown keyCode = " + keyCode + ", %1$h, event =" + event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Logs.d(TAG, "onKeyUp keyCode = " + keyCode + ", %1$h, event =" + event);
        // Unlike onKeyDown, every key release, back included, is sent to the keyboard wrapper.
        if (mKeyboardWrapper != null && mAtom != null) {
            mAtom.sendEventToJS(mKeyboardWrapper.getId(), "onKeyUp", keyCode);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLowMemory() {
        if (mAtom != null) {
            mAtom.onLowMemory();
        }
        super.onLowMemory();
    }

    /**
     * The page receives onPause before the listeners and the receiver are removed. The voice bar
     * is reset here because onResume hid it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        SwanUtils.topSwan = false;
        setClientContext("");
        if (mPageStateWrapperRef != null && mAtom != null) {
            mAtom.sendEventToJS(mPageStateWrapperRef.getId(), "onPause", null);
        }

        AssistantApi.getCommonHandler().removeDialogStateListener(dialogStateListener);
        AssistantApi.getCommonHandler().removeTTSPositionInfoListener(ittsPositionInfoListener);
        AssistantApi.getUiManager().internalResetVoiceBar();
        unRegisterSwanBroadcast();

        mVoiceOutputListener = null;
        dialogStateListener = null;
        ittsPositionInfoListener = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // finish only requests closing, so the remaining resume steps still run once for this
        // resume.
        if (needClosePage) {
            finish();
        }
        SwanUtils.topSwan = true;
        needClosePage = false;
        isResume = true;
        // The same bot_id check as in the receiver decides whether the token is registered as the
        // global token.
        if (new String(Base64Util.decode(mToken.getBytes())).contains("bot_id")) {
            Logs.d("SwanClientContext", "setClientContext");
            setClientContext(mToken);
        } else {
            Logs.d("SwanClientContext", "no token");
        }
        if (mPageStateWrapperRef != null && mAtom != null) {
            mAtom.sendEventToJS(mPageStateWrapperRef.getId(), "onResume", null);
        }

        // The stored interactions are applied again, because setUiJsonObject ignored updates that
        // arrived while the activity was paused.
        if (uiJsonObject != null && !"{}".equals(uiJsonObject.toString())) {
            Logs.d(TAG, "uiJsonObject " + uiJsonObject.toString());
            AssistantApi.getEventHandler().enableCustomUserInteractions(uiJsonObject.toString());
        } else {
            Logs.d(TAG, "uiJsonObject null");
            AssistantApi.getEventHandler().enableCustomUserInteractions((Payload) null);
        }

        AssistantApi.getUiManager().hideVoiceBar();
        registerSwanBroadcast();
        initDialogStateListener();
    }

    /**
     * Receives calls from the page's runtime.
     */
    private class MyDuerVmInterface implements DuerVmInterface {

        @Override
        public void swanClosePage() {
            Log.i(TAG, "swanClosePage");
            // A close request that arrives while paused is deferred to the next onResume instead
            // of finishing immediately.
            if (isResume) {
                finish();
            } else {
                needClosePage = true;
            }
        }

        @Override
        public void swanSendEvent(String payload) {
            Log.i(TAG, "swanSendEvent");
            // The gate closes before parsing and reopens after 1000 ms, so calls inside that
            // window are dropped, not queued. For example, events at 0, 400 and 1100 ms upload the
            // first and the third. Invalid JSON still closes the gate.
            if (enableSendEvent) {
                enableSendEvent = false;
                mContainerView.postDelayed(() -> enableSendEvent = true, 1000);
                try {
                    JSONObject object = new JSONObject();
                    JSONObject payloadObject = new JSONObject(payload);
                    JSONObject header = payloadObject.optJSONObject("header");
                    String headerNameStr = header == null ? "" : header.optString("name");
                    // ElementSelected and LinkClicked are uploaded as screen events carrying only
                    // the payload string; any other header name uploads the whole object wrapped
                    // as {"event": ...}.
                    if (TextUtils.equals(headerNameStr, "ElementSelected")) {
                        AssistantApi.getEventHandler()
                                .uploadEvent("ai.dueros.device_interface.screen",
                                        "ElementSelected", payloadObject.optString("payload"));
                    } else if (TextUtils.equals(headerNameStr, "LinkClicked")) {
                        AssistantApi.getEventHandler()
                                .uploadEvent("ai.dueros.device_interface.screen",
                                        "LinkClicked", payloadObject.optString("payload"));
                    } else {
                        object.put("event", payloadObject);
                        AssistantApi.getEventHandler().uploadEvent(object.toString());
                    }
                    // Any speech is stopped after every upload.
                    AssistantApi.getCommonHandler().stopTts();
                    Log.i(TAG, "uploadLinkClickedEvent: " + object.optString("payload"));
                } catch (JSONException e) {
                    Logs.e(TAG, e.toString());
                }
            }
        }

        @Override
        public void swanStopSpeaker() {
            Log.i(TAG, "swanStopSpeaker");
            AssistantApi.getCommonHandler().stopTts();
        }

        @Override
        public void swanUpdateClientContext(String s, String s1, String s2) {

        }

    }

    /**
     * Sends the voice output start, finish and stop states to the page as asrStateEvent with TTS
     * values; onPause sets this field to null.
     */
    VoiceOutputDeviceModule.IVoiceOutputListener mVoiceOutputListener = new VoiceOutputDeviceModule.IVoiceOutputListener() {

        @Override
        public void onVoiceOutputStarted() {
            if (mAtom != null) {
                mAtom.sendEventToJS(0, "asrStateEvent",
                        IDCSWrapper.TTSState.START);
            }
        }

        @Override
        public void onVoiceOutputResume() {
            Log.i("MyLog", "onVoiceOutputResume");
        }

        @Override
        public void onVoiceOutputFinished() {
            if (mAtom != null) {
                mAtom.sendEventToJS(0, "asrStateEvent",
                        IDCSWrapper.TTSState.STOP);
            }
        }

        @Override
        public void onVoiceOutputStop() {
            if (mAtom != null) {
                mAtom.sendEventToJS(0, "asrStateEvent",
                        IDCSWrapper.TTSState.STOP);
            }
        }
    };

}
