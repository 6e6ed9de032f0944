/*
 * Serializable holder, on top of BaseData, for a video-list result with a background URL, guide
 * text, a more-videos URL, recommendation lists and videos; it only stores and returns them.
 */
package com.baidu.duer.bean.web;

import com.baidu.duer.tv.videolist.BaseData;
import com.baidu.duer.tv.videolist.Recommends;
import com.baidu.duer.tv.videolist.Videos;

import java.io.Serializable;
import java.util.List;

public class Data extends BaseData implements Serializable {
    private String backgroundUrl;
    private String guide;
    private String moreVideosUrl;
    private List<Recommends> recommendLists;
    /**
     * Getters return the stored list itself, not a copy, and every field is null until its setter
     * runs.
     */
    private List<Videos> videos;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getGuide() {
        return guide;
    }

    public String getMoreVideosUrl() {
        return moreVideosUrl;
    }

    public List<Recommends> getRecommendLists() {
        return recommendLists;
    }

    public List<Videos> getVideos() {
        return videos;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public void setMoreVideosUrl(String moreVideosUrl) {
        this.moreVideosUrl = moreVideosUrl;
    }

    public void setRecommendLists(List<Recommends> recommendLists) {
        this.recommendLists = recommendLists;
    }

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }
}
