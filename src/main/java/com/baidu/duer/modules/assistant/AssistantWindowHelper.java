/*
 * Shows one assistant card at a time inside a focusable container view, which is registered with
 * AssistantWindowManager under TAG. showWindow hands the work to the main thread, where show picks
 * a binder by card group, swaps its root into coverView and registers the window only if it is not
 * already showing. dismissWindow unregisters the window and tells the interaction listener. The
 * showing flag and the single dismissRunnable tie these steps together: every call to show either
 * cancels or restarts a pending delayed dismissal.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.screen.message.RenderHintPayload;
import com.baidu.duer.core.R;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.framework.ui.window.AssistantWindowAnimation;
import com.baidu.duer.framework.ui.window.AssistantWindowManager;
import com.baidu.duer.framework.ui.window.AssistantWindowState;
import com.baidu.duer.modules.assistant.viewbinder.AssistantViewBinder;
import com.baidu.duer.modules.assistant.viewbinder.AssistantViewBinderFactory;

/**
 * 助理卡片窗体: 卡片由 {@link AssistantViewBinderFactory} 的 ViewBinder 绑定, 放进一个容器视图,
 * 再由 {@link AssistantWindowManager} 加到当前页面的 DecorView 上. 返回键关闭窗体.
 */
public class AssistantWindowHelper extends BaseWindowHelper {
    private static final String TAG = "AssistantWindowHelper";
    /**
     * Milliseconds before a DISMISS_WINDOW_DELAY card closes the window.
     */
    private static final long DISMISS_DELAY = 5000;

    /**
     * Main-looper handler, so show and the delayed dismissal both run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private LayoutInflater inflater;
    private WindowContainerView coverView;
    private int windowType;
    private boolean showing;
    private IWindowInteractionListener windowInteractionListener;
    /**
     * One instance, so removeCallbacks cancels exactly what postDelayed scheduled.
     */
    private final Runnable dismissRunnable = this::dismissWindow;

    public AssistantWindowHelper(@NonNull Context context) {
        // windowType has not been set yet, so the window starts with type 0.
        initWindow(context);
    }

    @Override
    public void initWindow(@NonNull Context context) {
        initWindow(context, windowType);
    }

    @Override
    public void initWindow(@NonNull Context context, int windowType) {
        initWindow(context, windowType, false);
    }

    @Override
    public void initWindow(@NonNull Context context, int windowType, boolean isFullscreenWindow) {
        this.context = context;
        this.windowType = windowType;
        this.inflater = LayoutInflater.from(context);
        // Each call makes a new container, replacing the one that show, findView and getCoverView
        // use.
        this.coverView = new WindowContainerView(context);
        coverView.setFocusable(true);
        coverView.setOnKeyListener((v, keyCode, event) -> {
            // Back is consumed on both down and up but closes only on up, so one press dismisses
            // once; other keys go to the listener and return false, so they keep propagating.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismissWindow();
                }
                return true;
            }
            if (windowInteractionListener != null) {
                windowInteractionListener.onInteraction(event);
            }
            return false;
        });
    }

    @Override
    public void showWindow(@NonNull Payload payload, CardType type) {
        // Posting keeps show on the main thread and in call order, whatever thread calls this.
        mainHandler.post(() -> show(payload, type));
    }

    private void show(Payload payload, CardType type) {
        // Saved before being overwritten, so the previous card type stays readable.
        lastCardType = cardType;
        cardType = type;
        if (type == CardType.DISMISS_WINDOW) {
            dismissWindow();
            return;
        }
        if (type == CardType.DISMISS_WINDOW_DELAY) {
            dismissWindowDelay(DISMISS_DELAY);
            return;
        }
        mainHandler.removeCallbacks(dismissRunnable);
        AssistantViewBinder binder;
        // Guide types such as GUIDE_LISTEN take the guide binder; content types such as WEATHER
        // take getViewBinder.
        if (type.sameGroup("guide")) {
            binder = AssistantViewBinderFactory.INSTANCE.getGuideVideBinder(type, inflater, coverView);
        } else {
            binder = AssistantViewBinderFactory.INSTANCE.getViewBinder(type, inflater, coverView);
        }
        // With no binder the window is left as it was, although cardType has already changed and
        // any delayed dismissal was cancelled.
        if (binder == null) {
            return;
        }
        binder.bindView(payload);
        // 同一时刻只显示一张卡片: 新卡片替换旧卡片
        if (binder.getRootView().getParent() != coverView) {
            coverView.removeAllViews();
            coverView.addView(binder.getRootView());
        }
        binder.updateVisible(true);
        // Registration happens once per showing period; later cards only swap the content of the
        // registered coverView.
        if (!showing) {
            showing = true;
            AssistantWindowManager.INSTANCE.showWindow(TAG, new AssistantWindowState(coverView, windowParams(), true));
        }
    }

    @NonNull
    private AssistantWindowState.Params windowParams() {
        int height = context.getResources().getDimensionPixelSize(R.dimen.AssistantWindowHelper_resultWindowHeight);
        AssistantWindowState.Params params = new AssistantWindowState.Params(WindowManager.LayoutParams.MATCH_PARENT,
                height);
        params.setGravity(Gravity.BOTTOM);
        params.setAnimation(AssistantWindowAnimation.SlideBottom);
        return params;
    }

    @Override
    public void dismissWindowDelay(long delay) {
        mainHandler.removeCallbacks(dismissRunnable);
        // Removing first keeps only one dismissal pending: a delay of 5000 set at t=0 and again at
        // t=3000 closes the window at t=8000.
        mainHandler.postDelayed(dismissRunnable, delay);
    }

    @Override
    public void updateHintData(RenderHintPayload model) {
        // 新窗体的提示词显示在语音条(FullDuplexManager)上, 卡片里没有提示区
    }

    @Override
    public boolean isWindowShowing() {
        return showing;
    }

    @Override
    public void dismissWindow() {
        // Cancels the timer even when nothing is showing.
        mainHandler.removeCallbacks(dismissRunnable);
        if (!showing) {
            return;
        }
        showing = false;
        // Passing false posts the removal, so the card leaves the DecorView on a later turn of the
        // main loop.
        AssistantWindowManager.INSTANCE.hideWindow(TAG, false);
        if (windowInteractionListener != null) {
            windowInteractionListener.onWindowClosed();
        }
    }

    @Override
    public int getWindowType() {
        return windowType;
    }

    @Override
    public ViewGroup getCoverView() {
        return coverView;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return inflater;
    }

    @Override
    public View findView(int id) {
        return coverView.findViewById(id);
    }

    @Override
    public void endRecognition() {
        // 识别结束: 引导卡(聆听/识别中)不再需要
        if (cardType != null && cardType.sameGroup("guide")) {
            // Only a guide card's view is hidden; cardType is null before the first show, and
            // content cards are left as they are.
            AssistantViewBinderFactory.INSTANCE.updateGuideViewVisible(false, coverView);
        }
    }

    @Override
    public void setWindowInteractionListener(IWindowInteractionListener windowInteractionListener) {
        this.windowInteractionListener = windowInteractionListener;
    }

    @Override
    public void setVoiceOutputFinished(boolean finished) {
        // 卡片在 TTS 播完后由 AssistantWindow 的延时关闭收起, 这里无需记录
    }
}
