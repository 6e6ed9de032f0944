/*
 * Wraps a single text string as a message payload, empty by default.
 */
package com.baidu.duer.commons.dcs.module.asronly

import com.baidu.duer.dcs.util.message.Payload

data class InputTextPayload(val text: String = "") : Payload()
