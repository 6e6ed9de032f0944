/*
 * Remembers the adapter position of the last focused item and, when focus enters from outside,
 * offers only that item as a candidate so D-pad navigation returns to it.
 */
package com.galvonex.zhtv.lan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class TVRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var lastFocusView: View? = null
    private var lastFocusPosition: Int = 0

    init {
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        isChildrenDrawingOrderEnabled = true
        isFocusable = true
    }

    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        // The view is looked up again by position because recycled views may hold other items, and
        // if that position is not laid out, nothing is added.
        if (!hasFocus() && lastFocusView != null) {
            val lastFocusView = layoutManager?.findViewByPosition(lastFocusPosition)
            if (lastFocusView != null && views != null) {
                views.add(lastFocusView)
            }
        } else {
            super.addFocusables(views, direction, focusableMode)
        }
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        if (child == null) {
            return
        }
        super.requestChildFocus(child, focused)
        lastFocusView = focused
        lastFocusPosition = getChildViewHolder(child).absoluteAdapterPosition
    }

    /**
     * With lastFocusView null, addFocusables falls back to the default search.
     */
    fun resetFocus() {
        lastFocusView = null
        lastFocusPosition = RecyclerView.NO_POSITION
    }

    fun setLastFocusPosition(position: Int) {
        this.lastFocusPosition = position
    }
}
