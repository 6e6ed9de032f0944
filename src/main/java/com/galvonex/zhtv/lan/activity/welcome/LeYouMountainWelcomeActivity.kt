/*
 * Shows a two-button language picker as a welcome screen over the base welcome activity. The
 * binding is created by createContentView, and init then fills the background, logo and welcome
 * text for both languages, wires the buttons and later focuses the button for the stored language.
 * Focusing a button only switches the language, and onLanguageApplied relabels both buttons from
 * the current language bean. Clicking switches and then opens the home page class that
 * StylePageManager returns for the home config's viewid.
 */
package com.galvonex.zhtv.lan.activity.welcome

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityWelcomeLeYouMountainBinding
import com.galvonex.zhtv.lan.activity.style.StylePageManager
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("CustomSplashScreen")
class LeYouMountainWelcomeActivity : BaseWelcomeActivity() {

    /**
     * Set only in createContentView, so anything that reads it must run after that call.
     */
    lateinit var binding: ActivityWelcomeLeYouMountainBinding

    /**
     * 初始化所有按钮的回调监听
     * @return Unit
     */
    private fun initListener() {
        //按钮点击切换语言并跳转到Home
        binding.btnLanguage1.setOnClickListener {
            switchLanguage(ConstantValue.LANGUAGE_1_NAME)
            toHome()
        }
        binding.btnLanguage2.setOnClickListener {
            switchLanguage(ConstantValue.LANGUAGE_2_NAME)
            toHome()
        }
        // D-pad focus moves switch the language before any click, so the page previews each
        // language as the user moves between the two buttons.
        binding.btnLanguage1.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                switchLanguage(ConstantValue.LANGUAGE_1_NAME)
            }
        }
        binding.btnLanguage2.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                switchLanguage(ConstantValue.LANGUAGE_2_NAME)
            }
        }
    }

    /**
     * 跳转到Home
     * @return Unit
     */
    private fun toHome() {
        val config = StylePageManager.getInstant(homeConfig.viewid)
        // If StylePageManager has no entry for this viewid, the click changes the language but
        // stays on this page.
        config?.let { mConfig ->
            putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig)
            startActivity(mConfig.homePageClass)
        }
    }

    override fun onLanguageApplied() {
        val languageBean = getCurrentLanguageBean()
        languageBean?.let { bean ->
            binding.btnLanguage1.text = bean.btnLanguage1
            binding.btnLanguage2.text = bean.btnLanguage2
        }
    }

    override fun init() {
        super.init()
        //初始化背景
        loadBackground(binding.bannerBg)
        //加载logo
        homeConfig?.welcome?.hotelLogo?.let { loadImage(it, binding.ivLogo) }
        //初始化欢迎词
        homeConfig?.welcome?.content?.let {
            val zhWelcome = WelcomeParseUtils.parseString(this, homeConfig, ConstantValue.LANGUAGE_1_NAME)
            val enWelcome = WelcomeParseUtils.parseString(this, homeConfig, ConstantValue.LANGUAGE_2_NAME)
            // Each welcome label shows element 0 of the parsed result, and both are set only when
            // the welcome content is non-null.
            binding.tvWelcomeZh.text = zhWelcome[0]
            binding.tvWelcomeEn.text = enWelcome[0]
        }
        binding.bannerBg.setBannerFocusable(false)
        //延迟后按当前语言设置初始焦点
        lifecycleScope.launch {
            // The focus request runs 100 ms after init returns and is skipped if the activity is
            // finishing or destroyed by then.
            delay(100)
            withContext(Dispatchers.Main) {
                if (!isFinishing && !isDestroyed) {
                    // Any language other than LANGUAGE_1_NAME, including null, puts focus on the
                    // second button.
                    if (ConstantValue.LANGUAGE_1_NAME == MyApp.getLanguage()) {
                        binding.btnLanguage1.requestFocus()
                    } else {
                        binding.btnLanguage2.requestFocus()
                    }
                }
            }
        }
        //初始化按钮监听
        initListener()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (event?.action) {
            KeyEvent.ACTION_DOWN -> {
                when(keyCode) {
                    // Consuming the up key on ACTION_DOWN stops the base class and default focus
                    // search from moving focus up from the buttons.
                    KeyEvent.KEYCODE_DPAD_UP -> return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        language = MyApp.getLanguage()
        MyApp.LOCATION = if (language == ConstantValue.LANGUAGE_1_NAME) "乐游山欢迎页" else "welcome le you mountain page"
    }


    override fun createContentView(): View {
        // Inflating only once means repeated calls return the same root view.
        if (!::binding.isInitialized) {
            binding = ActivityWelcomeLeYouMountainBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun isAutoPlayMusic(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int = 0
}
