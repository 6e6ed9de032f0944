/*
 * Describes a live channel list: a channel count, an update time, a play host, the channel
 * categories and the channels themselves. Every class is Serializable, and each overrides toString
 * to print its fields for logging.
 */
package com.galvonex.zhtv.lan.bean;

import java.io.Serializable;
import java.util.List;

public class LiveInfo implements Serializable {

    public int tvnum;
    public long uptime;
    public String playhost;
    public List<TypeBean> type;
    public List<LiveBean> live;

    /**
     * Prints the type and live lists through List.toString, which calls each element's own
     * toString, so every nested bean appears in full.
     */
    @Override
    public String toString() {
        return "LiveInfo{" +
                "tvnum=" + tvnum +
                ", uptime=" + uptime +
                ", playhost='" + playhost + '\'' +
                ", type=" + type +
                ", live=" + live +
                '}';
    }

    public static class TypeBean implements Serializable {
        public int id;
        public String name;

        /**
         * Wraps the int id in quotes in the output even though it is numeric.
         */
        @Override
        public String toString() {
            return "TypeBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * One channel entry. The numbers id, num and type are ints, while itemid, quality, huibo,
     * epgid and the URL list are strings, and the type values follow the inline note.
     */
    public static class LiveBean implements Serializable {
        public int id;
        public int num;
        public String name;
        public String itemid;
        public String pinyin;
        public String quality;
        public String password;
        public String huibo;//是否回播 1-是 0-不是
        public String epgid;
        public int type;//0-直播,1-点播
        public String urllist;
        public String stream_cipher;

        /**
         * Lists every field of the channel, quoting the string fields and leaving id, num and type
         * bare.
         */
        @Override
        public String toString() {
            return "LiveBean{" +
                    "id=" + id +
                    ", num=" + num +
                    ", name='" + name + '\'' +
                    ", itemid='" + itemid + '\'' +
                    ", pinyin='" + pinyin + '\'' +
                    ", quality='" + quality + '\'' +
                    ", password='" + password + '\'' +
                    ", huibo='" + huibo + '\'' +
                    ", epgid='" + epgid + '\'' +
                    ", type=" + type +
                    ", urllist='" + urllist + '\'' +
                    ", stream_cipher='" + stream_cipher + '\'' +
                    '}';
        }
    }
}
