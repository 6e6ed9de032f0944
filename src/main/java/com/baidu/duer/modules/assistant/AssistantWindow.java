/*
 * Drives the assistant's on-screen UI: a card window through an AssistantWindowHelper, a voice bar
 * through FullDuplexManager, and activities for the guide and video-list pages. initialize creates
 * the window helper and the voice bar. The shared state is isWindowClosed plus one pending
 * delayed-dismiss Runnable on a main-thread Handler. Showing a card marks the window open and
 * cancels any pending dismiss. voiceOutputFinished schedules a dismiss four seconds later, and
 * interactions with the window cancel it. The voice bar may appear only when the window is closed
 * and no page has asked to hide it.
 */
package com.baidu.duer.modules.assistant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.commons.dcs.module.guidehint.GuideHomePagePayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderHintPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.core.R;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.framework.ui.receiver.AssistantHomeReceiver;
import com.baidu.duer.modules.guide.GuideHomePageActivity;
import com.baidu.duer.modules.guide.GuideVideoActivity;
import com.baidu.duer.modules.voicebar.FullDuplexManager;

import java.util.HashSet;
import java.util.Set;

/**
 * {@link AssistantWindow} 在 {@link AssistantWindowHelper} 的基础上封装了其他 UI
 */
public final class AssistantWindow {

    private static final String TAG = "AssistantWindow";

    /**
     * In milliseconds, used both for the local timer and passed to the helper's own delayed
     * dismissal.
     */
    private static final int DISMISS_DELAY_INTERVAL = 4000; // 4s

    private final Context mContext;

    /**
     * Names of pages that asked to suppress the voice bar. Because it is a set, registering one
     * name twice needs only one unregister.
     */
    private final Set<String> voiceBarSet = new HashSet<>();

    /**
     * Bound to the main looper, so the delayed dismiss, the deferred home registration and posted
     * cards all run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Kept so it can be cancelled. The runnable sets it back to null after it fires, but
     * cancelling leaves the field set.
     */
    @Nullable
    private Runnable delayDismissRunnable = null;

    @Nullable
    private IAssistantHelperListener windowHelper = null;

    @Nullable
    private IRecognizeViewListener recognizeViewListener = null;

    /**
     * Held so release can unregister the same instance from AssistantHomeReceiver.
     */
    @Nullable
    private Runnable homeEventRunnable = null;

    /**
     * Starts true, so before any card is shown the voice bar callback can allow the bar.
     */
    private boolean isWindowClosed = true;

    public AssistantWindow(@NonNull Context context) {
        // Wrapping in the assistant theme gives every view built from this context that style.
        mContext = new ContextThemeWrapper(context, R.style.AssistantTheme);
    }

    /**
     * 只有当没有注册为不显示VoiceBar的页面时才可以显示VoiceBar
     */
    private boolean canShowVoiceBarForOut() {
        return this.voiceBarSet.isEmpty();
    }

    private void cancelDismissWindowDelay() {
        if (this.delayDismissRunnable != null) {
            // removeCallbacks drops the runnable only if it is still queued, so it does no harm
            // after the timer has already fired.
            this.mainHandler.removeCallbacks(this.delayDismissRunnable);
        }
    }

    @UiThread
    public void internalResetVoiceBar() {
        Logs.d(TAG, "internalResetVoiceBar");
        if (this.recognizeViewListener != null) {
            this.recognizeViewListener.internalResetVoiceBar();
        }
    }

    private void sendGalleryDismissBroadcast() {
        Logs.d(TAG, "sendGalleryDismissBroadcast");
        Intent  intent = new Intent("android.speech.action.ACTION_GALLERY_DISMISS");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    public void dismissWindow() {
        Logs.d(TAG, "dismissWindow");
        cancelDismissWindowDelay();
        // The closed state is recorded before the voice bar reset and the helper dismissal.
        this.isWindowClosed = true;
        this.internalResetVoiceBar();
        if (this.windowHelper != null) {
            this.windowHelper.dismissWindow();
        }
    }

    public void dismissWindowDelay() {
        Logs.d(TAG, "dismissWindowDelay");
        // Any earlier timer is removed first, so repeated calls push the dismissal to 4 s after
        // the last call.
        this.cancelDismissWindowDelay();
        this.delayDismissRunnable = () -> {
            // Marks the window closed even if it is already hidden, and dismisses only if it is
            // still showing.
            isWindowClosed = true;
            if (isShowing()) {
                dismissWindow();
            }
            delayDismissRunnable = null;
        };
        this.mainHandler.postDelayed(this.delayDismissRunnable, DISMISS_DELAY_INTERVAL);
        if (this.windowHelper != null) {
            this.windowHelper.dismissWindowDelay(DISMISS_DELAY_INTERVAL);
        }
        // While a card is open (isWindowClosed false) the voice bar is hidden; otherwise it is
        // reset.
        if (!this.isWindowClosed) {
            this.hideVoiceBar();
        } else {
            this.internalResetVoiceBar();
        }
    }

    public void endRecognition() {
        Logs.d(TAG, "endRecognition");
        if (this.windowHelper != null) {
            this.windowHelper.endRecognition();
        }
    }

    public void hideVoiceBar() {
        Logs.d(TAG, "hideVoiceBar");
        if (this.recognizeViewListener != null) {
            this.recognizeViewListener.hideVoiceBar();
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void initialize() {
        // Home-key registration waits 2000 ms. The null check stops repeated initialize calls from
        // registering twice. release clears pending handler messages, so a release inside those 2
        // s means no registration happens.
        this.mainHandler.postDelayed(() -> {
            if (this.homeEventRunnable == null) {
                this.homeEventRunnable = () -> {
                    this.endRecognition();
                    this.dismissWindow();
                };
                AssistantHomeReceiver.get().registerHomeEvent(this.homeEventRunnable);
            }
        }, 2000);

        // Each part is created only once, and later initialize calls keep the existing instances.
        if (this.windowHelper == null) {
            AssistantWindowHelper windowHelper = new AssistantWindowHelper(mContext);
            windowHelper.setWindowInteractionListener(new IAssistantHelperListener.IWindowInteractionListener() {
                @Override
                public void onInteraction(KeyEvent event) {
                    // Any key interaction with the window cancels a pending dismiss, so the card
                    // stays open.
                    cancelDismissWindowDelay();
                }

                @Override
                public void onPicturePreview(boolean isFullsreen) {
                    // 图片预览时不dismiss
                    cancelDismissWindowDelay();
                }

                @Override
                public void onWindowClosed() {
                    // Only the flag changes here; a pending dismiss timer is left in place.
                    isWindowClosed = true;
                }
            });
            this.windowHelper = windowHelper;
        }

        if (this.recognizeViewListener == null) {
            FullDuplexManager recognizeView = new FullDuplexManager();
            recognizeView.init(mContext);
            // Decides whether the voice bar may show. A closed window with an empty set gives
            // true; an open card or any registered page gives false.
            recognizeView.setCallBack(() -> this.isWindowClosed && this.canShowVoiceBarForOut());
            this.recognizeViewListener = recognizeView;
        }
    }

    public boolean isShowing() {
        Logs.d(TAG, "isShowing");
        // Returns false before initialize has created the helper.
        return this.windowHelper != null && this.windowHelper.isWindowShowing();
    }

    @UiThread
    public void registerNotShowVoiceBar(String name) {
        this.voiceBarSet.add(name);
    }

    public void release() {
        Logs.d(TAG, "releaseWindow");
        this.dismissWindow();
        // A null token removes every callback still queued on this handler, including the deferred
        // home registration and posted cards.
        this.mainHandler.removeCallbacksAndMessages(null);
        if (this.homeEventRunnable != null) {
            AssistantHomeReceiver.get().unregisterHomeEvent(this.homeEventRunnable);
            this.homeEventRunnable = null;
        }
        if (this.recognizeViewListener != null) {
            this.recognizeViewListener.release();
        }
    }

    public void showAssistantErrorWindow(String error) {
        Logs.d(TAG, "showAssistantErrorWindow: " + error);
        // A pending delayed dismiss is cancelled, and any deferred home-key registration is kept. The
        // error card is then shown on the main thread.
        this.cancelDismissWindowDelay();
        this.mainHandler.post(() -> {
            RenderVoiceInputTextPayload payload = new RenderVoiceInputTextPayload(error);
            this.showAssistantWindow(payload, CardType.GUIDE_FEED_FAILURE);
        });
    }

    /**
     * The themed context the cards are built with.
     */
    public Context getWindowContext() {
        return mContext;
    }

    /**
     * The config is read again on every call, not cached.
     */
    public boolean isUiEnabled() {
        return AssistantApi.getConfig().getUiEnabled();
    }

    /**
     * Shows a text message as a card of the given type, on the main thread.
     */
    public void postMessage(String message, @NonNull CardType cardType) {
        // Posting to the handler makes this safe to call from any thread; the card is built on the
        // main thread.
        this.mainHandler.post(() -> this.showAssistantWindow(new RenderVoiceInputTextPayload(message), cardType));
    }

    public void showAssistantWindow(@NonNull Payload payload, @NonNull CardType cardType) {
        Logs.d(TAG, "showAssistantWindow-CardType:" + cardType);
        // With the UI disabled or before initialize, nothing is shown and no state changes.
        if (AssistantApi.getConfig().getUiEnabled() && this.windowHelper != null) {
            this.cancelDismissWindowDelay();
            this.hideVoiceBar();
            this.isWindowClosed = false;
            // Reset so the new card is not treated as having already finished its voice output.
            this.windowHelper.setVoiceOutputFinished(false);
            this.windowHelper.showWindow(payload, cardType);
        }
    }

    public void showFinishState() {
        if (AssistantApi.getConfig().getUiEnabled() && this.recognizeViewListener != null) {
            this.recognizeViewListener.showFinishState();
        }
    }

    public void showGuideHomePage(GuideHomePagePayload payload){
        Logs.d(TAG, "showGuideHomePage: " + payload);
        // The directive is counted as parsed even when the payload is null and nothing is shown.
        StatisticUtil.getInstance().setDirectiveParsed();
        if (payload == null) {
            return;
        }
        Intent intent = new Intent(this.mContext, GuideHomePageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The cast requires the payload to implement Parcelable; otherwise it throws
        // ClassCastException.
        intent.putExtra("payload", (Parcelable) payload);
        this.mContext.startActivity(intent);
        StatisticUtil.getInstance().setRenderStart();
        // Sent after the page has started, and only through the local broadcast manager.
        this.sendGalleryDismissBroadcast();
    }

    public void showListeningState(@NonNull RenderVoiceInputTextPayload payload) {
        if (AssistantApi.getConfig().getUiEnabled() && this.recognizeViewListener != null) {
            this.recognizeViewListener.showListeningState(payload);
        }
    }

    public void showRecognitionState(@NonNull RenderVoiceInputTextPayload payload) {
        if (AssistantApi.getConfig().getUiEnabled() && this.recognizeViewListener != null) {
            this.recognizeViewListener.showRecognitionState(payload);
        }
    }

    public void showUnderstandingState(@NonNull RenderVoiceInputTextPayload payload) {
        if (AssistantApi.getConfig().getUiEnabled() && this.recognizeViewListener != null) {
            this.recognizeViewListener.showUnderstandingState(payload);
        }
    }

    public void showVideoGuide(String videoUrl){
        Logs.d(TAG, "showVideoGuide: url=" + videoUrl);
        StatisticUtil.getInstance().setDirectiveParsed();
        Intent intent = new Intent(this.mContext, GuideVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("videoUrl", videoUrl);
        this.mContext.startActivity(intent);
        StatisticUtil.getInstance().setRenderStart();
        this.sendGalleryDismissBroadcast();
    }

    public void showVideoListPage(String dcsDirective){
        Logs.d(TAG, "showVideoListPage: " + dcsDirective);
        // A null or empty directive opens nothing and records no statistics.
        if(TextUtils.isEmpty(dcsDirective)){
            return ;
        }
        try{
            // The activity is found only by action and category. If none matches, startActivity
            // throws and the catch just prints the stack trace.
            Intent intent = new Intent("com.baidu.duer.ui.moviesListActivity");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("DCS_DIRECTIVE", dcsDirective);
            this.mContext.startActivity(intent);
            StatisticUtil.getInstance().setRenderStart();
            this.sendGalleryDismissBroadcast();

        } catch(Exception e){
            e.printStackTrace();
        }

    }

    public void showVoiceBar() {
        Logs.d(TAG, "showVoiceBar");
        if (this.recognizeViewListener != null) {
            this.recognizeViewListener.showVoiceBar();
        }
    }

    @UiThread
    public void unregisterNotShowVoiceBar(String name) {
        this.voiceBarSet.remove(name);
    }

    public void updateHintData(RenderHintPayload payload) {
        Logs.d(TAG, "updateHintData");
        if (AssistantApi.getConfig().getUiEnabled() && this.windowHelper != null) {
            this.windowHelper.updateHintData(payload);
        }
    }

    public void voiceOutputFinished() {
        Logs.d(TAG, "voiceOutputFinished");
        if (AssistantApi.getConfig().getUiEnabled() && this.windowHelper != null) {
            this.windowHelper.setVoiceOutputFinished(true);
        }
        // The dismiss is scheduled even when the UI is disabled or the helper is absent.
        this.dismissWindowDelay();
    }

    public void showVoiceBar(long state) {
        Logs.d(TAG, "showVoiceBar");
        if (this.recognizeViewListener != null) {
            // Same as the no-argument overload, but passes the state value to the voice bar
            // unchanged.
            this.recognizeViewListener.showVoiceBar(state);
        }
    }
}
