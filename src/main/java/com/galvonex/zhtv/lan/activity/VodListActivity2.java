/*
 * Shows a remote-controlled grid of local videos grouped into category tabs. init reads the intent
 * extras and sets up the grid, then requestVideoTypeList fetches the categories. On success it
 * builds the tabs through initTopTab, which requests page 1 of the first category, and every tab
 * switch requests page 1 of the chosen one. Selecting one of the last grid items appends the next
 * page through requestVideoList. The selection listener and the response handlers share
 * mCurrentTid, mCurrentPage, mTotalPage, mPageSize and mLoadingMore. Clicking an item plays its
 * first URL, and Back returns to the home page when the screen was opened from startup.
 */
package com.galvonex.zhtv.lan.activity;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HospitalVideo;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.VideoType;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

import java.util.List;

/**
 * 点播列表风格2
 */
public class VodListActivity2 extends BaseActivity {

    private static final String TAG = "VodList2";
    @BindView(R.id.iv_vod_list_bg)
    ImageView ivBg;
    @BindView(R.id.iv_log)
    ImageView ivLog;
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.topTab)
    TvTabLayout topTabLayout;
    @BindView(R.id.grid_film)
    GridView filmGrid;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_movie_count)
    TextView tvCount;
    @BindView(R.id.tv_page_indicator)
    TextView tvPageIndicator;
    /**
     * 是否从启动页进来的标识
     */
    private boolean mBootEnter;

    /**
     * Set only when opened from startup, together with mHomeId; both are handed back to
     * backToHomePage when Back is pressed.
     */
    private IntroduceAndHomeBean mConfigData;
    private int mHomeId;
    private String mLanguage;
    /**
     * Category whose videos the grid shows; video responses for any other tid are dropped.
     */
    private String mCurrentTid;
    /**
     * 1-based page number, incremented before a load-more request, then overwritten by the
     * server's punpage or rolled back on failure.
     */
    private int mCurrentPage = 1;
    private int mTotalPage = 1;
    /**
     * True while a load-more request is in flight, so further selections near the end do not start
     * another one.
     */
    private boolean mLoadingMore;
    // for paging
    private int mPageSize = 6;
    /**
     * Initially 6; used as the request limit and to compute the page indicator, and replaced by
     * the server's zurpage after every successful video response.
     */
    private QuickAdapter<HospitalVideo.VideoBean> mFilmAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vod_list2;
    }

    @Override
    public void init() {
        // The logo URL and scene title both come from the intent that started this screen.
        String logUrl = getIntent().getStringExtra(ConstantValue.HOTEL_LOG_URL);
        String sceneName = getIntent().getStringExtra(ConstantValue.KEY_SCENE);
        tvSceneName.setText(sceneName);
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            // Defaults to -1 when the extra is absent.
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        Glide.with(this).load(logUrl).into(ivLog);
        mLanguage = MyApp.getLanguage();
        // The grid and its adapter are set up before any request is sent, since responses fill
        // mFilmAdapter.
        initGridView();
        requestVideoTypeList();
    }

    private void initGridView() {
        // Each cell shows the title and the poster image, with a placeholder drawable until the
        // image loads.
        mFilmAdapter = new QuickAdapter<HospitalVideo.VideoBean>(this, R.layout.item_vod_list2) {
            @Override
            protected void convert(BaseAdapterHelper helper, HospitalVideo.VideoBean item) {
                helper.setText(R.id.tv_film_name, item.title);
                ImageView ivPoster = helper.getView(R.id.iv_film_poster);
                String coverUrl = item.img;
                Glide.with(activity).load(UrlPathUtils.validateUrl(coverUrl))
                        .placeholder(R.drawable.default_film_img)
                        .into(ivPoster);
            }
        };
        filmGrid.setAdapter(mFilmAdapter);
        filmGrid.setOnItemClickListener((parent, view, position, id) -> {
            // The click position indexes the adapter's data list directly, so it covers every page
            // appended so far.
            HospitalVideo.VideoBean videoItem = mFilmAdapter.getDataList().get(position);
            List<String> urls = videoItem.url;
            // Items with a null or empty URL list ignore the click, and only the first URL is
            // played.
            if (urls != null && urls.size() != 0) {
                putExtra(ConstantValue.VIDEO_TITLE, videoItem.title);
                putExtra(ConstantValue.KEY_VIDEO_URL, urls.get(0));
                startActivity(VodPlayActivity.class);
            }
        });
        filmGrid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getLastVisiblePosition()是目前可见的最底部列表的位置索引
                int currPage = filmGrid.getLastVisiblePosition() / mPageSize + 1;
                // The indicator page comes from the last visible item: with mPageSize 6 and last
                // visible position 13, 13 / 6 + 1 = 3, shown as "3/" followed by mTotalPage.
                tvPageIndicator.setText("" + currPage + "/" + mTotalPage);
                // Selecting any of the last three loaded items fetches the next page while
                // mCurrentPage < mTotalPage and no next page is in flight. mCurrentPage is bumped
                // before the request; the response then overwrites it with the server's punpage.
                int totalCount = mFilmAdapter.getCount();
                // 当选中的位置是最后面三个子项时，并且还有下一页，才发起请求
                if (totalCount > 0 && position >= totalCount - 3
                        && !(mCurrentPage >= mTotalPage) && !mLoadingMore) {
                    // Load more.
                    mLoadingMore = true;
                    // For example, with 12 items loaded, selecting position 9, 10 or 11 reaches
                    // this line, and the pre-increment makes the request ask for the page after
                    // mCurrentPage.
                    requestVideoList(mCurrentTid, ++mCurrentPage, true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Adds one tab per category in list order, so tab index i maps to videoTypes index i.
     */
    private void initTopTab(List<VideoType> videoTypes) {
        for (int i = 0; i < videoTypes.size(); i++) {
            TvTabLayout.Tab tab = topTabLayout.newTab();
            // 动态语言
            tab.setText(videoTypes.get(i).getVideoName(mLanguage));
            topTabLayout.addTab(tab);
        }
        topTabLayout.selectTab(0);

        // The listener is attached after selectTab(0), so that first selection does not pass
        // through it, and the first category is requested explicitly at the end.
        topTabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                int index = tab.getPosition();
                mCurrentTid = videoTypes.get(index).getTid();
                // A tab switch always restarts at page 1 and, because isLoadingMore is false,
                // replaces the grid contents.
                requestVideoList(mCurrentTid, 1, false);
            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {

            }
        });
        mCurrentTid = videoTypes.get(0).tid;
        // Loads the initially selected category, since the listener was not yet registered when it
        // was selected.
        requestVideoList(mCurrentTid, 1, false);
    }

    /**
     * 获取影片类别列表
     */
    private void requestVideoTypeList() {
        // Identifies the device by MAC and model and asks the "sort" method for local categories.
        RequestParams params = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "sort")
                .add("type", "local");

        RetrofitManager.getInstance().getService().getVideoTypeList(params)
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult jsonResult) {
                        // The response can arrive after the screen has closed; views are then left
                        // untouched.
                        if (isFinishing() || isDestroyed()) return;
                        // Any code other than 200 shows the code in a toast, in Chinese when
                        // mLanguage is "zh" and in English otherwise.
                        if (jsonResult.code != 200) {
                            showToastShort(mLanguage.equals("zh") ? "请求出错！" + jsonResult.code : "Request error!" + jsonResult.code);
                            return;
                        }
                        if (jsonResult.data == null) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                        }
                        // The untyped data payload is converted to a List<VideoType> by
                        // serializing it to JSON and parsing it again with Gson.
                        List<VideoType> resultData = GsonUtil.fromJson(GsonUtil.toJson(jsonResult.data), new TypeToken<List<VideoType>>() {
                        });
                        if (resultData == null || resultData.size() == 0) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            // With no categories, any tabs are removed and no video request is
                            // sent.
                            topTabLayout.removeAllTabs();
                            return;
                        }
                        // The screen background uses the first category's image.
                        String coverUrl = resultData.get(0).img;
                        Glide.with(activity).load(UrlPathUtils.validateUrl(coverUrl)).into(ivBg);
                        initTopTab(resultData);
                    }

                    @Override
                    public void requestError(String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            showToastShort(errorMsg);
                        }
                        Log.d(TAG, "requestVideoType requestError: " + errorMsg);
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    /**
     * 获取视频列表
     */
    private void requestVideoList(String tid, int page, boolean isLoadingMore) {
        // The limit sent is mPageSize as it stands when the call is made.
        RequestParams params = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "hospital")
                .add("type", "local")
                .add("tid", tid)
                .add("limit", mPageSize)
                .add("page", page);

        RetrofitManager.getInstance().getService().getVideoList(params)
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult jsonResult) {
                        // The flag is cleared before the finishing and tid checks, so a dropped
                        // reply does not block later load-more requests.
                        if (isLoadingMore) mLoadingMore = false;
                        if (isFinishing() || isDestroyed()) return;
                        // A reply for a category that is no longer chosen is dropped.
                        if (!TextUtils.equals(tid, mCurrentTid)) return;
                        if (jsonResult.code != 200) {
                            showToastShort(mLanguage.equals("zh") ? "请求出错！" + jsonResult.code : "Request error!" + jsonResult.code);
                            // Undoes the pre-increment only if no other response has changed
                            // mCurrentPage since; for example, if it was bumped from 2 to 3 and
                            // this request fails, it drops back to 2 so the next selection asks
                            // for page 3 again.
                            if (isLoadingMore && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        if (jsonResult.data == null) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                        }
                        HospitalVideo resultData = GsonUtil.fromJson(GsonUtil.toJson(jsonResult.data), HospitalVideo.class);
                        if (resultData == null) {
                            showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            if (isLoadingMore && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        // The server's paging values replace local state: maxpage limits
                        // load-more, punpage becomes the current page, and zurpage sets the next
                        // request's limit and the indicator math.
                        mTotalPage = resultData.maxpage;
                        mCurrentPage = resultData.punpage;
                        mPageSize = resultData.zurpage;
                        tvPageIndicator.setText("" + resultData.punpage + "/" + resultData.maxpage);
                        tvCount.setText(mLanguage.equals("zh") ? String.valueOf("共: " + resultData.video_count + "部")
                                : "Total: " + resultData.video_count);
                        // A page with no videos hides the grid and shows the no-data text in its
                        // place.
                        if (resultData.video == null || resultData.video.size() == 0) {
                            filmGrid.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        tvNoData.setVisibility(View.GONE);
                        // Load-more appends to the existing items, while a first-page load
                        // replaces them.
                        if (isLoadingMore) {
                            mFilmAdapter.addAll(resultData.video);
                        } else {
                            mFilmAdapter.set(resultData.video);
                        }
                        filmGrid.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void requestError(String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            showToastShort(errorMsg);
                        }
                        Log.d(TAG, "requestVideoList requestError: " + errorMsg);
                        // Network failures clear the in-flight flag and roll back the page number,
                        // the same way the success handler does when it rejects a response.
                        if (isLoadingMore) mLoadingMore = false;
                        if (isLoadingMore && mCurrentPage == page) mCurrentPage--;
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 遥控器返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && mBootEnter) {
            backToHomePage(mHomeId, mConfigData);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mLanguage is filled in again if still empty before it is compared below.
        if (TextUtils.isEmpty(mLanguage)) {
            mLanguage = MyApp.getLanguage();
        }
        // Records the current screen name in MyApp.LOCATION, in the current language.
        MyApp.LOCATION = mLanguage.equals("zh") ? "点播列表风格2" : "vod list2";
    }
}
