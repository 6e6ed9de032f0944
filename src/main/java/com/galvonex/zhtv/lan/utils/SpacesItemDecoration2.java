package com.galvonex.zhtv.lan.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表项之间的间距（首项前不留）；vertical 为 false 时为横向列表。
 */
public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean vertical;

    public SpacesItemDecoration2(int space, boolean vertical) {
        this.space = space;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) <= 0) {
            return;
        }
        if (vertical) {
            outRect.top = space;
        } else {
            outRect.left = space;
        }
    }
}
