/*
 * Runs a block only when the Boolean is true (real) or false (unreal), then returns the Boolean
 * unchanged so the calls can be chained.
 */
package com.galvonex.zhtv.lan.utils.extend

/**
 * 判断条件是否成立（等价于if-true成立）
 */
fun Boolean.real(block: () -> (Unit)): Boolean {
    if (this) block.invoke()
    return this
}

/**
 * 判断条件是否不成立（等价于if-false不成立）
 */
fun Boolean.unreal(block: () -> (Unit)): Boolean {
    if (!this) block.invoke()
    return this
}
