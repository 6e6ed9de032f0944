package com.galvonex.zhtv.lan.adapter.quick;

public abstract class QuickAdapter<T> {
}
