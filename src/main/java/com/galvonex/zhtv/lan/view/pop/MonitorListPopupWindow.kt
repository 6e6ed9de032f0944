/*
 * Shows a grouped monitor list in a KeyRecyclerView that closes itself after showTime unless the
 * user keeps pressing keys. The constructor builds and sizes the window, fills the adapter and
 * starts the countdown. Shortly afterwards it scrolls to and highlights selectPosition. Any
 * key-down other than Back restarts the timer. An item click passes that item's url and position
 * to the listener set through setOnSelectMonitorListener.
 */
package com.galvonex.zhtv.lan.view.pop

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.adapter.recycler.MonitorGroupAdapter
import com.galvonex.zhtv.lan.bean.MonitorListItemBean
import com.galvonex.zhtv.lan.utils.ScreenUtils
import com.galvonex.zhtv.lan.view.KeyRecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * 分组监控列表PopupWindow
 *
 * @param context 上下文
 * @param showTime 自动消失等待时间
 */
class MonitorListPopupWindow(
    context: Activity,
    selectPosition: Int,
    data: ArrayList<MonitorListItemBean>?,
    private val showTime: Long = 5000
) :
    BaseAutoDismissPopupWindow(context, showTime), View.OnKeyListener {

    private var listener: ((url: String?, pos: Int) -> Unit)? = null
    lateinit var adapter: MonitorGroupAdapter

    init {
        val view = KeyRecyclerView(context)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.setBackgroundResource(R.drawable.shape_round_black_translucence_px30)
        view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = MonitorGroupAdapter()
        view.adapter = adapter
        view.setRecyclerKeyListener(this)
        contentView = view
        width = context.resources.getDimensionPixelSize(R.dimen.px500)
        // The list spans the screen height minus the px100 dimension.
        height =
            ScreenUtils.getScreenHeight() - context.resources.getDimensionPixelSize(R.dimen.px100)
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent)))
        animationStyle = R.style.style_pop_anim
        isOutsideTouchable = true
        // The popup is focusable so that key presses reach the list and its key listener.
        isFocusable = true
        // The adapter is created above, and this call must come after it because initListener
        // attaches the adapter's click listener.
        initListener()
        intiData(data, selectPosition)
        startCountDown()
    }

    private fun intiData(data: ArrayList<MonitorListItemBean>?, selectPosition: Int) {
        adapter.submitList(data)
        launch {
            // Waits 100 ms so the popup can be shown first. If it is not showing by then, no
            // scroll or highlight happens.
            delay(100)
            withContext(Dispatchers.Main) {
                if (isShowing && isActive) {
                    (contentView as RecyclerView).smoothScrollToPosition(selectPosition)
                    adapter.notifyItemFocus(selectPosition)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // The listener field is read at click time, so a listener set after construction still
        // receives clicks.
        adapter.setOnItemClickListener { adapter1, _, pos -> listener?.invoke((adapter1.items[pos] as MonitorListItemBean).url, pos) }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode != KeyEvent.KEYCODE_BACK) {
            startCountDown()
        }
        // Returning false leaves the key event for the list's normal handling, such as focus
        // movement.
        return false
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setOnSelectMonitorListener(listener: (String?, Int) -> Unit): MonitorListPopupWindow {
        this.listener = listener
        return this
    }

}
