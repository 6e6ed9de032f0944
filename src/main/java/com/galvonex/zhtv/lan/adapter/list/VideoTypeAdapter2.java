/*
 * getView reuses a recycled row, or calls createItemView for a new one when there is none. It then
 * takes the TextView stored in the row's tag and writes the item's name in MyApp's current
 * language. Subclasses change the row layout only by overriding createItemView, and they must tag
 * the root with the name TextView.
 */
package com.galvonex.zhtv.lan.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.VideoType;
import com.galvonex.zhtv.lan.databinding.ItemVideoType2Binding;

import java.util.List;

/**
 * 点播分类列表，每行显示分类名称（按当前语言）。
 */
public class VideoTypeAdapter2 extends BaseAdapter {
    /**
     * Protected so subclasses inflate their rows with the same inflater.
     */
    protected final LayoutInflater inflater;
    /**
     * Kept as passed in; the list is not copied.
     */
    private final List<VideoType> mTypeList;

    public VideoTypeAdapter2(Context context, List<VideoType> typeList) {
        inflater = LayoutInflater.from(context);
        mTypeList = typeList;
    }

    @Override
    public int getCount() {
        // Reports 0 rows for a null list.
        return mTypeList == null ? 0 : mTypeList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    /**
     * 新建一行，根 View 的 tag 为显示名称的 TextView
     */
    protected View createItemView(ViewGroup parent) {
        ItemVideoType2Binding binding = ItemVideoType2Binding.inflate(inflater, parent, false);
        binding.getRoot().setTag(binding.videoTypeName);
        return binding.getRoot();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView != null ? convertView : createItemView(parent);
        // Relies on every row view, new or recycled, carrying its name TextView as the tag.
        TextView nameView = (TextView) itemView.getTag();
        // The language is read on each bind, so a redraw picks up a language change.
        nameView.setText(mTypeList.get(position).getVideoName(MyApp.getLanguage()));
        return itemView;
    }
}
