/*
 * Null checks usable as extension calls or plain functions; the plain functions declare contracts
 * so the compiler smart-casts the argument as non-null after a check.
 */
package com.galvonex.zhtv.lan.utils.extend

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * 扩展Any对象的非空判断
 */
fun Any?.isNotNull(): Boolean = this != null

/**
 * 扩展Any对象的空判断
 */
fun Any?.isNull(): Boolean = this == null

/**
 * 以普通函数形式调用的非空判断
 */
@OptIn(ExperimentalContracts::class)
@JvmName("isNotNullValue")
fun isNotNull(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return value != null
}

/**
 * 以普通函数形式调用的空判断
 */
@OptIn(ExperimentalContracts::class)
@JvmName("isNullValue")
fun isNull(value: Any?): Boolean {
    // A false result lets the caller treat value as non-null.
    contract { returns(false) implies (value != null) }
    return value == null
}
