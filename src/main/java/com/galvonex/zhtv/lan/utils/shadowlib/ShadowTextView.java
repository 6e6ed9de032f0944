/*
 * An AppCompatTextView that hands shadow configuration and layout events to one ShadowUtils
 * helper. The constructors run the superclass and then initView, which creates the helper,
 * attaches this view and passes it the values read from styled attributes in a single call. From
 * then on the layout and size callbacks and the setters are forwarded, after the superclass work,
 * through null checks. The suggested minimum size is zero, so minHeight and background minimums no
 * longer feed measurement through it.
 */
package com.galvonex.zhtv.lan.utils.shadowlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.galvonex.zhtv.lan.R;

public class ShadowTextView extends AppCompatTextView {
    /**
     * TextView takes the larger of its text height and this value, so 0 lets the text alone set
     * the height.
     */
    @Override
    protected int getSuggestedMinimumHeight() {
        return 0;
    }

    /**
     * Same for width.
     */
    @Override
    protected int getSuggestedMinimumWidth() {
        return 0;
    }

    /**
     * Set in initView and kept across detach and reattach.
     */
    private ShadowUtils mShadowUtils;

    /**
     * attrs is null, so shadow values come from the theme or the defaults below.
     */
    public ShadowTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public ShadowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * The default style is used only by TextView; shadow attributes are read with style 0.
     */
    public ShadowTextView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
    /**
     * Both style arguments are 0, so values come only from the attribute set and the theme; the
     * caller recycles.
     */
    private TypedArray getTypedArray(Context context, AttributeSet attributeSet, int[] attr) {
        return context.obtainStyledAttributes(attributeSet, attr, 0, 0);
    }

    private void initView(Context context, AttributeSet attrs) {
        // TextView's own constructor may trigger callbacks before this point; they find the helper
        // null and skip it. Binding before reading keeps the helper attached on an early return.
        if (mShadowUtils == null) {
            mShadowUtils = new ShadowUtils();
            mShadowUtils.attach(this);
        }
        TypedArray typedArray = getTypedArray(context, attrs, R.styleable.ShadowTextView);
        if (typedArray == null)
            return;
        try {
            // Missing type attributes become -1.
            int shadeType = typedArray.getInteger(R.styleable.ShadowTextView_shadowMode, -1);
            // Corner radius and spacing fall back to the px8 dimension in pixels.
            float radius = typedArray.getDimension(R.styleable.ShadowTextView_shadowCornerRadius,
                    context.getResources().getDimension(R.dimen.px8));
            float padding = typedArray.getDimension(R.styleable.ShadowTextView_shadowSpacing,
                    context.getResources().getDimension(R.dimen.px8));
            // Missing offsets are 0 pixels.
            float differenceX = typedArray.getDimension(R.styleable.ShadowTextView_shadowDx, 0);
            float differenceY = typedArray.getDimension(R.styleable.ShadowTextView_shadowDy, 0);
            // The fallback color is the font_gray_dark resource, read once here.
            int shadowColor = typedArray.getColor(R.styleable.ShadowTextView_shadowShadeColor,
                    context.getResources().getColor(R.color.font_gray_dark));
            int showAreaType = typedArray.getInt(R.styleable.ShadowTextView_shadowDisplayArea, -1);
            // The positional float arguments could be reordered without a compile error.
            mShadowUtils.initView(shadeType, radius, padding, differenceX, differenceY, shadowColor, showAreaType);
        } finally {
            // finally releases the array on every path.
            typedArray.recycle();
        }
    }

    public void invalidateShadow() {
        if (mShadowUtils != null) {
            mShadowUtils.invalidateShadow();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Text layout by the superclass finishes before the helper is told.
        super.onLayout(changed, left, top, right, bottom);
        if (mShadowUtils != null) {
            mShadowUtils.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Old and new sizes go to the helper, e.g. 0x0 to 150x40 on first sizing.
        super.onSizeChanged(w, h, oldw, oldh);
        if (mShadowUtils != null) {
            mShadowUtils.onSizeChange(w, h, oldw, oldh);
        }
    }
    /**
     * Only relays the flag.
     */
    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        if (mShadowUtils != null) {
            mShadowUtils.setInvalidateShadowOnSizeChanged(invalidateShadowOnSizeChanged);
        }
    }
    /**
     * Routes the drawable to the helper rather than calling setBackground.
     */
    public void setOriginBackground(Drawable bgDrawable) {
        if (mShadowUtils != null) {
            mShadowUtils.setOriginBackground(bgDrawable);
        }
    }
    /**
     * A packed ARGB int such as 0x80000000, not an R.color id.
     */
    public void setShadowColor(@ColorInt int shadowColor) {
        if (mShadowUtils != null) {
            mShadowUtils.setShadowColor(shadowColor);
        }
    }
}
