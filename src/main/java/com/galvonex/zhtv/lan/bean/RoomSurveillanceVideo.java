/*
 * Holds a response with code and message, plus data holding a count and a list of videos, each
 * with name, screenshot string and URL.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class RoomSurveillanceVideo {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public int count;
        public List<ListBean> list;

        public static class ListBean {
            public String name;
            public String screenshots;
            public String url;
        }
    }
}
