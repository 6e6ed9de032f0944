/*
 * Welcome screen that shows hotel branding, welcome text, room number, time and weather, and lets
 * the guest pick one of two languages by moving focus. createContentView inflates the binding,
 * which every other method reads. init then runs initUI and initEvent, and after a short delay
 * focuses the label for the current language. That focus change fires the listener, which calls
 * switchLanguage. onLanguageApplied then rewrites the texts and room number and queries the
 * weather again, and the base class pushes time and weather back through updateTime and
 * updateWeatherState.
 */
package com.galvonex.zhtv.lan.activity.welcome

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityWelcomeZhangWeiBinding
import com.galvonex.zhtv.lan.utils.DateUtil
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @ClassName: WelcomeZhangWeiMountainActivity.
 */
class WelcomeZhangWeiMountainActivity : BaseWelcomeActivity() {
    //主页面UI绑定
    private lateinit var binding: ActivityWelcomeZhangWeiBinding

    /**
     * Language changes on focus, not on click: moving the D-pad onto a label selects its language
     * at once.
     */
    private fun initEvent() {
        binding.tvChinese.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateLanguageTextColor(true)// 中文选中，英文未选中
                switchLanguage(ConstantValue.LANGUAGE_1_NAME)
            }
        }
        binding.tvEnglish.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateLanguageTextColor(false)// 中文未选中，英文选中
                switchLanguage(ConstantValue.LANGUAGE_2_NAME)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initUI() {
        // Every bg URL goes in first, and any URLs taken for the side images are removed from the
        // end. For [a,b,c], c goes to the right image, b to the left and the banner gets [a]. For
        // [a,b], b goes to the right and the banner gets [a]. With zero or one URL the banner gets
        // them all.
        val banners = ArrayList<String?>()
        homeConfig.welcome?.apply {
            // 酒店logo
            loadImage(hotelLogo, binding.ivLogo)
            // 欢迎页Banner背景
            homeConfig.welcome.bg?.let {
                banners.addAll(it)
                if (homeConfig.welcome.bg.size == 2) {
                    val bgUrl: String = homeConfig.welcome.bg[1]
                    loadImage(bgUrl, binding.ivRightImg)
                    // 移除最后一个URL
                    banners.removeLast()
                } else if (homeConfig.welcome.bg.size > 2) {
                    // 获取倒数第一个URL（最后一个）
                    val lastBgUrl: String = homeConfig.welcome.bg[homeConfig.welcome.bg.size - 1]
                    loadImage(lastBgUrl, binding.ivRightImg)
                    // 获取倒数第二个URL
                    val secondLastBgUrl: String = homeConfig.welcome.bg[homeConfig.welcome.bg.size - 2]
                    loadImage(secondLastBgUrl, binding.ivLeftImg)
                    // 移除最后一个和倒数第二个URL
                    banners.removeLast()
                    banners.removeLast()
                }
            }
            // 签名
            loadImage(signature, binding.ivSigner)
        }
        // Still runs when welcome or bg is null, passing an empty list.
        setBannerImages(binding.bannerBackground, banners)
    }


    /**
     * 更新语言选项的文本颜色。
     * @param isChinese 是否为中文。
     */
    private fun updateLanguageTextColor(isChinese: Boolean) {
        // The selected language's label is white and the other is black.
        binding.tvChinese.setTextColor(
            resources.getColor(
                if (isChinese) R.color.white_color else R.color.black
            )
        )
        binding.tvEnglish.setTextColor(
            resources.getColor(
                if (isChinese) R.color.black else R.color.white_color
            )
        )
    }

    /**
     * Any texts from the current language bean replace the labels. Without a bean, only the bottom
     * text and signer title fall back to string resources, and both language buttons keep their
     * current text.
     */
    override fun onLanguageApplied() {
        // 获取当前语言的文本，如果获取失败则使用默认文本
        val currentLanguageBean = getCurrentLanguageBean()
        currentLanguageBean?.let {
            binding.tvChinese.text = it.btnLanguage1
            binding.tvEnglish.text = it.btnLanguage2
            binding.tvBottomText.text = it.keyOrientation
            binding.tvSingerTitle.text = it.signerTitle
        } ?: run {
            // 使用默认文本
            binding.tvBottomText.text = getString(R.string.welcome_zhang_wei_orientation)
            binding.tvSingerTitle.text = getString(R.string.welcome_signer_title)
        }

        // 解析欢迎语内容
        val welcomes = WelcomeParseUtils.parseString(this, homeConfig, language)
        // Only the first parsed welcome string is shown.
        binding.tvWelcomeContent.text = welcomes[0]
        lifecycle.addObserver(binding.tvWelcomeContent)
        // 设置房间号，使用语言bean中的房间号格式，没有则使用默认格式
        homeConfig?.user_info?.home?.let {
            // 获取房间号字符串
            val roomFormat = getCurrentLanguageBean()?.keyRoom
            if (roomFormat != null) {
                // The room number fills the language's format string, so a format of "Room %s"
                // with home "808" gives "Room 808".
                val room = String.format(roomFormat, it)
                binding.tvRoom.text = room
            } else {
                val room = String.format(getString(R.string.welcome_key_room), it)
                binding.tvRoom.text = room
            }
        }
        // 更新天气请求语言类型
        queryWeatherInfo(language)
    }

    override fun init() {
        super.init()
        initUI()
        initEvent()
        // 设置初始焦点, 延迟200ms后请求焦点
        lifecycleScope.launch {
            // Focus is requested after 200 ms and skipped if the activity is already finishing.
            // Because focus triggers the listeners above, this also applies the initial language.
            delay(200)
            withContext(Dispatchers.Main) {
                if (!isFinishing) {
                    if (ConstantValue.LANGUAGE_1_NAME == language) {
                        binding.tvChinese.requestFocus()
                    } else {
                        binding.tvEnglish.requestFocus()
                    }
                }
            }
        }
    }


    // 在这里处理按键 DPAD_CENTER ENTER 事件
    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent?): Boolean {
        when (keyCode) {
            android.view.KeyEvent.KEYCODE_DPAD_CENTER, android.view.KeyEvent.KEYCODE_ENTER -> {
                // Center and Enter both open the home screen, and the key is still passed on to
                // the base handler.
                goToHome()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 更新定位信息
     */
    override fun onResume() {
        super.onResume()
        // Only the language value "zh" gives the Chinese location label; any other value gives the
        // English one.
        MyApp.LOCATION = if (language == "zh") "章尾山欢迎页" else "Welcome ZhangWeiMountain"
    }

    // 更新布局视图
    override fun createContentView(): View {
        // The binding is inflated once, so repeated calls return the same root view.
        if (!::binding.isInitialized) {
            binding = ActivityWelcomeZhangWeiBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun updateTime(time: Long) {
        // Zero or negative times are ignored, so the last shown time stays on screen.
        if (time > 0) binding.tvTime.text = DateUtil.getFormatDate(time, "HH:mm")
    }

    // 更新天气
    @SuppressLint("SetTextI18n")
    override fun updateWeatherState(city: String?, weather: String, temperature: String) {
        binding.tvWelcomeTemperature.text = temperature
        // Up to two icon resource ids are used; a missing id or 0 hides the matching image view.
        val resList = getWeaResourceIdByLanguage(language)
        // 设置语言对应的天气图标
        if (resList.isEmpty() || resList[0] == 0) {
            binding.ivWelcomeWeather1.visibility = View.GONE
        } else {
            binding.ivWelcomeWeather1.setImageDrawable(resources.getDrawable(resList[0]))
            binding.ivWelcomeWeather1.visibility = View.VISIBLE
        }
        if (resList.size > 1 && resList[1] != 0) {
            binding.ivWelcomeWeather2.setImageDrawable(resources.getDrawable(resList[1]))
            binding.ivWelcomeWeather2.visibility = View.VISIBLE
        } else {
            binding.ivWelcomeWeather2.visibility = View.GONE
        }
    }

    /**
     * These flags ask the base class to play music and to keep the time and weather up to date.
     */
    override fun isAutoPlayMusic(): Boolean = true

    override fun isNeedUpdateTime(): Boolean = true

    override fun isNeedUpdateWeather(): Boolean = true

    /**
     * No layout id is given here; the content view comes from the binding built in
     * createContentView.
     */
    override fun getLayoutResId(): Int {
        return 0
    }


}
