/*
 * Builds a two-language hotel welcome screen showing the room number, the manager's phone, the
 * welcome text, logos, a background banner, a clock and weather icons. Focus drives the language
 * choice: when either language button gains focus, its listener recolours both buttons and calls
 * switchLanguage with that button's language, and onLanguageApplied rewrites the
 * language-dependent text and the clock. createContentView is the only place the binding is
 * created, so it must run before init or any other method that reads the binding. Enter or the
 * D-pad centre key goes to the home screen.
 */
package com.galvonex.zhtv.lan.activity.welcome

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityWelcomeFuYuMountainBinding
import com.galvonex.zhtv.lan.utils.DateUtil
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils
import com.galvonex.zhtv.lan.utils.extend.isNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WelcomeFuYuMountainActivity : BaseWelcomeActivity() {
    private lateinit var binding: ActivityWelcomeFuYuMountainBinding

    /**
     * Returns 0; the view for this screen comes from createContentView through view binding
     * instead.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun init() {
        super.init()
        initUI()
        initEvent()
        initFocus()
        // Focus is requested a second time 200 ms after init, but only if the activity is not
        // finishing by then.
        lifecycleScope.launch {
            delay(200)
            withContext(Dispatchers.Main) {
                if (!this@WelcomeFuYuMountainActivity.isFinishing) {
                    initFocus()
                }
            }
        }
    }

    /**
     * Refreshes every language-dependent label, then redraws the clock from serverTime so the
     * weekday name matches the new language.
     */
    override fun onLanguageApplied() {
        setupLanguageText()
        // 更新时间显示
        updateTime(
            serverTime
        )
    }

    /**
     * Each label uses the current language bean's format string when it is non-empty and falls
     * back to a string resource otherwise. The room and phone values go in as format arguments.
     */
    private fun setupLanguageText() {
        val currentLanguageBean = getCurrentLanguageBean()
        if (currentLanguageBean != null) {
            binding.tvChinese.	text = currentLanguageBean.btnLanguage1
            binding.tvEnglish.text = currentLanguageBean.btnLanguage2
        }
        //住客信息
        val userInfo = homeConfig?.user_info
        if (userInfo != null) {
            // keyRoom must be a format pattern with a slot for userInfo.home, or String.format
            // throws.
            if (getCurrentLanguageBean().isNotNull() && !getCurrentLanguageBean().keyRoom.isNullOrEmpty()) {
                binding.tvRoom.text = String.format(
                    getCurrentLanguageBean().keyRoom!!, userInfo.home
                )
            } else {
                binding.tvRoom.text = String.format(
                    getString(R.string.welcome_fu_yu_room), userInfo.home
                )
            }
        }
        //经理姓名+电话
        val manager = homeConfig?.welcome?.HotelManager
        if (manager != null) {
            // The manager value passed in is en_zh when language equals LANGUAGE_1_NAME and en_us
            // for any other language.
            if (getCurrentLanguageBean().isNotNull() && !getCurrentLanguageBean().callPhone.isNullOrEmpty()) {
                binding.tvServeTel.text = String.format(
                    getCurrentLanguageBean().callPhone!!,
                    if (ConstantValue.LANGUAGE_1_NAME == language) manager.en_zh else manager.en_us,
                )
            } else {
                binding.tvServeTel.text = String.format(
                    getString(R.string.welcome_call_phone),
                    if (ConstantValue.LANGUAGE_1_NAME == language) manager.en_zh else manager.en_us,
                )
            }
        }
        //欢迎词
        val welcome = homeConfig.welcome
        if (welcome != null && welcome.content != null) {
            // Only the first parsed element is shown.
            val spannableStringBuilderList =
                WelcomeParseUtils.parseString(this, homeConfig, language)
            // 使用解析后的内容
            binding.tvWelcomeContent.text = spannableStringBuilderList[0]
            // This runs on every language change, not only at start-up.
            lifecycle.addObserver(binding.tvWelcomeContent)
        }
    }


    private fun initUI() {
        // 初始化多语言
        setupLanguageText()
        //酒店logo
        val welcome = homeConfig.welcome
        if (welcome != null) {
            loadImage(welcome.hotelLogo, binding.ivLogo)
            setBannerImages(binding.bannerBackground, homeConfig.welcome.bg)
        }
        //首页logo
        loadImage(homeConfig.logo, binding.ivMainLogo)
    }

    private fun initEvent() {
        binding.tvChinese.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                updateLanguageTextColor(true)
                switchLanguage(ConstantValue.LANGUAGE_1_NAME)
            }
        }
        binding.tvEnglish.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                updateLanguageTextColor(false)
                switchLanguage(ConstantValue.LANGUAGE_2_NAME)
            }
        }
    }

    /**
     * Requesting focus also fires that button's focus listener. Focusing tvChinese therefore calls
     * switchLanguage(LANGUAGE_1_NAME), and any other language focuses tvEnglish.
     */
    private fun initFocus() {
        if (ConstantValue.LANGUAGE_1_NAME == language) {
            binding.tvChinese.requestFocus()
        } else {
            binding.tvEnglish.requestFocus()
        }
    }

    /**
     * The button for the active language gets black text and the other gets white.
     */
    private fun updateLanguageTextColor(isChinese: Boolean) {
        // 更新中文按钮颜色
        binding.tvChinese.setTextColor(
            resources.getColor(if (isChinese) R.color.black else R.color.white_color)
        )
        // 更新英文按钮颜色
        binding.tvEnglish.setTextColor(
            resources.getColor(if (isChinese) R.color.white_color else R.color.black)
        )
    }

    override fun createContentView(): View {
        // Inflating only on the first call means repeated calls return the same root view and keep
        // the binding that init uses.
        if (!::binding.isInitialized)
        {
            binding = ActivityWelcomeFuYuMountainBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun isNeedUpdateTime(): Boolean {
        return true
    }

    override fun isAutoPlayMusic(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun updateTime(time: Long) {
        // A time of zero or less leaves all clock views unchanged.
        if (time > 0) {
            val currentLanguageBean = getCurrentLanguageBean()
            var week = if (currentLanguageBean != null) {
                getWeekDay(currentLanguageBean, time, language)
            } else {
                if (ConstantValue.LANGUAGE_1_NAME == language) {
                    DateUtil.getChineseWeek(time)
                } else {
                    DateUtil.getUSWeek(time)
                }
            }
            // The "星期" prefix is stripped, so "星期一" becomes "一" inside the parentheses. Weekday
            // text without that prefix passes through unchanged.
            week = week.replace("星期", "")
            binding.tvTime.text =
                DateUtil.getFormatDate(time, "yyyy/MM/dd") + "（" + week + "）"
            try {
                // AM/PM comes from the 24-hour hour: 13 gives "PM" and 0 gives "AM".
                val hour = DateUtil.getFormatDate(time, "HH")
                val value = Integer.valueOf(hour!!)
                if (value >= 12) {
                    binding.tvAm.text = "PM"
                } else {
                    binding.tvAm.text = "AM"
                }
            } catch (ex: Exception) {
                // If the hour cannot be parsed, the AM/PM label keeps its old text, and the clock
                // below is still updated.
                ex.printStackTrace()
            }
            // This uses a 12-hour clock, so 13:05 is shown as "01:05" next to "PM".
            binding.tvMoment.text = DateUtil.getFormatDate(time, "hh:mm")
        }
    }

    override fun isNeedUpdateWeather(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun updateWeatherState(city: String?, weather: String, temperature: String) {
        binding.tvWelcomeTemperature.text = temperature
        // Up to two icons are shown. A missing entry or a resource id of 0 hides its ImageView.
        var resourceIds = getWeaResourceIdByLanguage(language)
        if (resourceIds.isNotEmpty() && resourceIds[0] != 0) {
            binding.ivWelcomeWeather1.setImageDrawable(resources.getDrawable(resourceIds[0]))
            binding.ivWelcomeWeather1.visibility = View.VISIBLE
        } else {
            binding.ivWelcomeWeather1.visibility = View.GONE
        }
        if (resourceIds.size > 1 && resourceIds[1] != 0) {
            binding.ivWelcomeWeather2.setImageDrawable(resources.getDrawable(resourceIds[1]))
            binding.ivWelcomeWeather2.visibility = View.VISIBLE
        } else {
            binding.ivWelcomeWeather2.visibility = View.GONE
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Enter and centre go home, and every key, including these two, is still passed to the
            // superclass.
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                goToHome()
            }

            else -> {}
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The label is Chinese only when language is exactly "zh" and English for any other value.
        MyApp.LOCATION =
            if (language == "zh") "浮玉山欢迎页" else "Welcome FuYuMountain"
    }
}
