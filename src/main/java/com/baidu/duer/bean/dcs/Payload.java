/*
 * Serializable data holder for a video-list response: a background image URL, guide text, a
 * more-videos URL, recommendation lists, a token, two lists of Videos (videos and resource) with a
 * resource type, search arguments and a response score. It adds these fields to BaseData and only
 * gets and sets them, so every field stays null, and the score 0, until a setter or a deserializer
 * fills it.
 */
package com.baidu.duer.bean.dcs;

import com.baidu.duer.tv.videolist.BaseData;
import com.baidu.duer.tv.videolist.Recommends;
import com.baidu.duer.tv.videolist.Videos;

import java.io.Serializable;
import java.util.List;

public class Payload extends BaseData implements Serializable {
    private String backgroundUrl;
    private String guide;
    private String moreVideosUrl;
    /**
     * Getters hand back the stored list reference itself, so changes made through a returned list
     * show up in this object.
     */
    private List<Recommends> recommendLists;
    private String token;
    private List<Videos> videos;
    private String resourceType;
    /**
     * Holds Videos entries like videos but in its own field; setResource and setVideos never touch
     * each other's list.
     */
    private List<Videos> resource;
    private SearchVideoArgs searchVideoArgs;
    private int responseScore;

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

    public void setResource(
            List<Videos> resource) {
        this.resource = resource;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResponseScore(int responseScore) {
        this.responseScore = responseScore;
    }

    public void setSearchVideoArgs(
            SearchVideoArgs searchVideoArgs) {
        this.searchVideoArgs = searchVideoArgs;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }
}
