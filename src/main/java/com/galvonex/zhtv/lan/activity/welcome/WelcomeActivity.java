/*
 * Shows a welcome screen: a background banner sits behind a dialog that cannot be cancelled, and
 * the dialog holds the hotel logo, signature, welcome text, clock, weather and two language
 * buttons. On each resume the activity rereads the app language and dismisses any earlier dialog,
 * then builds a new one if config is loaded. The dialog's views are kept in fields so that the
 * time, weather and countdown callbacks can write into them, and each of those callbacks does
 * nothing while its field is still null. Focusing a language button switches the language and
 * refreshes the text in place. Clicking one stores that language and goes home, which first stops
 * the banner and closes the dialog.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseWelcomeActivity {
    private static final String TAG = "WelcomeActivity";

    /**
     * These views belong to the activity layout, not to the dialog, so they are present whether or
     * not a dialog has been built.
     */
    @BindView(R.id.tv_orientation)
    TextView tvOrientation;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    @BindView(R.id.bgBanner)
    Banner bgBanner;

    /**
     * The dialog built by the most recent showWelcomeDialog call, or null before the first one;
     * each resume replaces it.
     */
    private Dialog mDialog;

    /**
     * These are looked up in the dialog layout each time showWelcomeDialog builds it and stay null
     * until then, which the null checks in the update methods rely on.
     */
    private ImageView ivHotelLog;
    private TextView tvTitle;
    private VerticalMarqueeTextView tvContent;
    private TextView tvTime;
    private TextView tvDate;
    private TextView tvCity;
    private TextView tvWeather;
    private TextView tvTemperature;
    private TextView tvCountDownTime;
    private Button btnLanguage1;
    private Button btnLanguage2;


    /**
     * 关闭欢迎弹窗
     */
    private void disMissWelcomeDialog() {
        // The isShowing check makes this a no-op when no dialog exists yet or it was already
        // dismissed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void setUpBottomTip() {
        // 设置欢迎页下方的信息
        if (homeConfig.welcome != null && homeConfig.welcome.HotelManager != null) {
            // LANGUAGE_1_NAME picks en_zh and any other language picks en_us; when welcome or
            // HotelManager is missing, the previous phone text stays.
            String telNo = ConstantValue.LANGUAGE_1_NAME.equals(language) ? homeConfig.welcome.HotelManager.en_zh : homeConfig.welcome.HotelManager.en_us;
            tvTel.setText(telNo);
        }
    }

    /**
     * Builds the dialog from homeConfig.welcome, or shows a no-data toast when welcome is null.
     * Views are assigned and filled before show(), and focus moves to the current language's
     * button 500 ms later.
     */
    private void showWelcomeDialog() {
        if (homeConfig.welcome == null) {
            showNoDataToast();
        } else {
            // 展示欢迎语
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_welcome, null);

            ivHotelLog = view.findViewById(R.id.iv_dialog_log);
            loadImage(homeConfig.welcome.hotelLogo, ivHotelLog);
            tvTitle = view.findViewById(R.id.tv_dialog_title);
            tvContent = view.findViewById(R.id.view_welcome);
            tvTime = view.findViewById(R.id.tv_dialog_time);
            tvDate = view.findViewById(R.id.tv_dialog_date);
            tvCountDownTime = view.findViewById(R.id.tv_countdown_time);
            btnLanguage1 = view.findViewById(R.id.btn_language1);
            btnLanguage2 = view.findViewById(R.id.btn_language2);

            tvCity = view.findViewById(R.id.tv_welcome_city);
            tvWeather = view.findViewById(R.id.tv_welcome_weather);
            tvTemperature = view.findViewById(R.id.tv_welcome_temperature);

            ImageView ivSignature = view.findViewById(R.id.iv_signature);
            loadImage(homeConfig.welcome.signature, ivSignature);


            // updateWeatherState writes only once tvCity is set, so the weather views are looked
            // up before this query.
            queryWeatherInfo(language);

            // Runs after tvTitle is assigned; updateWelcomeContent does nothing while tvTitle is
            // null.
            updateWelcomeContent();

            // Fills the clock at once instead of leaving it empty until the next time update.
            updateTime(MyApp.getServerTime());

            // Focus alone switches the language, so moving between the two buttons with the remote
            // previews each language in the dialog text and phone line without leaving the page.
            btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        switchLanguage(ConstantValue.LANGUAGE_1_NAME);
                        updateWelcomeContent();
                        setUpBottomTip();
                    }
                }
            });

            btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        switchLanguage(ConstantValue.LANGUAGE_2_NAME);
                        updateWelcomeContent();
                        setUpBottomTip();
                    }
                }
            });

            // Fixed width from the px1300 dimension; the height follows the content.
            int w = activity.getResources().getDimensionPixelSize(R.dimen.px1300);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog = new Dialog(activity, R.style.theme_welcome_dialog);
            mDialog.setContentView(view, layoutParams);
            // Back does not close the dialog; it is closed by goToHome or replaced on the next
            // resume.
            mDialog.setCancelable(false);
            mDialog.show();

            // After 500 ms the button for the current language takes focus, which fires its focus
            // listener and applies that same language again.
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

            // The chosen language is saved under KEY_LANGUAGE before leaving, so it persists
            // beyond this screen.
            btnLanguage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 切换到首页
                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, ConstantValue.LANGUAGE_1_NAME);
                    goToHome();
                }
            });

            btnLanguage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, ConstantValue.LANGUAGE_2_NAME);
                    goToHome();
                }
            });
        }
    }

    /**
     * 更新欢迎语内容
     */
    private void updateWelcomeContent() {
        // tvTitle shows whether a dialog has been built. From the parsed array, index 1 goes to
        // the title and index 0 to the body.
        if (tvTitle != null) {
            SpannableStringBuilder[] titleAndContent = WelcomeParseUtils.parseString(this, homeConfig, language);
            tvTitle.setText(titleAndContent[1]);
            tvContent.setText(titleAndContent[0]);
        }
    }

    @Override
    protected void onCountDownTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms shows as 4s and 999 ms as 0s.
        long second = millisUntilFinished / 1000;
        if (tvCountDownTime != null) {
            tvCountDownTime.setText(String.valueOf(second + "s"));
        }
    }

    @Override
    protected void goToHome() {
        // The banner is stopped, the dialog closed and the countdown text cleared before the base
        // class navigates.
        bgBanner.stopAutoPlay();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        tvCountDownTime.setText("");
        super.goToHome();
    }


    @Override
    public boolean isAutoPlayMusic() {
        return true;
    }

    @Override
    protected void onLanguageApplied() {
        // Relabels the activity hints from the current language bean, and relabels the dialog
        // buttons too if a dialog exists; without a bean it falls back to string resources. The
        // room hint is a format string filled with user_info.home. With a bean whose room key is
        // empty, the room hint is left as it was.
        WelcomeLanguageBean languageBean = getCurrentLanguageBean();

        if (languageBean != null) {
            // The dialog buttons exist only after showWelcomeDialog, so they are skipped before
            // that.
            if (btnLanguage1 != null) {
                btnLanguage1.setText(languageBean.getBtnLanguage1());
                btnLanguage2.setText(languageBean.getBtnLanguage2());
            }
            tvOrientation.setText(languageBean.getKeyOrientation());
            tvOk.setText(languageBean.getKeyOk());
            if (!TextUtils.isEmpty(languageBean.getKeyRoom())) {
                tvRoom.setText(String.format(languageBean.getKeyRoom(), homeConfig.user_info.home));
            }
        } else {
            // 如果未获取到多语言内容，则读取默认配置
            tvOrientation.setText(getString(R.string.welcome_key_orientation));
            tvOk.setText(getString(R.string.welcome_key_ok));
            tvRoom.setText(String.format(getString(R.string.welcome_key_room), homeConfig.user_info.home));
        }
        // Weather is queried again with the current language.
        queryWeatherInfo(language);
    }

    @Override
    public void init() {
        super.init();
        // Fills the phone line once at init; later language changes refresh it through the focus
        // listeners.
        setUpBottomTip();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reread on every resume so that the label and dialog built below match the stored
        // language.
        language = MyApp.getLanguage();

        // LOCATION holds a label for the current page in the current language.
        MyApp.LOCATION = language.equals(ConstantValue.LANGUAGE_1_NAME) ? "酒店欢迎页" : "welcome page";

        requestWeatherAddress();

        // Without config, nothing further is drawn; the weather request above has already been
        // sent.
        if (homeConfig == null) {
            return;
        }

        loadBackground(bgBanner);

        // The previous dialog is dismissed before a new one is built, so returning to this screen
        // does not stack two dialogs.
        disMissWelcomeDialog();

        // 展示欢迎语
        showWelcomeDialog();
    }

    @Override
    public void updateTime(long serverTime) {
        // Writes to the dialog views, which stay null while no dialog is built (no welcome data).
        if (tvTime == null) {
            return;
        }
        // The time is shown as HH:mm (09:05, for example) and the date as yyyy/MM/dd.
        tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));
        tvDate.setText(DateUtil.getFormatDate(serverTime, "yyyy/MM/dd"));
    }

    @Override
    public void updateWeatherState(String city, String weather_state, String temperature) {
        // Only tvCity is checked because all three weather views are assigned together in
        // showWelcomeDialog.
        if (tvCity != null) {
            tvCity.setText(city);
            tvWeather.setText(weather_state);
            tvTemperature.setText(temperature);
        }
    }

    @Override
    public boolean isNeedUpdateTime() {
        return true;
    }
}
