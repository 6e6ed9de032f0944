/*
 * Callback that receives a city name, weather description and temperature as strings.
 */
package com.galvonex.zhtv.lan.activity.home;

public interface IWeatherInfoCallBack {
    void weatherInfo(String cityName,String weather,String temperature);
}
