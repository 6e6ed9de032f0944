package com.galvonex.zhtv.lan.bean

/**
 * MQTT配置参数
 */
data class MqttInfoResponse(
    /**MQTT服务器地址*/
    val mqtt_address: String?,
    /**用户名*/
    val mqtt_username: String?,
    /**用户密码*/
    val mqtt_password: String?,
    /**客户端ID*/
    val client_id: String?,
    /**接口当前时间*/
    val now: Long = 0,
    /**该MQTT配置生效时间*/
    val effective_time: Long = 0
)
