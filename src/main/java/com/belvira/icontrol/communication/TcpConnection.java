/*
 * Keeps one TCP socket to a remote host. Connect walks remoteHostType from its current value up to
 * 3, trying the url, then ip, then remoteServerIp (the last only when a user name and password are
 * set). It hands the first socket that opens to the base class as its receive and send streams.
 * Send writes to those streams and, based on the text of each outgoing message, sets the read
 * timeout and the longWait flag that Receive later reads. processTimeOutCount is zeroed by
 * Connect, Dispose, a successful read and a successful write, and WaitTimeOut counts it up to
 * close an idle socket.
 */
package com.belvira.icontrol.communication;

import com.belvira.icontrol.utilities.Convertor;
import com.belvira.icontrol.utilities.DebugLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class TcpConnection extends Connection {
    private Socket socket;
    /**
     * Told only when Connect returns false, with this connection's id.
     */
    private ConnectListener connectListener;
    /**
     * Written by Send and read by Receive: while true, a read that yields no bytes leaves the
     * connection marked as up and sends no notification.
     */
    private boolean longWait = false;

    public TcpConnection(int connectionId, String remoteServerIp, String url, int port) {
        super(connectionId, remoteServerIp, url, port);

    }

    public TcpConnection(int connectionId, String remoteServerIp, String url, int port,ConnectListener connectListener) {
        super(connectionId, remoteServerIp, url, port);
        setConnectListener(connectListener);
    }

    /**
     * 开启Socket
     *
     * @param remoteServer host to connect to
     * @param port port shown in the log
     * @return the connected socket, or null on failure
     */
    private Socket openSocket(String remoteServer, int port) {
        Socket socket = new Socket();
        try {
            // The address is built from this.port; the port argument only appears in the log.
            // Connecting waits at most 2 seconds, and any failure returns null. Reads time out
            // after 5 seconds from the start, as after a send, so a read begun before the first
            // send cannot block for ever on a controller that never answers.
            InetSocketAddress socketAddress = new InetSocketAddress(remoteServer, this.port);
            socket.connect(socketAddress, 2 * 1000);
            socket.setSoTimeout(5 * 1000);

            DebugLog.E_Z( String.format("连接成功 %s  %d",remoteServer, port));


        } catch (Exception e) {
            DebugLog.E_Z( String.format("连接出错 %s  %d",remoteServer, port));
            e.printStackTrace();
            socket = null;
        }
        return socket;
    }

    /**
     * Connect to host
     */
    @Override
    public boolean Connect() {
        boolean result = true;
        DebugLog.E_DPID(this.port + "========toConnect======" + ip);
        boolean isOpen;

        // An id of 0 skips every attempt, so Connect returns false and the listener is told.
        if (getId() != 0) {
            // A type above 3, such as the 4 left by a pass where every host failed, restarts at 2.
            // That pass tries ip and then remoteServerIp, and the url is tried only if the value
            // was 1 or below.
            if (this.remoteHostType > 3) {
                this.remoteHostType = 2;
            }
            // try the host types in turn until one connects or all have been tried
            while (this.remoteHostType <= 3) {
                isOpen = false;
                Socket socket;
                switch (this.remoteHostType) {
                    case 1:
                        if (this.url != null && this.url.trim().length() > 0) {
                            socket = openSocket(this.url, this.port);
                            if (socket != null) {
                                this.socket = socket;
                                isOpen = true;
                            }
                        }
                        break;
                    case 2:
                        socket = openSocket(this.ip, this.port);
                        if (socket != null) {
                            this.socket = socket;
                            isOpen = true;
                        }
                        break;
                    case 3:
                        if (this.remoteUserName != null && this.remoteUserName.length() != 0 &&
                                this.remotePassword != null && this.remotePassword.length() != 0) {
                            socket = openSocket(remoteServerIp, this.port);
                            if (socket != null) {
                                this.socket = socket;
                                isOpen = true;
                            }
                        }
                        break;
                }
                if (isOpen) {
                    break;
                }
                this.remoteHostType++;
            }

                // Streams are taken only from a connected socket, and the idle count restarts so
                // that WaitTimeOut measures from this connect.
                try {
                    if (this.socket != null) {
                        if (this.socket.getInputStream() != null && this.socket.isConnected()) {
                            setReceiveStream(this.socket.getInputStream());
                        }
                        if (this.socket.getOutputStream() != null && this.socket.isConnected()) {
                            setSendStream(this.socket.getOutputStream());
                        }
                        if (this.socket.isConnected()) {
                            this.connected = true;
                        }
                        this.processTimeOutCount = 0;
                    } else {
                        result = false;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    this.connected = false;
                    result = false;
                }
            } else
                result = false;



        // Any false result reaches the listener: a zero id, no socket opened, or an IOException
        // while taking the streams.
        if (!result && connectListener != null) {
            connectListener.disconnect(this.connectionId);
        }
        DebugLog.E_DPID(this.connected + "========remoteHostType=成功=====" + this.remoteHostType);
        return result;
    }

    /**
     * Close the Socket connection
     */
    @Override
    public void Disconnect() {
        // connected is cleared before closing, so it is false even if close throws.
        try {
            this.connected = false;
            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Close and dispose Socket, the Send and receive Stream
     */
    @Override
    public void Dispose() {
        // Clearing both streams makes a later Receive return null until Connect sets them again.
        try {
            this.connected = false;
            this.processTimeOutCount = 0;
            if (this.socket != null) {
                this.Disconnect();
            }
            setSendStream(null);
            setReceiveStream(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read data from Stream
     *
     * @return receive data
     */
    @Override
    public DataPacket Receive() {
        byte[] bytes = null;
        if (this.socket == null)
            return null;
        if (getReceiveStream() == null)
            return null;
        DebugLog.E_DPID("=====开始监听=====");
        try {
            // Blocks until data, end of stream or the read timeout (set on connect and in Send). Only a positive
            // count resets the idle count; 0, -1 or an exception leave bytes null.
            int bytesRead = getReceiveStream().read(this.buffer, 0, this.buffer.length);
            if (bytesRead > 0) {
                processTimeOutCount = 0;
                bytes = Convertor.bytesToBytes(this.buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs for data, an empty read and an exception alike, so every path that leaves bytes
            // null is handled here.
            if (bytes != null) {
                DebugLog.E_DPID("@@~~~~~~~~~~~~~~~~~~~~~~~~~~@@@@@@@'" + new String(bytes));
            } else {
                DebugLog.E_DPID("@@~~~~~~~~~~~~~~~~~~~~~~~~~~@@@@@@@'" + bytes);
                // Unless the last message sent asked for a long wait, an empty or failed read
                // marks the connection down. It then sends CommunicationManager a message of type
                // 3 carrying this id and ip with port 10011; errors from that notification are
                // ignored.
                if (!longWait) {
                    try {
                        connected = false;
                        CommunicationArgs communicationArgs = new CommunicationArgs();
                        communicationArgs.setId(connectionId);
                        communicationArgs.setMessageType(3);
                        communicationArgs.setData(null);
                        communicationArgs.setTargetAddress(new InetSocketAddress("" + ip, 10011));
                        CommunicationManager.getInstance().notify(communicationArgs);
                    } catch (Exception e) {

                    }
                }
            }


        }

        // The source address is attached only when data arrived and ip is set; otherwise the
        // packet may carry null data.
        try {
            if (bytes != null && ip != null)
                return new DataPacket(bytes, new InetSocketAddress("" + ip, 10011));
        } catch (Exception e) {
        }
        return new DataPacket(bytes);
    }

    /**
     * Send data to target host
     *
     * @param data send data
     * @return true if the data was written
     */
    @Override
    public boolean Send(byte[] data) {
        getSendStream();
        // Text containing "2002" gets a 15-second read timeout and sets longWait. Text containing
        // "2008" but not "2002" keeps the previous timeout and flag. Any other text gets 5 seconds
        // and clears longWait. So a "2008" sent after a "2002" still waits 15 seconds.
        if (new String(data).contains("2002")) {
            DebugLog.E_Z(String.format(data.length+"tcp send ( id = %d ) (%s)>> %s", connectionId, new String(data), ip));
            try {
                socket.setSoTimeout(15 * 1000);
            } catch (SocketException e) {
                e.printStackTrace();
            }
            longWait = true;
        } else if (!new String(data).contains("2008")) {
            try {
                socket.setSoTimeout(5 * 1000);
            } catch (SocketException e) {
                e.printStackTrace();
            }
            longWait = false;
        }

        boolean result = true;
        try {
            getSendStream().write(data);
            getSendStream().flush();
            // A successful write restarts the idle count, as a received packet does.
            this.processTimeOutCount = 0;
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write only marks the connection down; the listener is not told.
            this.connected = false;
            result = false;
        }
        return result;
    }

    /**
     * 设置timeout
     *
     * @param timeout 毫秒
     * @throws SocketException if the socket rejects the timeout
     */
    @Override
    public void SetSoTimeout(int timeout) throws SocketException {
            // Applies to the socket opened by Connect and is replaced by the next Send, which sets
            // its own timeout unless the data contains "2008".
            socket.setSoTimeout(timeout);
    }

    /**
     * 等待超时
     */
    @Override
    public boolean WaitTimeOut() {
        // The count grows by one per call and is reset only elsewhere. The 30th call since the
        // last reset returns true and closes a socket that is still open, and every later call
        // also returns true until Connect, Dispose, a read or a write resets it.
        boolean result = false;
        this.processTimeOutCount++;
        if (this.processTimeOutCount >= 30) {
            try {
                if (this.socket != null && this.socket.isConnected() && !this.socket.isClosed()) {
                    this.Disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.connected = false;
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean isConnect () {
        return super.isConnect ();
    }

    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    /**
     * Called by Connect on failure with the id of the connection that could not open.
     */
    public interface ConnectListener {
        void disconnect(int connectId);
    }
}
