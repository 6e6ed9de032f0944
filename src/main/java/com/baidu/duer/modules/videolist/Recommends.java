/*
 * Holds a recommended entry's name and cover-image URL as plain properties. It is Serializable,
 * but fields inherited from BaseData are written only if BaseData itself implements Serializable.
 */
package com.baidu.duer.modules.videolist;

import java.io.Serializable;

/**
 * 视频列表里的推荐项(专题): 名称和封面, 点击交给 IVideoListPageListener.onRecommendItemClick.
 */
public class Recommends extends BaseData implements Serializable {
    private String name;

    private String thumbUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
