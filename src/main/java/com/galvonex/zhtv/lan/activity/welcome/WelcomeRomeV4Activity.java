/*
 * Shows a welcome screen whose banner background, optional hotel logo and signature images, and
 * title and body text all come from homeConfig for the current language. init runs the base setup
 * and then fills the logo, signature and text once. onResume re-reads the app language, sets the
 * MyApp.LOCATION label and reloads the banner each time the screen returns. Any key press leaves
 * for the home screen.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;

public class WelcomeRomeV4Activity extends BaseWelcomeActivity {

    private static final String TAG = "WelcomeRomeV4Activity";

    // Banner背景
    @BindView(R.id.banner)
    Banner bgBanner;

    // 酒店Log
    @BindView(R.id.iv_hotel_log)
    ImageView ivHotelLog;

    // 签名
    @BindView(R.id.iv_welcome_signature)
    ImageView ivSignature;

    // 标题
    @BindView(R.id.tv_welcome_title)
    TextView tvTitle;

    // 正文
    @BindView(R.id.tv_welcome_content)
    TextView tvContent;

    private void initBanner() {
        loadBackground(bgBanner);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_rome_v4;
    }

    private void setupUI() {
        // 酒店Log
        if (homeConfig.welcome != null && !TextUtils.isEmpty(homeConfig.welcome.hotelLogo)) {
            loadImage(homeConfig.welcome.hotelLogo, ivHotelLog);
        }

        // 签名
        if (homeConfig.welcome != null && !TextUtils.isEmpty(homeConfig.welcome.signature)) {
            loadImage(homeConfig.welcome.signature, ivSignature);
        }

        // parseString puts the body at index 0 and the title at index 1, so the indexes here are
        // crossed relative to the field order; swapping them would put the body text in the title
        // view.
        SpannableStringBuilder[] builders = WelcomeParseUtils.parseString(this, homeConfig, language);
        tvTitle.setText(builders[1]);
        tvContent.setText(builders[0]);
    }

    @Override
    public void init() {
        super.init();
        setupUI();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goToHome();
                return true;
            // Every other key also calls goToHome, but unlike back it then breaks out so
            // super.onKeyDown still sees the key.
            default:
                goToHome();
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
        // Only the exact code "zh" picks the Chinese label; any other language gets the English
        // one.
        MyApp.LOCATION = (language.equals("zh") ? "罗马V4欢迎页" : "WelcomeRomeV4");

        initBanner();
    }
}
