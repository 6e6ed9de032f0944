/*
 * Keeps a process-wide pool of ready Atom instances and hands them to callers, building new ones
 * on a single background thread when none is waiting. A background task offers a new atom to the
 * pool and posts READY to the main-thread handler, which gives the pooled atom to the oldest
 * waiting callback. getUsableAtom either returns a pooled atom at once or queues the caller's
 * callback and starts a build. RenderBuilder configures an atom, binds it to a container, runs its
 * script, and then starts another build so the pool refills for the next caller. initialize must
 * run before normal use: it installs the image loader and network implementations and warms up by
 * rendering the bundled "preload" asset off screen.
 */
package com.baidu.atomlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.atomlibrary.blur.BlurUtil;
import com.baidu.atomlibrary.boost.AtomWrapperBundle;
import com.baidu.atomlibrary.boost.WrapperHolder;
import com.baidu.atomlibrary.boost.runtime.FirstPageCommandsListener;
import com.baidu.atomlibrary.boost.runtime.PageRenderListener;
import com.baidu.atomlibrary.boost.util.AtomChoreographer;
import com.baidu.atomlibrary.boost.util.StringMappingManager;
import com.baidu.atomlibrary.bridge.SwanRemoteInterface;
import com.baidu.atomlibrary.devtool.AtomDebugger;
import com.baidu.atomlibrary.devtool.IDebugProxy;
import com.baidu.atomlibrary.dueros.DuerVmInterface;
import com.baidu.atomlibrary.imageloader.AtomImageLoader;
import com.baidu.atomlibrary.imageloader.AtomImageLoaderInterface;
import com.baidu.atomlibrary.network.AtomNetwork;
import com.baidu.atomlibrary.network.AtomNetworkInterface;
import com.baidu.atomlibrary.util.FileUtils;
import com.baidu.atomlibrary.util.FrameworkVersionUtil;
import com.baidu.atomlibrary.util.LogUtils;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AtomEngine是管理多个Atom<br/>
 * 通过getUsableAtom(context, callback)方法获取一个Atom,
 * 有可能预加载好的,也有可能是实时初始化的<br/>
 * 使用Atom时通过renderBuilder(atom, context, container)返回对应的builder进行链式调用<br/>
 *
 */
@SuppressWarnings("unused")
public class AtomEngine {

    private Context sAppContext = null;
    /**
     * Holds at most one atom, because its only producer is the background task, which offers only
     * when the queue is empty and runs on a single thread.
     */
    private Queue<Atom> sAtomQueue = new ConcurrentLinkedQueue<>();
    /**
     * Callers waiting for an atom, in arrival order; each READY message serves only the head.
     */
    private Queue<Callback> sCallbackQueue = new ConcurrentLinkedQueue<>();
    private AtomWrapperBundle sExtraAtomWrapperBundle;
    /**
     * Messages posted here run ThreadCallback on the main looper, so queued callbacks are invoked
     * on the main thread.
     */
    private Handler sMainThreadHandler = new Handler(Looper.getMainLooper(), new ThreadCallback());
    private ExecutorService sExecutorService = Executors.newSingleThreadExecutor();
    private boolean sInitialized = false;
    private boolean mPreLoadEnable = true;
    private String[] mPreLoadWrapperNames;
    private int[] mPreLoadWrapperCounts;
    private SwanRemoteInterface mSwanRemoteInterface;

    /**
     * The first emptiness check avoids submitting work while an atom is already waiting. The
     * second, inside the task, covers several tasks queued before any of them runs. Example: two
     * getUsableAtom calls on an empty pool submit two tasks. The first builds an atom and posts
     * READY; the second finds the queue non-empty and returns without building or posting.
     */
    private void asyncPreloadingEngine(final Context appContext) {
        if (appContext == null) return;
        if (!sAtomQueue.isEmpty()) return;
        sExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                if (!sAtomQueue.isEmpty()) return;
                Atom engine = new Atom(appContext, null, mSwanRemoteInterface);
                if (sExtraAtomWrapperBundle != null) {
                    engine.addExtraBundle(sExtraAtomWrapperBundle);
                }
                if (mPreLoadEnable) {
                    engine.startPreLoad(mPreLoadWrapperNames, mPreLoadWrapperCounts);
                }
                sAtomQueue.offer(engine);
                // Moves delivery onto the main thread, where onEnginePreloaded hands the atom to a
                // waiting callback.
                sMainThreadHandler.sendEmptyMessage(ThreadCallback.READY);
            }
        });
    }

    public static String getAtomVersion() {
        // Combines a fixed library version string with the framework version reported by
        // FrameworkVersionUtil.
        return String.format("Swan/%s JsCore/%s", "1.37.7", FrameworkVersionUtil.getFrameworkVersion());
    }

    public static AtomEngine getInstance() { return InstanceHolder.instance; }

    /**
     * Serves only the head callback. With an atom available, the callback gets it and is removed.
     * Without an atom but with a known application context, the callback stays queued and another
     * build is started. With neither, the callback is dropped without ever being called.
     */
    private void onEnginePreloaded() {
        Callback callback = sCallbackQueue.peek();
        if (callback != null) {
            Atom engine = pollEngineToUse();
            if (engine != null) {
                callback.onAtomReady(engine);
                sCallbackQueue.remove(callback);
            } else if (sAppContext != null) {
                asyncPreloadingEngine(sAppContext);
            } else {
                sCallbackQueue.remove(callback);
            }
        }
    }
    private Atom pollEngineToUse() { return sAtomQueue.poll(); }

    public static RenderBuilder renderBuilder(Atom engine, Context context, ViewGroup container) { return new RenderBuilder(engine, context, container); }

    /**
     * Only affects callbacks still waiting; one that already received an atom is unaffected.
     */
    public void cancelPrepearEngineCallback(Callback callback) {
        if (callback != null && sCallbackQueue.contains(callback)) {
            sCallbackQueue.remove(callback);
        }
    }

    public void destroyAtom(Atom engine) {
        if (engine == null) {
            Log.e("AtomEngine", "destroy(atom not exist)");
            return;
        }
        engine.onDestroy();
    }

    /**
     * Waiting callbacks are discarded without being called, and resetting sInitialized lets
     * initialize run again. The image loader and network implementations are released as well.
     */
    public void destroyAtomEngine() {
        this.sExtraAtomWrapperBundle = null;
        this.sInitialized = false;
        sAtomQueue.clear();
        sCallbackQueue.clear();

        AtomImageLoader.release();
        AtomNetwork.release();
    }

    public AtomWrapperBundle getExtraAtomWrapperBundle() { return sExtraAtomWrapperBundle; }

    /**
     * With a null proxy the callback is never invoked.
     */
    public void getRemoteDebugAtom(final Context context, IDebugProxy proxy, Callback callback) {
        if (proxy == null) return ;
        getUsableAtom(context, proxy, callback);
    }

    /**
     * 如果engine预加载好了 则直接通过回调返回{@link Callback#onAtomReady(Atom)}<br/>
     * 如果没有预加载好 则立马预加载之后通过回调返回预加载好的输入
     *
     * @param context 应用的上下文对象
     * @param callback 是否预加载的回调
     */
    public void getUsableAtom(final Context context, Callback callback) {
        getUsableAtom(context, null, callback);
    }

    public void initialize(Context context, AtomImageLoaderInterface imageLoader, AtomNetworkInterface network) {
        initialize(context, imageLoader, network, null, null);
    }

    public void setExtraAtomWrapperBundle(AtomWrapperBundle bundle) { sExtraAtomWrapperBundle = bundle; }

    public void setPreLoadWrapperConfig(String[] names, int[] initialSizes) {
        this.mPreLoadWrapperNames = names;
        this.mPreLoadWrapperCounts = initialSizes;
    }

    public void setPreLoadWrapperEnable(boolean enable) {
        this.mPreLoadEnable = enable;
    }

    /**
     * Atoms reach the callback synchronously on the calling thread when one is ready, or later on
     * the main thread through READY.
     */
    public void getUsableAtom(Context context, IDebugProxy proxy, Callback callback) {
        if (callback == null) return;

        // Debug path: builds a fresh atom on the calling thread with the proxy attached. It never
        // takes from or refills the pool.
        if (proxy != null && AtomDebugger.isEnable()) {
            // Debug模式的情况下开调试日志
            LogUtils.setDebug(true);
            // Debug logging is already switched on even when this returns without calling the
            // callback.
            if (context == null) return;

            Atom engine = new Atom(context, proxy);
            if (this.sExtraAtomWrapperBundle != null) {
                engine.addExtraBundle(sExtraAtomWrapperBundle);
            }
            callback.onAtomReady(engine);
            return;
        }

        Atom engine = pollEngineToUse();
        if (engine != null) {
            callback.onAtomReady(engine);
        } else {
            // The callback is queued even with a null context. In that case no build is started
            // here, so it waits for the next READY from some other build.
            sCallbackQueue.offer(callback);
            if (context != null) {
                // The application context is kept from the first non-null caller and reused by
                // onEnginePreloaded to start rebuilds.
                if (sAppContext == null) {
                    sAppContext = context.getApplicationContext();
                }
                asyncPreloadingEngine(sAppContext);
            }
        }
    }

    public void initialize(Context context, AtomImageLoaderInterface imageLoader, AtomNetworkInterface network, AtomWrapperBundle bundle) {
        initialize(context, imageLoader, network, bundle, null);
    }

    public void initialize(Context context, AtomImageLoaderInterface imageLoader, AtomNetworkInterface network, SwanRemoteInterface swanRemoteInterface) {
        initialize(context, imageLoader, network, null, swanRemoteInterface);
    }

    public void initialize(final Context appContext, AtomImageLoaderInterface imageLoader, AtomNetworkInterface network, AtomWrapperBundle bundle, SwanRemoteInterface swanRemoteInterface) {

        if (sInitialized) return;
        if (appContext == null) return;

        // Set before the background work is submitted, so any later call returns at the first
        // check until destroyAtomEngine resets it.
        sInitialized = true;
        this.mSwanRemoteInterface = swanRemoteInterface;
        AtomChoreographer.initialize();

        // Implementations already installed, for example through Atom.setAtomNetworkImpl, take
        // precedence over the ones passed here.
        if (!AtomImageLoader.hasImageLoaderImpl()) AtomImageLoader.setImageLoader(imageLoader);
        if (!AtomNetwork.hasAtomNetworkImpl()) AtomNetwork.setAtomNetwork(network);
        Log.i("atom", "-----------------------------Atom-Loaded-----------------------------");

        final Context applicationContext = appContext.getApplicationContext();
        sInitialized = true;
        sExtraAtomWrapperBundle = bundle;

        // Warm-up on the executor: the string map is loaded, and a throwaway atom renders the
        // preload asset into an off-screen layout. That render ends by calling
        // asyncPreloadingEngine, which queues the first pooled atom behind this task.
        sExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                StringMappingManager.initMap(applicationContext);
                Atom engine = new Atom(applicationContext, null, mSwanRemoteInterface);
                String preloadJs = FileUtils.loadAsset("preload", applicationContext);

                ViewGroup container = new RelativeLayout(applicationContext);
                AtomEngine.renderBuilder(engine, applicationContext, container).render(preloadJs);
                BlurUtil.perInit(applicationContext);
            }
        });
    }

    /**
     * Collects optional settings through chainable setters; none of them reaches the atom until
     * one of the render methods calls atomRender.
     */
    public static class RenderBuilder {
        private boolean mCommandSpinOff = false;
        private Atom atom;
        private ViewGroup container;
        private Context uiContext;
        private Atom.IRegisterSceneListener registerSceneListener;
        private AtomWrapperBundle atomWrapperBundle;
        private DuerVmInterface duerVmInterface;
        private PageRenderListener pageRenderListener;
        private FirstPageCommandsListener mFirstPageCommandsListener;
        private JSONObject jsArgs;

        private RenderBuilder(Atom atom, Context uiContext, ViewGroup container) {
            this.atom = atom;
            this.container = container;
            this.uiContext = uiContext;
        }

        /**
         * Exactly one of js or url is non-null, depending on the public entry point. Any missing
         * atom, context or container logs and returns without running a script or refilling the
         * pool.
         */
        private void atomRender(String js, String ssrJsContent, String url) {

            LogUtils.t("init_atom: start render");
            if (atom == null) {
                Log.e("AtomEngine", "render(ENGINE is null, please check!)");
                return;
            }
            if (uiContext == null) {
                Log.e("AtomEngine", "render(appContext not exist)");
                return;
            }
            if (container == null) {
                Log.e("AtomEngine", "render(container not exist)");
                return;
            }

            LogUtils.t("init_atom: instance_got");

            if (atomWrapperBundle != null) {
                atom.addExtraBundle(atomWrapperBundle);
                LogUtils.t("init_atom: extra_bundle_added");
            }
            if (registerSceneListener != null) atom.setOnRegisterSceneListener(registerSceneListener);
            if (duerVmInterface != null) atom.setOnDuerVmImpl(duerVmInterface);
            if (pageRenderListener != null) atom.setPageRenderListener(pageRenderListener);
            if (mFirstPageCommandsListener != null) atom.setFirstPageCommandsListener(mFirstPageCommandsListener);
            atom.setCommandSpinOff(mCommandSpinOff);
            // Listeners, the extra bundle and the spin-off flag are applied before the context is
            // bound and the script runs.
            atom.bindContext(uiContext, container);
            LogUtils.t("init_atom: context_binded");
            JSONArray jsonArray = buildWrapperBundleKeys();
            if (jsonArray != null) {
                // When a caller supplied jsArgs, that same JSONObject is modified, and any value
                // it had under "extensions" is replaced.
                if (this.jsArgs == null) {
                    this.jsArgs = new JSONObject();
                }

                try {
                    this.jsArgs.put("extensions", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Example: a bundle whose only key is "map" and no caller args give the prefix
            // AtomEngine.extraData = {"extensions":["map"]}; followed by a newline, which is
            // placed before the script. With no args and no bundle keys, the prefix is empty.
            String jsArgs = this.jsArgs == null ? "" : "AtomEngine.extraData = " + this.jsArgs + ";\n";
            LogUtils.t("init_atom: before atom.run");
            if (js != null && ssrJsContent != null) {
                atom.run(jsArgs + js, ssrJsContent);
            } else if (url != null) {
                if (!TextUtils.isEmpty(jsArgs)) {
                    atom.setJSArgs(jsArgs);
                }
                atom.run(url);
            } else {
                atom.run(jsArgs + js, null);
            }
            LogUtils.t("init_atom: after atom.run");

            // Each successful render starts building a replacement atom for the next getUsableAtom
            // caller.
            AtomEngine.getInstance().asyncPreloadingEngine(uiContext.getApplicationContext());
        }

        /**
         * A bundle set on this builder takes precedence over the engine-wide bundle. The result is
         * null when neither exists or the map is empty, and it has no defined key order because it
         * comes from a HashMap.
         */
        private JSONArray buildWrapperBundleKeys() {
            AtomWrapperBundle wrapperBundle = this.atomWrapperBundle;
            if (wrapperBundle == null) {
                wrapperBundle = AtomEngine.getInstance().getExtraAtomWrapperBundle();
            }

            if (wrapperBundle == null) {
                return null;
            } else {
                HashMap<String, WrapperHolder> wrapperMap = wrapperBundle.getWrapperMap();
                return wrapperMap != null && !wrapperMap.isEmpty() ? new JSONArray(wrapperMap.keySet()) : null;
            }
        }

        public Atom getAtom() { return atom; }

        public void render(String js) {
            if (js == null) {
                Log.e("AtomEngine", "render(jsCode is null, please check!)");
                return;
            }
            atomRender(js, null, null);
        }

        public void renderWithLoad(String loadUrl) {
            if (loadUrl == null) {
                Log.e("AtomEngine", "render(url is null, please check!)");
                return;
            }
            atomRender(null, null, loadUrl);
        }

        public void renderWithSSR(String js, String ssrJsContent) {
            if (js == null) {
                Log.e("AtomEngine", "render(jsCodeWithSSR jsCode is null, please check!)");
                return;
            }
            atomRender(js, ssrJsContent, null);
        }

        public RenderBuilder setAtomWrapperBundle(AtomWrapperBundle bundle) {
            atomWrapperBundle = bundle;
            return this;
        }

        public RenderBuilder setCommandSpinOff(boolean spinOff) {
            this.mCommandSpinOff = spinOff;
            return this;
        }

        public RenderBuilder setDuerVmInterface(DuerVmInterface impl) {
            duerVmInterface = impl;
            return this;
        }

        public RenderBuilder setFirstPageCommandsListener(FirstPageCommandsListener listener) {
            mFirstPageCommandsListener = listener;
            return this;
        }

        public RenderBuilder setJsArgs(JSONObject obj) {
            jsArgs = obj;
            return this;
        }

        public RenderBuilder setPageRenderListener(PageRenderListener listener) {
            pageRenderListener = listener;
            return this;
        }

        public RenderBuilder setRegisterSceneListener(Atom.IRegisterSceneListener listener) {
            registerSceneListener = listener;
            return this;
        }
    }

    /**
     * getInstance creates the singleton on first use through class initialization, which the JVM
     * performs once.
     */
    private static class InstanceHolder {
        private static final AtomEngine instance = new AtomEngine();
    }

    public interface Callback {
        void onAtomReady(Atom engine);
    }

    private static class ThreadCallback implements Handler.Callback {

        static final int READY = 1;

        @Override
        public boolean handleMessage(Message msg) {
            // Returning false for other message codes lets the Handler process them itself.
            if (msg.what != READY) return false;
            AtomEngine.getInstance().onEnginePreloaded();
            return true;
        }
    }
}
