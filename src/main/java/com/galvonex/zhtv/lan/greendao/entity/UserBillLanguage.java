package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserBillLanguage {
    @Id(autoincrement = true)
    private Long id;
    public String user_info;
    public String room_number;
    public String total_consumption;
    public String number;
    public String name;
    public String price;
    public String amount;
    public String cost_type;
    public String time;
    public String status;
    public String status_value;
    public String mark;

    @Generated
    public UserBillLanguage(Long id, String user_info, String room_number, String total_consumption, String number, String name, String price, String amount, String cost_type, String time, String status, String status_value, String mark) {
        this.id = id;
        this.user_info = user_info;
        this.room_number = room_number;
        this.total_consumption = total_consumption;
        this.number = number;
        this.name = name;
        this.price = price;
        this.amount = amount;
        this.cost_type = cost_type;
        this.time = time;
        this.status = status;
        this.status_value = status_value;
        this.mark = mark;
    }

    @Generated
    public UserBillLanguage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser_info() {
        return user_info;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }

    public String getRoom_number() {
        return room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public String getTotal_consumption() {
        return total_consumption;
    }

    public void setTotal_consumption(String total_consumption) {
        this.total_consumption = total_consumption;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCost_type() {
        return cost_type;
    }

    public void setCost_type(String cost_type) {
        this.cost_type = cost_type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_value() {
        return status_value;
    }

    public void setStatus_value(String status_value) {
        this.status_value = status_value;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
