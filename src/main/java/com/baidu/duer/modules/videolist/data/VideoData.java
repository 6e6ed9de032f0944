/*
 * Holds one video list card: the videos themselves, a background image, recommendation lists,
 * guide text and a QR-code address, together with whatever BaseData contributes. It has no logic
 * of its own. It implements Serializable, so Java serialization of a filled object succeeds only
 * if the lists and their Videos and Recommends elements are serializable too.
 */
package com.baidu.duer.modules.videolist.data;

import com.baidu.duer.modules.videolist.BaseData;
import com.baidu.duer.modules.videolist.Recommends;
import com.baidu.duer.modules.videolist.Videos;

import java.io.Serializable;
import java.util.List;

/**
 * 视频列表
 */
public class VideoData extends BaseData implements Serializable {
    private String backgroundUrl;// 背景图
    /**
     * The list is stored and returned as the same reference, so later changes made by the caller
     * show up here.
     */
    private List<Videos> videos;
    private String guide;//视频卡片作为意图时的description
    /**
     * Kept separate from videos; setting one list leaves the other untouched.
     */
    private List<Recommends> recommendLists;// 推荐列表
    private String moreVideosUrl;//返回二维码url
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
