package com.galvonex.zhtv.lan.bean;

public class Order {
}
