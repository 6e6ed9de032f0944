package com.baidu.duer.framework.bind

import com.google.gson.annotations.SerializedName

/**
 * pin 绑定消息
 *
 * @property errno 错误码
 * @property errMsg 错误消息
 * @property logId 日志Id
 * @property data 绑定数据
 */
data class AssistantBindInfo(
        @SerializedName("errno") val errno: Int = 0,
        @SerializedName("errmsg") val errMsg: String = "",
        @SerializedName("logId") val logId: String = "",
        @SerializedName("data") val data: AssistantBindData = AssistantBindData()
)
