package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class AppListActivityLanguage {
    @Id
    private Long id;
    public String app_list;
    public String app_list_tip;
    public String launch;
    public String uninstall;
    public String cancel;

    @Generated
    public AppListActivityLanguage(Long id, String app_list, String app_list_tip,
            String launch, String uninstall, String cancel) {
        this.id = id;
        this.app_list = app_list;
        this.app_list_tip = app_list_tip;
        this.launch = launch;
        this.uninstall = uninstall;
        this.cancel = cancel;
    }

    @Generated
    public AppListActivityLanguage() {
    }

    public String getApp_list() {
        return app_list;
    }

    public String getApp_list_tip() {
        return app_list_tip;
    }

    public String getCancel() {
        return cancel;
    }

    public Long getId() {
        return id;
    }

    public String getLaunch() {
        return launch;
    }

    public String getUninstall() {
        return uninstall;
    }

    public void setApp_list(String app_list) {
        this.app_list = app_list;
    }

    public void setApp_list_tip(String app_list_tip) {
        this.app_list_tip = app_list_tip;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLaunch(String launch) {
        this.launch = launch;
    }

    public void setUninstall(String uninstall) {
        this.uninstall = uninstall;
    }
}
