/*
 * Shows a full-screen welcome screen with two language buttons, a welcome text and an optional
 * signer image, built on the shared welcome base class. init runs the base setup first, then
 * attaches focus listeners, then builds the UI. Half a second later the button matching the
 * current language takes focus, and that focus change passes its language name to switchLanguage.
 * onLanguageApplied then rewrites the button labels and the welcome text, and center or Enter
 * leaves through goToHome.
 */
package com.galvonex.zhtv.lan.activity.welcome

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityWelcomeKunWuBinding
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils

class WelcomeKunWuMountainActivity : BaseWelcomeActivity() {

    private lateinit var binding: ActivityWelcomeKunWuBinding

    /**
     * Moving focus onto either button selects its language, so D-pad navigation alone switches
     * languages; losing focus does nothing here.
     */
    private fun initListener() {

        binding.tvLanguage1.setOnFocusChangeListener { _, hasFocus ->
            updateLanguageUi(
                hasFocus,
                binding.tvLanguage1,
                0,
                ConstantValue.LANGUAGE_1_NAME
            )
        }
        binding.tvLanguage2.setOnFocusChangeListener { _, hasFocus ->
            updateLanguageUi(
                hasFocus,
                binding.tvLanguage2,
                resources.getDimensionPixelSize(R.dimen.px128),
                ConstantValue.LANGUAGE_2_NAME
            )
        }
    }

    private fun initUi() {
        // 欢迎文本注册为生命周期观察者
        lifecycle.addObserver(binding.tvWelcomeText)
        loadBackground(binding.bannerWelcome)

        // A null config, welcome block or signature leaves llSigner as the layout defines it; an
        // empty string hides it, and any other value shows it and loads that image into ivSigner.
        homeConfig?.welcome?.signature?.let { signature ->
            if (signature.isEmpty()) {
                binding.llSigner.visibility = View.GONE
            } else {
                binding.llSigner.visibility = View.VISIBLE
                loadImage(signature, binding.ivSigner)
            }
        }

        // The 500 ms delay plus the isFinishing/isDestroyed check avoids focusing views of a
        // closed activity; any language other than LANGUAGE_1_NAME focuses the second button.
        binding.tvLanguage1.postDelayed({
            if (!isFinishing && !isDestroyed) {
                if (ConstantValue.LANGUAGE_1_NAME == language) {
                    binding.tvLanguage1.requestFocus()
                    binding.tvLanguage1.requestFocusFromTouch()
                } else {
                    binding.tvLanguage2.requestFocus()
                    binding.tvLanguage2.requestFocusFromTouch()
                }
            }
        }, 500)
    }

    private fun updateLanguageUi(
        hasFocus: Boolean,
        tvLanguage: TextView,
        topMargin: Int,
        language: String
    ) {
        if (hasFocus) {
            switchLanguage(language)
        }
    }

    /**
     * Labels change only when getCurrentLanguageBean is non-null; the welcome text takes the first
     * parsed entry, so parseString must return at least one.
     */
    override fun onLanguageApplied() {
        getCurrentLanguageBean()?.apply {
            binding.tvLanguage1.text = btnLanguage1
            binding.tvLanguage2.text = btnLanguage2
        }
        val builders = WelcomeParseUtils.parseString(this, homeConfig, language)
        binding.tvWelcomeText.text = builders[0]
    }


    /**
     * Listeners are attached before initUi schedules the delayed focus, so that first focus change
     * reaches switchLanguage.
     */
    override fun init() {
        super.init()
        initListener()
        initUi()
    }

    /**
     * Center and Enter are consumed here and go home instead of reaching the focused button; other
     * keys use the base handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                goToHome()
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Repeated calls return the same root, so listeners and observers set in init stay on the
     * views shown.
     */
    override fun createContentView(): View {
        // 关键：只创建一次binding
        if (!::binding.isInitialized) {
            binding = ActivityWelcomeKunWuBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun isAutoPlayMusic(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun isFullScreen() = true
}
