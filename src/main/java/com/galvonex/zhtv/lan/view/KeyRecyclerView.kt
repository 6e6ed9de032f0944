/*
 * RecyclerView that lets an outside View.OnKeyListener see each key event before the normal
 * dispatch to focused children.
 */
package com.galvonex.zhtv.lan.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 在dispatchKeyEvent中先把按键事件交给外部设置的监听器
 */
class KeyRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    // 存储外部传入的按键监听器
    private var keyListener: View.OnKeyListener? = null

    /**
     * 本回调会在键盘事件分发给子视图之前被调用，确保 RecyclerView 能先收到事件。
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && keyListener != null) {
            // The listener's return value is ignored, so it can observe keys but not consume them;
            // super dispatch always runs afterwards.
            keyListener!!.onKey(
                this, event.keyCode, event
            )
        }
        return super.dispatchKeyEvent(event)
    }

    // 设置按键监听器
    fun setRecyclerKeyListener(listener: View.OnKeyListener) {
        this.keyListener = listener
    }
}
