/*
 * Shows a four-column grid of introduce entries fetched from the server for one type key. init
 * runs the base setup, which reads the config bean because needConfigData returns true. It then
 * runs initUI, initEvents and initData in that order: initUI loads the logo and background,
 * resolves the type key and creates the adapter, which the click listener and the request both
 * need. A successful response is parsed into a list that fills the adapter. Clicking an entry
 * opens the image banner for type 0 or the video detail page for any other type, passing the
 * entry's datas list.
 */
package com.galvonex.zhtv.lan.activity.introduce;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.ImageBannerActivity;
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerAdapter;
import com.galvonex.zhtv.lan.adapter.recycler.OtherIntroduce4Adapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.IntroduceVideoType;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GridSpacingItemDecoration;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.List;

public class OtherIntroduce4Activity extends BaseIntroduceActivity {

    private final static String TAG = "OtherIntroduce4";

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.recycler_other_introduce)
    RecyclerView mRecyclerOtherIntroduce;

    /**
     * The type key sent to the server. It comes from the intent extra "type", or else from the url
     * of the first matching menu. When it is empty, no request is made.
     */
    private String mType;

    private OtherIntroduce4Adapter mOtherIntroduce4Adapter;

    @Override
    public void init() {
        super.init();
        // The order matters: initUI creates the adapter that initEvents attaches to, and it sets
        // mType, which initData checks.
        initUI();
        initEvents();
        initData();
    }

    private void initData() {
        // When the type is empty, initUI has already shown the "no data" toast and the grid stays
        // empty.
        if (!TextUtils.isEmpty(mType)) {
            requestIntroduceType();
        }
    }

    private void requestIntroduceType() {
        RequestParams params = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "alone")
                .add("type", mType);
        RetrofitManager.getInstance().getService()
                .introductionType(params)
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestError(String message) {
                        Log.e(TAG, "requestError: " + message);
                        showToastShort(message);
                    }

                    @Override
                    @RequiresApi(api = 17)
                    public void requestSuccess(JsonResult obj) {
                        // The response can arrive after the page has closed; in that case the
                        // views are not touched.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (obj.code == 200) {
                            if (obj.data != null) {
                                // obj.data is serialised back to JSON and parsed again with a
                                // TypeToken to get a typed list. A null result means it could not
                                // be parsed, which shows the format-error toast.
                                List<IntroduceVideoType> videoTypes = GsonUtil.fromJson(GsonUtil.toJson(obj.data), new TypeToken<List<IntroduceVideoType>>() {
                                });
                                if (videoTypes == null) {
                                    showToastShort(language.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                                } else {
                                    if (videoTypes.size() == 0) {
                                        showToastShort(language.equals("zh") ? "没有数据" : "No data");
                                        return;
                                    }
                                    mOtherIntroduce4Adapter.setData(videoTypes);
                                    // The 500 ms delay gives the RecyclerView time to lay out its
                                    // children, so getChildAt(0) refers to the first rendered cell
                                    // when focus is requested.
                                    mRecyclerOtherIntroduce.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mRecyclerOtherIntroduce.getChildAt(0).requestFocus();
                                        }
                                    }, 500);
                                }
                            } else {
                                showToastShort(language.equals("zh") ? "没有数据" : "No data");
                            }
                        } else {
                            showToastShort(language.equals("zh") ? "请求异常: " + obj.code : "Request error: " + obj.code);
                        }
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }


    private void initEvents() {
        mOtherIntroduce4Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                IntroduceVideoType introduceVideoType = mOtherIntroduce4Adapter.getItem(position);
                if (introduceVideoType != null) {
                    // Only type 0 opens the image banner; any other value, including negative
                    // ones, opens the video detail page. A null item is ignored.
                    if (introduceVideoType.type == 0) {//播放图片
                        toPlayImageDetail(introduceVideoType);
                    } else {
                        toPlayVideoDetail(introduceVideoType);
                    }
                }

            }
        });
    }

    private void initUI() {
        // This cannot throw here because needConfigData returns true, but it can return null if
        // the intent had no config.
        IntroduceAndHomeBean configData = getConfigData();
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        if (configData != null) {
            Glide.with(this)
                    .load(UrlPathUtils.validateUrl(configData.logo))
                    .into(ivLogo);
            // Only the first background image is used, and none is loaded for a null or empty
            // list.
            if (configData.bgimg != null && configData.bgimg.size() > 0) {
                Glide.with(this)
                        .load(UrlPathUtils.validateUrl(configData.bgimg.get(0)))
                        .into(ivBg);
            }

            // The intent extra takes priority. The menus are searched only when it is empty, and
            // the first menu whose viewId matches wins, so later matches are ignored.
            if (TextUtils.isEmpty(mType)) {
                if (configData.menus != null && configData.menus.size() > 0) {
                    for (IntroduceAndHomeBean.MenusBean menu : configData.menus) {
                        if (menu.viewId == ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_4) {
                            mType = menu.url;
                            break;
                        }
                    }
                }

            }
        }
        if (TextUtils.isEmpty(mType)) {
            // This toast is always in Chinese, unlike the ones in requestSuccess, which follow the
            // language.
            showToastShort("没有数据");
        }
        // The column count 4 is passed to both the layout manager and the spacing decoration; the
        // two values must match for the spacing to line up.
        mRecyclerOtherIntroduce.setLayoutManager(new GridLayoutManager(this, 4));
        mOtherIntroduce4Adapter = new OtherIntroduce4Adapter(R.layout.item_other_introduce4);
        int spacing = getResources().getDimensionPixelSize(R.dimen.px10);
        mRecyclerOtherIntroduce.addItemDecoration(new GridSpacingItemDecoration(4, spacing, true));
        mRecyclerOtherIntroduce.setAdapter(mOtherIntroduce4Adapter);
    }

    private void toPlayVideoDetail(IntroduceVideoType introduceVideoType) {
        // Nothing is started when the list is null or empty. The detail activity reads the list
        // under the key "DATA".
        if (introduceVideoType.datas != null && introduceVideoType.datas.size() > 0) {
            Intent intent = new Intent(this, OtherIntroduce4VideoDetailActivity.class);
            intent.putStringArrayListExtra("DATA", introduceVideoType.datas);
            startActivity(intent);
        }
    }


    private void toPlayImageDetail(IntroduceVideoType introduceVideoType) {
        Intent intent = new Intent(this, ImageBannerActivity.class);
        // The list is passed under "imageList" with no empty check, so ImageBannerActivity
        // receives whatever datas holds, including null.
        intent.putStringArrayListExtra("imageList", introduceVideoType.datas);
        startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_other_introduce4;
    }


    @Override
    protected String getChineseLocation() {
        // Stored in MyApp.LOCATION by the base class when the language is "zh", and reported on
        // resume.
        return "其他介绍风格4";
    }

    @Override
    protected String getEnglishLocation() {
        return "OtherIntroduceStyle4";
    }

    @Override
    protected boolean needConfigData() {
        // Returning true makes the base init read the config bean and lets getConfigData return it
        // without throwing.
        return true;
    }


}
