/*
 * A TextView that, in restart mode, draws its text through its own StaticLayout. Once the text is
 * taller than the content area, it scrolls the text upward one pixel per handler tick, then starts
 * again from the top. Drawing and ticking cooperate: a draw decides when rolling starts and
 * whether the text has scrolled fully out, and each MSG_PLAY tick moves the offset and asks for a
 * redraw. A listener, set by the synchronization helper, can take over the restart so that several
 * views wait for each other. As a lifecycle observer, the view pauses, resumes and tears itself
 * down with its owner.
 */
package com.galvonex.zhtv.lan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.galvonex.zhtv.lan.R;

import java.lang.ref.SoftReference;

/**
 * 垂直滚动文本
 */
public class VerticalMarqueeTextView extends AppCompatTextView implements LifecycleEventObserver {
    private final int MODEL_NORMAL = 0;//不滚动

    private final int MODEL_RESTART = 1;//滚动到底后重新开始

    private final int MODEL_CONTINUOUS = 2;

    private final int STATE_IDLE = 0;

    private final int STATE_ROLLING = 1;

    private final int STATE_PAUSE = 2;

    private final int MSG_PLAY = 1;

    private int mCurrentModel = MODEL_RESTART;

    /**
     * Stays IDLE until a draw finds the text too tall. It is ROLLING while ticks are scheduled and
     * PAUSE between a lifecycle pause and resume.
     */
    private int mCurrentState = STATE_IDLE;

    private int mSpeedGear = 20;//影响滚动速度的档位，数值越大越慢

    /**
     * The delay in milliseconds between one-pixel steps, derived from mSpeedGear by updateSpeed.
     */
    private int mSpeed = 10;//滚动速度，数值越小越快

    private boolean mFirstRolling = true;//第一次滚动，启动计时器等待时间

    private int mStandstillTime = 0;//静止时间，单位毫秒

    private StaticLayout mStaticLayout;

    /**
     * The vertical scroll offset in pixels, zero or negative. Each tick subtracts one, which moves
     * the text up.
     */
    private float rollingDiff = 0f;

    private VerticalMarqueeTextSynchronizationUtil.MarqueeListener mListener;

    private MarqueeHandle mHandle = new MarqueeHandle(this);

    private Layout.Alignment mTextAlign = Layout.Alignment.ALIGN_NORMAL;

    /**
     * Extra pixels the text must scroll past its own height before a restart is due.
     */
    private int mAdditionalLength = 10;

    /**
     * Recomputed on each restart-mode draw and read by the next tick to choose between finishing
     * and stepping.
     */
    private boolean mIsNeedRestart = false;

    /**
     * Holds the view only through a SoftReference and drops a message once that reference has been
     * cleared.
     */
    static class MarqueeHandle extends Handler {
        private SoftReference<VerticalMarqueeTextView> reference;

        MarqueeHandle(VerticalMarqueeTextView v) {
            reference = new SoftReference<>(v);
        }

        private VerticalMarqueeTextView getReference() {
            if (reference == null) {
                return null;
            }
            return reference.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            VerticalMarqueeTextView view = getReference();
            if (view == null) {
                return;
            }

            if (msg.what == view.MSG_PLAY) {
                view.onHandleMessage(msg);
            }
        }
    }

    public VerticalMarqueeTextView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public VerticalMarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerticalMarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Posts an immediate tick only if none is queued, so resuming never doubles the tick rate.
     */
    private void addRollingMsg() {
        if (mHandle != null && !mHandle.hasMessages(MSG_PLAY)) {
            mHandle.sendEmptyMessage(MSG_PLAY);
        }
    }

    private void createStaticLayout() {
        // Skipped while the width is 0, which leaves mStaticLayout null so that onDraw falls back
        // to TextView drawing. The wrap width is the view width minus the compound paddings.
        if (getWidth() != 0) {
            mStaticLayout = new StaticLayout(
                    getText(),
                    getPaint(),
                    getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                    mTextAlign,
                    1f,
                    getLineSpacingExtra(),
                    false);
        }
    }

    private void drawRestartModel(Canvas canvas) {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        RectF reactF = new RectF(getCompoundPaddingLeft(),
                getCompoundPaddingTop(),
                getWidth() - getCompoundPaddingRight(),
                getHeight() - getCompoundPaddingBottom());
        // Clipping to the content area keeps scrolled text out of the padding.
        canvas.clipRect(reactF);
        //按当前滚动偏移平移画布
        canvas.translate(getCompoundPaddingLeft(),
                getCompoundPaddingTop()
                        + rollingDiff
                        + getLineSpacingExtra()
                        + Math.abs(metrics.top - metrics.ascent) - getLineSpacingExtra());
        // The two line-spacing terms in the translate cancel, so the text sits at top padding,
        // plus rollingDiff, plus the gap between the font's top and ascent.
        mStaticLayout.draw(canvas);
        // For example, with a layout height of 300 this turns true once rollingDiff reaches -311,
        // past -310.
        mIsNeedRestart = Math.abs(rollingDiff) > mStaticLayout.getHeight() + mAdditionalLength;
        // This check runs only from IDLE. Text taller than the content area starts rolling. Text
        // that fits reports a finish right away, on every such draw.
        if (mCurrentState == STATE_IDLE) {
            if (mStaticLayout.getHeight() > getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom()) {
                mCurrentState = STATE_ROLLING;
                if (!mHandle.hasMessages(MSG_PLAY)) {
                    // The first start waits the standstill time when it exceeds the step delay.
                    // For example, a standstill of 2000 and a step of 40 gives 2000 ms, then 40 ms
                    // per pixel.
                    mHandle.sendEmptyMessageDelayed(MSG_PLAY, mFirstRolling && mStandstillTime > mSpeed ? mStandstillTime : mSpeed);
                    mFirstRolling = false;
                }
            } else {
                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        }
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read only when the view is inflated from XML. A view built in code keeps
        // the field defaults.
        if (attrs != null) {
            TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalMarqueeTextView);
            // The gear is clamped to at least 1.
            mCurrentModel = tArray.getInt(R.styleable.VerticalMarqueeTextView_verticalMarqueeModel, MODEL_RESTART);
            // A missing speed attribute gives gear 1, so updateSpeed yields 10 ms per step.
            mSpeedGear = tArray.getInt(R.styleable.VerticalMarqueeTextView_verticalMarqueeSpeed, 1);
            mSpeedGear = Math.max(mSpeedGear, 1);
            updateSpeed();
            mStandstillTime = tArray.getInt(R.styleable.VerticalMarqueeTextView_verticalMarqueeStandstill, 0);
            int alignMode = tArray.getInt(R.styleable.VerticalMarqueeTextView_verticalMarqueeTextAlign, 0);
            // Any value other than 1 keeps the normal alignment.
            if (alignMode == 1) {
                mTextAlign = Layout.Alignment.ALIGN_CENTER;
            }

            tArray.recycle();
        }
        getPaint().setColor(getCurrentTextColor());
    }

    private void onDestroy() {
        if (mHandle != null) {
            // Drops every queued tick. With the handler null, the add and remove helpers do
            // nothing afterwards.
            mHandle.removeCallbacksAndMessages(null);
            mHandle = null;
        }
        if (mListener != null) {
            // Lets the synchronization helper take this view out of its group.
            mListener.onDestroy(this);
        }
    }

    private void onHandleMessage(Message msg) {
        if (mCurrentState == STATE_ROLLING) {
            // With a listener, a finished scroll only reports and schedules nothing, so the view
            // stays still until restart() is called. Without one, it resets to the top and,
            // because mFirstRolling is true again, waits the standstill time.
            if (mIsNeedRestart) {
                if (mListener != null) {
                    mListener.onFinish();
                } else {
                    resetState();
                    mHandle.sendEmptyMessageDelayed(MSG_PLAY, mFirstRolling && mStandstillTime > mSpeed ? mStandstillTime : mSpeed);
                }
            } else {
                // Steps up one pixel and schedules the next tick.
                rollingDiff -= 1;
                mHandle.sendEmptyMessageDelayed(MSG_PLAY, mSpeed);
            }
            // The redraw recomputes mIsNeedRestart for the new offset before the next tick; after
            // a reset it clears at offset 0.
            invalidate();
        }
    }

    private void onPause() {
        // Only a rolling view pauses, so an IDLE view still starts on its next draw.
        if (mCurrentState == STATE_ROLLING) {
            mCurrentState = STATE_PAUSE;
            removeRollingMsg();
        }
    }

    private void onResume() {
        // Resumes only a view that was paused by onPause.
        if (mCurrentState == STATE_PAUSE) {
            mCurrentState = STATE_ROLLING;
            addRollingMsg();
        }
    }

    private void removeRollingMsg() {
        if (mHandle != null && mHandle.hasMessages(MSG_PLAY)) {
            mHandle.removeMessages(MSG_PLAY);
        }
    }

    /**
     * Leaves mIsNeedRestart as it is; restart() clears it, and the next draw recomputes it.
     */
    private void resetState() {
        rollingDiff = 0f;
        mFirstRolling = true;
        mCurrentState = STATE_IDLE;
        removeRollingMsg();
    }

    private void updateSpeed() {
        // Truncated to an int. Gear 1 gives 190/19 = 10 ms, gear 2 gives 220/19 ≈ 11.6 → 11 ms,
        // and gear 20 gives 760/19 = 40 ms.
        mSpeed = (int) ((mSpeedGear * 30f + 160f) / 19f);
    }

    public int getStandstillTime() {
        return mStandstillTime;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Null until a non-zero width has been seen.
        if (mStaticLayout == null) {
            super.onDraw(canvas);
            return;
        }

        //仅MODEL_RESTART时复写onDraw()实现滚动效果
        if (mCurrentModel == MODEL_RESTART) {
            drawRestartModel(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The layout is built when absent or when the bounds change; setText rebuilds it.
        if (mStaticLayout == null || changed) {
            createStaticLayout();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // This reacts only if the view has been added as an observer of a lifecycle. ON_DESTROY
        // also unregisters it, and only prints any failure.
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            onPause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
            try {
                source.getLifecycle().removeObserver(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void restart() {
        resetState();
        // Clearing the flag stops the next tick from reporting a finish again. The redraw in IDLE
        // then schedules a start after the standstill time.
        mIsNeedRestart = false;
        invalidate();
    }

    public void setMarqueeListener(VerticalMarqueeTextSynchronizationUtil.MarqueeListener listener) {
        mListener = listener;
    }

    public void setRollingMode(int mode) {
        // The same mode returns early without a reset. Unrecognized values fall back to restart
        // mode, and since the constants are private, callers pass 0, 1 or 2.
        if (mode == mCurrentModel) {
            return;
        }
        switch (mode) {
            case MODEL_NORMAL:
                mCurrentModel = MODEL_NORMAL;
                break;
            case MODEL_CONTINUOUS:
                mCurrentModel = MODEL_CONTINUOUS;
                break;
            case MODEL_RESTART:
            default:
                mCurrentModel = MODEL_RESTART;
        }
        resetState();
        invalidate();
    }

    /**
     * 滚动速度档次
     *
     * @param speed 调整后的速度，数值越小越快
     */
    public void setSpeedGear(int speed) {
        mSpeedGear = Math.max(speed, 1);
        updateSpeed();
    }

    /**
     * 设置静止时间
     */
    public void setStandstillTime(int milliSecond) {
        // Used the next time a start is scheduled with mFirstRolling set; a tick already queued
        // keeps its delay.
        mStandstillTime = milliSecond;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // New text restarts from the top with a freshly built layout.
        resetState();
        createStaticLayout();
        invalidate();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        getPaint().setColor(getCurrentTextColor());
    }

    @Override
    public void setTextSize(float size) {
        // Rebuilds the layout for the new size, and requestLayout re-measures the view.
        super.setTextSize(size);
        createStaticLayout();
        requestLayout();
    }

    public void setSpeedGear(int speed, boolean immediately) {
        mSpeedGear = Math.max(speed, 1);
        updateSpeed();
        // Unlike the one-argument setter, this one also puts the scroll back to the top and
        // redraws.
        resetState();
        invalidate();
    }
}
