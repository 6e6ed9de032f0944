/*
 * Wraps an int state, a message string and a payload of type T.
 */
package com.galvonex.zhtv.lan.bean;

public class GlmJsonResult<T> {

    public int state;
    public String message;
    public T data;

}
