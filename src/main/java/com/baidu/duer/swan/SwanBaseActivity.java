/*
 * Hosts one server-side-rendered page in an Atom engine instance and connects it to the voice
 * assistant. initAtomWithPayload lets the subclass read its intent and then calls initAtom, which
 * asks the engine for an atom asynchronously. When the atom is ready, the activity attaches page
 * listeners, builds the JS arguments from the screen metrics and mToken, and renders mContent
 * exactly once on the UI thread. Scene registrations from the page become UI-control directives
 * for the assistant and are cached so onResume can replay them. Pausing drops those directives,
 * and resetView and releaseResource tear the atom down.
 */
package com.baidu.duer.swan;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.atomlibrary.Atom;
import com.baidu.atomlibrary.AtomEngine;
import com.baidu.atomlibrary.boost.WrapperHolder;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.runtime.PageRenderListener;
import com.baidu.atomlibrary.dueros.DuerVmInterface;
import com.baidu.atomlibrary.wrapper.Wrapper;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.api.IDialogStateListener;
import com.baidu.duer.dcs.api.player.ITTSPositionInfoListener;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.swan.debugger.AtomDebugger;
import com.baidu.duer.swan.debugger.AtomLoader;
import com.baidu.duer.swan.view.RenderSwanContentView;
import com.baidu.duer.swan.wrapper.ActivityLifecycleWrapper;
import com.baidu.duer.swan.wrapper.BackWrapper;
import com.baidu.duer.swan.wrapper.DCSWrapper;
import com.baidu.duer.swan.wrapper.DCSWrapperHolder;
import com.baidu.duer.swan.wrapper.IDCSWrapper;
import com.baidu.duer.swan.wrapper.PageStateWrapper;
import com.baidu.duer.swan.wrapperbundle.DuerOsWrapperBundle;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses implement readIntentData, which initAtomWithPayload runs before initAtom, and the
 * activity also acts as the debugger's loader through atomLoad. Rendering is skipped unless
 * mContent is non-null by the time the atom is ready.
 */
public abstract class SwanBaseActivity extends Activity implements AtomLoader {
    private static final String TAG = "SwanBaseActivity";
    public static final String SWAN_VIDEO_PLAYER_NAMESPACE = "ai.dueros.device_interface.swan_event.video_player";
    public static final String PLAYBACK_STATE_NAME = "PlaybackState";


    /**
     * Not assigned in this class; whatever value it holds when onAtomReady runs is handed to the
     * render builder, and resetView removes all of its child views.
     */
    protected RenderSwanContentView mContainerView;

    /**
     * The content given to renderWithSSR; renderSwan does nothing while this is null.
     */
    protected String mContent;
    /**
     * May be null; it is passed to renderWithSSR together with mContent and is not required for
     * rendering.
     */
    protected String mCommands;
    /**
     * Set in onAtomReady and destroyed and nulled by resetView and releaseResource; callbacks
     * treat null as meaning no page is live.
     */
    private Atom mAtom;

    /**
     * Non-null only between onAtomReady and a successful renderSwan, and cleared by resetView and
     * releaseResource so a stale builder cannot render into the container.
     */
    private AtomEngine.RenderBuilder mRenderBuilder = null;//渲染builder
    /**
     * Handed to every atom in onAtomReady; it holds the activity weakly so the engine's reference
     * does not keep a finished activity alive.
     */
    private final MyDuerVmInterface mDuerInterface = new MyDuerVmInterface(this);
    private BroadcastReceiver swanBroadcastReceiver;
    //快应用的加载回调，持有此对象以便手动取消加载
    private AtomEngine.Callback mUsableAtomCallback = null;

    // the timemark of current time millis before render swan
    private long mRenderSpeedMark = 0;
    /**
     * Limits renderSwan to one render per load; resetView clears it for the next load.
     */
    private boolean mHasRendered = false;
    /**
     * Shared with each DCSWrapper the engine builds and used to cache the last scene directive;
     * created in onCreate and nulled in releaseResource, after which caching and replay do
     * nothing.
     */
    private DCSWrapperHolder mDCSWrapperHolder;
    /**
     * Captured when the engine builds the page-state wrapper, so lifecycle calls and the first
     * render end can reach it.
     */
    private PageStateWrapper mPageStateWrapper;
    /**
     * False from each initAtom until the page first reports render end; while it is false, a
     * render exception finishes the activity.
     */
    private boolean mFirstPageRenderEnd;
    /**
     * While true, sendUIControl discards directives instead of enabling them.
     */
    private boolean mPaused;
    private boolean mMapOnResumeCalled;

    /**
     * Sent to the page as the "token" JS argument and registered as the global token on every
     * onResume.
     */
    protected String mToken;

    /**
     * Page render callbacks from the engine, holding the activity weakly; after the activity is
     * collected, every callback returns immediately.
     */
    private static class MyPageRenderListener implements PageRenderListener {
        private final WeakReference<SwanBaseActivity> mSwanActivity;

        public MyPageRenderListener(SwanBaseActivity activity) {
            mSwanActivity = new WeakReference<>(activity);
        }

        @Override
        public void onPageRenderStart(long timestamp) {
            //do nothing
        }

        @Override
        public void onPageRenderEnd(long timestamp) {
            SwanBaseActivity swanActivity = mSwanActivity.get();
            if (swanActivity == null) {
                return;
            }
            // Only the first render end after each initAtom reaches the page-state wrapper and
            // sets the flag; later ends are ignored.
            if (!swanActivity.mFirstPageRenderEnd) {
                if (swanActivity.mPageStateWrapper != null) {
                    swanActivity.mPageStateWrapper.getSSRPageEndTime();
                }
                Logs.i(TAG, "trace_swan_speed: --firstPageRenderEnd--");
                swanActivity.mFirstPageRenderEnd = true;
            }
        }

        @Override
        public void onException(Throwable e) {
            SwanBaseActivity swanActivity = mSwanActivity.get();
            if (swanActivity == null) {
                return;
            }
            if (e != null) {
                Logs.e(TAG, e, "onException: swan render exception");
            } else {
                Logs.e(TAG, "onException: swan render exception，throwable is NULL!!");
            }
            // An exception before the first page has rendered closes the activity, while one after
            // it is only logged, so a visible page stays open.
            if (!swanActivity.mFirstPageRenderEnd) {
                Logs.w(TAG, "--swan page close for exception--");
                swanActivity.finish();
            }
        }
    }

    /**
     * Forwards scenes the page registers; scenes without an "extensions" array are sent as UI
     * control and cached for replay on resume, and scenes that have one are only logged.
     */
    private static class MyRegisterSceneListener implements Atom.IRegisterSceneListener {
        private final WeakReference<SwanBaseActivity> mSwanActivity;

        public MyRegisterSceneListener(SwanBaseActivity activity) {
            mSwanActivity = new WeakReference<>(activity);
        }

        @Override
        public void onUpdateScene(ATOMObject scene) {
            String directive = scene.toString();
            Logs.i(TAG, "swan register scene:" + directive);
            try {
                if (scene.getATOMArray("extensions") == null) {
                    if (mSwanActivity.get() != null) {
                        mSwanActivity.get().sendUIControl(directive);
                        mSwanActivity.get().cacheLastScene(directive);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bridge through which the page's VM calls back into the activity and the assistant; it holds
     * the activity weakly.
     */
    private static class MyDuerVmInterface implements DuerVmInterface {
        private final WeakReference<SwanBaseActivity> mSwanActivity;

        public MyDuerVmInterface(SwanBaseActivity activity) {
            mSwanActivity = new WeakReference<>(activity);
        }

        @Override
        public void swanClosePage() {
            SwanBaseActivity swanBaseActivity = mSwanActivity.get();
            if (swanBaseActivity == null) {
                return;
            }
            Logs.i(TAG, "--swanClosePage--");
            // Closing the page finishes the whole activity.
            swanBaseActivity.finish();
        }

        /**
         * The payload must be JSON whose header.name selects the route, and a missing header
         * counts as the empty name. For example, {"header":{"name":"LinkClicked"},"payload":{...}}
         * uploads only the inner payload text under the screen namespace as LinkClicked. Any other
         * name is wrapped as {"event": payload} and uploaded whole.
         */
        @Override
        public void swanSendEvent(String payload) {
            Log.i(TAG, "swanSendEvent");
            try {
                JSONObject jsonObject = new JSONObject();
                JSONObject jsonPayload = new JSONObject(payload);
                JSONObject header = jsonPayload.optJSONObject("header");
                String name = "";
                if (header != null) {
                    name = header.optString("name");
                }
                // ElementSelected and LinkClicked go out as screen-namespace events carrying just
                // the payload field, converted to its string form.
                if (TextUtils.equals(name, "ElementSelected")) {
                    AssistantApi.getEventHandler()
                        .uploadEvent("ai.dueros.device_interface.screen", "ElementSelected",
                            jsonPayload.optString("payload"));
                } else if (TextUtils.equals(name, "LinkClicked")) {
                    AssistantApi.getEventHandler()
                        .uploadEvent("ai.dueros.device_interface.screen", "LinkClicked",
                            jsonPayload.optString("payload"));
                } else {
                    // Unknown event names are passed through unchanged inside an "event" envelope.
                    jsonObject.put("event", jsonPayload);
                    AssistantApi.getEventHandler().uploadEvent(jsonObject.toString());
                }
                // Speech is stopped after any successful upload; if the payload is not valid JSON,
                // the exception is logged and speech keeps playing.
                AssistantApi.getCommonHandler().stopTts();
                Log.i(TAG, "uploadLinkClickedEvent: " + jsonObject.optString("payload"));
            } catch (JSONException e) {
                Logs.e(TAG, e.toString());
            }
        }

        @Override
        public void swanStopSpeaker() {
            Logs.i(TAG, "--swanStopSpeaker--");
            // Failures from the assistant while stopping speech are printed and swallowed, so the
            // page never sees them.
            try {
                AssistantApi.getCommonHandler().stopTts();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void swanUpdateClientContext(String namespace, String name, String payload) {
        }
    }

    /**
     * Records the start time that renderSwan logs as render latency and registers this activity
     * with the debugger so atomLoad can reload it. It does not start loading an atom itself.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRenderSpeedMark = System.currentTimeMillis();
        Log.i("SwanBaseActivity_speed", "onCreate - mRenderSpeedMark: " + mRenderSpeedMark + " - " + hashCode());
        AtomDebugger.getInstance(getApplicationContext()).setWakeAtomLoader(this);
        mDCSWrapperHolder = new DCSWrapperHolder();
    }

    /**
     * A new intent replaces the page: resetView first cancels any pending load and destroys the
     * current atom, so the old one cannot render into the container, and then the intent is read
     * again and a new atom is requested.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logs.i(TAG, "onNewIntent: " + this + " - " + hashCode());
        resetView();
        initAtomWithPayload();
    }

    /**
     * Clears the cached scene and the assistant's custom interactions, so the previous page's
     * directives are not replayed, and then prepares the wrapper bundle. It then asks the engine
     * for an atom asynchronously. Everything else, including the render, happens in onAtomReady.
     */
    private void initAtom() {
        if (mDCSWrapperHolder != null) {
            mDCSWrapperHolder.cacheLastScene(null);
        }
        clearUIControl();
        // Adds four wrappers to the default DuerOS set under fixed keys; the engine later builds
        // each one with a context through its builder.
        DuerOsWrapperBundle duerOsWrapperBundle = new DuerOsWrapperBundle() {
            @Override
            public HashMap<String, WrapperHolder> getWrapperMap() {
                HashMap<String, WrapperHolder> wrapperHolders = super.getWrapperMap();
                wrapperHolders.put("DCSWrapper", new WrapperHolder(DCSWrapper.class, new Wrapper.Builder<DCSWrapper>() {
                    @Override
                    public DCSWrapper build(Context context) {
                        // The DCS wrapper sends its directives through sendUIControl, so they are
                        // subject to the paused check, and it shares the activity's scene holder.
                        DCSWrapper dcsWrapper = new DCSWrapper(context, payload -> sendUIControl(payload),
                                mDCSWrapperHolder);
                        return dcsWrapper;
                    }
                }));
                wrapperHolders.put("lifecycle-wrapper",
                        new WrapperHolder(ActivityLifecycleWrapper.class,
                                new Wrapper.Builder<ActivityLifecycleWrapper>() {
                                    @Override
                                    public ActivityLifecycleWrapper build(Context context) {
                                        return new ActivityLifecycleWrapper(context);
                                    }
                                }));
                wrapperHolders.put("pagestate-wrapper",
                        new WrapperHolder(PageStateWrapper.class, new Wrapper.Builder<PageStateWrapper>() {
                            @Override
                            public PageStateWrapper build(Context context) {
                                PageStateWrapper wrapper = new PageStateWrapper(new PageStateWrapper.PageStateCallback() {
                                    @Override
                                    public void setPushStack(boolean enablePushStack) {
                                    }

                                    @Override
                                    public void setFullScreenImagesLoadedInfo(long ssrPageEndTime) {
                                    }

                                    @Override
                                    public void onScreenOffEnableChanged(boolean screenOffEnabled) {
                                    }

                                    @Override
                                    public void setScreenInteractivityTime() {
                                    }
                                });
                                // If the engine builds this wrapper again, the newest instance
                                // replaces the one stored here.
                                mPageStateWrapper = wrapper;
                                return wrapper;
                            }
                        }));
                wrapperHolders.put("back-wrapper",
                        new WrapperHolder(BackWrapper.class, new Wrapper.Builder<BackWrapper>() {
                            @Override
                            public BackWrapper build(Context context) {
                                // The page's back or close request finishes the activity.
                                return new BackWrapper(context, new BackWrapper.Closeable() {
                                    @Override
                                    public void onClose() {
                                        finish();
                                    }
                                });
                            }
                        }));
                return wrapperHolders;
            }
        };

        // Reset here so that an exception in the new load's render, before its first render end,
        // still closes the page.
        mFirstPageRenderEnd = false;

        // The engine gets the application context rather than the activity.
        Context appContext = SystemServiceManager.getAppContext();
        mUsableAtomCallback = new AtomEngine.Callback() {
            @Override
            public void onAtomReady(Atom atom) {
                // Clearing the field first means a later resetView or releaseResource does not try
                // to cancel a callback that has already completed.
                mUsableAtomCallback = null;

                Resources resources = getResources();
                if (null == resources) {
                    Logs.e(TAG, "activity onAtomReady but 'mWindowManager' is NULL !!");
                    return;
                }
                // Listeners are attached before the builder is created and rendering starts, so
                // the first render end and any exceptions are observed.
                mAtom = atom;
                mAtom.setOnDuerVmImpl(mDuerInterface);

                mAtom.setOnRegisterSceneListener(new MyRegisterSceneListener(SwanBaseActivity.this));

                mAtom.setPageRenderListener(new MyPageRenderListener(SwanBaseActivity.this));

                // Screen metrics are sent both in a nested "screen" object and at the top level.
                // For example, a 1280x800 display at density 1.5 gives width 1280, height 800, dpi
                // 240 and a scale and devicePixelRatio of 1.5. A JSONException only prints, so the
                // arguments may be partly filled.
                JSONObject argsObj = new JSONObject();
                try {
                    JSONObject screen = new JSONObject();
                    DisplayMetrics dm = resources.getDisplayMetrics();
                    screen.put("width", dm.widthPixels);
                    screen.put("height", dm.heightPixels);
                    screen.put("dpi", dm.densityDpi);
                    screen.put("scale", dm.density);
                    argsObj.put("wakewords", "小度小度");
                    // 传入token
                    argsObj.put("token", mToken);
                    argsObj.put("screen", screen);
                    argsObj.put("width", dm.widthPixels);
                    argsObj.put("height", dm.heightPixels);
                    argsObj.put("devicePixelRatio", dm.density);
                    argsObj.put("swanVersion", AtomEngine.getAtomVersion());
                    argsObj.put("enableWakeup", true);
                    String cuid = AssistantApi.getConfig().getCuid();
                    String clientId = AssistantApi.getConfig().getClientId();
                    argsObj.put("cuid", cuid);
                    argsObj.put("clientId", clientId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The builder ties the atom to this activity and its container; renderSwan still
                // checks that mContent is present.
                mRenderBuilder = AtomEngine.renderBuilder(mAtom, SwanBaseActivity.this, mContainerView)
                        .setJsArgs(argsObj).setAtomWrapperBundle(duerOsWrapperBundle);

                renderSwan();
            }
        };
        // The debugger's proxy is passed so that debug sessions can supply the atom.
        AtomEngine.getInstance().getUsableAtom(appContext, AtomDebugger.getInstance(appContext).getDebugProxy(),
                mUsableAtomCallback);
    }

    /**
     * Reload entry point for the debugger; unlike initAtomWithPayload, it does not read the intent
     * again, so it reuses the current mContent, mCommands and mToken.
     */
    @Override
    public void atomLoad() {
        resetView();
        initAtom();
    }


    /**
     * Hides the voice bar while this page is shown. mPaused is cleared before the replay so the
     * cached scene is not dropped by sendUIControl. The last scene is replayed only if an atom is
     * live.
     */
    @Override
    protected void onResume() {
        Logs.i(TAG, "onResume: " + this + " - " + hashCode());
        AssistantApi.getUiManager().hideVoiceBar();
        // 在SWAN界面时不显示VoiceBar
        AssistantApi.getUiManager().registerNotShowVoiceBar(TAG);
        mPaused = false;
        super.onResume();
        if (mAtom != null) {
            mAtom.onResume();
            if (mDCSWrapperHolder != null) {
                String lastScene = mDCSWrapperHolder.getLastScene();
                if (lastScene != null) {
                    sendUIControl(lastScene);
                }
            }
        }
        if (mPageStateWrapper != null) {
            mPageStateWrapper.onResume();
        }
        // Re-registers the page token on each resume; an empty token clears the view state
        // instead.
        registerViewState(mToken);
    }

    /**
     * Reverses onResume by restoring the voice bar, blocking further directives, disabling custom
     * interactions and clearing the view state. The cached scene is kept so onResume can restore
     * it.
     */
    @Override
    protected void onPause() {
        // 重置voicebar显示
        Logs.i(TAG, "onPause: " + this + " - " + hashCode());
        AssistantApi.getUiManager().unregisterNotShowVoiceBar(TAG);
        AssistantApi.getUiManager().internalResetVoiceBar();
        mPaused = true;
        super.onPause();
        clearUIControl();

        if (mAtom != null) {
            mAtom.onPause();
        }
        if (null != mPageStateWrapper) {
            mPageStateWrapper.onPause();
        }
        clearViewState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logs.i(TAG, "onStop: " + this + " - " + hashCode());
        mDuerInterface.swanUpdateClientContext(SWAN_VIDEO_PLAYER_NAMESPACE, PLAYBACK_STATE_NAME, "");

    }

    /**
     * Resources are released before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        Logs.i(TAG, "onDestroy: " + this + " - " + hashCode());
        releaseResource();
        super.onDestroy();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Logs.i(TAG, "onWindowFocusChanged - hasFocus: " + hasFocus + " - " + hashCode());
    }

    /**
     * 注册当前View状态到Dueros中
     *
     * @param token 当前页面的token，为空时清空状态
     */
    protected void registerViewState(String token) {
        if (TextUtils.isEmpty(token)) {
            // 传空，清空状态
            clearViewState();
            return;
        }
        // Registers {"globalToken": token} under the screen namespace as RenderSwanView;
        // clearViewState uses the same namespace and name with empty values.
        JSONObject context = new JSONObject();
        try {
            context.put("globalToken", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AssistantApi.getEventHandler()
                .registerClientContext("ai.dueros.device_interface.screen", "RenderSwanView", context.toString());
    }

    /**
     * 清空Dueros之前保存的View状态信息
     */
    protected void clearViewState() {
        // Both globalToken and token are blanked, unlike registerViewState, which sets only
        // globalToken.
        JSONObject context = new JSONObject();
        try {
            context.put("globalToken", "");
            context.put("token", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AssistantApi.getEventHandler()
                .registerClientContext("ai.dueros.device_interface.screen", "RenderSwanView", context.toString());
    }

    /**
     * Renders only on the main thread, only once per load, and only after both the builder and
     * mContent exist, so it can be called from onAtomReady or again later once content arrives.
     * Off the main thread it logs an error and returns without rendering.
     */
    protected void renderSwan() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Logs.i("SwanBaseActivity_speed",
                    "[renderSwan] -   mRenderBuilder: " + mRenderBuilder + " activity: " + this + " - " + hashCode()
                            + " mHasRendered: " + mHasRendered
                            + " mContent isNull: " + (mContent == null)
                            + " mCommands isNull: " + (mCommands == null));
            // mHasRendered is set before the attempt, so a render that throws is not retried until
            // resetView runs.
            if (!mHasRendered && null != mRenderBuilder && null != mContent && null != mRenderBuilder.getAtom()) {
                mHasRendered = true;
                Log.i("SwanBaseActivity_speed", "mRenderBuilder.renderWithSSR: " + (null != mCommands) + "   cost: "
                        + (System.currentTimeMillis() - mRenderSpeedMark));
                try {
                    mRenderBuilder.renderWithSSR(mContent, mCommands);
                    Logs.i("Atom", "renderWithSSR !");
                    // Dropped only after a successful render; after an exception the builder stays
                    // so the error log can still report its atom.
                    mRenderBuilder = null;
                } catch (Exception e) {
                    Logs.e("Atom", e,
                            "## ERROR ## renderSwan " + " atom - " + mRenderBuilder.getAtom() + "  activity: " + this
                                    + " - " + hashCode());
                }
            }
        } else {
            Logs.e(TAG, new RuntimeException("renderSwan should be called on UI thread"),
                    "renderSwan should be called on UI thread !!");
        }
    }

    /**
     * Cancels any pending atom request, destroys the current atom and empties the container,
     * returning the activity to its state before loading. The scene cache is cleared later by
     * initAtom, not here.
     */
    protected void resetView() {
        Logs.d(TAG, "resetView - " + hashCode());
        mRenderBuilder = null;
        mHasRendered = false;
        if (mUsableAtomCallback != null) {
            AtomEngine.getInstance().cancelPrepearEngineCallback(mUsableAtomCallback);
            mUsableAtomCallback = null;
        }
        AtomEngine.getInstance().destroyAtom(mAtom);
        mAtom = null;
        if (null != mContainerView) {
            mContainerView.removeAllViews();
        }
    }

    /**
     * Turns off the custom user interactions that sendUIControl enables; exceptions are printed
     * and ignored.
     */
    private void clearUIControl() {
        try {
            AssistantApi.getEventHandler().disableCustomUserInteractions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does everything resetView does to the atom and pending load, and also detaches from the
     * debugger and drops the scene holder and page-state wrapper. After this, atomLoad, scene
     * caching and replay have no effect on this instance.
     */
    private void releaseResource() {
        Logs.i(TAG, "releaseResource: " + this + " - " + hashCode());
        mRenderBuilder = null;
        if (null != mUsableAtomCallback) {
            AtomEngine.getInstance().cancelPrepearEngineCallback(mUsableAtomCallback);
            mUsableAtomCallback = null;
        }
        AtomEngine.getInstance().destroyAtom(mAtom);
        AtomDebugger.getInstance(getApplicationContext()).setWakeAtomLoader(null);
        if (mDCSWrapperHolder != null) {
            mDCSWrapperHolder.clear();
            mDCSWrapperHolder = null;
        }
        mPageStateWrapper = null;
        mAtom = null;
    }

    /**
     * Does nothing once releaseResource has nulled the holder.
     */
    public void cacheLastScene(String scene) {
        if (mDCSWrapperHolder != null) {
            mDCSWrapperHolder.cacheLastScene(scene);
        }
    }

    protected void sendAtomEvent(int objectId, String eventType, Objects data) {
        if (mAtom != null) {
            mAtom.sendEventToJS(objectId, eventType, data);
            Log.d(TAG, "sendAtomEvent, objectId:" + objectId + "eventName:" + eventType);
        }
    }

    /**
     * While paused, the directive is discarded rather than queued; onResume restores the last one
     * from the scene cache instead.
     */
    public void sendUIControl(String directive) {
        if (!mPaused) {
            Logs.d(TAG, "--------------------sendUIControl: ");
            try {
                AssistantApi.getEventHandler().enableCustomUserInteractions(directive);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logs.d(TAG, "--------------------sendUIControl ignore by paused");
        }
    }

    /**
     * The intent is read first so the content and token are set before initAtom's asynchronous
     * callback builds the JS arguments and renders.
     */
    protected void initAtomWithPayload() {
        readIntentData();
        initAtom();
    }

    //读取Intent的数据
    protected abstract void readIntentData();

    private void initDialogStateListener() {
        IDialogStateListener dialogStateListener = new IDialogStateListener() {

            @Override
            public void onDialogStateChanged(DialogState state) {
                if (mAtom == null) {
                    return;
                }
                switch (state) {
                    case IDLE:
                        Log.i(TAG, "IDLE");
                        // ASR 之前的状态是SPEAKING，即此时TTS未播放完，突然被抢说，需要先将TTS关闭
                        if (mCurrentASRState == IDCSWrapper.ASRState.SPEAKING) {
                            sendTTSEvent(IDCSWrapper.TTSState.PRE_STOP);
                            sendTTSEvent(IDCSWrapper.TTSState.STOP);
                        }
                        sendASREvent(IDCSWrapper.ASRState.IDLE);
                        break;
                    case LISTENING:
                        sendASREvent(IDCSWrapper.ASRState.LISTENING);
                        Log.i(TAG, "LISTENING");
                        break;
                    case THINKING:
                        sendASREvent(IDCSWrapper.ASRState.THINKING);
                        Log.i(TAG, "THINKING");
                        break;
                    case SPEAKING:
                        // 向快应用发送TTSStart事件
                        sendTTSEvent(IDCSWrapper.TTSState.START);
                        sendASREvent(IDCSWrapper.ASRState.SPEAKING);
                        Log.i(TAG, "SPEAKING");
                        break;
                    default:
                        break;
                }
            }
        };

        ITTSPositionInfoListener positionInfoListener = new ITTSPositionInfoListener() {
            @Override
            public void onTTSMarkPositionInfoReceived(final long pos, final long playTimeMs, final long mark) {
                final Map<String, Object> map = new HashMap<>();
                map.put("pos", pos);
                map.put("playTimeMs", playTimeMs);
                map.put("mark", mark);
                sendSwanEvent("ttsposition", map);
            }
        };
        AssistantApi.getCommonHandler().addDialogStateListener(dialogStateListener);
        AssistantApi.getCommonHandler().addTTSPositionInfoListener(positionInfoListener);
    }


    private IDCSWrapper.ASRState mCurrentASRState;

    private void sendASREvent(IDCSWrapper.ASRState state) {
        mCurrentASRState = state;
        Logs.i(TAG, "sendASREvent:" + state);
        sendSwanEvent("asrStateEvent", state.getState());
    }

    private void sendTTSEvent(IDCSWrapper.TTSState state) {
        Logs.i(TAG, "sendTTSEvent:" + state);
        sendSwanEvent("ttsStateEvent", state.getState());
    }

    private void sendSwanEvent(String state, Object data) {
        if (null != mDCSWrapperHolder) {
            mDCSWrapperHolder.handleEventOnAllInstance(mAtom, state, data);
        }
    }

    private void registerSwanBroadcast() {
        swanBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (mAtom != null) {
                    Logs.d(TAG, "swanHandleDirective:" + intent.getStringExtra("directive"));
                    sendSwanEvent("directive", intent.getStringExtra("directive"));
                }
            }
        };

        try {
            IntentFilter intentFilter = new IntentFilter("SWAN_DIRECTIVE");
            LocalBroadcastManager.getInstance(this).registerReceiver(swanBroadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unRegisterSwanBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(swanBroadcastReceiver);
    }
}
