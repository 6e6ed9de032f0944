/*
 * Shows one introduction item, loading its image into the background view and its text into the
 * content view.
 */
package com.galvonex.zhtv.lan.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceDetail;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

public class IntroduceDetailActivity extends BaseActivity {
    @BindView(R.id.iv_introduce_bg)
    ImageView ivBg;
    @BindView(R.id.tv_introduce_content)
    TextView tvContent;

    @Override
    public void init() {
        // The caller must put an IntroductionBean under "introduceData"; its image and details
        // fields are read without a null check, and the image URL passes through
        // UrlPathUtils.validateUrl before Glide loads it.
        IntroduceDetail.IntroductionBean data = (IntroduceDetail.IntroductionBean) getIntent().getSerializableExtra("introduceData");
        Glide.with(this)
                .load(UrlPathUtils.validateUrl(data.image))
                .into(ivBg);
        tvContent.setText(data.details);
        MyApp.LOCATION = "其他介绍详情";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_introduce_detail;
    }
}
