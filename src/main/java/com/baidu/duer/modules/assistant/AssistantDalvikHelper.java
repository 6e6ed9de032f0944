/*
 * Shows voice-assistant cards in a floating window added through WindowManager, built as a decor
 * FrameLayout holding a cover RelativeLayout, which holds a dim ImageView under the current
 * content view. showWindow is the entry point: it clears pending timers and the running animation,
 * then sends the card type to the guide path, to immediate or delayed dismissal, or to the
 * content-card path. Each show path builds its content through WindowViewModel, attaches the view
 * layers, adds the decor to the window and animates it. Every timed dismissal runs on one
 * main-looper Handler, which both showWindow and dismissWindow clear. The constructor runs
 * initWindow, and the show methods then use the fields it set without null checks.
 */
package com.baidu.duer.modules.assistant;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.baidu.duer.assistant.IAssistantAuth;
import com.baidu.duer.assistant.IVoiceManager;
import com.baidu.duer.common.util.CompatibilityUtils;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderAirQualityPayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderDatePayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderStockPayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderTrafficRestrictionPayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderWeatherPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCaptchaPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderHintPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.modules.assistant.keyevent.IWindowEventDispatcher;
import com.baidu.duer.modules.assistant.keyevent.WindowBroadcastDispatcher;
import com.baidu.duer.services.tvservice.RenderListener;
import com.baidu.duer.ui.R;

/**
 * 通过WindowManager悬浮窗实现的助手窗口
 */
@SuppressWarnings({"deprecation", "ResultOfMethodCallIgnored"})
public class AssistantDalvikHelper implements IAssistantHelperListener {
    public static final String TAG = "AssistantDalvikHelper";
    private final IVoiceManager mVoiceManager;
    private final IAssistantAuth mVeraAuth;
    // Payload of the card being shown; the show paths and the captcha animation-end handler cast
    // it to the concrete payload type that matches cardType.
    private Payload mPayload;
    private LayoutInflater mInflater;
    private RelativeLayout mCoverView;
    private ViewGroup mGuideView;
    private PopupDecorView mDecorView;
    private WindowManager.LayoutParams mWindowParams;
    private WindowManager mWindowManager;
    private ValueAnimator mAnimator;
    private CardType cardType;
    // Type of the previously shown guide or content card; the cover and guide paths compare it
    // with cardType to decide whether to rebuild.
    private CardType lastCardType;
    private ImageView mImageView;
    private WindowAnimatorUpdateImpl mWindowAnimatorUpdate;
    private WindowInterpolator mWindowInterpolator;
    private FrameLayout.LayoutParams mCoverLayoutParams;
    private WindowViewModel mWindowViewModel;
    private ViewGroup mContentView;
    private RelativeLayout.LayoutParams contentLayoutParams;
    // Height in pixels of the window and of the cover, read from resources.
    private int mNormalHeight;


    // When true the window takes focus and touch, keys are forwarded to the event dispatcher, and
    // dismissal only proceeds while the decor holds window focus.
    private boolean mUiFocusable;
    private int mResultWidowHeight;
    private int mAnimStartHeight;
    private int mWindowType;
    private ImageUtil imageUtil;
    private final int ttsDelayInterval = 4000;
    // Delay in milliseconds before a feed success or failure guide closes the window.
    private final int failFeedDelayInterval = 4000;
    // Delay in milliseconds before a content-group card closes the window.
    private final int noVoiceDismissInterval = 20000;


    private IWindowEventDispatcher mWindowEventDispatcher;
    private Context mAssistantContext;
    // Main-looper handler that carries every delayed dismissal; removeCallbacksAndMessages(null)
    // cancels all of them at once.
    private Handler handler;

    // Delegates with uiFocusable set to false.
    public AssistantDalvikHelper(@NonNull IVoiceManager voiceManager, @NonNull IAssistantAuth auth, Context context, int
            windowType) {
        this(voiceManager, auth, context, windowType, false);
    }

    public AssistantDalvikHelper(@NonNull IVoiceManager voiceManager, @NonNull IAssistantAuth auth, Context context, int
            windowType, boolean uiFocusable) {
        mVoiceManager = voiceManager;
        mVeraAuth = auth;
        this.mWindowType = windowType;
        initWindow(context, windowType, uiFocusable);
    }

    // Defaults the window type to TYPE_TOAST.
    @Override
    public void initWindow(@NonNull Context context) {
        initWindow(context, WindowManager.LayoutParams.TYPE_TOAST);
    }

    @Override
    public void initWindow(@NonNull Context context, int windowType) {
        initWindow(context, windowType, false);
    }

    // Resource heights are read first because initWindowManager, initDecorView and initAnimator
    // all size things from them; the view model must exist before any show call.
    @Override
    public void initWindow(@NonNull Context context, int windowType, boolean uiFocusable) {
        this.mAssistantContext = context;
        mAnimStartHeight = mAssistantContext.getResources()
                .getDimensionPixelSize(R.dimen.AssistantWindowHelper_animStartHeight);
        mNormalHeight = mAssistantContext.getResources()
                .getDimensionPixelSize(R.dimen.AssistantWindowHelper_normalHeight);
        mResultWidowHeight = mAssistantContext.getResources()
                .getDimensionPixelSize(R.dimen.AssistantWindowHelper_resultWindowHeight);
        imageUtil = new ImageUtil();
        handler = new Handler(Looper.getMainLooper());
        mInflater = LayoutInflater.from(mAssistantContext);
        mWindowViewModel = new WindowViewModel(mAssistantContext, this);
        initWindowManager(windowType, uiFocusable);
        initDecorView();
        initAnimator();
    }

    // Window types of zero or below fall back to TYPE_TOAST. In non-focusable mode the window gets
    // NOT_FOCUSABLE and NOT_TOUCHABLE, so input goes to the windows beneath it. The window spans
    // the full display width and is anchored bottom-start at the normal height.
    private void initWindowManager(int windowType, boolean uiFocusable) {
        mUiFocusable = uiFocusable;
        mWindowManager = (WindowManager) mAssistantContext.getSystemService(Context.WINDOW_SERVICE);

        mWindowParams = new WindowManager.LayoutParams();
        mWindowParams.gravity = Gravity.START | Gravity.BOTTOM;
        if (windowType <= 0) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            mWindowParams.type = windowType;
        }
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams
                .FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        if (uiFocusable) {
            mWindowParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        } else {
            mWindowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams
                    .FLAG_NOT_TOUCHABLE;
        }
        mWindowParams.format = PixelFormat.RGBA_8888;

        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        mWindowParams.width = metrics.widthPixels;
        mWindowParams.height = mNormalHeight;
        mWindowParams.alpha = 1f;
        mWindowParams.windowAnimations = R.style.contextMenuAnim;
    }

    private void initDecorView() {
        mInflater = LayoutInflater.from(mAssistantContext);

        mDecorView = new PopupDecorView(mAssistantContext);
        mDecorView.setBackgroundColor(Color.BLUE);
        mCoverLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mNormalHeight);
        // A negative value shifts the cover below the window's bottom edge; for example, a start
        // height of 200 px and a result height of 600 px give a margin of -400.
        mCoverLayoutParams.bottomMargin = mAnimStartHeight - mResultWidowHeight;
        mCoverLayoutParams.gravity = Gravity.BOTTOM;
        mCoverView = new RelativeLayout(mAssistantContext);
        mCoverView.setBackgroundColor(Color.RED);
        mImageView = new ImageView(mAssistantContext);
        // Translucent black backing layer that the cover places beneath each content view.
        mImageView.setBackgroundColor(Color.parseColor("#a9000000"));
    }

    private void initAnimator() {
        // Integer division happens before widening to float, so a result height of 601 px animates
        // up to 300.
        mAnimator = ValueAnimator.ofFloat(0, mResultWidowHeight / 2);
        mAnimator.setDuration(700L);
        mWindowInterpolator = new WindowInterpolator();
        mWindowAnimatorUpdate = new WindowAnimatorUpdateImpl();
        mAnimator.setInterpolator(mWindowInterpolator);
        mAnimator.addUpdateListener(mWindowAnimatorUpdate);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logs.i(TAG, "onAnimationStart :");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logs.i(TAG, "onAnimationStart :");
                // Once a captcha card finishes animating, the window is set to close after the
                // payload's displayDuration in seconds, for example "30" becomes 30000 ms. A
                // number that fails to parse, or a payload of another type, is caught and printed,
                // and no timer is set.
                if (cardType == CardType.CAPTCHA_CARD) {
                    try {
                        Logs.i(TAG, "mDecorView.hasWindowFocus " + mDecorView.hasWindowFocus());
                        RenderCaptchaPayload payload = (RenderCaptchaPayload) mPayload;
                        dismissWindowDelay(Integer.parseInt(payload.displayDuration) * 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Logs.i(TAG, "onAnimationStart :");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }


        });
    }

    // Created lazily from SystemServiceManager's context rather than the assistant context, unless
    // one was set through the setter.
    public IWindowEventDispatcher getWindowEventDispatcher() {
        if (mWindowEventDispatcher == null) {
            mWindowEventDispatcher = new WindowBroadcastDispatcher(SystemServiceManager.getInstance().getContext());
        }
        return mWindowEventDispatcher;
    }

    public void setWindowEventDispatcher(IWindowEventDispatcher windowEventDispatcher) {
        mWindowEventDispatcher = windowEventDispatcher;
    }

    @Override
    public int getWindowType() {
        return mWindowType;
    }

    @Override
    public void showWindow(@NonNull Payload payload, CardType cardType) {
        this.mPayload = payload;
        this.cardType = cardType;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        stopWindowAnim();
        if (cardType.sameGroup("guide")) {
            addGuidView();
            lastCardType = cardType;
        } else if (cardType == CardType.DISMISS_WINDOW) {
            dismissWindow();
        } else if (cardType == CardType.DISMISS_WINDOW_DELAY) {
            dismissWindowDelay(4000);
        } else {
            addAnimView();
            lastCardType = this.cardType;
        }
    }

    @Override
    public void updateHintData(RenderHintPayload payload) {
        // Converts the hint into voice-bar data and hands it to the view model.
        InfoVoiceBar infoVoiceBar = RenderListener.toInfoVoiceBar(payload);
        mWindowViewModel.updateVoiceBarInfo(infoVoiceBar);
    }

    @Override
    public void setWindowInteractionListener(IWindowInteractionListener listener) {
        //LOWSYSTEM 暂时不实现
    }

    @Override
    public void endRecognition() {

    }

    @Override
    public void setVoiceOutputFinished(boolean finished) {

    }

    // Each case casts mPayload to the type its card expects; any type not listed falls to the
    // weather view, so its payload must be a RenderWeatherPayload or the cast throws.
    private void addAnimView() {
        switch (cardType) {
            case SLIDES: {
                mContentView = mWindowViewModel.showSlideView((RenderCardPayload) mPayload, null);
                break;
            }
            case TIPS: {
                mContentView = mWindowViewModel.showTipCardView((RenderCardPayload) mPayload);
                break;
            }
            case BASIC_CARD: {
                mContentView = mWindowViewModel.showBasicCardView((RenderCardPayload) mPayload);
                break;
            }
            case STOCK: {
                mContentView = mWindowViewModel.showStockView((RenderStockPayload) mPayload);
                break;
            }
            case TIME: {
                mContentView = mWindowViewModel.showDateView((RenderDatePayload) mPayload);
                break;
            }
            case AIQ_QUALITY: {
                mContentView = mWindowViewModel.showAirQualityView((RenderAirQualityPayload) mPayload);
                break;
            }
            case CAPTCHA_CARD: {
                RenderCaptchaPayload payload = (RenderCaptchaPayload) mPayload;
                mContentView = mWindowViewModel.showCaptchaView(payload);
                break;
            }
            case TRAFFIC: {
                mContentView = mWindowViewModel.showTrafficView((RenderTrafficRestrictionPayload) mPayload);
                break;
            }
            default:
                mContentView = mWindowViewModel.showWeatherView((RenderWeatherPayload) mPayload);
        }

        // The timer is scheduled before the views are attached, then the layers are built from the
        // outside in, from cover to content to window, before the animation starts.
        dismissCard();
        addCoverViewToDecor(mAnimStartHeight);
        addContentViewToCover(mContentView, mResultWidowHeight);
        addViewToWindow(mNormalHeight);
        animWindow(700, WindowInterpolator.AnimType
                .CardAnim);
        statisticRender();

    }

    private void statisticRender() {
        StatisticUtil.getInstance().reportView();
    }

    // Repeating the same guide type passes NONE to the view model instead of the type. Types
    // outside the listed cases leave mContentView unchanged, so the previous content is reused.
    // Guide content is sized to the animation start height, not the result height.
    private void addGuidView() {
        switch (cardType) {
            case GUIDE:
            case GUIDE_DEFAULT:
            case GUIDE_ANALYSIS:
            case GUIDE_LISTEN:
            case GUIDE_FEED_SUC:
            case GUIDE_FEED_NOTICE:
            case GUIDE_FEED_FAIL:
                if (lastCardType != null && lastCardType == cardType) {
                    mGuideView = mWindowViewModel.showGuideView((RenderVoiceInputTextPayload) mPayload, CardType
                            .NONE);
                } else {
                    mGuideView = mWindowViewModel.showGuideView((RenderVoiceInputTextPayload) mPayload, cardType);
                }
                mContentView = mGuideView;
                break;
            default:
                break;
        }
        dismissCard();
        addCoverViewToDecor(mAnimStartHeight);
        addContentViewToCover(mContentView, mAnimStartHeight);
        addViewToWindow(mNormalHeight);
        animGuideView(700, WindowInterpolator.AnimType.VoiceInputAnim);

        // Of the guide types, only the feed notice is reported.
        if (cardType == CardType.GUIDE_FEED_NOTICE) {
            statisticRender();
        }
    }

    // Showing means the decor has been added to a parent, which is the window once addView
    // succeeds.
    @Override
    public boolean isWindowShowing() {
        if (mDecorView == null || mDecorView.getParent() == null) {
            return false;
        }
        return true;
    }

    // Points the shared update listener at the decor and restarts the animator; the captcha timer
    // is set in the animator's end listener.
    private void animWindow(int duration, WindowInterpolator.AnimType animType) {
        Logs.i(TAG, "animWindow");
        mWindowAnimatorUpdate.setAnimView(mDecorView, animType);
        mAnimator.start();
    }

    private void animGuideView(int duration, WindowInterpolator.AnimType animType) {
        // Animates only when the cover has been scrolled away from zero, and in focusable mode
        // only while the decor holds window focus.
        if (mCoverView != null && mDecorView != null && (!mUiFocusable || mDecorView.hasWindowFocus())) {
            if (mCoverView.getScrollY() != 0) {
                animWindow(duration, animType);
            }
        }
    }

    // Returns early when the decor is already attached, when a focusable window already has focus,
    // or when there are no params. Otherwise the height is updated before addView so the window
    // opens at that height, and the parent check keeps the decor from being added twice.
    private void addViewToWindow(int targetHeight) {
        Logs.i(TAG, "addViewToWindow false");
        if (mDecorView == null || mCoverView == null) {
            return;
        }
        if (CompatibilityUtils.isNiceAttachedToWindow(mDecorView)) {
            return;
        }
        if (mUiFocusable && mDecorView.hasWindowFocus()) {
            return;
        }
        if (mWindowParams == null) {
            return;
        }
        if (targetHeight != mWindowParams.height) {
            mWindowParams.height = targetHeight;
        }

        if (mDecorView.getParent() == null) {
            Logs.i(TAG, "addViewToWindow true");
            mWindowManager.addView(mDecorView, mWindowParams);
        }
    }

    private void addContentViewToCover(@NonNull ViewGroup contentView, int targetHeight) {

        Logs.i(TAG, "addContentViewToCover false");
        if (mCoverView == null || contentView == null) {

            return;
        }

        // One LayoutParams object is created once and shared by both children on every call; later
        // calls only change its height.
        if (contentLayoutParams == null) {
            contentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, targetHeight);
            contentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (contentLayoutParams.height != targetHeight) {

            contentLayoutParams.height = targetHeight;
        }

        // Children are replaced for slides or when the card type changed; a repeated non-slide
        // type keeps its current children. The image view goes in first so the content draws above
        // it.
        if (mCoverView.getChildCount() > 0 && (cardType == CardType.SLIDES || lastCardType != cardType)) {
            mCoverView.removeAllViews();
            mCoverView.addView(mImageView, contentLayoutParams);
            mCoverView.addView(contentView, contentLayoutParams);
            Logs.i(TAG, "addContentViewToCover true 1");
        } else if (mCoverView.getChildCount() == 0) {
            mCoverView.addView(mImageView, contentLayoutParams);
            mCoverView.addView(contentView, contentLayoutParams);
            Logs.i(TAG, "addContentViewToCover true 2");
        }

    }

    // The cover is attached only on first use. Afterwards the guide is hidden when the cover's
    // scrollY equals the target height, shown when it is zero, and left alone for any other scroll
    // value.
    private void addCoverViewToDecor(int targetHeight) {
        Logs.i(TAG, "addCoverViewToDecor false");
        if (mDecorView == null || mCoverView == null) {
            return;
        }

        if (mDecorView.getChildCount() == 0 && mCoverView.getParent() == null) {
            mDecorView.addView(mCoverView, mCoverLayoutParams);
            mWindowViewModel.setGuideViewVisible(true);
            Logs.i(TAG, "addCoverViewToDecor true");
        } else {
            if (mCoverView.getScrollY() == targetHeight) {
                mWindowViewModel.setGuideViewVisible(false);
            } else if (mCoverView.getScrollY() == 0) {
                mWindowViewModel.setGuideViewVisible(true);
            }
        }
    }

    @Override
    public ViewGroup getCoverView() {
        return mCoverView;
    }

    @Override
    public View findView(int id) {
        // The guide id returns the stored guide view directly instead of searching the cover.
        if (id == R.id.guide) {
            return mGuideView;
        }
        return mCoverView == null ? null : mCoverView.findViewById(id);
    }


    @Override
    public void dismissWindow() {
        Logs.i(TAG, "dismissWindow false");
        if (mWindowManager != null && mDecorView != null && mDecorView.getParent() != null) {
            if (!mUiFocusable || mDecorView.hasWindowFocus()) {
                Logs.i(TAG, "dismissWindow true");
                mDecorView.removeAllViews();
                mWindowManager.removeViewImmediate(mDecorView);
                getWindowEventDispatcher().dispatchDismiss();
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    // A feed success or failure guide closes after 4 s, and a content-group card after 20 s; a
    // type that matches both checks schedules both. The handler is used here without a null check.
    public void dismissCard() {
        if (cardType == CardType.GUIDE_FEED_FAIL || cardType == CardType.GUIDE_FEED_SUC) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissWindow();
                }
            }, failFeedDelayInterval);
        }
        if (cardType.sameGroup("content")) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissWindow();
                }
            }, noVoiceDismissInterval);
        }
    }

    @Override
    public void dismissWindowDelay(long interval) {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissWindow();
                }
            }, interval);
        }

    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return mInflater;
    }


    private void stopWindowAnim() {
        // ValueAnimator.cancel also fires onAnimationEnd, which reads the cardType and mPayload
        // that showWindow has already replaced, so a new captcha card schedules its timer here.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    // Root view added to the window; it intercepts key events before they reach the card views.
    private class PopupDecorView extends FrameLayout {


        public PopupDecorView(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // BACK is forwarded first when focusable. Without a dispatcher state, a focusable
            // window consumes the key. With one, the first press starts tracking, and a tracked,
            // uncanceled release ends recognition and closes the window.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                dispatchIfFocusable(event);
                if (getKeyDispatcherState() == null) {
                    Logs.w(TAG, "UI is not currently attached to the window");
                    if (mUiFocusable) {
                        return true;
                    }
                    return super.dispatchKeyEvent(event);
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    KeyEvent.DispatcherState stateDown = getKeyDispatcherState();
                    if (stateDown != null) {
                        stateDown.startTracking(event, this);
                    }
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    KeyEvent.DispatcherState state = getKeyDispatcherState();
                    if (state != null && state.isTracking(event) && !event.isCanceled()) {
                        endRecognition();
                        dismissWindow();
                        return true;
                    }
                }
                if (mUiFocusable) {
                    return true;
                }
                return super.dispatchKeyEvent(event);
            } else {
                // Keys that were forwarded are consumed, except left and right, which report
                // unhandled so default focus movement still sees them. Keys that were not
                // forwarded go through normal view dispatch.
                boolean isLeftOrRight = isLeftOrRight(event);
                return !dispatchIfFocusable(event) ? super.dispatchKeyEvent(event) : !isLeftOrRight;
            }
        }

        private boolean isLeftOrRight(KeyEvent event) {
            return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
                    || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT;
        }


        /**
         * Forwards only when the window is focusable and attached, and returns whether it did.
         */
        boolean dispatchIfFocusable(KeyEvent event) {
            if (mUiFocusable && mDecorView.getParent() != null) {
                getWindowEventDispatcher().dispatchKeyEvent(event);
                return true;
            } else {
                return false;
            }
        }
    }


}
