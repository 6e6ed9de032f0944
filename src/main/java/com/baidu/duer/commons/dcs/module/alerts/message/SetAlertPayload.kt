/*
 * A payload carrying what is needed to schedule one alert: its token, whether it is an alarm or a
 * timer, when it fires, the assets it may play with their play order, and its loop settings.
 * Equality compares all seven fields, and the hash is built from the same fields.
 */
package com.baidu.duer.commons.dcs.module.alerts.message

import com.baidu.duer.dcs.util.message.Payload

import java.io.Serializable

/**
 * setAlert指令负载
 */
data class SetAlertPayload(
        val token: String = "",
        val type: AlertType = AlertType.ALARM,
        val scheduledTime: String = "",
        val assets: List<Asset> = emptyList(),
        val assetPlayOrder: List<String> = emptyList(),
        val loopCount: Long = 0L,
        val loopPauseInMilliseconds: Long = 0L) : Payload(), Serializable {

    /**
     * Alert uses this same enum, and its type also defaults to ALARM.
     */
    enum class AlertType {
        ALARM, TIMER
    }

    /**
     * Two assets are equal only when both the id and the url match.
     */
    data class Asset(val assetId: String = "", val url: String = "") {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset) return false

            if (assetId != other.assetId) return false
            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            var result = assetId.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "Asset(assetId=$assetId, url=$url)"
        }


    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetAlertPayload) return false

        if (token != other.token) return false
        if (type != other.type) return false
        if (scheduledTime != other.scheduledTime) return false
        // List equality compares elements in order using Asset.equals, so the same assets in a
        // different order are not equal.
        if (assets != other.assets) return false
        if (assetPlayOrder != other.assetPlayOrder) return false
        if (loopCount != other.loopCount) return false
        if (loopPauseInMilliseconds != other.loopPauseInMilliseconds) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in by multiplying the running value by 31 and adding that field's
        // hash, in the same order that equals checks them. This keeps the hashes of equal payloads
        // equal.
        var result = token.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + scheduledTime.hashCode()
        result = 31 * result + assets.hashCode()
        result = 31 * result + assetPlayOrder.hashCode()
        result = 31 * result + loopCount.hashCode()
        result = 31 * result + loopPauseInMilliseconds.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetAlertPayload(token=$token, type=$type, scheduledTime=$scheduledTime, assets=$assets, assetPlayOrder=$assetPlayOrder, loopCount=$loopCount, loopPauseInMilliseconds=$loopPauseInMilliseconds)"
    }


}
