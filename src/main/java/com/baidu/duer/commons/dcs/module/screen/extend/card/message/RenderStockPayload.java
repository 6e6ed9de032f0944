/*
 * Card payload for one stock quote: identifying strings, prices and changes as doubles, and day
 * volume and market cap as longs.
 */
package com.baidu.duer.commons.dcs.module.screen.extend.card.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderStock 卡片: 行情
 */
public class RenderStockPayload extends Payload {
    public String token;
    public String name;
    public String marketName;
    public String marketStatus;
    public String marketPriceDatetime;
    /**
     * The numeric fields are primitives, so any that are never set read as 0 rather than null.
     */
    public double marketPrice;
    public double changeInPrice;
    public double changeInPercentage;
    public double openPrice;
    public double previousClosePrice;
    public double dayHighPrice;
    public double dayLowPrice;
    public long dayVolume;
    public double priceEarningRatio;
    public long marketCap;
}
