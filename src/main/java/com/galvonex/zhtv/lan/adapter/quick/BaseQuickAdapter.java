/*
 * Adapter base for ListView and GridView that holds a List of items. It takes each row's helper
 * from getAdapterHelper and leaves the data binding to convert. Single-layout lists use
 * layoutResId. Passing a MultiItemTypeSupport hands getLayoutId, getItemViewType and
 * getViewTypeCount over to that object. Every mutator changes the list and then calls
 * notifyDataSetChanged so the view redraws.
 */
package com.galvonex.zhtv.lan.adapter.quick;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 的通用适配器：子类只需在 convert 中把数据填到条目上。
 */
public abstract class BaseQuickAdapter<T, H extends BaseAdapterHelper> extends BaseAdapter {
    protected final Context context;
    protected final int layoutResId;
    /**
     * Never null after construction; because the caller's list is kept, add, remove and clear also
     * change that list.
     */
    protected final List<T> data;
    /**
     * Stays null for single-layout adapters, and every multi-layout branch tests it.
     */
    protected MultiItemTypeSupport<T> mMultiItemSupport;

    public BaseQuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // 持有调用方的列表，多布局回调中按调用方列表取数据时与适配器一致
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(Context context, List<T> data, MultiItemTypeSupport<T> multiItemSupport) {
        // Layout id 0 is stored but never used, because getLayoutId asks mMultiItemSupport for
        // every position.
        this(context, 0, data);
        this.mMultiItemSupport = multiItemSupport;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the end give null instead of throwing; a negative position still
        // reaches data.get.
        return position >= data.size() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Callers number their types from 1 (the chat's send 1 / received 2 with a count of 2), so
    // type 0 is kept free and the count is one more than the caller's.
    @Override
    public int getViewTypeCount() {
        return mMultiItemSupport != null ? mMultiItemSupport.getViewTypeCount() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // ListView needs each type to be below getViewTypeCount(); with a caller count of 2, the
        // types 1 and 2 both fit under the reported 3.
        return mMultiItemSupport != null ? mMultiItemSupport.getItemViewType(position, data.get(position)) : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The helper is picked for this position's layout, and convert then fills it; the returned
        // row is the helper's own view, so its tag survives for reuse.
        H helper = getAdapterHelper(position, convertView, parent);
        convert(helper, getItem(position));
        return helper.getView();
    }

    protected int getLayoutId(int position) {
        return mMultiItemSupport != null ? mMultiItemSupport.getLayoutId(position, data.get(position)) : layoutResId;
    }

    protected abstract void convert(H helper, T item);

    protected abstract H getAdapterHelper(int position, View convertView, ViewGroup parent);

    public List<T> getDataList() {
        return data;
    }

    public void add(T elem) {
        data.add(elem);
        notifyDataSetChanged();
    }

    public void addAll(List<T> elem) {
        if (elem != null) {
            data.addAll(elem);
        }
        notifyDataSetChanged();
    }

    /**
     * If oldElem is absent, indexOf gives -1 and List.set throws IndexOutOfBoundsException; when
     * there are duplicates, only the first equal element is replaced.
     */
    public void set(T oldElem, T newElem) {
        set(data.indexOf(oldElem), newElem);
    }

    public void set(int index, T elem) {
        data.set(index, elem);
        notifyDataSetChanged();
    }

    /**
     * 用新数据替换全部数据
     */
    public void set(List<T> elem) {
        // If the adapter's own list is passed back, clearing it first would leave nothing to copy,
        // so in that case the method only notifies.
        if (elem == data) {
            notifyDataSetChanged();
            return;
        }
        data.clear();
        if (elem != null) {
            data.addAll(elem);
        }
        notifyDataSetChanged();
    }

    public void remove(T elem) {
        // Removes the first equal element; if there is none, the list is unchanged but the adapter
        // still notifies.
        data.remove(elem);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        // An index out of range throws before notifyDataSetChanged is reached.
        data.remove(index);
        notifyDataSetChanged();
    }

    public boolean contains(T elem) {
        return data.contains(elem);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
