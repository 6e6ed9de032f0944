package com.baidu.duer.commons.dcs.module.alerts.message

import com.baidu.duer.dcs.util.message.Payload

import java.io.Serializable

/**
 * Alert Payload公共对象
 */
data class AlertPayload(val token: String = "") : Payload(), Serializable
