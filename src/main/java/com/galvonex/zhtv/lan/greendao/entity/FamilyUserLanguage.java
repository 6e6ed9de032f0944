package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class FamilyUserLanguage {
    @Id(autoincrement = true)
    private Long id;
    public String user;
    public String user_info;
    public String address;
    public String deviceId;
    public String deviceMac;
    public String deviceModel;
    public String currentVersion;
    public String createTime;
    public String expireTime;
    public String plan;
    public String childLock;
    public String input_password;
    public String inputAgain;
    public String confirm;

    @Generated
    public FamilyUserLanguage(Long id, String user, String user_info, String address, String deviceId, String deviceMac, String deviceModel, String currentVersion, String createTime, String expireTime, String plan, String childLock, String input_password, String inputAgain, String confirm) {
        this.id = id;
        this.user = user;
        this.user_info = user_info;
        this.address = address;
        this.deviceId = deviceId;
        this.deviceMac = deviceMac;
        this.deviceModel = deviceModel;
        this.currentVersion = currentVersion;
        this.createTime = createTime;
        this.expireTime = expireTime;
        this.plan = plan;
        this.childLock = childLock;
        this.input_password = input_password;
        this.inputAgain = inputAgain;
        this.confirm = confirm;
    }

    @Generated
    public FamilyUserLanguage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser_info() {
        return user_info;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getChildLock() {
        return childLock;
    }

    public void setChildLock(String childLock) {
        this.childLock = childLock;
    }

    public String getInput_password() {
        return input_password;
    }

    public void setInput_password(String input_password) {
        this.input_password = input_password;
    }

    public String getInputAgain() {
        return inputAgain;
    }

    public void setInputAgain(String inputAgain) {
        this.inputAgain = inputAgain;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }
}
