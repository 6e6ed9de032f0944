/*
 * Declares an abstract EPG source keyed by Channel: single events by id or as present and
 * following, lists by filter or channel with start and num, related events by EnRelevantType, plus
 * EPG start and language choice.
 */
package com.selnelor.dtv.epg;

import com.selnelor.dtv.channel.Channel;

import java.util.List;

/**
 * epg manager
 */
public abstract class EPG {

    public abstract EPGEvent getEventById(Channel channel, int uniqueId);

    public abstract EPGEvent getPresentEvent(Channel channel);

    public abstract EPGEvent getFollowEvent(Channel channel);

    public abstract List<EPGEvent> getUtcEvents(EPGEventFilter filter, int start, int num);

    public abstract List<EPGEvent> getEvents(EPGEventFilter filter, int start, int num);

    public abstract List<EPGEvent> getEvents(Channel channel, int start, int num);
    
    public abstract List<EPGEvent> getRelevantEvents(EnRelevantType type, int mask, int hdr, Channel channel, int uniqueId);
    
    public abstract int startEpg(Channel channel);

    public abstract int setEventLang(String language_1, String language_2);
}
