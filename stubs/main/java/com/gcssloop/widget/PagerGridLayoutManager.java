// Stand-in for gcssloop's PagerGridLayoutManager (com.gcssloop.widget, pager-layoutmanager; not
// served): items in pages of rows x columns. Laid out as a grid of `columns` spans scrolling
// vertically (VERTICAL) or of `rows` spans scrolling horizontally (HORIZONTAL), so each page is
// rows x columns items; PagerGridSnapHelper snaps to whole pages.
package com.gcssloop.widget;

import androidx.recyclerview.widget.GridLayoutManager;

public class PagerGridLayoutManager extends GridLayoutManager {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        super(null, orientation == HORIZONTAL ? rows : columns,
                orientation == HORIZONTAL ? GridLayoutManager.HORIZONTAL : GridLayoutManager.VERTICAL, false);
        this.rows = rows;
        this.columns = columns;
    }

    public int getPageSize() {
        return rows * columns;
    }
}
