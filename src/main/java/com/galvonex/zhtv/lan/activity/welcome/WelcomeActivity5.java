/*
 * Runs a welcome screen with a background image and carousel, a logo, a clock and date, city and
 * temperature, a title with scrolling text, and two language buttons. init() calls setUpUI(),
 * which fills the images and time from homeConfig and wires the focus and click listeners. After
 * 500 ms it gives focus to the button for the stored language. Focusing a language button calls
 * switchLanguage() as a preview, and clicking one switches and then calls goToHome().
 * onLanguageApplied() redraws the button labels, welcome text and weather, while updateTime() and
 * updateWeatherState() refresh the clock and weather fields.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.WelcomeLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;

public class WelcomeActivity5 extends BaseWelcomeActivity {

    private static final String TAG = WelcomeActivity5.class.getSimpleName();

    @BindView(R.id.iv_welcome_bg)
    ImageView ivBg;
    @BindView(R.id.banner_welcome)
    Banner welcomeBanner;

    @BindView(R.id.iv_logo)
    ImageView ivLog;
    @BindView(R.id.tv_welcome_time)
    TextView tvTime;
    @BindView(R.id.tv_welcome_date)
    TextView tvDate;
    @BindView(R.id.tv_welcome_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_welcome_city)
    TextView tvCity;
    @BindView(R.id.tv_welcome_title)
    TextView tvTitle;
    @BindView(R.id.tv_welcome_text)
    TextView tvContent;
    @BindView(R.id.sv_welcome_content)
    ScrollView scrollView;
    @BindView(R.id.btn_language1)
    Button btnLanguage1;
    @BindView(R.id.btn_language2)
    Button btnLanguage2;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome5;
    }

    @Override
    public void init() {
        // setUpUI() reads homeConfig and language without setting either, so it runs only after
        // super.init().
        super.init();
        initListener();
        setUpUI();
    }

    /**
     * 设置背景
     */
    private void setUpUI() {
        // The background depends on how many URLs welcome.bg holds. With one URL, the bundled
        // bg_welcome drawable is the backdrop and that single URL goes into the carousel. With two
        // or more, the first URL is the backdrop and the URLs between the first and last feed the
        // carousel.
        if (homeConfig != null && homeConfig.welcome != null
                && !homeConfig.welcome.bg.isEmpty()) {

            if (homeConfig.welcome.bg.size() == 1) {
                setupBackground(R.drawable.bg_welcome);
                setBannerImages(welcomeBanner, homeConfig.welcome.bg);
            } else {
                //设置第一张图作为背景
                String firstImage = UrlPathUtils.validateUrl(homeConfig.welcome.bg.get(0));
                setupBackground(firstImage);

                //第二张到倒数第二张放到轮播图里面,排除第一张和最后一张
                setBannerImages(welcomeBanner, homeConfig.welcome.bg.subList(1, homeConfig.welcome.bg.size() - 1));
            }

        } else {
            setupBackground(R.drawable.bg_welcome);//默认背景
        }

        //设置LOGO
        if (homeConfig != null && homeConfig.welcome != null
                && !TextUtils.isEmpty(homeConfig.welcome.hotelLogo)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(homeConfig.welcome.hotelLogo)).into(ivLog);
        }

        //时间
        long serverTime = MyApp.getServerTime();
        // Uses the same two patterns as updateTime(), but without its check for a positive value,
        // so a zero server time is still formatted here.
        tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));
        tvDate.setText(DateUtil.getFormatDate(serverTime, "yyyy-MM-dd"));


        // When the scroll view or either language button gains focus, the text scrolls back to the
        // top, so every focus move resets the welcome text position.
        scrollView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });

        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus already switches the language, so moving focus between the two
                // buttons previews each language before any click.
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);
                    switchLanguage(ConstantValue.LANGUAGE_1_NAME);
                }
            }
        });
        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);
                    switchLanguage(ConstantValue.LANGUAGE_2_NAME);
                }
            }
        });

        // Initial focus goes to the button for the current language, and any value other than
        // LANGUAGE_1_NAME selects the second button. The request is posted with a 500 ms delay
        // instead of running during init.
        if (language.equals(ConstantValue.LANGUAGE_1_NAME)) {
            btnLanguage1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The null check covers the case where unbind() in the view binding has
                    // already cleared the field before the delayed runnable fires, for example
                    // when the screen closes within 500 ms.
                    if (btnLanguage1 != null) {
                        btnLanguage1.requestFocus();
                        btnLanguage1.requestFocusFromTouch();
                    }
                }
            }, 500);
        } else {
            btnLanguage2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (btnLanguage2 != null) {
                        btnLanguage2.requestFocus();
                        btnLanguage2.requestFocusFromTouch();
                    }
                }
            }, 500);
        }


        // Clicking switches the language again before goToHome(), so the chosen language is
        // applied even when the click arrives without a prior focus change.
        btnLanguage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchLanguage(ConstantValue.LANGUAGE_1_NAME);
                goToHome();
            }
        });

        btnLanguage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchLanguage(ConstantValue.LANGUAGE_2_NAME);
                goToHome();
            }
        });
    }

    /**
     * Takes Object so that one call handles both a drawable resource id and a URL string, because
     * Glide's load(Object) accepts either.
     */
    private void setupBackground(Object image) {
        Glide.with(this)
                .load(image)
                .into(ivBg);
    }

    @Override
    protected void onLanguageApplied() {
        // getCurrentLanguageBean() may return null. In that case the button labels keep their
        // previous text, while the weather and welcome text are still refreshed.
        WelcomeLanguageBean currentLanguageBean = getCurrentLanguageBean();
        if (currentLanguageBean != null) {
            //设置按钮文本
            btnLanguage1.setText(currentLanguageBean.getBtnLanguage1());
            btnLanguage2.setText(currentLanguageBean.getBtnLanguage2());
        }
        //更新天气
        queryWeatherInfo(language);

        // parseString returns the content at index 0 and the title at index 1, so the title view
        // reads element 1 and the body reads element 0.
        SpannableStringBuilder[] spannableStringBuilders = WelcomeParseUtils.parseString(this, homeConfig, language);
        tvTitle.setText(spannableStringBuilders[1]);
        tvContent.setText(spannableStringBuilders[0]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // language is re-read from MyApp on every resume. LOCATION gets the first string when
        // language equals LANGUAGE_1_NAME and "Welcome5" otherwise.
        language = MyApp.getLanguage();
        MyApp.LOCATION = (language.equals(ConstantValue.LANGUAGE_1_NAME)) ? "维也纳欢迎页" : "Welcome5";
    }

    /**
     * 更新时间
     *
     * @param seconds UTC 时间戳（单位：秒）
     */
    @Override
    public void updateTime(long seconds) {
        // Seconds of zero or less are ignored. tvTime is null-checked because unbind() clears the
        // views, and since the same call clears tvDate, checking one field covers both.
        if (seconds > 0) {
            if (tvTime != null) {
                tvTime.setText(DateUtil.getFormatDate(seconds, "HH:mm"));
                tvDate.setText(DateUtil.getFormatDate(seconds, "yyyy-MM-dd"));
            }
        }
    }

    @Override
    public void updateWeatherState(String city, String weather, String temperature) {
        // Only the city and temperature are drawn; this method does not use the weather argument.
        tvCity.setText(city);
        tvTemperature.setText(temperature);
    }

    private void initListener() {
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
    public boolean isNeedUpdateWeather() {
        return true;
    }
}
