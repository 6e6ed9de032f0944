/*
 * Shows a paged grid of video posters, filtered by category tabs, on a key-driven TV screen. init
 * reads the intent and wires listeners in initEvent. It then calls requestVideoTypes, whose
 * success builds the tabs and loads the first category's list, while queryLanguage loads localized
 * labels in the background. Tab selection, tab focus, the recommend icon and grid selection or
 * scrolling all lead into requestVideoList. That method shares mCurrentTid, mCurrentPage,
 * mTotalPage and mLoadingNext with those triggers: page-1 requests replace the grid and later
 * pages append to it. Clicking a poster opens the detail screen with the type and video id.
 */
package com.galvonex.zhtv.lan.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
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
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.VideoInfo;
import com.galvonex.zhtv.lan.bean.VideoList;
import com.galvonex.zhtv.lan.bean.VideoType;
import com.galvonex.zhtv.lan.bean.VodLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GlideCacheUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

import java.util.ArrayList;
import java.util.List;

public class VodListActivity3 extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "VodListActivity3";

    @BindView(R.id.iv_vod_bg)
    ImageView ivBg;

    @BindView(R.id.tab_vod_type)
    TvTabLayout tabLayout;

    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;

    @BindView(R.id.tv_recommend)
    TextView tvRecommend;

    @BindView(R.id.iv_record)
    ImageView ivRecord;

    @BindView(R.id.tv_record)
    TextView tvRecord;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.gv_movie_list)
    GridView gridView;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Video type taken from the intent. It is sent with every request, with "College" sent as
     * "local", and it decides whether poster scores are shown.
     */
    private String mType;

    private String mLanguage;

    /**
     * Every category from the server. Index 0 is used by the recommend icon and the rest back the
     * tabs.
     */
    private ArrayList<VideoType> mTypeList = new ArrayList<>();

    private QuickAdapter<VideoInfo> mAdapter;

    /**
     * Category id of the list on screen. Each request captures it, so a response for a category
     * the user has since left can be recognized and dropped.
     */
    private String mCurrentTid;
    /**
     * Incremented before a next-page request and restored if that request fails. On success it is
     * overwritten with the page number the server reports.
     */
    private int mCurrentPage = 1;
    private int mTotalPage = 1;
    private int mPageSize = 20;
    /**
     * True while a next-page request is outstanding, so the selection trigger and the scroll
     * trigger cannot both start the same page.
     */
    private boolean mLoadingNext;

    /**
     * Localized labels, null until queryLanguage finishes; readers fall back to string resources
     * while it is null.
     */
    private VodLanguageBean mVodLanguage;

    /**
     * Set only when the intent marks a boot entry. Back then returns to the home page using
     * mHomeId and mConfigData.
     */
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    /**
     * Builds the grid adapter and attaches all listeners. It must run after mType and mLanguage
     * are set, because convert reads both for every cell.
     */
    private void initEvent() {
        mAdapter = new QuickAdapter<VideoInfo>(this, R.layout.item_vod_list3) {
            @Override
            protected void convert(BaseAdapterHelper helper, VideoInfo item) {
                ImageView ivPoster = (ImageView) helper.getView(R.id.iv_film_poster);

                Glide.with(VodListActivity3.this).load(UrlPathUtils.validateUrl(item.img))
                        .placeholder(R.drawable.ic_default_poster).error(R.drawable.ic_default_poster)
                        .into(ivPoster);

                TextView tvFilmScore = (TextView) helper.getView(R.id.tv_film_score);
                // The score shows only for the "local" type with a non-empty mark. Otherwise it is
                // set GONE so a recycled cell does not keep an earlier item's score.
                if (mType.equals("local") && !TextUtils.isEmpty(item.mark)) {
                    tvFilmScore.setText(item.mark);
                    tvFilmScore.setVisibility(View.VISIBLE);
                } else {
                    tvFilmScore.setVisibility(View.GONE);
                }
                if (mType.equals("College")) {
                    tvFilmScore.setVisibility(View.GONE);
                }

                helper.setText(R.id.tv_film_name, item.getVideoTitle(mLanguage));
            }
        };
        gridView.setAdapter(mAdapter);

        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selection events can arrive before any data is loaded; this guard skips them.
                if (mAdapter.getCount() <= 0) {
                    return;
                }
                // load the next page when selection nears the end of the list
                if (position >= mAdapter.getCount() - 5) {
                    // With 20 items loaded, selecting position 15 or later qualifies. Nothing
                    // happens when the last page is already loaded or a load is pending.
                    if (mCurrentPage >= mTotalPage || mLoadingNext) {
                        return;
                    }
                    mLoadingNext = true;
                    // Pre-increment so the request asks for the following page; every failure path
                    // in requestVideoList decrements it back.
                    requestVideoList(mType, ++mCurrentPage, true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG, "onItemClick: position=" + position);
                // The click position indexes the adapter's data list directly, so it points at the
                // same item the grid displays.
                VideoInfo item = mAdapter.getDataList().get(position);
                putExtra(ConstantValue.VIDEO_TYPE, mType);
                putExtra(ConstantValue.KEY_CURRENT_VIDEO_ID, item.id);
                startActivity(VodDetailActivity2.class);
            }
        });

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Same end-of-list rule as the selection listener, checked when scrolling stops:
                // the last visible item within five of the total count starts the next page.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() >= view.getCount() - 5) {
                        if (mCurrentPage >= mTotalPage || mLoadingNext) {
                            return;
                        }
                        mLoadingNext = true;
                        requestVideoList(mType, ++mCurrentPage, true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        ivRecommend.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Moving focus onto the recommend icon reloads page 1 of the first category, just
                // as clicking it does. It is skipped until categories have arrived.
                if (hasFocus) {
                    if (mTypeList.size() > 0) {
                        mCurrentTid = mTypeList.get(0).getTid();
                        requestVideoList(mType, mCurrentPage = 1, false);
                    }
                }
            }
        });

        ivRecommend.setOnClickListener(this);
        ivRecord.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
    }

    /**
     * Creates one tab per category after the first and maps tab positions back into videoTypes
     * with an offset of one. It is called once, from requestVideoTypes on success.
     */
    private void initTabLayout(List<VideoType> videoTypes) {
        // the first type is the recommend entry, tabs start from the second one
        for (int i = 1; i < videoTypes.size(); i++) {
            TvTabLayout.Tab tab = tabLayout.newTab();
            tab.setText(videoTypes.get(i).getVideoName(mLanguage));
            tabLayout.addTab(tab);
        }

        // The selected-tab listener is registered only after this call, so this first selection
        // does not start a request; the caller loads the initial list itself.
        tabLayout.selectTab(0);

        tabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab position 0 is videoTypes index 1. With types [recommend, A, B], selecting
                // tab 1 loads B.
                VideoType videoType = videoTypes.get(position + 1);
                mCurrentTid = videoType.getTid();
                requestVideoList(mType, mCurrentPage = 1, false);
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

            }
        });

        tabLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Returning focus to the tab row reloads page 1 of the selected tab's category,
                // which replaces any recommend list currently shown.
                if (hasFocus) {
                    int position = tabLayout.getSelectedTabPosition();
                    mCurrentTid = videoTypes.get(position + 1).getTid();
                    requestVideoList(mType, mCurrentPage = 1, false);
                }
            }
        });
    }

    /**
     * Applies the loaded labels to the menu texts and the empty-data tip. It does nothing if the
     * lookup produced null.
     */
    private void onQueryLanguageFinish() {
        if (mVodLanguage != null) {
            tvRecommend.setText(mVodLanguage.getMenuHot());
            tvRecord.setText(mVodLanguage.getMenuRecord());
            tvSearch.setText(mVodLanguage.getMenuSearch());

            tvNoData.setText(mVodLanguage.getTipDataEmpty());
        }
    }

    /**
     * Looks up the labels for mLanguage off the calling thread, then applies them in onSuccess.
     */
    private void queryLanguage() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                mVodLanguage = LanguageUtil.INSTANCE.getVodLanguage(mLanguage);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                onQueryLanguageFinish();
            }
        });
    }


    /**
     * Fetches one page of videos for mCurrentTid. With addNext false the result replaces the grid
     * contents; with true it appends and also clears mLoadingNext.
     */
    private void requestVideoList(String type, int page, boolean addNext) {
        Log.i(TAG, "requestVideoList: currentTid=" + mCurrentTid);
        // Captured at send time and compared when the response arrives.
        final String requestTid = mCurrentTid;
        RetrofitManager.getInstance().getService()
                .getVideoList(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "list")
                        .add("type", type.equals("College") ? "local" : type)
                        .add("tid", mCurrentTid)
                        .add("page", page))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @RequiresApi(api = 17)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        // Cleared before the finishing and stale checks, so a dropped response
                        // still lets a later next-page request start.
                        if (addNext) {
                            mLoadingNext = false;
                        }
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // A response for a tid that is no longer current is dropped as well.
                        if (!TextUtils.equals(requestTid, mCurrentTid)) {
                            return;
                        }
                        if (result.code != 200) {
                            showRequestErrorToast(result.code);
                            // Undoes the pre-increment only if no other page has been recorded
                            // since. For example, if page 3 fails while mCurrentPage is still 3,
                            // it returns to 2 and the next trigger retries page 3.
                            if (addNext && mCurrentPage == page) mCurrentPage--;
                        } else {
                            if (result.data == null) {
                                showDataEmptyToast();
                                if (addNext && mCurrentPage == page) mCurrentPage--;
                            } else {
                                String json = GsonUtil.toJson(result.data);
                                Log.i(TAG, "请求电影列表: \n" + json);
                                VideoList list = GsonUtil.fromJson(json, VideoList.class);
                                if (list == null) {
                                    showDataParseExceptionToast();
                                    if (addNext && mCurrentPage == page) mCurrentPage--;
                                } else {
                                    // The server's paging values replace the local ones, so
                                    // mCurrentPage follows punpage even when it differs from the
                                    // page requested.
                                    mTotalPage = list.maxpage;
                                    mCurrentPage = list.punpage;
                                    mPageSize = list.zurpage;

                                    List<VideoInfo> nextVideos = list.video;
                                    // An empty page shows the no-data text and hides the grid,
                                    // whether it was requested as a first page or as an appended
                                    // one.
                                    if (nextVideos == null || nextVideos.size() == 0) {
                                        tvNoData.setVisibility(View.VISIBLE);
                                        gridView.setVisibility(View.GONE);
                                    } else {
                                        if (!addNext) {
                                            mAdapter.set(list.video);
                                        } else {
                                            mAdapter.addAll(list.video);
                                        }

                                        tvNoData.setVisibility(View.GONE);
                                        gridView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorMessage) {
                        if (!TextUtils.isEmpty(errorMessage)) {
                            showToastShort(errorMessage);
                        }
                        Log.d(TAG, "requestVideoList requestError: " + errorMessage);
                        if (addNext) {
                            mLoadingNext = false;
                        }
                        // Same rollback as the failure paths in requestSuccess. Because
                        // mLoadingNext was just cleared, the next trigger can retry the page.
                        if (addNext && mCurrentPage == page) mCurrentPage--;
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    /**
     * Loads the category list once at startup. On success it stores the list, builds the tabs and
     * requests the first page of the initial category.
     */
    private void requestVideoTypes() {
        RetrofitManager.getInstance().getService()
                .getVideoTypeList(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "sort")
                        .add("type", mType.equals("College") ? "local" : mType))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @RequiresApi(api = 17)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (result.code != 200) {
                            showRequestErrorToast(result.code);
                        } else {
                            if (result.data == null) {
                                showDataEmptyToast();
                            } else {
                                String json = GsonUtil.toJson(result.data);
                                List<VideoType> list = GsonUtil.fromJson(json, new TypeToken<List<VideoType>>() {
                                });
                                if (list == null || list.size() == 0) {
                                    // queryLanguage runs concurrently, so the localized tip may
                                    // not be loaded yet; the string resource covers that case.
                                    if (mVodLanguage != null) {
                                        showToastShort(mVodLanguage.getTipLiveTypeEmpty());
                                    } else {
                                        showToastShort(getString(R.string.vod_list_live_type_empty));
                                    }
                                } else {
                                    mTypeList.addAll(list);
                                    initTabLayout(list);

                                    // Index 1 matches the initially selected tab 0. With a single
                                    // category no tabs exist, so index 0 is used instead.
                                    mCurrentTid = list.get(list.size() > 1 ? 1 : 0).tid;

                                    requestVideoList(mType, mCurrentPage = 1, false);
                                }
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorMessage) {
                        if (!TextUtils.isEmpty(errorMessage)) {
                            showToastShort(errorMessage);
                        }
                        Log.d(TAG, "requestVideoType requestError: " + errorMessage);
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    @Override
    public void init() {
        // Boot-entry extras are read only when the flag is set; otherwise mHomeId keeps its
        // default and mConfigData stays null.
        mType = getIntent().getStringExtra(ConstantValue.VIDEO_TYPE);

        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        // Set before initEvent and the requests, because cell titles, tab labels and the label
        // lookup all read it.
        mLanguage = MyApp.getLanguage();
        initEvent();

        // Both calls return at once. Category loading does not wait for the labels, which are
        // applied whenever they arrive.
        requestVideoTypes();

        queryLanguage();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vod_list3;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same as focusing the recommend icon: page 1 of the first category replaces the grid.
            case R.id.iv_recommend:
                if (mTypeList.size() > 0) {
                    mCurrentTid = mTypeList.get(0).getTid();
                    requestVideoList(mType, mCurrentPage = 1, false);
                }
                break;
            case R.id.iv_record:
                startActivity(VodRecordActivity.class);
                break;
            case R.id.iv_search:
                // The search screen receives the current type through the same extra key the
                // detail screen uses.
                putExtra(ConstantValue.VIDEO_TYPE, mType);
                startActivity(VodSearchActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        mBootEnter = false;
        // Releases images held in Glide's memory cache, since this screen loads one poster per
        // cell.
        GlideCacheUtils.clearMemoryCache();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For a boot entry, back opens the home page with the stored style and config, then
            // finishes this screen and consumes the key. Any other entry uses the default
            // handling.
            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Records the current screen name in an app-wide field, picking the text by whether the
        // language is "zh".
        MyApp.LOCATION = mLanguage.equals("zh") ? "电影列表页" : "VodList";
    }
}
