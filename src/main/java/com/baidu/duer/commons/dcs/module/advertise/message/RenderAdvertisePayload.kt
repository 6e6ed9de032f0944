package com.baidu.duer.commons.dcs.module.advertise.message

import com.baidu.duer.dcs.util.message.Payload

/**
 * RenderAdvertise指令的Payload
 */
data class RenderAdvertisePayload(val isAllowedSkip: Boolean = false) : Payload()
