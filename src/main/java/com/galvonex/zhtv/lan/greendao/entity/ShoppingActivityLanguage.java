package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ShoppingActivityLanguage {
    @Id
    private Long id;
    public String check_out;
    public String orientation_key_tip;
    public String ok_key_tip;
    public String back_key_tip;
    public String shopping_cart;
    public String unCommit;
    public String committed;
    public String checkAll;
    public String empty_cart;
    public String total;
    public String submit;
    public String tip_long_press_ok;
    public String tip_delect_order;
    public String cancel;

    @Generated
    public ShoppingActivityLanguage(Long id, String check_out,
            String orientation_key_tip, String ok_key_tip, String back_key_tip,
            String shopping_cart, String unCommit, String committed,
            String checkAll, String empty_cart, String total, String submit,
            String tip_long_press_ok, String tip_delect_order, String cancel) {
        this.id = id;
        this.check_out = check_out;
        this.orientation_key_tip = orientation_key_tip;
        this.ok_key_tip = ok_key_tip;
        this.back_key_tip = back_key_tip;
        this.shopping_cart = shopping_cart;
        this.unCommit = unCommit;
        this.committed = committed;
        this.checkAll = checkAll;
        this.empty_cart = empty_cart;
        this.total = total;
        this.submit = submit;
        this.tip_long_press_ok = tip_long_press_ok;
        this.tip_delect_order = tip_delect_order;
        this.cancel = cancel;
    }

    @Generated
    public ShoppingActivityLanguage() {
    }

    public String getBack_key_tip() {
        return back_key_tip;
    }

    public String getCancel() {
        return cancel;
    }

    public String getCheckAll() {
        return checkAll;
    }

    public String getCheck_out() {
        return check_out;
    }

    public String getCommitted() {
        return committed;
    }

    public String getEmpty_cart() {
        return empty_cart;
    }

    public Long getId() {
        return id;
    }

    public String getOk_key_tip() {
        return ok_key_tip;
    }

    public String getOrientation_key_tip() {
        return orientation_key_tip;
    }

    public String getShopping_cart() {
        return shopping_cart;
    }

    public String getSubmit() {
        return submit;
    }

    public String getTip_delect_order() {
        return tip_delect_order;
    }

    public String getTip_long_press_ok() {
        return tip_long_press_ok;
    }

    public String getTotal() {
        return total;
    }

    public String getUnCommit() {
        return unCommit;
    }

    public void setBack_key_tip(String back_key_tip) {
        this.back_key_tip = back_key_tip;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setCheckAll(String checkAll) {
        this.checkAll = checkAll;
    }

    public void setCheck_out(String check_out) {
        this.check_out = check_out;
    }

    public void setCommitted(String committed) {
        this.committed = committed;
    }

    public void setEmpty_cart(String empty_cart) {
        this.empty_cart = empty_cart;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOk_key_tip(String ok_key_tip) {
        this.ok_key_tip = ok_key_tip;
    }

    public void setOrientation_key_tip(String orientation_key_tip) {
        this.orientation_key_tip = orientation_key_tip;
    }

    public void setShopping_cart(String shopping_cart) {
        this.shopping_cart = shopping_cart;
    }

    public void setSubmit(String submit) {
        this.submit = submit;
    }

    public void setTip_delect_order(String tip_delect_order) {
        this.tip_delect_order = tip_delect_order;
    }

    public void setTip_long_press_ok(String tip_long_press_ok) {
        this.tip_long_press_ok = tip_long_press_ok;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUnCommit(String unCommit) {
        this.unCommit = unCommit;
    }
}
