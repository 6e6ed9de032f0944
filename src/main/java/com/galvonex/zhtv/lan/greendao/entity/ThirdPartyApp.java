package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ThirdPartyApp {
    @Id(autoincrement = true)
    private Long id;
    public String packageName;
    public Long openTime;

    @Generated
    public ThirdPartyApp(Long id, String packageName, Long openTime) {
        this.id = id;
        this.packageName = packageName;
        this.openTime = openTime;
    }

    @Generated
    public ThirdPartyApp() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(Long openTime) {
        this.openTime = openTime;
    }
}
