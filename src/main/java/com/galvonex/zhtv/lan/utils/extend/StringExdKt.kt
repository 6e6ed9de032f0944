package com.galvonex.zhtv.lan.utils.extend

/**
 * 扩展String，非空返回内容，空返回空字符串
 */
fun String?.getSafeString(): String = if (this == null) "" else this

/**
 * 以普通函数形式调用的同一转换
 */
@JvmName("safeStringOf")
fun getSafeString(value: String?): String = value.getSafeString()
