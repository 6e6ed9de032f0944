/*
 * A payload that names the alert to delete by its token. Equality, hashing and the text form all
 * depend on that one field, so payloads with equal tokens are interchangeable.
 */
package com.baidu.duer.commons.dcs.module.alerts.message

import com.baidu.duer.dcs.util.message.Payload

import java.io.Serializable

/**
 * DeleteAlert Payload
 */
data class DeleteAlertPayload(val token: String = "") : Payload(), Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteAlertPayload) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        return "DeleteAlertPayload(token=$token)"
    }


}
