package com.baidu.duer.commons.dcs.module.advertise.message

import com.baidu.duer.dcs.util.message.Payload

import java.io.Serializable

/**
 * AdvertiseState Payload
 *
 * @param appId 应用ID
 * @param currentAdvertisementId 当前广告ID
 * @param advertisementPositionId 广告位ID
 * @param currentAdvertisementSlot 广告位的当前位置
 * @param allowedSkipAdvertisementSlots 当前广告允许跳过的位置
 */
data class AdvertiseStatePayload(val appId: String = "",
                                 val currentAdvertisementId: String = "",
                                 val advertisementPositionId: String = "",
                                 val currentAdvertisementSlot: Long = 0,
                                 val allowedSkipAdvertisementSlots: List<Long> = emptyList()
) : Payload(), Serializable
