/*
 * Handles the response of a weather request. Only a non-null result with code 200 and non-null
 * data is used. That data is mapped into a Weather bean. City, weather text and a temperature
 * range are then saved in SPUtils, each in both languages where available, and the same values are
 * broadcast under action "com.galvonex.update.weather". Every other outcome, and the before, error
 * and complete hooks, does nothing.
 */
package com.galvonex.zhtv.lan.service

import android.content.Intent

import com.galvonex.zhtv.lan.bean.JsonResult
import com.galvonex.zhtv.lan.bean.Weather
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.net.callback.RequestCallback
import com.galvonex.zhtv.lan.utils.GsonUtil
import com.galvonex.zhtv.lan.utils.SPUtils
import com.galvonex.zhtv.lan.utils.Utils
import com.galvonex.zhtv.lan.utils.extend.isNull

//get weather callback
class CityWeatherCallback : RequestCallback<JsonResult<*>> {
    override fun beforeRequest() {}

    override fun requestSuccess(result: JsonResult<*>?) {
        if (!isNull(result)) {
            if (result!!.code == 200) {
                if (!isNull(result.data)) {
                    // The data has no static type here (JsonResult<*>), so it is written back to
                    // JSON and read as Weather. If parsing fails or weatherinfo is missing, the
                    // method returns silently and the previously stored values remain.
                    val weather = GsonUtil.fromJson<Weather>(GsonUtil.toJson(result.data), Weather::class.java) ?: return
                    val weatherinfo = weather.weatherinfo ?: return
                    val city = weatherinfo.city// current city name
                    val enCity = weatherinfo.en_city// current city name in English
                    val weatherString = weatherinfo.weather // current weather info
                    val enWeather = weatherinfo.en_weather // current weather info in English
                    val temp1 = weatherinfo.temp1
                    val temp2 = weatherinfo.temp2

                    val instance = SPUtils.getInstance()
                    instance.put(ConstantValue.WEATHER_ADDRESS, city)
                    instance.put(ConstantValue.WEATHER_ADDRESS_EN, enCity)
                    instance.put(ConstantValue.WEATHER, weatherString)
                    instance.put(ConstantValue.WEATHER_EN, enWeather)
                    // The range is stored as "temp2~temp1". For example, temp1 "30" and temp2 "22"
                    // give "22~30".
                    instance.put(ConstantValue.WEATHER_TEMPERATURE, "$temp2~$temp1")
                    // The intent repeats the stored values under the same keys, so receivers can
                    // update without reading preferences.
                    val intent = Intent("com.galvonex.update.weather")
                    intent.putExtra(ConstantValue.WEATHER_ADDRESS, city)
                    intent.putExtra(ConstantValue.WEATHER_ADDRESS_EN, enCity)
                    intent.putExtra(ConstantValue.WEATHER, weatherString)
                    intent.putExtra(ConstantValue.WEATHER_EN, enWeather)
                    intent.putExtra(ConstantValue.WEATHER_TEMPERATURE, "$temp2~$temp1")
                    // The preferences are already written at this point, so a null app only skips
                    // the broadcast.
                    Utils.getApp()?.sendBroadcast(intent)
                }
            }
        }
    }

    override fun requestError(msg: String?) {}

    override fun requestComplete() {}
}
