/*
 * Draws a filled trapezoid that spans the view's full width at the top and is cut short on the
 * right at the bottom. init sets up the paint and reads the color and the cut width from XML
 * attributes when they are present. onDraw rebuilds the path from the current size on every draw.
 */
package com.galvonex.zhtv.lan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.R;

public class TrapezoidalBackgroundView extends View {
    private Paint mPaint;
    private Path mPath;
    private float mDiffSize;


    public TrapezoidalBackgroundView(Context context) {
        super(context);
        init(context, null);
    }



    public TrapezoidalBackgroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * @param defStyleAttr View本身的defstyle属性资源
     */
    public TrapezoidalBackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * defStyleRes 未传给父类
     */
    public TrapezoidalBackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 内部初始化逻辑
     */
    private void init(Context context, AttributeSet attrs) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
        mPath = new Path();
        // Default cut width, used when no attributes are given. Without attributes the paint color
        // is never set and stays at Paint's default of opaque black.
        mDiffSize = context.getResources().getDimensionPixelSize(R.dimen.px20);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TrapezoidalBackgroundView);
            int color = ta.getColor(R.styleable.TrapezoidalBackgroundView_trapezoidColor, Color.parseColor("#80252933"));
            // The attribute overrides the cut width, and its fallback uses the offset form of the
            // same dimension.
            mDiffSize = ta.getDimensionPixelSize(R.styleable.TrapezoidalBackgroundView_trapezoidDiffSize, context.getResources().getDimensionPixelOffset(R.dimen.px20));
            ta.recycle();
            mPaint.setColor(color);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reset and rebuilt on each draw so that it follows size changes. With width
        // 300, height 100 and a cut of 20, the corners are (0,0), (300,0), (280,100) and (0,100),
        // giving a straight left edge and a slanted right edge.
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(getWidth(), 0);
        mPath.lineTo(getWidth() - mDiffSize, getHeight());
        mPath.lineTo(0, getHeight());
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
