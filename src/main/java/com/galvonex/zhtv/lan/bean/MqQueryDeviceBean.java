/*
 * Holds a device query with auth code, request and sequence ids, a type and an int flag for app
 * icons.
 */
package com.galvonex.zhtv.lan.bean;

public class MqQueryDeviceBean {
    public String auth_code;
    public int need_app_icon;
    public String request_id;
    public String sequence_id;
    public String type;
}
