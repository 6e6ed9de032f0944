package com.selnelor.dtv.channel;

import com.selnelor.dtv.play.EnAudioTrackMode;

import java.util.List;

/**
* 
* 频道信息的编辑和获取
* 
*/

public interface IChannelEdit{
    /**
     * 获取频道编辑标签
     * 
     * @param type 频道标签类型
     * @see EnTagType
     * @return 如果此频道具有该标签类型则返回TRUE,否则返回FALSE
     */
    public boolean getTag(EnTagType type);
    
    /**
     * 设置频道编辑标签
     * 
     * @param type 频道标签类型
     * @param value 频道标签值
     * @see EnTagType
     * @return 调用结果，0为成功，-1为失败
     */
    public int setTag(EnTagType type, boolean value);

    /**
     * 获取频道名称
     * 
     * @return 频道名
     */
    public String getChannelName();

    /**
     * 设置频道名称
     * 
     * @param channelName 频道名称
     * @return 调用结果，0为成功，-1为失败
     */
    public int setChannelName(String channelName);

    /**
    * 根据权限生效获取频道音轨类型
    * @return 频道音轨类型
    */
    public EnAudioTrackMode getTrackMode();

    /**
     * 根据权限对音轨类型进行设置
     * 
     * @param trackType 频道音轨类型
     * @return 调用结果，0为成功，-1为失败
     */
    public int setTrackMode(EnAudioTrackMode trackType);

    /**
     * 获取播放时的音量值
     * 
     * @return 音量值
     */
    public int getVolume();

    /**
     * 设置播放时的音量值
     * 
     * @param volume 音量值
     * @return 调用结果，0为成功，-1为失败
     */
    public int setVolume(int volume);
    
    /**
     * 获取频道排序标记
     * 
     * @return 频道排序标记
     */
    public int getSortTag();
    
    /**
     * 修改频道排序标记
     * 
     * @param sortTag 频道排序标记
     * @return 调用结果，0为成功，-1为失败
     */
    public int setSortTag(int sortTag);
    
    /**
     * 获取频道状态标记
     * 
     * @return 频道当前状态标记
     * @see EnTvStatusTag
     */
    public int getStatusTag();
    
    /**
     * 修改频道状态标记
     * 
     * @param statusTag 频道状态标记
     * @return 调用结果，0为成功，-1为失败
     * @see EnTvStatusTag
     */
    public int setStatusTag(int statusTag);
    
    /**
     * 获取频道加扰标记
     * 
     * @return 频道加扰标记，即是否加扰，1为加扰；0为不加扰
     */
    public int getCaTag();
    
    /**
     * 获取频道所属收藏菜单
     * 
     * @return 所属收藏菜单表
     */
    public List<EnFavTag> getFavTag();
    
    /**
     * 添加/删除频道所属收藏菜单，由于频道可同时属于多个收藏菜单，该接口设计为同时给多个收藏菜单赋值
     * 
     * @param favTagList 收藏菜单列表
     * @param isToNav 是添加（true），还是删除（false）
     * @return 调用结果，0为成功，-1为失败
     */
    public int setFavTag(List<EnFavTag> favTagList, boolean isToNav);
    
    /**
     * 获取频道当前的播出状态
     * 
     * @return 播出状态
     * @see EnRunningStatus
     */
    public int getRunningStatus();
    
}
