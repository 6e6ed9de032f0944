/*
 * Shows a paged grid of videos for one video type taken from the launching intent, with a category
 * list beside it and a search field above it. init requests the category list. Its success fills
 * mTypeList, builds the category adapter and loads page 1 of the first category. Picking a
 * category, typing a search or nearing the end of the grid each call requestVideoList or
 * searchVideo. Their replies set the shared paging state (mCurrentPage, mTotalPage, mPageSize) and
 * either replace or extend the grid's data, while mSearch picks which request a load-more uses and
 * mLoadingMore keeps one load-more in flight.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.list.VideoTypeAdapter2;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.VideoInfo;
import com.galvonex.zhtv.lan.bean.VideoList;
import com.galvonex.zhtv.lan.bean.VideoType;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.VodLanguageDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GlideCacheUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.KeyboardUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.MemoryListView;

import java.util.ArrayList;
import java.util.List;

public class VodListActivity extends BaseActivity {
    private static final String TAG = "VodList";

    @BindView(R.id.gv_movie_list)
    GridView gridView;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.iv_clear_search)
    ImageView ivClear;
    @BindView(R.id.et_search_movie)
    EditText etSearch;

    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;

    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.tv_movie_count)
    TextView tvCount;
    @BindView(R.id.tv_movie_page_indicator)
    TextView tvPageIndicator;
    /**
     * Category list: its adapter is built from mTypeList once the category request succeeds, and
     * both its selection and its click reload page 1 of the chosen tid.
     */
    @BindView(R.id.video_type)
    MemoryListView mLV;

    /**
     * Grid data: a first-page reply replaces it and a load-more reply appends to it.
     */
    private QuickAdapter<VideoInfo> mAdapter;
    /**
     * Categories from the sort request, in reply order; positions in mLV index into this list, so
     * it is filled before mLV gets its adapter.
     */
    private ArrayList<VideoType> mTypeList = new ArrayList<>();

    /**
     * Video type from the intent; "College" is sent to the server as "local" in every request,
     * while the grid adapter still reads the raw value to decide on the score badge.
     */
    private String mType;
    /**
     * tid of the chosen category; replies to requestVideoList for any other tid are dropped, so it
     * must be set before that request is made.
     */
    private String mCurrentTid;
    /**
     * 1-based page last loaded; raised before a load-more request, rolled back if that request
     * fails, and overwritten by the reply's punpage on success.
     */
    private int mCurrentPage = 1;
    /**
     * maxpage from the last reply; load-more stops once mCurrentPage reaches it.
     */
    private int mTotalPage = 1;
    /**
     * Items per page, used to turn a grid position into a page number; starts at 20 and is
     * replaced by zurpage from each successful reply.
     */
    private int mPageSize = 20;
    /**
     * True while the grid shows search results, so load-more calls searchVideo with the field's
     * text instead of requestVideoList.
     */
    private boolean mSearch;
    /**
     * Set when a load-more request starts and cleared in its callback, so repeated selection or
     * scroll events near the end don't request the same page twice.
     */
    private boolean mLoadingMore;

    private String mLanguage;

    /**
     * With this flag, Back goes to the home page using mHomeId and mConfigData, which are read
     * from the intent only when the flag is set.
     */
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vod_list;
    }

    @Override
    protected void onPause() {
        super.onPause();
     }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the language each time the screen returns and publishes a localized screen
        // label in MyApp.LOCATION.
        mLanguage= MyApp.getLanguage();
        MyApp.LOCATION=mLanguage.equals("zh")?"点播列表":"Vod List";
    }
    @Override
    public void init() {
        mType = getIntent().getStringExtra(ConstantValue.VIDEO_TYPE);
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
         }

        mLanguage =  MyApp.getLanguage();
        // The search hint comes from the stored language record when its tip_search is non-empty,
        // otherwise from built-in Chinese or English text.
        ActivityLanguage.VideoActivityBean bean = VodLanguageDbHelper.getInstance().query();
        if (bean != null && !TextUtils.isEmpty(bean.tip_search)) {
            etSearch.setHint(bean.tip_search);
        } else {
            etSearch.setHint(mLanguage.equals("zh") ? "请输入影视名称首字母搜索" : "Enter the first letter of video name");
        }
        tvNoData.setText(mLanguage.equals("zh") ? "未找到相关内容" : "No data");
        // The grid adapter and listeners are set up before the category request, because that
        // request's reply starts requestVideoList, which writes into mAdapter.
        initVideoListAdapter();
        initEvent();
        requestVideoTypeList();
    }

    @Override
    protected void onDestroy() {
        mBootEnter = false;
        // Glide's memory cache is cleared as this poster-heavy screen goes away.
        GlideCacheUtils.clearMemoryCache();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only for a boot entry: the home page opens with the saved style and
        // config, this activity finishes, and returning true skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBootEnter) {
            backToHomePage(mHomeId, mConfigData);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initEvent() {
        // A transparent selector hides the grid's default highlight.
        gridView.setSelector(new ColorDrawable(0));
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The page shown comes from the last visible cell: last visible position 45 with
                // page size 20 gives 45 / 20 + 1 = 3, displayed as "3/" plus mTotalPage.
                int pageIndicator = gridView.getLastVisiblePosition() / mPageSize + 1;
                tvPageIndicator.setText(String.valueOf(pageIndicator + "/" + mTotalPage));

                // Load-more starts when the selection reaches the last five loaded items (with 40
                // items, positions 35 to 39), unless one is in flight or the last page is loaded.
                // mCurrentPage is raised before the call so the callback knows which page it asked
                // for.
                if (mAdapter.getCount() > 0 && position >= mAdapter.getCount() - 5) {
                    if (mLoadingMore || mCurrentPage >= mTotalPage) return;
                    mLoadingMore = true;
                    if (mSearch) {
                        String keyword = etSearch.getEditableText().toString().trim();
                        searchVideo(keyword, ++mCurrentPage, true);
                    } else {
                        requestVideoList(mType, mCurrentTid, ++mCurrentPage, true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked item's id and the current type are staged with putExtra before
                // VodDetailActivity starts.
                VideoInfo videoInfo = mAdapter.getDataList().get(position);
                putExtra(ConstantValue.VIDEO_TYPE, mType);
                putExtra(ConstantValue.KEY_CURRENT_VIDEO_ID, videoInfo.id);
                startActivity(VodDetailActivity.class);
            }
        });
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Same paging check as the selection listener, run only when scrolling stops: the
                // indicator is refreshed and, if the last visible position is at or past the count
                // minus five, the next page is requested.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    int lastPosition = view.getLastVisiblePosition();
                    int pageIndicator = lastPosition / mPageSize + 1;
                    tvPageIndicator.setText(String.valueOf(pageIndicator + "/" + mTotalPage));
                    int last = view.getCount() - 5;
                    if (lastPosition >= last) {
                        if (mLoadingMore || mCurrentPage >= mTotalPage) return;
                        mLoadingMore = true;
                        if (mSearch) {
                            String keyword = etSearch.getEditableText().toString().trim();
                            searchVideo(keyword, ++mCurrentPage, true);
                        } else {
                            requestVideoList(mType, mCurrentTid, ++mCurrentPage, true);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // The search box background swaps between focused and unfocused shapes.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchLayout.setBackgroundResource(R.drawable.shape_search_movie_focus);
                } else {
                    searchLayout.setBackgroundResource(R.drawable.shape_search_movie_unfocus);
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchContent = s.toString().trim();
                // Empty text leaves search mode, hides the clear button and reloads page 1 of the
                // current category in place of the search results.
                if (TextUtils.isEmpty(searchContent)) {
                    ivClear.setFocusable(false);
                    ivClear.setVisibility(View.INVISIBLE);
                    mSearch = false;
                    requestVideoList(mType, mCurrentTid, mCurrentPage = 1, false);
                } else {
                    ivClear.setFocusable(true);
                    ivClear.setVisibility(View.VISIBLE);
                    mSearch = true;
                    searchVideo(searchContent, mCurrentPage = 1, false);
                }
            }
        });
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click makes the field focusable in touch mode, takes focus and opens the soft
                // keyboard only if it is not already shown.
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                if (!KeyboardUtils.isSoftInputVisible(VodListActivity.this)) {
                    KeyboardUtils.showSoftInput(VodListActivity.this);
                }
            }
        });
        // The clear icon turns blue while focused and white otherwise.
        ivClear.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivClear.setImageResource(R.drawable.ic_clear_blue_24dp);
                } else {
                    ivClear.setImageResource(R.drawable.ic_clear_white_24dp);
                }
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text goes through afterTextChanged, which leaves search mode and
                // reloads the current category.
                etSearch.setText("");
            }
        });
        mLV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a category, such as moving the D-pad over mLV, makes the search field
                // and clear button reachable again. It leaves search mode and replaces the grid
                // with page 1 of the chosen tid, which is stored first because requestVideoList's
                // reply is matched against it.
                if (etSearch != null) {
                    etSearch.setFocusable(true);
                    etSearch.setFocusableInTouchMode(true);
                }
                if (ivClear != null) {
                    ivClear.setFocusable(true);
                    ivClear.setFocusableInTouchMode(true);
                }
                mSearch = false;
                mCurrentTid = mTypeList.get(position).tid;
                requestVideoList(mType, mCurrentTid, mCurrentPage = 1, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click repeats the selection handling, so clicking the category that is already
                // selected still reloads its first page.
                if (etSearch != null) {
                    etSearch.setFocusable(true);
                    etSearch.setFocusableInTouchMode(true);
                }
                if (ivClear != null) {
                    ivClear.setFocusable(true);
                    ivClear.setFocusableInTouchMode(true);
                }
                mSearch = false;
                mCurrentTid = mTypeList.get(position).tid;
                requestVideoList(mType, mCurrentTid, mCurrentPage = 1, false);
            }
        });
    }

    private void initVideoListAdapter() {
        mAdapter = new QuickAdapter<VideoInfo>(this, R.layout.item_video_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, VideoInfo item) {
                // The poster URL goes through validateUrl, and the default film image shows while
                // loading and on failure.
                ImageView filmIcon = (ImageView) helper.getView(R.id.iv_film);
                Glide.with(VodListActivity.this)
                        .load(UrlPathUtils.validateUrl(item.img))
                        .placeholder(R.drawable.default_film_img)
                        .error(R.drawable.default_film_img)
                        .into(filmIcon);
                TextView score = (TextView) helper.getView(R.id.tv_film_score);
                // The score badge shows only for "local" items with a non-empty mark, and the
                // College check below hides it for "College" whatever the mark.
                if (mType.equals("local") && !TextUtils.isEmpty(item.mark)) {
                    score.setText(item.mark);
                    score.setVisibility(View.VISIBLE);
                } else {
                    score.setVisibility(View.GONE);
                }
                if (mType.equals("College")){
                    score.setVisibility(View.GONE);
                }
                // The title text is picked by getVideoTitle for the current language.
                helper.setText(R.id.tv_film_name, item.getVideoTitle(mLanguage));
            }
        };
        gridView.setAdapter(mAdapter);
    }

    private void initVideoType() {
        // The adapter is built over mTypeList as it stands at this call.
        VideoTypeAdapter2 adapter = new VideoTypeAdapter2(this, mTypeList);
        mLV.setAdapter(adapter);
    }

    private void requestVideoList(String type, String tid, int page, final boolean more) {
        // Sends device mac and model, method "list", the type with "College" mapped to "local",
        // the tid and the page. With more set, the reply is appended and a failure rolls the page
        // counter back.
        RequestParams params = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "list")
                .add("type", type.equals("College") ? "local" : type)
                .add("tid", tid)
                .add("page", page);
        RetrofitManager.getInstance().getService().getVideoList(params)
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestError(String msg) {
                        if (!TextUtils.isEmpty(msg)) showToastShort(msg);
                        Log.d(TAG, "requestVideoList requestError: " + msg);
                        // The load-more flag is cleared so paging can retry. The page counter goes
                        // back one only if it still holds the requested page: a failed page 3 sets
                        // it to 2, but if a category change already reset it to 1 it stays 1.
                        if (more) mLoadingMore = false;
                        if (more && mCurrentPage == page) mCurrentPage--;
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        // The flag is cleared before the finishing check so it does not stay set
                        // when the rest of the reply is ignored.
                        if (more) mLoadingMore = false;
                        if (isFinishing() || isDestroyed()) return;
                        // A reply for a category that is no longer chosen is dropped.
                        if (!TextUtils.equals(tid, mCurrentTid)) return;
                        // A non-200 code, missing data or an unparseable body each show a toast
                        // and roll the page back as on the error path.
                        if (result.code != 200) {
                            showToastShort(mLanguage.equals("zh") ? "请求出错！" + result.code : "Request error!" + result.code);
                            if (more && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        if (result.data == null) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            if (more && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        // result.data arrives untyped, so it is turned back into JSON and parsed
                        // as VideoList; a null result means parsing gave nothing.
                        VideoList data = GsonUtil.fromJson(GsonUtil.toJson(result.data), VideoList.class);
                        if (data == null) {
                            showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            if (more && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        // Paging state takes the server's values, so punpage, not the requested
                        // page, becomes mCurrentPage.
                        mTotalPage = data.maxpage;
                        mCurrentPage = data.punpage;
                        mPageSize = data.zurpage;
                        tvCount.setText(mLanguage.equals("zh") ? String.valueOf("共" + data.video_count + "部") : "Total: " + data.video_count);
                        tvPageIndicator.setText(String.valueOf(data.punpage + "/" + data.maxpage));
                        List<VideoInfo> list = data.video;
                        // An empty or missing list shows the no-data text and hides the grid;
                        // otherwise a first page replaces the adapter data and a load-more appends
                        // to it.
                        if (list == null || list.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                        } else {
                            if (!more) {
                                mAdapter.set(data.video);
                            } else {
                                mAdapter.addAll(data.video);
                            }
                            tvNoData.setVisibility(View.GONE);
                            gridView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    private void requestVideoTypeList() {
        // Sends method "sort" with no tid or page; within this class it is called only from init.
        RequestParams params = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "sort")
                .add("type", mType.equals("College") ? "local" : mType);
        RetrofitManager.getInstance().getService().getVideoTypeList(params)
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestError(String msg) {
                        if (!TextUtils.isEmpty(msg)) showToastShort(msg);
                        Log.d(TAG, "requestVideoType requestError: " + msg);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        if (isFinishing() || isDestroyed()) return;
                        if (result.code != 200) {
                            showToastShort(mLanguage.equals("zh") ? "请求出错！" + result.code : "Request error!" + result.code);
                            return;
                        }
                        if (result.data == null) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            return;
                        }
                        // The data is parsed as a list through a TypeToken; a null or empty list
                        // ends here with a toast, leaving mLV without an adapter and the grid
                        // empty.
                        List<VideoType> list = GsonUtil.fromJson(GsonUtil.toJson(result.data), new TypeToken<List<VideoType>>() {
                        });
                        if (list == null || list.size() == 0) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            return;
                        }
                        // The first category's img becomes the page background, with
                        // local_movie_bg shown if it fails to load.
                        String imgUrl = list.get(0).img;
                        Glide.with(VodListActivity.this)
                                .load(UrlPathUtils.validateUrl(imgUrl))
                                .error(R.drawable.local_movie_bg)
                                .into(ivBg);
                        // mTypeList starts empty and this appends the categories before the
                        // adapter is built from them.
                        mTypeList.addAll(list);
                        initVideoType();

                        // mCurrentTid is assigned inline before the request so the reply passes
                        // the tid check, making the first category the default.
                        requestVideoList(mType, mCurrentTid = list.get(0).tid, mCurrentPage = 1, false);
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    private void searchVideo(String keyword, int page, final boolean more) {
        // Same request as requestVideoList, but the keyword goes in "sw" and no tid is sent; the
        // reply is handled the same way apart from the tid check.
        RequestParams params = new RequestParams()
                .add("method", "list")
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("type", mType.equals("College") ? "local" : mType)
                .add("sw", keyword)
                .add("page", page);
        RetrofitManager.getInstance().getService().getVideoList(params)
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestError(String msg) {
                        if (!TextUtils.isEmpty(msg)) showToastShort(msg);
                        Log.d(TAG, "requestError: " + msg);
                        // Same rollback as in requestVideoList: the flag is cleared, and the page
                        // goes back one only if it still holds the requested page.
                        if (more) mLoadingMore = false;
                        if (more && mCurrentPage == page) mCurrentPage--;
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        if (more) mLoadingMore = false;
                        if (isFinishing() || isDestroyed()) return;
                        if (result.code != 200) {
                            showToastShort(mLanguage.equals("zh") ? "请求出错！" + result.code : "Request error!" + result.code);
                            if (more && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        if (result.data == null) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            if (more && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        VideoList data = GsonUtil.fromJson(GsonUtil.toJson(result.data), VideoList.class);
                        if (data == null) {
                            showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            if (more && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        // Server paging values overwrite the local ones here too, and the count
                        // text uses its own Chinese wording.
                        mTotalPage = data.maxpage;
                        mCurrentPage = data.punpage;
                        mPageSize = data.zurpage;
                        tvCount.setText(mLanguage.equals("zh") ? String.valueOf("共：" + data.video_count + "部") : "Total: " + data.video_count);
                        tvPageIndicator.setText(String.valueOf(data.punpage + "/" + data.maxpage));
                        List<VideoInfo> list = data.video;
                        if (list == null || list.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                        } else {
                            if (!more) {
                                mAdapter.set(data.video);
                            } else {
                                mAdapter.addAll(data.video);
                            }
                            tvNoData.setVisibility(View.GONE);
                            gridView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }
}
