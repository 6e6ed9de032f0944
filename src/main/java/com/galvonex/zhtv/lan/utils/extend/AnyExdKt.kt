package com.galvonex.zhtv.lan.utils.extend

/**
 * 扩展Any对象的非空判断
 */
fun Any?.isNotNull(): Boolean = this != null

/**
 * 扩展Any对象的空判断
 */
fun Any?.isNull(): Boolean = this == null
