// Stand-in for owen's TvRecyclerView (com.owen.tvrecyclerview.widget, tv-recyclerview; not served):
// a RecyclerView for the D-pad. Items take focus; the focused item is the selected one and is
// reported to the OnItemListener (pre-selected for the one left), as is a click on an item. Spacing
// between items comes from setSpacingWithMargins or the tv_*SpacingWithMargins attributes.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.zhtv.lan.R;

public class TvRecyclerView extends RecyclerView {
    private int verticalSpacing;
    private int horizontalSpacing;
    private boolean selectedItemCentered;
    private int selectedPosition = NO_POSITION;
    private int pendingSelection = NO_POSITION;
    private View selectedView;
    private OnItemListener onItemListener;

    public TvRecyclerView(Context context) {
        this(context, null);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TvRecyclerView);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.TvRecyclerView_tv_verticalSpacingWithMargins, 0);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.TvRecyclerView_tv_horizontalSpacingWithMargins, 0);
        selectedItemCentered = a.getBoolean(R.styleable.TvRecyclerView_tv_selectedItemIsCentered, false);
        a.recycle();
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                // Each item except the one at adapter position 0 gets both the left and the top
                // spacing, whatever the orientation or span count, so in a grid the rest of the
                // first row also gets top spacing; tv-recyclerview puts the spacing only between
                // neighbouring rows and columns.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = horizontalSpacing;
                    outRect.top = verticalSpacing;
                }
            }
        });
    }

    public void setSpacingWithMargins(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        invalidateItemDecorations();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Scrolls to the item and gives it the focus, which selects it. */
    public void setSelection(int position) {
        if (getAdapter() == null || position < 0 || position >= getAdapter().getItemCount()) {
            return;
        }
        pendingSelection = position;
        scrollToPosition(position);
        post(this::focusPending);
    }

    public void setSelectedPosition(int position) {
        setSelection(position);
    }

    private void focusPending() {
        if (pendingSelection == NO_POSITION) {
            return;
        }
        ViewHolder holder = findViewHolderForAdapterPosition(pendingSelection);
        if (holder != null) {
            pendingSelection = NO_POSITION;
            holder.itemView.requestFocus();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        focusPending();
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        child.setFocusable(true);
        if (!child.hasOnClickListeners()) {
            child.setOnClickListener(v -> {
                int position = getChildAdapterPosition(v);
                if (onItemListener != null && position != NO_POSITION) {
                    onItemListener.onItemClick(this, v, position);
                }
            });
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int position = getChildAdapterPosition(child);
        if (position == NO_POSITION || child == selectedView) {
            return;
        }
        if (selectedItemCentered) {
            int offset = getLayoutManager() != null && getLayoutManager().canScrollHorizontally()
                    ? (child.getLeft() + child.getRight() - getWidth()) / 2
                    : (child.getTop() + child.getBottom() - getHeight()) / 2;
            if (getLayoutManager() != null && getLayoutManager().canScrollHorizontally()) {
                smoothScrollBy(offset, 0);
            } else {
                smoothScrollBy(0, offset);
            }
        }
        View previous = selectedView;
        int previousPosition = selectedPosition;
        selectedView = child;
        selectedPosition = position;
        if (onItemListener != null) {
            if (previous != null && previousPosition != NO_POSITION) {
                onItemListener.onItemPreSelected(this, previous, previousPosition);
            }
            onItemListener.onItemSelected(this, child, position);
        }
    }

    public interface OnItemListener {
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        void onItemSelected(TvRecyclerView parent, View itemView, int position);

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }
}
