/*
 * Shows a feedback screen where the user picks one of four ratings in a grid, types a suggestion
 * and posts both to the server, while a QR code image is fetched and shown beside them. init reads
 * the intent extras, resolves localized texts, starts the QR request and builds the grid. The four
 * Appraise items in mData are the shared state: the selection listeners change them and
 * submitFeedback reads them. The QR code takes two chained requests, the first returning
 * parameters and the second posting them to get back a bitmap. When the screen was opened at boot,
 * Back returns to the home page with the home id and config that were passed in.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.FeedbackLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {


    private static final String TAG = "Feedback";
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;
    @BindView(R.id.gv_appraise)
    GridView gridView;
    @BindView(R.id.et_feed_back)
    EditText etInput;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * 是否是开机启动进入
     */
    private boolean mBootEnter;
    /**
     * 传递过来的家号
     */
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;
    /**
     * Holds four items in fixed order (super great, great, general, bad) once initAdapter runs.
     * The switch cases in onChoseEmoji rely on this order by index, and one item at a time carries
     * selectFlag 1.
     */
    private List<Appraise> mData = new ArrayList<>();
    private QuickAdapter<Appraise> mAdapter;
    /**
     * Null when LanguageUtil gives no texts for the current language; each text getter then falls
     * back to the string resources.
     */
    private FeedbackLanguage mFeedbackLanguage;

    @Override
    public void init() {
        // Prefills the input with any suggestion passed in and puts the cursor after its last
        // character; onNewIntent repeats this when the instance is reused.
        String suggestions = getIntent().getStringExtra("suggestions");
        if (!TextUtils.isEmpty(suggestions)) {
            etInput.setText(suggestions);
            etInput.setSelection(suggestions.length());
        }

        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            // -1 when the extra is absent; both values are read only by the Back handler.
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        String language = MyApp.getLanguage();
        mFeedbackLanguage = LanguageUtil.INSTANCE.getFeedbackLanguage(language);

        // The QR request is asynchronous, so its callbacks arrive later. initAdapter must come
        // before initEvent because the listeners call onChoseEmoji, which indexes mData and
        // refreshes mAdapter.
        requestMiniCodeParameter();
        initAdapter();
        initEvent();
        initUI();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only for a boot entry, which opens the home page with the stored id and
        // config and closes this screen; other keys, or Back after a normal entry, fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same pattern as the getters below: the localized text when mFeedbackLanguage was loaded,
     * otherwise the bundled string resource.
     */
    private String getAppriseSuperGreatText() {
        return mFeedbackLanguage != null ? mFeedbackLanguage.getAppraiseSuperGreat()
                : getString(R.string.feedback_appraise_super_great);
    }

    private String getAppriseGreatText() {
        return mFeedbackLanguage != null ? mFeedbackLanguage.getAppraiseGreat()
                : getString(R.string.feedback_appraise_great);
    }

    /**
     * 获取中等评价文本
     */
    private String getAppriseGeneralText() {
        return mFeedbackLanguage != null ? mFeedbackLanguage.getAppraiseGeneral()
                : getString(R.string.feedback_appraise_general);
    }

    /**
     * 获取差评价文本
     */
    private String getAppriseBadText() {
        return mFeedbackLanguage != null ? mFeedbackLanguage.getAppraiseBad()
                : getString(R.string.feedback_appraise_bad);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String suggestions = intent.getStringExtra("suggestions");
        if (!TextUtils.isEmpty(suggestions)) {
            etInput.setText(suggestions);
            etInput.setSelection(suggestions.length());
        }
    }

    /**
     * 提交反馈
     */
    @OnClick(R.id.btn_submit)
    public void submitFeedback() {
        // The text is trimmed, so input made only of spaces counts as empty and is rejected before
        // any request.
        String suggestions = etInput.getEditableText().toString().trim();
        if (TextUtils.isEmpty(suggestions)) {
            showContentCannotEmptyToast();
            return;
        }

        // Takes the name of the flagged item. Since one item is flagged at a time there is a
        // single match; for example, after the third cell is clicked, evaluation becomes the
        // general-rating label. The value sent is the displayed, language-dependent text.
        String evaluation = "";
        for (Appraise appraise : mData) {
            if (appraise.selectFlag == 1) {
                evaluation = appraise.name;
            }
        }

        // Posts the device MAC, model, chosen rating and suggestion text as form parameters.
        OkHttpUtils.post().url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/ApkInterface/EvaluationSuggestions")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("evaluation", evaluation)
                .addParam("suggestions", suggestions)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                Log.e(TAG, "onError: " + e.toString());
                showCommitFailToast();
            }

            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response)) {
                    showDataEmptyToast();
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    // Only code 1000 counts as success and closes the screen; any other code shows
                    // the server's msg. A body that is not JSON is only printed, with no toast.
                    if (code == 1000) {
                        showCommitSuccessToast();
                        finish();
                    } else {
                        String msg = jsonObject.optString("msg");
                        showCommitExceptionToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void initAdapter() {
        // Builds the four items. Only the first starts selected, with its orange icon, so
        // submitting without touching the grid sends the top rating.
        Appraise appraise1 = new Appraise();
        appraise1.name = getAppriseSuperGreatText();
        appraise1.selectFlag = 1;
        appraise1.resId = R.drawable.ic_very_satisfied_orange_24dp;
        Appraise appraise2 = new Appraise();
        appraise2.name = getAppriseGreatText();
        appraise2.resId = R.drawable.ic_satisfied_white_24dp;
        Appraise appraise3 = new Appraise();
        appraise3.name = getAppriseGeneralText();
        appraise3.resId = R.drawable.ic_neutral_white_24dp;
        Appraise appraise4 = new Appraise();
        appraise4.name = getAppriseBadText();
        appraise4.resId = R.drawable.ic_dissatisfied_white_24dp;

        mData.add(appraise1);
        mData.add(appraise2);
        mData.add(appraise3);
        mData.add(appraise4);

        mAdapter = new QuickAdapter<Appraise>(this, R.layout.item_feed_back, mData) {
            @Override
            protected void convert(BaseAdapterHelper helper, Appraise item) {
                // The selected item gets orange text (#F7A200) to match its orange icon; the
                // others are white.
                helper.setImageResource(R.id.iv_appraise, item.resId);
                TextView textView = helper.getView(R.id.tv_appraise);
                textView.setText(item.name);
                textView.setTextColor(Color.parseColor(item.selectFlag == 1 ? "#F7A200" : "#FFFFFF"));
            }
        };

        gridView.setAdapter(mAdapter);
        // Takes focus, leaving touch mode if needed, so key navigation can move between grid cells
        // at once.
        gridView.requestFocusFromTouch();
    }

    /**
     * One rating cell: its display name, 1 when selected and 0 otherwise, and its current icon
     * resource.
     */
    private class Appraise {
        private String name;
        private int selectFlag;
        private int resId;
    }

    private void initEvent() {
        // Both moving the selection with keys and clicking mark the cell, so focus alone changes
        // the rating that will be submitted.
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onChoseEmoji(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onChoseEmoji(position);
            }

        });
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        if (mFeedbackLanguage != null) {
            mTvTitle.setText(mFeedbackLanguage.getTitle());
            etInput.setHint(mFeedbackLanguage.getInputHint());
            btnSubmit.setText(mFeedbackLanguage.getBtnCommit());
        }
    }

    /**
     * 选中表情
     */
    private void onChoseEmoji(int position) {
        // First resets every item to unselected with its white icon, so only the chosen cell ends
        // up with flag 1.
        for (int i = 0; i < mData.size(); i++) {
            Appraise appraise = mData.get(i);
            appraise.selectFlag = 0;
            switch (i) {
                case 0:
                    appraise.resId = R.drawable.ic_very_satisfied_white_24dp;
                    break;
                case 1:
                    appraise.resId = R.drawable.ic_satisfied_white_24dp;
                    break;
                case 2:
                    appraise.resId = R.drawable.ic_neutral_white_24dp;
                    break;
                case 3:
                    appraise.resId = R.drawable.ic_dissatisfied_white_24dp;
                    break;
            }

        }

        // Then marks the chosen index and swaps in its orange icon. For example, position 1 gets
        // ic_satisfied_orange and flag 1, while cell 0 goes back to its white icon.
        Appraise item = mData.get(position);
        item.selectFlag = 1;
        switch (position) {
            case 0:
                item.resId = R.drawable.ic_very_satisfied_orange_24dp;
                break;
            case 1:
                item.resId = R.drawable.ic_satisfied_orange_24dp;
                break;
            case 2:
                item.resId = R.drawable.ic_neutral_orange_24dp;
                break;
            case 3:
                item.resId = R.drawable.ic_dissatisfied_orange_24dp;
                break;

        }
        // Redraws the grid so convert applies the new icons and text colours.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feed_back;
    }

    /**
     * 获取二维码参数
     */
    private void requestMiniCodeParameter() {
        // First step of the QR code: a GET whose data object holds an access token and the four
        // scene fields. Nothing is shown if the request fails or the code is not 200.
        OkHttpUtils.get().url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/other")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "qr_code")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                Log.e(TAG, "onError: " + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response))
                    return;

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            String access_token = data.optString("access_token");
                            String groupCode = data.optString("GroupCode");
                            String orderNum = data.optString("OrderNum");
                            String mac = data.optString("Mac");
                            String timestamp = data.optString("Timestamp");
                            requestMiniCode(access_token, groupCode, orderNum, mac, timestamp);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void requestMiniCode(String access_token, String groupCode, String orderNum, String mac, String timestamp) {
        // Joins the four values with '&'; for example, G1, 7, AA and 99 give "G1&7&AA&99".
        String scene = groupCode + "&" + orderNum + "&" + mac + "&" + timestamp;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("scene", scene);
            jsonObject.put("page", "pages/RemoteControl/RemoteControl");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The token goes into the URL built by URLConfig and the JSON goes into the body; the
        // reply is decoded as a bitmap.
        OkHttpUtils.postString().url(URLConfig.getMiniCodeUrl(access_token))
                .content(jsonObject.toString())
                .build().execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                Log.e(TAG, "onError: " + e.toString());
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                // The view is null once the bindings are cleared, so a reply arriving after that
                // is dropped.
                if (response != null && ivQRCode != null) {
                    ivQRCode.setImageBitmap(response);
                }

            }
        });
    }

    /**
     * Uses the same localized-or-resource fallback as the rating labels.
     */
    private void showContentCannotEmptyToast() {
        if (mFeedbackLanguage != null) {
            showToastShort(mFeedbackLanguage.getTipContentEmpty());
        } else {
            showToastShort(getString(R.string.feedback_tip_content_empty));
        }
    }
}
