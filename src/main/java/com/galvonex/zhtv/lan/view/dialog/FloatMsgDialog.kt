/*
 * Shows a text message, set through setupMsg, in a dialog that closes one minute after show, on
 * Enter or D-pad center, or when an observed lifecycle reaches ON_DESTROY. Every way of closing
 * goes through dismiss. Its listener cancels the timer, removes the dialog from the host
 * activity's lifecycle and then calls the callback passed to the constructor.
 */
package com.galvonex.zhtv.lan.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.databinding.DialogFloatMsgBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class FloatMsgDialog(context: Context, private val dismissListener: () -> Unit) :
    Dialog(context, R.style.theme_welcome_dialog), LifecycleEventObserver, CoroutineScope {
    private val binding: DialogFloatMsgBinding by lazy {
        DialogFloatMsgBinding.inflate(layoutInflater)
    }
    private var job: Job? = null

    /**
     * Each read yields a new Job, so coroutines launched here get a fresh parent each time. The
     * timer is tracked and cancelled through the job field instead.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    private fun initListener() {
        this.setOnDismissListener {
            try {
                job?.cancel()
                ((context as? ContextThemeWrapper)?.baseContext as? AppCompatActivity)?.lifecycle?.removeObserver(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after cleanup, even when cleanup threw.
            dismissListener.invoke()
        }

    }

    // Closes the dialog automatically after one minute
    private fun startCountdown() {
        // Cancelling first means a repeated show restarts the full minute instead of stacking
        // timers.
        job?.cancel()
        job = launch {
            delay(60 * 1000)
            withContext(Dispatchers.Main){
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                dismiss()
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        }
    }

    fun setupMsg(msg: String) {
        binding.tvMsg.text = msg
    }

    override fun show() {
        super.show()
        startCountdown()
    }
}
