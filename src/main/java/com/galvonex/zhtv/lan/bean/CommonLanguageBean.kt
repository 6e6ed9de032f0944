/*
 * Holds one language's set of shared UI messages, such as empty-data notices, submit and request
 * results, loading hints and volume labels. Gson fills it from snake_case JSON keys. As a
 * LanguageConfig it also carries the language and area codes.
 */
package com.galvonex.zhtv.lan.bean

import com.google.gson.annotations.SerializedName

/**
 * Every text field is nullable, so a key missing from the JSON yields null and callers need a
 * fallback. languageCode and languageAreaCode have no SerializedName, so Gson matches them by
 * property name, and they stay writable after parsing.
 */
data class CommonLanguageBean(
    @SerializedName("data_empty")
    val dataEmpty: String?,//当前无数据
    @SerializedName("no_data")
    val noData: String?,//暂无数据
    @SerializedName("commit_exception")
    val commitException: String?,//提交异常
    @SerializedName("commit_fail")
    val commitFail: String?,//提交失败
    @SerializedName("commit_success")
    val commitSuccess: String?,//提交成功
    @SerializedName("params_empty")
    val paramsEmpty: String?,//请求参数有误
    @SerializedName("video_url_empty")
    val videoUrlEmpty: String?,//视频地址为空
    @SerializedName("request_error")
    val requestError: String?,//服务错误
    @SerializedName("request_exception")
    val requestException: String?,//请求异常
    @SerializedName("request_exception_msg")
    val requestExceptionMsg: String?,//请求异常，请稍后重试
    @SerializedName("loading")
    val loading: String?,//加载中
    @SerializedName("data_parse_exception")
    val dataParseException: String?,//数据解析异常
    @SerializedName("tip_request_data_loading")
    val tipRequestDataLoading: String?,//正在请求数据
    @SerializedName("volume_mute")
    val volumeMute: String?,//静音
    @SerializedName("volume_unmute")
    val volumeUnmute: String?,//取消静音
    @SerializedName("volume_add")
    val volumeAdd: String?,//音量+
    @SerializedName("volume_reduce")
    val volumeReduce: String?,//音量-
    override var languageCode: String?,
    override var languageAreaCode: String?,
) : LanguageConfig
