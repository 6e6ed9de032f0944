/*
 * Shows the full-duplex voice state: a frame animation view, a line of recognized input text and
 * an eye tip that pops in and then slides away. Every type switch is posted to a main-looper
 * Handler. mLastType holds the type that is playing and mNextType holds one queued behind it. When
 * the frame animation finishes, the next type plays; with nothing queued the current type repeats,
 * and LISTENING follows THINKING or an eye type. EXIT blocks further switches until mLastType is
 * cleared. showRenderText trims the text to one line, picks THINKING or LISTENING, and schedules a
 * clear that fades the text out after 2 s.
 */
package com.baidu.duer.modules.voicebar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.common.gl.GLSurfaceViewAnimation;
import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.common.util.DensityUtil;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.core.R;
import com.baidu.duer.framework.ui.window.AssistantWindowManager;

import java.io.IOException;

/**
 * @ClassName FullDuplexView
 * @Description 全双工视图
 */
public class FullDuplexView extends FrameLayout {

    public static final String TAG = "FullDuplexView";
    /**
     * Counted from the start of the 660 ms eye tip entrance, so the tip rests fully shown for
     * about 1840 ms before its 350 ms exit begins.
     */
    private static final int EYE_EXIT_ANIM_DELAY = 2500;
    private GLSurfaceViewAnimation mListenView;
    public TextView mRenderText; //输入文本显示
    public TextView mEyeTip;
    /**
     * Null means idle, and ENTER is only accepted while it is null; EXIT keeps every later request
     * out until clearFullDuplexAnimType or detach resets it.
     */
    public FullDuplexAnimType mLastType;
    /**
     * Played when the running frame animation reports its end; once an eye type is queued here,
     * later requests cannot replace it.
     */
    public FullDuplexAnimType mNextType;
    private OnAnimPlayStateListener mOnAnimPlayStateListener;

    @Nullable
    private AnimatorSet mEyeExitAnim = null;
    @Nullable
    private ObjectAnimator inputTextExitAnim = null;
    @Nullable
    private ObjectAnimator inputTextShowAnim = null;
    @Nullable
    private AnimatorSet mEyeTipAnimatorSet = null;
    /**
     * Set when the eye tip entrance starts and cleared when its exit set ends, so a repeated
     * EYE_WITH_TIP during that window does not restart the tip.
     */
    private boolean mIsPlayEyeAnim = false;

    @Nullable
    private OnVoiceInputDismissListener onVoiceInputDismissListener = null;

    public FullDuplexView(@NonNull Context context) {
        super(context);
        init();
    }

    public FullDuplexView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FullDuplexView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without a parent, so full-size layout params are set by hand before addView.
        View contentView = View.inflate(getContext(), R.layout.common_ui_full_duplex_layout, null);
        contentView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListenView = contentView.findViewById(R.id.listenView);
        mListenView.setAnimationFrameRate(16);
        mRenderText = contentView.findViewById(R.id.renderText);
        mEyeTip = contentView.findViewById(R.id.eyeTip);
        inputTextExitAnim = ObjectAnimator.ofFloat(mRenderText, "alpha", 1.0f, 0.0f);
        inputTextExitAnim.setDuration(300);
        // Cancelling this animator also reaches onAnimationEnd, so the text is cleared and the
        // dismiss listener from the latest showRenderText is called in both cases.
        inputTextExitAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mRenderText != null) {
                    mRenderText.setText("");
                }

                if (onVoiceInputDismissListener != null) {
                    onVoiceInputDismissListener.onDismiss();
                }
            }
        });

        inputTextShowAnim = ObjectAnimator.ofFloat(mRenderText, "alpha", 0.0f, 1.0f);
        inputTextShowAnim.setDuration(300);
        addView(contentView);
        initEyeTipAnim();
    }

    // 设置初始值
    private void initEyeTipAnim() {
        // The tip stays invisible until the entrance set raises its alpha.
        mEyeTip.setAlpha(0.0f);

        // The entrance rises from 50 dp below its resting place, and the exit moves back down the
        // same 50 dp while fading.
        float exitOffset = DensityUtil.dip2px(50f);
        ObjectAnimator eyeFadeOut = ObjectAnimator.ofFloat(mEyeTip, "alpha", 1f, 0.0f);
        ObjectAnimator translate = ObjectAnimator.ofFloat(mEyeTip, "translationY", 0f, exitOffset);

        mEyeExitAnim = new AnimatorSet();
        mEyeExitAnim.setDuration(350);
        mEyeExitAnim.playTogether(eyeFadeOut, translate);
        mEyeExitAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsPlayEyeAnim = false;
            }
        });

        ObjectAnimator eyeShowYFadeIn = ObjectAnimator.ofFloat(mEyeTip, "alpha", 0.0f, 1.0f);
        ObjectAnimator eyeScaleXShow = ObjectAnimator.ofFloat(mEyeTip, "scaleX", 0.5f, 1f);
        ObjectAnimator eyeScaleYShow = ObjectAnimator.ofFloat(mEyeTip, "scaleY", 0.5f, 1f);
        ObjectAnimator translateEnter = ObjectAnimator.ofFloat(mEyeTip, "translationY", exitOffset, 0f);

        // Posted on mHandler, so removeCallbacksAndMessages in onDetachedFromWindow also cancels a
        // pending tip exit.
        Runnable eyeExitAnimRunnable = () -> {
            if (mEyeExitAnim != null) {
                mEyeExitAnim.start();
            }
        };

        mEyeTipAnimatorSet = new AnimatorSet();
        mEyeTipAnimatorSet.playTogether(eyeShowYFadeIn, translateEnter, eyeScaleXShow, eyeScaleYShow);
        mEyeTipAnimatorSet.setDuration(660);  // anim duration
        mEyeTipAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mHandler.postDelayed(eyeExitAnimRunnable, EYE_EXIT_ANIM_DELAY);
            }
        });
    }

    public void changeFullDuplexAnimType(FullDuplexAnimType nextType) {
        changeFullDuplexAnimType(nextType, false);
    }

    /**
     * 切换动画
     *
     * @param nextType 下个动画类型
     * @param playExitSound 退出时是否播放退出提示声音
     */
    public void changeFullDuplexAnimType(FullDuplexAnimType nextType, boolean playExitSound) {
        // The state checks and updates all run on the main thread, so mLastType and mNextType are
        // only touched there; a view already removed from its parent ignores the request.
        mHandler.post(() -> {   //加入到 ui 线程执行
            if (getParent() == null) {
                Logs.i(TAG, "view has remove, ignore this anim");
                return;
            }
            if (nextType == null) {
                Logs.i(TAG, "type is null");
                return;
            }
            Logs.i(TAG, nextType.name());
            if (mLastType == FullDuplexAnimType.EXIT) {
                Logs.i(TAG, "current type is exit, ignore next type");
                return;
            }

            // This notification comes before the active check below, so the listener gets
            // onStart(ENTER) even when ENTER is then ignored.
            if (nextType == FullDuplexAnimType.ENTER && mOnAnimPlayStateListener != null) {
                mOnAnimPlayStateListener.onStart(FullDuplexAnimType.ENTER);
            }

            if (mLastType != null && nextType == FullDuplexAnimType.ENTER) {
                Logs.i(TAG, "current is active, ignore enter anim");
                return;
            }

            // The same type requested while it is running skips this block and reaches the
            // isRunning return below. For example, LISTENING asked for during LISTENING changes
            // nothing.
            if (!(mListenView.isRunning() && mLastType != null && mLastType.equals(nextType))) {
                // A different type never interrupts a running animation; it is queued and played
                // when the finish callback fires. EXIT alone bypasses the queue.
                if (mListenView.isRunning() && !nextType.equals(FullDuplexAnimType.EXIT)) {
                    Logs.i(TAG, "state change ,wait current anim finish");
                    if (mNextType == FullDuplexAnimType.EYE_WITH_TIP || mNextType == FullDuplexAnimType.EYE) {
                        Logs.i(TAG, "next type is eye anim, ignore other anim");
                        return;
                    }
                    Logs.i(TAG, "next type = " + nextType.name());
                    mNextType = nextType; //等当前动画结束后在执行下一个动画
                    return;
                }
                if (nextType == mLastType && nextType == FullDuplexAnimType.EXIT) {
                    return;
                }
                // Committing the switch drops any queued type.
                mNextType = null;
                mLastType = nextType;

                // 播放眼睛动画
                if (nextType == FullDuplexAnimType.EYE_WITH_TIP) {
                    if (mOnAnimPlayStateListener != null) {
                        mOnAnimPlayStateListener.onStart(FullDuplexAnimType.EYE_WITH_TIP);
                    }
                    if (mEyeTipAnimatorSet == null) {
                        initEyeTipAnim();
                    }
                    if (mIsPlayEyeAnim) {
                        return;
                    }

                    mIsPlayEyeAnim = true;
                    // The alpha is reset so the entrance starts from transparent even if an
                    // earlier exit was cut short.
                    mEyeTip.setAlpha(0.0f);
                    mEyeTipAnimatorSet.start();
                }
            }

            // EXIT stops the current frame animation so that the exit frames can start right
            // below, instead of being refused by the isRunning check.
            if (nextType == FullDuplexAnimType.EXIT) {
                if (playExitSound) {
                    playExitAudio();
                }

                // The text fades out only when it is fully shown; text that is hidden or already
                // fading is left alone.
                if (mRenderText != null && mRenderText.getAlpha() == 1) {
                    if (inputTextExitAnim != null) {
                        inputTextExitAnim.start();
                    }
                }

                if (mOnAnimPlayStateListener != null) {
                    mOnAnimPlayStateListener.onExitAnimStarted();
                }

                mListenView.stopAnim();
            }
            // Reached with an animation still running only when a type other than EXIT matches the
            // one playing; the finish callback will replay it.
            if (mListenView.isRunning()) {
                Logs.i(TAG, "anim is running");
                return;
            }

            FullDuplexAnim.checkCopyFinished();
            Logs.i(TAG, "start anim, type = " + nextType.name() + ", isRunning = " + mListenView.isRunning());
            // The frames are read from the app files directory joined with the type's resPath.
            mListenView.setAnimationPath(AppScope.getContext().getFilesDir().getAbsolutePath() + nextType.resPath);
            mListenView.startAnim();
            // The listener is set again on each start. The end report is posted to the main thread
            // before mLastType and mNextType are read.
            mListenView.setAnimStateChangeListener(state -> {
                if (state == 2) { //动画结束, 抛到主线程处理
                    mHandler.post(() -> {
                        // A finish report is dropped if another animation has already started by
                        // the time it runs.
                        if (mOnAnimPlayStateListener != null && !mListenView.isRunning()) {
                            mOnAnimPlayStateListener.onFinish(mLastType);
                            Logs.i(TAG, "finish anim, type = " + (mLastType == null ? "null" : mLastType.name()));
                        } else {
                            return;
                        }

                        if (mLastType != null && !mLastType.equals(FullDuplexAnimType.EXIT)) { //退出动画不能响应其他状态切换
                            Logs.i(TAG, "play next anim, nextType=" + mNextType + ", mLastType=" + mLastType);

                            // Example: THINKING finishes, mNextType becomes LISTENING and
                            // LISTENING starts. LISTENING finishing with nothing queued replays
                            // LISTENING, which keeps it looping.
                            if ((mLastType == FullDuplexAnimType.EYE || mLastType == FullDuplexAnimType.EYE_WITH_TIP) && mNextType == null) {
                                mNextType = FullDuplexAnimType.LISTENING;
                            }

                            if (mLastType == FullDuplexAnimType.THINKING) {
                                mNextType = FullDuplexAnimType.LISTENING;
                            }

                            // The recursive call posts again, so the next type starts after this
                            // callback has returned.
                            changeFullDuplexAnimType(mNextType != null ? mNextType : mLastType);
                        } else if (mLastType != null && mLastType.equals(FullDuplexAnimType.EXIT)) {
                            Logs.i(TAG, "exit anim finish");
                            // After EXIT finishes nothing further is scheduled.
                            mListenView.stopAnim();
                        }
                    });
                }
            });
        });
    }

    /**
     * Besides detaching, this is the only way out of EXIT, and it lets ENTER be accepted again.
     */
    public void clearFullDuplexAnimType() {
        mLastType = null;
    }

    public void clearRenderText() {
        if (mRenderText != null) {
            mRenderText.setText("");
        }
    }

    public FullDuplexAnimType getCurrentType(){
        return mLastType;
    }

    public GLSurfaceViewAnimation getListenStateImageView() {
        return mListenView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logs.i(TAG, "onDetachedFromWindow");

        if (mOnAnimPlayStateListener != null) {
            mOnAnimPlayStateListener.onDetached();
        }

        if (mHandler != null) {
            // Drops pending type switches, the eye tip exit and the text-clear timer.
            mHandler.removeCallbacksAndMessages(null);
        }

        mLastType = null;
        mIsPlayEyeAnim = false;
        // The eye animators are rebuilt lazily the next time EYE_WITH_TIP is requested; the text
        // fade-out animator is only dropped.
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

        AssistantWindowManager.INSTANCE.hideWindow(TAG ,true);
    }

    /**
     * Plays the bundled exit sound once. The player releases itself on completion and is released
     * at once if setup fails. The descriptor is closed in finally, since setDataSource does not
     * need it to stay open.
     */
    public void playExitAudio() {
        AssetFileDescriptor afd = null;
        MediaPlayer player = null;
        try {
            afd = AppScope.getContext().getAssets().openFd("full_duplex_exit.m4a");
            player = new MediaPlayer();
            player.setOnCompletionListener(mp -> mp.release());
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (player != null) {
                player.release();
            }
        } finally {
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setOnAnimPlayStateListener(OnAnimPlayStateListener listener) {
        this.mOnAnimPlayStateListener = listener;
    }

    /**
     * Shared by every posted step, so one removeCallbacksAndMessages(null) clears them all.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Fires 2000 ms after the last showRenderText. It fades the text out and then switches to
     * LISTENING unless that is already the current type.
     */
    private final Runnable mClearTextRunnable = new Runnable() {
        @Override
        public void run() {
            //增加2s定时器清空文本
            if (mRenderText != null) {
                if (inputTextExitAnim != null) {
                    inputTextExitAnim.start();
                }
                //已处于 listening 状态则不再切换
                if (mLastType != null && mLastType.equals(FullDuplexAnimType.LISTENING)) {
                    return;
                }
                changeFullDuplexAnimType(FullDuplexAnimType.LISTENING);
            }
        }
    };

    /**
     * Non-empty text is shown at full alpha and trimmed to one line; empty text fades out. In both
     * cases the animation type is chosen and the 2 s clear timer is restarted.
     */
    public void showRenderText(String text, boolean isRecognize, @Nullable OnVoiceInputDismissListener onVoiceInputDismissListener) {
        this.onVoiceInputDismissListener = onVoiceInputDismissListener;
        if (mRenderText != null) {
            mRenderText.setVisibility(VISIBLE);
            // Reserves 192 dp in total (32+20+12+50+50+16+12) beside the text for the icon and
            // tip.
            final int thinkReservedSize = DensityUtil.dip2px(32 + 20 + 12 + 50 + 50 + 16 + 12);  //图标、trip预留值
            if (!TextUtils.isEmpty(text)) {
                final String value = text;

                // New text arriving during the fade-out cancels it. The cancel clears the text and
                // calls the dismiss listener, and then the text is shown at once at full alpha.
                if (inputTextExitAnim != null && inputTextExitAnim.isRunning()) {
                    inputTextExitAnim.cancel();
                    mRenderText.setText("");
                    mRenderText.setAlpha(1);
                } else {
                    if (mRenderText.getAlpha() != 1) {
                        if (inputTextShowAnim != null && !inputTextShowAnim.isRunning()) {
                            inputTextShowAnim.start();
                        } else {
                            mRenderText.setAlpha(1);
                        }
                    } else {
                        mRenderText.setAlpha(1);
                    }
                }

                // Uses the whole screen width, not this view's width, and falls back to 1024 px
                // when it is reported as zero.
                int maxWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                if (maxWidth == 0) {
                    maxWidth = 1024;
                    Logs.e(TAG, "can not get screen width, set default width, mingweili");
                }
                float[] widths = new float[2];
                // The width of one CJK glyph is taken as the width of every character.
                mRenderText.getPaint().getTextWidths("度", widths);
                int remainingSize = maxWidth - mRenderText.getPaddingLeft()
                        - mRenderText.getPaddingRight() - thinkReservedSize;
                // Example: a 1080 px screen at density 2 with no padding reserves 384 px, leaving
                // 696 px; with 32 px glyphs that gives 21, so a 30-character string keeps its last
                // 21 characters. A result of 0 or less turns trimming off.
                int maxTextNum = (int) (remainingSize / widths[0]);

                // 超出一行时只保留末尾能显示的文字
                if (value.length() > maxTextNum && maxTextNum > 0) {
                    text = value.substring(value.length() - maxTextNum);
                } else {
                    text = value;
                }
                mRenderText.setText(text);
                // isRecognize chooses both the THINKING animation and the recognize colour;
                // otherwise LISTENING is used with the reject colour.
                if (isRecognize) {
                    changeFullDuplexAnimType(FullDuplexAnimType.THINKING);
                } else {
                    changeFullDuplexAnimType(FullDuplexAnimType.LISTENING);
                }
            } else {
                mRenderText.setText("");
                // The fade-out animates alpha from 1 to 0 whatever the current alpha is, and its
                // end still calls the dismiss listener.
                if (inputTextExitAnim != null) {
                    inputTextExitAnim.start();
                }
                changeFullDuplexAnimType(FullDuplexAnimType.LISTENING);
            }
            if (isRecognize) {
                Logs.i(TAG, "receive recognize render voice input text, alpha = "
                        + mRenderText.getAlpha() + ", visible = " + mRenderText.getVisibility());
                mRenderText.setTextColor(getResources().getColor(R.color.common_ui_input_recognize));
            } else {
                mRenderText.setTextColor(getResources().getColor(R.color.common_ui_input_reject));
            }
            // Restarting the timer on each call means the text clears 2000 ms after the latest
            // update.
            mHandler.removeCallbacks(mClearTextRunnable);
            mHandler.postDelayed(mClearTextRunnable, 2000);

        } else {
            Logs.i(TAG, "rendText view is null");
        }
    }

    /**
     * onStart fires for ENTER and EYE_WITH_TIP, onFinish receives the type current when the
     * animation ends, onExitAnimStarted fires when EXIT begins, and onDetached fires when the view
     * leaves its window.
     */
    public interface OnAnimPlayStateListener {
        void onStart(FullDuplexAnimType type);

        void onFinish(FullDuplexAnimType type);

        void onExitAnimStarted();

        void onDetached();
    }
}
