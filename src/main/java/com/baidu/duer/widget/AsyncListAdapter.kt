/*
 * Drives MultiTypeAdapter's items through an AsyncListDiffer. Assigning items and calling
 * setDataList are equivalent submissions. Reading items returns the differ's current list, which
 * still holds the previous data until the background diff finishes and its updates are dispatched
 * to this adapter.
 */
package com.baidu.duer.widget

import android.annotation.SuppressLint
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 多类型列表的Adapter: 新数据在后台与当前数据比较, 只刷新变化的项. 实现了[Differ]的项按其规则比较,
 * 其他项按equals比较.
 */
open class AsyncListAdapter : MultiTypeAdapter() {

    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Any>() {
        // oldItem decides the rule: if only newItem implements Differ, plain equals is used.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is Differ) oldItem.isSameAs(newItem) else oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is Differ) oldItem.isContentSameAs(newItem) else oldItem == newItem
    })

    override var items: List<Any>
        get() = differ.currentList
        set(value) = differ.submitList(value)

    fun setDataList(list: List<Any>) {
        differ.submitList(list)
    }
}
