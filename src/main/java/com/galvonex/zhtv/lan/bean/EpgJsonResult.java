/*
 * Wraps an int code, a long time and a payload of the caller-chosen type T.
 */
package com.galvonex.zhtv.lan.bean;

public class EpgJsonResult<T> {

    //状态码
    public int code;
    // 除了data的其他信息
    public long time;
    // 真正数据的key值不是固定的所以这里用泛型
    public T data;

}
