/*
 * Lets a ViewGroup draw one chosen child last, on top of its siblings, by swapping that child's
 * drawing slot with the last slot.
 */
package com.galvonex.zhtv.lan.widget;

import android.view.View;
import android.view.ViewGroup;

public class WidgetTvViewBring {
    private int position = 0;

    public WidgetTvViewBring() {
    }

    public WidgetTvViewBring(ViewGroup view) {
        // With clipping off, a child drawn on top can extend past its own bounds and the parent's
        // padding.
        view.setClipChildren(false);
        view.setClipToPadding(false);
    }

    public void bringChildToFront(ViewGroup parentView, View child) {
        this.position = parentView.indexOfChild(child);
        if (this.position != -1) {
            parentView.postInvalidate();
        }
    }

    /**
     * With count 5 and position 1, index 4 returns 1 and index 1 returns 4. A position of -1,
     * meaning the child was not found, keeps the normal order.
     */
    public int getChildDrawingOrder(int count, int index) {
        if (this.position == -1) {
            return index;
        }
        int max = count - 1;
        if (index == max) {
            return this.position;
        } else if (index == this.position) {
            return max;
        } else {
            return index;
        }
    }
}
