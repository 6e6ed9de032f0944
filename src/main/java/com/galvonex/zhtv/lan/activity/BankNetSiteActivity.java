/*
 * Shows a searchable list of bank branch entries fetched from the server, with the selected
 * entry's name, text and rounded image in a right-hand panel. init reads the launch extras, loads
 * the background and logo, wires the list, search box and previous/next buttons, then calls
 * requestData. requestData rebuilds mDataList and the adapter from the JSON response and selects
 * row 0. Both click and focus selection on the list go through onLeftSelect, which records
 * mCurrentPosition for the previous/next buttons. When the page was opened at boot, the back key
 * returns to the home page using the home style and config passed in the intent.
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
import com.galvonex.zhtv.lan.widget.GlideRoundTransform;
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
 * intro: 银行网点页面
 */

public class BankNetSiteActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_search_net_site)
    EditText etInput;//搜索输入框
    @BindView(R.id.tv_search_net_site)
    TextView tvSearch;//搜索按钮
    @BindView(R.id.lv_net_site)
    ListView listView;//左侧列表
    @BindView(R.id.tv_net_site_introduce_title)
    TextView tvTitle;//右侧标题
    @BindView(R.id.tv_net_site_introduce_content)
    TextView tvContent;//右侧内容
    @BindView(R.id.iv_net_site)
    ImageView ivNetSite;//网点图
    @BindView(R.id.fl_pre)
    FrameLayout pre;
    @BindView(R.id.fl_next)
    FrameLayout next;

    /**
     * Trimmed search box text; requestData sends it as the search parameter only when it is
     * non-empty.
     */
    private String mSearchText;//搜索文字
    private QuickAdapter<NetSite> mAdapter;//左侧列表adapter
    private List<NetSite> mDataList;//左侧列表数据
    /**
     * Read from FLAG_BOOT_ENTER; when true, onKeyDown sends Back to the home page instead of the
     * default behaviour.
     */
    private boolean mBootEnter;//是否开机直接进入
    /**
     * Index of the row last shown by onLeftSelect; the previous/next buttons step from it and
     * clamp it to the list bounds.
     */
    private int mCurrentPosition;//左侧选中位置
    /**
     * This config and mHomeId are read from the intent only when mBootEnter is set; otherwise they
     * keep their field defaults (null and 0).
     */
    private IntroduceAndHomeBean mConfigData;
    private int mHomeId;
    private String mLanguage;
    /**
     * Passed through unchanged as the method parameter of every data request.
     */
    private String method;

    @Override
    public void init() {
        //设置地点
        mLanguage = MyApp.getLanguage();
        // Global page label, Chinese when the app language is "zh" and English otherwise.
        MyApp.LOCATION = mLanguage.equals("zh") ? "银行网点" : "BankNetSite";

        //开机自动跳转的参数
        Intent intent = getIntent();
        mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER,false);
        if(mBootEnter){//开机直接跳转的页面
            // -1 when the extra is absent.
            mHomeId = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE,-1);
            mConfigData = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        //获取method
        method = intent.getStringExtra(ConstantValue.KEY_METHOD);
        //加载背景图和logo
        String bgImageUrl = intent.getStringExtra(ConstantValue.BG_IMAGE_URL);
        // Background and logo are loaded only when the intent provides a non-empty URL; otherwise
        // the layout's own images stay.
        if(!TextUtils.isEmpty(bgImageUrl)){
            Glide.with(this).load(UrlPathUtils.validateUrl(bgImageUrl)).into(ivBg);
        }
        String logoUrl = intent.getStringExtra(ConstantValue.HOTEL_LOG_URL);
        if(!TextUtils.isEmpty(logoUrl)){
            Glide.with(this).load(UrlPathUtils.validateUrl(logoUrl)).into(ivLogo);
        }
        // The adapter and listeners must exist before requestData, whose callback calls
        // mAdapter.set and changes the list selection.
        initAdapter();

        initEvent();

        requestData();
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        mAdapter = new QuickAdapter<NetSite>(this, R.layout.item_bank_announcement) {
            @Override
            protected void convert(BaseAdapterHelper helper, NetSite item) {
                // Each row shows only the site name; content and image appear in the right panel
                // on selection.
                helper.setText(R.id.tv_title, item.name);
            }
        };
        listView.setAdapter(mAdapter);
    }

    /**
     * 初始化监听器
     */
    private void initEvent() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Touch clicks and D-pad focus moves (the listener below) both route to
                // onLeftSelect, so the right panel follows either input.
                onLeftSelect(position);
            }
        });
        //listview焦点改变时
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onLeftSelect(position);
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
            public void afterTextChanged(Editable editable) {
                // Clearing the box reloads the unfiltered list at once; non-empty text is sent
                // only when the search button is pressed.
                mSearchText = editable.toString().trim();
                if(TextUtils.isEmpty(mSearchText)){
                    requestData();
                }
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData();
            }
        });

        pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to step through before data arrives or when the last response was empty.
                if(mDataList==null||mDataList.size()==0){
                    return;
                }
                // For example, at row 0 Previous gives -1, which is clamped back to 0, so the
                // first row stays selected.
                mCurrentPosition--;
                if(mCurrentPosition < 0){
                    mCurrentPosition = 0;
                }
                // Only the list selection is moved here; the panel and mCurrentPosition are
                // refreshed through onLeftSelect by the selection listener.
                listView.setSelection(mCurrentPosition);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDataList==null||mDataList.size()==0){
                    return;
                }
                // For example, with 3 rows at index 2, Next gives 3, which is clamped to 2.
                mCurrentPosition++;
                if(mCurrentPosition > mDataList.size()-1){
                    mCurrentPosition = mDataList.size() - 1;
                }
                listView.setSelection(mCurrentPosition);
            }
        });
    }

    /**
     * 左侧列表选中事件
     * @param position adapter的position
     */
    private void onLeftSelect(int position) {
        mCurrentPosition = position;
        // The position indexes the adapter's list, which requestData sets to mDataList.
        NetSite netSite = mAdapter.getDataList().get(position);
        tvTitle.setText(netSite.name);
        tvContent.setText(netSite.content);
        // The image URL goes through validateUrl and is drawn with rounded corners via
        // GlideRoundTransform.
        Glide.with(this).load(UrlPathUtils.validateUrl(netSite.image))
                .transform(new GlideRoundTransform(this,6))
                .into(ivNetSite);
        // Made visible again here because an empty response hides it.
        ivNetSite.setVisibility(View.VISIBLE);
    }

    /**
     * 请求网点数据
     */
    private void requestData() {
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/bank";
        HashMap<String,String> params = new HashMap<>();
        // Device MAC and model are sent on every request, along with the method extra.
        params.put("mac", MyApp.getDeviceMac());
        params.put("unit",MyApp.getDeviceModel());
        params.put("method",method);
        if(!TextUtils.isEmpty(mSearchText)){
            params.put("search",mSearchText);
        }
        OkHttpUtils.get()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // A network failure only shows a toast; the list and panel keep their
                        // previous content.
                        ToastUtils.showShort((mLanguage.equals("zh") ? "请求数据出错！" : "Request Error: ") + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "获取数据为空！" : "The response is empty.");
                            return;
                        }
                        try {
                            JSONObject jsonObjectResult = new JSONObject(response);
                            int code = jsonObjectResult.optInt("code");
                            // Any code other than 200 shows the server's message, or a fallback
                            // with the code such as "Request Failed. 500", and leaves the current
                            // list untouched.
                            if (code != 200) {//请求失败
                                String message = jsonObjectResult.optString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtils.showShort(message);
                                } else {
                                    ToastUtils.showShort(mLanguage.equals("zh") ? "获取数据失败！" + code : "Request Failed. " + code);
                                }
                                return;
                            }
                            JSONArray dataJsonArray = jsonObjectResult.optJSONArray("data");
                            // A new list replaces the old one on each successful response, even
                            // when the data array is empty.
                            mDataList = new ArrayList<>();
                            // Missing or empty data clears the right panel and hides the image;
                            // the empty list is still set on the adapter below.
                            if (dataJsonArray == null || dataJsonArray.length() <= 0) {
                                tvTitle.setText("");
                                tvContent.setText("");
                                ivNetSite.setVisibility(View.INVISIBLE);
                                ToastUtils.showShort(mLanguage.equals("zh") ? "没有数据" : "No Data");
                            }else{
                                for (int i = 0; i < dataJsonArray.length(); i++) {
                                    JSONObject announcementJsonObject = (JSONObject) dataJsonArray.get(i);

                                    // optString yields an empty string for missing keys, so an
                                    // entry without an image is still added.
                                    String name = announcementJsonObject.optString("name");
                                    String content = announcementJsonObject.optString("content");
                                    String image = announcementJsonObject.optString("image");

                                    NetSite announcement = new NetSite(name, content, image);
                                    mDataList.add(announcement);
                                }
                            }
                            mAdapter.set(mDataList);
                            // Leaving touch mode with focus on the list lets the row 0 selection
                            // below appear as a focused selection.
                            listView.requestFocusFromTouch();
                            listView.setSelection(0);//选中第一个
                        }catch (JSONException e){
                            // A malformed body is only logged; no toast is shown.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_net_site;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a boot-entered page overrides Back: it hands the home style and config to
        // backToHomePage, finishes, and consumes the key.
        if(keyCode == KeyEvent.KEYCODE_BACK && mBootEnter){
            backToHomePage(mHomeId,mConfigData);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Plain holder for one entry parsed from the response; the adapter and onLeftSelect read its
     * fields directly.
     */
    private class NetSite {
        private String name;
        private String content;
        private String image;

        public NetSite(String name1, String content1, String image1) {
            this.name = name1;
            this.content = content1;
            this.image = image1;
        }
    }
}
