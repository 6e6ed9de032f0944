/*
 * Shows one introduction entry passed in as JSON: its localized title and text, plus its
 * background image drawn twice. onCreate parses the "introduceDetailJson" argument and reads the
 * language. onActivityCreated fills the views, and does nothing when parsing gave no bean or the
 * fragment has no activity.
 */
package com.galvonex.zhtv.lan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HotelIntroduce;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.GlideRoundTransform;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class HospitalIntroduceDetailFragment extends Fragment {
    private HotelIntroduce.IntroduceListBean.ChildrensBean mDetailBean;
    private TextView title;
    private ImageView leftArrow, rightArrow;
    private ImageView ivBg;
    private ImageView ivIntroduce;
    private TextView content;
    private String mLanguage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments or JSON, mDetailBean and mLanguage both stay null; the null check in
        // onActivityCreated then skips every use of them.
        if (arguments == null) {
            return;
        }
        String introduceDetailJson = arguments.getString("introduceDetailJson");
        if (TextUtils.isEmpty(introduceDetailJson)) {
            return;
        }

        mDetailBean = GsonUtil.fromJson(introduceDetailJson, HotelIntroduce.IntroduceListBean.ChildrensBean.class);
        mLanguage = MyApp.getLanguage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hospital_introduce_detail, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ivBg = view.findViewById(R.id.iv_introduce_bg);
        ivIntroduce = view.findViewById(R.id.iv_hospital_introduce);
        title = view.findViewById(R.id.tv_hospital_introduce_title);
        content = view.findViewById(R.id.tv_hospital_introduce_content);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (mDetailBean == null || activity == null) {
            return;
        }

        // "zh" picks the en_zh fields; every other language picks en_us.
        title.setText(mLanguage.equals("zh") ? mDetailBean.title.en_zh : mDetailBean.title.en_us);
        content.setText(mLanguage.equals("zh") ? mDetailBean.intro.en_zh : mDetailBean.intro.en_us);

        // The same bgimg URL is loaded twice: blurred for the backdrop (radius 20, sampling 4),
        // and drawn with rounded corners of 10 in the foreground view.
        Glide.with((Activity) activity)
                .load(UrlPathUtils.validateUrl(mDetailBean.bgimg))
                .transform(new BlurTransformation(20, 4))
                .into(ivBg);

        Glide.with((Activity) activity)
                .load(UrlPathUtils.validateUrl(mDetailBean.bgimg))
                .transform(new GlideRoundTransform(activity, 10))
                .into(ivIntroduce);
    }
}
