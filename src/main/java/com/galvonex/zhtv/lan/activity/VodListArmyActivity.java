/*
 * Shows a video-on-demand catalogue for one section id taken from the launching intent. It fetches
 * a three-level type tree and builds one tab per top-level type. The selected tab's second level
 * fills an expandable list whose groups hold third-level types, and choosing a type loads its
 * videos, page by page, into a grid. A search box switches the grid to keyword results for the
 * current type. Selection and network callbacks share mTid, mCurrentPage, mTotalPage, mSearch and
 * mLoadingMore to decide what to request and whether to replace or append. The header shows a
 * logo, a clock refreshed every minute while resumed, and weather updated by broadcasts.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.list.VodTypeExpandableListAdapter;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.ThreeLevelVodType;
import com.galvonex.zhtv.lan.bean.VideoInfo;
import com.galvonex.zhtv.lan.bean.VideoList;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.KeyboardUtils;
import com.galvonex.zhtv.lan.utils.NtpTimeUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Relies on BaseActivity (or its ancestors) for the layout hook, init(), the activity field,
 * putExtra/startActivity, showToastShort, queryWeatherInfo and backToHomePage, none of which are
 * defined here.
 */
public class VodListArmyActivity extends BaseActivity{

    private static final String TAG = "VodArmyActivity";

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_weather)
    TextView tvWeather;

    @BindView(R.id.tab_layout)
    TvTabLayout tabLayout;

    @BindView(R.id.gv_video_list)
    GridView gridView;

    @BindView(R.id.elv_video_types)
    ExpandableListView typeLv;


    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;

    @BindView(R.id.et_search_movie)
    EditText etSearch;

    @BindView(R.id.iv_clear_search)
    ImageView ivClear;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Section id read from the intent; it is only sent as "sid" by requestVideoType, and when it
     * is empty no type tree is loaded and the screen stays blank apart from a toast.
     */
    private String mSid;
    /**
     * Type id of the current selection, sent as "tid" by both the category request and the search
     * request; every selection handler overwrites it before requesting.
     */
    private String mTid;
    /**
     * One-based page of the grid; it is set to 1 for every fresh load, incremented before a
     * load-more request, rolled back if that request fails and finally overwritten by the server's
     * punpage.
     */
    private int mCurrentPage = 1;
    /**
     * Last page reported by the server as maxpage; starting at 1 means no load-more can fire
     * before the first response arrives.
     */
    private int mTotalPage = 1;
    /**
     * True while the search box holds non-blank text, so load-more asks searchVideo for the next
     * page instead of requestVideoList.
     */
    private boolean mSearch;
    /**
     * true while a next-page request is in flight; no further page is asked for until it ends.
     */
    private boolean mLoadingMore;
    /**
     * Group and child index of the type last chosen in the expandable list; both are reset to 0 on
     * each tab change and are used to look up the tid when the D-pad selection moves.
     */
    private int mLastGroupPosition;
    private int mLastChildPosition;
    /**
     * Whole type tree from the reclassify request, indexed by tab position.
     */
    private List<ThreeLevelVodType> mVodTypeList;
    /**
     * Second-level types of the selected tab; it is the data behind the expandable list, so every
     * list index handler reads from it.
     */
    private List<ThreeLevelVodType.ChildrenBeanX> mTypeList;
    private QuickAdapter<VideoInfo> mListAdapter;
    private VodTypeExpandableListAdapter mTypeAdapter;
    private String mLanguage;
    private String mLogoUrl;
    /**
     * When the activity was launched directly rather than from a home screen, the back key returns
     * to the home page with mHomeId and mConfigData instead of just closing.
     */
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    private long mServerTime; //服务器时间，单位是秒
    private long mNtpServerTime;//NTP服务器时间，单位是毫秒
    /**
     * Repeating clock task; created on each resume and cancelled on pause and destroy so only one
     * runs at a time.
     */
    private ThreadUtils.SimpleTask<Object> mWorkTask;

    /**
     * Adds one tab per top-level type in server order, selects the first, and loads the background
     * from the image of the first third-level item under the first second-level group. typeList
     * must not be empty because get(0) is read unconditionally; requestVideoType returns before
     * calling this when the list is empty.
     */
    private void iniTabLayout(List<ThreeLevelVodType> typeList) {

        for (int i = 0; i < typeList.size(); i++) {
            TvTabLayout.Tab tab = tabLayout.newTab();
            tab.setText(typeList.get(i).getVodTypeName(mLanguage));
            tabLayout.addTab(tab);

        }

        tabLayout.selectTab(0);

        List<ThreeLevelVodType.ChildrenBeanX> childList = typeList.get(0).children;
        if (childList != null && childList.size() > 0) {

            List<ThreeLevelVodType.ChildrenBeanX.ChildrenBean> list = childList.get(0).children;
            if (list != null && list.size() > 0) {
                if (!TextUtils.isEmpty(list.get(0).img)) {
                    Glide.with(this).load(UrlPathUtils.validateUrl(list.get(0).img))
                            .error(R.drawable.ic_bg_blue_dark)
                            .into(ivBg);
                }

                // Highlights the first child of the first group without expanding it.
                typeLv.setSelectedChild(0, 0, false);

            } else {
                Log.w(TAG, "iniTabLayout: List<ThreeLevelVodType.ChildrenBeanX.ChildrenBean> is null or empty.");
            }

        } else {
            Log.w(TAG, "iniTabLayout: List<ThreeLevelVodType.ChildrenBeanX> is null or empty.");
        }

    }


    /**
     * Wires every listener and creates mListAdapter; it must run before any request or tab
     * selection because onTabSelected and the network callbacks call mListAdapter directly.
     */
    private void initEvents() {
        tabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                // A new tab starts from the first group and first child, so stale indices from the
                // previous tab never index the new mTypeList.
                mLastGroupPosition = 0;
                mLastChildPosition = 0;

                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);

                // The list's selector stays transparent until the list itself gains focus, see its
                // focus listener below.
                typeLv.setSelector(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));

                // The grid is cleared before any checks so videos from the previous tab never
                // remain, even when the new tab has no types.
                mListAdapter.clear();

                if (mVodTypeList == null || mVodTypeList.size() == 0) {
                    Log.i(TAG, "onTabSelected: mVodTypeList == null || mVodTypeList.size()==0");
                    return;
                }

                int position = tab.getPosition();
                Log.i(TAG, "onTabSelected: position=" + position);

                // Swapping mTypeList changes what every expandable-list handler reads, so it must
                // happen before the new adapter is set.
                mTypeList = mVodTypeList.get(position).children;

                if (mTypeList != null && mTypeList.size() != 0) {

                    tvNoData.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    typeLv.setVisibility(View.VISIBLE);

                    // A fresh adapter is built per tab because the group data is the tab's own
                    // children list.
                    typeLv.setAdapter(mTypeAdapter = new VodTypeExpandableListAdapter(activity, mTypeList, mLanguage));
                    // Adapter-level click callback, handled the same way as the list's own child
                    // click: remember the indices, take the child's tid and load page 1 of it.
                    mTypeAdapter.setChildClickListener(new VodTypeExpandableListAdapter.onChildClickListener() {
                        @Override
                        public void onChildClick(int groupPosition, int childPosition) {

                            Log.i(TAG, "onChildClick: childPosition=" + childPosition);

                            mLastGroupPosition = groupPosition;
                            mLastChildPosition = childPosition;
                            List<ThreeLevelVodType.ChildrenBeanX.ChildrenBean> childrenList = mTypeList.get(groupPosition).children;
                            if (childrenList == null || childrenList.size() == 0) {
                                Log.i(TAG, "onChildClick: childrenList == null || childrenList.size()==0");
                                return;
                            }

                            ThreeLevelVodType.ChildrenBeanX.ChildrenBean childrenBean = childrenList.get(childPosition);
                            if(childrenBean == null){
                                Log.i(TAG, "onChildClick: ThreeLevelVodType.ChildrenBeanX.ChildrenBean is null.");
                                return;
                            }
                            mTid = childrenBean.tid;
                            mCurrentPage = 1;

                            requestVideoList(mTid, mCurrentPage, false);

                        }
                    });


                    // Auto-loads the first third-level type of the first group so the grid is
                    // filled as soon as a tab is chosen.
                    List<ThreeLevelVodType.ChildrenBeanX.ChildrenBean> childrenList = mTypeList.get(0).children;
                    if (childrenList != null && childrenList.size() != 0) {

                        tvNoData.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);


                        ThreeLevelVodType.ChildrenBeanX.ChildrenBean childrenBean = childrenList.get(0);
                        mTid = childrenBean.tid;
                        mCurrentPage = 1;

                        requestVideoList(mTid, mCurrentPage, false);

                        typeLv.setSelectedChild(0, 0, false);

                    } else {
                        // When the first group has no children the grid is hidden and the empty
                        // message shown; the group's own tid is not tried here, unlike the
                        // selection handler.
                        mListAdapter.clear();
                        gridView.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);

                    }

                } else {
                    Log.i(TAG, "onTabSelected: mTypeList == null || mTypeList.size()==0");

                    typeLv.setVisibility(View.GONE);
                    gridView.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {
            }
        });


        // Keeps only one group open: expanding group 2 of 4 collapses groups 0, 1 and 3.
        typeLv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                mLastGroupPosition = groupPosition;

                int count = typeLv.getExpandableListAdapter().getGroupCount();
                Log.i(TAG, "onGroupExpand: group count is " + count + ", groupPosition=" + groupPosition);
                for (int i = 0; i < count; i++) {
                    if (i != groupPosition) {
                        typeLv.collapseGroup(i);
                    }
                }

            }
        });


        // Moving the D-pad selection loads videos immediately, so each step through the list
        // issues a fresh page-1 request. The flat position is converted to a packed group/child
        // position to find which type was reached.
        typeLv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int flatPosition, long id) {
                long packedPosition = typeLv.getExpandableListPosition(flatPosition);
                int type = ExpandableListView.getPackedPositionType(packedPosition);

                if (type == ExpandableListView.PACKED_POSITION_TYPE_NULL) {
                    return;
                }

                // Type 0 is a group row; moving to a different group resets the child index so the
                // first child of that group is used.
                if (type == 0) {
                    int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);

                    if (groupPosition != mLastGroupPosition) {
                        mLastChildPosition = 0;
                        mLastGroupPosition = groupPosition;
                        Log.i(TAG, "onItemSelected: groupPosition!=mLastGroupPosition, flatPosition=" + flatPosition);
                    }

                    Log.i(TAG, "onItemSelected: groupPosition=" + mLastGroupPosition);
                }

                // Type 1 is a child row. The check corrects a group index that is ahead of the
                // real one: with group 1 expanded, its first child sits at flat 2, and if
                // mLastGroupPosition is still 2 then 2 - 0 - 2 = 0 < 1, so it drops back to 1;
                // when it is already 1, 2 - 0 - 1 = 1 and nothing changes.
                if (type == 1) {
                    mLastChildPosition = ExpandableListView.getPackedPositionChild(packedPosition);
                    if ((flatPosition - mLastChildPosition - mLastGroupPosition) < 1) {
                        mLastGroupPosition--;
                    }
                    Log.i(TAG, "onItemSelected: childPosition=" + mLastChildPosition + ", flatPosition=" + flatPosition);

                }

                Log.i(TAG, "onItemSelected: mTypeList size =" + mTypeList.size() + ", mLastGroupPosition=" + mLastGroupPosition);
                // A group without third-level children is loaded by its own tid; if that tid is
                // also empty the grid is hidden and the empty message shown.
                List<ThreeLevelVodType.ChildrenBeanX.ChildrenBean> childrenList = mTypeList.get(mLastGroupPosition).children;
                if(childrenList == null || childrenList.size()==0){
                    Log.i(TAG, "ExpandableListView onItemSelected: childrenList==null || childrenList.size()==0");
                    mListAdapter.clear();
                    String tid = mTypeList.get(mLastGroupPosition).tid;
                    if(!TextUtils.isEmpty(tid)){
                        tvNoData.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                        mTid = tid;
                        mCurrentPage = 1;
                        requestVideoList(mTid, mCurrentPage, false);
                    }else{
                        gridView.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);

                    }

                }else{

                    Log.i(TAG, "onItemSelected: childrenList size =" + childrenList.size() + ", mLastChildPosition=" + mLastChildPosition);
                    // Assumes mLastChildPosition is within the group's children; it was set from
                    // the selected row or reset to 0 when the group changed.
                    ThreeLevelVodType.ChildrenBeanX.ChildrenBean childrenBean = childrenList.get(mLastChildPosition);
                    if (childrenBean != null) {
                        mTid = childrenBean.tid;
                        mCurrentPage = 1;
                        Log.i(TAG, " ExpandableListView onItemSelected: requestVideoList");
                        requestVideoList(mTid, mCurrentPage, false);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Touch path for a child row; returning false lets the list carry on with its default
        // handling after the request has been started.
        typeLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Log.i(TAG, "onChildClick: groupPosition=" + groupPosition + ", childPosition=" + childPosition);
                mLastGroupPosition = groupPosition;
                mLastChildPosition = childPosition;

                List<ThreeLevelVodType.ChildrenBeanX.ChildrenBean> childrenList = mTypeList.get(groupPosition).children;
                if (childrenList == null || childrenList.size() == 0) {
                    return false;
                }

                ThreeLevelVodType.ChildrenBeanX.ChildrenBean childrenBean = childrenList.get(childPosition);
                if (childrenBean != null) {
                    mTid = childrenBean.tid;
                    mCurrentPage = 1;

                    requestVideoList(mTid, mCurrentPage, false);
                }
                // Returning false leaves the click unconsumed as far as the list is concerned.
                return false;
            }
        });

        // Clicking a group loads its own tid when it has one; returning false lets the list still
        // expand or collapse the group.
        typeLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                mLastGroupPosition = groupPosition;
                String tid = mTypeList.get(groupPosition).tid;
                if (!TextUtils.isEmpty(tid)) {
                    mTid = tid;
                    mCurrentPage = 1;
                    requestVideoList(mTid, mCurrentPage, false);
                }

                return false;
            }
        });

        // Shows a solid selector only while the list has focus, so the highlighted type is visible
        // only to the user navigating it.
        typeLv.setOnFocusChangeListener(new View.OnFocusChangeListener() {


            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    typeLv.setSelector(new ColorDrawable(Color.parseColor("#1976FF")));
                } else {
                    typeLv.setSelector(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
                }

            }
        });

        // Each cell shows the localised title, a score that is hidden when mark is empty or the
        // literal text "null", and a poster with the default image used while loading and on
        // failure.
        mListAdapter = new QuickAdapter<VideoInfo>(this, R.layout.item_vod_army_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, VideoInfo item) {
                helper.setText(R.id.tv_film_name, item.getVideoTitle(mLanguage));

                TextView tvFilmScore = (TextView) helper.getView(R.id.tv_film_score);
                if (TextUtils.isEmpty(item.mark) || item.mark.equals("null")) {
                    tvFilmScore.setVisibility(View.GONE);
                } else {
                    tvFilmScore.setText(item.mark);
                    tvFilmScore.setVisibility(View.VISIBLE);
                }

                helper.setImageUrl(R.id.iv_film_poster, item.logo,
                        R.drawable.ic_default_poster,
                        R.drawable.ic_default_poster);

            }
        };

        gridView.setAdapter(mListAdapter);

        // D-pad load-more: it fires once the selection reaches the last five items. With 20 items,
        // positions 0 to 14 return early and positions 15 to 19 request the next page, provided
        // more pages exist and no page request is already running.
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mListAdapter.getCount() <= 0) {
                    return;
                }

                if (position < mListAdapter.getCount() - 5) {
                    return;
                }

                if (mCurrentPage >= mTotalPage || mLoadingMore) {
                    return;
                }

                if (mSearch) {
                    String key = etSearch.getEditableText().toString().trim();
                    // The page is incremented before the call; the callback rolls it back on
                    // failure and replaces it with punpage on success.
                    searchVideo(key, ++mCurrentPage, true);
                } else {
                    requestVideoList(mTid, ++mCurrentPage, true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Opens the detail screen for the clicked video; position indexes the adapter's data list
        // directly, and the video type is always sent as "local".
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG, "onItemClick: position-------->" + position);
                VideoInfo videoInfo = mListAdapter.getDataList().get(position);

                putExtra(ConstantValue.VIDEO_TYPE, "local");
                putExtra(ConstantValue.KEY_CURRENT_VIDEO_ID, videoInfo.id);
                startActivity(VodDetailArmyActivity.class);
            }
        });

        // Touch load-more: checked only when scrolling stops, using the same five-item margin and
        // guards as the selection listener. With 20 items and the last visible position at 15 or
        // above, the next page is requested.
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    return;
                }

                if (view.getLastVisiblePosition() < view.getCount() - 5) {
                    return;
                }

                if (mCurrentPage >= mTotalPage || mLoadingMore) {
                    return;
                }

                if (mSearch) {
                    String key = etSearch.getEditableText().toString().trim();
                    searchVideo(key, ++mCurrentPage, true);
                } else {
                    requestVideoList(mTid, ++mCurrentPage, true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Swaps the search box background to show which state it is in.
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

            // Every edit sends a request, so typing "ab" searches for "a" then "ab". Blank text
            // ends search mode and reloads page 1 of the current type; any other text starts a
            // search from page 1 that replaces the grid.
            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ivClear.setFocusable(false);
                    ivClear.setVisibility(View.INVISIBLE);
                    mSearch = false;
                    requestVideoList(mTid, mCurrentPage = 1, false);
                } else {
                    ivClear.setFocusable(true);
                    ivClear.setVisibility(View.VISIBLE);
                    mSearch = true;
                    searchVideo(key, mCurrentPage = 1, false);
                }
            }
        });

        // Makes the box focusable and shows the soft keyboard if it is not already visible.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                if (!KeyboardUtils.isSoftInputVisible(VodListArmyActivity.this)) {
                    KeyboardUtils.showSoftInput(VodListArmyActivity.this);
                }
            }
        });

        // Blue icon while focused, white otherwise.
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
        // setText("") also runs afterTextChanged above, which already reloads page 1 of the
        // current type, so the category list is requested from both places.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                requestVideoList(mTid, mCurrentPage = 1, false);
            }
        });
    }

    /**
     * Posts method=list with the device mac, model, tid and page to the movie endpoint. With more
     * false the response replaces the grid; with more true it is appended, and mLoadingMore blocks
     * further load-more until the request ends. An empty tid only shows a toast and sends nothing.
     */
    private void requestVideoList(String tid, int page, final boolean more) {
        Log.i(TAG, "requestVideoList: tid=" + tid);

        if (TextUtils.isEmpty(tid)) {
            ToastUtils.showLong("tid为空！");
            return;
        }
        if (more) {
            mLoadingMore = true;
        }

        OkHttpUtils.post()
                .url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/movie")
                .addParam("method", "list")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("type", "local")
                .addParam("tid", tid)
                .addParam("page", String.valueOf(page))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        if (more) {
                            mLoadingMore = false;
                        }
                        // Rolls back a failed load-more: if page 3 was requested and mCurrentPage
                        // is still 3 it becomes 2, so the next trigger asks for 3 again. The
                        // equality check leaves mCurrentPage alone when a later request has
                        // already changed it.
                        if (more && mCurrentPage == page) mCurrentPage--;
                        ToastUtils.showLong("请求异常：" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "requestVideoList onResponse: \n" + response);
                        if (more) {
                            mLoadingMore = false;
                        }
                        // The envelope is parsed first; its data is then serialised back to JSON
                        // and parsed again as VideoList, because data arrives untyped.
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (jsonResult == null) {
                            ToastUtils.showLong(mLanguage.equals("zh") ? "数据解析异常！" : "Data format error!");
                            if (more && mCurrentPage == page) mCurrentPage--;
                            return;
                        }

                        if (jsonResult.code != 200) {
                            showToastShort(mLanguage.equals("zh") ? "请求异常：code=" + jsonResult.code : "Request error：" + jsonResult.code);
                            if (more && mCurrentPage == page) mCurrentPage--;
                            return;
                        }

                        String jsonArray = GsonUtil.toJson(jsonResult.data);

                        VideoList videoList = GsonUtil.fromJson(jsonArray, VideoList.class);
                        if (videoList == null) {
                            ToastUtils.showLong(mLanguage.equals("zh") ? "数据解析异常！" : "Data format error!");
                            if (more && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        // Server values replace the local counters, so paging always follows what
                        // the server reports, not the page that was asked for.
                        mTotalPage = videoList.maxpage;
                        mCurrentPage = videoList.punpage;
                        List<VideoInfo> list = videoList.video;
                        // An empty result shows the no-data view even on load-more, hiding items
                        // already loaded.
                        if (list != null && list.size() != 0) {
                            if (!more) {
                                mListAdapter.set(list);
                            } else {
                                mListAdapter.addAll(list);
                            }

                            tvNoData.setVisibility(View.GONE);
                            gridView.setVisibility(View.VISIBLE);
                        } else {

                            tvNoData.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);

                        }
                    }
                });

    }


    /**
     * Posts method=reclassify with the section id and, on a valid response, stores the three-level
     * type tree and builds the tabs from it. Errors are only logged or shown as toasts, leaving
     * the tabs empty.
     */
    private void requestVideoType() {

        if (TextUtils.isEmpty(mSid)) {
            ToastUtils.showLong(mLanguage.equals("zh") ? "请求参数包含空参数，请检查网页端APP菜单配置！" : "The request parameter contains an empty parameter.");
            return;
        }

        OkHttpUtils.post()
                .url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/movie")
                .addParam("method", "reclassify")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("sid", mSid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "requestVideoType onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "requestVideoType onResponse: \n" + response);
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (jsonResult == null) {
                            ToastUtils.showLong(mLanguage.equals("zh") ? "数据解析异常！" : "Data format error!");
                            return;
                        }

                        if (jsonResult.code != 200) {
                            showToastShort(mLanguage.equals("zh") ? "请求异常：code=" + jsonResult.code : "Request error：" + jsonResult.code);
                            return;
                        }

                        String jsonArray = GsonUtil.toJson(jsonResult.data);

                        List<ThreeLevelVodType> typeList = GsonUtil.fromJson(jsonArray, new TypeToken<List<ThreeLevelVodType>>() {
                        });
                        if (typeList == null) {
                            ToastUtils.showLong(mLanguage.equals("zh") ? "数据解析异常！" : "Data format error!");
                            return;
                        }
                        // The tree is stored before the size check, so onTabSelected later sees an
                        // empty list and returns early.
                        mVodTypeList = typeList;
                        if (typeList.size() == 0) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            return;
                        }
                        // Runs on the response callback, so tabs appear only after the tree has
                        // arrived.
                        iniTabLayout(typeList);
                    }
                });
    }

    /**
     * Same request as requestVideoList plus the keyword as "sw"; tid is sent as an empty string
     * when no type is chosen. Here the flag search means append: true adds the page to the grid
     * and sets mLoadingMore, false replaces the grid.
     */
    private void searchVideo(String key, int page, final boolean search) {

        String tid = "";
        if (!TextUtils.isEmpty(mTid)) {
            tid = mTid;
        }
        if (search) {
            mLoadingMore = true;
        }

        OkHttpUtils.post()
                .url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/movie")
                .addParam("method", "list")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("type", "local")
                .addParam("sw", key)
                .addParam("tid", tid)
                .addParam("page", String.valueOf(page))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        if (search) {
                            mLoadingMore = false;
                        }
                        // Same rollback rule as in requestVideoList: only the page this request
                        // incremented is undone.
                        if (search && mCurrentPage == page) mCurrentPage--;
                        ToastUtils.showLong("请求异常：" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "searchVideo onResponse: \n" + response);
                        if (search) {
                            mLoadingMore = false;
                        }
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (jsonResult == null) {
                            ToastUtils.showLong(mLanguage.equals("zh") ? "数据解析异常！" : "Data format error!");
                            if (search && mCurrentPage == page) mCurrentPage--;
                            return;
                        }

                        if (jsonResult.code != 200) {
                            showToastShort(mLanguage.equals("zh") ? "请求异常：code=" + jsonResult.code : "Request error：" + jsonResult.code);
                            if (search && mCurrentPage == page) mCurrentPage--;
                            return;
                        }

                        String jsonArray = GsonUtil.toJson(jsonResult.data);

                        VideoList videoList = GsonUtil.fromJson(jsonArray, VideoList.class);
                        if (videoList == null) {
                            ToastUtils.showLong(mLanguage.equals("zh") ? "数据解析异常！" : "Data format error!");
                            if (search && mCurrentPage == page) mCurrentPage--;
                            return;
                        }
                        // As in requestVideoList, the server's page counters take over.
                        mTotalPage = videoList.maxpage;
                        mCurrentPage = videoList.punpage;
                        List<VideoInfo> list = videoList.video;
                        if (list != null && list.size() != 0) {
                            if (!search) {
                                mListAdapter.set(list);
                            } else {
                                mListAdapter.addAll(list);
                            }
                            tvNoData.setVisibility(View.GONE);
                            gridView.setVisibility(View.VISIBLE);
                        } else {

                            tvNoData.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);

                        }
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        // Layout inflated by the base class before the views are bound.
        return R.layout.activity_vod_list_army;
    }

    @Override
    public void init() {
        // Reads launch extras; the home id and config are only read for a direct launch, since
        // back only uses them then.
        mSid = getIntent().getStringExtra(ConstantValue.VOD_SID);
        mLogoUrl = getIntent().getStringExtra(ConstantValue.HOTEL_LOG_URL);
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);

        }
        mLanguage = MyApp.getLanguage();
        // initEvents must come first so the adapter exists; setupUI fills the header;
        // requestVideoType then starts loading the tree asynchronously.
        initEvents();
        setupUI();
        requestVideoType();
    }

    /**
     * Called back with weather data; the city name is not shown.
     */
    @Override
    public void updateWeatherState(String cityName, String weatherState, String temperatureRange) {
        tvWeather.setText(weatherState + "  " + temperatureRange);
    }

    /**
     * Loads the logo and shows the stored server time (seconds) if present, otherwise the stored
     * NTP time (milliseconds); with neither stored, the clock stays empty until updateTime
     * delivers a value.
     */
    private void setupUI() {

        if (!TextUtils.isEmpty(mLogoUrl)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(mLogoUrl))
                    .into(ivLogo);

        }
        mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
        Log.i(TAG, "setupUI: mServerTime=" + mServerTime);
        if (mServerTime > 0) {
            tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
            tvDate.setText(DateUtil.getFormatDate(mServerTime * 1000));
        } else {
            mNtpServerTime = SPUtils.getInstance().getLong(ConstantValue.NTP_TIME);
            Log.i(TAG, "setupUI: mNtpServerTime=" + mNtpServerTime);
            if (mNtpServerTime > 0) {
                tvTime.setText(DateUtil.getFormatDate(mNtpServerTime / 1000, "HH:mm"));
                tvDate.setText(DateUtil.getFormatDate(mNtpServerTime / 1000));
            }
        }

        queryWeatherInfo(mLanguage);

    }

    /**
     * Listens for two app broadcasts: a weather refresh request and a new server time.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            switch (action) {
                case "com.galvonex.update.weather":
                    // The view may already be unbound, so no refresh is attempted then.
                    if (tvWeather == null) {
                        return;
                    }
                    queryWeatherInfo(mLanguage);
                    break;

                case "com.galvonex.current.server.time":
                    long serverTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                    if (serverTime != 0) {
                        // Zero is ignored; the value only lives in the field, and the next
                        // updateTime tick overwrites it from SPUtils.
                        mServerTime = serverTime;
                    }
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * Schedules a task every minute. In the background it reloads the stored server time and, only
     * when that is 0, queries an NTP server; on success it shows whichever time is positive,
     * server time first. Each call builds a new task, so onPause must cancel the old one.
     */
    private void updateTime() {
        mWorkTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
                if (mServerTime == 0) {
                    mNtpServerTime = NtpTimeUtils.getTimeFromNtpServer();
                }
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                // The views may already be unbound when the result comes back.
                if (tvTime == null || tvDate == null) {
                    return;
                }

                if (mServerTime > 0) {
                    tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
                    tvDate.setText(DateUtil.getFormatDate(mServerTime * 1000));
                } else {
                    Log.i(TAG, "updateTime: ntpServerTime=" + mNtpServerTime);
                    if (mNtpServerTime > 0) {
                        tvTime.setText(DateUtil.getFormatDate(mNtpServerTime / 1000, "HH:mm"));
                        tvDate.setText(DateUtil.getFormatDate(mNtpServerTime / 1000));
                    }
                }

            }
        };
        // Runs on a single-thread executor at a fixed rate of one minute.
        ThreadUtils.executeBySingleAtFixRate(mWorkTask, 1, TimeUnit.MINUTES);

    }

    @Override
    protected void onDestroy() {
        // Cleared so the back key handling no longer applies once the activity is being destroyed.
        mBootEnter = false;

        if (mWorkTask != null) {
            mWorkTask.cancel();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a direct launch back opens the home page with the stored id and config and consumes
        // the key; otherwise default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBootEnter) {
            backToHomePage(mHomeId, mConfigData);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Stops the clock while not visible; onResume starts a new one.
        if (mWorkTask != null) {
            mWorkTask.cancel();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Records the screen's localised name in a global on every resume.
        MyApp.LOCATION = mLanguage.equals("zh") ? "点播列表页" : "Vod-List";
        updateTime();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registered in onStart and unregistered in onStop, so broadcasts are only received while
        // the activity is visible.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.update.weather");
        filter.addAction("com.galvonex.current.server.time");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

}
