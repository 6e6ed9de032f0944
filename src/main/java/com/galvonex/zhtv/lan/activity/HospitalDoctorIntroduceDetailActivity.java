/*
 * Shows one doctor's introduction. The title, doctor name, text and portrait URL come from string
 * extras of the launching intent, and a blurred background image sits behind them. On each resume
 * it stores a language-dependent screen name in MyApp.LOCATION and passes it to reportOperate.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.GlideRoundTransform;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class HospitalDoctorIntroduceDetailActivity extends BaseActivity {
    private static final String TAG = "DoctorIntroduceDetail";
    @BindView(R.id.iv_introduce_bg)
    ImageView ivBg;
    @BindView(R.id.tv_hospital_introduce_title)
    TextView tvTitle;
    @BindView(R.id.iv_hospital_introduce)
    ImageView ivIntroducePic;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_hospital_introduce_content)
    TextView tvContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hospital_doctor_introduce_detail;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // Only the background uses a ConstantValue key. The other four keys are literal strings
        // that the sender must match exactly. A missing text extra gives null, which a TextView
        // shows as empty text.
        String bgPicUrl = intent.getStringExtra(ConstantValue.BG_IMAGE_URL);
        String introduceTitle = intent.getStringExtra("introduceTitle");
        String doctorName = intent.getStringExtra("doctorName");
        String doctorContent = intent.getStringExtra("doctorContent");
        String docPicUrl = intent.getStringExtra("docPic");
        tvTitle.setText(introduceTitle);
        tvDoctorName.setText(doctorName);
        tvContent.setText(doctorContent);

        // Both URLs go through UrlPathUtils.validateUrl first. The background is blurred with
        // radius 20 and sampling 4, and the portrait is passed through GlideRoundTransform with
        // 20.
        Glide.with(this).load(UrlPathUtils.validateUrl(bgPicUrl))
                .transform(new BlurTransformation(20, 4))
                .into(ivBg);
        Glide.with(this).load(UrlPathUtils.validateUrl(docPicUrl))
                .transform(new GlideRoundTransform(this, 20))
                .into(ivIntroducePic);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String language = MyApp.getLanguage();
        // Only a language equal to "zh" picks the Chinese label. Any other value gets the English
        // one.
        MyApp.LOCATION = language.equals("zh") ? "医生介绍详情" : "HospitalIntroduceDetail";
        //记录界面位置
        reportOperate(4, MyApp.LOCATION, 2);
    }
}
