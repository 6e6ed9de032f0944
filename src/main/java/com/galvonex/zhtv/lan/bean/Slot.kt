/*
 * Holds an optional tag array and an optional word.
 */
package com.galvonex.zhtv.lan.bean

data class Slot(val tag: Array<String>?, val word: String?)
