/*
 * Lets a caller push a secondary-focus position and a selected position into a list adapter.
 */
package com.galvonex.zhtv.lan.adapter.list;

public interface BaseAdapterImpl {
    /**
     * 第二个焦点聚焦 获取上一个焦点
     */
    void setSecondPosition(int lastPosition);

    /**
     * 更新选中项
     */
    void setSelectPosition(int position);
}
