/*
 * Holds a decoded live-list reply: a status code and live entries.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class LiveListResponse {
    public int code;
    public List<LiveInfo.LiveBean> live;
}
