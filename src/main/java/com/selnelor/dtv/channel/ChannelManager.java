package com.selnelor.dtv.channel;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.si.SIElement;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理器
*/
public abstract class ChannelManager {

    /**
     * Under the save() contract, additions and edits are held in pending lists and reach the full
     * channel table only after save() or save(int). A channel created here is therefore not part
     * of that table until then.
     */
    public abstract Channel createChannel(Multiplex multiplex) ;

    /**
     * 根据频道id得到频道
     * 
     * @param id 频道id
     * @see Channel
     * @return 返回Channel,失败时NULL
     */
    public abstract Channel getChannelByID(int id) ;


    /**
     * 根据列表索引获取频道列表
     *
     * @param index 列表索引
     * 
     * @return 成功时返回ChannelList，失败时返回NULL
     * @see ChannelList
     */
    public abstract ChannelList getChannelListByGroupType(int index);

    /**
     * 获取符合过滤条件的频道列表
     *
     * @param channelFilter 过滤条件
     * @return 成功时返回ChannelList，失败时返回NULL
     */
    public abstract ChannelList getChannelList(ChannelFilter channelFilter);
    
    /**
     * 频道排序
     * 
     * @param sortType 排序类型，排序顺序
     * @param isASC 是否升序
     * @see EnSortType
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int sort(EnSortType sortType, boolean isASC);

    /**
     *  获取开机频道
     *  
     *  @return 开机频道，没有默认开机频道则返回 Null
     */
    public abstract Channel getDefaultOpenChannel();

    /**
     * 设置开机频道
     * @param channel
     * @param groupType
     * @return
     * 
     */
    public abstract int setDefaultOpenChannel(Channel channel, int groupType) ;
    
    /**
     * 获取开机列表类型
     * 
     * @return 返回开机列表类型值
     */
    public abstract int getDefaultOpenGroupType();

    /**
     * 检查保存未保存的修改
     * channel主要由ChannelEditList，ChannelAddList，ChannelDeleteList三份表组成。
     * 初始形成后三张表都是空，当执行edit频道时，表1中会处理该channel，加到list1中。表2为增加频道，当新增频道时，表2多一个频道。删除时，表2少一个频道。提交时，list中的频道会反映到channel总表中。
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int save();

    /**
     * 检查保存未保存的修改
     * channel主要由ChannelEditList，ChannelAddList，ChannelDeleteList三份表组成。
     * 初始形成后三张表都是空，当执行edit频道时，表1中会处理该channel，加到list1中。
     * 表2为增加频道，当新增频道时，表2多一个频道。
     * 删除时，表2少一个频道。
     * 提交时，list中的频道会反映到channel总表中。
     * @param saveTpType tp类型
     * @see EnNetworkType
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int save(int saveTpType);

    /**
     * 清空所有的频道
     * 
     * @see Channel
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int deleteAll() ;

    /**
     * 恢复频道
     * 
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int recover();

    /**
     * 重新构建数组
     * 
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int rebuildAllGroup() ;

    /**
     * 获取不同国家下的频道源标志
     *
     * @return 不同国家下的频道源标志列表，列表中各个标志的含义见ChannelRegion
     * @see ChannelRegion
     */
    public abstract ArrayList<ChannelRegion> getRegionList();

    /**
     * 保存频道域
     * 
     * @param countryCode 3字符
     * @param prc3Name
     * @param srcNum
     * @param trcNum
     * @param change
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int setRegionInfo(String countryCode, int prc3Name,
            int srcNum, int trcNum, int change);

    /**
     * 移除指定频道
     * 
     * @param channelId 频道ID
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int deleteChannelByID(int channelId);

    /**
     * 恢复被移除的指定频道
     *
     * @param id 频道ID
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int restoreChannelByID(int id);

    /**
     * 删除所有NETWORK_TYPE
     * 
     * @param networkType 需删除的NetworkType
     * @see EnNetworkType
     * @see Channel
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int deleteChannelsByNetworkType(EnNetworkType networkType);

    /**
     * 删除符合SIElement的频道,无法删除转换频道
     * 
     * @param si
     * @see SIElement
     * @see Channel
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int deleteChannelsBySIElement(SIElement si);

    /**
     * 删除具有指定tag的频道
     *
     * @param type
     * @see EnTagType
     * @see Channel
     * @return 调用结果，0为成功，-1为失败
     */
    public abstract int delChannelByTag(EnTagType type);

    /**
     * Works together with getConflictLcnChannelId, getLcnList and selectLcnList. Each of those
     * takes an lcn so that one number can be handled at a time.
     */
    public abstract int getConflictLcnGroupNum();

    /**
     * Returns Integer channel IDs for the given lcn. Each ID can be resolved with getChannelByID.
     */
    public abstract List<Integer> getConflictLcnChannelId(int lcn);

    /**
     * Returns ChannelList groups. The contents of each list can be narrowed further through its
     * own getFilter and setFilter.
     */
    public abstract List<ChannelList> getUseGroups();
    
    public abstract List<ChannelList> getUseStatalliteGroups();
    
    public abstract List<ChannelList> getUseFavGroups();
    
    /**
     * Get Channel by LCN
     * 
     * @return Channel
     * @param bdsmNo
     */
    public abstract Channel getChannelByNo(int bdsmNo) ;

    /**
     * Get Conflict LCN list
     * 
     * @param lcn
     * @return List
     */
    public abstract List<String> getLcnList(int lcn);

    /**
     * select same lcn
     * @param lcn
     * @param index
     * @return
     */
    public abstract int selectLcnList(int lcn, int index);
    
    /**
     * 重新生成频道
     */
    public abstract int regenerateChannels();

    /**
     * Pairs with setChannelServiceTypeMode.
     */
    public abstract EnTVRadioFilter getChannelServiceTypeMode();
    
    /**
     * 
     * @param channelServiceTypeMode
     * @return
     */
    public abstract int setChannelServiceTypeMode(EnTVRadioFilter channelServiceTypeMode);
    
    /**
     * 设置收藏列表名称
     * @param favName
     * @return
     */
    public abstract int setFavNetworkName(String favName);
    
    /**
     * 导出频道列表到文件
     * @param path 文件路径，不能包含文件名
     * @return
     */
    public abstract int exportDBToFile(String path);
    
    /**
     * 从文件导入数据
     * @param path 文件路径，不能包含文件名
     * @return
     */
    public abstract int importDBFromFile(String path);
    
    /**
     * 从ini文件导入频道数据
     * @param signalType 信号类型
     * @param path ini文件路径（包含文件名）
     * @return
     */
    public abstract int importDBFromIniFile(EnNetworkType signalType,String path);
    
    /**
     * 排序
     *
     * @param type 排序的列表类型
     * @param sortType 排序类型
     * @param isASC 是否需要升序
     * @see EnSortType
     * @return 0:成功 其他:失败
     */
    public abstract int sortProgramView(int type, EnSortType sortType, boolean isASC);
}
