/*
 * Shows a full-screen welcome screen with two language buttons and a welcome text over a loaded
 * background, built on the shared welcome base class. init runs the base setup, attaches focus
 * listeners, then builds the UI, whose delayed step focuses the button for the current language.
 * Each focus change moves a shared highlight frame behind the focused button, recolours its text
 * and passes its language to switchLanguage. onLanguageApplied then rewrites labels and welcome
 * text, and center or Enter goes home through goToHome.
 */
package com.galvonex.zhtv.lan.activity.welcome

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityWelcomeTaiHuaBinding
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils

class WelcomeTaiHuaMountainActivity : BaseWelcomeActivity() {

    private lateinit var binding: ActivityWelcomeTaiHuaBinding

    /**
     * Button 1 passes a top margin of 0 and button 2 the px128 dimension, so the highlight sits at
     * the first button or that far below it.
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

    /**
     * On focus, flBtnBg's params are reassigned after changing topMargin so the move takes effect;
     * e.g. focusing button 2 sets the margin to px128 and turns its text dark. On blur only the
     * text returns to white, and the frame stays until another button gains focus.
     */
    private fun updateLanguageUi(
        hasFocus: Boolean,
        tvLanguage: TextView,
        topMargin: Int,
        language: String
    ) {
        if (hasFocus) {
            // The cast requires flBtnBg's parent to supply margin layout params.
            val layoutParams = binding.flBtnBg.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = topMargin
            binding.flBtnBg.layoutParams = layoutParams

            tvLanguage.setTextColor(Color.parseColor("#33164E"))
            switchLanguage(language)
        } else {
            tvLanguage.setTextColor(Color.WHITE)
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
     * Repeated calls return the same root, so listeners set in init stay on the views shown.
     */
    override fun createContentView(): View {
        // 关键：只创建一次binding
        if (!::binding.isInitialized) {
            binding = ActivityWelcomeTaiHuaBinding.inflate(layoutInflater)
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
