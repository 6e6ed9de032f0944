package com.baidu.duer.modules.assistant.viewbinder

import com.baidu.duer.commons.dlp.DlpConnectPayload

/**
 * Maps each DlpInfo to its prompt text. Any other value gives an empty string.
 */
private fun DlpConnectPayload.DlpInfo.getConvertInfo() = when (this) {
    DlpConnectPayload.DlpInfo.ONE_DEVICE -> "发现含有DuerOS服务的音箱，按ok键进行确认连接"
    DlpConnectPayload.DlpInfo.MULTI_DEVICE -> "发现多台搭载DuerOS的音箱，请选择您要连接的设备"
    DlpConnectPayload.DlpInfo.DEVICE_ALREADY_CONNECTED -> "发现新的音箱，是否连接？（连接时会自动断开旧的连接）"
    else -> ""
}
