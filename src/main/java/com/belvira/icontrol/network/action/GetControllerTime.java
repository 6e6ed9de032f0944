/*
 * Reads the controller's clock over a Connection. getControllerTime opens the connection if needed
 * and sends request 1002, built from the stored address and password. It reads every reply chunk
 * until the stream ends, then closes the connection. The collected text is split into packages by
 * JsonCommandBuilder, and the first package whose request id matches the request becomes a
 * Calendar. The constructor and setters fill the three fields that each call reads, so they must
 * be set before getControllerTime runs.
 */
package com.belvira.icontrol.network.action;

import com.belvira.icontrol.behavior.JsonCommandBuilder;
import com.belvira.icontrol.communication.Command;
import com.belvira.icontrol.communication.Connection;
import com.belvira.icontrol.communication.DataPacket;
import com.belvira.icontrol.jsonentities.JsonArgsTime;
import com.belvira.icontrol.jsonentities.JsonRequestBase;
import com.belvira.icontrol.jsonentities.JsonResultBase;
import com.belvira.icontrol.utilities.DebugLog;

import java.util.Calendar;
import java.util.List;

/**
 * 获取主机时间
 * 
 */
public class GetControllerTime
{
    // 通讯地址
    private String toAddress;
    // 连接密码
    private String password;
    // socket连接
    private Connection connection;
    
    /**
     * 构造函数
     * 
     * @param connection
     * @param toAddress
     * @param password
     */
    public GetControllerTime(Connection connection, String toAddress, String password)
    {
        this.connection = connection;
        this.toAddress = toAddress;
        this.password = password;
    }
    
    /**
     * @return connection 获取连接
     */
    public Connection getConnection()
    {
        return connection;
    }
    
    /**
     * 获取主机时间
     * 
     * @return
     * @throws Exception
     */
    public Calendar getControllerTime()
        throws Exception
    {
        try
        {
            // The 2000 timeout is applied only when this method opens the connection itself; a
            // connection that is already open keeps whatever timeout it had.
            if (!connection.isConnect())
            {
                // 连接
                connection.Connect();
                connection.SetSoTimeout(2000);
            }
            // 获得接口指令
            JsonRequestBase requestObject =
                new JsonRequestBase(1002, 1, toAddress, password, password,
                    "null");
            // 获得发送指令
            Command gc09Push = new Command(requestObject);
            // 发送远程指令
            connection.Send(gc09Push.getData());
            
            DebugLog.ui("\ufffd\ufffd\u046f\u02b1\ufffd\ufffd >>\ufffd\ufffd\ufffd\u0372\ufffd\u046f\u02b1\ufffd\ufffd\u05b8\ufffd\ufffd...");
            
            // sb stays null until the first packet arrives, which lets the code below tell
            // "nothing received" apart from a received reply.
            StringBuilder sb = null;
            try
            {
                while (true)
                {
                    // Reading stops on a null packet; any exception from Receive also ends it and
                    // is only logged, so chunks already appended are still parsed.
                    DataPacket dp = connection.Receive();
                    if (dp == null)
                    {
                        break;
                    }
                    
                    if (sb == null)
                    {
                        sb = new StringBuilder();
                    }
                    
                    byte[] data = dp.getData();
                    // Chunks are decoded with the platform default charset and joined as text;
                    // result.getBytes() below re-encodes with that same charset before the text is
                    // split into packages.
                    String recContent = new String(data);
                    sb.append(recContent);
                }
                
            }
            catch (Exception e)
            {
                DebugLog.bl("\ufffd\ufffd\ufffd\ufffdsocket\ufffd\ufffd\u077d\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
                
            }
            // 关闭连接
            finally
            {
                // The connection is closed after every call, whether reading ended normally or
                // not, so the next call reconnects through the isConnect check above.
                connection.Disconnect();
            }
            // Null tells the caller that no packet was received at all.
            if (sb == null)
            {
                return null;
            }
            
            // 获得结果
            String result = sb.toString();
            
            // 记录包中的结果
            DebugLog.ui("\ufffd\ufffd\u046f\u02b1\ufffd\ufffd >>\ufffd\ufffd\ufffd\u0575\ufffd\u052d\u02bc\ufffd\ufffd\ufffd");
            // 分割获得到的数据包
            
            List<byte[]> packages = JsonCommandBuilder.getAllPackage(result.getBytes());
            
            for (byte[] bytePackage : packages)
            {
                JsonResultBase resultObjectInList = JsonCommandBuilder.ParseToJsonObject(bytePackage);
                // Packages for other request ids are skipped; only the first package answering
                // this request is used, and the method returns from inside the loop.
                if (resultObjectInList.getRequest_id() != requestObject.getRequest_id())
                {
                    // 不是发送的数据包，忽略此包数据，一般不会出现。
                    continue;
                }
                // 记录包中的结果
                DebugLog.ui("\ufffd\ufffd\u046f\u02b1\ufffd\ufffd >>\u04e6\ufffd\ufffd\ufffd\ufffd\ufffd >>" + resultObjectInList.getCode());
                // 获得参数
                JsonArgsTime args
                    = JsonCommandBuilder.ParseToJsonArgmentsObject(resultObjectInList, JsonArgsTime.class);
                // The Calendar starts from the current time in the default time zone, so fields
                // not set below, such as milliseconds, keep their current values.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, args.getYear());
                calendar.set(Calendar.MONTH, args.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, args.getDay());
                calendar.set(Calendar.HOUR_OF_DAY, args.getHour());
                calendar.set(Calendar.MINUTE, args.getMinute());
                calendar.set(Calendar.SECOND, args.getSecond());
                return calendar;
            }
            // Reached when no package matched the request id, including when the received text
            // split into no packages.
            return null;
        }
        
        catch (Exception e)
        {
            // Errors from connecting, sending or parsing reach the caller unchanged.
            throw e;
            
        }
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
