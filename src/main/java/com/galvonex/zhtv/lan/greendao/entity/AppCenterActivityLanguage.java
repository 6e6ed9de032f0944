package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class AppCenterActivityLanguage {
    @Id
    private Long id;
    public String app_center;
    public String app_center_tip;

    @Generated
    public AppCenterActivityLanguage(Long id, String app_center, String app_center_tip) {
        this.id = id;
        this.app_center = app_center;
        this.app_center_tip = app_center_tip;
    }

    @Generated
    public AppCenterActivityLanguage() {
    }

    public String getApp_center() {
        return app_center;
    }

    public String getApp_center_tip() {
        return app_center_tip;
    }

    public Long getId() {
        return id;
    }

    public void setApp_center(String app_center) {
        this.app_center = app_center;
    }

    public void setApp_center_tip(String app_center_tip) {
        this.app_center_tip = app_center_tip;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
