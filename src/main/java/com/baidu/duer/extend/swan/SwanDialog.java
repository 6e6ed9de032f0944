/*
 * Keeps a single shared dialog that hosts an Atom page rendered from a RenderSwanDialogPayload.
 * showSwanDialog reuses the last instance while it still has a window and a payload, and otherwise
 * builds a new one, which opens the window and hides the voice bar. It then stores the payload and
 * reloads the atom: the old atom is destroyed, the content view is reset, and a new atom is
 * fetched asynchronously and rendered with screen metrics and the payload content. Every close
 * ends in innerRealDismissDialog. It runs either from a delayed main-thread post or directly when
 * the page asks to close, and it tears down the atom, TTS, voice bar and window and clears the
 * shared reference. The static speech callbacks forward ASR and TTS states to the atom as events.
 */
package com.baidu.duer.extend.swan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.Nullable;

import com.baidu.atomlibrary.Atom;
import com.baidu.atomlibrary.AtomEngine;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.dueros.DuerVmInterface;
import com.baidu.duer.extend.swan.component.wrapper.IDCSWrapper;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.DismissSwanDialogPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanDialogPayload;
import com.baidu.duer.extend.swan.component.AtomLoader;
import com.baidu.duer.extend.swan.component.wrapper.DCSWrapper;
import com.baidu.duer.extend.swan.utils.SwanUtils;
import com.baidu.duer.framework.AssistantApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渲染SwanDialog
 * {@link SwanDialog#showSwanDialog(Context, RenderSwanDialogPayload)}
 */
public class SwanDialog implements AtomLoader {
    private static final String TAG = "SwanDialog";
    private static final int DISMISS_DELAY = 1;
    private static final int FORCE_DISMISS = 2;

    private Context mContext;
    private DialogWindowView mDialogWindowView;
    private Atom mAtom = null;
    @Nullable
    private RenderSwanDialogPayload mPayload = null;

    /**
     * Bound to the main looper; all delayed dismissals are posted here, so
     * removeCallbacksAndMessages(null) in setDialogPayload and innerRealDismissDialog cancels
     * every pending one.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared instance reused across show calls; innerRealDismissDialog sets it back to null only
     * when it is dismissing this same object.
     */
    @SuppressLint("StaticFieldLeak")
    @Nullable
    private static SwanDialog mLastInstance;
    /**
     * Last state passed to sendASREvent, null before the first one; onIdleImpl reads it to decide
     * whether speech must also be stopped.
     */
    @Nullable
    private IDCSWrapper.ASRState mCurrentASRState = null;

    /**
     * An instance is reused only while isValidInstance holds; after a dismissal both the window
     * and the payload are null, so the next call creates a fresh window. The payload is set before
     * atomLoad because initAtom reads its token, content and commands.
     */
    public static void showSwanDialog(Context context, RenderSwanDialogPayload renderDialogPayload) {
        if (mLastInstance == null || !mLastInstance.isValidInstance()) {
            mLastInstance = new SwanDialog(context);
        }
        Logs.d(TAG, "showSwanDialog: commands=" + renderDialogPayload.commands + ", content=" + renderDialogPayload.content);
        mLastInstance.setDialogPayload(renderDialogPayload);
        mLastInstance.atomLoad();
    }

    /**
     * Registers TAG so the voice bar stays hidden while the dialog is up; innerRealDismissDialog
     * unregisters the same TAG.
     */
    private SwanDialog(Context context) {
        mContext = context;
        mDialogWindowView = new DialogWindowView(context);
        mDialogWindowView.showSwanDialog();
        AssistantApi.getUiManager().registerNotShowVoiceBar(TAG);
        AssistantApi.getUiManager().hideVoiceBar();
    }

    /**
     * 延迟关闭SwanDialog
     */
    public static void dismissDialog(DismissSwanDialogPayload payload) {
        // The close is delayed by delayInSeconds converted to milliseconds, e.g. 3 becomes 3000
        // ms. It happens only if the current payload's token still equals this payload's token
        // when the callback runs; TextUtils.equals treats two null tokens as equal.
        if (payload == null) {
            return;
        }
        if (mLastInstance == null || !mLastInstance.isValidInstance()) {
            return;
        }
        Log.d(TAG, "dismissDialog: delay=" + payload.delayInSeconds);
        mLastInstance.mainHandler.postDelayed(() -> {
            if (mLastInstance.mPayload != null && TextUtils.equals(mLastInstance.mPayload.token, payload.token)) {
                mLastInstance.innerRealDismissDialog();
                Log.i(TAG, "dismissDialog: delay run");
            } else {
                Log.i(TAG, "dismissDialog: delay run: token does not match");
            }
        }, payload.delayInSeconds * 1000L);
    }

    /**
     * 直接关闭SwanDialog
     *
     * @param delay 延迟多少毫秒
     */
    public static void forceDismissDialog(long delay) {
        // Closes after delay milliseconds without any token check.
        if (mLastInstance == null || !mLastInstance.isValidInstance()) {
            return;
        }
        mLastInstance.mainHandler.postDelayed(() -> mLastInstance.innerRealDismissDialog(), delay);
    }

    /**
     * 直接关闭SwanDialog
     */
    public static void forceDismissDialog() {
        if (mLastInstance == null || !mLastInstance.isValidInstance()) {
            return;
        }
        // Same as the overload above with a fixed 200 ms delay.
        mLastInstance.mainHandler.postDelayed(() -> mLastInstance.innerRealDismissDialog(), 200);
    }

    /**
     * True only while a window exists and a payload has been set; a dismissed instance fails both
     * checks.
     */
    private boolean isValidInstance() {
        return mDialogWindowView != null && mPayload != null;
    }

    /**
     * 退出会话，执行销毁窗口和atom对象
     */
    private void innerRealDismissDialog() {
        // The atom is destroyed first, then TTS and the voice bar are reset and the window is
        // closed. The payload and window are nulled so isValidInstance turns false. Clearing the
        // handler drops any other pending dismissal.
        Log.d(TAG, "innerRealDismissDialog: ");
        destroyAtom();
        AssistantApi.getCommonHandler().stopTts();
        AssistantApi.getUiManager().unregisterNotShowVoiceBar(TAG);
        AssistantApi.getUiManager().internalResetVoiceBar();
        if (mDialogWindowView != null) {
            mDialogWindowView.dismissDialog();
            mDialogWindowView = null;
        }
        mPayload = null;
        mContext = null;
        mainHandler.removeCallbacksAndMessages(null);
        if (mLastInstance == this) {
            mLastInstance = null;
        }
    }

    private void destroyAtom() {
        if (mAtom != null) {
            Log.d(TAG, "destroyAtom atom=" + mAtom);
            mAtom.onDestroy();
            mAtom = null;
            Logs.i(TAG, "destroyAtom end.");
        }
    }

    /**
     * The engine destroys the current atom and the window content is cleared before a new atom is
     * loaded into it; mAtom keeps the old reference until the initAtom callback replaces it.
     */
    private void resetContentView() {
        AtomEngine.getInstance().destroyAtom(mAtom);
        if (mDialogWindowView != null) {
            mDialogWindowView.resetContentView();
        }
    }

    /**
     * Called for every payload: clears the previous page, then asynchronously builds a new one.
     */
    @Override
    public void atomLoad() {
        resetContentView();
        initAtom();
    }

    private void initAtom() {
        // Drops the scene cached from the previous page; MyRegisterSceneListener fills it again as
        // the new page reports scenes.
        DCSWrapper.cacheLastScene(null);
        // The callback runs later, so mPayload and mDialogWindowView are read at render time, not
        // at request time.
        AtomEngine.getInstance().getUsableAtom(mContext, atom -> {
            Log.d(TAG, "initAtom ready atom=" + atom);
            mAtom = atom;
            mAtom.setOnDuerVmImpl(new MyDuerVmInterface(this));
            mAtom.setOnRegisterSceneListener(new MyRegisterSceneListener());
            // Screen size is sent both nested under screen and at top level, and density is sent
            // as both scale and devicePixelRatio, e.g. density 2.0 gives 2.0 for each. A missing
            // payload sends an empty token.
            JSONObject pageParam = new JSONObject();
            try {
                JSONObject screen = new JSONObject();
                DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
                screen.put("width", displayMetrics.widthPixels);
                screen.put("height", displayMetrics.heightPixels);
                screen.put("dpi", displayMetrics.densityDpi);
                screen.put("scale", displayMetrics.density);
                pageParam.put("wakewords", "小度小度");
                pageParam.put("token", mPayload != null ? mPayload.token : "");
                pageParam.put("screen", screen);
                pageParam.put("width", displayMetrics.widthPixels);
                pageParam.put("height", displayMetrics.heightPixels);
                pageParam.put("devicePixelRatio", displayMetrics.density);
                pageParam.put("swanVersion", "Swan/1.32.13 JsCore/1.32.0");
                pageParam.put("enableWakeup", true);
                pageParam.put("cuid", AssistantApi.getConfig().getCuid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SwanUtils.hookWebViewIfNeed();
            // Renders the payload's server-side content and commands into the dialog's content
            // view, using empty strings when no payload is set.
            AtomEngine.renderBuilder(mAtom, mContext, mDialogWindowView.getDialogContentView())
                    .setJsArgs(pageParam)
                    .renderWithSSR(mPayload == null ? "" : mPayload.content, mPayload != null ? mPayload.commands : "");
        });
    }

    private void setDialogPayload(RenderSwanDialogPayload renderSwanDialogPayload) {
        mPayload = renderSwanDialogPayload;
        // Cancels pending dismissals so that an earlier delayed close cannot shut a newly rendered
        // dialog.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * If the last ASR state was SPEAKING, a TTS STOP is sent before IDLE, so the page sees the
     * speech end that onSpeakingImpl started.
     */
    public static void onIdleImpl() {
        if (mLastInstance == null || !mLastInstance.isValidInstance()) {
            return;
        }
        if (mLastInstance.mCurrentASRState == IDCSWrapper.ASRState.SPEAKING) {
            mLastInstance.sendTTSEvent(IDCSWrapper.TTSState.STOP);
        }
        mLastInstance.sendASREvent(IDCSWrapper.ASRState.IDLE);
    }

    public static void onListeningImpl() {
        if (mLastInstance == null || !mLastInstance.isValidInstance()) {
            return;
        }
        mLastInstance.sendASREvent(IDCSWrapper.ASRState.LISTENING);
    }

    public static void onThinkingImpl() {
        if (mLastInstance == null || !mLastInstance.isValidInstance()) {
            return;
        }
        mLastInstance.sendASREvent(IDCSWrapper.ASRState.THINKING);
    }

    public static void onSpeakingImpl() {
        if (mLastInstance == null || !mLastInstance.isValidInstance()) {
            return;
        }
        // TTS START goes out before ASR SPEAKING; recording SPEAKING is what lets onIdleImpl pair
        // it with a STOP later.
        mLastInstance.sendTTSEvent(IDCSWrapper.TTSState.START);
        mLastInstance.sendASREvent(IDCSWrapper.ASRState.SPEAKING);
    }

    /**
     * Packs pos, playTimeMs and mark into a map sent as a ttsposition event; returns false on both
     * paths.
     */
    public static boolean onPositionInfoImpl(long pos, long playTimeMs, long mark) {
        if (mLastInstance == null || !mLastInstance.isValidInstance()) {
            return false;
        }
        Map<String, Long> positionInfo = new HashMap<>();
        positionInfo.put("pos", pos);
        positionInfo.put("playTimeMs", playTimeMs);
        positionInfo.put("mark", mark);
        DCSWrapper.handleEventOnAllInstance(mLastInstance.mAtom, "ttsposition", positionInfo);
        return false;
    }

    /**
     * Records the state before forwarding it, so mCurrentASRState always matches the last event
     * sent to the atom.
     */
    private void sendASREvent(IDCSWrapper.ASRState asrState) {
        mCurrentASRState = asrState;
        DCSWrapper.handleEventOnAllInstance(mAtom, "asrStateEvent", asrState.getState());
    }

    private void sendTTSEvent(IDCSWrapper.TTSState ttsState) {
        DCSWrapper.handleEventOnAllInstance(mAtom, "ttsStateEvent", ttsState.getState());
    }

    /**
     * Caches the page's latest scene as a string on each update; any exception from the conversion
     * is caught and printed.
     */
    private static class MyRegisterSceneListener implements Atom.IRegisterSceneListener {
        @Override
        public void onUpdateScene(ATOMObject atomObject) {
            try {
                DCSWrapper.cacheLastScene(atomObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles calls from the page. A close request dismisses immediately, with no delay or token
     * check. A stop-speaker request stops TTS. The event and client-context calls do nothing.
     */
    private static class MyDuerVmInterface implements DuerVmInterface {
        private final SwanDialog mSwanDialog;

        public MyDuerVmInterface(SwanDialog swanDialog) {
            mSwanDialog = swanDialog;
        }

        @Override
        public void swanClosePage() {
            mSwanDialog.innerRealDismissDialog();
        }

        @Override
        public void swanStopSpeaker() {
            AssistantApi.getCommonHandler().stopTts();
        }

        @Override
        public void swanSendEvent(String s) {

        }

        @Override
        public void swanUpdateClientContext(String namespace, String clientContext, String stateName) {

        }
    }
}
