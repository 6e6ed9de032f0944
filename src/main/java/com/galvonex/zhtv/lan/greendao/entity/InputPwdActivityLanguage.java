package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class InputPwdActivityLanguage {
    @Id
    private Long id;
    public String input_password;
    public String confirm;

    @Generated
    public InputPwdActivityLanguage(Long id, String input_password,
            String confirm) {
        this.id = id;
        this.input_password = input_password;
        this.confirm = confirm;
    }

    @Generated
    public InputPwdActivityLanguage() {
    }

    public String getConfirm() {
        return confirm;
    }

    public Long getId() {
        return id;
    }

    public String getInput_password() {
        return input_password;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInput_password(String input_password) {
        this.input_password = input_password;
    }
}
