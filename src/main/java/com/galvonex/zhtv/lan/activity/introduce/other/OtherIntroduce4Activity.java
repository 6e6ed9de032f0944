/*
 * Shows a four-column grid of introduction items for one category type and opens a detail screen
 * when an item is clicked. The type comes from the launching Intent's "type" extra, or else from
 * the url of the config menu entry whose viewId matches this style. init calls initUI, which loads
 * the logo and background, settles mType and builds the grid and adapter; then initEvents, which
 * needs that adapter; then initData, which sends the request only when a type was found. The
 * response's generic data is turned into a typed list, shown in the grid, and focus moves to the
 * first cell. A type 0 item opens the image banner screen and any other type opens the video
 * detail screen, each given the item's datas list.
 */
package com.galvonex.zhtv.lan.activity.introduce.other;

import android.content.Intent;
import android.os.Build;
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
import com.galvonex.zhtv.lan.activity.base.BaseOtherIntroduceActivity;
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

public class OtherIntroduce4Activity extends BaseOtherIntroduceActivity {
    private static final String TAG = "OtherIntroduce4";

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.recycler_other_introduce)
    RecyclerView mRecyclerOtherIntroduce;

    private OtherIntroduce4Adapter mOtherIntroduce4Adapter;
    /**
     * Sent as the "type" request parameter; while it stays null or empty no request is made.
     */
    private String mType;  // 类型

    private void initData() {
        // The empty-type toast was already shown in initUI, so here the request is simply skipped.
        if (!TextUtils.isEmpty(mType)) {
            requestIntroduceType();
        }
    }

    /**
     * Must run after initUI, which creates mOtherIntroduce4Adapter; called earlier it would throw
     * a NullPointerException.
     */
    private void initEvents() {
        mOtherIntroduce4Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntroduceVideoType item = mOtherIntroduce4Adapter.getItem(position);
                // Null items are ignored, so the click does nothing.
                if (item != null) {
                    // Only the value 0 means images; any other value, such as 1 or 2, goes to the
                    // video screen.
                    if (item.type == 0) {  // 图片
                        toPlayImageDetail(item);
                    } else {
                        toPlayVideoDetail(item);
                    }
                }
            }
        });
    }

    private void initUI() {
        IntroduceAndHomeBean configData = getConfigData();
        // Read before the config is consulted, so a non-empty Intent value always wins over the
        // menu lookup below.
        mType = getIntent().getStringExtra("type");

        if (configData != null) {
            Glide.with(this).load(UrlPathUtils.validateUrl(configData.logo)).into(ivLogo);
            List<String> bgImgList = configData.bgimg;
            if (bgImgList != null && bgImgList.size() > 0) {
                // Only the first background image is shown; any further entries are ignored.
                Glide.with(this).load(UrlPathUtils.validateUrl(configData.bgimg.get(0))).into(ivBg);
            }

            // 优先使用通过Intent传递过来的type参数
            if (TextUtils.isEmpty(mType)) {
                if (configData.menus != null && configData.menus.size() > 0) {
                    // The first menu entry whose viewId equals the style-4 constant supplies the
                    // type, and its url field is used as the type string.
                    for (IntroduceAndHomeBean.MenusBean bean : configData.menus) {
                        if (bean.viewId == ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_4) {
                            mType = bean.url;
                            break;
                        }
                    }
                }
            }
        }

        if (TextUtils.isEmpty(mType)) {
            // The grid is still built below, so the screen opens empty rather than closing.
            showToastShort("没有数据");
        }

        mRecyclerOtherIntroduce.setLayoutManager(new GridLayoutManager(this, 4));
        mOtherIntroduce4Adapter = new OtherIntroduce4Adapter(R.layout.item_other_introduce4);
        // The span of 4 given to the decoration matches the GridLayoutManager's 4 columns, so
        // spacing lines up with the cells.
        mRecyclerOtherIntroduce.addItemDecoration(new GridSpacingItemDecoration(4, getResources()
                .getDimensionPixelSize(R.dimen.px10), true));
        mRecyclerOtherIntroduce.setAdapter(mOtherIntroduce4Adapter);
    }

    private void requestIntroduceType() {
        // The request identifies the device by MAC and model, asks for a single category with
        // method "alone", and passes mType.
        RetrofitManager.getInstance().getService().introductionType(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "alone")
                        .add("type", mType))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestError(String msg) {
                        Log.e(TAG, "requestError: " + msg);
                        showToastShort(msg);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        // The response can arrive after the screen has closed; touching views or
                        // toasting then is skipped.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (result.code != 200) {
                            // The base class's language field picks the message; anything other
                            // than "zh" gets English.
                            showToastShort(language.equals("zh") ? "请求异常: " + result.code : "Request error: " + result.code);
                            return;
                        }

                        Object data = result.data;
                        if (data == null) {
                            showToastShort(language.equals("zh") ?  "没有数据" : "No data");
                            return;
                        }

                        // data arrives as an untyped Object, so it is written back to JSON and
                        // parsed again with a TypeToken to get a typed list.
                        String json = GsonUtil.toJson(data);
                        List<IntroduceVideoType> list = GsonUtil.fromJson(json, new TypeToken<List<IntroduceVideoType>>() {
                        });
                        // A null parse result is reported as a format problem, separate from an
                        // empty list, which means no data.
                        if (list == null) {
                            showToastShort(language.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            return;
                        }

                        if (list.size() == 0) {
                            showToastShort(language.equals("zh") ? "没有数据" : "No data");
                            return;
                        }

                        // 显示
                        mOtherIntroduce4Adapter.setData(list);
                        // 请求焦点
                        mRecyclerOtherIntroduce.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRecyclerOtherIntroduce.getChildAt(0).requestFocus();
                            }
                        }, 500);
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    /**
     * 播放图片详细内容
     */
    private void toPlayImageDetail(IntroduceVideoType bean) {
        Intent intent = new Intent(this, ImageBannerActivity.class);
        // The image list is passed under "imageList" without a size check, unlike the video path
        // below.
        intent.putStringArrayListExtra("imageList", bean.datas);
        startActivity(intent);
    }

    /**
     * 播放视频详细内容
     */
    private void toPlayVideoDetail(IntroduceVideoType bean) {
        List<String> videoList = bean.datas;
        // The video screen is opened only when there is at least one entry, since that screen
        // closes itself on an empty list.
        if (videoList != null && videoList.size() > 0) {
            Intent intent = new Intent(this, OtherIntroduce4VideoDetailActivity.class);
            intent.putStringArrayListExtra("DATA", bean.datas);
            startActivity(intent);
        }
    }

    @Override
    public void init() {
        // The order below matters: initEvents relies on the adapter made in initUI, and initData
        // relies on mType set there.
        super.init();

        initUI();
        initEvents();

        initData();
    }

    @Override
    protected boolean canReadConfig() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_other_introduce4;
    }

    @Override
    protected String getChineseLocation() {
        return "其他介绍风格4";
    }

    @Override
    protected String getEnglishLocation() {
        return "OtherIntroduceStyle4";
    }
}
