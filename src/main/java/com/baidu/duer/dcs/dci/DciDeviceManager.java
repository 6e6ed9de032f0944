/*
 * Tracks the devices seen on the network taking part in wakeup arbitration, keyed by device id and
 * holding the latest packet from each. It is backed by a concurrent map, so receive and read paths
 * can touch it at the same time.
 */
package com.baidu.duer.dcs.dci;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 局域网内发现的参与唤醒仲裁的设备（设备id -> 最近一次收到的包）
 */
public class DciDeviceManager {
    private final Map<String, DatagramPacketWrap> devices = new ConcurrentHashMap<>();

    public void addDevice(String deviceId, DatagramPacketWrap packetWrap) {
        // Adding an id that is already present replaces its older packet.
        devices.put(deviceId, packetWrap);
    }

    public void removeDevice(String deviceId) {
        devices.remove(deviceId);
    }

    public int deviceSize() {
        return devices.size();
    }

    /**
     * Returns a point-in-time copy; later adds and removes do not show in it.
     */
    public Map<String, DatagramPacketWrap> cloneDevice() {
        return new HashMap<>(devices);
    }

    /**
     * 设备id -> ip，统计上报用
     */
    public JSONObject getDeviceInfo() {
        // Maps each device id to the sender address of its latest packet, as text.
        JSONObject info = new JSONObject();
        for (Map.Entry<String, DatagramPacketWrap> e : devices.entrySet()) {
            try {
                info.put(e.getKey(), e.getValue().packet.getAddress().getHostAddress());
            } catch (JSONException ignored) {
                // key不为空
            }
        }
        return info;
    }
}
