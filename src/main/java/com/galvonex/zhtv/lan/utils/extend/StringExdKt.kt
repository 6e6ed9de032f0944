package com.galvonex.zhtv.lan.utils.extend

/**
 * 扩展String，非空返回内容，空返回空字符串
 */
val String?.safeString
    get() = if (this == null) "" else this
