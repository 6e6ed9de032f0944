/*
 * Plain serializable record of a flow: an int handle, creation, start, end, max and min times, a
 * float duration, network, location, type and three version strings.
 */
package com.baidu.duer.dcs.ces.bean.flowbean;

import java.io.Serializable;

public class FlowMainInDbBean implements Serializable {
    public int handle;

    public long createTime;

    public long startTime;

    public long endTime;

    public long maxTime;

    public long minTime;


    public float duration;

    public String netType;

    public String city; //城市

    public double la; //纬度

    public double lo; //经度

    public int type;

    public String cesVersion;

    public String sdkVersion;

    public String appVersion;
}
