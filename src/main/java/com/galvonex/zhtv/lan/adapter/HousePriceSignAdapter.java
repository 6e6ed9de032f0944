/*
 * setData copies the given rows into mData and setShowCount sets how many columns show; each call
 * redraws every row. Each RowHolder collects its row layout's TextViews once, at creation,
 * depth-first in child order. Binding walks that list, putting row element i into cell i and
 * hiding every cell at or beyond the show count.
 */
package com.galvonex.zhtv.lan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房价牌表格：每行一个房型，按顺序把单元格填入行布局中的 TextView，只显示前 showCount 列。
 */
public class HousePriceSignAdapter extends RecyclerView.Adapter<HousePriceSignAdapter.RowHolder> {
    private final int mLayoutId;
    private final List<List<String>> mData = new ArrayList<>();
    /**
     * Starts at 0, so until setShowCount is called every cell is hidden.
     */
    private int mShowCount;

    public HousePriceSignAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    public void setShowCount(int showCount) {
        mShowCount = showCount;
        notifyDataSetChanged();
    }

    public void setData(List<List<String>> data) {
        mData.clear();
        // Null clears the table and leaves zero rows.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        List<String> row = mData.get(position);
        for (int i = 0; i < holder.cells.size(); i++) {
            TextView cell = holder.cells.get(i);
            // Example: with showCount 3, a row ["A", "B"] and five TextViews, cells 0 and 1 show A
            // and B, cell 2 shows empty text, and cells 3 and 4 are gone.
            if (i < mShowCount) {
                cell.setVisibility(View.VISIBLE);
                // A null row, or one shorter than the visible columns, gives empty text rather
                // than an index error.
                cell.setText(row != null && i < row.size() ? row.get(i) : "");
            } else {
                cell.setVisibility(View.GONE);
            }
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final List<TextView> cells = new ArrayList<>();

        RowHolder(View itemView) {
            super(itemView);
            collect(itemView);
        }

        /**
         * TextView subclasses such as Button count as cells too. Nested groups are searched in
         * child order, so cell order follows the layout's document order.
         */
        private void collect(View view) {
            if (view instanceof TextView) {
                cells.add((TextView) view);
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i));
                }
            }
        }
    }
}
