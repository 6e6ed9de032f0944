/*
 * Card payload for air quality: city, PM2.5 reading and rating, date and day, and a tip, all as
 * strings.
 */
package com.baidu.duer.commons.dcs.module.screen.extend.card.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderAirQuality 卡片
 */
public class RenderAirQualityPayload extends Payload {
    public String token;
    public String city;
    public String pm25;
    public String airQuality;
    public String date;
    public String day;
    public String tips;
}
