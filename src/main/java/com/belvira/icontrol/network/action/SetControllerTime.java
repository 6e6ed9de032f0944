/*
 * Sets the controller's clock from a Calendar over a Connection. setControllerTime opens the
 * connection if needed and sends request 1003 carrying the calendar as JsonArgsTime. It reads
 * reply chunks until the stream ends and closes the connection. It then reports whether the first
 * reply with the matching request id has code 0. The constructor and setters supply the address,
 * password and connection that each call uses.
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
 * 设置主机时间
 *
 */
public class SetControllerTime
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
    public SetControllerTime(Connection connection, String toAddress, String password)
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
     * 设置主机时间
     *
     * @param calendar 要设置的时间
     * @throws Exception
     */
    public boolean setControllerTime(Calendar calendar)
        throws Exception
    {
        try
        {
            boolean success = false;
            // The 2000 timeout is set only when this call opens the connection; an already open
            // connection keeps its existing timeout.
            if (!connection.isConnect())
            {
                // 连接
                connection.Connect();
                connection.SetSoTimeout(2000);
            }
            // 获得接口指令
            JsonRequestBase requestObject =
                new JsonRequestBase(1003, 1, toAddress, password, password, new JsonArgsTime(calendar));
            // 获得发送指令
            Command gc09Push = new Command(requestObject);
            // 发送远程指令
            connection.Send(gc09Push.getData());

            DebugLog.ui("\ufffd\ufffd\ufffd\ufffd\u02b1\ufffd\ufffd >>\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u02b1\ufffd\ufffd\u05b8\ufffd\ufffd...");

            // sb stays null until a packet arrives; a null sb afterwards means no reply at all,
            // which is reported as false.
            StringBuilder sb = null;
            try
            {
                while (true)
                {
                    // Reading stops on a null packet; an exception from Receive also stops it and
                    // is only logged, keeping what was already read.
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
                    // Chunks are decoded with the platform default charset; result.getBytes()
                    // below re-encodes with that same charset before splitting.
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
                // The connection is closed on every path through the read, so each call reconnects
                // through the isConnect check above.
                connection.Disconnect();
            }

            if (sb == null)
            {
                return false;
            }

            // 获得结果
            String result = sb.toString();

            // 记录包中的结果
            DebugLog.ui("\ufffd\ufffd\ufffd\ufffd\u02b1\ufffd\ufffd >>\ufffd\ufffd\ufffd\u0575\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
            // 分割获得到的数据包

            List<byte[]> packages = JsonCommandBuilder.getAllPackage(result.getBytes());

            for (byte[] bytePackage : packages)
            {
                JsonResultBase resultObjectInList = JsonCommandBuilder.ParseToJsonObject(bytePackage);
                // Replies with another request id are skipped.
                if (resultObjectInList.getRequest_id() != requestObject.getRequest_id())
                {
                    // 不是发送的数据包，忽略此包数据，一般不会出现。
                    continue;
                }
                // 记录包中的结果
                DebugLog.ui("\ufffd\ufffd\ufffd\ufffd\u02b1\ufffd\ufffd >>\u04e6\ufffd\ufffd\ufffd\ufffd\ufffd >>" + resultObjectInList.getCode());

                // Code 0 is the only value treated as success; any other code leaves success
                // false.
                if (resultObjectInList.getCode() == 0)
                {

                    // 返回正确
                    success = true;
                }
                // Only the first matching reply is checked, whatever its code.
                break;
            }

            // Also false when no package matched the request id.
            return success;
        }

        catch (Exception e)
        {
            // Exceptions from connecting, sending or parsing reach the caller unchanged.
            throw e;

        }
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
