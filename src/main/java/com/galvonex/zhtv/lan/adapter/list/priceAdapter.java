package com.galvonex.zhtv.lan.adapter.list;

/**
 * 房价列表适配器的类型名：RoomPriceActivity 只声明了这一类型的字段，列表本身由其 QuickAdapter 显示。
 */
public class priceAdapter {
}
