/*
 * Shows a welcome screen with a background banner, clock, date, temperature, weather icon,
 * scrolling text and two language buttons. init runs the base setup, applies the first language
 * and then setUpUI, which fills time and date and wires the buttons so focus switches language and
 * a click also opens home. onResume rereads the language and restarts background and marquee,
 * while onPause stops the marquee. updateWeatherState shows the upper temperature and an icon, and
 * updateTime refreshes the clock.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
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
 * 两个语言选择按钮的欢迎页
 */
public class WelcomeActivity4 extends BaseWelcomeActivity {
    private static final String TAG = "WelcomeActivity4";

    /**
     * WelcomeActivity4_ViewBinding fills these views from activity_welcome4 and sets them back to
     * null on unbind, so use them only between those two points.
     */
    @BindView(R.id.banner_welcome_bg)
    Banner bgBanner;
    @BindView(R.id.tv_welcome_text)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.btn_language1)
    Button btnLanguage1;
    @BindView(R.id.btn_language2)
    Button btnLanguage2;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome4;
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
        if (homeConfig.welcome == null) {
            return;
        }
        marqueeText.setPeriod(20);
        marqueeText.setInterval(2000);
        marqueeText.startMarquee();

    }

    private void setUpUI() {
        long serverTime = MyApp.getServerTime();
        tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));

        // setUpUI writes the date with dashes, while updateTime later writes it with slashes.
        tvDate.setText(DateUtil.getFormatDate(serverTime, "yyyy-MM-dd"));

        // 设置字体
        Typeface t = Typeface.createFromAsset(getAssets(), "fonts/mini_block_letters.ttf");
        if (t != null) {
            marqueeText.setTypeface(t);
            btnLanguage1.setTypeface(t);
            btnLanguage2.setTypeface(t);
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
        SpannableStringBuilder[] texts = WelcomeParseUtils.parseString(WelcomeActivity4.this, homeConfig, language);
        marqueeText.setText(texts[0].toString());
    }

    @Override
    public void init() {
        super.init();
        // Applies language 1 before setUpUI, which then reads language to pick the button that
        // takes focus.
        switchLanguage(ConstantValue.LANGUAGE_1_NAME);
        setUpUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped here and restarted by initMarqueeText in onResume, so the scroll does not run
        // while hidden.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language and location label are reread on every resume; any language but "zh" gets
        // the plain label.
        language = MyApp.getLanguage();
        String location = language.equals("zh") ?
                "\u9152\u5e97\u4e09\u5c4fv2\u6b22\u8fce\u9875" : "Welcome4";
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
        // Only a range is shown, and only its second part: "18~25" splits into "18" and "25", so
        // the view shows 25. Text without "~" leaves the view unchanged.
        if (temperature.contains("~")) {
            String[] split = temperature.split("~");
            tvTemperature.setText(split[1]);

        }
        // The first non-zero id wins, ids[0] before ids[1]; zero means no drawable, so if both are
        // zero the icon keeps its previous image.
        int[] ids = getWeaResourceIdByLanguage(language);
        if (ids[0] != 0) {
            ivWeather.setImageDrawable(activity.getResources().getDrawable(ids[0]));
        } else if (ids[1] != 0) {
            ivWeather.setImageDrawable(activity.getResources().getDrawable(ids[1]));
        }

    }

    @Override
    public void updateTime(long serverTime) {
        // A non-positive time is ignored, so the clock and date keep their last text.
        if (serverTime > 0) {
            tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));
            tvDate.setText(DateUtil.getFormatDate(serverTime, "yyyy/MM/dd"));
        }
    }
}
