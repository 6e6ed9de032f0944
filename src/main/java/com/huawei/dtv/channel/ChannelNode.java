package com.huawei.dtv.channel;

import com.selnelor.dtv.network.EnNetworkType;

/**
 * One program record of the DTV service, filled by PMCommandExecutor in the order the base and the
 * extended channel replies carry it. The stream arrays hold constructed entries up to MAX_ESID, so
 * the extended reply can fill them in place.
 */
public class ChannelNode {
    public static final int MAX_ESID = 32;

    public EnNetworkType enNetworkType;
    public int channelID;
    public String orignalServiceName;
    public int TSID;
    public int bCAMode;
    public int LCN;
    /** bit 0 lock, bit 1 hide, bit 2 favourite */
    public int editTag;
    public int tempFlag;
    public int puChannelStatus;
    public int favorTag;
    public int sortTag;
    public int origNetworkID;
    public int serviceID;
    public int serviceType;
    public int hasScheduleEPG;
    public int hasPFEPG;
    public int AudPid;
    public int VidPid;
    public int PmtPid;
    public int PcrPID;
    public int VidType;
    public int AudType;
    public int runningStatus;
    public String parentCountryCode;
    public int parentalRating;

    public int deliveryID;
    public int TPID;
    public VolTrack volTrack = new VolTrack();
    public int AudioNum;
    public AudioStream[] esidAudioStream = new AudioStream[MAX_ESID];
    public int SubtNum;
    public Stream[] esidSubtitleInfo = new Stream[MAX_ESID];
    public int TTX_SubtNum;
    public Stream[] esidTeletext = new Stream[MAX_ESID];

    public ChannelNode() {
        for (int i = 0; i < MAX_ESID; i++) {
            esidAudioStream[i] = new AudioStream();
            esidSubtitleInfo[i] = new Stream();
            esidTeletext[i] = new Stream();
        }
    }

    /** volume and audio channel kept per program */
    public static class VolTrack {
        public int volume;
        public int audioChannel;
        public int audioIndex;
    }

    /** a subtitle or teletext stream */
    public static class Stream {
        public int Type;
        public int Pid;
        public String szLangCode;
    }

    public static class AudioStream extends Stream {
        public int AudioType;
        public int trackMode;
    }
}
