/*
 * Title and body text for one text slide, diffed through the Differ checks.
 */
package com.baidu.duer.modules.assistant.viewbinder

import com.baidu.duer.widget.Differ

data class SlideTextItem(
    val title: String,
    val content: String,
) : Differ {
    /**
     * Any two text slides count as the same item; content compares both fields.
     */
    override fun isSameAs(other: Any?): Boolean {
        return other is SlideTextItem
    }

    override fun isContentSameAs(other: Any?): Boolean {
        return this == other
    }
}
