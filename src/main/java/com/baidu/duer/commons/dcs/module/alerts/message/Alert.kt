/*
 * A serializable value that describes one alert by its token, type and scheduled time. Equality
 * and hashing look only at the token, so alerts that share a token match even when their type or
 * time differ.
 */
package com.baidu.duer.commons.dcs.module.alerts.message

import java.io.Serializable

data class Alert constructor(val token: String? = null, val type: SetAlertPayload.AlertType = SetAlertPayload.AlertType.ALARM, val scheduledTime: String = "") : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        return if (other is Alert) {
            // Two alerts whose tokens are both null count as equal.
            if (this.token == null) other.token == null else this.token == other.token
        } else {
            false
        }

    }

    override fun hashCode(): Int {
        return token?.hashCode() ?: 0
    }


    override fun toString(): String {
        return "Alert(token=$token, type=$type, scheduledTime=$scheduledTime)"
    }


}
