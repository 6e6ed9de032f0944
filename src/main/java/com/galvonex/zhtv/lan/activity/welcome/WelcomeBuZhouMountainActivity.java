/*
 * Builds a welcome screen with a blurred background, a hotel logo, a banner, two vertical marquees
 * of welcome text in two languages, date, time and weather readouts, and an enter button that
 * calls goToHome. The view fields are filled by the companion binding class. init runs the base
 * setup, then wires the button, then fills the views from homeConfig.welcome. Clock and weather
 * values arrive through the updateTime and updateWeatherState overrides. The three flag methods at
 * the end all return true, so this screen asks for music, time updates and weather updates.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

/**
 * 不周山欢迎页
 */
public class WelcomeBuZhouMountainActivity extends BaseWelcomeActivity {

    /**
     * Every bound field is assigned by id in the binding class and set back to null on unbind.
     * This frame is the view whose content the blur view renders.
     */
    @BindView(R.id.fl_bg)
    FrameLayout mFlBg;
    @BindView(R.id.iv_welcome_bg)
    ImageView mIvWelcomeBg;
    @BindView(R.id.view_blur)
    BlurView mBlurView;
    @BindView(R.id.iv_welcome_logo)
    ImageView mIvWelcomeLogo;
    @BindView(R.id.tv_welcome_date)
    TextView mTvWelcomeDate;
    @BindView(R.id.tv_welcome_time)
    TextView mTvWelcomeTime;
    @BindView(R.id.tv_welcome_temperature)
    TextView mTvWelcomeTemperature;
    @BindView(R.id.tv_welcome_city)
    TextView mTvWelcomeCity;
    @BindView(R.id.iv_welcome_weather1)
    ImageView mIvWelcomeWeather1;
    @BindView(R.id.iv_welcome_weather2)
    ImageView mIvWelcomeWeather2;
    @BindView(R.id.banner_welcome)
    Banner mBannerWelcome;
    @BindView(R.id.view_zh_marquee)
    VerticalMarqueeTextView mTvZhMarquee;
    @BindView(R.id.view_us_marquee)
    VerticalMarqueeTextView mTvUsMarquee;
    @BindView(R.id.btn_enter)
    Button mBtnEnter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_bu_zhou_mountain;
    }

    /**
     * Sets the enter button label from the current language bean. When getCurrentLanguageBean
     * returns null, it falls back to the bundled string resource, so the button never keeps a
     * stale label.
     */
    @Override
    protected void onLanguageApplied() {
        WelcomeLanguageBean languageBean = getCurrentLanguageBean();
        if (languageBean != null) {
            mBtnEnter.setText(languageBean.getPressOkEnter());
        } else {
            mBtnEnter.setText(getString(R.string.welcome_press_ok_enter));
        }

    }

    /**
     * The base init runs first, then the click listener, then the view content, in that order.
     */
    @Override
    public void init() {
        super.init();
        initEvent();
        initUI();
    }

    private void initEvent() {
        // The button is looked up again by id here instead of through mBtnEnter. Both refer to the
        // same R.id.btn_enter view.
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToHome();
            }
        });
    }

    /**
     * The blur is configured before the null check, so it is set up even when the config has no
     * welcome section. Every step after the check reads homeConfig.welcome.
     */
    @SuppressLint("SetTextI18n")
    private void initUI() {
        initBlurView();
        IntroduceAndHomeBean.WelcomeBean welcome = homeConfig.welcome;
        if (welcome == null) {
            return;
        }
        // The logo and the banner are loaded for any non-null welcome section, whether or not a
        // background list exists.
        loadImage(welcome.hotelLogo, mIvWelcomeLogo);
        loadBackground(mBannerWelcome);

        // Only the first background entry is shown, after passing through validateUrl. A null or
        // empty list hides the background image view entirely.
        if(homeConfig.welcome.bg != null && homeConfig.welcome.bg.size() > 0){
            mIvWelcomeBg.setVisibility(View.VISIBLE);
            String url = UrlPathUtils.validateUrl(homeConfig.welcome.bg.get(0));
            Glide.with(this).load(url).into(mIvWelcomeBg);
        }else{
            mIvWelcomeBg.setVisibility(View.GONE);
        }

        // 颜色字体修改
        if (this.homeConfig.welcome.content != null) {
            // parseString returns an array, and only its first element is displayed. Language 1
            // feeds the zh marquee and language 2 feeds the us marquee.
            SpannableStringBuilder[] zhArr = WelcomeParseUtils.parseString(this, homeConfig, ConstantValue.LANGUAGE_1_NAME);
            mTvZhMarquee.setText(zhArr[0]);

            SpannableStringBuilder[] usArr = WelcomeParseUtils.parseString(this, homeConfig, ConstantValue.LANGUAGE_2_NAME);
            mTvUsMarquee.setText(usArr[0]);

            // Both marquees are added as lifecycle observers, so they receive this activity's
            // lifecycle events. This happens only when welcome content exists.
            getLifecycle().addObserver(mTvZhMarquee);
            getLifecycle().addObserver(mTvUsMarquee);
        }
    }

    /**
     * A radius of 1 gives a light blur. The BlurView renders a RenderScript-blurred copy of mFlBg
     * and clears each frame with the window's background drawable.
     */
    private void initBlurView() {
        float radius = 1;

        View decorView = getWindow().getDecorView();
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        //Set drawable to draw in the beginning of each blurred frame.
        Drawable windowBackground = decorView.getBackground();
        mBlurView.setupWith(mFlBg, new RenderScriptBlur(this))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(radius);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The global location label is Chinese when language equals "zh" and English otherwise.
        // language must already be non-null here, or equals throws.
        MyApp.LOCATION = language.equals("zh") ? "不周山欢迎页" : "Welcome BuZhouMountain";
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateTime(long timeMillis) {
        // A non-positive timestamp is ignored and the previous text stays. For any other value,
        // the date view shows the yyyy-MM-dd date plus formatTime's text, and the time view shows
        // HH:mm, for example 14:05.
        if (timeMillis > 0) {
            String formatDate = DateUtil.getFormatDate(timeMillis, "yyyy-MM-dd");
            String formatTime = formatTime(timeMillis);
            mTvWelcomeDate.setText(formatDate + " " + formatTime);
            mTvWelcomeTime.setText(DateUtil.getFormatDate(timeMillis, "HH:mm"));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateWeatherState(String city, String weather, String temperature) {
        // Returns early once the temperature view has been cleared by unbind.
        if (mTvWelcomeTemperature == null) {
            return;
        }
        // Joins weather and temperature with a single space, so "Sunny" and "25°C" become "Sunny
        // 25°C".
        mTvWelcomeTemperature.setText(weather + " " + temperature);
        // Each of the two icon slots is shown only when the array reaches that index and the
        // resource id there is non-zero. Otherwise that image view is hidden, so an empty array
        // hides both.
        int[] weaGroup = getWeaResourceIdByLanguage(language);
        if (weaGroup.length > 0 && weaGroup[0] != 0) {
            mIvWelcomeWeather1.setImageDrawable(getResources().getDrawable(weaGroup[0]));
            mIvWelcomeWeather1.setVisibility(View.VISIBLE);
        } else {
            mIvWelcomeWeather1.setVisibility(View.GONE);
        }
        if (weaGroup.length > 1 && weaGroup[1] != 0) {
            mIvWelcomeWeather2.setImageDrawable(getResources().getDrawable(weaGroup[1]));
            mIvWelcomeWeather2.setVisibility(View.VISIBLE);
        } else {
            mIvWelcomeWeather2.setVisibility(View.GONE);
        }
        mTvWelcomeCity.setText(city);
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
