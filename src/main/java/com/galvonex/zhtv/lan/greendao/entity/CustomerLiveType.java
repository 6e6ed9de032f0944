package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class CustomerLiveType {
    @Unique
    public int typeId;
    public String typeName;

    @Generated
    public CustomerLiveType(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    @Generated
    public CustomerLiveType() {
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
