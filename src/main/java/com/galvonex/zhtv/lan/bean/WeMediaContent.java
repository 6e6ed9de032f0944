/*
 * Carries an integer code, a message and a list of content entries. Each entry has an id, title,
 * cover, linkman, ctime and content_path.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class WeMediaContent {

    public int code;
    public String msg;
    public List<VideoContent> data;

    public static class VideoContent {

        public int id;
        public String title;
        public String cover;
        public String linkman;
        public String ctime;
        public String content_path;
    }
}
