/*
 * Serializable screen settings; weather reuses TradeCaravan.WeatherBean, which is also
 * Serializable, as Java serialization requires.
 */
package com.galvonex.zhtv.lan.bean;

import java.io.Serializable;

/**
 * 高速路控制屏：背景、logo、跑马灯文字与天气。
 */
public class HighwayControl implements Serializable {
    public String home_background;
    public String home_logo;
    public String horse_race_lamp;
    public TradeCaravan.WeatherBean weather;
}
