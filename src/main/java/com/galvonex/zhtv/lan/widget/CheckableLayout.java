/*
 * A linear layout that keeps its own checked flag and, on each change, pushes the same value to
 * every Checkable descendant, so a list's choice mode can check the row and its check box
 * together.
 */
package com.galvonex.zhtv.lan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * 可勾选的列表项布局：勾选状态同步给其中的 Checkable 子控件（如 CheckBox），供 ListView 的选择模式使用。
 */
public class CheckableLayout extends LinearLayout implements Checkable {
    private boolean mChecked;

    public CheckableLayout(Context context) {
        super(context);
    }

    public CheckableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        setChildrenChecked(this, checked);
        refreshDrawableState();
    }

    private static void setChildrenChecked(ViewGroup group, boolean checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A Checkable child gets the value and its own children are not visited; other view
            // groups are searched further down.
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else if (child instanceof ViewGroup) {
                setChildrenChecked((ViewGroup) child, checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // This flips the stored flag, not any child's state.
        setChecked(!mChecked);
    }
}
