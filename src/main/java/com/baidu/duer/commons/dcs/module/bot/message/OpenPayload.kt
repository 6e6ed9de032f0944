/*
 * Payload holding a token, an action and nested app details; every field defaults to empty, so it
 * can be built with no arguments.
 */
package com.baidu.duer.commons.dcs.module.bot.message

import com.baidu.duer.dcs.util.message.Payload

import java.io.Serializable

data class OpenPayload(val token: String = "", val action: String = "",
                       val app: AppInfo = AppInfo()) : Payload() {
    /**
     * These fields are var, so code holding an instance can change them in place.
     */
    data class AppInfo(var packageName: String = "", var accessToken: String = "") : Serializable
}
