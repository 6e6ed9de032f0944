package com.baidu.duer.urlconnection.request;

import java.nio.ByteBuffer;

/**
 * 描述:网络请求
 */
public interface Request {

    /**
     * 判断是否有数据需要上传
     *
     * @return true（有）,false（没有）
     */
    boolean hasData();

    /**
     * 获取需要上传的数据
     *
     * @return 数据data
     */
    ByteBuffer getData();

}
