/*
 * Discovers peers over TCP port 21608 and feeds their replies into a shared packet queue. A client
 * task on a HandlerThread probes every host .1 to .255 that shares the local address's first three
 * parts, sends the header and reads one header-length reply. A server thread accepts connections
 * on the same port, answers with the header and reads the peer's header. Both hand the bytes to
 * handleMessage, which drops own messages and appends to the queue, which is held at 50 entries. A
 * full client pass reschedules itself 32 minutes later; start and stop toggle the scan, and
 * release ends both.
 */
package com.baidu.duer.dcs.dci;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.baidu.duer.dcs.dci.bean.DciMessageHeader;
import com.baidu.duer.dcs.util.util.IOUtil;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.NetWorkUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.util.concurrent.BlockingQueue;

/**
 * 通过与其他设备建立TCP连接来获取其他设备的组播消息
 * 假设本地子网192.168.xx.xx，则去查询除了本地ip地址以外的地址
 */
public class DciTcpManager {
    private static final String TAG = "DciTcpManager";

    /**
     * 32 * 60 * 1000 = 1,920,000 ms between the end of one full scan and the start of the next.
     */
    private static final long TCP_SEND_PERIOD = 32 * 60 * 1000;// 发送tcp请求消息的周期。（32 *60 秒）
    private static final int TCP_PORT = 21608;// dci tcp 端口
    /**
     * Per host a probe can take up to 500 ms to connect plus 1000 ms to read, so a pass over 254
     * hosts can take up to about 381 s.
     */
    private static final int TCP_CONNECT_TIMEOUT = 500;
    private static final int TCP_READ_TIMEOUT = 1000;

    private static final String IP_SEPARATOR = ".";

    private ServerSocket serverSocket = null;
    private HandlerThread handlerThread;
    private Handler handler;
    private BlockingQueue<DatagramPacketWrap> multicastPacketsQueue;

    /**
     * Checked before each host, so a stop takes effect after the probe in progress finishes.
     */
    private volatile boolean isClientStop = false;
    /**
     * Only checked between accepts; a blocked accept ends when release closes serverSocket and
     * accept throws.
     */
    private volatile boolean isServerStop;
    private String localIpAddress;
    private String ipPrefix;// 本地ip地址前缀，例如："192.168.1"
    private Thread dciTcpServerThread;// tcp server 线程

    /**
     * 遍历本地IP地址区间，去获取其他IP数据
     */
    private Runnable tcpClientRunnable = new Runnable() {
        @Override
        public void run() {
            Socket socket = null;
            ipPrefix = localIpAddress.substring(0, localIpAddress.lastIndexOf(IP_SEPARATOR));
            LogUtil.ic(TAG, "localIpAddress: " + localIpAddress + " ipPrefix:" + ipPrefix);
            for (int i = 1; i <= 255; i++) {
                if (isClientStop) {
                    LogUtil.wc(TAG, "tcpClientRunnable stop, return");
                    return;
                }
                String otherIp = ipPrefix + IP_SEPARATOR + i;
                try {
                    InetSocketAddress inetSocketAddress;
                    if (!TextUtils.equals(localIpAddress, otherIp)) {
                        socket = new Socket();
                        inetSocketAddress = new InetSocketAddress(otherIp, TCP_PORT);
                        // Refused, timed-out and other I/O failures are ignored, and the scan
                        // moves on to the next host.
                        socket.connect(inetSocketAddress, TCP_CONNECT_TIMEOUT);
                        socket.setSoTimeout(TCP_READ_TIMEOUT);
                        socket.getOutputStream().write(DciMessageHeader.OWEN_HEADER_TYPE_0);
                        socket.getOutputStream().flush();
                        InputStream inputStream = socket.getInputStream();
                        // A single read fills at most HEADER_LENGTH bytes; a short read or end of
                        // stream leaves the rest zero, and the buffer is still handed to
                        // handleMessage.
                        byte[] bytes = new byte[DciMessageHeader.HEADER_LENGTH];
                        int read = inputStream.read(bytes);
                        LogUtil.ic(TAG, "client receive from  " + otherIp + " length:" + read);
                        handleMessage(bytes, inetSocketAddress);
                    }
                } catch (IOException ignored) {
                } finally {
                    IOUtil.closeQuietly(socket);
                }
            }
            LogUtil.ic(TAG, "遍历建立socket结束");
            // Reached only after a full pass; returning early on stop skips this, so no further
            // scan happens until start posts one.
            handler.postDelayed(tcpClientRunnable, TCP_SEND_PERIOD);
        }
    };

    /**
     * Packets for which isOwnMessage is true are discarded; otherwise one oldest entry is polled
     * when the queue has 50 or more, then the new one is added.
     */
    private void handleMessage(byte[] bytes, SocketAddress inetSocketAddress) throws SocketException {
        if (DciMessageHeader.isOwnMessage(bytes)) {
            return;
        }
        // The address is the peer's TCP endpoint: port 21608 for client probes, or the peer's own
        // port for server connections.
        DatagramPacket packet = new DatagramPacket(bytes, bytes.length, inetSocketAddress);

        DatagramPacketWrap packetWrap = new DatagramPacketWrap(packet, System.currentTimeMillis());
        if (multicastPacketsQueue.size() >= 50) {
            multicastPacketsQueue.poll();
        }
        multicastPacketsQueue.add(packetWrap);
    }

    /**
     * 本地建立serversocket
     */
    private Runnable tcpServerRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // If binding port 21608 fails, the outer catch logs it and the server thread ends
                // with no listener.
                serverSocket = new ServerSocket(TCP_PORT);
                while (!isServerStop) {
                    Socket client = serverSocket.accept();
                    try {
                        // 本地服务的话就写入值，用于告诉客户端已经连接成功
                        client.getOutputStream().write(DciMessageHeader.OWEN_HEADER_TYPE_0);
                        client.getOutputStream().flush();

                        InputStream inputStream = client.getInputStream();
                        byte[] bytes = new byte[DciMessageHeader.HEADER_LENGTH];
                        int read = inputStream.read(bytes);
                        SocketAddress remoteSocketAddress = client.getRemoteSocketAddress();
                        LogUtil.ic(TAG, "server receive from  " + remoteSocketAddress.toString() + " length:" + read);
                        handleMessage(bytes, remoteSocketAddress);
                    } catch (IOException e) {
                        LogUtil.ec(TAG, "tcpServerRunnable client Exception", e);
                    } finally {
                        IOUtil.closeQuietly(client);
                    }
                }
            } catch (Exception e) {
                LogUtil.ec(TAG, "tcpServerRunnable Exception", e);
            } finally {
                IOUtil.closeQuietly(serverSocket);
            }
            LogUtil.ic(TAG, "建立 serversocket 结束");
        }
    };

    /**
     * If the local IP cannot be read, the constructor returns before creating the handler and
     * server thread; start and release then skip the handler work, so no scan runs.
     */
    public DciTcpManager(BlockingQueue<DatagramPacketWrap> multicastPacketsQueue) {
        LogUtil.ic(TAG, "DciTcpManager init");
        this.multicastPacketsQueue = multicastPacketsQueue;
        try {
            localIpAddress = NetWorkUtil.getIpAddress();
        } catch (Exception e) {
            LogUtil.ec(TAG, "get local ip address failed, return", e);
            return;
        }

        handlerThread = new HandlerThread("DciTcpClientHandler");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        handler.post(tcpClientRunnable);
        initServerThread();
    }

    private void initServerThread() {
        dciTcpServerThread = new Thread(tcpServerRunnable, "DciTcpServerThread");
        dciTcpServerThread.start();
    }

    public void release() {
        LogUtil.ic(TAG, "release");
        isServerStop = true;
        isClientStop = true;
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handlerThread.quit();
        }

        if (null != dciTcpServerThread) {
            // The interrupt does not unblock accept; closing serverSocket below does that.
            dciTcpServerThread.interrupt();
        }

        if (null != serverSocket) {
            IOUtil.closeQuietly(serverSocket);
            serverSocket = null;
        }
    }

    public void start() {
        LogUtil.ic(TAG, "DciTcpManager start");
        isClientStop = false;
        if (null == handler) {
            return;
        }
        // Removing pending posts first keeps repeated start calls from queuing more than one
        // waiting scan.
        handler.removeCallbacks(tcpClientRunnable);
        handler.post(tcpClientRunnable);
    }

    /**
     * Pending or delayed scans are removed, and a scan in progress stops at its next host check.
     */
    public void stop() {
        LogUtil.ic(TAG, "DciTcpManager stop");
        isClientStop = true;
        if (null != handler) {
            handler.removeCallbacks(tcpClientRunnable);
        }
    }
}
