package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class LiveItem {
    @Unique
    public int id;
    public int num;
    public String name;
    public String itemid;
    public String pinyin;
    public String quality;
    public String password;
    public String huibo;
    public String epgid;
    public int type;
    public String urllist;
    public String stream_cipher;

    @Generated
    public LiveItem(int id, int num, String name, String itemid, String pinyin, String quality, String password, String huibo, String epgid, int type, String urllist, String stream_cipher) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.itemid = itemid;
        this.pinyin = pinyin;
        this.quality = quality;
        this.password = password;
        this.huibo = huibo;
        this.epgid = epgid;
        this.type = type;
        this.urllist = urllist;
        this.stream_cipher = stream_cipher;
    }

    @Generated
    public LiveItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getHuibo() {
        return huibo;
    }

    public void setHuibo(String huibo) {
        this.huibo = huibo;
    }

    public String getEpgid() {
        return epgid;
    }

    public void setEpgid(String epgid) {
        this.epgid = epgid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrllist() {
        return urllist;
    }

    public void setUrllist(String urllist) {
        this.urllist = urllist;
    }

    public String getStream_cipher() {
        return stream_cipher;
    }

    public void setStream_cipher(String stream_cipher) {
        this.stream_cipher = stream_cipher;
    }
}
