package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class Setting {
    public String serverIp;
    public String city;
    public String cityCode;
    public boolean bootStart;

    @Generated
    public Setting(String serverIp, String city, String cityCode, boolean bootStart) {
        this.serverIp = serverIp;
        this.city = city;
        this.cityCode = cityCode;
        this.bootStart = bootStart;
    }

    @Generated
    public Setting() {
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public boolean getBootStart() {
        return bootStart;
    }

    public void setBootStart(boolean bootStart) {
        this.bootStart = bootStart;
    }
}
