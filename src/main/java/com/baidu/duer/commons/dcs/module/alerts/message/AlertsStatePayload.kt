package com.baidu.duer.commons.dcs.module.alerts.message

import com.baidu.duer.dcs.util.message.Payload

import java.io.Serializable

/**
 * DCS Alerts Payload
 *
 * @param allAlerts all alerts
 * @param activeAlerts active alerts
 */
data class AlertsStatePayload(val allAlerts: List<Alert> = emptyList(), val activeAlerts: List<Alert> = emptyList()) : Payload(),
        Serializable
