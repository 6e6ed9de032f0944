/*
 * Holds one video entry that fastjson fills from payload JSON and that the list activity pages
 * alongside recommendation blocks as BaseData. Most members are plain accessors, but three derive
 * values. getExtend lazily parses the additionalInformation text into the nested Extend, VipInfo
 * and DefaultEpi types and caches the result. getVideoName strips unwanted characters, and getType
 * maps the provider string to a Type.
 */
package com.baidu.duer.modules.videolist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.common.util.Logs;

import java.io.Serializable;
import java.util.List;

public class Videos extends BaseData implements Serializable {
    private static final String TAG = "Videos";

    /** 影视类别 */
    private String category;

    /** 影视名 */
    private String videoName;

    /**
     * 视频的ID
     */
    private String videoId;

    /** 视频内容元数据服务源 */
    private String provider;

    /** 评分 */
    private String score;

    private List<String> genres;

    /** 视频缩略图链接*/
    private String thumbUrl;

    /** additionalInformation字段中包含extend扩展字段 */
    private String additionalInformation;

    /** 视频token，用以获取视频 */
    private String videoToken;

    /** 视频地址 */
    private String videoUrl;


    private static final String PATTERN = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public String getCategory() {
        return category;
    }

    private Extend extend;

    /**
     * The parsed result is cached in extend. Empty information returns null, and a parse failure
     * is logged and returns null while extend stays null, so a later call tries the parse again;
     * the raw text is logged on every call.
     */
    public Extend getExtend() {
        Logs.d(TAG,"----------" + additionalInformation);
        if (extend != null) {
            return extend;
        }
        if (!TextUtils.isEmpty(additionalInformation)) {
            try {

              return   extend =  JSON.parseObject(additionalInformation, Extend.class);
            } catch (Exception e) {
               e.printStackTrace();
                Logs.d(TAG,"----------" + e.getMessage());
            }
        }
        return null;
    }

    public List<String> getGenres() {
        return genres;
    }

    public String getProvider() {
        return provider;
    }

    public String getScore() {
        return score;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public Type getType() {
        // TextUtils.equals compares exactly and tolerates null, so any other provider value,
        // including null, gives NONE.
        if (TextUtils.equals("dangbei", provider)) {
            return Type.DANGBEI;
        } else if (TextUtils.equals("iqiyi_muses", provider)) {
            return Type.IQIYI;
        }
        return Type.NONE;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        // Removes every character matched by PATTERN and stores the result back, e.g. "Movie: 2"
        // becomes "Movie2". Stripping again changes nothing, so repeated calls return the same
        // name, while setVideoName stores the raw text.
        if (videoName != null) {
            videoName = videoName.replaceAll(PATTERN, "");
        }
        return videoName;
    }

    public String getVideoToken() {
        return videoToken;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setGenres(List<String> genres) {
        this.genres = genres;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setScore(String score) {
        // The list activity writes the normalised score back through this setter.
        this.score = score;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoToken(String videoToken) {
        this.videoToken = videoToken;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }



    /**
     * Only getType produces these values, from the provider string.
     */
    public enum  Type {
        IQIYI, DANGBEI, NONE
    }

    public static class VipInfo implements Serializable {

        /** 付费标识 */
        private String payMark;

        public String getPayMark() {
            return payMark;
        }

        public void setPayMark(String payMark) {
            this.payMark = payMark;
        }

    }

    public static class DefaultEpi implements Serializable {

        private int len;

        private String publishTime;

        public int getLen() {
            return len;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setLen(int len) {
            this.len = len;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

    }

    /**
     * Shape of the additionalInformation JSON that getExtend binds by field name, with nested
     * vipInfo and defaultEpi objects mapped to VipInfo and DefaultEpi; all three nested types
     * implement Serializable, so the cached extend does not prevent serialising a Videos object.
     */
    public static class Extend implements Serializable {

        private int total;

        private int len;

        private int count;

        private String qipuId;

        private VipInfo vipInfo;

        private DefaultEpi defaultEpi;

        public int getCount() {
            return count;
        }

        public DefaultEpi getDefaultEpi() {
            return defaultEpi;
        }

        public int getLen() {
            return len;
        }

        public String getQipuId() {
            return qipuId;
        }

        public int getTotal() {
            return total;
        }

        public VipInfo getVipInfo() {
            return vipInfo;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDefaultEpi(DefaultEpi defaultEpi) {
            this.defaultEpi = defaultEpi;
        }

        public void setLen(int len) {
            this.len = len;
        }

        public void setQipuId(String qipuId) {
            this.qipuId = qipuId;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setVipInfo(VipInfo vipInfo) {
            this.vipInfo = vipInfo;
        }

    }
}
