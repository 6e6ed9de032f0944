/*
 * Coordinates wakeup arbitration between devices on the local network through a process-wide
 * singleton. switchOnDciIfNeeded builds a device manager, a sender, an accepter that fills
 * multicast and unicast queues, and a handler that drains them. It does this only when the stored
 * switch is on, a client is set, and the client's dciInit returns 0. ready hands this device's
 * wakeup features to the handler, and select asks the client to pick a winner. startWakeup is set
 * true by ready and cleared by the success, fail and reset calls.
 */
package com.baidu.duer.dcs.dci;

import android.content.Context;

import com.baidu.duer.dcs.api.AbsDcsClient;
import com.baidu.duer.dcs.dci.bean.DciMessage;
import com.baidu.duer.dcs.dci.bean.DciMessageHeader;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

import java.net.DatagramSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 局域网多设备唤醒仲裁（DCI）。只有DciSPUtil中的开关打开时才建立收发（组播地址见DciMessage.init）；
 * 仲裁算法由连接（AbsDcsClient.dciSelectNew）提供
 */
public class Dci {
    /**
     * Eagerly created singleton shared by every caller.
     */
    private static final Dci INSTANCE = new Dci();
    public volatile boolean softInhibitionSwitch;
    /**
     * Volatile because it is set from ready and cleared from the result calls, which may run on
     * different threads.
     */
    public volatile boolean startWakeup;
    private IDciHandleListener dciHandleListener;
    private AbsDcsClient dcsClient;
    private String configFilePath;
    private DciDeviceManager deviceManager;
    private DciMessageSender sender;
    private DciMessageAccepter accepter;
    private DciMessageHandler messageHandler;

    public interface IDciHandleListener {
        void onWakeupSuppressed(String wakeupSuppressed, String wakeupSuppressedReason);
    }

    public interface IDciFeatureVersionListener {
        void onFeatureVersion(int version);
    }

    public static Dci getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the listener, config path and client, then tries to start at once. If the switch is
     * off now, a later switchOnDciIfNeeded call can still start it.
     */
    public void init(IDciHandleListener listener, String configFilePath, AbsDcsClient dcsClient) {
        this.dciHandleListener = listener;
        this.configFilePath = configFilePath;
        this.dcsClient = dcsClient;
        switchOnDciIfNeeded();
    }

    private boolean isSwitchOn() {
        Context context = SystemServiceManager.getAppContext();
        return context != null && DciSPUtil.getDciSwitchStatus(context);
    }

    public synchronized void switchOnDciIfNeeded() {
        // The handler being non-null marks DCI as running, so repeated calls are no-ops.
        if (messageHandler != null || !isSwitchOn() || dcsClient == null) {
            return;
        }
        if (dcsClient.dciInit(configFilePath) != 0) {
            return;
        }
        // Negative config versions are clamped, so -1 becomes 0.
        DciMessage.init(Math.max(0, dcsClient.dciGetConfigVersion()));
        BlockingQueue<DatagramPacketWrap> multicastQueue = new LinkedBlockingQueue<>();
        BlockingQueue<DatagramPacketWrap> unicastQueue = new LinkedBlockingQueue<>();
        deviceManager = new DciDeviceManager();
        sender = new DciMessageSender(deviceManager);
        // The socket the sender uses for multicast sends is handed to the accepter as its unicast
        // receive socket.
        DatagramSocket unicastSocket = sender.getMulticastSendSocket();
        accepter = new DciMessageAccepter(unicastSocket, multicastQueue, unicastQueue);
        // The accepter and handler share the two unbounded queues: the accepter fills them and the
        // handler consumes them.
        messageHandler = new DciMessageHandler(dciHandleListener, deviceManager, multicastQueue, unicastQueue);
    }

    /**
     * Releases the parts in reverse order of creation and nulls them so switchOnDciIfNeeded can
     * build fresh ones. The device manager object is left in place.
     */
    public synchronized void switchOffDciIfNeeded() {
        if (messageHandler == null) {
            return;
        }
        messageHandler.release();
        accepter.release();
        sender.release();
        messageHandler = null;
        accepter = null;
        sender = null;
        if (dcsClient != null) {
            dcsClient.dciUninit();
        }
    }

    /**
     * 唤醒时把本机的唤醒特征交给仲裁
     */
    public void ready(float[] body, long wakeupTime) {
        // Reads the handler once, so a concurrent switch-off cannot null it between the check and
        // the call. When DCI is off, startWakeup is not touched.
        DciMessageHandler handler = messageHandler;
        if (handler != null) {
            startWakeup = true;
            handler.ready(body, wakeupTime);
        }
    }

    /**
     * 仲裁：返回胜出设备的下标，小于等于0表示本机未胜出
     */
    public int select(float[][] data, String[] deviceIds, int modelNum, int inputLen) {
        // Returns -1 when no client is set; otherwise returns whatever dciSelectNew returns.
        return dcsClient == null ? -1 : dcsClient.dciSelectNew(data, deviceIds, modelNum, inputLen);
    }

    public com.baidu.duer.dcs.devicemodule.dci.message.DciStatePayload.Peers[] getPeers() {
        DciMessageHandler handler = messageHandler;
        return handler == null ? null : handler.getPeers();
    }

    public void execWakeupSuccess() {
        startWakeup = false;
    }

    public void execWakeupFail() {
        startWakeup = false;
    }

    public void reset() {
        startWakeup = false;
    }

    public void sendWakeupInhibitionMessage() {
        DciMessageSender s = sender;
        // Sends only when DCI is running and the header bytes exist.
        if (s != null && DciMessageHeader.OWEN_HEADER_TYPE_2 != null) {
            s.sendUnicastMessage(DciMessageHeader.OWEN_HEADER_TYPE_2);
        }
    }
}
