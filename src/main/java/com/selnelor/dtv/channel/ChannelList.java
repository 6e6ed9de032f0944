package com.selnelor.dtv.channel;

import java.util.List;

/**
* 频道列表
*/
public abstract class ChannelList {
    public static final int LIST_NAME_MAX_LENGTH      = 32;// 频道名称最大长度
    /**
     * Upper bound for count in getChannels, which accepts 1 to this value per call. Page through a
     * longer list using getChannelCount: 250 channels take three calls, (0,100), (100,100) and
     * (200,50). A request for more than 100 at once returns at most 100 records.
     */
    public static final int GET_CHANNELS_MAX_COUNT_ONCE = 100;

    /**
     * 得到指定位置上的频道
     * 
     * @param index 频道位置索引
     * @return 指定位置上成功则返回频道,失败则返回NULL
     * @see Channel
     */
    public abstract Channel getChannelByIndex(int index) ;

    /**
     * 获取频道个数
     * 
     * @return 满足条件的频道个数
     */
    public abstract int getChannelCount();

    /**
     * 获取频道列表中的频道
     * 
     * @param startIndex 开始位置索引，从0开始
     * @param count 获取的频道个数，取值为1~GET_CHANNELS_MAX_COUNT_ONCE
     * @return 获取满足条件的频道列表,最多返回GET_CHANNELS_MAX_COUNT_ONCE个记录
     * @see Channel
     */
    public abstract List<Channel> getChannels(int startIndex, int count) ;

    /**
     * 根据频道ID返回对应频道所在频道列表的位置，从0开始
     * 
     * @param channelId 频道ID
     * @return 频道在列表中的位置
     */
    public abstract int getPosByChannelID(int channelId);

    /**
     * 根据频道Lcn返回对应频道所在频道列表的位置，从0开始
     * 
     * @param lcn 频道Lcn
     * @return 频道在列表中的位置
     */
    public abstract int getPosByChannelLcn(int lcn);

    /**
     * 移动源位置的频道到目的位置
     * 
     * @param fromIndex 源位置，从0开始
     * @param toIndex 目的位置，从0开始
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int move(int fromIndex, int toIndex);
    
    /**
     * 交换指定位置的频道
     * 
     * @param fromIndex 源位置，从0开始
     * @param toIndex 目的位置，从0开始
     * @return 返回-1为失败，其它值为成功
     */
    public abstract int swap(int fromIndex, int toIndex);

    /**
     * 获取频道过滤条件
     * 
     * @return ChannelFilter
     */
    public abstract ChannelFilter getFilter();
    /**
     * 设置频道过滤条件
     * 
     * @param filter
     */
    public abstract void setFilter(ChannelFilter filter);

    /**
     * 获取分组类型
     * 
     * @return 分组类型
     * @see EnGroupType
     */
    public abstract int getGroupType();
    

    /**
     * 获取列表名称
     * 
     * @return 列表名称
     */
    public abstract String getListName();
    
    /**
     * 设置列表名称
     * 
     * @param listName 列表名称
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int setListName(String listName);
    
    /**
     * 设置频道名称语言
     * 
     * @param lang 频道名称语言
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int setChannelNameLang(String lang);
}
