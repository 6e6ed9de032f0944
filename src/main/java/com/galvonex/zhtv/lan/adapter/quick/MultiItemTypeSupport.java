/*
 * Gives BaseQuickAdapter each item's layout and view type; the adapter reports one extra type.
 */
package com.galvonex.zhtv.lan.adapter.quick;

/**
 * 多种条目布局：按位置和数据给出布局及类型。
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int position, T t);

    int getViewTypeCount();

    int getItemViewType(int position, T t);
}
