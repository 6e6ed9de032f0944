/*
 * A view that plays zip-based GL animations for each dialogue state, shows recognized text and an
 * eye timeout tip, and reports progress to an OnAnimPlayStateListener. Every
 * changeFullDuplexAnimType call is posted to a main-looper handler. There, mLastType holds the
 * type playing or last started, and mNextType holds a request that arrived while another animation
 * was running. When the GL view reports an animation's end, the handler picks the queued type or
 * the same one again and calls changeFullDuplexAnimType once more, so states loop until replaced.
 * EXIT latches: later requests are dropped until clearFullDuplexAnimType or detaching sets
 * mLastType back to null. showRenderText shows and trims text, requests THINKING or LISTENING, and
 * arms a two-second timer that fades the text and falls back to LISTENING.
 */
package com.baidu.duer.voiceview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.common.util.DensityUtil;
import com.baidu.duer.common.gl.GLSurfaceViewAnimation;
import com.baidu.duer.libs.gl.OnGLSurfaceViewAnimStateChange;
import com.baidu.duer.libs.view.ViewUtil;
import com.baidu.duer.ui.R;

import java.io.IOException;

/**
 * @类描述:全双工view
 */
public class FullDuplexView extends FrameLayout {
    private View mGuideView;
    public TextView mRenderText;
    private GLSurfaceViewAnimation mListenView;
    private static final String TAG = "FullDuplexView";
    /**
     * Type requested while another animation was running; it starts when that one ends and is
     * cleared whenever a new type starts.
     */
    public FullDuplexAnimType mNextType;
    /**
     * Type playing or last started; null means idle, which is the only state in which ENTER is
     * accepted.
     */
    public FullDuplexAnimType mLastType;
    private OnAnimPlayStateListener mOnAnimPlayStateListener;
    /**
     * Each constant names a zip in the anim folder of the app files directory; the paths are built
     * once, when the enum is first initialized. EYE and EYE_WITH_TIP share one file and differ
     * only in that EYE_WITH_TIP also plays the tip text animation.
     */
    public enum FullDuplexAnimType {
        // 动画名称，resPath 表示各自的动画资源文件
        ENTER(SystemServiceManager.getAppContext().getFilesDir().getAbsolutePath() + "/anim/ap.zip"),
        LISTENING(SystemServiceManager.getAppContext().getFilesDir().getAbsolutePath() + "/anim/lt.zip"),
        THINKING(SystemServiceManager.getAppContext().getFilesDir().getAbsolutePath() + "/anim/as.zip"),
        EXIT(SystemServiceManager.getAppContext().getFilesDir().getAbsolutePath() + "/anim/xs.zip"),
        EYE_WITH_TIP(SystemServiceManager.getAppContext().getFilesDir().getAbsolutePath() + "/anim/eye.zip"),
        EYE(SystemServiceManager.getAppContext().getFilesDir().getAbsolutePath() + "/anim/eye.zip");
        public String resPath;
        FullDuplexAnimType(String path) {
            resPath = path;
        }
    }

    /**
     * onStart is sent only for ENTER and EYE_WITH_TIP; onFinish carries mLastType at the moment an
     * animation ends; onExitAnimStarted fires when EXIT begins; onDetached fires from
     * onDetachedFromWindow.
     */
    public interface OnAnimPlayStateListener {
        void onStart(FullDuplexAnimType type); // 动画开始
        void onFinish(FullDuplexAnimType type); // 动画结束
        void onDetached(); //动画view detached
        void onExitAnimStarted(); //挂断动画开始
    }

    public FullDuplexView(@NonNull Context context) {
        super(context);
        init();
    }

    public FullDuplexView(@NonNull Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FullDuplexView(@NonNull Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Reads an array resource into resource ids, storing -1 for entries that are not resource
     * references, and recycles the TypedArray before returning.
     */
    private int[] getRes(int pAudiores) {
        final TypedArray imgs = getResources().obtainTypedArray(pAudiores);
        final int len = imgs.length();
        final int[] resId = new int[len];
        for (int i = 0; i < len; i++) {
            resId[i] = imgs.getResourceId(i, -1);
        }
        imgs.recycle();
        return resId;
    }

    private static final int EYE_EXIT_ANIM_DELAY = 2500;
    /**
     * Main-looper handler that serializes type changes, end-of-animation handling and the delayed
     * text and tip timers; onDetachedFromWindow clears all of its posts.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted two seconds after the latest showRenderText call; it fades out the text and returns
     * to LISTENING.
     */
    private Runnable mClearTextRunnable = new Runnable() {
        @Override
        public void run() {
            if (mRenderText != null) {
                if (inputTextExitAnim != null) {
                    inputTextExitAnim.start();
                }
                // Already listening, so no new request is made.
                if (mLastType != null && mLastType.equals(FullDuplexAnimType.LISTENING)) {
                    return;
                }
                changeFullDuplexAnimType(FullDuplexAnimType.LISTENING);
            }
        }
    };

    public TextView mEyeTip;
    /**
     * Exit and show sets for the eye tip; both are dropped on detach and rebuilt by initEyeTipAnim
     * on the next EYE_WITH_TIP.
     */
    private AnimatorSet mEyeExitAnim = null, mEyeTipAnimatorSet;
    private ObjectAnimator inputTextExitAnim, inputTextShowAnim;

    /**
     * 初始化view
     */
    private void init() {
        // The inflated layout is kept across calls, and removeAllViews makes sure only it is
        // attached.
        if (mGuideView == null) {
            mGuideView = View.inflate(getContext(), R.layout.common_ui_full_duplex_layout, null);
        }
        //添加前banremove all view，完成界面切换
        removeAllViews();
        mGuideView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mListenView = (GLSurfaceViewAnimation) mGuideView.findViewById(R.id.listenView);
        mListenView.setAnimationFrameRate(16);

        mRenderText = (TextView) mGuideView.findViewById(R.id.renderText);
        mEyeTip = (TextView) mGuideView.findViewById(R.id.eyeTip);

        // Both text animators change only alpha, over 300 ms; the exit one also clears the text
        // and notifies onVoiceInputDismissListener when it ends.
        initInputTextExitAnim();
        inputTextShowAnim = ObjectAnimator.ofFloat(mRenderText, "alpha", 0f, 1f);
        inputTextShowAnim.setDuration(300);

        addView(mGuideView);
        initEyeTipAnim();
    }

    /**
     * Also called from onAttachedToWindow, because detaching sets inputTextExitAnim to null.
     */
    private void initInputTextExitAnim() {
        inputTextExitAnim = ObjectAnimator.ofFloat(mRenderText, "alpha", 1f, 0f);
        inputTextExitAnim.setDuration(300);
        inputTextExitAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mRenderText != null) {
                    mRenderText.setText("");
                }
                if (null != onVoiceInputDismissListener) {
                    onVoiceInputDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * Builds the tip's show set (660 ms: fade in, scale up from half size, slide up 50 dp) and
     * exit set (350 ms: fade out, slide down 50 dp). Starting the show set schedules the exit set
     * 2500 ms later. So the tip is fully shown at 660 ms, starts leaving at 2500 ms and is gone at
     * 2850 ms.
     */
    private void initEyeTipAnim() {
        // Hidden until the show set runs.
        mEyeTip.setAlpha(0f);

        ObjectAnimator eyeTipAlphaDismiss = ObjectAnimator.ofFloat(mEyeTip, "alpha", 1f, 0f);
        ObjectAnimator eyeTipTranslationYDismiss = ObjectAnimator.ofFloat(
            mEyeTip,
            "translationY",
            0f,
            DensityUtil.dip2px(50f));
        mEyeExitAnim = new AnimatorSet();
        mEyeExitAnim.setDuration(350);
        mEyeExitAnim.playTogether(eyeTipAlphaDismiss, eyeTipTranslationYDismiss);
        mEyeExitAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only now can another EYE_WITH_TIP replay the tip.
                mIsPlayEyeAnim = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ObjectAnimator eyeTipAlpha = ObjectAnimator.ofFloat(mEyeTip, "alpha", 0f, 1f);
        ObjectAnimator eyeTipScaleX = ObjectAnimator.ofFloat(mEyeTip, "scaleX", 0.5f, 1f);
        ObjectAnimator eyeTipScaleY = ObjectAnimator.ofFloat(mEyeTip, "scaleY", 0.5f, 1f);
        ObjectAnimator eyeTipTranslationY = ObjectAnimator.ofFloat(
            mEyeTip,
            "translationY",
            DensityUtil.dip2px(50f),
            0f);
        mEyeTipAnimatorSet = new AnimatorSet();
        mEyeTipAnimatorSet.playTogether(eyeTipAlpha, eyeTipTranslationY, eyeTipScaleX, eyeTipScaleY);
        mEyeTipAnimatorSet.setDuration(660);
        mEyeTipAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Timed from the start of the show set, not from its end.
                mHandler.postDelayed(mEyeExitAnimRunnable, EYE_EXIT_ANIM_DELAY);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private Runnable mEyeExitAnimRunnable = new Runnable() {
        @Override
        public void run() {
            if (mEyeExitAnim != null) {
                mEyeExitAnim.start();
            }
        }
    };

    /**
     * 例如提示模式，回复模式，思考模式，交次模式等
     * @param pType
     */
    public void changeFullDuplexAnimType(final FullDuplexView.FullDuplexAnimType pType) {
        // Same as the two-argument form, without the exit sound.
        changeFullDuplexAnimType(pType, false);
    }

    /**
     * Resets only the recorded type. It stops nothing, but it lifts the EXIT latch and lets ENTER
     * play again.
     */
    public void clearFullDuplexAnimType() {
        mLastType = null;
    }

    /**
     * 例如提示模式，回复模式，思考模式，交次模式等
     */
    public void changeFullDuplexAnimType(final FullDuplexView.FullDuplexAnimType pType, final boolean showExitInputAudio) {

        // Runs later on the main thread, so every check below sees the state at that time rather
        // than at the call; the type has not changed yet when this method returns.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A view without a parent drops requests instead of queueing them.
                if (getParent() == null) {//view已经消失，屏幕切换状态
                    Logs.i(TAG, "view has remove, ignore this anim");
                    return;
                }
                if (pType == null) {
                    Logs.i(TAG, "type is null");
                    return;
                }
                Logs.i(TAG, "type = " + (pType == null ? "null" : pType.name()));
                // EXIT is final until mLastType is reset to null.
                if (mLastType == FullDuplexAnimType.EXIT) {
                    Logs.i(TAG, "current type is exit, ignore next type");
                    return;
                }
                // onStart(ENTER) is sent before the active check below. The listener therefore
                // also gets it for an ENTER that is then ignored, including the one re-requested
                // when an ENTER animation ends.
                if (pType == FullDuplexAnimType.ENTER ) {
                    if (mOnAnimPlayStateListener != null) {
                        mOnAnimPlayStateListener.onStart(FullDuplexAnimType.ENTER);
                    }
                }
                // ENTER plays only from the idle state.
                if (mLastType != null && pType == FullDuplexAnimType.ENTER) {
                    Logs.i(TAG, "current is active, ignore enter anim");
                    return;
                }
                // Acts only if nothing is running, nothing is recorded or the type differs; a
                // request for the running type skips to the isRunning check below and returns.
                // Inside, it starts at once only when idle or for EXIT, which cuts the current
                // animation short; any other change waits in mNextType.
                if (!mListenView.isRunning() || mLastType == null || !mLastType.equals(pType)) {
                    //没有播动画或者状态和当前状态不一样
                    if (!mListenView.isRunning() || pType.equals(FullDuplexAnimType.EXIT)) {
                        if (pType != mLastType || (pType != FullDuplexAnimType.EXIT)) {
                            // Starting a type drops any queued one.
                            mNextType = null;
                            mLastType = pType;
                            // While a tip is still on screen, the request ends here after
                            // recording the type, without starting a new GL animation.
                            if (mLastType == FullDuplexAnimType.EYE_WITH_TIP) {
                                if (null != mOnAnimPlayStateListener) {
                                    mOnAnimPlayStateListener.onStart(FullDuplexAnimType.EYE_WITH_TIP);
                                }
                                if (mEyeTipAnimatorSet == null) {
                                    initEyeTipAnim();
                                }
                                if (mIsPlayEyeAnim) {
                                    return;
                                }
                                mIsPlayEyeAnim = true;
                                mEyeTip.setAlpha(0f);
                                mEyeTip.setText(R.string.eye_timeout_tip);
                                mEyeTipAnimatorSet.start();
                            }
                        } else {
                            return;
                        }
                    } else {
                        // The latest request replaces any earlier queued one, except that a queued
                        // EYE or EYE_WITH_TIP keeps its place. Example: with THINKING running,
                        // requesting LISTENING, then EYE, then LISTENING again leaves EYE queued.
                        Logs.i(TAG, "state change ,wait current anim finish");
                        if (mNextType != FullDuplexAnimType.EYE_WITH_TIP
                            && mNextType != FullDuplexAnimType.EYE) {
                            Logs.i(TAG, "next type = " + pType.name());
                            mNextType = pType;
                            return;
                        } else {
                            Logs.i(TAG, "next type is eye anim, ignore other anim");
                            return;
                        }
                    }
                }
                // Before the exit zip loads: the optional hangup sound, a fade-out of fully
                // visible text, the listener's notice, and a stop of whatever is playing.
                if (pType == FullDuplexAnimType.EXIT) {
                    if (showExitInputAudio) {
                        playExitAudio();
                    }
                    if (null != mRenderText && mRenderText.getAlpha() == 1.0f) {
                        inputTextExitAnim.start();
                    }
                    if (null != mOnAnimPlayStateListener) {
                        mOnAnimPlayStateListener.onExitAnimStarted();
                    }
                    mListenView.stopAnim();
                }
                // Keeps a new path from being loaded over a running animation.
                if (mListenView.isRunning()) {
                    Logs.i(TAG, "anim is running");
                    return;
                }
                Logs.i(TAG, "start anim, type = " + pType.name() + ", isRunning = " + mListenView.isRunning());
                mListenView.setAnimationPath(pType.resPath);
                mListenView.startAnim();
                // The listener is replaced on each start, so only the latest start's callback is
                // active; codes other than 1 and 2 are ignored.
                mListenView.setAnimStateChangeListener(new OnGLSurfaceViewAnimStateChange() {
                    @Override
                    public void onStateChange(int state) {
                        switch (state) {
                            case 1: // 动画开始
                                break;
                            case 2: // 动画结束
                                // End handling runs through mHandler, so mLastType and mNextType
                                // are read and written on the main thread along with the rest of
                                // this view.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // With no listener set, nothing is chained and no next
                                        // type starts.
                                        if (null != mOnAnimPlayStateListener && !mListenView.isRunning()) {
                                            mOnAnimPlayStateListener.onFinish(mLastType);
                                            Logs.i(TAG, "finish anim, type = " + (mLastType == null ? "null" : mLastType.name()));

                                            if (mLastType != null && !mLastType.equals(FullDuplexAnimType.EXIT)) {
                                                Logs.i(TAG, "play next anim, nextType = " + mNextType + ", mlastType = " + mLastType);
                                                // Eye animations fall back to LISTENING when nothing
                                                // is queued, and THINKING always moves to LISTENING,
                                                // overriding any queued type. Otherwise the queued
                                                // type plays, or the same type again, so LISTENING
                                                // loops. ENTER with nothing queued is re-requested
                                                // and then rejected as active, so nothing follows
                                                // it.
                                                if (mLastType == FullDuplexAnimType.EYE || mLastType == FullDuplexAnimType.EYE_WITH_TIP) {
                                                    if (mNextType == null) {
                                                        mNextType = FullDuplexAnimType.LISTENING;
                                                    }
                                                }
                                                if (mLastType == FullDuplexAnimType.THINKING){
                                                    mNextType = FullDuplexAnimType.LISTENING;
                                                }
                                                changeFullDuplexAnimType(mNextType == null ? mLastType : mNextType);
                                            } else if (mLastType != null && mLastType.equals(FullDuplexAnimType.EXIT)) {
                                                Logs.i(TAG, "exit anim finish");
                                                // After EXIT finishes, the view stays stopped, and
                                                // the EXIT latch keeps it that way.
                                                mListenView.stopAnim();
                                            }
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Plays the exit sound with a new MediaPlayer on each call, prepared synchronously on the
     * calling thread. The player releases itself on completion, or is released here on any
     * failure. The asset descriptor is closed in finally whether setup succeeded or failed.
     */
    public void playExitAudio() {
        AssetFileDescriptor assetFileDescriptor = null;
        MediaPlayer mediaPlayer = null;
        try {
            assetFileDescriptor = SystemServiceManager.getAppContext().getAssets().openFd("full_duplex_exit.m4a");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.setDataSource(
                    assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } finally {
            try {
                if (assetFileDescriptor != null) {
                    assetFileDescriptor.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public GLSurfaceViewAnimation getListenStateImageView() {
        return mListenView;
    }

    /**
     * Null when idle, after clearFullDuplexAnimType, or after detaching.
     */
    public FullDuplexAnimType getCurrentType() {
        return mLastType;
    }

    /**
     * Passing null also turns off end-of-animation chaining, which runs only while a listener is
     * set.
     */
    public void setOnAnimPlayStateListener(OnAnimPlayStateListener pListener) {
        mOnAnimPlayStateListener = pListener;
    }

    /**
     * Restores the text exit animator that onDetachedFromWindow drops; the eye animators are
     * rebuilt lazily instead.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (inputTextExitAnim == null) {
            initInputTextExitAnim();
        }
    }

    /**
     * Drops every pending post, including queued type changes and the text and tip timers. It
     * resets mLastType so a later attach can start again from ENTER; mNextType is left as is.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logs.i(TAG, "onDetachedFromWindow");
        if (null != mOnAnimPlayStateListener) {
            mOnAnimPlayStateListener.onDetached();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mLastType = null;
        mIsPlayEyeAnim = false;
        if (mEyeTipAnimatorSet != null) {
            mEyeTipAnimatorSet.removeAllListeners();
            mEyeTipAnimatorSet = null;
        }
        if (mEyeExitAnim != null) {
            mEyeExitAnim.removeAllListeners();
            mEyeExitAnim = null;
        }
        if (inputTextExitAnim != null) {
            inputTextExitAnim.removeAllListeners();
            inputTextExitAnim = null;
        }
    }

    /**
     * Replaced on each showRenderText call and told when the text fade-out ends.
     */
    private OnVoiceInputDismissListener onVoiceInputDismissListener;
    /**
     * 展示请求，识别改写的文案
     * @param pContent
     */
    public void showRenderText(String pContent, boolean isRecognize, OnVoiceInputDismissListener pListener) {
        // Empty content fades out the text and requests LISTENING. Otherwise the text is made
        // visible, trimmed to fit the width and colored by isRecognize, which also picks THINKING
        // over LISTENING. Each call restarts the two-second clear timer.
        onVoiceInputDismissListener = pListener;
        if (mRenderText != null) {
            mRenderText.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(pContent)) {
                mRenderText.setText("");
                inputTextExitAnim.start();
                changeFullDuplexAnimType(FullDuplexView.FullDuplexAnimType.LISTENING);
            } else {
                // Cancelling also fires the exit animator's end listener, which clears the text
                // and calls onDismiss before the new text is set at full alpha.
                if (inputTextExitAnim.isRunning()) {
                    inputTextExitAnim.cancel();
                    mRenderText.setText("");
                    mRenderText.setAlpha(1f);
                } else if (mRenderText.getAlpha() != 1f && !inputTextShowAnim.isRunning()) {
                    // Fades in only when the text is partly hidden and no fade-in is already
                    // running.
                    inputTextShowAnim.start();
                } else {
                    mRenderText.setAlpha(1f);
                }
                int screenWidth = ViewUtil.getWindowWidth(getContext());
                // Fallback width when the window width comes back as zero.
                if (screenWidth == 0) {
                    screenWidth = 1024;
                    Logs.e(TAG, "can not get screen width, set default width, alexdev");
                }
                float [] width = new float[2];
                // Width of one full-width glyph, used as the width of every character.
                mRenderText.getPaint().getTextWidths("度",width);

                // Characters that fit after removing padding and 192 dp of side margins. Example:
                // a 1920 px width, no padding, 192 dp as 192 px and a 40 px glyph give (1920 -
                // 192) / 40 = 43.2, so 43.
                int maxTextCount = (int) ((screenWidth -
                        mRenderText.getPaddingLeft() - mRenderText.getPaddingRight() - DensityUtil.dip2px(76 * 2 + 40)) / width[0]);
                String content = pContent;
                // Keeps the last maxTextCount characters so the newest words stay visible. A zero
                // or negative count leaves the text whole; a zero glyph width divides to infinity,
                // which the int cast turns into Integer.MAX_VALUE, so nothing is cut.
                if (content.length() > maxTextCount && maxTextCount > 0) {
                    content = content.substring(content.length() - maxTextCount);
                }
                mRenderText.setText(content);

                if (isRecognize) {
                    changeFullDuplexAnimType(FullDuplexView.FullDuplexAnimType.THINKING);
                } else {
                    changeFullDuplexAnimType(FullDuplexView.FullDuplexAnimType.LISTENING);
                }
            }

            if (isRecognize) {
                Logs.i(TAG, "receive recoginze rendervoice inputtext, alpha = " + mRenderText.getAlpha() + ", visiable = " + mRenderText.getVisibility());
                mRenderText.setTextColor(getResources().getColor(R.color.common_ui_input_recognize));
            } else {
                mRenderText.setTextColor(getResources().getColor(R.color.common_ui_input_reject));
            }

            // Each call pushes the clear back, so the text clears two seconds after the latest
            // update.
            mHandler.removeCallbacks(mClearTextRunnable);
            mHandler.postDelayed(mClearTextRunnable, 2000);
        } else {
            Logs.i(TAG, "rendtext view is null");
        }

    }

    /**
     * Clears at once, with no fade and no dismiss callback, and leaves the pending clear timer in
     * place.
     */
    public void clearRenderText() {
        if (mRenderText != null) {
            mRenderText.setText("");
        }
    }

    /**
     * True from the start of the tip show set until the exit set ends, and reset on detach; it
     * blocks overlapping tip animations.
     */
    private boolean mIsPlayEyeAnim = false;
}
