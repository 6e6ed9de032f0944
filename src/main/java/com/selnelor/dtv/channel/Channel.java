package com.selnelor.dtv.channel;

import com.selnelor.dtv.network.service.Service;

/**
* 频道
*/
public abstract class Channel extends Service implements IChannelEdit{
    public static final int MAX_CHANNEL_NAME_LENGTH = 32;// 频道名称最大长度
    public static final int MAX_VOLUME_NUM          = 100; // 最大音量
    /**
     * 0x1fff is 8191, the largest value a 13-bit MPEG transport stream PID can hold.
     */
    public static final int MAX_PID_NUM             = 0x1fff;// 最大PID
    
    /**
     * 获取频道ID
     * @return 频道ID
     */
    public abstract int getChannelID();
    
    /**
     * 获取channel Lcn
     * @return 频道LCN
     */
    public abstract int getChannelNo();
    
    /**
     * 获取channel NetworkName
     * @return NetworkName
     */
    public abstract String getNetWorkName();
}
