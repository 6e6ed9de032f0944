package com.bellatra.tv.tvmanager.tpvtvepgmgr;

import java.util.Date;

/**
 * One EPG event as TpvTvEpgMgr hands it out.
 */
public class TpvEpgEvent {
    public int eventId;
    public int channelIndex;
    public String channelName;
    public Date startTime;
    public Date endTime;
    public int duration;
    public String strEventName;
    public String description;
    public String videoFormat;
}
