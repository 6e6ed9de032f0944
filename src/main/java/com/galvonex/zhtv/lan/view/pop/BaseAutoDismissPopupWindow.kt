/*
 * A PopupWindow base that closes itself showTime milliseconds after the countdown starts, using a
 * main-thread coroutine scope created on first use. Each startCountDown call cancels the previous
 * job and starts a new one, so repeated calls push the close time back. launch runs other work on
 * the same scope.
 */
package com.galvonex.zhtv.lan.view.pop

import android.content.Context
import android.widget.PopupWindow

import androidx.annotation.CallSuper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用于自动消失的PopupWindow
 *
 * @param context 上下文
 * @param showTime 显示时间
 */
open class BaseAutoDismissPopupWindow(context: Context, private val showTime: Long = 5000) :
    PopupWindow(context) {
    private var coroutineScope: CoroutineScope? = null
    private var countDownJob: Job? = null

    private fun cancelCountDown() {
        if(countDownJob?.isActive == true) {
            countDownJob?.cancel()
        }
        if(coroutineScope?.isActive == true) {
            coroutineScope?.cancel()
        }
        countDownJob = null
        coroutineScope = null
    }

    protected fun startCountDown() {
        if(coroutineScope == null) {
            coroutineScope = CoroutineScope(Dispatchers.Main)
        }
        countDownJob?.cancel()
        countDownJob = coroutineScope!!.launch {
            delay(showTime)
            withContext(Dispatchers.Main) {
                // If the popup was already closed when the delay ends, both onCountdownEnd and
                // dismiss are skipped. Otherwise onCountdownEnd runs before the window closes.
                // Exceptions from dismiss are printed, not thrown.
                if (isActive && isShowing) {
                    onCountdownEnd()
                    try {
                        dismiss()
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Creates the scope if needed, so this can be called before startCountDown.
     */
    fun launch(block: suspend () -> Unit) {
        if(coroutineScope == null) {
            coroutineScope = CoroutineScope(Dispatchers.Main)
        }
        coroutineScope!!.launch { block() }
    }

    open fun onCountdownEnd() {

    }

    @CallSuper
    protected open fun initListener() {}

}
