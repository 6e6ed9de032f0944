/*
 * Holds a message list response with a code, a count, a text message and entries giving title,
 * time string, content and user name.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class Message {

    public int code;
    public int count;
    public String msg;
    public List<MessageDetail> data;

    public static class MessageDetail {
        public String title;
        public String stime;
        public String content;
        public String username;
    }

}
