/*
 * Shows a second welcome layout whose logo, signature, room scene, welcome text and language
 * buttons are placed in the activity itself rather than in a dialog. init fills the fixed parts
 * once and wires up the buttons. Focusing a button scrolls the text back to the top and switches
 * the language, and clicking one switches the language and goes home. onLanguageApplied relabels
 * the hints, phone line and welcome text for the current language; setUpUI calls it, and so can
 * the base class as an override. onResume only rereads the language, sets the page label and
 * reloads the background.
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

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.WelcomeLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;

/**
 * 欢迎语页2
 */
public class WelcomeActivity2 extends BaseWelcomeActivity {
    private static final String TAG = "Welcome2";

    // 大背景
    @BindView(R.id.banner_welcome_bg)
    Banner bgBanner;
    // 酒店logo
    @BindView(R.id.iv_welcome_log)
    ImageView ivLog;

    // 房间场景
    @BindView(R.id.tv_welcome_scene)
    TextView tvScene;

    // 签名
    @BindView(R.id.iv_welcome_signature)
    ImageView ivSignature;

    // 滚动控件
    @BindView(R.id.sv_welcome_content)
    ScrollView scrollView;

    // 欢迎语
    @BindView(R.id.tv_welcome_text)
    TextView tvWelcomeText;
    // 语言切换
    @BindView(R.id.btn_language1)
    Button btnLanguage1;
    @BindView(R.id.btn_language2)
    Button btnLanguage2;

    // 上下滑动
    @BindView(R.id.tv_orientation)
    TextView tvOrientation;
    // 点击确认
    @BindView(R.id.tv_ok)
    TextView tvOk;
    // 当前房间号
    @BindView(R.id.tv_room)
    TextView tvRoom;
    // 经理电话
    @BindView(R.id.tv_tel)
    TextView tvTel;


    /**
     * 设置界面
     */
    private void setUpUI() {
        // user_info is read here without a null check, so it must be present when init runs.
        if (homeConfig.welcome != null && !TextUtils.isEmpty(homeConfig.welcome.hotelLogo)) {
            // Logo and signature load only from non-empty strings; otherwise the image view is
            // left untouched.
            loadImage(homeConfig.welcome.hotelLogo, ivLog);
        }

        if (homeConfig.welcome != null && !TextUtils.isEmpty(homeConfig.welcome.signature)) {
            loadImage(homeConfig.welcome.signature, ivSignature);
        }

        // The scene text is set only when non-empty.
        if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
            tvScene.setText(homeConfig.user_info.scene);
        }

        // 设置多语言内容
        onLanguageApplied();

        // 设置滚动动作
        scrollView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Whenever the scroll view gains focus, it jumps back to the top so reading starts
                // at the first line.
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });

        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focus alone switches the language, previewing it on this page, and the text
                    // is scrolled to its top first.
                    scrollView.smoothScrollTo(0, 0);
                    switchLanguage(ConstantValue.LANGUAGE_1_NAME);
                }
            }
        });

        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);
                    switchLanguage(ConstantValue.LANGUAGE_2_NAME);
                }
            }
        });

        // After 500 ms the button for the current language takes focus, which through its listener
        // applies that language again.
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

        // Clicking switches to that language and goes home; if focus already applied that
        // language, the switch simply repeats it.
        btnLanguage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换到首页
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
        WelcomeLanguageBean languageBean = getCurrentLanguageBean();

        // LANGUAGE_1_NAME picks en_zh and any other language picks en_us; the phone text is
        // unchanged when welcome or HotelManager is missing.
        if (homeConfig.welcome != null && homeConfig.welcome.HotelManager != null) {
            String manager = language.equals(ConstantValue.LANGUAGE_1_NAME) ? homeConfig.welcome.HotelManager.en_zh : homeConfig.welcome.HotelManager.en_us;
            tvTel.setText(manager);
        }

        if (languageBean != null) {
            btnLanguage1.setText(languageBean.getBtnLanguage1());
            btnLanguage2.setText(languageBean.getBtnLanguage2());
            tvOrientation.setText(languageBean.getKeyOrientation());
            tvOk.setText(languageBean.getKeyOk());
            // The room hint is a format string filled with user_info.home; it is skipped when the
            // key is empty or user_info is missing.
            if (!TextUtils.isEmpty(languageBean.getKeyRoom()) && homeConfig != null && homeConfig.user_info != null) {
                tvRoom.setText(String.format(languageBean.getKeyRoom(), homeConfig.user_info.home));
            }
        } else {
            // 如果未获取到多语言内容，则读取默认配置
            tvOrientation.setText(getString(R.string.welcome_key_orientation));
            tvOk.setText(getString(R.string.welcome_key_ok));
            if (homeConfig != null && homeConfig.user_info != null) {
                tvRoom.setText(String.format(getString(R.string.welcome_key_room), homeConfig.user_info.home));
            }
        }

        // 更新欢迎语
        SpannableStringBuilder[] result = WelcomeParseUtils.parseString(this, homeConfig, language);
        tvWelcomeText.setText(result[0]);

    }

    @Override
    public void init() {
        // setUpUI reads homeConfig and language, so it runs after super.init.
        super.init();
        // 初始化UI信息
        setUpUI();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome2;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the page label and background are refreshed on resume; the text set in init is not
        // rebuilt here.
        language  = MyApp.getLanguage();

        // LOCATION holds a label for this page in the current language.
        MyApp.LOCATION = language.equals(ConstantValue.LANGUAGE_1_NAME) ? "伦敦欢迎页":"Welcome2";

        loadBackground(bgBanner);
    }

    @Override
    public boolean isAutoPlayMusic() {
        return true;
    }

}
