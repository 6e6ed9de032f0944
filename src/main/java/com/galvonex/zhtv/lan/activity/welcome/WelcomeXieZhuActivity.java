/*
 * Shows a language-choice welcome screen. On each resume, if the inherited home configuration is
 * present, it loads the background into the banner and builds a non-cancelable dialog with a
 * title, content, signature image, countdown text and two language buttons. Giving a button focus
 * switches the language, and clicking it switches and then leaves through goToHome, which closes
 * the dialog first. onLanguageApplied refreshes the labels from the current language bean and
 * fills the dialog text once the dialog views exist. onCountDownTick writes whole seconds into the
 * dialog.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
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
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;

public class WelcomeXieZhuActivity extends BaseWelcomeActivity {

    private static final String TAG = "WelcomeXieZhu";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_xiezhu;
    }


    /**
     * Filled by WelcomeXieZhuActivity_ViewBinding, so these three fields must stay non-private.
     */
    @BindView(R.id.bgBanner)
    Banner bgBanner;
    @BindView(R.id.tv_orientation)
    TextView tvOrientation;
    @BindView(R.id.tv_ok)
    TextView tvOk;


    /**
     * Dialog views stay null until showWelcomeDialog first runs, which is why onCountDownTick and
     * onLanguageApplied check them before use.
     */
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCountDownTime;

    private Button btnLanguage1;
    private Button btnLanguage2;
    private Dialog mDialog;


    @Override
    public void init() {
        super.init();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from staying attached to a window
        // that is being torn down.
        disMissWelcomeDialog();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Language is read again on every resume, and the location label is Chinese only when it
        // equals "zh".
        language = MyApp.getLanguage();
        MyApp.LOCATION = language.equals("zh")?"携住欢迎页":"XieZhu welcome page";

        // Without a home configuration nothing is drawn and no dialog appears.
        if (homeConfig != null) {
            initBanner();
            // Any dialog from an earlier resume is closed first, so returning to the activity
            // replaces it instead of stacking a second one.
            disMissWelcomeDialog();
            showWelcomeDialog();
        }
    }

    /**
     * 隐藏欢迎对话框
     */
    private void disMissWelcomeDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    private void initBanner() {
        // A missing welcome section leaves the banner without a background.
        if (homeConfig.welcome == null)
            return;
        loadBackground(bgBanner);
    }


    private void showWelcomeDialog() {
        if (homeConfig.welcome == null) {
            // In this case no dialog is created, so the dialog fields keep their previous values
            // or stay null.
            showNoDataToast();
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_welcome_xiezhu, null);
        tvTitle = view.findViewById(R.id.tv_dialog_title);
        tvContent = view.findViewById(R.id.tv_dialog_content);
        tvCountDownTime = view.findViewById(R.id.tv_countdown_time);
        btnLanguage1 = view.findViewById(R.id.btn_language1);
        btnLanguage2 = view.findViewById(R.id.btn_language2);

        ImageView ivSignature = view.findViewById(R.id.iv_signature);
        loadImage(homeConfig.welcome.signature, ivSignature);

        // Runs before the dialog is shown. Because btnLanguage1 is now non-null, the button texts
        // and the title and content are filled in the same pass.
        onLanguageApplied();
        // D-pad focus alone changes the language and does not leave the screen; only a click
        // navigates home.
        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    switchLanguage(ConstantValue.LANGUAGE_1_NAME);
                }
            }
        }); btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    switchLanguage(ConstantValue.LANGUAGE_2_NAME);
                }
            }
        });

        // Width comes from the px1250 dimension, and height wraps the content.
        int width = getResources().getDimensionPixelSize(R.dimen.px1250);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog = new Dialog(this, R.style.theme_welcome_dialog);
        mDialog.setContentView(view, lp);
        // The back key cannot close the dialog, so it closes only through the dismiss calls in
        // this class.
        mDialog.setCancelable(false);
        mDialog.show();

        // After 2000 ms focus goes to the button that matches the current language. That fires its
        // focus listener, which calls switchLanguage with the language already in use.
        if(language.equals(ConstantValue.LANGUAGE_1_NAME)){
            btnLanguage1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnLanguage1.requestFocus();
                    btnLanguage1.requestFocusFromTouch();
                }
            },2000);
        }else {
            btnLanguage2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnLanguage2.requestFocus();
                    btnLanguage2.requestFocusFromTouch();
                }
            },2000);
        }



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
    protected void onCountDownTick(long millisUntilFinished) {
        // Integer division truncates, for example 4999 ms becomes 4 and shows "4S".
        long countDown = millisUntilFinished / 1000;
        // Ticks can arrive before the dialog has been built.
        if (tvCountDownTime != null) {
            tvCountDownTime.setText(String.valueOf(countDown + "S"));
        }
    }

    @Override
    public boolean isAutoPlayMusic() {
        return true;
    }

    @Override
    protected void goToHome() {
        // Closes the dialog before leaving so it does not outlive the navigation.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.goToHome();
    }

    @Override
    protected void onLanguageApplied() {
        WelcomeLanguageBean languageBean = getCurrentLanguageBean();
        // When no bean exists, the labels fall back to string resources and the buttons keep their
        // current text.
        if(languageBean != null){
            tvOrientation.setText(languageBean.getKeyOrientation());
            tvOk.setText(languageBean.getKeyOk());
            // Both buttons are assigned together in showWelcomeDialog, so checking one covers
            // both.
            if(btnLanguage1 != null){
                btnLanguage1.setText(languageBean.getBtnLanguage1());
                btnLanguage2.setText(languageBean.getBtnLanguage2());
            }
        }else {
            tvOrientation.setText(getString(R.string.welcome_key_orientation));
            tvOk.setText(getString(R.string.welcome_key_ok));
        }

        if(tvTitle != null){
            // Element 1 of the parsed result is the title and element 0 is the content.
            SpannableStringBuilder[] result = WelcomeParseUtils.parseString(this,homeConfig,language);
            tvTitle.setText(result[1]);
            tvContent.setText(result[0]);
        }

    }


}
