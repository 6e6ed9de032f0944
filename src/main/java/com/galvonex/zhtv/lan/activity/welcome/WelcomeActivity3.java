/*
 * Shows a welcome screen with a background banner, hotel logo, clock, date, city, temperature, a
 * scrolling text line and two language buttons. init runs the base setup and then setUpUI. setUpUI
 * fills the fixed parts and wires the buttons so that focus switches the language and a click also
 * opens the home screen. onResume rereads the language, sets MyApp.LOCATION and restarts the
 * background and marquee, and onPause stops the marquee. onLanguageApplied refreshes the labels,
 * weather and marquee text.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.WelcomeLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

/**
 * 带语言选择和跑马灯的欢迎页
 */
public class WelcomeActivity3 extends BaseWelcomeActivity {
    private static final String TAG = "WelcomeActivity3";

    /**
     * WelcomeActivity3_ViewBinding fills these views from activity_welcome3 and sets them back to
     * null on unbind, so use them only between those two points.
     */
    @BindView(R.id.banner_welcome_bg)
    Banner bgBanner;
    @BindView(R.id.tv_welcome_time)
    TextView tvTime;
    @BindView(R.id.tv_welcome_date)
    TextView tvDate;
    @BindView(R.id.tv_welcome_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_welcome_city)
    TextView tvCity;
    @BindView(R.id.tv_welcome_content)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.iv_logo)
    ImageView ivLog;
    @BindView(R.id.btn_language2)
    Button btnLanguage2;
    @BindView(R.id.btn_language1)
    Button btnLanguage1;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome3;
    }

    /**
     * 初始化背景
     */
    private void initBanner() {
        loadBackground(bgBanner);
    }

    /**
     * 初始化跑马灯文本
     */
    private void initMarqueeText() {
        // Without a welcome section the marquee is never started, though onLanguageApplied still
        // sets its text.
        if (homeConfig.welcome == null) {
            return;
        }
        marqueeText.setPeriod(20);
        marqueeText.setInterval(2000);
        marqueeText.startMarquee();

    }

    private void setUpUI() {
        if (homeConfig.welcome != null) {
            // TextUtils.isEmpty covers both null and empty, so a missing logo leaves the ImageView
            // as laid out.
            if (!TextUtils.isEmpty(homeConfig.welcome.hotelLogo)) {
                loadImage(homeConfig.welcome.hotelLogo, ivLog);
            }
        }
        // Time and date are both formatted from this one server timestamp, so they always match
        // each other.
        long serverTime = MyApp.getServerTime();
        tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));

        tvDate.setText(DateUtil.getFormatDate(serverTime, "yyyy/MM/dd"));

        // 设置字体
        Typeface t = Typeface.createFromAsset(getAssets(), "fonts/mini_block_letters.ttf");
        if (t != null) {
            marqueeText.setTypeface(t);
            btnLanguage1.setTypeface(t);
            btnLanguage2.setTypeface(t);
            tvCity.setTypeface(t);
            tvTime.setTypeface(t);
            tvDate.setTypeface(t);
            tvTemperature.setTypeface(t);
        }

        // Focus alone switches the language, so moving the remote's cursor between the buttons
        // relabels the screen before any click.
        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    switchLanguage(ConstantValue.LANGUAGE_1_NAME);
                }
            }
        });

        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    switchLanguage(ConstantValue.LANGUAGE_2_NAME);
                }
            }
        });
        // 两秒后，当前语言对应的按钮自动获得焦点
        if (language.equals(ConstantValue.LANGUAGE_1_NAME)) {
            btnLanguage1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnLanguage1.requestFocus();
                    btnLanguage1.requestFocusFromTouch();
                }
            }, 2000);
        } else {
            btnLanguage2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnLanguage2.requestFocus();
                    btnLanguage2.requestFocusFromTouch();
                }
            }, 2000);

        }

        // switchLanguage runs before goToHome so the chosen language is applied by the time the
        // home screen is requested.
        btnLanguage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLanguage(ConstantValue.LANGUAGE_1_NAME);
                goToHome();
            }
        });
        btnLanguage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLanguage(ConstantValue.LANGUAGE_2_NAME);
                goToHome();
            }
        });
    }

    @Override
    protected void onLanguageApplied() {
        WelcomeLanguageBean welcomeLanguageBean = getCurrentLanguageBean();
        if (welcomeLanguageBean != null) {
            btnLanguage1.setText(welcomeLanguageBean.getBtnLanguage1());
            btnLanguage2.setText(welcomeLanguageBean.getBtnLanguage2());
        }
        // 更新天气
        queryWeatherInfo(language);
        // 更新文字
        SpannableStringBuilder[] texts = WelcomeParseUtils.parseString(WelcomeActivity3.this, homeConfig, language);
        marqueeText.setText(texts[0].toString());
    }

    @Override
    public void init() {
        super.init();
        setUpUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped here and restarted by initMarqueeText in onResume, so the scroll does not run
        // while the screen is hidden.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language and location label are reread on every resume, so a language changed
        // elsewhere shows on return; any language but "zh" gets the plain label.
        language = MyApp.getLanguage();
        String location = language.equals("zh") ?
                "\u5e03\u62c9\u683c\u6b22\u8fce\u9875" : "Welcome3";
        MyApp.LOCATION = location;
        requestWeatherAddress();
        initBanner();
        initMarqueeText();
    }

    @Override
    public boolean isAutoPlayMusic() {
        return true;
    }

    @Override
    public boolean isNeedUpdateTime() {
        return true;
    }

    @Override
    public void updateWeatherState(String city, String weatherType, String temperature) {
        // weatherType is ignored here; city and temperature are shown exactly as given.
        tvCity.setText(city);
        tvTemperature.setText(temperature);

    }

    @Override
    public boolean isNeedUpdateWeather() {
        return true;
    }
}
