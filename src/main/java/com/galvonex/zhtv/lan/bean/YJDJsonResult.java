/*
 * Wraps a payload of caller-chosen type T with string code and message fields and an Object-typed
 * type field.
 */
package com.galvonex.zhtv.lan.bean;

public class YJDJsonResult<T> {
    public T data;
    public String code;
    public String message;
    public Object type;
}
