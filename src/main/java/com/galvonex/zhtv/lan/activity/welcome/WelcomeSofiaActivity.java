/*
 * Shows a two-language welcome screen with a banner background, hotel logo, a scrollable title and
 * body, two language labels and a key hint, all taken from homeConfig. Left and right on the
 * remote switch between the two languages through switchLanguage, and onLanguageApplied redraws
 * every text and colours the active label orange. Centre, Enter, or a click on either label goes
 * to the home screen. onResume re-reads the app language, sets MyApp.LOCATION and reloads the
 * banner each time the screen returns.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.WelcomeLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;

import java.util.Objects;

public class WelcomeSofiaActivity extends BaseWelcomeActivity implements View.OnClickListener {

    private static final String TAG = "WelcomeSofia";

    // Banner背景
    @BindView(R.id.banner_bg)
    Banner bgBanner;

    // Log
    @BindView(R.id.iv_welcome_log)
    ImageView ivLog;

    // 标题
    @BindView(R.id.tv_welcome_title)
    TextView tvTitle;

    // 正文
    @BindView(R.id.tv_welcome_content)
    TextView tvContent;

    // 正文的滚动框
    @BindView(R.id.sv_welcome_content)
    ScrollView scrollView;

    // 语言一
    @BindView(R.id.tv_language1)
    TextView tvLanguage1;

    // 语言二
    @BindView(R.id.tv_language2)
    TextView tvLanguage2;

    // 方向键提示
    @BindView(R.id.tv_key_orientation)
    TextView mTvOrientation;

    private void initBanner() {
        loadBackground(bgBanner);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_sofia;
    }

    /**
     * Switches only when the welcome config has content, so a screen without welcome text ignores
     * the left key; onChoseLanguage2 applies the same rule to the right key.
     */
    private void onChoseLanguage1() {
        IntroduceAndHomeBean.WelcomeBean welcome = homeConfig.welcome;
        if (welcome != null && welcome.content != null) {
            switchLanguage(ConstantValue.LANGUAGE_1_NAME);
        }
    }

    private void onChoseLanguage2() {
        IntroduceAndHomeBean.WelcomeBean welcome = homeConfig.welcome;
        if (welcome != null && welcome.content != null) {
            switchLanguage(ConstantValue.LANGUAGE_2_NAME);
        }
    }

    private void setupUI() {
        // 酒店Log
        if (homeConfig.welcome != null && !TextUtils.isEmpty(homeConfig.welcome.hotelLogo)) {
            loadImage(homeConfig.welcome.hotelLogo, ivLog);
        }

        // 语言一
        tvLanguage1.setOnClickListener(this);

        // 语言二
        tvLanguage2.setOnClickListener(this);
        // Whenever the scroll box or either language label gains focus the body scrolls back to
        // its top, so moving focus there always starts at the first line.
        scrollView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });

        tvLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });

        tvLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });

        // After a 500 ms delay the label of the current language takes focus;
        // requestFocusFromTouch lets it take focus even in touch mode, and the isFinishing check
        // skips this if the activity is already closing by then.
        if (language.equals(ConstantValue.LANGUAGE_1_NAME)) {
            tvLanguage1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        tvLanguage1.requestFocus();
                        tvLanguage1.requestFocusFromTouch();
                    }
                }
            }, 500);
        } else {
            tvLanguage2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        tvLanguage2.requestFocus();
                        tvLanguage2.requestFocusFromTouch();
                    }
                }
            }, 500);
        }
    }

    @Override
    protected void onLanguageApplied() {
        // Labels and key hint change only when a language bean exists; the title and body are
        // re-parsed for the current language in every case.
        WelcomeLanguageBean currentBean = getCurrentLanguageBean();
        if (currentBean != null) {
            tvLanguage1.setText(currentBean.getBtnLanguage1());
            tvLanguage2.setText(currentBean.getBtnLanguage2());
            mTvOrientation.setText(currentBean.getKeyOrientation());
        }
        SpannableStringBuilder[] builders = WelcomeParseUtils.parseString(this, homeConfig, language);
        tvTitle.setText(builders[1]);
        tvContent.setText(builders[0]);
        // The active language's label turns orange and the other white; any language other than
        // LANGUAGE_1_NAME counts as the second.
        if (Objects.equals(ConstantValue.LANGUAGE_1_NAME, language)) {
            tvLanguage1.setTextColor(ContextCompat.getColor(activity, R.color.orange));
            tvLanguage2.setTextColor(ContextCompat.getColor(activity, R.color.white));
        } else {
            tvLanguage2.setTextColor(ContextCompat.getColor(activity, R.color.orange));
            tvLanguage1.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
    }

    @Override
    public void init() {
        super.init();

        setupUI();
    }

    @Override
    public void onClick(View v) {
        // Clicking either label only goes home; the language itself is changed by the left and
        // right keys, not by clicks.
        switch (v.getId()) {
            case R.id.tv_language1:
            case R.id.tv_language2:
                goToHome();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true marks these keys handled so they skip super.onKeyDown; every other
            // key falls through to it.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                onChoseLanguage1();
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                onChoseLanguage2();
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                goToHome();
                return true;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isAutoPlayMusic() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        language = MyApp.getLanguage();
        MyApp.LOCATION = (language.equals("zh") ? "索菲亚欢迎页" : "WelcomeSofia");

        initBanner();
    }
}
