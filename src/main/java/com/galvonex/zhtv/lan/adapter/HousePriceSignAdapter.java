package com.galvonex.zhtv.lan.adapter;

public class HousePriceSignAdapter {
}
