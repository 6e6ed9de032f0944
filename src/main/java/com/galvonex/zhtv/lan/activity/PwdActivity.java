/*
 * Shows a password prompt that leads to AppSettingActivity. init reads the language from MyApp,
 * sets MyApp.LOCATION, loads the background, and fills the prompt and button text from
 * PwdLanguageDbHelper, falling back to built-in English or Chinese strings when the stored bean or
 * one of its fields is empty. Clicking the input opens the soft keyboard; clicking confirm
 * compares the typed text with a fixed code and either opens settings and finishes or shows a
 * retry hint.
 */
package com.galvonex.zhtv.lan.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.greendao.helper.PwdLanguageDbHelper;
import com.galvonex.zhtv.lan.utils.KeyboardUtils;

public class PwdActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ip1)
    TextView ip1;
    @BindView(R.id.input_password)
    TextView tvInputTip;
    @BindView(R.id.hint_text)
    TextView hint_text;
    @BindView(R.id.confirm)
    Button btnConfirm;
    private String mLanguage;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_input_pwd;
    }

    @Override
    public void init() {
        mLanguage = MyApp.getLanguage();
        // Any language other than exactly "zh" gets English text throughout this screen.
        MyApp.LOCATION = mLanguage.equals("zh") ? "输入密码界面" : "PwdActivity";
        // Decoded at 480x270 and kept out of Glide's memory cache, so the full-screen background
        // is not held there as a large bitmap.
        Glide.with(this).load(R.drawable.ip_bg).override(480, 270).skipMemoryCache(true).into(ivBg);
        ActivityLanguage.InputPwdActivityBean inputPwdActivityBean = PwdLanguageDbHelper.getInstance().query();
        if (inputPwdActivityBean != null) {
            String input_password = inputPwdActivityBean.input_password;
            String confirm = inputPwdActivityBean.confirm;
            // Each label falls back on its own: a stored prompt with an empty confirm text still
            // gets the built-in button label.
            tvInputTip.setText(!TextUtils.isEmpty(input_password) ? input_password : (!mLanguage.equals("zh") ? "Please enter password" : "请输入密码"));
            btnConfirm.setText(!TextUtils.isEmpty(confirm) ? confirm : (!mLanguage.equals("zh") ? "Confirm" : "确定"));
        } else {
            tvInputTip.setText(!mLanguage.equals("zh") ? "Please enter password" : "请输入密码");
            btnConfirm.setText(!mLanguage.equals("zh") ? "Confirm" : "确定");
        }
        // The input field takes focus first, ahead of the button.
        ip1.requestFocus();
        ip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show the soft keyboard if it is not visible yet
                if (!KeyboardUtils.isSoftInputVisible(PwdActivity.this)) {
                    KeyboardUtils.showSoftInput(PwdActivity.this);
                }
            }
        });
        btnConfirm.setFocusableInTouchMode(true);
        btnConfirm.setFocusable(true);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s1 = ip1.getText().toString();
                // Exact, case-sensitive match with no trimming; on success finish() removes the
                // prompt, so Back does not return to it.
                if (s1.equals("2324")) {
                    startActivity(AppSettingActivity.class);
                    finish();

                } else {
                    // Only the hint changes; the typed text stays in ip1 for another try.
                    hint_text.setText(mLanguage.equals("zh") ? "请重新输入！" : "Please enter again.");
                }
            }
        });

    }


}
