/*
 * Card payload for driving restrictions in a city: today's and the next day's restrictions, the
 * rule text, and a per-day list for the week.
 */
package com.baidu.duer.commons.dcs.module.screen.extend.card.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.util.List;

/**
 * RenderTrafficRestriction 卡片: 今日/明日与一周的限行尾号
 */
public class RenderTrafficRestrictionPayload extends Payload {
    public String token;
    public String city;
    public String day;
    public String date;
    public String dateDescription;
    public String restriction;
    public String nextDayRestriction;
    public String restrictionRule;
    public List<Restriction> weekRestriction;

    /**
     * One day of the weekly list: its day label and its restriction text.
     */
    public static class Restriction {
        public String day;
        public String restriction;
    }
}
