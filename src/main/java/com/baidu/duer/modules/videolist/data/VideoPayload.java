/*
 * Carries the payload of a video card. It has the list, background, guide, recommendation and
 * QR-code fields of VideoData, plus a resource type, a token naming the card, the search arguments
 * and a response score. It is a plain bean with no logic: every getter returns the field as stored
 * and every setter overwrites it, so lists and the SearchVideoArgs object are shared with whoever
 * passed them in.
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
public class VideoPayload extends BaseData implements Serializable {
    private String backgroundUrl;// 背景图
    private String resourceType;//资源类型
    /**
     * Stored as opaque text; nothing in this class reads or decodes the token.
     */
    private String token;//标识当前卡片的id
    private SearchVideoArgs searchVideoArgs;// 影视
    /**
     * videos and resource have the same element type but are independent lists; filling one leaves
     * the other null until it is set on its own.
     */
    private List<Videos> videos;
    private List<Videos> resource;//一期数据碧螺标识原始数据
    private String guide;//视频卡片作为意图时的description
    private List<Recommends> recommendLists;//新增：推荐列表
    private String moreVideosUrl;//返回二维码url
    /**
     * Reads 0 when the payload never sets it, so a missing score looks the same as a score of
     * zero.
     */
    private int responseScore;//播放得分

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

    public List<Videos> getResource() {
        return resource;
    }

    public String getResourceType() {
        return resourceType;
    }

    public int getResponseScore() {
        return responseScore;
    }

    public SearchVideoArgs getSearchVideoArgs() {
        return searchVideoArgs;
    }

    public String getToken() {
        return token;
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

    public void setResource(List<Videos> resource) {
        this.resource = resource;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResponseScore(int responseScore) {
        this.responseScore = responseScore;
    }

    public void setSearchVideoArgs(SearchVideoArgs searchVideoArgs) {
        this.searchVideoArgs = searchVideoArgs;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }
}
