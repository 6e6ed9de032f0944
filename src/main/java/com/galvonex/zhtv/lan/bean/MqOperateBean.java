/*
 * Holds an operation request with request and sequence ids, plus data giving type, numeric id,
 * content and that content's MD5.
 */
package com.galvonex.zhtv.lan.bean;

public class MqOperateBean {

    public String request_id;
    public String sequence_id;
    public DataBean data;

    public static class DataBean {
        public String type;
        public int id;
        public String content_md5;
        public String content;
    }
}
