/*
 * Runs a welcome screen with a logo, a background carousel, a clock with date and weekday, city,
 * weather and temperature, a title with scrolling text, optional Wi-Fi details and one centre
 * button. init() forces the first language through switchLanguage(). It then calls updateUI(),
 * which fills the logo, Wi-Fi and time from homeConfig, and initEvents(), which wires focus and
 * click handling and focuses the button after 500 ms. onLanguageApplied() redraws the welcome
 * text, weather and button label, and onResume() reloads the carousel each time the screen
 * returns.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.WelcomeLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;

public class WelcomeBelgiumActivity extends BaseWelcomeActivity {

    private static final String TAG = WelcomeBelgiumActivity.class.getSimpleName();

    @BindView(R.id.iv_welcome_log)
    ImageView ivLog;
    @BindView(R.id.bgBanner)
    Banner bgBanner;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_welcome_title)
    TextView tvTitle;
    @BindView(R.id.tv_welcome_content)
    TextView tvContent;
    @BindView(R.id.sv_welcome_content)
    ScrollView scrollView;
    @BindView(R.id.ll_wifi)
    LinearLayout wifiLayout;
    @BindView(R.id.tv_wifi_account)
    TextView tvWifiAccount;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;
    @BindView(R.id.btn_center)
    Button btnCenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_belgium;
    }

    /**
     * Called from onResume(), so the carousel is reloaded on every resume and not just once in
     * init().
     */
    private void initBanner() {
        loadBackground(bgBanner);
    }

    private void initEvents() {
        scrollView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });

        // Clicking the centre button calls goToHome(); this class sets no other click handler.
        btnCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToHome();
            }
        });

        btnCenter.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });

        // Focus is requested after 500 ms. requestFocusFromTouch() also takes focus while the
        // device is in touch mode.
        btnCenter.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnCenter.requestFocus();
                btnCenter.requestFocusFromTouch();
            }
        }, 500);
    }

    /**
     * 设置界面
     */
    private void updateUI() {
        //设置LOGO
        String hotelLogo = homeConfig.welcome == null ? null : homeConfig.welcome.hotelLogo;
        // A null welcome section gives a null logo, which TextUtils.isEmpty treats like an empty
        // string, so nothing is loaded into ivLog.
        if (!TextUtils.isEmpty(hotelLogo)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(hotelLogo)).into(ivLog);
        }

        //Wifi信息
        IntroduceAndHomeBean.WifiBean wifi = homeConfig.wifi;
        // The Wi-Fi details appear only when status equals 1. Any other status, or a missing wifi
        // entry, hides the whole block with GONE so that it takes no space.
        if (wifi != null && wifi.status == 1) {
            tvWifiAccount.setText(wifi.wifiAccount);
            tvWifiPwd.setText(wifi.wifiPassword);
            wifiLayout.setVisibility(View.VISIBLE);
        } else {
            wifiLayout.setVisibility(View.GONE);
        }

        //时间
        updateTime(MyApp.getServerTime());
    }

    @Override
    protected void onLanguageApplied() {
        //更新欢迎语
        SpannableStringBuilder[] spannableStringBuilders = WelcomeParseUtils.parseString(this, homeConfig, language);
        // parseString places the content at index 0 and the title at index 1.
        tvTitle.setText(spannableStringBuilders[1]);
        tvContent.setText(spannableStringBuilders[0]);

        //更新天气
        queryWeatherInfo(language);

        WelcomeLanguageBean currentLanguageBean = getCurrentLanguageBean();
        // Without a language bean, the button keeps its current label.
        if (currentLanguageBean != null) {
            //按OK键进房
            btnCenter.setText(currentLanguageBean.getPressOkEnter());
        }

    }

    @Override
    public void init() {
        super.init();
        //初始化为第一种语言
        switchLanguage(ConstantValue.LANGUAGE_1_NAME);

        // These run after the language switch, so the first updateTime() call can already use the
        // chosen language bean for the weekday.
        updateUI();
        initEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Compares against the literal "zh" and picks the first string for it, otherwise
        // "WelcomeBelgium".
        MyApp.LOCATION = MyApp.getLanguage().equals("zh")? "比利时欢迎页": "WelcomeBelgium";
        initBanner();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void updateTime(long seconds) {
        // Seconds of zero or less leave the clock untouched. With a language bean, the weekday
        // comes from getWeekDay(). Without one, getChineseWeek() is used, which takes
        // milliseconds, hence seconds * 1000; for example, 1000 s becomes 1000000 ms. The date and
        // weekday are joined with a single space.
        if (seconds > 0) {
            tvTime.setText(DateUtil.getFormatDate(seconds, "HH:mm"));

            String date = DateUtil.getFormatDate(seconds, "yyyy-MM-dd");
            String weekDay;

            WelcomeLanguageBean languageBean = getCurrentLanguageBean();
            if (languageBean == null) {
                weekDay = DateUtil.getChineseWeek(seconds * 1000);
            } else {
                weekDay = getWeekDay(languageBean, seconds, language);
            }
            tvDate.setText(date + " " + weekDay);
        }
    }

    @Override
    public void updateWeatherState(String city, String weather, String temperature) {
        tvCity.setText(city);
        tvWeather.setText(weather);
        tvTemperature.setText(temperature);
    }

    /**
     * All three of these flags return true for this screen.
     */
    @Override
    public boolean isAutoPlayMusic() {
        return true;
    }

    @Override
    public boolean isNeedUpdateTime() {
        return true;
    }

    @Override
    public boolean isNeedUpdateWeather() {
        return true;
    }
}
