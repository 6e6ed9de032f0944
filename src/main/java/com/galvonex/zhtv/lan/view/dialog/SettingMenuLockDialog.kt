/*
 * Builds a password-prompt dialog in init, and show() replaces the positive button's click
 * handling so that a wrong entry keeps the dialog open with a toast, while a match opens system
 * settings and then dismisses. Failure to open settings goes first from the
 * Settings.ACTION_SETTINGS intent to an explicit settings component, then to a toast. The object
 * observes a lifecycle and dismisses itself on ON_DESTROY. Both dismiss() and the dismiss listener
 * drop the dialog and context references.
 */
package com.galvonex.zhtv.lan.view.dialog

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.InputType
import android.view.ContextThemeWrapper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galvonex.zhtv.lan.utils.ToastUtils

/**
 * The context must be non-null when constructed, because init dereferences it with !!. It is
 * cleared on dismiss, so later startActivity calls through context?. do nothing.
 */
class SettingMenuLockDialog(var context: Context? = null) : LifecycleEventObserver {

    private var dialog: AlertDialog? = null
    private var etPassword: EditText? = null

    init {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle("设置")
        builder.setIcon(android.R.drawable.ic_dialog_info)

        // 创建 EditText 用于输入密码
        etPassword = EditText(builder.context).apply {
            hint = "请输入密码"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        builder.setView(etPassword)
        builder.setPositiveButton("确定") { _, _ ->
            // 密码验证逻辑在下面的按钮点击监听器中处理
        }
        // The observer is removed only when the builder's context is a ContextThemeWrapper whose
        // base is an AppCompatActivity.
        builder.setOnDismissListener {
            val ui = builder.context
            if (ui is ContextThemeWrapper) {
                val baseContext = ui.baseContext
                if (baseContext is AppCompatActivity) {
                    baseContext.lifecycle.removeObserver(this)
                }
            }
            dialog = null
            this.context = null
        }
        dialog = builder.create()
    }

    /**
     * This is the last fallback: it names the settings component directly, and any exception here
     * ends in a toast rather than another attempt.
     */
    private fun openDefaultSystemSettings() {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.setClassName("com.android.settings", "com.android.settings.Settings")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("无法打开系统设置")
        }
    }


    private fun openSystemSettings() {
        try {
            val intent = Intent(Settings.ACTION_SETTINGS)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openDefaultSystemSettings()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
        etPassword = null
        context = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Any other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) dismiss()
    }

    /**
     * AlertDialog only returns its buttons after show(). The listener set here replaces the
     * builder's one, which would close the dialog on every click.
     */
    fun show() {
        dialog?.show()
        // 确保dialog显示后才能获取到按钮并设置监听器
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            // 检查密码
            etPassword?.let {
                val inputPassword = it.text.toString().trim()
                // The trimmed input is compared to a fixed string. openSystemSettings runs before
                // dismiss(), because dismiss() nulls the context it needs.
                if ("2324" == inputPassword) {
                    openSystemSettings()
                    dismiss()
                } else {
                    // 密码错误
                    ToastUtils.showShort("密码错误")
                }
            }
        }
    }
}
