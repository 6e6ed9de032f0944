/*
 * One entry per peer device: its id, address, whether it woke up and whether it was selected.
 */
package com.baidu.duer.dcs.devicemodule.dci.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * 端状态DciState：参与唤醒仲裁的设备
 */
public class DciStatePayload extends Payload {
    public Peers[] peers;

    public static class Peers extends Payload {
        public String id;
        public String ip;
        public boolean wakeup;
        public boolean selected;
    }
}
