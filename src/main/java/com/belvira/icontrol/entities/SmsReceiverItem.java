/*
 * Link record of three integer ids, its own item id, an SMS id and a receiver id, each with a
 * plain getter and setter and defaulting to 0.
 */
package com.belvira.icontrol.entities;

/**
 * 短信收件人列表实体类
 *
 */

public class SmsReceiverItem {
    private int itemId;
    private int smsId;
    private int receiverId;

    public int getItemId() {
        return itemId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public int getSmsId() {
        return smsId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public void setSmsId(int smsId) {
        this.smsId = smsId;
    }
}
