/*
 * A slide-list item holding an image URL and an isFake flag, compared by a differ.
 */
package com.baidu.duer.modules.assistant.viewbinder

import com.baidu.duer.widget.Differ

data class SlideImageItem(
    val imageUrl: String,
    val isFake: Boolean = false
) : Differ {

    /**
     * Any two SlideImageItems count as the same item, so only content equality (URL and flag)
     * tells them apart.
     */
    override fun isSameAs(other: Any?): Boolean {
        return other is SlideImageItem
    }

    override fun isContentSameAs(other: Any?): Boolean {
        return this == other
    }
}
