package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CustomerLiveItem {
    @Id
    private Long id;
    public int channelId;
    public int channelNum;
    public String channelName;
    public String itemid;
    public String pinyin;
    public String quality;
    public String password;
    public String huibo;
    public String epgid;
    public int type;
    public String urllist;

    @Generated
    public CustomerLiveItem(Long id, int channelId, int channelNum,
            String channelName, String itemid, String pinyin, String quality,
            String password, String huibo, String epgid, int type,
            String urllist) {
        this.id = id;
        this.channelId = channelId;
        this.channelNum = channelNum;
        this.channelName = channelName;
        this.itemid = itemid;
        this.pinyin = pinyin;
        this.quality = quality;
        this.password = password;
        this.huibo = huibo;
        this.epgid = epgid;
        this.type = type;
        this.urllist = urllist;
    }

    @Generated
    public CustomerLiveItem() {
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public String getEpgid() {
        return epgid;
    }

    public String getHuibo() {
        return huibo;
    }

    public Long getId() {
        return id;
    }

    public String getItemid() {
        return itemid;
    }

    public String getPassword() {
        return password;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getQuality() {
        return quality;
    }

    public int getType() {
        return type;
    }

    public String getUrllist() {
        return urllist;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public void setEpgid(String epgid) {
        this.epgid = epgid;
    }

    public void setHuibo(String huibo) {
        this.huibo = huibo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrllist(String urllist) {
        this.urllist = urllist;
    }
}
