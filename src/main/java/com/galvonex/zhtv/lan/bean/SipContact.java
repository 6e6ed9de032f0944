/*
 * Holds one page of SIP contacts, each with name, number and room, plus paging and result fields.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class SipContact {

    public int count;
    public List<DataBean> data;
    public int limit;
    public int code;
    public String msg;
    public int page;

    public static class DataBean {
        public String name;
        public String num;
        public String room;
    }

}
