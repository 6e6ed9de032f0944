/*
 * Holds two lists of image ads. Entries in imgs carry a show time and an interval time, while
 * imgad entries carry only a show time.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class LiveImageAdvertising {

    public List<ImageBean> imgs;
    public List<ImageAdBean> imgad;

    public static class ImageBean {
        public String image;
        public int intervalTime;
        public int showTime;
    }

    public static class ImageAdBean {
        public String image;
        public int showTime;
    }
}
