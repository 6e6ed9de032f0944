/*
 * Scene home-page configuration that is carried as one Serializable object graph. It holds the
 * background, logo, flags for showing weather, wifi and network status, guest PMS data, the
 * welcome page, ads and two menu lists. Every nested class implements Serializable, because Java
 * serialization fails on any non-serializable object reachable from the root. WeatherBean is also
 * used by HighwayControl.
 */
package com.galvonex.zhtv.lan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商队/场景首页配置（旧版首页数据）：首页背景、logo、菜单、广告、天气、wifi、欢迎页与 PMS 住客信息。
 */
public class TradeCaravan implements Serializable {
    public String fingerprint;
    public int category;
    public String scenes_name;
    public String home_background;
    public String home_logo;
    /** 是否显示：天气、wifi、网络状态（1 显示） */
    public int home_WTstatus;
    public int home_wfstatus;
    public int home_NSstatus;
    public int open_menu;
    /**
     * Sits beside pms, which holds the room and user name.
     */
    public boolean pms_status;
    public PmsBean pms;
    public WeatherBean weather;
    public WelcomeBean welcome;
    public WifiBean wifi;
    public List<HomeAdBean> home_ad;
    public List<MenusBean> menus;
    public List<ImgMenusBean> img_menus;

    public static class PmsBean implements Serializable {
        public String room;
        public String username;
    }

    /**
     * Shared with HighwayControl, so a change here affects both screens.
     */
    public static class WeatherBean implements Serializable {
        public String weather;
        public String temp1;
        public String temp2;
        public String sd;
        public String update;
    }

    /**
     * 欢迎页：welcome_time 为停留秒数（-1 不自动进入首页），content/content_en 为中英文欢迎语
     */
    public static class WelcomeBean implements Serializable {
        public int welcome_time;
        public String background;
        public String content;
        public String content_en;
    }

    public static class WifiBean implements Serializable {
        public String name;
        public String password;
    }

    /**
     * 首页广告：title 为标题列表，content 为图片/视频地址列表，file_content 为表格行
     */
    public static class HomeAdBean implements Serializable {
        public String type;
        public String video_type;
        public String link;
        public List<String> title;
        public List<String> content;
        public List<List<String>> file_content;
    }

    /**
     * Has the same fields as ImgMenusBean but is a separate type, so a value of one cannot be
     * assigned to the other.
     */
    public static class MenusBean implements Serializable {
        public int id;
        public String name;
        public int view_id;
        public String packageX;
        public String packageName;
        public String download;
        public String f_md5;
        public int version;
        public ParameterBean parameter;
    }

    public static class ImgMenusBean implements Serializable {
        public int id;
        public String name;
        public int view_id;
        public String packageX;
        public String packageName;
        public String download;
        public String f_md5;
        public int version;
        public ParameterBean parameter;
    }

    /**
     * Per-menu parameters shared by both menu types; its lists hold introduction strings, live
     * entries and monitor entries.
     */
    public static class ParameterBean implements Serializable {
        public String hotelId;
        public String hotelName;
        public String roomId;
        public String channel;
        public int data_source_type;
        public int menuLockStatus;
        public List<String> introduce;
        public List<LiveBean> live;
        public List<MonitorBean> monitor;
    }

    /**
     * One live entry: its id, number, name and password, with urllist held as a single string.
     */
    public static class LiveBean implements Serializable {
        public int id;
        public int number;
        public String name;
        public String password;
        public String urllist;
    }

    /**
     * A named monitor entry with its URL.
     */
    public static class MonitorBean implements Serializable {
        public String name;
        public String url;
    }
}
