package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ShoppingCart {
    @Id(autoincrement = true)
    private Long id;
    public int goodId;
    public String goodName;
    public String goodImage;
    public String currency;
    public String price;
    public String specName;
    public String specPrice;
    public boolean checked;
    public boolean status;

    @Generated
    public ShoppingCart(Long id, int goodId, String goodName, String goodImage, String currency, String price, String specName, String specPrice, boolean checked, boolean status) {
        this.id = id;
        this.goodId = goodId;
        this.goodName = goodName;
        this.goodImage = goodImage;
        this.currency = currency;
        this.price = price;
        this.specName = specName;
        this.specPrice = specPrice;
        this.checked = checked;
        this.status = status;
    }

    @Generated
    public ShoppingCart() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodImage() {
        return goodImage;
    }

    public void setGoodImage(String goodImage) {
        this.goodImage = goodImage;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(String specPrice) {
        this.specPrice = specPrice;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
