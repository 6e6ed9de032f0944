/*
 * Turns recognition-state callbacks into floating windows: a full-duplex animation, an idle launch
 * view, a hint list and a rotating single hint, all shown and hidden through
 * `AssistantWindowManager` by string keys. A listening state posts the enter animation on a
 * main-thread handler, and ENTER finishing switches to LISTENING if still allowed. A finish state
 * plays EXIT, and EXIT finishing calls `hideFullDuplex`, which removes the window and returns to
 * the idle state when the bar is pinned. The flags `mIsShowAnim`, `mCanPlayFullDuplexAnim` and
 * `mIsAlwaysShow` are shared by all these paths and decide which views may appear. Views are
 * created lazily and dropped on dismissal so the next show builds fresh ones.
 */
package com.baidu.duer.modules.voicebar;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.common.util.DensityUtil;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.commons.dcs.module.screen.message.VoiceBarPayload;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.framework.ui.window.AssistantWindowManager;
import com.baidu.duer.framework.ui.window.AssistantWindowState;
import com.baidu.duer.modules.assistant.IRecognizeViewListener;
import com.baidu.duer.voiceview.LaunchView;

import java.util.List;

public class FullDuplexManager implements IRecognizeViewListener {

    private static final String TAG = "FullDuplexManager";

    /**
     * Overlay anchored bottom-left that takes neither touch nor focus, so input reaches whatever
     * lies beneath; used for both the animation and the launch window.
     */
    private static AssistantWindowState.Params fullDuplexWindowParams() {
        AssistantWindowState.Params params = new AssistantWindowState.Params();
        params.setGravity(Gravity.START | Gravity.BOTTOM);
        params.setFlag(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        params.setFormat(PixelFormat.TRANSLUCENT);
        return params;
    }

    /**
     * Wrap-content window offset from the bottom-left corner by dp converted to pixels; for
     * example (20, 94) puts its corner 20 dp in and 94 dp up. It has no fullscreen flag, unlike
     * the animation window.
     */
    private static AssistantWindowState.Params hintWindowParams(int xInDpi, int yInDpi) {
        AssistantWindowState.Params params = new AssistantWindowState.Params(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        params.setGravity(Gravity.START | Gravity.BOTTOM);
        params.setX(DensityUtil.dip2px(xInDpi));
        params.setY(DensityUtil.dip2px(yInDpi));
        params.setFlag(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        params.setFormat(PixelFormat.TRANSLUCENT);
        return params;
    }

    @Nullable
    private FullDuplexView mFullDuplexView = null;
    @Nullable
    private LaunchView mLaunchView = null;
    @Nullable
    private VoiceHintView mHintView = null;
    @Nullable
    private VoiceSingleHintView mSingleHintView = null;
    // 单个提示语轮换间隔
    private static final long SINGLE_HINT_CHANGE_TIME = 3000L;
    @Nullable
    private IRecognizeViewListener.IRecognizeCallBack mRecognizeCallBack = null;

    /**
     * Every delayed runnable here runs on the UI thread, and `removeCallbacks` cancels only posts
     * made through this same handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // 是否正在展现全双工动画
    public boolean mIsShowAnim = false;

    /**
     * True only between `showVoiceBar()` and `hideVoiceBar()`; while set, hiding the animation or
     * a reset falls back to the idle state.
     */
    private boolean mIsAlwaysShow = false;
    /**
     * Gates recognition text and the ENTER-to-LISTENING switch; it is cleared on exit or hide so a
     * late ENTER finish does not restart listening.
     */
    private boolean mCanPlayFullDuplexAnim = false;
    private final Object mLock = new Object();
    @Nullable
    private Runnable mShowEnterRunnable = null;

    /**
     * Posted only by the timed voice bar to take down the launch and hint views after the given
     * time.
     */
    private final Runnable dismissLaunchViewRunnable = () -> {
        dismissLaunchView();
        dismissHintView();
    };

    /**
     * Reposts itself every `SINGLE_HINT_CHANGE_TIME` while the interceptor reports multiple tips,
     * so each run shows the next tip; the chain stops once that check fails or the callback is
     * removed.
     */
    private final Runnable showSingleHintRunnable = new Runnable() {
        @Override
        public void run() {
            showSingleHintView();
            if (VoiceHintInterceptor.getInstance().hasMultiHintTip()) {
                mHandler.postDelayed(showSingleHintRunnable, SINGLE_HINT_CHANGE_TIME);
            }
        }
    };

    // 渲染语音识别文本
    private void renderVoiceInput(final String recognitionText, final boolean isRecognize) {
        // Text is dropped unless the animation has entered and not yet exited.
        Logs.i(TAG, "renderVoiceInput isRecognize = " + isRecognize);
        if (mCanPlayFullDuplexAnim) {
            getFullDuplexView().showRenderText(recognitionText, isRecognize, null);
        }

    }

    @Override
    public void showFinishState() {
        showExitAnim();
    }

    @Override
    public void showListeningState(@NonNull RenderVoiceInputTextPayload payload) {
        // Even a zero delay goes through the handler, so the enter runs on a later main-loop pass,
        // not inside this callback.
        showEnterAnim(0);
    }

    @Override
    public void showRecognitionState(@NonNull RenderVoiceInputTextPayload payload) {
        renderVoiceInput(payload.text, true);
    }

    @Override
    public void showUnderstandingState(@NonNull RenderVoiceInputTextPayload payload) {
        renderVoiceInput(payload.text, true);
    }

    private void showEnterAnim(final long delay) {
        if (mIsShowAnim) {
            Logs.i(TAG, "has Show enter anim, ignore");
            return;
        }
        Logs.i(TAG, "post showEnterAnim " + delay);
        // Removing before reposting means repeated requests collapse into one pending enter, timed
        // from the latest request.
        if (mShowEnterRunnable == null) {
            mShowEnterRunnable = () -> showEnterAnim();
        }
        mHandler.removeCallbacks(mShowEnterRunnable);
        mHandler.postDelayed(mShowEnterRunnable, delay);
    }

    /**
     * Besides cancelling a pending enter, this tears down any visible animation at once without
     * playing EXIT.
     */
    public void cancelShowEnterAnim() {
        if (mShowEnterRunnable != null) {
            mHandler.removeCallbacks(mShowEnterRunnable);
        }
        hideFullDuplex();
    }

    @Override
    public void hideVoiceBar() {
        // Cleared first so that a later `hideFullDuplex` or reset does not reopen the idle view.
        mIsAlwaysShow = false;
        dismissLaunchView();
        dismissHintView();
        dismissSingleHintView();
        mHandler.removeCallbacks(dismissLaunchViewRunnable);
    }

    @Override
    public void init(final Context context) {
        // Only starts the background unzip; the animation files may not be ready when this
        // returns.
        FullDuplexAnim.copyAnimResources(context);
    }

    @Override
    public void internalResetVoiceBar() {
        if (mIsAlwaysShow) {
            showIdleState();
        }
    }

    @Override
    public void release() {
        // `hideVoiceBar` runs first and clears `mIsAlwaysShow`, so `hideFullDuplex` does not bring
        // the idle state back.
        hideVoiceBar();
        hideFullDuplex();
    }

    @Override
    public void setCallBack(@Nullable IRecognizeViewListener.IRecognizeCallBack callBack) {
        mRecognizeCallBack = callBack;
    }

    @Override
    public void showVoiceBar() {
        mIsAlwaysShow = true;
        showIdleState();
    }

    @Override
    public void showVoiceBar(long timeMillis) {
        // Leaves `mIsAlwaysShow` untouched, so the bar disappears after `timeMillis` instead of
        // staying.
        showIdleStateForTime(timeMillis);
    }

    private void showEnterAnim() {
        Logs.i(TAG, "showEnterAnim");
        // Both flags are set before the window appears so recognition text and the ENTER finish
        // handler are already enabled.
        mIsShowAnim = true;
        mCanPlayFullDuplexAnim = true;

        // 播放动画进场
        FullDuplexView fullDuplexView = getFullDuplexView();
        fullDuplexView.mRenderText.setAlpha(0);
        AssistantWindowState state = new AssistantWindowState(fullDuplexView, fullDuplexWindowParams(), true);
        AssistantWindowManager.INSTANCE.showWindow("FullDuplexView", state);
        // Resetting the last and next types keeps a previous session's queued animation from
        // carrying into this ENTER.
        fullDuplexView.mLastType = null;
        fullDuplexView.mNextType = null;
        fullDuplexView.changeFullDuplexAnimType(FullDuplexAnimType.ENTER);
        fullDuplexView.clearRenderText();

        // The animation replaces the idle views: the launch and single-hint windows go away and
        // the full hint list is shown in enter mode.
        dismissLaunchView();
        dismissSingleHintView();
        showHintView(true);
    }

    private synchronized void showExitAnim() {
        Logs.i(TAG, "showExitAnim : ");
        // Removing any pending enter first means an enter posted just before finish cannot start
        // after EXIT.
        removeEnterAnimRunnable();
        FullDuplexView fullDuplexView = getFullDuplexView();
        // An EXIT already playing is not restarted.
        if (!FullDuplexAnimType.EXIT.equals(fullDuplexView.getCurrentType())) {
            fullDuplexView.changeFullDuplexAnimType(FullDuplexAnimType.EXIT, true);
        }
        // ENTER finishing after this point will not switch to LISTENING, and recognition text is
        // ignored.
        mCanPlayFullDuplexAnim = false;
    }

    /**
     * Builds the view once, with a listener that captures the local instance; the field is nulled
     * when its window is removed, so the next call builds a new view.
     */
    private FullDuplexView getFullDuplexView() {
        if (mFullDuplexView != null) {
            return mFullDuplexView;
        } else {
            final FullDuplexView fullDuplexView = new FullDuplexView(AppScope.getContext());
            fullDuplexView.setOnAnimPlayStateListener(new FullDuplexView.OnAnimPlayStateListener() {
                @Override
                public void onExitAnimStarted() {
                }

                @Override
                public void onStart(final FullDuplexAnimType animType) {
                }

                @Override
                public void onFinish(final FullDuplexAnimType animType) {
                    Logs.i(TAG, "fullDuplexView onFinish type = " + animType);
                    if (animType == FullDuplexAnimType.EXIT) {
                        // `hideFullDuplex` removes the window only when the current type is not
                        // EXIT, so the type is cleared first to let that removal happen.
                        fullDuplexView.clearFullDuplexAnimType();
                        hideFullDuplex();
                    } else if (animType == FullDuplexAnimType.ENTER) {
                        if (mCanPlayFullDuplexAnim) {
                            fullDuplexView.changeFullDuplexAnimType(FullDuplexAnimType.LISTENING);
                        }
                    }
                }

                @Override
                public void onDetached() {
                    Logs.i(TAG, "fullDuplexView onDetached");
                    // Detaching from the window also resets the flags and falls back to idle, the
                    // same as a finished EXIT.
                    hideFullDuplex();
                }
            });

            mFullDuplexView = fullDuplexView;

        }
        return mFullDuplexView;
    }

    private void hideFullDuplex() {
        Logs.i(TAG, "hideFullDuplex");
        mIsShowAnim = false;
        mCanPlayFullDuplexAnim = false;
        if (mFullDuplexView != null && mFullDuplexView.getParent() != null) {
            // While EXIT is current the window is left up so the exit can play out; its `onFinish`
            // calls back here after clearing the type.
            if (mFullDuplexView.getCurrentType() != FullDuplexAnimType.EXIT) {
                AssistantWindowManager.INSTANCE.hideWindow("FullDuplexView", false);
                mFullDuplexView = null;
            }
        }
        dismissHintView();
        if (mIsAlwaysShow) {
            showIdleState();
        }
    }

    // 展示常驻状态
    private void showIdleState() {
        // With the voice bar disabled in config, everything is hidden, which also clears
        // `mIsAlwaysShow`.
        if (!AssistantApi.getConfig().getVoiceBarEnabled()) {
            Logs.i(TAG, "showIdleState can not show");
            hideVoiceBar();
            return;
        }
        // When the page vetoes the bar, pending rotation and timed dismissal are cancelled, but
        // views already on screen stay.
        if (mRecognizeCallBack != null && !mRecognizeCallBack.canShowVoiceBar()) {
            mHandler.removeCallbacks(dismissLaunchViewRunnable);
            mHandler.removeCallbacks(showSingleHintRunnable);
            Logs.i(TAG, "page forbid show voiceBar");
            return;
        }
        // The launch view shows now, and the single hint first appears after 3000 ms and then
        // rotates.
        if (!mIsShowAnim) {
            showLaunchView();
            mHandler.removeCallbacks(dismissLaunchViewRunnable);
            mHandler.removeCallbacks(showSingleHintRunnable);
            mHandler.postDelayed(showSingleHintRunnable, SINGLE_HINT_CHANGE_TIME);
        }

    }

    /**
     * Unlike the pinned idle state, this shows the full hint list instead of the single hint, does
     * not check the page callback, and schedules dismissal after `timeMillis`.
     */
    private void showIdleStateForTime(long timeMillis) {
        if (!AssistantApi.getConfig().getVoiceBarEnabled()) {
            Logs.i(TAG, "showIdleStateForTime can not show");
            hideVoiceBar();
            return;
        }
        if (!mIsShowAnim) {
            showLaunchView();
            dismissSingleHintView();
            showHintView(false);
            mHandler.removeCallbacks(showSingleHintRunnable);
            mHandler.removeCallbacks(dismissLaunchViewRunnable);
            mHandler.postDelayed(dismissLaunchViewRunnable, timeMillis);
        }
    }

    private void dismissHintView() {
        // Setting visibility and nulling the field happen later on the view's thread, so the field
        // stays non-null until then; the window hide below is requested immediately either way.
        synchronized (mLock) {
            if (mHintView != null) {
                mHintView.post(() -> {
                    if (mHintView != null) {
                        mHintView.setVisibility(View.INVISIBLE);
                        mHintView = null;
                    }
                });
            }
        }
        AssistantWindowManager.INSTANCE.hideWindow("VoiceHintView", false);
    }

    private void dismissSingleHintView() {
        // Rotation is cancelled first so a pending run cannot show the single hint again after
        // this dismissal.
        mHandler.removeCallbacks(showSingleHintRunnable);
        synchronized (mLock) {
            if (mSingleHintView != null) {
                mSingleHintView.post(() -> {
                    if (mSingleHintView != null) {
                        mSingleHintView.setVisibility(View.INVISIBLE);
                        mSingleHintView = null;
                    }
                });
            }
        }
        AssistantWindowManager.INSTANCE.hideWindow("VoiceSingleHintView", false);
    }

    private void dismissLaunchView() {
        // Hiding is requested only when a view reference exists; nulling it makes `showLaunchView`
        // create a fresh view.
        if (mLaunchView != null) {
            AssistantWindowManager.INSTANCE.hideWindow("LaunchView", false);
            mLaunchView = null;
        }
    }

    private void showLaunchView() {
        // Cancels an earlier timed dismissal so that it cannot take down the bar being shown now.
        mHandler.removeCallbacks(dismissLaunchViewRunnable);
        if (mLaunchView == null) {
            mLaunchView = new LaunchView(AppScope.getContext());
        }
        AssistantWindowState state = new AssistantWindowState(mLaunchView, fullDuplexWindowParams(), false);
        AssistantWindowManager.INSTANCE.showWindow("LaunchView", state);
    }

    private void showHintView(boolean isEnter) {
        if (mHintView == null) {
            mHintView = new VoiceHintView(AppScope.getContext());
        }
        List<VoiceBarPayload.HintItems> hints = VoiceHintInterceptor.getInstance().getVoiceHintItems();
        mHintView.setHintPayload(hints, isEnter);
        // The local copy lets the posted runnable act on this instance even if a dismissal nulls
        // `mHintView` before it runs.
        final VoiceHintView hintView = mHintView;
        hintView.post(() -> hintView.setVisibility(View.VISIBLE));
        AssistantWindowState state = new AssistantWindowState(mHintView, hintWindowParams(20, 94), false);
        AssistantWindowManager.INSTANCE.showWindow("VoiceHintView", state);
    }

    private void removeEnterAnimRunnable() {
        if (mShowEnterRunnable != null) {
            mHandler.removeCallbacks(mShowEnterRunnable);
        }
    }

    private void showSingleHintView() {
        if (mSingleHintView == null) {
            mSingleHintView = new VoiceSingleHintView(AppScope.getContext());
        }
        VoiceBarPayload.HintItems hintItems = VoiceHintInterceptor.getInstance().getHintTip();
        // With no tip or an empty one, the view keeps whatever text it had before; otherwise the
        // tip follows a fixed prefix.
        if (hintItems != null && !TextUtils.isEmpty(hintItems.item)) {
            String text = "小度小度，" + hintItems.item;
            mSingleHintView.setText(text);
        }
        mSingleHintView.post(() -> mSingleHintView.setVisibility(View.VISIBLE));
        // Placed 25 dp from the left and 94 dp up, slightly right of where the hint list sits.
        AssistantWindowState state = new AssistantWindowState(mSingleHintView, hintWindowParams(25, 94), false);
        AssistantWindowManager.INSTANCE.showWindow("VoiceSingleHintView", state);
    }
}
