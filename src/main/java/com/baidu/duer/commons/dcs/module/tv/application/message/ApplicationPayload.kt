/*
 * Payload carrying an app name, the intetnName field and a list of name/value slots.
 */
package com.baidu.duer.commons.dcs.module.tv.application.message

import com.baidu.duer.dcs.util.message.Payload

import java.io.Serializable

/**
 * Default arguments run on each call, so every instance gets its own mutable slot list.
 */
data class ApplicationPayload(val appName: String = "", val intetnName: String = "", val slot: MutableList<Slot> = mutableListOf()) : Payload(), Serializable {
    data class Slot(val name: String = "", val value: String = "") : Serializable
}
