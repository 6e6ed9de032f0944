package com.galvonex.zhtv.lan.adapter.list;

public class VodListPagerAdapter {
}
