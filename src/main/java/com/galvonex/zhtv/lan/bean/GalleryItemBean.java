/*
 * Holds one gallery entry. The three-argument constructor sets time, type and videoUrl but leaves
 * the url list null, and the empty constructor leaves every field at its default.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class GalleryItemBean {

    /**
     * time : 2019/07/16 14:23:52
     * type : 1
     * videoUrl : http://www.baidu.com
     * url : ["http://123456654445285456","http://1234565544452854562"]
     */


    public String time;
    public int type;
    public String videoUrl;
    public List<String> url;

    public GalleryItemBean(String time, int type, String videoUrl) {
        this.time = time;
        this.type = type;
        this.videoUrl = videoUrl;
    }

    public GalleryItemBean() {
    }
}
