/*
 * Holds a token and a list of houses. Each house has a name, a description, an integer houseid and
 * a projid.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class YJDControlHomeInfo {
    public String token;
    public List<HouseBean> house;

    public static class HouseBean {
        public String description;
        public String housename;
        public int houseid;
        public int projid;
    }
}
