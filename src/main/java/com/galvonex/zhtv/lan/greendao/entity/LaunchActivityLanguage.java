package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class LaunchActivityLanguage {
    @Id
    private Long id;
    public String tv_apk_version;
    public String tv_progress;

    @Generated
    public LaunchActivityLanguage(Long id, String tv_apk_version,
            String tv_progress) {
        this.id = id;
        this.tv_apk_version = tv_apk_version;
        this.tv_progress = tv_progress;
    }

    @Generated
    public LaunchActivityLanguage() {
    }

    public Long getId() {
        return id;
    }

    public String getTv_apk_version() {
        return tv_apk_version;
    }

    public String getTv_progress() {
        return tv_progress;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTv_apk_version(String tv_apk_version) {
        this.tv_apk_version = tv_apk_version;
    }

    public void setTv_progress(String tv_progress) {
        this.tv_progress = tv_progress;
    }
}
