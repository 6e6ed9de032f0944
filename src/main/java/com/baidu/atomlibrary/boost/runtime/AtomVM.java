/*
 * Hosts a JavaScript runtime through JsRuntimeManager and links it to native wrappers. The
 * constructor builds the wrapper registry, creates the runtime, binds the built-in wrappers under
 * fixed negative ids, loads the framework scripts into static fields shared by every instance, and
 * initialises MethodInvoker. Events go from native code to JS through sendEventToJsCore, which
 * builds a JSON string and asks the runtime for its command queue. Commands coming back through
 * getConsumeQueueCallback or commandListener are run on the main thread by handleJsCommands, or
 * queued once frame-based execution is on and the first screen is rendered. JS calls back into the
 * @MethodInject methods; bindContext must run before the ones that use mContext or
 * mPageManagerWrapper, and onDestroy stops event sending and drops references.
 */
package com.baidu.atomlibrary.boost.runtime;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.baidu.atomlibrary.Atom;
import com.baidu.atomlibrary.boost.AtomJavaWrapperRegistry;
import com.baidu.atomlibrary.boost.AtomWrapperBundle;
import com.baidu.atomlibrary.boost.MainWrapperBundle;
import com.baidu.atomlibrary.boost.bridge.CommandListener;
import com.baidu.atomlibrary.boost.bridge.GarbageCollectionListener;
import com.baidu.atomlibrary.boost.bridge.JSBundleLoader;
import com.baidu.atomlibrary.boost.bridge.JsRuntimeManager;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.json.AtomJSON;
import com.baidu.atomlibrary.boost.preload.PreloadPoolManager;
import com.baidu.atomlibrary.boost.util.AtomChoreographer;
import com.baidu.atomlibrary.boost.util.StringMappingManager;
import com.baidu.atomlibrary.bridge.SwanRemoteInterface;
import com.baidu.atomlibrary.devtool.AtomDebugger;
import com.baidu.atomlibrary.devtool.IDebugProxy;
import com.baidu.atomlibrary.dueros.DuerVmInterface;
import com.baidu.atomlibrary.imageloader.AtomImageLoader;
import com.baidu.atomlibrary.network.AtomNetwork;
import com.baidu.atomlibrary.network.AtomNetworkCallback;
import com.baidu.atomlibrary.network.AtomNetworkResponse;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.processor.MethodInvoker;
import com.baidu.atomlibrary.util.InputStreamUtil;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.wrapper.TextWrapper;
import com.baidu.atomlibrary.wrapper.Wrapper;
import com.baidu.atomlibrary.wrapper.ability.DimensionManagerWrapper;
import com.baidu.atomlibrary.wrapper.ability.JSTimerWrapper;
import com.baidu.atomlibrary.wrapper.ability.NetWorkWrapper;
import com.baidu.atomlibrary.wrapper.ability.PageManagerWrapper;
import com.baidu.atomlibrary.wrapper.ability.StyleManagerWrapper;
import com.baidu.atomlibrary.wrapper.ability.SystemVolumeWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * js虚拟机
 */
public class AtomVM extends VM {

    /**
     * Log tag passed to every LogUtils call in this class.
     */
    static String TAG = "AtomVM";

    /**
     * Reserved negative ids for the built-in wrappers: the constructor binds -1, -2, -4, -5 and
     * -6, and bindContext binds -3; onAtyBackPress reports its popPage event under -3.
     */
    private static final int ID_TIMER = -1;

    /**
     * 网络Id
     */
    private static final int ID_NETWORD = -2;

    /**
     * pageManagerId
     */
    public static final int ID_PAGEMANAGER = -3;

    /**
     * styleManagerId
     */
    public static final int ID_STYLEMANAGER = -4;

    /**
     * dimensionManagerId
     */
    public static final int ID_DIMENSIONMANAGER = -5;

    /**
     * volumeManagerId
     */
    private static final int ID_VOLUMEMANAGER = -6;

    /**
     * Event type names that sendEventToJsCore writes into the quoted "type" field: "event" for
     * onEvent, "timer" for onTimerCall and "callback" for onCallback.
     */
    private static final String BOOST_EVENT_NAME = "event";

    private static final String BOOST_TIMER_NAME = "timer";

    private static final String BOOSTCALLBACK_EVENT_NAME = "callback";

    /**
     * framework内容
     */
    private static String mFrameworkContent;

    /**
     * framework的加载器
     */
    private static String mFrameworkLoader;
    /**
     * 调试时从sdcard加载的framework文件
     */
    private static final String SDCARD_FRAMEWORK = "/sdcard/framework.js";


    /**
     * mInitContext comes from the constructor and is used for the volume wrapper and preloading;
     * mContext is only set by bindContext and is used to create wrappers and to set the keyboard
     * mode.
     */
    private Context mInitContext;
    private Context mContext;
    private AtomJavaWrapperRegistry mAtomJavaWrapperRegistry;
    private JsRuntimeManager mJsRuntimeManager;
    private PageManagerWrapper mPageManagerWrapper;
    private SystemVolumeWrapper mSystemVolumeWrapper;
    /**
     * Listener slots are all optional; the methods that use them check for null and do nothing
     * while they are unset.
     */
    private MessageListener mMessageListener = null;
    private PageRenderListener mPageRenderListener;
    private FirstPageCommandsListener mFirstCommandsListener;
    /**
     * Created lazily on the first add; onDestroy clears them and sets them back to null.
     */
    private List<ActivityPauseListener> mActivityPauseListeners = null;
    private List<ActivityResumeListener> mActivityResumeListeners = null;
    /**
     * Bound to the main looper so posted work runs on the UI thread; onDestroy removes every
     * message still queued on it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private DimensionManagerWrapper mDimensionManagerWrapper;
    private Atom.IRegisterSceneListener mRegisterSceneListener;

    /**
     * Set only by onPageRenderEnd; until then handleJsCommands runs commands at once, even when
     * frame-based execution is on.
     */
    private boolean mFirstScreenRendered = false;
    /**
     * Becomes true when run receives non-empty server-side commands, and is never reset.
     */
    private boolean mSSR = false;

    /**
     * Cancelled and cleared in onDestroy, and only when both the timer and its task are set.
     */
    private TimerTask mFPSTimerTask;
    private Timer mFPSTimer;

    /**
     * Time in milliseconds of the last "userInteract" event; -1 means none has been sent yet.
     */
    private long lastSendUserInteractEventTime = -1;
    /**
     * Set first in onDestroy so sendEventToJsCore stops building and sending events.
     */
    private boolean mOnDestroy = false;

    /**
     * When null, sendEvent, stopSpeaker, closePage and updateClientContext do nothing.
     */
    private DuerVmInterface mDuerImpl;

    /**
     * Called by the runtime when it writes commands. A full buffer (reservedIsFull) is treated
     * like a fetched queue and goes through getConsumeQueueCallback into handleJsCommands.
     * Otherwise the commands go to enqueuePreExecMessage, and realHandleJsCommands flushes those
     * before it runs the next batch.
     */
    private CommandListener commandListener = new CommandListener() {
        @Override
        public void onCommandWrite(String commands, boolean reservedIsFull) {
            if(reservedIsFull){
                getConsumeQueueCallback.callback(commands);
            }else{
                enqueuePreExecMessage(commands);
            }
        }
    };

    /**
     * May be called off the main thread, so destroy(id) is posted to mHandler to run the teardown
     * on the main looper.
     */
    private GarbageCollectionListener garbageCollectionListener = new GarbageCollectionListener() {
        @Override
        public void onGarbageCollection(final int id) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AtomVM.this.destroy(id);
                }
            });
        }
    };

    /**
     * Receives the command queue that the runtime returns for each event. Strings of two
     * characters or fewer are treated as empty and dropped. fromMainThread is passed as false, so
     * the work is always posted (or queued), even when the callback already runs on the main
     * thread.
     */
    private JsRuntimeManager.GetConsumeQueueCallback getConsumeQueueCallback = new JsRuntimeManager.GetConsumeQueueCallback() {
        @Override
        public void callback(String commands) {
            if(commands.length() > 2) {
                LogUtils.t("JsCommands got");
                handleJsCommands(commands, false, false);
            }else{
                LogUtils.t("JsCommands is empty>>>> ");
            }
        }
    };
    
    /**
     * Same as the three-argument constructor, with no debug proxy and no remote interface.
     */
    public AtomVM(Context context) {
        this(context, null);
    }

    /**
     * Same as the three-argument constructor, with no remote interface.
     */
    public AtomVM(Context context, IDebugProxy debugProxy) {
        this(context, debugProxy, null);
    }

    /**
     * The order matters: dealWrapperBundle must run before JsRuntimeManager is created, because it
     * supplies the wrapper methods JSON and sets mMethodInvoker. The framework must be loaded
     * before MethodInvoker.init.
     */
    public AtomVM(Context context, IDebugProxy debugProxy, SwanRemoteInterface swanRemoteInterface) {
        mInitContext = context;
        mSystemVolumeWrapper = new SystemVolumeWrapper(mInitContext);

        // Passing null builds the registry from the main bundle only; extra bundles can be added
        // later with addExtraBundle.
        String commonwrapperMethodsJson = dealWrapperBundle(null);
        mJsRuntimeManager = new JsRuntimeManager(context, commonwrapperMethodsJson, debugProxy, commandListener,
                garbageCollectionListener, swanRemoteInterface);
        // Gives the debug proxy a back reference to this VM.
        if (debugProxy != null) {
            debugProxy.setAtomVM(this);
        }
        // init dimensionManager before bind the first wrapper
        mDimensionManagerWrapper = new DimensionManagerWrapper();

        // Built-in wrappers that exist before any page is bound; the timer wrapper needs the
        // runtime manager.
        bind(ID_TIMER, new JSTimerWrapper(mJsRuntimeManager));
        bind(ID_NETWORD, new NetWorkWrapper());
        bind(ID_DIMENSIONMANAGER, mDimensionManagerWrapper);
        bind(ID_STYLEMANAGER, new StyleManagerWrapper(context));
        bind(ID_VOLUMEMANAGER, mSystemVolumeWrapper);

        // mFrameworkLoader is static, so the loader asset is read once and later instances reuse
        // it.
        if (TextUtils.isEmpty(mFrameworkLoader)) {
            LogUtils.d(TAG, "load frameworkLoader from assets");
            JSBundleLoader.createAssetsJSBundleLoader(context, "frameworkLoader").loadScript(new JSBundleLoader.FrameWorkJsExecutor() {
                @Override
                public void executeFrameWorkJs(String content) {
                    mFrameworkLoader = content;
                }
            });
        }

        // Debug override: while the debugger is enabled and the file exists, the framework is read
        // from external storage. This takes priority, because the next block only loads the asset
        // when the content is still empty.
        if (AtomDebugger.isEnable() && new File(SDCARD_FRAMEWORK).exists()) {
            LogUtils.d(TAG, "load framework from sdcard");
            JSBundleLoader.createFileJSBundleLoader(context, SDCARD_FRAMEWORK).loadScript(new JSBundleLoader.FrameWorkJsExecutor() {
                @Override
                public void executeFrameWorkJs(String content) {
                    mFrameworkContent = content;
                }
            });
        }

        // The bundled framework is loaded only if nothing was loaded before and either the
        // debugger is on or the engine reports "jsc". Otherwise mFrameworkContent stays empty and
        // only the loader is run.
        if (TextUtils.isEmpty(mFrameworkContent) && (AtomDebugger.isEnable()
                || mJsRuntimeManager.getJsBridge().getJsEngineName().equals("jsc"))) {
            LogUtils.d(TAG, "load framework from assets");
            JSBundleLoader.createAssetsJSBundleLoader(context, "framework").loadScript(new JSBundleLoader.FrameWorkJsExecutor() {
                @Override
                public void executeFrameWorkJs(String content) {
                    mFrameworkContent = content;
                }
            });
        }
        // The framework goes before the loader in one script. With content "A" and loader "B" the
        // runtime gets "AB"; with empty content it gets "B" alone.
        mJsRuntimeManager.initFramework(TextUtils.isEmpty(mFrameworkContent) ? mFrameworkLoader : (mFrameworkContent + mFrameworkLoader));

        // A failure is logged but not rethrown, so the VM is still built.
        try {
            //加载完framework后，初始化
            MethodInvoker.init();
        } catch (Exception e) {
            LogUtils.e(TAG, "methodInvoker init fail !", e);
        }
    }

    /**
     * Fetches a script by URL with an async GET. An empty URL does nothing. The preload pool is
     * shut down and the frame callback registered right away, before the response arrives.
     */
    public void run(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AtomNetwork.requestAsync("GET", url, null, null, null, null,
                new AtomNetworkCallback() {
                    @Override
                    public void onResponse(final AtomNetworkResponse response) throws IOException {

                        // The body is read on the network callback thread; only the resulting
                        // string is handed to the main thread.
                        final String script = InputStreamUtil.inputStream2String(response.data);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only 2xx and 304 responses are run: 200 or 304 executes the
                                // script, while 404 drops it with no log.
                                if ((response.code >= 200 && response.code < 300) || response.code == 304) {
                                    AtomVM.this.run(script, null);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(final IOException e) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A failed request is logged on the main thread and nothing is
                                // run.
                                LogUtils.e(TAG, e.getMessage());
                            }
                        });
                    }
                });

        if (mPreloadPoolManager != null) {
            mPreloadPoolManager.shutDown();
        }
        configChoreographer();
    }

    /**
     * Runs app code and, when commands is non-empty, server-side rendered (SSR) commands. JS is
     * told about SSR before index.js executes. Commands are requested after execution, and
     * first-page commands only when a listener exists or pressure testing is on. The SSR commands
     * run last: directly on the main thread, posted from other threads.
     */
    public void run(String appServiceCode, String commands) {
        LogUtils.initPressureTestStartTime();
        boolean useSSR = !TextUtils.isEmpty(commands);
        if (useSSR) {
            sendEventToJsCore("willOpenPageWithSSR");
            mSSR = true;
        }

        // Both blocks check the same condition, so "getCommands" is sent only after app code was
        // executed.
        if (!TextUtils.isEmpty(appServiceCode)) {
            mJsRuntimeManager.execJs(appServiceCode, "index.js");
        }

        if (!TextUtils.isEmpty(appServiceCode)) {
            sendEventToJsCore("getCommands");
        }
        if (useSSR) {
            if (mFirstCommandsListener != null || LogUtils.pressureTest) {
                sendEventToJsCore("getFirstPageCommands");
            }
        }

        if (mPreloadPoolManager != null) {
            mPreloadPoolManager.shutDown();
        }
        configChoreographer();

        if (useSSR) {
            // fromSSR=true makes realHandleJsCommands log the SSR finish marker.
            handleJsCommands(commands, true, Looper.myLooper() == Looper.getMainLooper());
        }

    }

    /**
     * Registers the inherited mCommandFrameCallback for DISPATCH_UI frames; onDestroy removes it.
     */
    private void configChoreographer() {
        AtomChoreographer.getInstance().postFrameCallback(AtomChoreographer.CallbackType.DISPATCH_UI, mCommandFrameCallback);
    }

    /**
     * JS gets the "resume" event (id 0) before the native listeners, which are called in the order
     * they were added.
     */
    public void onAtyResume() {
        onEvent(0, "resume", null);
        if (mActivityResumeListeners != null) {
            for (ActivityResumeListener activityResumeListener : mActivityResumeListeners) {
                activityResumeListener.onResume();
            }
        }
    }

    /**
     * Mirrors onAtyResume: JS gets a "pause" event first, then the pause listeners run.
     */
    public void onAtyPause() {
        onEvent(0, "pause", null);
        if (mActivityPauseListeners != null) {
            for (ActivityPauseListener activityPauseListener : mActivityPauseListeners) {
                activityPauseListener.onPause();
            }
        }
    }

    /**
     * Forwards low-memory handling to the runtime manager.
     */
    public void onLowMemory() {
        mJsRuntimeManager.onLowMemory();
    }

    /**
     * Duplicates, judged by equals through contains, are ignored.
     */
    public void addActivityPauseListener(ActivityPauseListener listener) {
        if (mActivityPauseListeners == null) {
            mActivityPauseListeners = new ArrayList<ActivityPauseListener>();
        }
        if (!mActivityPauseListeners.contains(listener)) {
            mActivityPauseListeners.add(listener);
        }
    }

    public void addActivityResumeListener(ActivityResumeListener listener) {
        if (mActivityResumeListeners == null) {
            mActivityResumeListeners = new ArrayList<ActivityResumeListener>();
        }
        if (!mActivityResumeListeners.contains(listener)) {
            mActivityResumeListeners.add(listener);
        }
    }

    /**
     * Does nothing when the list was never created, was cleared by onDestroy, or does not hold the
     * listener.
     */
    public void removeActivityPauseListener(ActivityPauseListener listener) {
        if (mActivityPauseListeners != null && mActivityPauseListeners.contains(listener)) {
            mActivityPauseListeners.remove(listener);
        }
    }

    public void removeActivityResumeListener(ActivityResumeListener listener) {
        if (mActivityResumeListeners != null && mActivityResumeListeners.contains(listener)) {
            mActivityResumeListeners.remove(listener);
        }
    }

    /**
     * Each call replaces mAtomJavaWrapperRegistry with a new registry built on a fresh main
     * bundle. It points mMethodInvoker at that registry and returns the registry's wrapper methods
     * JSON as a string.
     */
    private String dealWrapperBundle(AtomWrapperBundle extraWrapperBundle) {
        MainWrapperBundle mainWrapperBundle = new MainWrapperBundle();

        mAtomJavaWrapperRegistry = new AtomJavaWrapperRegistry(mainWrapperBundle);
        if (null != extraWrapperBundle) {
            mAtomJavaWrapperRegistry.addExtraWrapperBundle(extraWrapperBundle);
        }
        mMethodInvoker = mAtomJavaWrapperRegistry;

        return mAtomJavaWrapperRegistry.getWrapperMethodsJson().toString();
    }

    /**
     * Adds to the registry that create and startPreLoad use; the methods JSON given to the runtime
     * in the constructor is not rebuilt here.
     */
    public void addExtraBundle(AtomWrapperBundle bundle) {
        mAtomJavaWrapperRegistry.addExtraWrapperBundle(bundle);
    }

    /**
     * Produces {"type":"timer","data":{"id":<id as JSON>}}.
     */
    @Override
    public void onTimerCall(int id) {
        sendEventToJsCore(BOOST_TIMER_NAME, "id", id);
    }

    /**
     * Produces {"type":"callback","data":{"id":…,"data":…}}, with both values serialized by
     * AtomJSON.
     */
    @Override
    public void onCallback(int id, Object data) {
        sendEventToJsCore(BOOSTCALLBACK_EVENT_NAME, "id", id, "data", data);
    }

    @Override
    public void onError(String description, Throwable error) {
        LogUtils.e(TAG, description, error);
    }

    /**
     * Sends three key/value pairs, so inside data the "type" key holds the event name, separate
     * from the outer "type":"event".
     */
    @Override
    public void onEvent(int id, String type, Object data) {
        sendEventToJsCore(BOOST_EVENT_NAME, "id", id, "type", type, "data", data);
    }

    /**
     * The order matters. The flag is set first so no more events go out. The frame callback is
     * removed and the runtime destroyed before the handler queue is cleared, which also discards
     * posted commands and destroy calls. Only then are references dropped.
     * AtomImageLoader.clearMemory is a static call, so it is not limited to this VM.
     */
    @Override
    public void onDestroy() {
        mOnDestroy = true;
        mRegisterSceneListener = null;
        AtomChoreographer.getInstance().removeFrameCallback(AtomChoreographer.CallbackType.DISPATCH_UI,  mCommandFrameCallback);
        mJsRuntimeManager.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        mJsRuntimeManager = null;
        mPageManagerWrapper = null;
        mPreloadPoolManager = null;
        AtomImageLoader.clearMemory();
        mContext = null;
        mInitContext = null;
        commandListener = null;

        if (null != mFPSTimer && null != mFPSTimerTask) {
            mFPSTimer.cancel();
            mFPSTimerTask.cancel();
            mFPSTimer = null;
            mFPSTimerTask = null;
        }
        if (mActivityPauseListeners != null) {
            mActivityPauseListeners.clear();
            mActivityPauseListeners = null;
        }
        if (mActivityResumeListeners != null) {
            mActivityResumeListeners.clear();
            mActivityResumeListeners = null;
        }
    }

    /**
     * datas must alternate key and value; an odd count throws RuntimeException. For example
     * ("getCommands") gives {"type":"getCommands","data":{}}, and ("id",3,"type","x") gives
     * {"type":"event"...} style pairs joined by commas. The finished string goes to
     * getConsumeQueue, whose reply comes back through getConsumeQueueCallback.
     */
    private void sendEventToJsCore(final String type, Object... datas) {
        if(mOnDestroy || mJsRuntimeManager == null){
            return;
        }
        if (datas.length % 2 != 0) {
            throw new RuntimeException("receiveEvent param err");
        }

        StringBuffer args = new StringBuffer();
        args.append("{\"type\":").append(JSONObject.quote(type)).append(",\"data\":{");
        int index = 0;
        while (index < datas.length) {
            String key = datas[index++].toString();
            Object value = datas[index++];
            try {
                // After both increments, index is 2 only for the first pair, so no leading comma
                // is written before it.
                if (index == 2) {
                    args.append(JSONObject.quote(key)).append(":").append(AtomJSON.toJSONString(value));
                } else {
                    args.append(",").append(JSONObject.quote(key)).append(":").append(AtomJSON.toJSONString(value));
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage(), e);
                // The key and colon are already written when serialization fails, so the pair
                // becomes "key":"" and the JSON stays well-formed.
                args.append("\"\"");
            }
        }
        args.append("}}");

        if (mJsRuntimeManager != null) {
            mJsRuntimeManager.getConsumeQueue(args.toString(), getConsumeQueueCallback);
        }

    }

    /**
     * Runs the argument string as a script named "args.js"; it is ignored when null or after
     * destroy.
     */
    public void setJSArgs(String args) {
        if (mJsRuntimeManager != null && args != null) {
            mJsRuntimeManager.execJs(args, "args.js");
        }
    }

    public boolean isSSR() {
        return mSSR;
    }

    /**
     * Maps the JS mode name to a soft input mode. "adjustUnspecified" and unknown names both fall
     * back to unspecified. Nothing happens unless bindContext supplied an Activity.
     */
    @MethodInject("setSoftKeyBoardMode")
    public void setWindowSoftKeyBoardMode(String softKeyBoardMode) {
        if (mContext != null && mContext instanceof Activity) {
            int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED;
            switch (softKeyBoardMode) {
                case "adjustResize":
                    softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
                    break;
                case "adjustPan":
                    softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
                    break;
                case "adjustNothing":
                    softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
                    break;
                case "adjustUnspecified":
                default:
                    break;
            }
            ((Activity) mContext).getWindow().setSoftInputMode(softInputMode);
        }
    }

    /**
     * Also routes JS exceptions from the runtime to throwException, so the listener must be set
     * before any exception can reach it.
     */
    public void setPageRenderListener(PageRenderListener listener) {
        this.mPageRenderListener = listener;
        if (mJsRuntimeManager != null) {
            mJsRuntimeManager.setJSExceptionListener(new JsRuntimeManager.JSExceptionListener() {
                @Override
                public void onJSException(final Throwable throwable) {
                    throwException(throwable);
                }
            });
        }
    }

    /**
     * Makes sure mPageRenderListener is called on the main thread, posting to it when called from
     * another thread.
     */
    public void throwException(final Throwable throwable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPageRenderListener.onException(throwable);
                }
            });
        } else {
            mPageRenderListener.onException(throwable);
        }
    }

    public void setFirstPageCommandsListener(FirstPageCommandsListener listener) {
        mFirstCommandsListener = listener;
    }

    public boolean isFirstScreenRendered() {
        return mFirstScreenRendered;
    }

    /**
     * Builds a pool of prebuilt wrappers from the registry and mInitContext. create takes wrappers
     * from it, and run shuts it down.
     */
    public void startPreLoad(String[] wrapperNames, int[] wrapperIds) {
        mPreloadPoolManager = new PreloadPoolManager(mAtomJavaWrapperRegistry, mInitContext, wrapperNames, wrapperIds);
        mPreloadPoolManager.preLoad();
    }

    /* for js api start */
    @MethodInject("create")
    public void create(int id, Integer wrapperId) {
        // Maps the numeric wrapper id to its name, then follows the same path as create by name.
        String wrapperName = StringMappingManager.getWrapperNameFromInteger(wrapperId);
        create(id, wrapperName);
    }

    @MethodInject("create")
    public void create(int id, String name) {
        // A preloaded wrapper is used first, with the registry as fallback using mContext. If
        // neither yields one, the id is left unbound and no error is raised.
        Wrapper wrapper = null;
        if (mPreloadPoolManager != null) {
            wrapper = mPreloadPoolManager.getPreLoadWrapper(name);
        }
        wrapper = wrapper == null ? mAtomJavaWrapperRegistry.getWrapper(name, mContext) : wrapper;
        if (wrapper != null) {
            bind(id, wrapper);
        }
    }

    @MethodInject("createTextNode")
    public void createTextNode(int id, String text) {
        // Text nodes skip the registry and preload pool and are bound directly as TextWrapper.
        bind(id, new TextWrapper(text));
    }

    @MethodInject("logSync")
    public void logSync(String message) {
        // Lets JS write into the same trace log that LogUtils.t uses.
        LogUtils.t(message);
    }

    @MethodInject("onPageRenderStart")
    public void onPageRenderStart() {
        // Reports the start time to the listener as epoch milliseconds.
        if (null != mPageRenderListener) {
            mPageRenderListener.onPageRenderStart(System.currentTimeMillis());
        }
    }

    @MethodInject("onPageRenderEnd")
    public void onPageRenderEnd() {
        // Marks the end of the first screen. From here on, when frame-based execution is on,
        // handleJsCommands queues batches instead of running them at once.
        LogUtils.pt("On_Page_Render_End");
        if (!mSSR) {
            LogUtils.pt("Not_SSR");
        }
        if (null != mPageRenderListener) {
            mPageRenderListener.onPageRenderEnd(System.currentTimeMillis());
        }
        mFirstScreenRendered = true;
    }

    @MethodInject("viewport-height")
    public void setViewportHeight(int height) {
        // Non-positive sizes are ignored. The container comes from mPageManagerWrapper, so
        // bindContext must have run.
        if (height > 0) {
            mDimensionManagerWrapper.setViewportHeight(mPageManagerWrapper.getContainer(), height);
        }
    }

    @MethodInject("viewport-width")
    public void setViewportWidth(int width) {
        if (width > 0) {
            mDimensionManagerWrapper.setViewportWidth(mPageManagerWrapper.getContainer(), width);
        }
    }

    @MethodInject("setFirstPageCommands")
    public void setFistPageCommands(final String data) {
        // Receives the reply to the "getFirstPageCommands" event, which run sends only when this
        // listener is set or pressure testing is on.
        LogUtils.pt("FirstPage_Js_Exec_Finish");
        if (mFirstCommandsListener != null) {
            mFirstCommandsListener.onFirstPageCommands(data);
        }
    }

    @MethodInject("registerScene")
    public void registerScene(ATOMObject data) {
        // The listener is cleared in onDestroy, so scene updates after that are dropped.
        if (null != mRegisterSceneListener) {
            mRegisterSceneListener.onUpdateScene(data);
        }
    }

    @MethodInject("commandExecByFrame")
    public void setCommandExecByFrame(boolean commandExecByFrame) {
        // Works one way from JS: true turns frame-based execution on, while false only logs an
        // error and leaves it on. setCommandSpinOff can still write the flag directly.
        if (commandExecByFrame && !mCommandExecByFrame) {
            mCommandExecByFrame = true;
        }
        if (!commandExecByFrame) {
            LogUtils.e("CommandExecByFrame once open, can not be closed.");
        }
    }

    @MethodInject("sendEvent")
    public void sendEvent(String data) {
        // sendEvent, stopSpeaker and closePage forward to mDuerImpl and do nothing when
        // setmDuerImpl was never called.
        if (null != mDuerImpl) {
            mDuerImpl.swanSendEvent(data);
        }
    }

    @MethodInject("stopSpeaker")
    public void stopSpeaker() {
        if (null != mDuerImpl) {
            mDuerImpl.swanStopSpeaker();
        }
    }


    @MethodInject("closePage")
    public void closePage() {
        LogUtils.d(TAG, "closePage - mDuerImpl : " + mDuerImpl);
        if (null != mDuerImpl) {
            mDuerImpl.swanClosePage();
        }
    }

    public void setOnRegisterScene(Atom.IRegisterSceneListener registerSceneListener) {
        this.mRegisterSceneListener = registerSceneListener;
    }

    @MethodInject("postMessage")
    public void postMessage(Object msg) {
        // Passes the JS message object unchanged to the host's MessageListener, if one is set.
        if (null != mMessageListener) {
            mMessageListener.onPostMessage(msg);
        }
    }

    /**
     * Host callback for postMessage calls coming from JS.
     */
    public interface MessageListener {
        void onPostMessage(Object object);
    }

    /* for js api end*/


    public boolean onAtyBackPress() {
        // Pops one page with animation. On success it sends "popPage" under id -3 and returns true
        // so the host treats the back press as handled; with no page manager or nothing popped it
        // returns false.
        if (null != mPageManagerWrapper) {
            ATOMObject params = AtomJSON.getATOMObject();
            params.put("withAnimate", Boolean.TRUE);
            if (mPageManagerWrapper.popPage(1, params)) {
                onEvent(ID_PAGEMANAGER, "popPage", "");
                return true;
            }
        }
        return false;
    }

    public void setMessageListener(MessageListener mMessageListener) {
        this.mMessageListener = mMessageListener;
    }

    /**
     * Must run before create, the viewport setters and onAtyBackPress. Each call creates a new
     * PageManagerWrapper and binds it under -3, and also initialises volumes and the dimension
     * manager's screen and window data.
     */
    public void bindContext(Context context, ViewGroup viewGroup) {
        mContext = context;
        mPageManagerWrapper = new PageManagerWrapper(mContext);
        mPageManagerWrapper.init(viewGroup);
        mSystemVolumeWrapper.initVolumes();
        bind(ID_PAGEMANAGER, mPageManagerWrapper);

        // 初始化DimensionManager（ID_DIMENSIONMANAGER）的screen信息
        mDimensionManagerWrapper.initScreen(context);

        // 初始化DimensionManager的window信息
        mDimensionManagerWrapper.initWindow(viewGroup);
    }

    public Context getContext() {
        return mContext;
    }

    public float getDensity() {
        // Density comes from the dimension manager using mContext, so results before bindContext
        // rely on a null context.
        return mDimensionManagerWrapper.getDensity(mContext);
    }

    /**
     * The null check skips the call when the dimension manager is unset.
     */
    public void setDensity(float density) {
        if (mDimensionManagerWrapper != null) {
            mDimensionManagerWrapper.setDensity(density);
        }
    }

    /**
     * Registered with addActivityPauseListener and called from onAtyPause.
     */
    public interface ActivityPauseListener {
        void onPause();
    }

    /**
     * Registered with addActivityResumeListener and called from onAtyResume.
     */
    public interface ActivityResumeListener {
        void onResume();
    }

    public JsRuntimeManager getJsRuntimeManager() {
        // Returns null after onDestroy.
        return mJsRuntimeManager;
    }

    public PageManagerWrapper getPageManagerWrapper() {
        return mPageManagerWrapper;
    }

    public void setCommandSpinOff(boolean commandSpinOff) {
        // Writes the frame-execution flag directly, so unlike setCommandExecByFrame it can also
        // turn it off.
        this.mCommandExecByFrame = commandSpinOff;
    }

    private void handleJsCommands(final String jsCommands, final boolean fromSSR, boolean fromMainThread) {
        // Batches run now while frame mode is off or the first screen is not rendered: directly on
        // the main thread, otherwise posted. For example, frame mode on with no render yet runs
        // the batch now; with both true the batch goes to enqueueMessage.
        if (!mCommandExecByFrame || !mFirstScreenRendered) {
            if (fromMainThread) {
                realHandleJsCommands(jsCommands, fromSSR);
            } else {
                LogUtils.t("post JsCommands to MainThread");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        realHandleJsCommands(jsCommands, fromSSR);
                    }
                });
            }
        } else {
            enqueueMessage(jsCommands);
        }
    }

    private void realHandleJsCommands(String jsCommands, boolean fromSSR) {
        LogUtils.t("before JsCommands exec");
        // Pre-exec commands are flushed first so commands written earlier run before this batch;
        // the finish callback runs only after execMessage.
        flushPreExecCommands();
        execMessage(jsCommands);
        runBatchCommandsExecFinishCallBack();
        LogUtils.t("after JsCommands exec");
        if (fromSSR) {
            LogUtils.pt("SSR_Commands_Exec_Finish ");
        }
    }

    /**
     * Enables the Duer calls made by sendEvent, stopSpeaker, closePage and updateClientContext.
     */
    public void setmDuerImpl(DuerVmInterface mDuerImpl) {
        this.mDuerImpl = mDuerImpl;
    }

    public void updateClientContext(String namespace, String clientVersion, String data) {
        // Forwarded only when mDuerImpl is set; otherwise the update is dropped.
        if (null != mDuerImpl) {
            mDuerImpl.swanUpdateClientContext(namespace, clientVersion, data);
        }
    }

    public void sendUserInteractEvent() {
        // Throttles the event to one per second: the first call always sends. After a send at 0
        // ms, a call at 800 ms is dropped and one at 1001 ms sends. The timestamp only moves when
        // an event is sent.
        if (lastSendUserInteractEventTime < 0 || System.currentTimeMillis() - lastSendUserInteractEventTime > 1000) {
            onEvent(0, "userInteract", null);
            lastSendUserInteractEventTime = System.currentTimeMillis();
        }
    }
}
