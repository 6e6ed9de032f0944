/*
 * Holds one video entry: identity, source, score and cover fields, plus an extra-information
 * string in JSON form. getExtend parses that string with fastjson into the nested Extend type,
 * which holds VipInfo and DefaultEpi, and caches the result in a field. getType maps the provider
 * string onto the Type enum, and getVideoName strips symbols from the stored name before returning
 * it. The class and its nested classes implement Serializable, and the recommendation count comes
 * from BaseData.
 */
package com.baidu.duer.tv.videolist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.common.util.Logs;

import java.io.Serializable;
import java.util.List;

public class Videos extends BaseData implements Serializable {

    private static final String TAG = "Videos";
    /**
     * Matches any single character that is not an ASCII letter, an ASCII digit or a CJK ideograph
     * in U+4E00 to U+9FA5; getVideoName deletes every match, so "Hero: 2 (HD)" becomes "Hero2HD",
     * with spaces removed too.
     */
    private static final String pattern = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";

    private String category;
    private String videoId;
    private String videoName;
    private String videoUrl;
    private String videoToken;
    private String provider;
    private String score;
    private String additionalInformation;
    /**
     * Cache for the parsed additionalInformation; it stays null until getExtend parses
     * successfully.
     */
    private Extend extend;
    private String thumbUrl;

    /**
     * 资源类型
     */
    private List<String> genres;

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public String getCategory() {
        return category;
    }

    public Extend getExtend() {
        Logs.d(TAG, "----------" + additionalInformation);
        // Once cached, the object is returned as is, so a later setAdditionalInformation call does
        // not change what this returns.
        if (extend != null) {
            return extend;
        }
        // Null or empty text gives null and leaves the cache unset.
        if (!TextUtils.isEmpty(additionalInformation)) {
            try {
                extend = JSON.parseObject(additionalInformation, Extend.class);
            } catch (Exception e) {
                e.printStackTrace();
                Logs.d(TAG, "----------" + e.getMessage());
                return null;
            }
            return extend;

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

    /**
     * 视频封面
     */
    public String getThumbUrl() {
        return thumbUrl;
    }

    /**
     * Exact, case-sensitive match on provider: "dangbei" gives DANGBEI, "iqiyi_muses" gives IQIYI,
     * and anything else, null included, gives NONE.
     */
    public Type getType() {
        if (TextUtils.equals("dangbei", provider)) {
            return Type.DANGBEI;
        }

        if (TextUtils.equals("iqiyi_muses", provider)) {
            return Type.IQIYI;
        }

        return Type.NONE;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        // The cleaned name is written back into the field, so the first read changes the stored
        // value; repeated reads return the same string because a second pass finds nothing left to
        // remove.
        if (videoName != null) {
            videoName = videoName.replaceAll(pattern, "");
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
        this.score = score;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Stores the name unfiltered; symbols are removed only when getVideoName is called.
     */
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
     * Target type for parsing additionalInformation in getExtend; fastjson fills it by property
     * name (count, vipInfo, qipuId, total, len, defaultEpi), and keys it cannot match leave fields
     * at 0 or null.
     */
    public static class Extend implements Serializable {

        private int count;
        /**
         * vipTag
         */
        private VipInfo vipInfo;
        /**
         * tv专辑id
         */
        private String qipuId;
        private int total;
        private int len;
        /**
         * 默认的剧集
         */
        private DefaultEpi defaultEpi;

        public int getCount() {
            return count;
        }
        public VipInfo getVipInfo() {
            return vipInfo;
        }
        public String getQipuId() {
            return qipuId;
        }

        public int getTotal() {
            return total;
        }

        public int getLen() {
            return len;
        }

        public DefaultEpi getDefaultEpi() {
            return defaultEpi;
        }

        public void setDefaultEpi(DefaultEpi defaultEpi) {
            this.defaultEpi = defaultEpi;
        }

        public void setLen(int len) {
            this.len = len;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setQipuId(String qipuId) {
            this.qipuId = qipuId;
        }

        public void setVipInfo(VipInfo vipInfo) {
            this.vipInfo = vipInfo;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Result of getType; NONE covers every provider string not matched exactly.
     */
    public enum Type {
        IQIYI,
        /**
         * 当贝
         */
        DANGBEI,
        /**
         * 未知
         */
        NONE,
    }

    public static class VipInfo implements Serializable {
        private String payMark;

        public void setPayMark(String payMark) {
            this.payMark = payMark;
        }
        public String getPayMark() {
            return payMark;
        }
    }

    public static class DefaultEpi implements Serializable {
        private int len;
        private String publishTime;

        public void setLen(int len) {
            this.len = len;
        }
        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getLen() {
            return len;
        }

        public String getPublishTime() {
            return publishTime;
        }
    }
}
