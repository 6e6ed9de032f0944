/*
 * Star rating for a remote control: the left and right keys move the count one step, and onDraw
 * paints five stars from the stored count, brighter while focused.
 */
package com.galvonex.zhtv.lan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

/**
 * 遥控器评分条：5 颗星，获得焦点后左右键减少/增加星数（1~5）并回调。
 */
public class CustomRatingBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStar;
    private OnChangeListener mListener;

    public interface OnChangeListener {
        void onChange(int star);
    }

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStar(int star) {
        // The value is clamped to 0..5, so setting 7 stores 5.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public int getStar() {
        return mStar;
    }

    public void setOnStarChangeListener(OnChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The value -1 marks any other key, so the range check below passes that key on.
        int star = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? mStar - 1
                : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? mStar + 1 : -1;
        // Keys never go below 1 or above 5: a left press at 1 and a right press at 5 fall through
        // to the default handling, and the listener is not called.
        if (star < 1 || star > STAR_COUNT) {
            return super.onKeyDown(keyCode, event);
        }
        setStar(star);
        if (mListener != null) {
            mListener.onChange(star);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) STAR_COUNT;
        mPaint.setTextSize(Math.min(cell, getHeight()) * 0.9f);
        // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs
        // vertically.
        float baseline = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            mPaint.setColor(i < mStar ? 0xFFFFC107 : (isFocused() ? 0xFFFFFFFF : 0x88FFFFFF));
            // Each star is centred in its fifth of the width: 500 pixels wide gives centres 50,
            // 150 … 450 and a text size of 0.9 times min(100, height).
            canvas.drawText(i < mStar ? "★" : "☆", cell * i + cell / 2f, baseline, mPaint);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        invalidate();
    }
}
