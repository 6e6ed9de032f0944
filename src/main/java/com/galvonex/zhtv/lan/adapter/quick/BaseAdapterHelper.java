package com.galvonex.zhtv.lan.adapter.quick;

public class BaseAdapterHelper {
}
