/*
 * Payload naming a recognition type and a token, both empty by default, and itself Serializable.
 */
package com.baidu.duer.commons.dcs.module.identifysong.message

import com.baidu.duer.dcs.util.message.Payload

import java.io.Serializable

data class IdentifySongPayload(val recognizeType: String = "",
                               val token: String = "") : Payload(), Serializable
