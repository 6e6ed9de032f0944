/*
 * A ListView that remembers its selected row across focus changes. When focus is lost it records
 * the selected position, and when focus returns it selects that row again if the row still exists
 * in the adapter. setSelection also records the position, and setSelectionTriggerItemSelect calls
 * the item-selected listener directly after selecting.
 */
package com.galvonex.zhtv.lan.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 记住选中行的列表：失去焦点再获得焦点时回到上次选中的行，而不是第一行或离焦点最近的行。
 */
public class MemoryListView extends ListView {
    private int mLastSelection = INVALID_POSITION;

    public MemoryListView(Context context) {
        super(context);
    }

    public MemoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemoryListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (!gainFocus) {
            // The position is read before super runs, while the list still holds its selection;
            // INVALID_POSITION is stored if nothing was selected.
            mLastSelection = getSelectedItemPosition();
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // This runs after super, so it replaces whichever row the default focus handling picked.
        // The count check skips a stale position after the adapter shrank, e.g. a remembered 7
        // with only 5 items.
        if (gainFocus && mLastSelection != INVALID_POSITION && getAdapter() != null
                && mLastSelection < getAdapter().getCount()) {
            setSelection(mLastSelection);
        }
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        mLastSelection = position;
    }

    /** 选中该行并立即回调 OnItemSelectedListener */
    public void setSelectionTriggerItemSelect(int position) {
        setSelection(position);
        OnItemSelectedListener listener = getOnItemSelectedListener();
        if (listener != null && getAdapter() != null && position >= 0 && position < getAdapter().getCount()) {
            // Converts the adapter position to a child index; a row that is not laid out gives
            // null, which is passed on as the view.
            View view = getChildAt(position - getFirstVisiblePosition());
            listener.onItemSelected(this, view, position, getAdapter().getItemId(position));
        }
    }
}
