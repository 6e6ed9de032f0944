package com.galvonex.zhtv.lan.bean;

public class ItemEpg {
}
