/*
 * Hosts the assistant views and draws edge to edge. It finishes itself through finishWindow, which
 * the lifecycle callbacks call once no assistant view is left shown.
 */
package com.baidu.duer.framework.ui.window

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.baidu.duer.common.util.Logs

class AssistantWindowActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logs.d("WindowProxy", "onCreate: ")
        // With decor fitting turned off, the content can extend behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logs.d("WindowProxy", "onDestroy: ")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logs.d("WindowProxy", "onNewIntent: ")
    }

    /**
     * 结束AssistantActivity
     */
    fun finishWindow() {
        Logs.d("WindowProxy", "finishWindow: ")
        finish()
    }
}
