/*
 * Title and image URL for one image slide, diffed through the Differ checks.
 */
package com.baidu.duer.modules.assistant.viewbinder

import com.baidu.duer.widget.Differ

data class SlideImageTextItem(
    val title: String,
    val imageUrl: String
) : Differ {
    /**
     * Identity is by type alone, so any two image slides count as the same item.
     */
    override fun isSameAs(other: Any?): Boolean {
        return other is SlideImageTextItem
    }

    override fun isContentSameAs(other: Any?): Boolean {
        return this == other
    }
}
