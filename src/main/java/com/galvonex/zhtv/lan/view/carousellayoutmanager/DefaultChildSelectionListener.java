/*
 * Wires taps on carousel children: one shared click listener is set on each child while it is
 * attached. It compares the tapped child's layout position with the layout manager's center
 * position, and either reports a center click or scrolls toward the tapped item.
 */
package com.galvonex.zhtv.lan.view.carousellayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 旋转木马的点击：点中心子项回调 OnCenterItemClickListener，点其他子项则把它滚到中心。
 */
public class DefaultChildSelectionListener {
    public interface OnCenterItemClickListener {
        void onCenterItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager,
                                 @NonNull View v);
    }

    private DefaultChildSelectionListener() {
    }

    public static void initCenterItemListener(@NonNull final OnCenterItemClickListener listener,
                                              @NonNull final RecyclerView recyclerView,
                                              @NonNull final CarouselLayoutManager layoutManager) {
        final View.OnClickListener onClick = v -> {
            int position = recyclerView.getChildLayoutPosition(v);
            // A child with no layout position, such as one being removed, also fails the second
            // test, so the tap does nothing.
            if (position == layoutManager.getCenterItemPosition()) {
                listener.onCenterItemClicked(recyclerView, layoutManager, v);
            } else if (position != RecyclerView.NO_POSITION) {
                recyclerView.smoothScrollToPosition(position);
            }
        };
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Only children attached after this call get the listener; children already on
                // screen get it on their next attach. Each call adds another attach listener, and
                // because a view holds a single click listener, the last one set wins.
                view.setOnClickListener(onClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
    }
}
