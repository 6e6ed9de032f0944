/*
 * Queries the state of the controller's channels and keeps a shared area list whose changes are
 * pushed to a UI listener. Query sends request 4001 on the instance's connection and collects
 * reply chunks until the stream ends. It then closes the connection and turns each matching
 * package's entries into Channel objects. r_Yuancheng does the same decoding for text that arrives
 * in pieces from elsewhere, buffering it until JsonCommandBuilder reports a full package. The
 * static part holds at most one listener: setAreaList stores the list and then calls that listener
 * with it.
 */
package com.belvira.icontrol.network.action;

import com.belvira.icontrol.behavior.JsonCommandBuilder;
import com.belvira.icontrol.communication.Command;
import com.belvira.icontrol.communication.Connection;
import com.belvira.icontrol.communication.DataPacket;
import com.belvira.icontrol.entities.Area;
import com.belvira.icontrol.entities.Channel;
import com.belvira.icontrol.jsonentities.JsonArgsChannelState;
import com.belvira.icontrol.jsonentities.JsonRequestBase;
import com.belvira.icontrol.jsonentities.JsonResultBase;
import com.belvira.icontrol.utilities.DebugLog;
import com.belvira.listener.OnUiRefreshChannelStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询回路状态
 * 
 */
public class QueryChannelState
{
    /**
     * Query and r_Yuancheng each build a local list with this same name and never write to this
     * static one.
     */
    public static List<Channel> channels = new ArrayList<Channel>();
    
    /**
     * Shared by every instance; setAreaList is the only place it is assigned, so the listener is
     * told of each change.
     */
    private static List<Area> areaList;
    
    private static List<OnUiRefreshChannelStateListener> refreshListeners;
    
    public static List<Area> getAreaList()
    {
        return areaList;
        
    }
    
    /**
     * Registering replaces any earlier listener, so at most one listener is ever held; registering
     * the same listener twice still leaves a single entry.
     */
    public static void registRefreshListeners(OnUiRefreshChannelStateListener refreshListener)
    {
        if (refreshListeners == null)
        {
            refreshListeners = new ArrayList<OnUiRefreshChannelStateListener>();
        }
        
        // 清空监听者， 只保留一个监听
        refreshListeners.clear();
        
        refreshListeners.add(refreshListener);
        
    }
    
    public static void removeRefreshListeners(OnUiRefreshChannelStateListener refreshListener)
    {
        if (refreshListeners == null)
        {
            // 没有注册过 无移除
            return;
        }
        // Only the exact instance that was registered is removed; an unknown listener, or a call
        // before any registration, returns without changing anything.
        boolean isRegisted = false;
        for (OnUiRefreshChannelStateListener item : refreshListeners)
        {
            if (item == refreshListener)
            {
                isRegisted = true;
                break;
            }
        }
        
        if (!isRegisted)
        {
            // 没有注册过该监听器
            return;
        }
        refreshListeners.remove(refreshListener);
        
    }
    
    public static void setAreaList(List<Area> areaList)
    {
        QueryChannelState.areaList = areaList;
        if (refreshListeners == null)
        {
            // 若无监听者 则不通知
            return;
        }
        
        // The listener is called on a copy of the list, so a listener that registers or removes
        // itself inside the callback does not disturb this loop.
        for (OnUiRefreshChannelStateListener listener : new ArrayList<OnUiRefreshChannelStateListener>(refreshListeners))
        {
            try
            {
                // A failing listener is logged and the rest are still called; the new area list is
                // already stored before any callback runs.
                listener.OnRefreshChannelState(areaList);
            }
            catch (Exception e)
            {
                DebugLog.bl(String.format("%s >> %s >> %s", QueryChannelState.class, "OnUiRefreshChannelStateListener error",
                    e));
            }
        }
        
    }
    
    // 通讯地址
    private String toAddress;
    // 连接密码
    private String password;
    // socket连接
    private Connection connection;
    
    public QueryChannelState(Connection connection, String toAddress, String password)
    {
        this.connection = connection;
        this.toAddress = toAddress;
        this.password = password;
    }
    
    /**
     * 查询回路状态
     * 
     * @return 回路列表
     * @throws Exception
     */
    public List<Channel> Query()
        throws Exception
    {
        // Uses 500 as the timeout, shorter than the 2000 used by the controller time requests.
        return Query(500);
    }
    
    /**
     * 查询回路状态
     * 
     * @param timeOut 自定义超时时间
     * @return 回路列表
     * @throws Exception
     */
    public List<Channel> Query(int timeOut)
        throws Exception
    {
        try
        {
            // The timeout argument takes effect only when this call opens the connection; an
            // already open connection keeps its existing timeout.
            if (!connection.isConnect())
            {
                // 连接
                connection.Connect();
                connection.SetSoTimeout(timeOut);
            }
            // 获得接口指令
            JsonRequestBase requestObject =
                new JsonRequestBase(4001, 1, toAddress, password, null,
                    "null");
            // 获得发送指令
            Command gc09Push = new Command(requestObject);
            // 发送远程指令
            connection.Send(gc09Push.getData());
            
            DebugLog.ui("查询回路状态 >>发送查询指令...");
            
            StringBuilder sb = null;
            try
            {
                // Chunks are appended until Receive returns null; an exception from Receive also
                // ends reading, is only logged, and what was gathered is still parsed.
                while (true)
                {
                    DataPacket dp = connection.Receive();
                    if (dp == null)
                        break;
                    
                    if (sb == null)
                        sb = new StringBuilder();
                    
                    byte[] data = dp.getData();
                    String recContent = new String(data);
                    sb.append(recContent);
                }
                
            }
            catch (Exception e)
            {
                // 数据接收完毕
                DebugLog.bl("独立socket数据接收完毕");
            }
            // 关闭连接
            finally
            {
                // The connection is closed on every path here, so each Query call opens a fresh
                // one through the isConnect check.
                connection.Disconnect();
            }
            if (sb == null)
            {
                // Null tells the caller nothing was received; an empty list instead means data
                // arrived but held no matching channels.
                return null;
            }
            // 获得结果
            String result = sb.toString();
            // 记录包中的结果
            DebugLog.ui("查询回路状态 >>接收到原始数据");
            // 分割获得到的数据包
            List<byte[]> packages = JsonCommandBuilder.getAllPackage(result.getBytes());
            
            List<Channel> channels = new ArrayList<Channel>();
            
            for (byte[] bytePackage : packages)
            {
                JsonResultBase resultObjectInList = JsonCommandBuilder.ParseToJsonObject(bytePackage);
                // Replies for other request ids are skipped.
                if (resultObjectInList.getRequest_id() != requestObject.getRequest_id())
                {
                    // 不是发送的数据包，忽略此包数据，一般不会出现。
                    continue;
                }
                // A matching reply without data stops the scan; channels built from earlier
                // packages are still returned.
                if (resultObjectInList.getData() == null)
                {
                    break;
                }
                // 使用JSON 解析包得到结果对象，并包含参数
                List<JsonArgsChannelState> channelList =
                    JsonCommandBuilder.ParseToJsonObjectListByJsonResultBase(resultObjectInList,
                        JsonArgsChannelState.class);
                
                // 记录包中的结果
                DebugLog.ui("查询回路状态 >>还原为JSON 状态对象列表" + channelList.size());
                // 对于列表中的每个对象 还原对应的 通道对象
                for (JsonArgsChannelState args : channelList)
                {
                    Channel channel1 = new Channel();
                    DebugLog.E_DPID(args.getId() + "===查询回路===" + args.getAddr() + "====" + args.getPushed_ret());
                    
                    channel1.setChannelId(args.getId());
                    int currentPosition = args.getChannel();
                    channel1.setPosition(currentPosition);
                    channel1.setPushed_ret(args.getPushed_ret());
                    String currentState = args.getState();
                    
                    // If the state is not valid hex, the address step is skipped too, yet the
                    // channel is still added with the state and address it had after construction.
                    try
                    {
                        // The state arrives as hex text, e.g. "00FF" gives 255 and "1A" gives 26.
                        channel1.setState(Integer.parseInt(currentState, 16));
                        // A ten-character address keeps its first eight characters, e.g.
                        // "0102030405" becomes "01020304"; any other length leaves the address
                        // unset.
                        if (args.getAddr().length() == 10)
                            channel1.setAddress(args.getAddr().substring(0, 8));
                    }
                    catch (Exception e)
                    {
                        // 状态或地址格式不正确时忽略
                    }
                    
                    channels.add(channel1);
                }
            }
            DebugLog.ui("查询回路状态 >>转换为回路列表" + channels.size());
            return channels;
            
        }
        
        catch (Exception e)
        {
            throw e;
            
        }
        
    }
    
    /**
     * @return connection 获取连接
     */
    public Connection getConnection()
    {
        return connection;
    }
    
    /**
     * @return password 获取密码
     */
    public String getPassword()
    {
        return this.password;
    }
    
    /**
     * @return toAddress 目标地址
     */
    public String getToAddress()
    {
        return this.toAddress;
    }
    
    /**
     * Holds partial reply text between r_Yuancheng calls; null when no partial reply is pending.
     */
    StringBuilder buffer = null;
    
    /**
     * Feeds one received piece into buffer and returns null until the trimmed buffer forms a full
     * package. It then splits the untrimmed text, clears the buffer and returns the decoded
     * channels. Unlike Query, it matches the fixed request id 4001 and does no connection work.
     */
    public List<Channel> r_Yuancheng(String recContent)
    {
        // 在发送完后 + 接收数据
        if (buffer == null)
        {
            buffer = new StringBuilder();
        }
        buffer.append(recContent);
        
        if (!JsonCommandBuilder.packageIsFull(buffer.toString().trim().getBytes()))
        {
            return null;
        }
        
        // 分割获得到的数据包
        List<byte[]> packages = JsonCommandBuilder.getAllPackage(buffer.toString().getBytes());
        // The buffer is cleared before parsing, so text from a reply that fails to decode is not
        // kept for the next call.
        buffer = null;
        
        List<Channel> channels = new ArrayList<Channel>();
        
        for (byte[] bytePackage : packages)
        {
            JsonResultBase resultObjectInList = JsonCommandBuilder.ParseToJsonObject(bytePackage);
            // Packages whose request id is not 4001 are skipped.
            if (resultObjectInList.getRequest_id() != 4001)
            {
                // 不是发送的数据包，忽略此包数据，一般不会出现。
                continue;
            }
            // A 4001 reply with no data ends the scan, returning the channels decoded so far.
            if (resultObjectInList.getData() == null)
            {
                break;
            }
            // 使用JSON 解析包得到结果对象，并包含参数
            List<JsonArgsChannelState> channelList =
                JsonCommandBuilder.ParseToJsonObjectListByJsonResultBase(resultObjectInList, JsonArgsChannelState.class);
            
            // 记录包中的结果
            DebugLog.ui("查询回路状态 >>还原为JSON 状态对象列表");
            // 对于列表中的每个对象 还原对应的 通道对象
            for (JsonArgsChannelState args : channelList)
            {
                Channel channel1 = new Channel();
                
                channel1.setChannelId(args.getId());
                int currentPosition = args.getChannel();
                channel1.setPosition(currentPosition);
                String currentState = args.getState();
                
                // States longer than four characters keep only their last four hex digits, e.g.
                // "0001FFFF" becomes "FFFF", giving 65535.
                if (currentState.length() > 4)
                {
                    // 若是多路16进制的
                    currentState = currentState.substring(currentState.length() - 4, currentState.length());
                }
                
                // There is no catch here, so a state that is not hex throws out of the method
                // after the buffer has already been cleared.
                channel1.setState(Integer.parseInt(currentState, 16));
                
                channels.add(channel1);
            }
        }
        
        return channels;
    }
    
    /**
     * @param connection 要设置的 connection
     */
    public void setConnection(Connection connection)
    {
        this.connection = connection;
    }
    
    /**
     * @param password 要设置的 password
     */
    public void setPassword(String password)
    {
        this.password = password;
    }
    
    /**
     * @param toAddress 要设置的 toAddress
     */
    public void setToAddress(String toAddress)
    {
        this.toAddress = toAddress;
    }
}
