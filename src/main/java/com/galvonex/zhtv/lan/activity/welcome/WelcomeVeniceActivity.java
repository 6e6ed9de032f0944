/*
 * Shows a language-choice welcome screen with a banner background, hotel logo and two language
 * buttons. init loads the logo and the default button alpha, then wires the focus and click
 * listeners and focuses the current language's button after a delay. Focus changes on a button
 * call switchLanguage, after which onLanguageApplied refreshes the button texts and key hint;
 * clicking a button switches the language and goes home. onResume sets MyApp.LOCATION and reloads
 * the banner.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.WelcomeLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

public class WelcomeVeniceActivity extends BaseWelcomeActivity implements View.OnClickListener {

    private static final String TAG = "WelcomeVeniceActivity";

    // Banner背景
    @BindView(R.id.banner_bg)
    Banner bgBanner;

    // Log
    @BindView(R.id.iv_welcome_log)
    ImageView ivLog;

    // 语言一
    @BindView(R.id.btn_language1)
    Button btnLanguage1;

    // 语言二
    @BindView(R.id.btn_language2)
    Button btnLanguage2;

    // 按键提示
    @BindView(R.id.tv_key_orientation)
    TextView mTvKeyOrientation;

    private void initBanner() {
        loadBackground(bgBanner);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_venice;
    }

    private void initEvents() {
        // The listener runs on both focus gain and loss: the alpha reflects focus (1 when focused,
        // 0.4 when not), while switchLanguage is called with this button's language either way.
        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                btnLanguage1.setAlpha((hasFocus ? 1f : 0.4f));
                switchLanguage(ConstantValue.LANGUAGE_1_NAME);
            }
        });

        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                btnLanguage2.setAlpha(hasFocus ? 1f : 0.4f);
                switchLanguage(ConstantValue.LANGUAGE_2_NAME);
            }
        });

        btnLanguage1.setOnClickListener(this);
        btnLanguage2.setOnClickListener(this);

        // After 500 ms the button for the current language takes focus, which also fires its focus
        // listener and so applies that language.
        if (language.equals(ConstantValue.LANGUAGE_1_NAME)) {
            btnLanguage1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnLanguage1.requestFocus();
                    btnLanguage1.requestFocusFromTouch();
                }
            }, 500);
        } else {
            btnLanguage2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnLanguage2.requestFocus();
                    btnLanguage2.requestFocusFromTouch();
                }
            }, 500);
        }
    }

    @Override
    protected void onLanguageApplied() {
        WelcomeLanguageBean currentBean = getCurrentLanguageBean();
        // Without a language bean only the key hint is filled, from the welcome_sofia_orientation
        // string resource; the button texts stay as they were.
        if (currentBean != null) {
            btnLanguage1.setText(currentBean.getBtnLanguage1());
            btnLanguage2.setText(currentBean.getBtnLanguage2());
            mTvKeyOrientation.setText(currentBean.getKeyOrientation());
        } else {
            mTvKeyOrientation.setText(getString(R.string.welcome_sofia_orientation));
        }
    }

    private void updateUI() {
        // LOGO
        String logo = homeConfig.welcome == null ? null : homeConfig.welcome.hotelLogo;
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(this)
                    .load(UrlPathUtils.validateUrl(logo))
                    .into(ivLog);
        }

        // These starting alphas assume button 1 is active; the focus listeners reset them once
        // focus lands on a button.
        btnLanguage1.setAlpha(1.0f);
        btnLanguage2.setAlpha(0.4f);
    }

    @Override
    public void init() {
        super.init();

        updateUI();

        initEvents();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_language1:
                // switchLanguage runs before goToHome, so the clicked button's language is set
                // when home opens.
                switchLanguage(ConstantValue.LANGUAGE_1_NAME);
                goToHome();
                break;
            case R.id.btn_language2:
                switchLanguage(ConstantValue.LANGUAGE_2_NAME);
                goToHome();
                break;
        }
    }

    @Override
    public boolean isAutoPlayMusic() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads MyApp.getLanguage() directly and leaves the language field unchanged.
        MyApp.LOCATION = (MyApp.getLanguage().equals("zh") ? "威尼斯/捷克欢迎页" : "Welcome Venice/JieKe");

        initBanner();
    }
}
