package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class LivingActivityLanguage {
    @Id
    private Long id;
    public String video_decode;
    public String video_decode_chose;
    public String aspect_ratio;
    public String tv_scale;
    public String orientation_key_tip;
    public String ok_key_tip;
    public String back_key_tip;
    public String lock_tip;
    public String input_password_tip;
    public String input_again_tip;
    public String tip_time_shifting;
    public String confirm;
    public String cancel;

    @Generated
    public LivingActivityLanguage(Long id, String video_decode,
            String video_decode_chose, String aspect_ratio, String tv_scale,
            String orientation_key_tip, String ok_key_tip, String back_key_tip,
            String lock_tip, String input_password_tip, String input_again_tip,
            String tip_time_shifting, String confirm, String cancel) {
        this.id = id;
        this.video_decode = video_decode;
        this.video_decode_chose = video_decode_chose;
        this.aspect_ratio = aspect_ratio;
        this.tv_scale = tv_scale;
        this.orientation_key_tip = orientation_key_tip;
        this.ok_key_tip = ok_key_tip;
        this.back_key_tip = back_key_tip;
        this.lock_tip = lock_tip;
        this.input_password_tip = input_password_tip;
        this.input_again_tip = input_again_tip;
        this.tip_time_shifting = tip_time_shifting;
        this.confirm = confirm;
        this.cancel = cancel;
    }

    @Generated
    public LivingActivityLanguage() {
    }

    public String getAspect_ratio() {
        return aspect_ratio;
    }

    public String getBack_key_tip() {
        return back_key_tip;
    }

    public String getCancel() {
        return cancel;
    }

    public String getConfirm() {
        return confirm;
    }

    public Long getId() {
        return id;
    }

    public String getInput_again_tip() {
        return input_again_tip;
    }

    public String getInput_password_tip() {
        return input_password_tip;
    }

    public String getLock_tip() {
        return lock_tip;
    }

    public String getOk_key_tip() {
        return ok_key_tip;
    }

    public String getOrientation_key_tip() {
        return orientation_key_tip;
    }

    public String getTip_time_shifting() {
        return tip_time_shifting;
    }

    public String getTv_scale() {
        return tv_scale;
    }

    public String getVideo_decode() {
        return video_decode;
    }

    public String getVideo_decode_chose() {
        return video_decode_chose;
    }

    public void setAspect_ratio(String aspect_ratio) {
        this.aspect_ratio = aspect_ratio;
    }

    public void setBack_key_tip(String back_key_tip) {
        this.back_key_tip = back_key_tip;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInput_again_tip(String input_again_tip) {
        this.input_again_tip = input_again_tip;
    }

    public void setInput_password_tip(String input_password_tip) {
        this.input_password_tip = input_password_tip;
    }

    public void setLock_tip(String lock_tip) {
        this.lock_tip = lock_tip;
    }

    public void setOk_key_tip(String ok_key_tip) {
        this.ok_key_tip = ok_key_tip;
    }

    public void setOrientation_key_tip(String orientation_key_tip) {
        this.orientation_key_tip = orientation_key_tip;
    }

    public void setTip_time_shifting(String tip_time_shifting) {
        this.tip_time_shifting = tip_time_shifting;
    }

    public void setTv_scale(String tv_scale) {
        this.tv_scale = tv_scale;
    }

    public void setVideo_decode(String video_decode) {
        this.video_decode = video_decode;
    }

    public void setVideo_decode_chose(String video_decode_chose) {
        this.video_decode_chose = video_decode_chose;
    }
}
