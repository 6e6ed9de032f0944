/*
 * Sends discovery and wakeup datagrams to peer devices over UDP. The constructor starts a
 * HandlerThread and a single-thread scheduler, creates two sockets, and schedules the multicast
 * task every 6 seconds starting at once. On Wi-Fi while Dci wakeup is started, that task sends the
 * DciMessageHeader.OWEN_HEADER_TYPE_0 bytes to the multicast group and then directly to each
 * device known to DciDeviceManager. sendUnicastMessage stores a checked payload and posts a task
 * to the handler thread that sends it three times to each known device. release stops both threads
 * and closes both sockets.
 */
package com.baidu.duer.dcs.dci;

import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.baidu.duer.dcs.ces.CES;
import com.baidu.duer.dcs.dci.bean.DciMessage;
import com.baidu.duer.dcs.dci.bean.DciMessageHeader;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.NetWorkManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class DciMessageSender {

    private static final int[] PORTS = new int[]{19804};
    private static final long MULTICAST_SEND_PERIOD = 6 * 1000;// 发送组播消息的周期（6秒）
    /**
     * UDP gives no acknowledgment, so the unicast packet is sent three times back to back with no
     * delay, which raises the chance that one arrives.
     */
    private static final int RETRY_UNICAST_COUNT = 3;// 重复发单播消息的次数
    /**
     * Counts multicast rounds that were actually sent; at 10 rounds (about 60 s at the 6 s period)
     * the timing and per-device addresses are logged and the count resets to 0.
     */
    private int logCount = 0;

    private DciDeviceManager deviceManager;
    private DatagramSocket multicastSendSocket;
    private DatagramSocket unicastSendSocket;
    // 定时给组播地址发消息的线程
    private ScheduledExecutorService executorService;
    private HandlerThread handlerThread;// 给获取到的每一个设备发送消息的线程
    private Handler handler;

    // 要发送的消息，在移动端应用可以随时更新此消息，内部保证线程安全
    private volatile byte[] unicastMessage;

    private Runnable sendMulticastMessageRunnable = new Runnable() {
        @Override
        public void run() {
            // 监控给所有設備发送组播那个包的性能
            long costStartTime = System.currentTimeMillis();

            // Addressed to the multicast group at DciMessage.MULTICAST_PORT and carrying only the
            // header bytes.
            DatagramPacket multicastSendPacket = new DatagramPacket(DciMessageHeader.OWEN_HEADER_TYPE_0,
                    DciMessageHeader.OWEN_HEADER_TYPE_0.length, DciMessage.group, DciMessage.MULTICAST_PORT);
            try {
                // Nothing is sent and logCount does not advance when the network is not Wi-Fi or
                // wakeup has not started.
                if (NetWorkManager.get().getNetWorkType() == ConnectivityManager.TYPE_WIFI
                        && Dci.getInstance().startWakeup) {
                    logCount++;
                    multicastSendSocket.send(multicastSendPacket);
                    // The same header also goes to each known device; an IOException from any send
                    // skips the rest of this round, and catching it keeps the scheduler from
                    // cancelling later runs.
                    sendMultiCastMessageToDevices();
                    if (logCount == 10) {
                        long costEndTime = System.currentTimeMillis();
                        LogUtil.ic("dci", "sending multicast cost：" + (costEndTime - costStartTime));
                        logCount = 0;
                    }
                }
            } catch (IOException e) {
                LogUtil.ec("dci", "sendSocket send failed, exception:" + e);
            }
        }
    };

    private Runnable sendUnicastMessageRunnable = new Runnable() {
        @Override
        public void run() {
            // Each entry's packet holds the address and port the device was last heard from, and
            // the reply goes back to that address and port.
            Map<String, DatagramPacketWrap> devices = deviceManager.cloneDevice();
            Set<String> keySet = devices.keySet();
            for (String key : keySet) {
                DatagramPacketWrap device = devices.get(key);
                InetAddress ipAddress = device.packet.getAddress();
                int port = device.packet.getPort();
                final byte[] message = unicastMessage;
                LogUtil.ic("dci", "start to send wakeup data via unicast, length:" + message.length + " ip:"
                        + ipAddress.toString() + " port:" + port);
                final DatagramPacket unicastPacket = new DatagramPacket(message, message.length,
                        ipAddress, port);
                try {
                    // The Wi-Fi check runs per device, so off Wi-Fi the start line is still logged
                    // but zero packets go out.
                    if (NetWorkManager.get().getNetWorkType() == ConnectivityManager.TYPE_WIFI) {
                        for (int i = 0; i < RETRY_UNICAST_COUNT; i++) {
                            unicastSendSocket.send(unicastPacket);
                        }
                    }
                } catch (IOException e) {
                    // A failed device is logged and reported to CES with event_value -4, and the
                    // loop continues with the next device.
                    LogUtil.ec("dci", "The message send to the device [IP:" + ipAddress.getHostAddress() + ", port:"
                            + port + "] failed. exception:" + e);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("business_from", "dci");
                        jsonObject.put("event_type", "dci_event");
                        jsonObject.put("event_value", -4);
                        CES.onEventOnContent("5101", jsonObject.toString());
                    } catch (JSONException e1) {
                        LogUtil.ec("dci", "socket ces content exception:" + e1);
                    }
                }
            }
            // The count is the number of devices in the map, not packets: each device got three
            // sends, or none off Wi-Fi.
            LogUtil.ic("dci", "finish sending wakeup or inhibition data, the number of send count : "
                    + keySet.size());
        }
    };

    /**
     * Sockets are created before scheduling because the first multicast run has zero initial delay
     * and uses multicastSendSocket.
     */
    public DciMessageSender(DciDeviceManager deviceManager) {
        handlerThread = new HandlerThread("DciMessageSender");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        this.deviceManager = deviceManager;
        executorService = Executors.newSingleThreadScheduledExecutor();

        initSocket();

        // 每隔6s发送一次组播数据
        executorService.scheduleAtFixedRate(sendMulticastMessageRunnable, 0, MULTICAST_SEND_PERIOD,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Both sockets bind to any free local port; if creation fails, event_value -2 is reported to
     * CES under event "5101".
     */
    private void initSocket() {
        try {
            multicastSendSocket = new DatagramSocket();
            unicastSendSocket = new DatagramSocket();
        } catch (SocketException e) {
            LogUtil.ec("dci", "sendSocket create exception:" + e);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("business_from", "dci");
                jsonObject.put("event_type", "dci_event");
                jsonObject.put("event_value", -2);
                CES.onEventOnContent("5101", jsonObject.toString());
            } catch (JSONException e1) {
                LogUtil.ec("dci", "socket ces content exception:" + e1);
            }
        }
    }

    /**
     * Sends to each device's IP on DciMessage.MULTICAST_PORT rather than the device's source port;
     * IOException propagates to the multicast task, which logs it.
     */
    private void sendMultiCastMessageToDevices() throws IOException {
        Map<String, DatagramPacketWrap> tempMap = deviceManager.cloneDevice();
        Collection<DatagramPacketWrap> deviceCollection = tempMap.values();

        for (DatagramPacketWrap deviceRecevie : deviceCollection) {
            InetAddress ipAddress = deviceRecevie.packet.getAddress();
            if (logCount == 10) {
                LogUtil.ic("dci", "sendMultiCastMessageToDevices 发送组播消息：" + ipAddress);
            }
            DatagramPacket unicastPacket = new DatagramPacket(DciMessageHeader.OWEN_HEADER_TYPE_0,
                    DciMessageHeader.OWEN_HEADER_TYPE_0.length, ipAddress, DciMessage.MULTICAST_PORT);
            multicastSendSocket.send(unicastPacket);
        }
    }

    public DatagramSocket getMulticastSendSocket() {
        return multicastSendSocket;
    }

    /**
     * Shutdown cancels further periodic multicast runs; pending unicast posts are removed before
     * the handler thread quits, and the sockets are closed last.
     */
    public void release() {
        if (executorService != null) {
            executorService.shutdown();
        }

        handler.removeCallbacksAndMessages(null);
        handlerThread.quit();

        if (multicastSendSocket != null) {
            multicastSendSocket.close();
        }

        if (unicastSendSocket != null) {
            unicastSendSocket.close();
        }
    }

    /**
     * Only payloads exactly MESSAGE_LENGTH or HEADER_LENGTH bytes long are accepted; null or any
     * other length is logged and dropped.
     */
    public void sendUnicastMessage(byte[] message) {
        if (message == null || (message.length != DciMessage.MESSAGE_LENGTH)
                && message.length != DciMessageHeader.HEADER_LENGTH) {
            LogUtil.ec("dci", "message is wrong, sendUnicastMessage return");
            return;
        }

        this.unicastMessage = message;

        // Each call posts one more pass, and posts run one after another on the handler thread.
        handler.post(sendUnicastMessageRunnable);
    }
}
