package com.selnelor.dtv.channel;

import com.selnelor.dtv.network.Multiplex;

import java.util.List;

/**
* 模拟频道管理器
*/
public abstract class AtvChannelManager{

    /**
     * Mirrors ChannelManager.createChannel but narrows the result to AnalogChannel. Callers
     * therefore reach the colour, audio, MTS and AFT setters without a cast. The channel is built
     * on the given Multiplex.
     */
    public abstract AnalogChannel createChannel(Multiplex multiplex) ;

    /**
     * 获取所有模拟频道分组
     * @return 模拟频道列表
     */
    public abstract List<ChannelList> getUseGroups() ;
    
    /**
     * 获取已使用的菜单列表
     * @return 菜单列表ChannelList
     */
    public abstract  List<ChannelList> getUseFavGroups() ;
    
    /**
     * 获取所有频道列表，包括隐藏的频道
     * @return 所有频道列表ChannelList
     */
    public abstract ChannelList getAllChannelList();
    /**
     * 根据频道ID获得模拟频道，如果没有ID对应的模拟频道则返回NULL
     * 
     * @param id 频道ID
     * @return 成功则返回模拟频道,失败则返回NULL
     */
    public abstract AnalogChannel getChannelByID(int id);
    
    /**
     * 根据过滤器获取频道表
     *  
     * @param filter 频道过滤器
     * @see ChannelList
     * @return 频道表
     */
    public abstract ChannelList getChannelList(ChannelFilter filter);
    
    /**
     * 根据频道ID删除模拟频道
     * 
     * @param id 频道ID
     * @see AnalogChannel
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int deleteChannelByID(int id) ;
    /**
     * 删除所有模拟频道
     * 
     * @see AnalogChannel
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int deleteAll();

    /**
     * 获取默认频道analogChannel
     * @return 模拟频道
     */
    public abstract AnalogChannel getDefaultOpenChannel();
}
