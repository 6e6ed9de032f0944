package com.selnelor.dtv.channel;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.si.SIElement;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道过滤器
*/
public class ChannelFilter {
    private boolean mbServiceNameFilter = true;
    /**
     * The default element reports EnNetworkType.NONE, so getSIElement and toString never see null,
     * even before setSIElement is called.
     */
    private SIElement siElement         = new SIElement() {

        public EnNetworkType getNetworkType() {
            return EnNetworkType.NONE;
        }
    };
    private EnTVRadioFilter tvRadio       = EnTVRadioFilter.ALL;
    /**
     * Both lists start empty. setFavType and setTagType replace them with the caller's list
     * reference without copying, and the getters return that same live list.
     */
    private List<EnFavTag> favGroupTypes = new ArrayList<EnFavTag>();
    private List<EnTagType> editTags     = new ArrayList<EnTagType>();
    private EnScrambleFilter scrambleType = EnScrambleFilter.ALL;
    private String letters              = "";
    private EnCiTypeFilter ciType         = EnCiTypeFilter.ALL;
    private int ciOpRowId               = 0;
    /**
     * 获取过滤ci operator id
     * 
     * @return ci operator id
     */
    public int getCiOpRowId() {
        return this.ciOpRowId;
    }
    /**
     * 获取加扰类型
     * 
     * @return 加扰类型
     * @see EnCiTypeFilter
     */
    public EnCiTypeFilter getCiType() {
        return this.ciType;
    }
    /**
     * 获取加扰类型
     * 
     * @return 加扰类型
     * @see EnScrambleFilter
     */
    public EnScrambleFilter getCASType() {
        return this.scrambleType;
    }
    /**
     * 获取收藏菜单过滤器
     * 
     * @return 收藏菜单过滤器表
     * @see EnFavTag
     */
    public List<EnFavTag> getFavType() {
        return this.favGroupTypes;
    }
    /**
     * 获取过滤名称
     * 
     * @return 过滤名称
     */
    public String getFirstLetters() {
        return this.letters;
    }
    /**
     * 获取电视广播过滤类型
     * 
     * @return 电视广播过滤类型
     * @see EnTVRadioFilter
     */
    public EnTVRadioFilter getGroupType() {
        return this.tvRadio;
    }
    /**
     * 获取SIE
     * 
     * @return SIE
     * @see SIElement
     */
    public SIElement getSIElement() {
        return this.siElement;
    }
    /**
     * 获取名称过滤器
     * 
     * @return 名称过滤器
     */
    public boolean getServiceNameFilter() {
        return this.mbServiceNameFilter;
    }
    /**
     * 获取编辑标记
     * 
     * @return 编辑标记表
     * @see EnTagType
     */
    public List<EnTagType> getTagType() {
        return this.editTags;
    }
    /**
     * 设置过滤ci operator id
     * 
     * @param ciOpRowId ci operator id
     */
    public void setCiOpRowId(int ciOpRowId) {
        this.ciOpRowId = ciOpRowId;
    }
    /**
     * 设置加扰类型
     * 
     * @param ciType 加扰类型
     * @see EnCiTypeFilter
     */
    public void setCiType(EnCiTypeFilter ciType) {
        this.ciType = ciType;
    }
    /**
     * 设置加扰类型
     * 
     * @param scrambleType 加扰类型
     * @see EnScrambleFilter
     */
    public void setCASType(EnScrambleFilter scrambleType) {
        // Stored as given, including null. toString calls toString on this field, so it must be
        // non-null before printing.
        this.scrambleType = scrambleType;
    }

    /**
     * 设置收藏菜单过滤器
     * 
     * @param favGroupTypes 收藏菜单过滤器表
     * @see EnFavTag
     */
    public void setFavType(List<EnFavTag> favGroupTypes) {
        // The caller's list is kept by reference, so later changes to it alter this filter. It
        // must be non-null for toString.
        this.favGroupTypes = favGroupTypes;
    }
    /**
     * 设置过滤名称
     * 
     * @param letters 过滤名称
     */
    public void setFirstLetters(String letters) {
        this.letters = letters;
    }
    /**
     * 设置广播类型
     * 
     * @param tvRadio 广播类型
     * @see EnTVRadioFilter
     */
    public void setGroupType(EnTVRadioFilter tvRadio) {
        // Null falls back to ALL, so the TV/radio group type is never null.
        if (tvRadio == null) {
            this.tvRadio = EnTVRadioFilter.ALL;
        } else {
            this.tvRadio = tvRadio;
        }
    }
    /**
     * 设置SIE
     * 
     * @param simul SIE
     * @see SIElement
     */
    public void setSIElement(SIElement simul) {
        // Null is ignored and the previous element is kept, so the non-null default survives.
        if (simul != null) {
            this.siElement = simul;
        }
    }
    /**
     * 设置名称过滤器
     * 
     * @param filter 名称过滤器
     */
    public void setServiceNameFilter(boolean filter) {
        this.mbServiceNameFilter = filter;
    }
    /**
     * 设置编辑标记
     * 
     * @param editTags 编辑标记
     * @see EnTagType
     */
    public void setTagType(List<EnTagType> editTags) {
        // Kept by reference like favGroupTypes. It must be non-null for toString.
        this.editTags = editTags;
    }
    /**
     * 过滤器名称
     *  
     * @return 过滤器名称
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // ciType, ciOpRowId and the name-filter flag are left out. tvRadio prints its numeric
        // code, so TV gives " tvRadio: 1", while lists print like "[FAV_1]".
        return "NetworkType:" + siElement.getNetworkType().toString()
                + " tvRadio:" + tvRadio.toString() + " favGroupTypes:"
                + favGroupTypes.toString() + " scrambleType:"
                + scrambleType.toString() + " editTags:" + editTags.toString()
                + " letters:" + letters;
    }
}
