/*
 * Builds a welcome screen with a cached background image, a banner, title and welcome text in a
 * bundled font, time and date, a temperature and a single weather icon, and an enter button that
 * calls goToHome. init runs the base setup and then setUpUI. setUpUI loads the background,
 * requests weather for the current language, styles and titles the screen, wires the button, and
 * moves focus to it after two seconds. Each onResume re-reads the language, sets the location
 * label, shows the server time at once, and reloads the banner.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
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

import java.util.List;

/**
 * 月子中心欢迎页
 */
public class WelcomeConfinementActivity extends BaseWelcomeActivity {

    private static final String TAG = "WelcomeConfinement";

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.welcome_banner)
    Banner welcomeBanner;

    @BindView(R.id.tv_welcome_title)
    TextView tvTitle;

    @BindView(R.id.tv_welcome)
    TextView tvWelcome;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_temperature)
    TextView tvTemperature;

    @BindView(R.id.iv_weather)
    ImageView ivWeatherIcon;

    @BindView(R.id.btn_ok)
    Button btnEnter;

    /**
     * Runs on every onResume, so the banner content is reloaded each time the screen returns.
     */
    private void initBanner() {
        loadBackground(welcomeBanner);
    }

    private void setUpUI() {
        // A missing welcome section is treated like an empty background list, and then no
        // background is loaded.
        List<String> bg = homeConfig.welcome == null ? null : homeConfig.welcome.bg;
        if(bg != null && !bg.isEmpty()) {
            // Only the first entry is used, loaded through the home cache directory.
            loadCachedImage(bg.get(0), ConstantValue.CACHE_DIR_HOME, ivBg);
        }

        // Weather is requested once at setup, using the language value current at that point.
        queryWeatherInfo(language);

        // The same bundled font is applied to both the title and the welcome text.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/mini_block_letters.ttf");
        if(typeface != null) {
            tvTitle.setTypeface(typeface);
            tvWelcome.setTypeface(typeface);
        }

        // The title keeps its layout text when the scene string is null or empty.
        if(!TextUtils.isEmpty(homeConfig.user_info.scene)) {
            tvTitle.setText(homeConfig.user_info.scene);
        }

        // 点击按钮进入首页
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToHome();
            }
        });

        // 延迟自动获取焦点
        btnEnter.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 2000 ms the button takes focus in both normal and touch mode, so a
                // remote's OK key acts on it without the user navigating first.
                btnEnter.requestFocus();
                btnEnter.requestFocusFromTouch();
            }
        }, 2000);
    }

    /**
     * Unlike the other welcome screens, this one has no fallback: the label stays as it is when
     * there is no language bean.
     */
    @Override
    protected void onLanguageApplied() {
        WelcomeLanguageBean languageBean = getCurrentLanguageBean();
        if (languageBean != null) {
            btnEnter.setText(languageBean.getPressOkEnter());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_confinement;
    }

    @Override
    public void init() {
        super.init();
        setUpUI();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The language is refreshed from MyApp before it is used for the label, so a language
        // change made elsewhere shows up on return.
        language = MyApp.getLanguage();
        MyApp.LOCATION = language.equals("zh") ? "月子中心欢迎页" : "WelcomeConfinement";

        // Pushes the server time right away so the clock is not blank until the next update.
        // Non-positive values are ignored by updateTime.
        updateTime(MyApp.getServerTime());
        initBanner();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateTime(long timeMillis) {
        if(timeMillis > 0) {
            tvTime.setText(DateUtil.getFormatDate(timeMillis, "HH:mm"));
            String formatDate = DateUtil.getFormatDate(timeMillis, "yyyy-MM-dd");
            String formatTime = formatTime(timeMillis);
            tvDate.setText(formatDate + " " + formatTime);
        }
    }

    @Override
    public void updateWeatherState(String city, String weather, String temperature) {
        // The temperature is updated only when the text contains "~", and then only the part after
        // the first "~" is shown, so "18~25℃" displays "25℃". Any other text leaves the previous
        // value in place.
        if (temperature.contains("~")) {
            temperature = temperature.split("~")[1];
            tvTemperature.setText(temperature);
        }
        // The first icon id is preferred and the second is used only when the first is zero. When
        // both are zero, the icon keeps its previous image.
        int[] witIconResIds = getWeaResourceIdByLanguage(language);

        if(witIconResIds[0] != 0) {
            ivWeatherIcon.setImageDrawable(activity.getResources().getDrawable(witIconResIds[0]));
        } else if(witIconResIds[1] != 0) {
            ivWeatherIcon.setImageDrawable(activity.getResources().getDrawable(witIconResIds[1]));
        }
    }

    /**
     * All three flags return true, so this screen asks for music, time updates and weather
     * updates.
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
