/*
 * Holds a channel's programme guide: a time value and a map from date key to that day's
 * programmes. LinkedHashMap keeps keys in insertion order, so iterating epg gives the date groups
 * in the order they were filled.
 */
package com.galvonex.zhtv.lan.bean;

import com.galvonex.zhtv.lan.utils.DateUtil;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 频道节目单：time 为服务器当前时间，epg 按日期分组的节目。
 */
public class ChannelEpgBean {
    private long time;
    private LinkedHashMap<String, List<EpgInfo>> epg;

    public long getTime() {
        return time;
    }

    public LinkedHashMap<String, List<EpgInfo>> getEpg() {
        return epg;
    }

    /**
     * 一档节目：playtimes/endtimes 为开始与结束时间，url 为回看地址
     */
    public static class EpgInfo {
        private String title;
        private String url;
        private long playtimes;
        private long endtimes;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public long getPlaytimes() {
            return playtimes;
        }

        public long getEndtimes() {
            return endtimes;
        }

        /**
         * 开始时间 "HH:mm"
         */
        public String getStartTime() {
            // DateUtil formats playtimes with the HH:mm pattern; endtimes has no formatted getter.
            return DateUtil.getFormatDate(playtimes, "HH:mm");
        }
    }
}
