/*
 * Same date-grouped guide shape as ChannelEpgBean, with a name in place of time; its EpgInfo
 * inherits every field and getStartTime.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 频道的按日期分组节目单。
 */
public class EpgListBean {
    private String name;
    private LinkedHashMap<String, List<EpgInfo>> epg;

    public String getName() {
        return name;
    }

    public LinkedHashMap<String, List<EpgInfo>> getEpg() {
        return epg;
    }

    /**
     * 与频道节目单中的节目同样的字段
     */
    public static class EpgInfo extends ChannelEpgBean.EpgInfo {
    }
}
