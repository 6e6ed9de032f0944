package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class LiveEpg {
    @Id(autoincrement = true)
    private Long id;
    public String showDate;

    @Generated
    public LiveEpg(Long id, String showDate) {
        this.id = id;
        this.showDate = showDate;
    }

    @Generated
    public LiveEpg() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }
}
