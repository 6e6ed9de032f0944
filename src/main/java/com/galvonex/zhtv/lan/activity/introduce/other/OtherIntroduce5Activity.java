/*
 * Shows one introduction category as a large featured image plus a two-column grid, with a clock
 * in the corner. On init the UI is built from the cached config and the launching intent, click
 * handlers are attached, the item list is requested from the server, and a repeating task starts
 * that redraws the clock. The first item in the reply fills the featured image and the rest fill
 * the grid. A click opens an image banner for items of type 0 and a video detail screen for any
 * other type. mServerTime is shared by the cache read, a broadcast receiver registered from
 * onStart to onStop, and the repeating clock task.
 */
package com.galvonex.zhtv.lan.activity.introduce.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.galvonex.zhtv.lan.adapter.recycler.OtherIntroduce5Adapter;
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
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GridSpacingItemDecoration;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OtherIntroduce5Activity extends BaseOtherIntroduceActivity {

    private static final String TAG = "OtherIntroduce4";
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_first_item)
    ImageView mIvFirstItem;
    @BindView(R.id.recycler_other_introduce)
    RecyclerView mRecyclerOtherIntroduce;

    private OtherIntroduce5Adapter mOtherIntroduce5Adapter;

    private String mType;

    private ThreadUtils.SimpleTask<Object> mWorkerTask;

    private IntroduceVideoType mFirstItemData;

    private long mServerTime;

    /**
     * Only stores the server time; the clock text changes on the next run of mWorkerTask. A
     * missing or zero extra is ignored, so the last known time stays in place.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            if ("com.galvonex.current.server.time".equals(action)) {
                // Returns early while the time view is not bound.
                if (null == mTvTime) return;
                long serverTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                if (0 != serverTime) {
                    mServerTime = serverTime;
                }
            }
        }
    };

    /**
     * Order matters: initUI sets mType and creates the adapter. initEvents needs that adapter for
     * its click listener, and initData needs mType to decide whether to request anything.
     */
    @Override
    public void init() {
        super.init();
        initUI();
        initEvents();
        initData();
        queryTime();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_other_introduce5;
    }

    @Override
    protected String getEnglishLocation() {
        return "OtherIntroduceStyle5";
    }

    @Override
    protected String getChineseLocation() {
        return "其他介绍风格5";
    }

    @Override
    protected boolean canReadConfig() {
        return true;
    }

    /**
     * Seeds mServerTime from the cached value, then schedules a task that repeats every minute.
     * Its background step does no work, and onSuccess formats mServerTime as hours and minutes
     * (for example 14:05). The text is left unchanged while the time is zero or negative.
     */
    private void queryTime() {
        mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
        mWorkerTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                if (null == mTvTime) return;
                if (mServerTime > 0) {
                    mTvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
                }
            }
        };
        // The task is kept in mWorkerTask so that onDestroy can cancel it; otherwise it would keep
        // firing after the screen closes.
        ThreadUtils.executeBySingleAtFixRate(mWorkerTask, 1, TimeUnit.MINUTES);
    }

    private void initData() {
        // No request is made when neither the intent nor the config supplied a type; initUI has
        // already shown the no-data toast in that case.
        if (!TextUtils.isEmpty(mType)) {
            requestIntroduceType();
        }
    }

    private void initEvents() {
        // Grid positions map to reply entries 1 onward, because entry 0 was removed before
        // setData. Type 0 opens images and any other value opens video.
        mOtherIntroduce5Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                IntroduceVideoType item = mOtherIntroduce5Adapter.getItem(position);
                if (item != null) {
                    if (item.type == 0) {
                        toPlayImageDetail(item);
                    } else {
                        toPlayVideoDetail(item);
                    }
                }
            }
        });
        // mFirstItemData stays null until a successful reply, so clicks on the featured image
        // before then do nothing.
        mIvFirstItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mFirstItemData) {
                    if (mFirstItemData.type == 0) {
                        toPlayImageDetail(mFirstItemData);
                    } else {
                        toPlayVideoDetail(mFirstItemData);
                    }
                }
            }
        });
    }

    /**
     * A non-empty type extra from the intent wins over the config. The config supplies the
     * background (its first bgimg entry). The first menu whose viewId matches this style supplies
     * the fallback type (its url) and the title text.
     */
    private void initUI() {
        IntroduceAndHomeBean configData = getConfigData();
        mType = getIntent().getStringExtra("type");
        if (configData != null) {
            if (configData.bgimg != null && configData.bgimg.size() > 0) {
                Glide.with(OtherIntroduce5Activity.this).load(UrlPathUtils.validateUrl(configData.bgimg.get(0))).into(ivBg);
            }
            if (configData.menus != null && configData.menus.size() > 0) {
                for (IntroduceAndHomeBean.MenusBean menu : configData.menus) {
                    if (menu.viewId == ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_5) {
                        if (TextUtils.isEmpty(mType)) {
                            mType = menu.url;
                        }
                        if (menu.name != null) {
                            // The title uses en_zh when the app language is exactly "zh" and en_us
                            // for every other language.
                            mTvTitle.setText(MyApp.getLanguage().equals("zh") ? menu.name.en_zh : menu.name.en_us);
                        }
                        // Only the first matching menu is used; later matches are not read.
                        break;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(mType)) {
            showToastShort("没有数据");
        }
        // Two columns, matching the span count given to the spacing decoration; the two numbers
        // must change together.
        mRecyclerOtherIntroduce.setLayoutManager(new GridLayoutManager(this, 2));
        mOtherIntroduce5Adapter = new OtherIntroduce5Adapter(R.layout.item_other_introduce5);
        int spacing = getResources().getDimensionPixelSize(R.dimen.px30);
        mRecyclerOtherIntroduce.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));
        mRecyclerOtherIntroduce.setAdapter(mOtherIntroduce5Adapter);
    }

    /**
     * Asks the server for the items of mType with method "alone", identifying the device by its
     * MAC and model.
     */
    private void requestIntroduceType() {
        RequestParams params = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "alone")
                .add("type", mType);
        RetrofitManager.getInstance().getService().introductionType(params)
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @RequiresApi(api = 17)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        // Drops the reply once the activity is finishing or destroyed, so views of
                        // a closed screen are not touched. isDestroyed needs API 17, hence the
                        // annotation.
                        if (isFinishing() || isDestroyed()) return;
                        if (200 == result.code) {
                            Object data = result.data;
                            if (null == data) {
                                showToastShort(language.equals("zh") ? "没有数据" : "No data");
                                return;
                            }
                            // result.data arrives as a generic object, so it is written back to
                            // JSON and read again as a typed list of IntroduceVideoType. A null
                            // parse counts as a format error and an empty list as no data.
                            String json = GsonUtil.toJson(data);
                            List<IntroduceVideoType> introduceVideoTypes = GsonUtil.fromJson(json, new TypeToken<List<IntroduceVideoType>>() {
                            });
                            if (introduceVideoTypes == null) {
                                showToastShort(language.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                                return;
                            }
                            if (introduceVideoTypes.size() == 0) {
                                showToastShort(language.equals("zh") ? "没有数据" : "No data");
                                return;
                            }
                            // With five items, item 0 fills the featured image and the other four
                            // go to the grid. With exactly one item, the adapter is never given
                            // data and the grid keeps whatever it showed.
                            mFirstItemData = introduceVideoTypes.get(0);
                            loadImage(mFirstItemData.image, mIvFirstItem);
                            if (introduceVideoTypes.size() > 1) {
                                introduceVideoTypes.remove(0);
                                mOtherIntroduce5Adapter.setData(introduceVideoTypes);
                            }
                            // Focus goes to the featured image 500 ms after the data is applied,
                            // so it starts out selected.
                            mIvFirstItem.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mIvFirstItem.requestFocus();
                                }
                            }, 500);
                        } else {
                            showToastShort(language.equals("zh") ? "请求异常: " + result.code :
                                    "Request error: " + result.code);
                        }
                    }

                    // Network failures show their message as given, without the Chinese or English
                    // choice used for server codes.
                    @Override
                    public void requestError(String msg) {
                        Log.e(TAG, "requestError: " + msg);
                        showToastShort(msg);
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    /**
     * Opens the image banner with the item's datas as the "imageList" extra; an item with null or
     * empty datas does nothing.
     */
    private void toPlayImageDetail(IntroduceVideoType item) {
        ArrayList<String> datas = item.datas;
        if (datas != null && datas.size() > 0) {
            Intent intent = new Intent(this, ImageBannerActivity.class);
            intent.putStringArrayListExtra("imageList", item.datas);
            startActivity(intent);
        }
    }

    /**
     * Opens the video detail screen with the item's datas as the "DATA" extra; null or empty datas
     * leave the screen where it is.
     */
    private void toPlayVideoDetail(IntroduceVideoType item) {
        ArrayList<String> datas = item.datas;
        if (datas != null && datas.size() > 0) {
            Intent intent = new Intent(this, OtherIntroduce4VideoDetailActivity.class);
            intent.putStringArrayListExtra("DATA", item.datas);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the repeating clock task so it no longer runs against a destroyed activity.
        if (null != mWorkerTask && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
            mWorkerTask = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listens only for the server-time action handled by mReceiver; the time missed while
        // stopped is read again from the cache.
        mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galvonex.current.server.time");
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so the receiver is active only while the screen
        // is started.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }
}
