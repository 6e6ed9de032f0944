/*
 * Pairs a bizType string with a payload of caller-chosen type T. Nothing ties the two together.
 */
package com.galvonex.zhtv.lan.bean;

public class TuYaBizBean<T> {
    public String bizType;
    public T bizData;
}
