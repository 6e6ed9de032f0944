/*
 * Shows a feedback screen where the user picks one of four satisfaction ratings in a grid, types a
 * suggestion and posts both to the server. init reads the language, the boot-entry extras and
 * optional background and logo URLs from the intent, then builds the rating list and wires its
 * listeners. onItemChose keeps one rating marked by resetting every entry to its white icon and
 * then marking the chosen one orange, and submitFeedback reads the marked name back from that same
 * list. When the screen was opened at boot, Back returns to the home page built from the home id
 * and config passed in.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 留言板
 */
public class BankMessageBoardActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.gv_appraise)
    GridView gridView;
    @BindView(R.id.et_feed_back)
    EditText etInput;

    private String mLanguage;
    private static final String TAG = "BankMessageBoard";
    private IntroduceAndHomeBean mConfigData;
    /**
     * mHomeId and mConfigData are only filled when mBootEnter is true, and only onKeyDown reads
     * them.
     */
    private int mHomeId;
    private boolean mBootEnter;
    /**
     * Holds the four ratings in a fixed order, and index 0 to 3 here must match the switch cases
     * in onItemChose.
     */
    private List<Appraise> mData = new ArrayList<>();
    private QuickAdapter<Appraise> mAdapter;

    //initView 和 data
    @Override
    public void init() {
        mLanguage = MyApp.getLanguage();
        // Sets the shared location label to a Chinese or an English screen name, depending on
        // whether the language is "zh".
        MyApp.LOCATION = mLanguage.equals("zh")?"银行留言板":"BankMessageBoard";
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            // Falls back to -1 when the intent carries no home style.
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        // 传入的背景和logo url
        String activityBg = getIntent().getStringExtra(ConstantValue.BG_IMAGE_URL);
        // A missing or empty URL leaves the image set by the layout in place.
        if (!TextUtils.isEmpty(activityBg))
            Glide.with(this).load(UrlPathUtils.validateUrl(activityBg)).into(ivBg);

        String activityLog = getIntent().getStringExtra(ConstantValue.HOTEL_LOG_URL);
        if (!TextUtils.isEmpty(activityLog))
            Glide.with(this).load(UrlPathUtils.validateUrl(activityLog)).into(ivLogo);

        initAdapter();
        initEvent();
    }

    /**
     * The first rating starts selected with its orange icon, so a submit made without touching the
     * grid sends that first name.
     */
    private void initAdapter() {
        Appraise appraise = new Appraise();
        appraise.name = "非常满意";
        appraise.selectFlag = 1;
        appraise.resId = R.drawable.ic_very_satisfied_orange_24dp;

        Appraise appraise2 = new Appraise();
        appraise2.name = "满意";
        appraise2.resId = R.drawable.ic_satisfied_white_24dp;

        Appraise appraise3 = new Appraise();
        appraise3.name = "一般";
        appraise3.resId = R.drawable.ic_neutral_white_24dp;

        Appraise appraise4 = new Appraise();
        appraise4.name = "不满意";
        appraise4.resId = R.drawable.ic_dissatisfied_white_24dp;

        mData.add(appraise);
        mData.add(appraise2);
        mData.add(appraise3);
        mData.add(appraise4);

        // convert redraws each cell from the item's fields alone, so changing resId and selectFlag
        // and then calling notifyDataSetChanged is enough to restyle the grid.
        mAdapter = new QuickAdapter<Appraise>(this, R.layout.item_feed_back, mData) {
            @Override
            protected void convert(BaseAdapterHelper helper, Appraise item) {
                helper.setImageResource(R.id.iv_appraise, item.resId);
                TextView tvAppraise = helper.getView(R.id.tv_appraise);
                tvAppraise.setText(item.name);
                // Selected text is drawn in #F7A200 and all other text in white.
                tvAppraise.setTextColor(Color.parseColor(item.selectFlag == 1 ? "#F7A200" : "#FFFFFF"));
            }
        };
        gridView.setAdapter(mAdapter);
        //主动获取焦点
        gridView.requestFocusFromTouch();
    }

    private void initEvent() {
        // Both selection changes, such as moving focus with a remote, and clicks go to
        // onItemChose, so moving focus alone changes the rating.
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onItemChose(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                onItemChose(position);
            }
        });
    }

    /**
     * The first pass clears every flag and restores each white icon by index, and the second marks
     * the chosen entry. For example, position 2 leaves entry 2 with flag 1 and the orange neutral
     * icon, and entries 0, 1 and 3 with flag 0 and white icons.
     */
    private void onItemChose(int position) {
        int dataSize = mData.size();
        for (int i = 0; i < dataSize; i++) {
            Appraise item = mData.get(i);
            item.selectFlag = 0;
            switch (i) {
                case 0:
                    item.resId = R.drawable.ic_very_satisfied_white_24dp;
                    break;
                case 1:
                    item.resId = R.drawable.ic_satisfied_white_24dp;
                    break;
                case 2:
                    item.resId = R.drawable.ic_neutral_white_24dp;
                    break;
                case 3:
                    item.resId = R.drawable.ic_dissatisfied_white_24dp;
                    break;
            }
        }
        Appraise data = mData.get(position);
        data.selectFlag = 1;
        switch (position) {
            case 0:
                data.resId = R.drawable.ic_very_satisfied_orange_24dp;
                break;
            case 1:
                data.resId = R.drawable.ic_satisfied_orange_24dp;
                break;
            case 2:
                data.resId = R.drawable.ic_neutral_orange_24dp;
                break;
            case 3:
                data.resId = R.drawable.ic_dissatisfied_orange_24dp;
                break;
        }
        // Without this call the grid would keep showing the old icons and colours.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only a boot entry takes over Back. Otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBootEnter) {
            backToHomePage(mHomeId, mConfigData);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_message_board;
    }

    @OnClick(R.id.btn_submit)
    public void submitFeedback() {
        // The text is trimmed, so input made only of spaces counts as empty.
        String content = etInput.getEditableText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToastShort("内容不能为空！");
            return;
        }
        String appraise = "";
        // Keeps the name of the last entry whose flag is 1. If no entry were flagged, the
        // evaluation would be sent as an empty string.
        for (Appraise app : mData) {
            if (app.selectFlag == 1) {
                appraise = app.name;
            }
        }
        // Posts the device MAC, the device model, the rating name and the typed text as form
        // parameters.
        OkHttpUtils.post()
                .url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/ApkInterface/EvaluationSuggestions")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("evaluation", appraise)
                .addParam("suggestions", content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.toString());
                        showToastShort("提交失败！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) {
                            showToastShort("数据异常！");
                            return;
                        }
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            int code = jsonResponse.optInt("code");
                            // Code 1000 counts as success. The screen closes 1500 ms later so that
                            // the toast can still be seen.
                            if (code == 1000) {
                                showToastShort("提交成功！");
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1500);
                            } else {
                                // Any other code shows the server's "msg" text. A body that is not
                                // valid JSON is only printed, and no toast appears.
                                String msg = jsonResponse.optString("msg");
                                showToastShort("提交失败：" + msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * name is the text shown and sent to the server, resId is the icon drawable, and selectFlag is
     * 1 for the selected entry and 0 for the others.
     */
    private class Appraise {
        private String name;
        private int resId;
        private int selectFlag;
    }
}
