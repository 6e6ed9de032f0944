/*
 * Carries an addr string and a states string, with no parsing of either.
 */
package com.galvonex.zhtv.lan.bean;

public class YJDControlDeviceStatus {
    public String addr;
    public String states;
}
