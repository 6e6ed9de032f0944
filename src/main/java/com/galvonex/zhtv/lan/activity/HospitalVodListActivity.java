/*
 * Shows a two-pane video browser: a list of video types on one side and a paged poster grid of the
 * selected type's videos on the other. After the views are prepared, init requests the type list
 * once, and filling that list selects its first entry, which loads page 1 of that type into the
 * grid. mCurrentTid, mCurrentPage, mTotalPage and mLoadingMore are shared by the listeners and the
 * network callbacks, so pages are loaded in order, one at a time, and replies for a type that is
 * no longer selected are dropped. Clicking a video opens VodPlayActivity with its first URL. Each
 * resume re-reads the language and reloads the scrolling text ad from the local database.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.list.HospitalVideoTypeAdapter;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HospitalVideo;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.bean.VideoType;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.AdDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.VerifyUtils;
import com.galvonex.zhtv.lan.widget.MemoryListView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.util.ArrayList;
import java.util.List;

public class HospitalVodListActivity extends BaseActivity {
    private static final String TAG = "HospitalVodListActivity";

    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.iv_log)
    ImageView ivLog;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.type_list)
    MemoryListView listView;
    @BindView(R.id.gv_movie_list)
    GridView gridView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_scene)
    TextView tvScene;
    @BindView(R.id.tv_orientation_key_tip)
    TextView tvOrientation;
    @BindView(R.id.tv_ok_key_tip)
    TextView tvOk;
    @BindView(R.id.tv_back_key_tip)
    TextView tvBack;

    /**
     * Grid data: page 1 replaces its contents and later pages are appended, so item positions
     * match grid positions.
     */
    private QuickAdapter<HospitalVideo.VideoBean> mAdapter;
    private String mLanguage;
    /**
     * The type whose videos the grid should show; requestSuccess compares each reply's typeId with
     * it and ignores the reply if they differ.
     */
    private String mCurrentTid;
    /**
     * Filled once by requestVideoTypeList; the type list's listeners use their position as an
     * index into it.
     */
    private ArrayList<VideoType> mTypeList = new ArrayList<>();
    // 当前页码
    private int mCurrentPage = 1;
    // 总页
    private int mTotalPage = 1;
    // 每页 条数
    private int mPageSize;
    // 正在加载下一页
    private boolean mLoadingMore;
    /*外部传参*/
    private String mLogUrl;
    private String mScene;
    /**
     * When true, the back key returns to the home page using mHomeId and mConfigData instead of
     * the default back handling.
     */
    private boolean mBootEnter;
    private IntroduceAndHomeBean mConfigData;
    /**
     * Stays -1 when the intent carries no home style extra.
     */
    private int mHomeId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hospital_vod_list;
    }

    @Override
    public void init() {
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        mLogUrl = getIntent().getStringExtra(ConstantValue.HOTEL_LOG_URL);
        mScene = getIntent().getStringExtra(ConstantValue.KEY_SCENE);

        // This must be set before setupView, which compares it with "zh".
        mLanguage = MyApp.getLanguage();
        initVideoListAdapter();
        initEvents();
        setupView();
        // The request is asynchronous, so the adapter and listeners above are already attached
        // when its success callback fills the type list and fires the first selection.
        requestVideoTypeList();
    }

    /**
     * Any language value other than "zh" gets the English labels.
     */
    private void setupView() {
        loadImage(mLogUrl, ivLog);
        tvScene.setText(mScene);
        tvNoData.setText(mLanguage.equals("zh") ? "未找到相关内容" : "No data");
        tvOrientation.setText(mLanguage.equals("zh") ? "选择" : "chose");
        tvOk.setText(mLanguage.equals("zh") ? "确定" : "confirm");
        tvBack.setText(mLanguage.equals("zh") ? "返回" : "back");
    }

    /*
     * 视频列表适配器
     * */
    private void initVideoListAdapter() {
        // Posters are loaded at 260x330 and center-cropped, with the default film image shown
        // while loading and on error.
        mAdapter = new QuickAdapter<HospitalVideo.VideoBean>(this, R.layout.item_video_hospital_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, HospitalVideo.VideoBean item) {
                helper.setText(R.id.tv_film_name, item.title);
                ImageView iv = helper.getView(R.id.iv_film_poster);
                Glide.with(HospitalVodListActivity.this)
                        .load(UrlPathUtils.validateUrl(item.img))
                        .override(260, 330)
                        .centerCrop()
                        .placeholder(R.drawable.default_film_img)
                        .error(R.drawable.default_film_img)
                        .into(iv);
            }
        };
        gridView.setAdapter(mAdapter);
    }

    /**
     * Selecting position 0 makes the list's selected listener fire, which loads page 1 of the
     * first type without any user input.
     */
    private void initVideoType() {
        listView.setAdapter(new HospitalVideoTypeAdapter(this, mTypeList));
        listView.setSelection(0);
        listView.requestFocusFromTouch();
    }

    private void initEvents() {
        //类型列表
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mCurrentTid = mTypeList.get(position).tid;
                // The assignment inside the argument resets paging to page 1 and passes 1, so a
                // newly selected type always starts from its first page.
                requestVideoList(mCurrentTid, mCurrentPage = 1, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击进入的list
                mCurrentTid = mTypeList.get(position).tid;
                // A click repeats the selection's request, reloading page 1 of the same type.
                requestVideoList(mCurrentTid, mCurrentPage = 1, false);
            }
        });
        //影视列表
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Next-page loading starts only when the selection reaches one of the last five
                // items; with 20 items, positions 15 to 19 trigger it and position 14 returns.
                if (mAdapter.getCount() <= 0 || position < (mAdapter.getCount() - 5)) {
                    return;
                }
                // mLoadingMore blocks a second request while one is pending, and the page check
                // stops once the server's last page has been loaded.
                if (mLoadingMore || mCurrentPage >= mTotalPage) {
                    return;
                }
                // The page is advanced before the request; if the request fails, the callback
                // steps it back so the same page is requested again next time.
                requestVideoList(mCurrentTid, ++mCurrentPage, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // This is the same near-end rule as for key selection, applied when a scroll comes
                // to rest with one of the last five items visible.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 5) {
                    if (mLoadingMore || mCurrentPage >= mTotalPage) {
                        return;
                    }
                    requestVideoList(mCurrentTid, ++mCurrentPage, true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes the adapter's data directly, and items with no URL do
                // nothing when clicked.
                HospitalVideo.VideoBean bean = mAdapter.getDataList().get(position);
                List<String> url = bean.url;
                if (url == null || url.size() == 0) {
                    return;
                }
                // Only the first URL in the item's list is passed to the player, together with the
                // title.
                putExtra(ConstantValue.VIDEO_TITLE, bean.title);
                putExtra(ConstantValue.KEY_VIDEO_URL, url.get(0));
                startActivity(VodPlayActivity.class);
            }
        });
    }

    /**
     * The type list is requested with method "sort"; an error only shows a toast when there is a
     * message, and the list stays empty.
     */
    private void requestVideoTypeList() {
        RequestParams typeParams = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "sort")
                .add("type", "local");
        RetrofitManager.
                getInstance()
                .getService()
                .getVideoTypeList(typeParams)
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestError(String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            showToastShort(errorMsg);
                        }
                        Log.d(TAG, "requestError: " + errorMsg);
                    }

                    @Override
                    public void requestSuccess(JsonResult response) {
                        // The reply can arrive after the activity is closing, so views are not
                        // touched then.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // json返回
                        int code = response.code;
                        if (code != 200) {
                            // The code is appended to the message, for example "Request
                            // error!500".
                            showToastShort((mLanguage.equals("zh") ? "请求出错！" : "Request error!") + code);
                            return;
                        }
                        Object data = response.data;
                        // This branch does not return; the parse below and its empty-list check
                        // decide whether to stop.
                        if (data == null) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                        }
                        // data arrives as an untyped Object, so it is turned back into JSON and
                        // parsed as a typed list through the TypeToken.
                        String json = GsonUtil.toJson(response.data);
                        List<VideoType> videoList = GsonUtil.fromJson(json, new TypeToken<List<VideoType>>() {
                        });
                        if (videoList == null || videoList.size() == 0) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            return;
                        }
                        // The first type's img is used as the page background, and local_movie_bg
                        // is shown if it fails to load.
                        String bgUrl = videoList.get(0).img;
                        Glide.with(activity)
                                .load(UrlPathUtils.validateUrl(bgUrl))
                                .error(R.drawable.local_movie_bg)
                                .into(ivBg);
                        // addAll appends, which relies on this request being made only once, from
                        // init.
                        mTypeList.addAll(videoList);
                        initVideoType();
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    /**
     * typeId and page are captured by the callbacks, so each reply is checked against the request
     * that produced it and not against later state.
     */
    private void requestVideoList(String typeId, int page, boolean isLoadMore) {
        if (isLoadMore) {
            mLoadingMore = true;
        }
        RequestParams requestParams = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "hospital")
                .add("type", "local")
                .add("tid", typeId)
                .add("page", page);
        RetrofitManager.getInstance()
                .getService()
                .getVideoList(requestParams)
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestError(String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            showToastShort(errorMsg);
                        }
                        Log.d(TAG, "requestError: " + errorMsg);
                        if (isLoadMore) {
                            mLoadingMore = false;
                        }
                        // Roll back only when no other request has changed mCurrentPage since; for
                        // example, if page 3 fails and mCurrentPage is still 3, it goes back to 2.
                        if (isLoadMore && mCurrentPage == page) mCurrentPage--;
                    }

                    @Override
                    public void requestSuccess(JsonResult response) {
                        // The flag is cleared before the early returns below, so a reply that
                        // arrives late or for a stale type cannot block later page loads.
                        if (isLoadMore) {
                            mLoadingMore = false;
                        }
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // A reply for a type that has since been deselected is dropped, so quick
                        // switching between types does not mix their videos.
                        if (!TextUtils.equals(typeId, mCurrentTid)) {
                            return;
                        }
                        // json返回
                        int code = response.code;
                        if (code != 200) {
                            showToastShort((mLanguage.equals("zh") ? "请求出错！" : "Request error!") + code);
                            // The same rollback as in requestError, so the failed page is
                            // requested again the next time the user nears the end.
                            if (isLoadMore && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        Object data = response.data;
                        if (data == null) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                        }
                        String json = GsonUtil.toJson(response.data);
                        HospitalVideo hospitalVideo = GsonUtil.fromJson(json, HospitalVideo.class);
                        if (hospitalVideo == null) {
                            showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            if (isLoadMore && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        // The server's current and last page numbers replace the local counters
                        // and drive the near-end checks.
                        mCurrentPage = hospitalVideo.punpage;
                        mTotalPage = hospitalVideo.maxpage;
                        List<HospitalVideo.VideoBean> videoList = hospitalVideo.video;
                        // When there are no videos, the no-data text is shown and the grid is
                        // hidden; the adapter is left unchanged.
                        if (videoList == null || videoList.size() == 0) {
                            // 没有数据
                            tvNoData.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                            return;
                        }
                        // Page 1 requests replace the grid's items, while next-page requests
                        // append to them.
                        if (!isLoadMore) {
                            mAdapter.set(hospitalVideo.video);
                        } else {
                            mAdapter.addAll(hospitalVideo.video);
                        }
                        tvNoData.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language is re-read on every resume, so labels built later, such as the ad text and
        // toasts, follow a change made in another screen.
        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh") ? "康复视频" : "HospitalVodList";
        queryAdData();
    }

    private void queryAdData() {
        // The home ad is read from the local database in doInBackground; onSuccess either shows it
        // in the marquee or hides the marquee when there is no ad.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<TextAD.TextADBean>() {
            @Override
            public TextAD.TextADBean doInBackground() throws Throwable {
                return AdDbHelper.getInstance().queryHomeAd();
            }

            @Override
            public void onSuccess(TextAD.TextADBean result) {
                if (result != null) {
                    // View fields are set to null when the bindings are cleared, so a result
                    // arriving after that must not touch them.
                    if (marqueeText == null) {
                        return;
                    }
                    initMarqueeView(result);
                } else {
                    if (marqueeText != null) {
                        marqueeText.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }, 10);
    }

    private void initMarqueeView(TextAD.TextADBean result) {
        int showTime = result.show_time;
        int period = result.period;
        String textColor = result.textcolor;
        String bgColor = result.bgcolor;
        // An empty color, or one that VerifyUtils.checkHZ flags, is replaced by a default red text
        // color and a transparent background.
        if (TextUtils.isEmpty(textColor) || VerifyUtils.checkHZ(textColor)) {
            textColor = "#FF0000";
        }
        if (TextUtils.isEmpty(bgColor) || VerifyUtils.checkHZ(bgColor)) {
            bgColor = "#00000000";
        }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse; catching
        // it leaves the current colors in place and still starts the marquee.
        try {
            marqueeText.setTextColor(Color.parseColor(textColor));
            marqueeText.setBackgroundColor(Color.parseColor(bgColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Line breaks are turned into spaces so the ad runs as a single line.
        String text = result.getAdContent(mLanguage).replaceAll("\r\n", " ");
        marqueeText.setText(text);
        // Sizes from 1 to 50 are used as given, and anything else becomes 35.
        marqueeText.setTextSize(result.textsize > 0 && result.textsize <= 50 ? result.textsize : 35);
        // show_time is in seconds; for example, 5 gives 5000 ms, and zero or less falls back to
        // 10000.
        marqueeText.setInterval(showTime > 0 ? showTime * 1000 : 10000);
        marqueeText.setVague(result.vague);
        // Zero or negative textstyle and period values fall back to 2 and 20.
        marqueeText.setShowCount(result.textstyle > 0 ? result.textstyle : 2);
        marqueeText.setPeriod(period > 0 ? period : 20);
        marqueeText.startMarquee();
        marqueeText.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // With no break, a back press that is not a boot entry falls through to the default
            // handling, as other keys do.
            case KeyEvent.KEYCODE_BACK:
                if (mBootEnter) {
                    // When the screen was opened at boot, back goes to the home page and this
                    // activity is closed, and the event is consumed.
                    backToHomePage(mHomeId, mConfigData);
                    finish();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }
}
