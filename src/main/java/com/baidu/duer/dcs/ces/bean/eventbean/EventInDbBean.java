/*
 * Plain serializable record: an int id, a data string, three version strings and an int size.
 */
package com.baidu.duer.dcs.ces.bean.eventbean;

import java.io.Serializable;

public class EventInDbBean implements Serializable {
    public int id;

    public String data;

    public String cesVersion;
    public String sdkVersion;
    public String appVersion;
    public int size;
}
