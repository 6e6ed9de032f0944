/*
 * Gathers DCS settings for one AssistantConfig: a provider built once from its pid, appKey and
 * clientId, settable oauth, player and ASR options, and a location handler. cuid and serialNumber
 * are read on each access, so they follow later synchronousMac calls, while the provider keeps the
 * values it got at construction.
 */
package com.baidu.duer.framework.config

import com.baidu.duer.dcs.api.IOauth
import com.baidu.duer.dcs.api.player.IMediaPlayer
import com.baidu.duer.dcs.framework.location.Location

class AssistantDcsConfig(private var assistantConfig: AssistantConfig) {

    val configProvider: AssistantDcsConfigProvider = AssistantDcsConfigProvider(
            pid = assistantConfig.pid,
            appKey = assistantConfig.appKey,
            clientId = assistantConfig.clientId)

    var oauth: IOauth? = null

    var mediaPlayer: IMediaPlayer? = null

    var asrMode = 1

    var productVersion = "1"

    /**
     * Always 3, the same number as DEFAULT_TTS_STREAM_TYPE.
     */
    val ttsStreamType: Int
        get() = 3

    val locationHandler = TVLocationHandler()

    /**
     * 是否依赖连接，默认为 true
     */
    var relyOnConn: Boolean = true

    val cuid: String
        get() = assistantConfig.getCuid()

    val serialNumber: String
        get() = assistantConfig.serialNumber


    /**
     * Keeps the coordinates given to setLocation, reports them as WGS84, gives no city, and
     * returns false from enable.
     */
    class TVLocationHandler : Location.LocationHandler {
        /**
         * 经纬度，默认为 0
         */
        private var _longitude: Double = 0.0
        private var _latitude: Double = 0.0
        fun setLocation(longitude: Double, latitude: Double) {
            this._longitude = longitude
            this._latitude = latitude
        }

        override fun getLongitude(): Double = _longitude

        override fun getLatitude(): Double = _latitude

        override fun getCity(): String? = null

        override fun getGeoCoordinateSystem(): Location.EGeoCoordinateSystem = Location.EGeoCoordinateSystem.WGS84

        override fun enable(): Boolean = false
    }

    fun setLocation(longitude: Double, latitude: Double) = locationHandler.setLocation(longitude, latitude)

}
