/*
 * Runs a video search screen driven by an on-screen keyboard of letters and digits. Each key
 * press, clear or backspace rebuilds the query in mSearchContent and requests page 1 from the
 * video list service, replacing the result grid. Selecting or scrolling near the end of the grid
 * requests the next page and appends it. The paging fields are shared by the grid listeners and
 * the request callbacks, and every successful reply overwrites them with the server's values.
 * Labels come from a VodLanguageBean loaded on a background thread, with string resources as the
 * fallback.
 */
package com.galvonex.zhtv.lan.activity;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.VideoInfo;
import com.galvonex.zhtv.lan.bean.VideoList;
import com.galvonex.zhtv.lan.bean.VodLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频搜索
 */

public class VodSearchActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "VodSearch";

    @BindView(R.id.tv_search_content)
    TextView tvSearch;
    @BindView(R.id.ll_clear)
    LinearLayout clearLayout;
    @BindView(R.id.ll_delete)
    LinearLayout deleteLayout;
    @BindView(R.id.gv_search_key)
    GridView gvSearch;
    @BindView(R.id.btn_back)
    Button backBtn;
    @BindView(R.id.tv_search_tip)
    TextView tvSearchTip;
    @BindView(R.id.gv_list)
    GridView gvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_page_indicator)
    TextView tvPageIndicator;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.tv_backspace)
    TextView mTvBackspace;

    /**
     * Holds the only copy of the current query; a reply whose key no longer matches it is
     * discarded.
     */
    private StringBuilder mSearchContent = new StringBuilder(); // 搜索内容
    private QuickAdapter<String> mSearchKeyAdapter;// 搜索键盘适配器
    private QuickAdapter<VideoInfo> mVideoAdapter;// 影片列表适配器
    /**
     * Incremented before a next-page request, decremented again if that request fails, and
     * replaced by the server's punpage on success.
     */
    private int mCurrentPage = 1; // 当前页码
    private int mTotalPage = 1; // 影片数据列表总页码
    /**
     * Converts a grid position into a page number for the indicator; replaced by the server's
     * zurpage after each successful reply.
     */
    private int mPageSize = 20; // 影片数据列表单页个数
    /**
     * Set only for append requests and cleared when they finish, so the grid listeners cannot
     * start a second next-page request while one is pending.
     */
    private boolean mLoadingMore; // 下一页数据请求中
    /**
     * Must be present in the intent, because the adapter and searchVideo call equals on it;
     * "College" hides scores and is sent to the server as type "local".
     */
    private String mVideoType;// 影片类型

    /**
     * When this extra is "army", clicking a result opens VodDetailArmyActivity instead of
     * VodDetailActivity2.
     */
    private String mFrom;

    private String mLanguage;
    /**
     * Assigned on a background thread by queryLanguage; it stays null until then, or when the
     * lookup returns nothing, and its readers fall back to resources.
     */
    private VodLanguageBean mVodLanguage;
    @Override
    public void init() {
        mVideoType = getIntent().getStringExtra(ConstantValue.VIDEO_TYPE);
        mFrom = getIntent().getStringExtra("from");
        mLanguage = MyApp.getLanguage();
        initEvent();
        initGridView(); // 初始化搜索键盘和搜索视频列表
        // Starts last; when the lookup finishes, onQueryLanguageFinish overwrites the default
        // labels.
        queryLanguage();
    }

    /**
     * Formats the localized template when one is loaded, otherwise the string resource; for
     * example, a template with one %d and a count of 12 shows 12.
     */
    private String getSearchResultText(int resultNum){
        if(mVodLanguage!=null){
            return String.format(mVodLanguage.getSearchResult(),resultNum);
        }else{
            return String.format(getString(R.string.vod_search_search_result),resultNum);
        }
    }

    private void initEvent() {
        backBtn.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
    }

    /**
     * 初始化搜索键盘和搜索结果视频列表
     */
    private void initGridView() {
        // Builds 36 keys: A to Z (i = 1 gives 'A', i = 26 gives 'Z'), followed by the digits 0 to
        // 9.
        List<String> searchKeyList = new ArrayList<>();
        for (int i = 1; i <= 26; i++) {
            searchKeyList.add(String.valueOf((char) ('A' + i - 1)));
        }
        for (int i = 0; i <= 9; i++) {
            searchKeyList.add(String.valueOf(i));
        }


        // 搜索键盘
        mSearchKeyAdapter = new QuickAdapter<String>(this, R.layout.item_search_key, searchKeyList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.tv_key, item);
            }
        };

        gvSearch.setAdapter(mSearchKeyAdapter);
        // 搜索键盘点击事件，点击对应的字符则进行查询搜索
        gvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Appends the pressed key and searches page 1 without appending, so the grid is
                // replaced with results for the longer query.
                String key = mSearchKeyAdapter.getDataList().get(position);
                mSearchContent.append(key);
                String searchText = mSearchContent.toString();
                tvSearch.setText(searchText);
                mCurrentPage = 1;
                searchVideo(searchText, mCurrentPage, false);

            }
        });

        mVideoAdapter = new QuickAdapter<VideoInfo>(this, R.layout.item_vod_list3) {
            @Override
            protected void convert(BaseAdapterHelper helper, VideoInfo item) {
                ImageView image = helper.getView(R.id.iv_film_poster);
                Glide.with(VodSearchActivity.this).load(UrlPathUtils.validateUrl(item.img))
                        .placeholder(R.drawable.ic_default_poster).error(R.drawable.ic_default_poster).into(image);
                TextView score = helper.getView(R.id.tv_film_score);

                if (mVideoType.equals("College")) {
                    score.setVisibility(View.GONE);
                } else {
                    // An empty mark, or the literal text "null", hides the score badge.
                    if (!TextUtils.isEmpty(item.mark) && !item.mark.equals("null")) {
                        score.setText(item.mark);
                        score.setVisibility(View.VISIBLE);
                    } else {
                        score.setVisibility(View.GONE);
                    }
                }
                helper.setText(R.id.tv_film_name, item.getVideoTitle(mLanguage));
            }
        };
        gvList.setAdapter(mVideoAdapter);

        gvList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int lastVisiblePosition = gvList.getLastVisiblePosition();
                // With mPageSize 20, a last visible position of 45 gives 45 / 20 + 1 = 3, shown as
                // "3/total".
                int currentPage = lastVisiblePosition / mPageSize + 1;
                tvPageIndicator.setText(String.valueOf(currentPage + "/" + mTotalPage));

                // Prefetches when the selection is within the last 4 items; with 40 loaded,
                // positions 36 to 39 trigger it. The page is incremented before the request and
                // rolled back if it fails.
                if (mVideoAdapter.getCount() > 0 && position >= mVideoAdapter.getCount() - 4) {
                    // 选中位置接近列表末尾（相差4以内）时，请求下一页数据
                    // 当前已经是视频查询的末尾页则不执行查询数据操作
                    if (mCurrentPage >= mTotalPage || mLoadingMore) {
                        return;
                    }
                    searchVideo(mSearchContent.toString(), ++mCurrentPage, true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        gvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滚动停止时处理
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 计算当前页码
                    int lastVisiblePosition = view.getLastVisiblePosition();
                    // Uses the same page formula as the selection listener, applied once scrolling
                    // comes to rest.
                    int currentPage = lastVisiblePosition / mPageSize + 1;
                    tvPageIndicator.setText(String.valueOf(currentPage + "/" + mTotalPage));

                    // Uses the same last-4-items rule as the selection listener, checked against
                    // the last visible position.
                    if (lastVisiblePosition >= view.getCount() - 4) {
                        // 当前已经是视频查询的末尾页则不执行查询数据操作
                        if (mCurrentPage >= mTotalPage || mLoadingMore) {
                            return;
                        }
                        searchVideo(mSearchContent.toString(), ++mCurrentPage, true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VideoInfo videoInfo = mVideoAdapter.getDataList().get(position);
                // Passes the type and the clicked video's id to the detail screen, which is chosen
                // from mFrom.
                putExtra(ConstantValue.VIDEO_TYPE,mVideoType);
                putExtra(ConstantValue.KEY_CURRENT_VIDEO_ID, videoInfo.id);
                if (!TextUtils.isEmpty(mFrom)&&mFrom.equals("army")){
                    startActivity(VodDetailArmyActivity.class);
                }else{
                    startActivity(VodDetailActivity2.class);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vod_search;
    }

    @Override
    public void onClick(View v) {
        String searchText;
        switch (v.getId()) {
            case R.id.ll_clear:
                // Clearing still runs a search, with an empty key, for page 1.
                tvSearch.setText("");
                if (mSearchContent.length() > 0) {
                    mSearchContent.delete(0, mSearchContent.length());
                }
                searchText = mSearchContent.toString();
                mCurrentPage = 1;
                searchVideo(searchText, mCurrentPage, false);
                break;
            case R.id.ll_delete:
                // Backspace on an empty query deletes nothing but still runs the page-1 search.
                if (mSearchContent.length() > 0) {
                    mSearchContent.deleteCharAt(mSearchContent.length() - 1);
                }
                tvSearch.setText(mSearchContent.toString());
                searchText = mSearchContent.toString();
                mCurrentPage = 1;
                searchVideo(searchText, mCurrentPage, false);
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 根据搜索关键字搜索视频列表
     *
     * @param key 查找关键字
     */
    private void searchVideo(String key, int page, boolean isAppend) {
        // Only append requests mark loading; a fresh search can run while an append is pending,
        // and the key check on success discards whichever reply is stale.
        if (isAppend) {
            mLoadingMore = true;
        }
        // Sends the device identity, the mapped type, the query as "sw" and the requested page
        // number.
        RetrofitManager.getInstance().getService().getVideoList(
                new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "list")
                        .add("type", mVideoType.equals("College") ? "local" : mVideoType)
                        .add("sw", key)
                        .add("page", page))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                    }

                    @Override
                    public void requestError(String errorMsg) {
                        if (isAppend) {
                            mLoadingMore = false;
                        }
                        // Rolls back only if mCurrentPage still equals the requested page. For
                        // example, a failed request for page 3 returns it to 2, so the next
                        // prefetch asks for 3 again.
                        if (isAppend && mCurrentPage == page) mCurrentPage--;
                        if (!TextUtils.isEmpty(errorMsg)) {
                            showToastShort(errorMsg);
                        }
                        Log.d(TAG, "requestError: " + errorMsg);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(final JsonResult jsonResult) {
                        Log.i(TAG, "searchVideo requestSuccess: \n" + jsonResult.toString());
                        // Cleared before the stale-key check, so a discarded append reply does not
                        // leave loading stuck and block later prefetches.
                        if (isAppend) {
                            mLoadingMore = false;
                        }
                        // A response for a key that is no longer the current search is ignored.
                        if (!key.equals(mSearchContent.toString())) {
                            return;
                        }
                        // Skips all UI updates once the activity is finishing or destroyed.
                        if (!VodSearchActivity.this.isFinishing() && !VodSearchActivity.this.isDestroyed()) {
                            if (jsonResult.code != 200) {
                                showRequestErrorToast(jsonResult.code);
                                // For a non-200 code, missing data or a parse failure, the same
                                // guarded rollback as in requestError is applied.
                                if (isAppend && mCurrentPage == page) mCurrentPage--;
                                return;
                            }
                            if (jsonResult.data == null) {
                                showNoDataToast();
                                if (isAppend && mCurrentPage == page) mCurrentPage--;
                                return;
                            }
                            // data is untyped, so it is serialized back to JSON and parsed again
                            // as a VideoList.
                            String data = GsonUtil.toJson(jsonResult.data);
                            VideoList videoList = GsonUtil.fromJson(data, VideoList.class);
                            if (videoList == null) {
                                showDataParseExceptionToast();
                                if (isAppend && mCurrentPage == page) mCurrentPage--;
                                return;
                            }
                            // The server's page count, current page and page size replace the
                            // local values that the listeners use.
                            mTotalPage = videoList.maxpage;
                            mCurrentPage = videoList.punpage;
                            mPageSize = videoList.zurpage;
                            tvSearchTip.setText(getSearchResultText(videoList.video_count));

                            tvPageIndicator.setText(String.valueOf(videoList.punpage + "/" + videoList.maxpage));

                            List<VideoInfo> videoInfoList = videoList.video;
                            // An empty page, even on an append, hides the grid and shows the
                            // no-data text.
                            if (videoInfoList == null || videoInfoList.size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                                gvList.setVisibility(View.GONE);
                            } else {
                                // A new search replaces the adapter's items, and a next-page reply
                                // appends to them.
                                if (!isAppend) {
                                    mVideoAdapter.set(videoList.video);
                                } else {
                                    mVideoAdapter.addAll(videoList.video);
                                }
                                tvNoData.setVisibility(View.GONE);
                                gvList.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void requestComplete() {
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the location label, in Chinese when the language is "zh" and in English
        // otherwise.
        MyApp.LOCATION=mLanguage.equals("zh")?"电影搜索页": "Search Movie";
    }

    private void queryLanguage(){
        // Runs the language lookup on a single background executor; onSuccess then applies the
        // loaded labels.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                mVodLanguage=LanguageUtil.INSTANCE.getVodLanguage(mLanguage);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                onQueryLanguageFinish();
            }
        });
    }

    private void onQueryLanguageFinish(){
        // When no language bean was loaded, the labels keep their layout text; otherwise tvSearch
        // is also set to the hint text.
        if(mVodLanguage!=null){
            tvSearch.setText(mVodLanguage.getSearchInputHint());
            mTvClear.setText(mVodLanguage.getSearchClear());
            mTvBackspace.setText(mVodLanguage.getSearchBackspace());
            tvNoData.setText(mVodLanguage.getSearchEmpty());
            backBtn.setText(mVodLanguage.getSearchBack());
        }
    }
}
