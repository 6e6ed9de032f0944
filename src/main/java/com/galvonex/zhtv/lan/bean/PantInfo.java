/*
 * Gathers device and app settings, including version numbers, socket and screen flags, sync time,
 * MAC id, hot IP, an inform notice, a video ad list and a director entry. The nested classes are
 * plain Serializable holders, most with a toString that prints every field. Only videoAd, Inform
 * and DirectorBean are the types of PantInfo fields. ADClass and Admin are declared here but are
 * not field types of PantInfo.
 */
package com.galvonex.zhtv.lan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PantInfo implements Serializable {

    public int apkversion;
    public long lang_version;
    public int socketOpen;//socket问题，从0开始算，也可以理解为断开出成都
    public String ad_version;
    /**
     * Only apkjsonpath has an initializer. liveversion, declared in the same statement, starts as
     * null.
     */
    public String apkjsonpath = "",liveversion;
    public videoAd va;
    public String version_number;
    public boolean screen;//屏保
    public String remote;
    public String handles;//呼叫格式
    public long SyncTime;
    public String mac_id;
    public String hotIp;
    public Inform informs;
    /**
     * The explicit null matches Java's default for object fields, so director is absent until
     * assigned.
     */
    public DirectorBean director=null;

    public static class DirectorBean implements Serializable{
        public String url;
        public int type;//0-web，1-图片
        public int decode;//0-软解,1-硬解
        public long version;//版本号
    }
    /**
     * Video ad settings: a list of URL strings and one time value for them all.
     */
    public static class videoAd implements Serializable {
        public ArrayList<String> url;
        public int time;

        @Override
        public String toString() {
            return "videoAd{" +
                    "url=" + url +
                    ", time=" + time +
                    '}';
        }
    }

    /**
     * Full ad record with text, styling, placement and a start and stop time pair given as longs.
     */
    public static class ADClass implements Serializable {
        public String title;
        public int type;
        public String content;
        public String url;
        public String link;
        public int show_time;
        public int place;
        public long start_time;
        public long stop_time;
        public int location;
        public int period;
        public boolean vague;
        public String bgcolor;
        public int textstyle;
        public int state;
        public int textsize;
        public String textcolor;
        public long editTime;

        /**
         * Prints editTime inside quotes, unlike the other long fields.
         */
        @Override
        public String toString() {
            return "ADClass{" +
                    "title='" + title + '\'' +
                    ", type=" + type +
                    ", content='" + content + '\'' +
                    ", url='" + url + '\'' +
                    ", link='" + link + '\'' +
                    ", show_time=" + show_time +
                    ", place=" + place +
                    ", start_time=" + start_time +
                    ", stop_time=" + stop_time +
                    ", location=" + location +
                    ", period=" + period +
                    ", vague=" + vague +
                    ", bgcolor='" + bgcolor + '\'' +
                    ", textstyle=" + textstyle +
                    ", state=" + state +
                    ", textsize=" + textsize +
                    ", textcolor='" + textcolor + '\'' +
                    ", editTime='" + editTime + '\'' +
                    '}';
        }
    }

    /**
     * Notice with type, title and content strings.
     */
    public static class Inform implements Serializable {
        public String type;
        public String title;
        public String content;

        @Override
        public String toString() {
            return "Inform{" +
                    "type='" + type + '\'' +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

    /**
     * Holds an int type, a URL string and a name string.
     */
    public static class Admin implements Serializable {
        public int type;
        public String url;
        public String ApkName;

        @Override
        public String toString() {
            return "Admin{" +
                    "type=" + type +
                    ", url='" + url + '\'' +
                    ", ApkName='" + ApkName + '\'' +
                    '}';
        }
    }
}
