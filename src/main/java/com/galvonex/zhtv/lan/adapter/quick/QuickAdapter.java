/*
 * Fixes the helper type to BaseAdapterHelper, so subclasses only implement convert.
 * getAdapterHelper passes the layout that getLayoutId picks for the position, and
 * BaseAdapterHelper.get reuses a recycled row only when that row was built from the same layout.
 */
package com.galvonex.zhtv.lan.adapter.quick;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 使用 BaseAdapterHelper 作为 ViewHolder 的 BaseQuickAdapter。
 */
public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {

    public QuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    public QuickAdapter(Context context, List<T> data, MultiItemTypeSupport<T> multiItemSupport) {
        super(context, data, multiItemSupport);
    }

    @Override
    protected BaseAdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
        return BaseAdapterHelper.get(context, convertView, parent, getLayoutId(position), position);
    }
}
