/*
 * Payload describing a connection attempt: whether a connection exists, which device situation
 * applies, and each speaker's ids, name and status.
 */
package com.baidu.duer.commons.dlp;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DlpConnectPayload extends Payload implements Serializable {

    /**
     * Final, so the list is never replaced; callers fill or clear this same instance.
     */
    public final List<SpeakerItem> mSpeakerItemList = new ArrayList<>();
    /**
     * False until set, so a new payload reports no connection.
     */
    public boolean connectEstablished = false;
    public DlpInfo mDlpInfo;

    public enum DlpInfo {
        ONE_DEVICE,
        MULTI_DEVICE,
        DEVICE_ALREADY_CONNECTED
    }

    public enum SpeakerStatus {
        CONNECTED,
        AVAILABLE
    }

    public static final class SpeakerItem implements Serializable {

        public String clientId;
        public SpeakerStatus mSpeakerStatus;
        public String deviceId;
        public String speakerName;

    }

}
