package com.selnelor.dtv.book;

import com.selnelor.dtv.network.EnNetworkType;

import java.util.Calendar;
import java.util.Date;

/**
* 预约节目
*/
public abstract class BookTask {

    /**
     * 得到预约名
     * 
     * @return 预约名称
     */
    public abstract String getName();

    /**
     * 设定预约名称
     * 
     * @param name 预约名称
     */
    public abstract void setName(String name);

    /**
     * 获取预约周期
     * 
     * @return 预约周期
     * @see EnTaskCycle
     */
    public abstract EnTaskCycle getCycle();

    /**
     * 设定预约周期
     * 
     * @param cycle 预约周期
     */
    public abstract void setCycle(EnTaskCycle cycle);

    /**
     * 取的预约ID
     * 
     * @return 预约节目的ID
     */
    public abstract int getId();

    /**
     * 设定预约ID
     * 
     * @param id
     */
    public abstract void setId(int id);

    /**
     * 预约是否启动
     * 
     * @return true为可用，false为不可用
     */
    public abstract boolean isEnable();

    /**
     * 设定预约是否启动
     * 
     * @param isEnable 是否启动
     */
    public abstract void setEnable(boolean isEnable);

    /**
     * 取得预约的开始时间
     * 
     * @return 预约的开始时间, 失败时返回NULL
     */
    public abstract Date getStartDate();

    /**
     * 取得预约的开始时间
     * 
     * @return 预约的开始时间Calendar对象, 失败时返回NULL
     */
    public abstract Calendar getStartDateCalendar();

    /**
     * 设定预约的开始时间
     * 
     * @param startDate 预约的开始时间
     * @see Date
     */
    public abstract void setStartDate(Date startDate);

    /**
     * 设定预约的开始时间
     * 
     * @param cal 预约的开始时间Calendar对象
     * @see Calendar
     */
    public abstract void setStartDateCalendar(Calendar cal);

    /**
     * 取得预约的类型
     * 
     * @return 预约的类型
     */
    public abstract EnTaskType getType();

    /**
     * 设定预约的类型
     * 
     * @param type 预约的类型
     * @see EnTaskType
     */
    public abstract void setType(EnTaskType type);

    /**
     * 取得预约的ChannelId
     * 
     * @return 预约节目的ChannelId，未设置ChannelId时返回-1
     */
    public abstract int getChannelId();

    /**
     * 设定预约的节目ChannelId
     * 
     * @param channelId 节目channelId
     * @see Channel
     */
    public abstract void setChannelId(int channelId);

    /**
     * 取的预约更新信息
     * 
     * @return true时开启预约的事件更新，否则不更新
     */
    public abstract boolean isAdjustByEvent();

    /**
     * 
     * 事件更新预约
     * 
     * @param adjustByEvent true选择则开启预约的事件更新，否则不开启
     */
    public abstract void adjustByEvent(boolean adjustByEvent);

    /**
     * 获得预约的Lcn
     * 
     * @return 预约节目的Lcn，未设置节目的Lcn时返回-1
     */
    public abstract int getLcn();

    /**
     * 设定预约的Lcn
     * 
     * @param lcn 预约节目的Lcn
     * @see Channel
     */
    public abstract void setLcn(int lcn);

    /**
     * 获取预约节目的ProgName
     * 
     * @return 预约节目名
     */
    public abstract String getProgName();

    /**
     * 设定预约节目名
     * 
     * @param progName 预约的节目名
     * @see Channel
     */
    public abstract void setProgName(String progName);

    /**
     * 获得预约的event ID
     * 
     * @return 预约节目的event ID
     */
    public abstract int getEventId();

    /**
     * 设定预约的event ID
     * 
     * @param eventId 预约的event ID
     */
    public abstract void setEventId(int eventId);

    /**
     * 获得预约的持续时间
     * 
     * @return 持续时间
     */
    public abstract int getDuration();

    /**
     * 设定预约的持续时间
     * 
     * @param duration 预约的持续时间
     */
    public abstract void setDuration(int duration);

    /**
     * 获取signaltype
     * @return 
     */
    public abstract EnNetworkType getSignalType();
    
    /**
     * @param signalType
     */
    public abstract void setSignalType(EnNetworkType signalType);
}
