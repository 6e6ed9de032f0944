/*
 * Shows a welcome screen with a scrolling welcome message, clock, date, weather and two language
 * buttons. init fills the time and date from the server time, wires the listeners and, after 500
 * ms, focuses the button for the current language. Each resume reads the language again, requests
 * the weather address, reloads the background and restarts the marquee, and each pause stops it.
 * Focusing a button switches the language, and clicking either button goes home. onLanguageApplied
 * refreshes the labels, the message and the weather in the new language.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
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

public class WelcomeXierdunActivity extends BaseWelcomeActivity implements View.OnClickListener {
    private static final String TAG = "WelcomeXierdun";
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_xierdun;
    }


    /**
     * Filled by WelcomeXierdunActivity_ViewBinding, so these fields must stay non-private.
     */
    @BindView(R.id.welcome_bg_banner)
    Banner bgBanner;
    @BindView(R.id.btn_language1)
    Button btnLanguage1;
    @BindView(R.id.btn_language2)
    Button btnLanguage2;
    @BindView(R.id.tv_welcome_text)
    TvMarqueeText2 welcomeText;
    @BindView(R.id.tv_ok_key_tip)
    TextView tvOkTip;

    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;




    private void initBanner() {
        loadBackground(bgBanner);
    }


    private void initEvents() {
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
        btnLanguage1.setOnClickListener(this);
        btnLanguage2.setOnClickListener(this);
    }

    /**
     * The marquee starts only when the configuration has a welcome section. Element 0 is passed as
     * a plain string, so any span styling is dropped.
     */
    private void initMarqueeText(){
        if(homeConfig.welcome != null){
            SpannableStringBuilder[] builders = WelcomeParseUtils.parseString(this,homeConfig,language);
            welcomeText.setText(builders[0].toString());
            welcomeText.setPeriod(20);
            welcomeText.setInterval(2000);
            welcomeText.startMarquee();
        }

    }

    private void updateUI(){
        // Stores the server time in the inherited serverTime field and shows it as "HH:mm" and
        // "yyyy-MM-dd".
        serverTime = MyApp.getServerTime();
        tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));
        tvDate.setText(DateUtil.getFormatDate(serverTime, "yyyy-MM-dd"));
    }


    @Override
    protected void onLanguageApplied() {
        WelcomeLanguageBean languageBean = getCurrentLanguageBean();
        if(languageBean != null){
            tvOkTip.setText(languageBean.getKeyOk());
            btnLanguage1.setText(languageBean.getBtnLanguage1());
            btnLanguage2.setText(languageBean.getBtnLanguage2());
        }else {
            tvOkTip.setText(getString(R.string.welcome_paris_ok));
        }
        // Rebuilds the welcome text in the newly applied language.
        SpannableStringBuilder[] builders = WelcomeParseUtils.parseString(this,homeConfig,language);
        welcomeText.setText(builders[0].toString());
        // Weather is queried again in the new language.
        queryWeatherInfo(language);
    }

    @Override
    public void init() {
        super.init();
        updateUI();
        initEvents();
        // The 500 ms delay lets the layout settle before focus is requested. Focusing then fires
        // switchLanguage with the current language.
        if(language.equals(ConstantValue.LANGUAGE_1_NAME)){
            btnLanguage1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnLanguage1.requestFocus();
                    btnLanguage1.requestFocusFromTouch();
                }
            },500);
        }else {
            btnLanguage2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnLanguage2.requestFocus();
                    btnLanguage2.requestFocusFromTouch();
                }
            },500);
        }
    }



    @Override
    public void onClick(View v) {
        // Clicking does not switch the language. The language is already set by the focus listener
        // when the button gained focus.
        switch (v.getId()) {
            case R.id.btn_language1:
            case R.id.btn_language2:
                goToHome();
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the marquee while paused. onResume restarts it through initMarqueeText.
        welcomeText.stopMarquee();
        welcomeText.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        language = MyApp.getLanguage();
        MyApp.LOCATION = language.equals("zh")?"希尔顿欢迎页":"WelcomeXierdun";
        requestWeatherAddress();
        initBanner();
        initMarqueeText();

    }

    @Override
    public boolean isNeedUpdateTime() {
        return true;
    }

    @Override
    public void updateTime(long serverTime) {
        // Values of zero or less are ignored, so the previous time and date stay on screen.
        if(serverTime > 0){
            tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));
            tvDate.setText(DateUtil.getFormatDate(serverTime, "yyyy-MM-dd"));
        }

    }


    @Override
    public boolean isNeedUpdateWeather() {
        return true;
    }

    @Override
    public void updateWeatherState(String countryName, String weatherState, String temp) {
        // Only the temperature and the place name are shown, and weatherState is not used.
        tvTemperature.setText(temp);
        tvCity.setText(countryName);
    }

    @Override
    public boolean isAutoPlayMusic() {
        return true;
    }


}
