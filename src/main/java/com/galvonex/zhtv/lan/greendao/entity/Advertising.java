package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class Advertising {
    public int type;
    public int location;
    public int place;
    public int period;
    public int textstyle;
    public int textsize;
    public int state;
    public long startTime;
    public long stopTime;
    public long editTime;
    public String title;
    public String content;
    public String contentMultiLang;
    public String url;
    public String link;
    public int showTime;
    public boolean vague;
    public String bgColor;
    public String textColor;

    @Generated
    public Advertising(int type, int location, int place, int period, int textstyle, int textsize, int state, long startTime, long stopTime, long editTime, String title, String content, String contentMultiLang, String url, String link, int showTime, boolean vague, String bgColor, String textColor) {
        this.type = type;
        this.location = location;
        this.place = place;
        this.period = period;
        this.textstyle = textstyle;
        this.textsize = textsize;
        this.state = state;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.editTime = editTime;
        this.title = title;
        this.content = content;
        this.contentMultiLang = contentMultiLang;
        this.url = url;
        this.link = link;
        this.showTime = showTime;
        this.vague = vague;
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Generated
    public Advertising() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getTextstyle() {
        return textstyle;
    }

    public void setTextstyle(int textstyle) {
        this.textstyle = textstyle;
    }

    public int getTextsize() {
        return textsize;
    }

    public void setTextsize(int textsize) {
        this.textsize = textsize;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public long getEditTime() {
        return editTime;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentMultiLang() {
        return contentMultiLang;
    }

    public void setContentMultiLang(String contentMultiLang) {
        this.contentMultiLang = contentMultiLang;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public boolean getVague() {
        return vague;
    }

    public void setVague(boolean vague) {
        this.vague = vague;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
