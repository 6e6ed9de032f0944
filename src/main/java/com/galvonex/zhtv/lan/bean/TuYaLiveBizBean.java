/*
 * Carries a channel number and a channel name, both stored as strings.
 */
package com.galvonex.zhtv.lan.bean;

public class TuYaLiveBizBean {
    public String channelNo;
    public String channelName;
}
