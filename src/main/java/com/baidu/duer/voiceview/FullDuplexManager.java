/*
 * Manages the voice assistant's floating windows through WindowManager: an idle launch view, a
 * full-duplex animation view, a hint panel and a single rotating hint line. Callers drive it
 * through the IRecognizeViewListener methods, and showState maps card types to an enter animation,
 * an exit animation or the rendering of recognized text. The enter animation is posted on a
 * main-looper handler. When ENTER finishes, the view switches to LISTENING; when EXIT finishes,
 * hideFullDeplex detaches the view and, if the voice bar is pinned, restores the idle view. The
 * shared flags isWakeUp, mIsShowAnim, mIsExiting and mCanPlayFullDuplexAnim decide which views may
 * appear and which requests are ignored.
 */
package com.baidu.duer.voiceview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.common.util.ZipUtils;
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.commons.dcs.module.screen.message.VoiceBarPayload;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.common.util.DensityUtil;
import com.baidu.duer.modules.assistant.CardType;
import com.baidu.duer.modules.assistant.IRecognizeViewListener;
import com.baidu.duer.modules.assistant.InfoVoiceBar;
import com.baidu.duer.modules.assistant.VoiceHintInterceptor;
import com.baidu.duer.view.VerticalScrollTextView;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class FullDuplexManager implements IRecognizeViewListener {

    private static final String STOP_LISTEN_GUIDE_NAME_SPACE =
            "ai.dueros.device_interface.extensions.user_guide";
    private static final String TAG = FullDuplexManager.class.getSimpleName();
    public static final String SAMPLE_SWITCH = "SampleSwitch";
    public static final String STOP_LISTEN_GUIDE = "StopListenGuide";
    private static final String STOP_LISTEN_GUIDE_NAME = "RenderStopLiZstenGuideSucceeded";
    /**
     * These are converted from dp to px once, when the class loads.
     */
    private static final int DEFAULT_WINDOW_WIDTH = DensityUtil.dip2px(140);
    private static final int DEFAULT_HINT_WINDOW_WIDTH = DensityUtil.dip2px(240);
    private static final int DEFAULT_WINDOW_HEIGHT = DensityUtil.dip2px(136);
    /**
     * This is the gap between hint rotations, and also the delay before the first rotation after
     * showIdleState attaches the idle view.
     */
    private static final long SINGLE_HINT_CHANGE_TIME = 3000L;
    public static final String OLD_USER_GUIDE_URL =
            "dueros://rus.ext.dueros.ai/" + "?query=eyJib2R5Ijp7ImludGVudCI6ImNsaWNrLWtlZXAtbGlzdGVu"
                    + "LWd1aWRlLW90YSJ9LCJwcm9kdWN0IjoiZHVwbGV4X2d1aWRlX3Byb2R1Y3QifQ0K";

    /**
     * Every runnable runs on the UI thread, and removeCallbacks only cancels work because the same
     * Runnable instances are always posted.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mWindowType;
    private LaunchView mLaunchView;
    private WindowManager mWindowManager;
    private FullDuplexView mFullDuplexView;
    /**
     * This is the delay used by the no-argument showEnterAnim: 2000 ms.
     */
    private static final long ANIM_DELAY_TIME = 2000;
    private VoiceHintView mHintView;
    private boolean isVoiceBarEnable;
    /**
     * Set true by every showEnterAnim call, even an ignored one, and false by showExitAnim.
     */
    private boolean isInFullDuplexMode;
    private boolean mInternalHide;
    /**
     * Set by showVoiceBar and cleared by hideVoiceBar; while true, hideFullDeplex and
     * internalResetVoiceBar bring the idle view back.
     */
    private boolean mIsAlwaysShow;
    private VerticalScrollTextView mSingleHintView;
    private Dialog diaTip;

    /**
     * Together with mIsExiting this decides whether a new enter request is ignored.
     */
    public boolean mIsShowAnim = false;
    public boolean mIsExiting = false;
    /**
     * This only records the width: MATCH_PARENT while recognized text is shown,
     * DEFAULT_WINDOW_WIDTH after it is dismissed.
     */
    private int mCurrentWindowWidth = DEFAULT_WINDOW_WIDTH;
    /**
     * This is true from the enter runnable until hideFullDeplex runs; while it is true, the
     * idle-state methods attach nothing.
     */
    public volatile boolean isWakeUp = false;
    private boolean isHitSample = false;
    private IRecognizeCallBack mRecognizeCallBack;
    /**
     * This gates changeFullDuplexAnim and renderVoiceInput. The enter runnable opens it;
     * showExitAnim and hideFullDeplex close it.
     */
    private boolean mCanPlayFullDuplexAnim = false;
    private boolean isDuTouClickFirstBack;
    private boolean isFollowupStatus = false;

    /**
     * The context is used only to fetch WindowManager, and windowType goes into the LayoutParams
     * of every overlay.
     */
    public FullDuplexManager(Context context,int windowType,boolean isDuerSdk) {
        this.mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.mWindowType = windowType;
    }

    @Override
    public void init(Context context) {
        copyWakeupAnimResources();
    }

    private void copyWakeupAnimResources() {
        try {
            // Extraction failures are logged at info level and swallowed, so init never throws
            // because of them.
            ZipUtils.unZipFolder("assets/anim.zip", SystemServiceManager.getAppContext()
                    .getFilesDir().getAbsolutePath() + "/anim");
        } catch (Exception e) {
            Logs.i(TAG, "copyWakeupAnimResources, " + e.getMessage());
        }
    }


    /**
     * 根据卡片类型切换全双工动画或渲染识别文本
     */
    @Override
    public void showState(Payload payload, CardType state) {
        Logs.i(TAG, "showState cardType = " + state);
        switch (state) {
            // Only a RenderVoiceInputTextPayload is rendered, and always as final text; any other
            // payload for these states is ignored.
            case GUIDE_ANALYSIS:
            case GUIDE_LISTEN:
                //phone status is full-duplex new style recognize text
                if (payload instanceof RenderVoiceInputTextPayload) {
                    RenderVoiceInputTextPayload renderVoiceInputTextPayload =
                            (RenderVoiceInputTextPayload) payload;
                    String voiceText = renderVoiceInputTextPayload.text;
                    renderVoiceInput(voiceText, true);
                }
                break;
            case DISMISS_WINDOW:
                showExitAnim();
                break;
            case GUIDE_DIALOG_STATE_LISTENING:
                // A zero delay still goes through the handler, so the enter work runs on a later
                // main-loop pass.
                showEnterAnim(0L);
                break;
            default:
                break;
        }
    }

    @Override
    public void internalHideVoiceBar() {
        // mIsAlwaysShow is left untouched here, so internalResetVoiceBar can restore the idle view
        // afterwards.
        dismissIdleView();
        hideSingleHintView();
        mHandler.removeCallbacks(mDismissIdleView);
    }

    @Override
    public void internalResetVoiceBar() {
        if (mIsAlwaysShow) {
            showIdleState();
        }
    }

    /**
     * 显示入场动画
     *
     * @param delayMs 延迟时间
     */
    private synchronized void showEnterAnim(long delayMs) {
        this.isInFullDuplexMode = true;
        if (mIsShowAnim && !mIsExiting) {
            Logs.i(TAG, "has Show enter anim, ignore," + "isExiting = "
                    + mIsExiting);
            return;
        }
        Logs.i(TAG, "post showEnterAnim " + delayMs);
        mHandler.removeCallbacks(mShowEnterRunnable);
        mHandler.postDelayed(mShowEnterRunnable, delayMs);
    }

    private void showEnterAnim() {
        showEnterAnim(ANIM_DELAY_TIME);
    }

    private Runnable mShowEnterRunnable = new Runnable() {
        @Override
        public void run() {
            // isWakeUp is set first so that idle-state calls made during entry cannot reattach the
            // launch view.
            isWakeUp = true;
            mIsShowAnim = true;
            mIsExiting = false;
            isDuTouClickFirstBack = false;
            Logs.i(TAG, "showEnterAnim, mIsShowAnim = true");
            // The gate must be opened before changeFullDuplexAnim below, which does nothing while
            // it is closed.
            enableFullDuplexAnim();
            initFullDuplexView();
            if (mFullDuplexView != null) {
                // The recognized-text area starts fully transparent.
                mFullDuplexView.mRenderText.setAlpha(0);
            }
            // addViewToWindow returns early if the view is still attached, for example when entry
            // interrupts an exit, so the attached view is reused.
            addViewToWindow(mFullDuplexView);
            dismissIdleView();
            getFullDuplexView().mLastType = null;
            getFullDuplexView().mNextType = null;
            // Nothing here moves on to LISTENING; the listener's onFinish for ENTER does that.
            changeFullDuplexAnim(FullDuplexView.FullDuplexAnimType.ENTER);
            getFullDuplexView().clearRenderText();
            hideSingleHintView();
            // This attaches the hint panel in full-duplex mode.
            getHintData(true);
        }
    };

    /**
     * hideFullDeplex resets the wake and animation flags even when the pending runnable never ran.
     */
    public void cancelShowEnterAnim() {
        mHandler.removeCallbacks(mShowEnterRunnable);
        hideFullDeplex();
    }

    /**
     * Nothing happens unless the gate is open, which it is between the enter runnable and exit or
     * hide. The width is recorded as MATCH_PARENT while the text shows and set back to the default
     * in the dismiss callback.
     */
    public void renderVoiceInput(String voiceText, boolean isFinalRec) {
        Logs.i(TAG, "renderVoiceInput isRecognize = " + isFinalRec);
        if (isEnableFullDuplexAnim()) {
            initFullDuplexView();
            updateWindowParams(ViewGroup.LayoutParams.MATCH_PARENT);
            mFullDuplexView.showRenderText(voiceText, isFinalRec, new OnVoiceInputDismissListener() {
                @Override
                public void onDismiss() {
                    updateWindowParams(DEFAULT_WINDOW_WIDTH);
                }
            });
        }
    }

    @Override
    public void setCallBack(IRecognizeCallBack callBack) {
        mRecognizeCallBack = callBack;
    }

    public void setFollowupStatus(boolean isfollowUp) {
        Logs.i(TAG ,"update followup status = "+isfollowUp);
        isFollowupStatus = isfollowUp;
    }

    public boolean isFollowupStatus() {
        return isFollowupStatus;
    }

    /**
     * The view is created lazily, so this never returns null.
     */
    public FullDuplexView getFullDuplexView() {
        initFullDuplexView();
        return mFullDuplexView;
    }

    @Override
    public void setVoiceBarEnabled(boolean enabled) {
        // This only records the flag; views already attached stay until the next idle-state call
        // checks it.
        this.isVoiceBarEnable = enabled;
    }

    @Override
    public void showVoiceBar() {
        mIsAlwaysShow = true;
        showIdleState();
    }

    @Override
    public void showVoiceBar(long time) {
        // Unlike showVoiceBar(), this does not pin the bar: the idle view is removed after the
        // given time.
        showIdleStateForTime(time);
    }

    @Override
    public void hideVoiceBar() {
        mIsAlwaysShow = false;
        dismissIdleView();
        //有语音交互时不隐藏意图浮层
        if (!isWakeUp) {
            setHintHide();
        }
        hideSingleHintView();
        mHandler.removeCallbacks(mDismissIdleView);
    }

    /**
     * hideVoiceBar clears the pinned flag first, so the idle-view restore at the end of
     * hideFullDeplex does not run.
     */
    @Override
    public void release() {
        hideVoiceBar();
        hideFullDeplex();
    }

    public void removeEnterAninRunnable() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mShowEnterRunnable);
        }
    }

    /**
     * Returns null for null input. A hint type of "img" becomes 2; any other value, including
     * null, becomes 1. For example, types ["img","text"] give [2,1].
     */
    private InfoVoiceBar toInfoVoiceBar(VoiceBarPayload voiceBar) {
        if (voiceBar == null) {
            return null;
        }
        InfoVoiceBar bar = new InfoVoiceBar();
        bar.token = voiceBar.token;
        bar.title = voiceBar.bannerTitle;
        ArrayList<VoiceBarPayload.HintItems> tmpItems = voiceBar.hintItems;
        if (tmpItems != null) {
            for (VoiceBarPayload.HintItems items : tmpItems) {
                InfoVoiceBar.InfoHintItem item = new InfoVoiceBar.InfoHintItem();
                item.type = "img".equals(items.type) ? 2 : 1;
                item.hint = items.item;
                item.isOperation = items.isOperation;
                bar.hintItems.add(item);
            }
        }
        return bar;
    }

    /**
     * Reads the cached items from the interceptor singleton, attaches the hint panel if it is
     * detached, and passes the mode flag to it.
     */
    public void getHintData(boolean isFullDuplex) {
        CopyOnWriteArrayList<VoiceBarPayload.HintItems> hintCachedList =
                VoiceHintInterceptor.getInstance().getVoiceHintItems();
        addHintView();
        if (mHintView != null) {
            mHintView.setHintPayload(hintCachedList, isFullDuplex);
        }
    }


    /**
     * 显示待唤醒
     */
    private void showIdleState() {
        // hideVoiceBar also clears mIsAlwaysShow, so calling showVoiceBar while the bar is
        // disabled ends up unpinned.
        if (!isVoiceBarEnable) {
            Logs.i(TAG, "can not show , isVoiceBarEnable = " + isVoiceBarEnable);
            hideVoiceBar();
            return;
        }
        //支持业务定制
        if (mRecognizeCallBack != null && !mRecognizeCallBack.canShowVoiceBar()) {
            mHandler.removeCallbacks(mDismissIdleView);
            mHandler.removeCallbacks(mShowHintLoop);
            Logs.i(TAG, "page forbid show voicebar");
            return;
        }
        // During a wake-up nothing is shown. Otherwise the first hint rotation runs 3000 ms after
        // the idle view attaches.
        if (!isWakeUp) {
            showIdleView();
            mHandler.removeCallbacks(mDismissIdleView);
            mHandler.removeCallbacks(mShowHintLoop);
            mHandler.postDelayed(mShowHintLoop, SINGLE_HINT_CHANGE_TIME);
        }
    }

    /**
     * For time = 5000, the idle view is removed 5 s later by mDismissIdleView. The hint panel
     * shown here is not removed by that runnable, and no rotation is scheduled.
     */
    private void showIdleStateForTime(long time) {
        if (!isVoiceBarEnable) {
            Logs.i(TAG, "can not show , isVoiceBarEnable = " + isVoiceBarEnable);
            hideVoiceBar();
            return;
        }
        if (!isWakeUp) {
            showIdleView();
            hideSingleHintView();
            getHintData(false);
            mHandler.removeCallbacks(mDismissIdleView);
            mHandler.postDelayed(mDismissIdleView, time);
            mHandler.removeCallbacks(mShowHintLoop);
        }
    }

    private void showExitAnim() {
        showExitAnim(true);
    }

    /**
     * 显示退出动画
     */
    private synchronized void showExitAnim(boolean useAnim) {
        isInFullDuplexMode = false;
        if (diaTip != null && diaTip.isShowing()) {
            diaTip.dismiss();
        }
        Logs.i(TAG, "showExitAnim : " + useAnim);
        mHandler.removeCallbacks(mShowEnterRunnable);
        if (getFullDuplexView() != null && getFullDuplexView().getCurrentType() != null
                && !getFullDuplexView().getCurrentType().equals(FullDuplexView.FullDuplexAnimType.EXIT)) {
            getFullDuplexView().changeFullDuplexAnimType(FullDuplexView.FullDuplexAnimType.EXIT, useAnim);
            mIsExiting = true;
        } else {
            Logs.i(TAG, "getFullDuplexView is "
                    + (getFullDuplexView() == null ? "null" : "not null")
                    + ", getCurrentType = "
                    + (getFullDuplexView() == null ?
                    "view is nul" :
                    getFullDuplexView().getCurrentType()));
        }
        disableFullDuplexAnim();
    }

    /**
     * This is kept in a field so the same instance can be passed to removeCallbacks.
     */
    private Runnable mDismissIdleView = () -> dismissIdleView();

    /**
     * Cancels any timed dismissal, then attaches the launch view, creating it if needed; a view
     * that is already attached is left as is.
     */
    private void showIdleView() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mDismissIdleView);
        }
        initLaunchView();
        addViewToWindow(mLaunchView);

    }

    /**
     * The reference is dropped, so the next showIdleView builds a fresh LaunchView.
     */
    private void dismissIdleView() {
        if (mLaunchView != null && mWindowManager != null) {
            if (mLaunchView.getParent() != null) {
                mWindowManager.removeView(mLaunchView);
            }
            mLaunchView = null;
        }
    }

    /**
     * Resets the wake and animation flags first, then closes the dialog and the hint panel.
     */
    private void hideFullDeplex() {
        Logs.i(TAG, "hideFullDeplex");
        isWakeUp = false;
        mIsShowAnim = false;
        mIsExiting = false;
        if (diaTip != null && diaTip.isShowing()) {
            diaTip.dismiss();
        }
        if (mHintView != null) {
            setHintHide();
        }
        Logs.i(TAG, "mIsShowAnim = false");
        try {
            // If the current type is EXIT, the view is neither removed nor released here.
            if (mWindowManager != null && mFullDuplexView != null
                    && mFullDuplexView.getParent() != null
                    && mFullDuplexView.getCurrentType() != FullDuplexView.FullDuplexAnimType.EXIT) {
                mWindowManager.removeView(mFullDuplexView);
                mFullDuplexView = null;
            }

        } catch (Exception e) {
            Logs.e(TAG, "hideFullDeplex"
                    + (e == null ? "" : e.getMessage()));
        }
        disableFullDuplexAnim();

        // When the bar is pinned, the idle view returns as soon as the full-duplex view goes.
        if (mIsAlwaysShow) {
            showIdleState();
        }
    }

    /**
     * Full-screen, not focusable and not touchable, anchored bottom-left, so the overlay never
     * takes input. Failures to add are printed and swallowed.
     */
    private void addViewToWindow(View view) {
        if (view == null || view.getParent() != null) {
            Logs.w(TAG, "add view null or isAttachedToWindow return");
            return;
        }
        WindowManager.LayoutParams params =
                new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                        mWindowType,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;//左下角
        params.setTitle("fullDuplex");
        params.packageName = SystemServiceManager.getAppContext().getPackageName();
        try {
            mWindowManager.addView(view, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener chains the animations: ENTER finish asks for LISTENING, which is ignored if the
     * gate has been closed since, and EXIT finish clears the type and calls hideFullDeplex.
     */
    private void initFullDuplexView() {
        if (mFullDuplexView != null) {
            return;
        }
        mFullDuplexView = new FullDuplexView(SystemServiceManager.getAppContext());
        mFullDuplexView.setOnAnimPlayStateListener(new FullDuplexView.OnAnimPlayStateListener() {
            @Override
            public void onDetached() {

            }

            @Override
            public void onExitAnimStarted() {

            }

            @Override
            public void onStart(FullDuplexView.FullDuplexAnimType type) {
            }

            @Override
            public void onFinish(FullDuplexView.FullDuplexAnimType type) {
                if (type == FullDuplexView.FullDuplexAnimType.EXIT) {
                    getFullDuplexView().clearFullDuplexAnimType();
                    hideFullDeplex();
                } else if (type == FullDuplexView.FullDuplexAnimType.ENTER) {
                    changeFullDuplexAnim(FullDuplexView.FullDuplexAnimType.LISTENING);
                }
            }
        });

    }

    private void initLaunchView() {
        if (mLaunchView != null) {
            return;
        }
        mLaunchView = LaunchView.newInstance(SystemServiceManager.getInstance().getContext());
    }

    private void initHintTipWindow() {
        if (mHintView == null) {
            mHintView = new VoiceHintView(SystemServiceManager.getInstance().getContext());
        }

    }

    /**
     * 记录window引导条宽度
     *
     * @param windowNewWidth 新宽度
     */
    private void updateWindowParams(int windowNewWidth) {
        try {
            mCurrentWindowWidth = windowNewWidth;
        } catch (Exception e) {
            Logs.e(TAG, "updateWindowParams error");
        }
    }

    /**
     * 停止播放资源弥漫
     */
    public void disableFullDuplexAnim() {
        mCanPlayFullDuplexAnim = false;
    }


    /**
     * 启动播放资源弥漫
     */
    public void enableFullDuplexAnim() {
        mCanPlayFullDuplexAnim = true;
    }

    public boolean isEnableFullDuplexAnim() {
        return mCanPlayFullDuplexAnim;
    }

    /**
     * Does nothing while the gate is closed; getFullDuplexView creates the view if needed.
     */
    public synchronized void changeFullDuplexAnim(FullDuplexView.FullDuplexAnimType type) {
        if (mCanPlayFullDuplexAnim) {
            getFullDuplexView().changeFullDuplexAnimType(type);
        }
    }

    public boolean isShowAnim() {
        return mIsShowAnim;
    }

    /**
     * The panel is placed 20 dp from the start edge and 94 dp up from the bottom. Add failures are
     * logged, not thrown.
     */
    private void addHintView() {
        if (mHintView == null) {
            initHintTipWindow();
        }
        if (mHintView != null) {
            mHintView.setVisibility(View.VISIBLE);
            if (mHintView.getParent() == null) {
                try {
                    mWindowManager.addView(mHintView,
                            getHintViewWindowParams(20, 94));
                } catch (Exception e) {
                    Logs.e(TAG, "addHintView"
                            + (e == null ? "" : e.getMessage()));
                }
            }
        }
    }

    /**
     * The reference is kept, so addHintView reuses the same panel. removeView on a detached view
     * throws, and that is caught here.
     */
    private void setHintHide() {
        if (mHintView != null) {
            mHintView.setVisibility(View.INVISIBLE);
            try {
                mWindowManager.removeView(mHintView);
            } catch (Exception e) {
                Logs.e(TAG, "setHintHide"
                        + (e == null ? "" : e.getMessage()));
            }
        }
    }

    @SuppressWarnings("deprecation")
    private LayoutParams getHintViewWindowParams(int dxx, int dyy) {
        LayoutParams params =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        mWindowType,
                        LayoutParams.FLAG_NOT_FOCUSABLE
                                | LayoutParams.FLAG_NOT_TOUCHABLE
                                | LayoutParams.FLAG_FULLSCREEN
                                | LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.BOTTOM;
        params.setTitle("hintview");
        params.packageName = SystemServiceManager.getAppContext().getPackageName();
        params.type = mWindowType;
        params.x = DensityUtil.dip2px(dxx);
        params.y = DensityUtil.dip2px(dyy);
        return params;
    }

    private void initSingleHintTipWindow() {
        if (mSingleHintView == null) {
            mSingleHintView =
                    new VerticalScrollTextView(SystemServiceManager.getInstance().getContext());
        }
    }

    /**
     * This sits 5 dp further in than the hint panel, at the same height.
     */
    private void addSingleHintView() {
        if (mSingleHintView == null) {
            initSingleHintTipWindow();
        }
        if (mSingleHintView != null) {
            mSingleHintView.setVisibility(View.VISIBLE);
            if (mSingleHintView.getParent() == null) {
                try {
                    mWindowManager.addView(mSingleHintView,
                            getHintViewWindowParams(25, 94));
                } catch (Exception e) {
                    Logs.e(TAG, "addSingleHintView"
                            + (e == null ? "" : e.getMessage()));
                }
            }
        }
    }

    /**
     * The reference is dropped and the rotation cancelled, so the next rotation builds a new view.
     */
    private void hideSingleHintView() {
        if (mSingleHintView != null) {
            mSingleHintView.setVisibility(View.INVISIBLE);
            try {
                mWindowManager.removeView(mSingleHintView);
            } catch (Exception e) {
                Logs.e(TAG, "setHintHide"
                        + (e == null ? "" : e.getMessage()));
            }
            mSingleHintView = null;
        }
        mHandler.removeCallbacks(mShowHintLoop);
    }

    /**
     * 意图浮层轮播
     */
    private Runnable mShowHintLoop = new Runnable() {
        @Override
        public void run() {
            addSingleHintView();
            VoiceBarPayload.HintItems hintItem = VoiceHintInterceptor.getInstance().getHintTip();
            if (hintItem != null && mSingleHintView != null
                    && mSingleHintView.getParent() != null) {
                if (TextUtils.isEmpty(hintItem.item)) {
                    return;
                }
                // A fixed prefix is put in front of each hint's text.
                mSingleHintView.setText("\u5c0f\u5ea6\u5c0f\u5ea6\uff0c" + hintItem.item);
                mSingleHintView.setVisibility(View.VISIBLE);
                mHandler.postDelayed(mShowHintLoop, SINGLE_HINT_CHANGE_TIME);
            }
        }
    };

    /**
     * Dismisses the tip dialog only when it exists and is showing.
     */
    private void dismissDialog() {
        if (diaTip != null && diaTip.isShowing()) {
            diaTip.dismiss();
        }
    }

}
