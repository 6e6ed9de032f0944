/*
 * Holds one page of sleep music with paging fields, a background and tracks of id, name, singer
 * and URL.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class SleepMusic {


    public int count;
    public String bg;
    public int page;
    public int maxpage;
    public List<MusicBean> music;

    public static class MusicBean {

        public int id;
        public String name;
        public String singer;
        public String url;
    }

}
