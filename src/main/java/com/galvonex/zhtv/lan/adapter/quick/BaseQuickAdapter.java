package com.galvonex.zhtv.lan.adapter.quick;

public abstract class BaseQuickAdapter<T, H extends BaseAdapterHelper> {
}
