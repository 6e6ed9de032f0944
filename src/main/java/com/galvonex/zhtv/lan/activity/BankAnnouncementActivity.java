/*
 * Shows a searchable list of announcements fetched over HTTP, with the chosen item's title and
 * body in a detail panel. init reads the launch intent, sets up the adapter and listeners, and
 * then calls requestData. requestData sends the device MAC, model, method and any search text, and
 * rebuilds mDataList from the JSON reply. List clicks, list selection and the previous/next
 * buttons all share mCurrentPosition as the index of the announcement on show. When the screen was
 * opened at boot, the back key returns to the home page using the home id and config taken from
 * the intent.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行公告
 */
public class BankAnnouncementActivity extends BaseActivity {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_search_announcement)
    EditText etInput;
    @BindView(R.id.tv_search_announcement)
    TextView tvSearch;
    @BindView(R.id.lv_announcement)
    ListView listView;
    @BindView(R.id.tv_announcement_title)
    TextView tvTitle;
    @BindView(R.id.tv_announcement_content)
    TextView tvContent;
    @BindView(R.id.fl_pre)
    FrameLayout pre;
    @BindView(R.id.fl_next)
    FrameLayout next;
    /**
     * Language code from MyApp; every toast picks the Chinese text when it equals "zh" and the
     * English text otherwise.
     */
    private String mLanguage;
    /**
     * Trimmed text kept by the text watcher; it is sent as the search parameter only when
     * non-empty.
     */
    private String mSearchText;
    /**
     * Read from the intent in init and sent unchanged as the method parameter of every request.
     */
    private String method;
    private QuickAdapter<Announcement> mAdapter;
    /**
     * List parsed from the latest successful reply and replaced on each one; it is null until
     * then, which the previous/next buttons check for.
     */
    private List<Announcement> mDataList;
    /**
     * Index of the announcement on show, set by clicks and selection changes and moved by
     * previous/next.
     */
    private int mCurrentPosition;
    /**
     * True when the intent carried FLAG_BOOT_ENTER; only then are mHomeId and mConfigData filled
     * and used by the back key.
     */
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_announcement;
    }

    private void initAdapter() {
        // Each row shows only the announcement name; the body appears in the detail panel.
        mAdapter = new QuickAdapter<Announcement>(this, R.layout.item_bank_announcement) {
            @Override
            protected void convert(BaseAdapterHelper helper, Announcement item) {
                helper.setText(R.id.tv_title, item.name);
            }
        };
        listView.setAdapter(mAdapter);
    }

    private void initEvent() {
        // Clicks and selection changes both fill the detail panel from the adapter's list at that
        // position and remember the position for previous/next.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurrentPosition = position;
                Announcement item = mAdapter.getDataList().get(position);
                tvTitle.setText(item.name);
                tvContent.setText(item.content);
            }
        });
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mCurrentPosition = position;
                Announcement item = mAdapter.getDataList().get(position);
                tvTitle.setText(item.name);
                tvContent.setText(item.content);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field triggers a reload. That reload restores the unfiltered
                // list because requestData then leaves out the search parameter; typed text waits
                // for the search button.
                mSearchText = s.toString().trim();
                if (TextUtils.isEmpty(mSearchText)) {
                    requestData();
                }
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until a reply has filled mDataList with at least one item.
                if (mDataList == null || mDataList.size() == 0) return;
                mCurrentPosition -= 1;
                // Clamped at the first item: from position 0 the step gives -1, which is reset to
                // 0.
                if (mCurrentPosition < 0) {
                    mCurrentPosition = 0;
                }
                listView.setSelection(mCurrentPosition);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataList == null || mDataList.size() == 0) return;
                mCurrentPosition += 1;
                // Clamped at the last item: with three items at position 2, the step gives 3,
                // which becomes 2.
                if (mCurrentPosition > mDataList.size() - 1) {
                    mCurrentPosition = mDataList.size() - 1;
                }
                listView.setSelection(mCurrentPosition);
            }
        });
    }

    private void requestData() {
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/bank";
        HashMap<String, String> params = new HashMap<>();
        params.put("mac", MyApp.getDeviceMac());
        params.put("unit", MyApp.getDeviceModel());
        params.put("method", method);
        // Search is added only when non-empty, so a blank field asks for every announcement.
        if (!TextUtils.isEmpty(mSearchText)) {
            params.put("search", mSearchText);
        }
        OkHttpUtils.get().url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        ToastUtils.showShort((mLanguage.equals("zh") ? "请求数据出错！" : "Request Error: ") + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A blank body stops here with a toast and leaves the current list as it
                        // is.
                        if (TextUtils.isEmpty(response)) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "获取数据为空！" : "The response is empty.");
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.optInt("code");
                            // Only code 200 counts as success; any other code shows the server's
                            // message, or a generic failure with the code when that message is
                            // empty.
                            if (code == 200) {
                                JSONArray data = object.optJSONArray("data");
                                // A fresh list is built even when data is missing or empty, so the
                                // adapter is then emptied and the detail panel cleared.
                                mDataList = new ArrayList<>();
                                if (data != null && data.length() > 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject json = (JSONObject) data.get(i);
                                        String name = json.optString("name");
                                        String content = json.optString("content");
                                        Announcement announcement = new Announcement(name, content);
                                        mDataList.add(announcement);
                                    }
                                } else {
                                    tvTitle.setText("");
                                    tvContent.setText("");
                                    ToastUtils.showShort(mLanguage.equals("zh") ? "没有数据" : "No Data");
                                }
                                // The list is refreshed and the selection reset to the first row
                                // for every successful reply, empty or not.
                                mAdapter.set(mDataList);
                                listView.requestFocusFromTouch();
                                listView.setSelection(0);
                            } else {
                                String message = object.optString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtils.showShort(message);
                                } else {
                                    ToastUtils.showShort(mLanguage.equals("zh") ? "获取数据失败！" + code : "Request Failed. " + code);
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged; the user sees no message and the
                            // adapter is not updated.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void init() {
        // Language must be set first, because the toasts in requestData read it.
        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh") ? "银行公告页" : "Bank Announcement";
        Intent intent = getIntent();
        mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        // The home id (-1 when absent) and the config are needed only to return home from a boot
        // start.
        if (mBootEnter){
            mHomeId = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        method = intent.getStringExtra(ConstantValue.KEY_METHOD);
        String bg = intent.getStringExtra(ConstantValue.BG_IMAGE_URL);
        if (!TextUtils.isEmpty(bg)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(bg)).into(ivBg);
        }
        String logo = intent.getStringExtra(ConstantValue.HOTEL_LOG_URL);
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(logo)).into(ivLogo);
        }
        // The adapter is built before the listeners and the first request, since both use
        // mAdapter.
        initAdapter();
        initEvent();
        requestData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back from a boot start goes to the home page and closes this screen, consuming the key;
        // any other key, or a normal start, takes the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBootEnter){
            backToHomePage(mHomeId, mConfigData);
            finish();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Holds one announcement's name and content as parsed from the reply.
     */
    private class Announcement {
        private String name;
        private String content;

        public Announcement(String name, String content) {
            this.name = name;
            this.content = content;
        }
    }
}
