/*
 * Receives DCI datagrams on two sockets and hands them to queues supplied by the caller. The
 * constructor opens and joins the multicast socket itself, retrying on an interface named wlan0
 * and then reporting an event through CES if both attempts fail; the unicast socket arrives
 * ready-made. Each socket gets its own thread that loops until release sets the shared stop flag,
 * wrapping every packet with its arrival time and dropping the oldest queued entry once 50 are
 * waiting. Callers must call release to close both sockets and end the threads.
 */
package com.baidu.duer.dcs.dci;

import com.baidu.duer.dcs.ces.CES;
import com.baidu.duer.dcs.dci.bean.DciMessage;
import com.baidu.duer.dcs.dci.bean.DciMessageHeader;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DciMessageAccepter {

    private MulticastSocket multicastReceiveSocket;
    private DatagramSocket unicastReceiveSocket;
    private Thread multicastReceiveThread;
    private Thread unicastReceiveThread;
    /**
     * Volatile so both receive loops see the write from release without locking; the loops test it
     * only between receives.
     */
    private volatile boolean isStop;
    /**
     * Per-sender counters used to throttle logging, keyed by InetAddress.toString(); an entry is
     * removed when it reaches 10 so counting restarts.
     */
    private ConcurrentHashMap<String, Integer> logCountMap = new ConcurrentHashMap<>();
    private BlockingQueue<DatagramPacketWrap> multicastPacketsQueue;
    private BlockingQueue<DatagramPacketWrap> unicastPacketsQueue;

    public DciMessageAccepter(DatagramSocket unicastReceiveSocket,
                              BlockingQueue<DatagramPacketWrap> multicastPacketsQueue,
                              BlockingQueue<DatagramPacketWrap> unicastPacketsQueue) {
        this.multicastPacketsQueue = multicastPacketsQueue;
        this.unicastPacketsQueue = unicastPacketsQueue;

        this.unicastReceiveSocket = unicastReceiveSocket;


        // Order matters: each thread initializer returns early on a null socket, so the multicast
        // socket must exist first, and a failed multicast setup leaves no multicast thread.
        initSocket();
        initMultiCastReceiveSocketThread();
        initUnicastReceiveThreadThread();
    }

    private void initMultiCastReceiveSocketThread() {
        if (multicastReceiveSocket == null) {
            LogUtil.ec("dci", "initThread-multicastReceiveSocket is null,return");
            return;
        }
        multicastReceiveThread = new Thread("MulticastAcceptThread") {
            @Override
            public void run() {
                while (!isStop) {
                    // A fresh buffer each pass keeps queued packets from sharing an array;
                    // datagrams longer than HEADER_LENGTH are truncated to it.
                    byte data[] = new byte[DciMessageHeader.HEADER_LENGTH];
                    DatagramPacket packet = new DatagramPacket(data, data.length);
                    try {
                        multicastReceiveSocket.receive(packet);
                        // Packets for which isOwnMessage is true are dropped before counting or
                        // queuing; getData returns the whole buffer, not just the received bytes.
                        if (DciMessageHeader.isOwnMessage(packet.getData())) {
                            continue;
                        }
                        String packetIp = packet.getAddress().toString();

                        // only log every 10th packet from the same sender
                        Integer count = logCountMap.get(packetIp);
                        // Example: the first packet from a sender finds no entry, starts at 0 and
                        // stores 1; the tenth stores 10, logs, and removes the entry, so the
                        // eleventh starts again at 1.
                        if (logCountMap.get(packetIp) == null) {
                            count = 0;
                        }
                        Integer newCount = count + 1;
                        logCountMap.put(packetIp, newCount);
                        if (newCount == 10) {
                            // getData().length is the buffer size, so this always logs
                            // HEADER_LENGTH rather than the received byte count.
                            LogUtil.ic("dci", "receive multicast packet length:" + packet.getData().length
                                    + " from " + packetIp);
                            logCountMap.remove(packetIp);
                        }


                        DatagramPacketWrap packetWrap = new DatagramPacketWrap(packet, System.currentTimeMillis());

                        // With 50 queued, poll removes the head before the add; this thread is the
                        // only producer here, so consumers taking entries concurrently only make
                        // the queue shorter.
                        if (multicastPacketsQueue.size() >= 50) {
                            multicastPacketsQueue.poll();
                        }
                        multicastPacketsQueue.add(packetWrap);
                    } catch (Exception e) {
                        // Catching per iteration keeps the loop alive; after release closes the
                        // socket, receive throws and the loop then ends because isStop is true.
                        LogUtil.ec("dci", "multicast receive exception:" + e);
                    }
                }
            }
        };
        multicastReceiveThread.start();
    }

    private void initSocket() {

        try {
            multicastReceiveSocket = new MulticastSocket(DciMessage.MULTICAST_PORT);
            multicastReceiveSocket.joinGroup(DciMessage.group);
        } catch (IOException e) {
            LogUtil.ec("dci", "multicastReceiveSocket create IOException,", e);
            try {
                // fall back to joining the group on the wlan0 interface
                NetworkInterface networkInterface = null;
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                // If no interface is named wlan0, the loop leaves the last one enumerated in
                // networkInterface.
                while (networkInterfaces.hasMoreElements()) {
                    networkInterface = networkInterfaces.nextElement();
                    if (networkInterface.getName().equals("wlan0")) {
                        break;
                    }
                }
                multicastReceiveSocket = new MulticastSocket(DciMessage.MULTICAST_PORT);
                multicastReceiveSocket.joinGroup(new InetSocketAddress(DciMessage.group, DciMessage.MULTICAST_PORT),
                        networkInterface);
            } catch (IOException e1) {
                LogUtil.ec("dci", "multicastReceiveSocket create using " +
                        "NetworkInterface IOException: ", e1);
                try {
                    // Reached only when both join attempts failed; the event is reported with
                    // value -3 under code 5101.
                    JSONObject object = new JSONObject();
                    object.put("business_from", "dci");
                    object.put("event_type", "dci_event");
                    object.put("event_value", -3);

                    CES.onEventOnContent("5101", object.toString());
                } catch (JSONException e2) {
                    LogUtil.ec("dci", "socket ces content exception:" + e2);
                }
            }
        }

    }

    private void initUnicastReceiveThreadThread() {
        if (unicastReceiveSocket == null) {
            LogUtil.ec("dci", "initThread-unicastReceiveSocket is null,return!");
            return;
        }
        unicastReceiveThread = new Thread("UnicastAcceptThread") {
            @Override
            public void run() {
                while (!isStop) {
                    // Unlike the multicast loop, the buffer is MESSAGE_LENGTH, no own-message
                    // filter is applied, and every packet is logged.
                    byte data[] = new byte[DciMessage.MESSAGE_LENGTH];
                    DatagramPacket packet = new DatagramPacket(data, data.length);
                    try {
                        unicastReceiveSocket.receive(packet);
                        LogUtil.ic("dci", "receive unicast packet length:" + packet.getData().length
                                + " from " + packet.getSocketAddress().toString());
                        DatagramPacketWrap packetWrap = new DatagramPacketWrap(packet, System.currentTimeMillis());
                        if (unicastPacketsQueue.size() >= 50) {
                            unicastPacketsQueue.poll();
                        }
                        unicastPacketsQueue.add(packetWrap);
                    } catch (Exception e) {
                        LogUtil.ec("dci", "unicast receive exception:" + e);
                    }
                }

            }
        };
        unicastReceiveThread.start();

    }

    public void release() {
        // The flag is set before closing so the receive exception caused by closing ends each loop
        // instead of starting another receive; release also closes the unicast socket the caller
        // passed in, and the flag is never reset, so this object cannot be restarted.
        isStop = true;
        if (multicastReceiveSocket != null) {
            multicastReceiveSocket.close();
        }
        if (unicastReceiveSocket != null) {
            unicastReceiveSocket.close();
        }
        if (multicastReceiveThread != null) {
            multicastReceiveThread.interrupt();
        }
        if (unicastReceiveThread != null) {
            unicastReceiveThread.interrupt();
        }
        logCountMap.clear();
    }
}
