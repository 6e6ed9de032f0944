/*
 * An ImageView that shows its pressed and disabled states through alpha. Every drawable state
 * change re-runs handlePressStateChanged, which sets alpha 0.5 while the view is pressed or
 * disabled and 1.0 otherwise. Any alpha set elsewhere is overwritten on the next state change.
 */
package com.baidu.duer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 处理按下事件和禁用事件的ImageView
 *
 */
public class PressStateImageView extends AppCompatImageView {
    public PressStateImageView(Context context) {
        super(context);
    }

    public PressStateImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PressStateImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void handlePressStateChanged(View target) {
        if (target.isEnabled()) {
            // Enabled: full opacity unless pressed.
            target.setAlpha(!target.isPressed() ? 1.0f : 0.5f);
            return;
        }
        target.setAlpha(0.5f);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Called after super so the pressed and enabled flags already hold the new state.
        handlePressStateChanged(this);
    }
}
