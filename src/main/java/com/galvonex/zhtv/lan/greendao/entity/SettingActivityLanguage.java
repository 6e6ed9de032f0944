package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SettingActivityLanguage {
    @Id
    private Long id;
    public String system_setting;
    public String app_version;
    public String set_server_ip;
    public String click_set;
    public String set_weather;
    public String set_video_scale;
    public String lr_key_set;
    public String ud_key_set;
    public String advance_setting;
    public String app_update;
    public String click_update;
    public String listen_boot;
    public String set_lr_tv;
    public String set_ud_tv;
    public String tv_scale;
    public String set_boot_tv;
    public String server_set_hint;
    public String btn_confirm;
    public String btn_reset;
    public String tip_input;
    public String home_video_decode;
    public String video_decode;
    public String apk_install_hint;
    public String apk_install_way;

    @Generated
    public SettingActivityLanguage(Long id, String system_setting, String app_version,
            String set_server_ip, String click_set, String set_weather,
            String set_video_scale, String lr_key_set, String ud_key_set,
            String advance_setting, String app_update, String click_update,
            String listen_boot, String set_lr_tv, String set_ud_tv,
            String tv_scale, String set_boot_tv, String server_set_hint,
            String btn_confirm, String btn_reset, String tip_input,
            String home_video_decode, String video_decode, String apk_install_hint,
            String apk_install_way) {
        this.id = id;
        this.system_setting = system_setting;
        this.app_version = app_version;
        this.set_server_ip = set_server_ip;
        this.click_set = click_set;
        this.set_weather = set_weather;
        this.set_video_scale = set_video_scale;
        this.lr_key_set = lr_key_set;
        this.ud_key_set = ud_key_set;
        this.advance_setting = advance_setting;
        this.app_update = app_update;
        this.click_update = click_update;
        this.listen_boot = listen_boot;
        this.set_lr_tv = set_lr_tv;
        this.set_ud_tv = set_ud_tv;
        this.tv_scale = tv_scale;
        this.set_boot_tv = set_boot_tv;
        this.server_set_hint = server_set_hint;
        this.btn_confirm = btn_confirm;
        this.btn_reset = btn_reset;
        this.tip_input = tip_input;
        this.home_video_decode = home_video_decode;
        this.video_decode = video_decode;
        this.apk_install_hint = apk_install_hint;
        this.apk_install_way = apk_install_way;
    }

    @Generated
    public SettingActivityLanguage() {
    }

    public String getAdvance_setting() {
        return advance_setting;
    }

    public String getApk_install_hint() {
        return apk_install_hint;
    }

    public String getApk_install_way() {
        return apk_install_way;
    }

    public String getApp_update() {
        return app_update;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getBtn_confirm() {
        return btn_confirm;
    }

    public String getBtn_reset() {
        return btn_reset;
    }

    public String getClick_set() {
        return click_set;
    }

    public String getClick_update() {
        return click_update;
    }

    public String getHome_video_decode() {
        return home_video_decode;
    }

    public Long getId() {
        return id;
    }

    public String getListen_boot() {
        return listen_boot;
    }

    public String getLr_key_set() {
        return lr_key_set;
    }

    public String getServer_set_hint() {
        return server_set_hint;
    }

    public String getSet_boot_tv() {
        return set_boot_tv;
    }

    public String getSet_lr_tv() {
        return set_lr_tv;
    }

    public String getSet_server_ip() {
        return set_server_ip;
    }

    public String getSet_ud_tv() {
        return set_ud_tv;
    }

    public String getSet_video_scale() {
        return set_video_scale;
    }

    public String getSet_weather() {
        return set_weather;
    }

    public String getSystem_setting() {
        return system_setting;
    }

    public String getTip_input() {
        return tip_input;
    }

    public String getTv_scale() {
        return tv_scale;
    }

    public String getUd_key_set() {
        return ud_key_set;
    }

    public String getVideo_decode() {
        return video_decode;
    }

    public void setAdvance_setting(String advance_setting) {
        this.advance_setting = advance_setting;
    }

    public void setApk_install_hint(String apk_install_hint) {
        this.apk_install_hint = apk_install_hint;
    }

    public void setApk_install_way(String apk_install_way) {
        this.apk_install_way = apk_install_way;
    }

    public void setApp_update(String app_update) {
        this.app_update = app_update;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setBtn_confirm(String btn_confirm) {
        this.btn_confirm = btn_confirm;
    }

    public void setBtn_reset(String btn_reset) {
        this.btn_reset = btn_reset;
    }

    public void setClick_set(String click_set) {
        this.click_set = click_set;
    }

    public void setClick_update(String click_update) {
        this.click_update = click_update;
    }

    public void setHome_video_decode(String home_video_decode) {
        this.home_video_decode = home_video_decode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setListen_boot(String listen_boot) {
        this.listen_boot = listen_boot;
    }

    public void setLr_key_set(String lr_key_set) {
        this.lr_key_set = lr_key_set;
    }

    public void setServer_set_hint(String server_set_hint) {
        this.server_set_hint = server_set_hint;
    }

    public void setSet_boot_tv(String set_boot_tv) {
        this.set_boot_tv = set_boot_tv;
    }

    public void setSet_lr_tv(String set_lr_tv) {
        this.set_lr_tv = set_lr_tv;
    }

    public void setSet_server_ip(String set_server_ip) {
        this.set_server_ip = set_server_ip;
    }

    public void setSet_ud_tv(String set_ud_tv) {
        this.set_ud_tv = set_ud_tv;
    }

    public void setSet_video_scale(String set_video_scale) {
        this.set_video_scale = set_video_scale;
    }

    public void setSet_weather(String set_weather) {
        this.set_weather = set_weather;
    }

    public void setSystem_setting(String system_setting) {
        this.system_setting = system_setting;
    }

    public void setTip_input(String tip_input) {
        this.tip_input = tip_input;
    }

    public void setTv_scale(String tv_scale) {
        this.tv_scale = tv_scale;
    }

    public void setUd_key_set(String ud_key_set) {
        this.ud_key_set = ud_key_set;
    }

    public void setVideo_decode(String video_decode) {
        this.video_decode = video_decode;
    }
}
