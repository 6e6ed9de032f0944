/*
 * Holds one message as public strings. itemType is 2 on every new instance until code reassigns
 * it.
 */
package com.galvonex.zhtv.lan.bean;

// 客户端和服务端发送的消息
public class ChatBean {
    /**
     * 根据type来设置itemType，供点餐的RecyeView使用
     */
    public int itemType = 2;

    public String type;
    public String Mac;
    public String GroupCode;
    public String OrderNum;
    public String avatarUrl;
    public String nickName;

    // 订单消息
    public String content;
    // 如：2019-10-14 12:11:55
    public String date;

}
