/*
 * Pairs a title with a list of programmes; the fields are public and can also be reached through
 * the getters and setters.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

/**
 * 某一日期下的节目分组。
 */
public class ItemEpg {
    public String title;
    public List<ChannelEpgBean.EpgInfo> epgs;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ChannelEpgBean.EpgInfo> getEpgs() {
        return epgs;
    }

    public void setEpgs(List<ChannelEpgBean.EpgInfo> epgs) {
        this.epgs = epgs;
    }
}
