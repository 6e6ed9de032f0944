package com.galvonex.zhtv.lan.adapter.quick;

public interface MultiItemTypeSupport<T> {
}
