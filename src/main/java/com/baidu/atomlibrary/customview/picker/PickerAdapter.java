/*
 * Adapter for one picker column. It pads the items with two blank rows at each end, inflates rows
 * from the given layout, and sets the text of R.id.tv_item to size 18 or 16 with a 40 dp minimum
 * height. ViewHolder caches the looked-up views in each row's tag, so each lookup runs once per
 * row.
 */
package com.baidu.atomlibrary.customview.picker;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.atomlibrary.R;

import java.util.List;

/**
 * Rows of a picker column: two blank rows above and below the items, so the first and the last
 * item can reach the centre. Row position p shows item p - 2.
 */
public class PickerAdapter extends BaseAdapter {
    private static final int PADDING_ROWS = 2;
    private final Context mContext;
    private final int mResource;
    private final List<String> mItems;
    private final boolean mIsDefaultRadio;
    private final float mDensity;

    public PickerAdapter(Context context, int resource, List<String> items, boolean isDefaultRadio, float density) {
        mContext = context;
        mResource = resource;
        mItems = items;
        mIsDefaultRadio = isDefaultRadio;
        mDensity = density;
    }

    @Override
    public int getCount() {
        // A null list gives no rows at all, not even padding; 5 items give 9 rows.
        return mItems == null ? 0 : mItems.size() + 2 * PADDING_ROWS;
    }

    @Override
    public String getItem(int position) {
        int index = position - PADDING_ROWS;
        // Padding rows show empty text, for example position 1 gives "" and position 2 gives item
        // 0.
        return index >= 0 && index < mItems.size() ? mItems.get(index) : "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and the holder cache avoids repeated view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mResource, parent, false);
        }
        TextView text = ViewHolder.get(convertView, R.id.tv_item);
        text.setText(getItem(position));
        // The size is in sp, the default unit of setTextSize.
        text.setTextSize(mIsDefaultRadio ? 18 : 16);
        // 40 dp is converted to pixels with the density; a density of zero or less counts as 1,
        // which gives 40 px.
        text.setMinHeight(Math.round(40 * (mDensity > 0 ? mDensity : 1)));
        return convertView;
    }

    /** Caches the row's views by id in the row's tag. */
    public static class ViewHolder {
        @SuppressWarnings("unchecked")
        public static <T extends View> T get(View row, int id) {
            // The row's tag must hold only this cache, since any other tag object fails the cast.
            SparseArray<View> views = (SparseArray<View>) row.getTag();
            if (views == null) {
                views = new SparseArray<>();
                row.setTag(views);
            }
            View view = views.get(id);
            if (view == null) {
                // The row itself matches when its own id is the one requested.
                view = row.getId() == id ? row : row.findViewById(id);
                views.put(id, view);
            }
            return (T) view;
        }
    }
}
