package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class WelcomeActivityLanguage {
    @Id
    private Long id;
    public String btn_language1;
    public String btn_language2;
    public String orientation_key_tip;
    public String ok_key_tip;
    public String back_key_tip;
    public String tv_room;
    public String ok_key_tip2;

    @Generated
    public WelcomeActivityLanguage(Long id, String btn_language1, String btn_language2,
            String orientation_key_tip, String ok_key_tip, String back_key_tip,
            String tv_room, String ok_key_tip2) {
        this.id = id;
        this.btn_language1 = btn_language1;
        this.btn_language2 = btn_language2;
        this.orientation_key_tip = orientation_key_tip;
        this.ok_key_tip = ok_key_tip;
        this.back_key_tip = back_key_tip;
        this.tv_room = tv_room;
        this.ok_key_tip2 = ok_key_tip2;
    }

    @Generated
    public WelcomeActivityLanguage() {
    }

    public String getBack_key_tip() {
        return back_key_tip;
    }

    public String getBtn_language1() {
        return btn_language1;
    }

    public String getBtn_language2() {
        return btn_language2;
    }

    public Long getId() {
        return id;
    }

    public String getOk_key_tip() {
        return ok_key_tip;
    }

    public String getOk_key_tip2() {
        return ok_key_tip2;
    }

    public String getOrientation_key_tip() {
        return orientation_key_tip;
    }

    public String getTv_room() {
        return tv_room;
    }

    public void setBack_key_tip(String back_key_tip) {
        this.back_key_tip = back_key_tip;
    }

    public void setBtn_language1(String btn_language1) {
        this.btn_language1 = btn_language1;
    }

    public void setBtn_language2(String btn_language2) {
        this.btn_language2 = btn_language2;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOk_key_tip(String ok_key_tip) {
        this.ok_key_tip = ok_key_tip;
    }

    public void setOk_key_tip2(String ok_key_tip2) {
        this.ok_key_tip2 = ok_key_tip2;
    }

    public void setOrientation_key_tip(String orientation_key_tip) {
        this.orientation_key_tip = orientation_key_tip;
    }

    public void setTv_room(String tv_room) {
        this.tv_room = tv_room;
    }
}
