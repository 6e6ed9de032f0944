package com.baidu.duer.widget

/**
 * 列表项的比较规则, [AsyncListAdapter] 据此计算新旧列表的差异
 */
interface Differ {
    /**
     * 是否是同一项(决定移动/插入/删除)
     */
    fun isSameAs(other: Any?): Boolean

    /**
     * 同一项的内容是否未变(决定是否重新绑定)
     */
    fun isContentSameAs(other: Any?): Boolean
}
