/*
 * Horizontal level bar: a translucent pill covers the whole range, and a blue pill covers the part
 * from 0 up to the current value, which setProcess clamps to 0..mMax.
 */
package com.galvonex.zhtv.lan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向刻度条（音量、空调温度等），当前值 process 在 0~max（默认 30）之间。
 */
public class CustomVolumeView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMax = 30;
    private int mProcess;

    public CustomVolumeView(Context context) {
        super(context);
    }

    public CustomVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProcess(int process) {
        mProcess = Math.max(0, Math.min(mMax, process));
        invalidate();
    }

    public int getProcess() {
        return mProcess;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height gives fully rounded ends.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(0x66FFFFFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The fill width scales with the value: a bar 300 pixels wide at 15 of 30 fills 150.
        mRect.right = getWidth() * mProcess / (float) mMax;
        mPaint.setColor(0xFF2CA5FF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
