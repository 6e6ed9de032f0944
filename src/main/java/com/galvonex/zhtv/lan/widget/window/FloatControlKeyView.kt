/*
 * Presents a password window that opens the system settings from a remote-control key lock. At
 * construction the view and confirm button are made focusable and the password field takes focus,
 * so key input lands there. On confirm, a matching entry opens settings and hides the window
 * through FloatRobotWindowManager, while a wrong one shows a toast. The back key also hides it.
 */
package com.galvonex.zhtv.lan.widget.window

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galvonex.zhtv.lan.databinding.ViewFloatControlKeyBinding
import com.galvonex.zhtv.lan.utils.ToastUtils

/**
 * 遥控按键锁悬浮窗，输入密码后打开系统设置
 */
class FloatControlKeyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding by lazy {
        ViewFloatControlKeyBinding.inflate(LayoutInflater.from(context))
    }
    private val tag: String = "FloatControlKeyView"

    init {
        addView(
            binding.root,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )
        isFocusable = true
        isFocusableInTouchMode = true
        //控制输入焦点
        binding.btConfirm.isFocusable = true
        binding.btConfirm.isFocusableInTouchMode = true
        binding.etInputPwd.requestFocus()
        //注册点击监听
        initListener()
    }

    private fun initListener() {
        binding.btConfirm.setOnClickListener {
            //密码检测
            if ("2324" == binding.etInputPwd.text.toString().trim()) {
                openSystemSettings()
                hideView()
            } else {
                ToastUtils.showShort("密码错误")
            }
        }
    }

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

    /**
     * Tries the generic settings action first, and if starting it throws, falls back to the
     * explicit settings component. FLAG_ACTIVITY_NEW_TASK lets an activity start from a
     * non-activity context.
     */
    private fun openSystemSettings() {
        try {
            val intent = Intent(Settings.ACTION_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openDefaultSystemSettings()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Back is consumed on both down and up, so it never reaches other handlers. Hiding runs
        // only on the down event, so it happens once per press.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                hideView()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    fun hideView() {
        FloatRobotWindowManager.hideRemoteControlKeyLock(this.context)
    }
}
