/*
 * Moves focus to a RecyclerView item by adapter position. If the item's view is not laid out yet,
 * it scrolls there and waits for scrolling to stop. Nothing happens when the RecyclerView has no
 * layout manager.
 */
package com.galvonex.zhtv.lan.utils.extend

import androidx.recyclerview.widget.RecyclerView

/**
 * 让[RecyclerView]中[Int]索引对应View获得焦点
 *
 * 若索引对应的View尚未创建，先使用[RecyclerView.smoothScrollToPosition]平滑滚动到该位置，在监听[RecyclerView.OnScrollListener]滚动状态为[RecyclerView.SCROLL_STATE_IDLE]时再请求焦点
 *
 * @param position 获得焦点View的[Int]索引
 */
fun RecyclerView.focusItemAtAdapterPosition(position: Int) {
    this.layoutManager?.let {
        //获得当前索引对应的View
        val targetView = it.findViewByPosition(position)

        // requestFocus returns a Boolean, so the elvis branch runs only when findViewByPosition
        // gave null. A view that exists but refuses focus does not cause a scroll.
        targetView?.requestFocus()
            ?: (position.run {
                smoothScrollToPosition(this)
                //添加滚动监听，在静止时重新获取view进行focus请求
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                // The view is looked up again here because smoothScrollToPosition
                                // only creates it during the scroll. An idle state without the
                                // view keeps the listener waiting for a later idle state.
                                recyclerView.layoutManager?.findViewByPosition(position)?.let { view ->
                                    view.requestFocus()
                                    // Removing the listener inside its own callback makes it
                                    // one-shot, so later user scrolls do not pull focus back to
                                    // this position.
                                    this@focusItemAtAdapterPosition.removeOnScrollListener(this)
                                }
                            }

                            else -> {
                                /**
                                 * 滚动尚未停止，不做处理
                                 */
                            }
                        }
                    }
                })
            })
    }
}
