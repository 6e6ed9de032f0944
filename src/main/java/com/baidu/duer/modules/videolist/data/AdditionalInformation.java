/*
 * Holds extra descriptive data for one video as a plain mutable bean: source, album and episode
 * identifiers, artwork addresses, playback traits such as 3D, HDR and DRM, and membership pricing
 * in the nested VipInfoBean. Each field is read and written only through its own getter and
 * setter. Nothing here validates a value or derives one from another, so whichever code fills the
 * object decides what each value means. An int field that was never set reads as 0, and an unset
 * String or VipInfoBean reads as null.
 */
package com.baidu.duer.modules.videolist.data;

/**
 * 视频的其他信息
 */
public class AdditionalInformation {
    private int  sourceCode;//视频来源码
    private int superId;//专辑id
    private String albumName;//专辑名
    private int albumId;//专辑id
    private String focus;//焦点图
    private String qipuId;//奇谱ID
    private String posterPic;//海报
    private String hdr;//hdr
    /**
     * A 0 here is also the Java default, so an object whose is3D was never set cannot be told
     * apart from one marked as a non-3D video.
     */
    private int is3D;//是否3D 0 非3D视频 1 3D视频
    private String vipType;//会员类型
    private VipInfoBean vipInfo;//会员信息
    private String drm;//drm
    /**
     * As with is3D, the default 0 reads the same as an explicit "not exclusive".
     */
    private int isExclusive;//是否是独播 1.独播，0非独播
    /**
     * The documented values are 1 and 2, so the default 0 matches neither of them and shows the
     * field was never filled.
     */
    private int contentType;//内容标记，1：非vip专享  2：vip专享
    /**
     * Stored as a bare int; no unit is fixed in this class.
     */
    private int len;//时长
    private String shortName;//短标题，用于urs环节
    private String name;//当前集名称，搜索结果及专辑下返回此字段
    private int order;//当前集在整个专辑中的集数
    /**
     * Kept as text; nothing here parses the string or checks that it is in yyyy-MM-dd form.
     */
    private String publishTime;//发布时间，yyyy-MM-dd格式
    /**
     * 0:更新全集,1:未更新全集
     */
    private int isSeries;
    private String chnName;
    /**
     * Kept as text like publishTime; nothing here parses it.
     */
    private String initIssueTime;
    private int chnId;

    /**
     * 电影评分，字符串类型，10分制，电影专有
     */
    private String score;
    /**
     * 视频类型 10电影，11电视，13 综艺，3 动漫，16 资讯
     */
    private int type;
    /**
     * 图片，海报
     */
    private String albumPic;

    public int getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumPic() {
        return albumPic;
    }

    public int getChnId() {
        return chnId;
    }

    public String getChnName() {
        return chnName;
    }

    public int getContentType() {
        return contentType;
    }

    public String getDrm() {
        return drm;
    }

    public String getFocus() {
        return focus;
    }

    public String getHdr() {
        return hdr;
    }

    public String getInitIssueTime() {
        return initIssueTime;
    }

    public int getIs3D() {
        return is3D;
    }

    public int getIsExclusive() {
        return isExclusive;
    }

    public int getIsSeries() {
        return isSeries;
    }

    public int getLen() {
        return len;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getPosterPic() {
        return posterPic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getQipuId() {
        return qipuId;
    }

    public String getScore() {
        return score;
    }

    public String getShortName() {
        return shortName;
    }

    public int getSourceCode() {
        return sourceCode;
    }

    public int getSuperId() {
        return superId;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored VipInfoBean itself, not a copy, so changes made through it show up in
     * this object; it is null until setVipInfo is called.
     */
    public VipInfoBean getVipInfo() {
        return vipInfo;
    }

    public String getVipType() {
        return vipType;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAlbumPic(String albumPic) {
        this.albumPic = albumPic;
    }

    public void setChnId(int chnId) {
        this.chnId = chnId;
    }

    public void setChnName(String chnName) {
        this.chnName = chnName;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setDrm(String drm) {
        this.drm = drm;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public void setHdr(String hdr) {
        this.hdr = hdr;
    }

    public void setInitIssueTime(String initIssueTime) {
        this.initIssueTime = initIssueTime;
    }

    public void setIs3D(int is3D) {
        this.is3D = is3D;
    }

    public void setIsExclusive(int isExclusive) {
        this.isExclusive = isExclusive;
    }

    public void setIsSeries(int isSeries) {
        this.isSeries = isSeries;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPosterPic(String posterPic) {
        this.posterPic = posterPic;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setQipuId(String qipuId) {
        this.qipuId = qipuId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSourceCode(int sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setSuperId(int superId) {
        this.superId = superId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Keeps the given reference, so the caller and this object share one VipInfoBean afterwards.
     */
    public void setVipInfo(VipInfoBean vipInfo) {
        this.vipInfo = vipInfo;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }
    /**
     * Declared as a non-static inner class, so every instance is tied to an enclosing
     * AdditionalInformation, and creating one with new requires an outer instance.
     */
    public class VipInfoBean {
        /**
         * Both prices are plain ints with no unit fixed here, and nothing in this class relates
         * sttlPrc to orgPrc.
         */
        private int orgPrc;//原价
        private int sttlPrc;//结算价 优惠价
        private String validTime;//	有效时间
        private String payMark;//角标描述
        private String payMarkUrl;//	图标url
        /**
         * A default of 0 means "not a VIP", so an unset value and an explicit no look the same.
         */
        private int isVip;// 是否是vip 0否，1是
        /**
         * An int flag whose values are not spelled out in this class; it defaults to 0.
         */
        private int isCoupon;// 该用户是否支持优惠券
        /**
         * 是否为TVOD点播标识, 1:是 0:否
         */
        private int isTvod;

        /**
         * 是否为套餐内容,1：是 0：否
         */
        private int isPkg;

        public int getIsCoupon() {
            return isCoupon;
        }

        public int getIsPkg() {
            return isPkg;
        }

        public int getIsTvod() {
            return isTvod;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getOrgPrc() {
            return orgPrc;
        }

        public String getPayMark() {
            return payMark;
        }

        public String getPayMarkUrl() {
            return payMarkUrl;
        }

        public int getSttlPrc() {
            return sttlPrc;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setIsCoupon(int isCoupon) {
            this.isCoupon = isCoupon;
        }

        public void setIsPkg(int isPkg) {
            this.isPkg = isPkg;
        }

        public void setIsTvod(int isTvod) {
            this.isTvod = isTvod;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public void setOrgPrc(int orgPrc) {
            this.orgPrc = orgPrc;
        }

        public void setPayMark(String payMark) {
            this.payMark = payMark;
        }

        public void setPayMarkUrl(String payMarkUrl) {
            this.payMarkUrl = payMarkUrl;
        }

        public void setSttlPrc(int sttlPrc) {
            this.sttlPrc = sttlPrc;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }
    }

}
