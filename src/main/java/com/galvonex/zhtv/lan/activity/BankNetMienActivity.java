/*
 * Shows a grid of branch photos loaded from the server and opens a full-screen preview when one is
 * clicked. init reads the language, the boot-entry extras and optional background and logo URLs,
 * then sets up an empty adapter and starts the request. requestImages fills mDataList and the
 * adapter from the response. Before the preview starts, computeBoundsBackward records where each
 * thumbnail sits on screen, so the preview library receives each item's bounds. When the screen
 * was opened at boot, Back returns to the home page.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.previewlibrary.GPreviewBuilder;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.NetSiteMien;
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
 * 网点风采
 */
public class BankNetMienActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.gv_images)
    GridView gridView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Stays null until a successful response arrives, which is why the click handler checks for
     * null and empty first.
     */
    private List<NetSiteMien> mDataList;
    private QuickAdapter<NetSiteMien> mAdapter;
    private String mLanguage;

    private IntroduceAndHomeBean mConfigData;
    private int mHomeId;
    private boolean mBootEnter;

    //initView 和 data
    @Override
    public void init() {
        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh")?"网点风采":"NetSiteMien";
        // 处理是否是开机进入
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            //home 数据
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        // 传入的背景和logo url
        String activityBg = getIntent().getStringExtra(ConstantValue.BG_IMAGE_URL);
        if (!TextUtils.isEmpty(activityBg))
            Glide.with(this).load(UrlPathUtils.validateUrl(activityBg)).into(ivBg);

        String activityLog = getIntent().getStringExtra(ConstantValue.HOTEL_LOG_URL);
        if (!TextUtils.isEmpty(activityLog))
            Glide.with(this).load(UrlPathUtils.validateUrl(activityLog)).into(ivLogo);

        initAdapter();
        requestImages();
    }

    /**
     * 计算可见区域的bounds 构建数据源
     *
     * @param firstVisibleItem
     */
    private void computeBoundsBackward(int firstVisibleItem) {
        // GridView children exist only for visible cells, so the child index is the position minus
        // firstVisibleItem. For example, with the first visible item at 6, item 8 maps to child 2.
        // Items past the last visible child get an empty Rect because getChildAt returns null, and
        // items before firstVisibleItem are not updated.
        for (int i = firstVisibleItem; i < mDataList.size(); i++) {
            Rect bounds = new Rect();
            GridView gridView = this.gridView;
            View itemView = gridView.getChildAt(i - firstVisibleItem);
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.iv_mien);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mDataList.get(i).setBounds(bounds);
        }
    }

    private void initAdapter() {
        // The adapter starts with no data and is filled by mAdapter.set in requestImages.
        mAdapter = new QuickAdapter<NetSiteMien>(this, R.layout.item_net_site_mien) {
            @Override
            protected void convert(BaseAdapterHelper helper, NetSiteMien item) {
                helper.setImageUrl(R.id.iv_mien, item.getUrl());
            }
        };
        gridView.setAdapter(mAdapter);
        //设置列表单击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mDataList == null || mDataList.size() == 0) return;

                // Bounds are recomputed on every click because scrolling moves the thumbnails.
                computeBoundsBackward(gridView.getFirstVisiblePosition());

                // Hands the whole list and the clicked position to the preview, with a dot
                // indicator.
                GPreviewBuilder.from(BankNetMienActivity.this)
                        .setData(mDataList)
                        .setCurrentIndex(position)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();


            }
        });
    }

    /**
     * Sends a GET with the MAC, the device model and method=branches, and expects code 200 and a
     * "data" array of URL strings.
     */
    private void requestImages() {
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/bank";
        HashMap<String, String> params = new HashMap<>();
        params.put("mac", MyApp.getDeviceMac());
        params.put("unit", MyApp.getDeviceModel());
        params.put("method", "branches");
        OkHttpUtils.get()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        ToastUtils.showShort((mLanguage.equals("zh")?"请求数据出错！":"Request Error: ") + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) {
                            ToastUtils.showShort(mLanguage.equals("zh")?"获取数据为空！":"The response is empty.");
                            return;
                        }
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            int code = jsonResponse.optInt("code");
                            if (code != 200) {
                                String message = jsonResponse.optString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtils.showShort(message);
                                } else {
                                    // Without a server message, the code is appended, so code 500
                                    // in English shows "Request Failed. 500".
                                    ToastUtils.showShort(mLanguage.equals("zh")?"获取数据失败！" + code:"Request Failed. " + code);
                                }
                                return;
                            }
                            JSONArray jsonArray = jsonResponse.optJSONArray("data");
                            // A new list replaces any earlier one, and each array element becomes
                            // one photo after its URL passes through validateUrl.
                            mDataList = new ArrayList<>();
                            if (jsonArray != null && jsonArray.length() > 0) {
                                int dataSize = jsonArray.length();
                                for (int i = 0; i < dataSize; i++) {
                                    String url = jsonArray.optString(i);
                                    NetSiteMien mien = new NetSiteMien(UrlPathUtils.validateUrl(url));
                                    mDataList.add(mien);
                                }
                                mAdapter.set(mDataList);
                                gridView.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                            } else {
                                // A missing or empty array hides the grid and shows a no-data
                                // label. mDataList stays empty, so clicks do nothing.
                                gridView.setVisibility(View.GONE);
                                tvNoData.setText(mLanguage.equals("zh")?"没有数据":"No Data");
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only a boot entry takes over Back, returning home with the saved id and config.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBootEnter) {
            backToHomePage(mHomeId, mConfigData);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_net_mien;
    }
}
