/*
 * Shows a tabbed grid of videos, with one tab for each video type passed in the fragment
 * arguments, and pages more items into the grid as the user nears its end. onCreate reads the
 * types and the language, onCreateView binds the views, and onActivityCreated builds the tabs and
 * adapter and then loads page 1 of the first type. Picking a tab starts a fresh request that
 * replaces the list. Reaching within five items of the end, by idle scroll or by item selection,
 * requests the next page, which is appended. A version counter drops responses from superseded
 * fresh requests, and a loading flag keeps page loads from overlapping.
 */
package com.galvonex.zhtv.lan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.VodDetailActivity2;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HospitalVideo;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.VideoType;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.GlideRoundTransform;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

import java.util.ArrayList;

public class JunJiaoTheaterFragment extends Fragment implements TvTabLayout.OnTabSelectedListener {

    private static final String TAG = "JunJiaoTheaterFragment";

    private TvTabLayout tabLayout;
    private GridView gridView;
    private TextView tvNoData;
    private Activity activity;

    private String mLanguage;

    private ArrayList<VideoType> videoTypes;

    private QuickAdapter<HospitalVideo.VideoBean> mAdapter;

    /**
     * Page last requested or last reported by the server; it is raised before a load-more request
     * and set back by one when that request fails.
     */
    private int mCurrentPage = 1;
    /**
     * Server-reported page count; load-more stops once mCurrentPage reaches it.
     */
    private int mTotalPage = 1;
    private String mCurrentTid = "";
    /**
     * True while a load-more request is in flight, so scroll and selection events do not stack
     * further page requests.
     */
    private boolean mLoadingMore = false;
    /**
     * Bumped by every fresh (non-load-more) request; a response carrying an older value is ignored
     * by requestSuccess.
     */
    private int mListVersion = 0;


    public JunJiaoTheaterFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        // videoTypes stays null when the fragment has no arguments or no "childList" entry, so
        // this shows the no-data text instead of tabs.
        if (videoTypes == null || videoTypes.size() == 0) {
            tabLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            tvNoData.setText(mLanguage.equals("zh") ? "没有数据" : "No Data");
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);

            for (int i = 0; i < videoTypes.size(); i++) {
                TvTabLayout.Tab tab = tabLayout.newTab();
                tab.setText(videoTypes.get(i).getVideoName(mLanguage));
                tabLayout.addTab(tab);
            }

            // The tab listener is registered only after the first tab is selected; the first list
            // load is started explicitly at the end of this branch.
            tabLayout.requestFocus();
            tabLayout.selectTab(0);
            tabLayout.addOnTabSelectedListener(this);

            mAdapter = new QuickAdapter<HospitalVideo.VideoBean>(activity, R.layout.item_vod_junjiao_theater) {
                @Override
                protected void convert(final BaseAdapterHelper helper, HospitalVideo.VideoBean item) {
                    helper.setText(R.id.tv_film_name, item.title);
                    ImageView imageView = helper.getView(R.id.iv_film);
                    Glide.with(JunJiaoTheaterFragment.this)
                            .load(UrlPathUtils.validateUrl(item.img))
                            .transform(new GlideRoundTransform(activity, 4))
                            .error(R.drawable.no_banner)
                            .into(imageView);
                }
            };
            gridView.setAdapter(mAdapter);
            gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        int position = view.getLastVisiblePosition();
                        // Triggers within five items of the end; with 40 items, loading starts
                        // once the last visible position reaches 35.
                        if (position >= view.getCount() - 5) {
                            if (mLoadingMore || mCurrentPage >= mTotalPage) return;
                            // Pre-increment so the request asks for the next page; requestError
                            // and requestSuccess set it back on failure.
                            requestVideoList(mCurrentTid, ++mCurrentPage, true);
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The click position indexes straight into the adapter's list, which holds the
                    // pages appended so far.
                    HospitalVideo.VideoBean item = mAdapter.getDataList().get(position);
                    Intent intent = new Intent(activity, VodDetailActivity2.class);
                    intent.putExtra(ConstantValue.VIDEO_TYPE, "local");
                    intent.putExtra(ConstantValue.KEY_CURRENT_VIDEO_ID, String.valueOf(item.id));
                    startActivity(intent);
                }
            });

            gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same five-from-the-end check as the scroll listener, applied when the
                    // selected item changes.
                    if (gridView.getLastVisiblePosition() >= mAdapter.getCount() - 5) {
                        if (mLoadingMore || mCurrentPage >= mTotalPage) return;
                        requestVideoList(mCurrentTid, ++mCurrentPage, true);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            mCurrentTid = videoTypes.get(0).tid;
            mCurrentPage = 1;
            requestVideoList(mCurrentTid, mCurrentPage, false);
        }
    }

    /**
     * Builds the list request from the device MAC and model, the fixed "hospital" method and
     * "local" type, the type id and the page. A fresh request bumps mListVersion and clears
     * mLoadingMore, which makes any earlier request's success response stale. A load-more request
     * keeps the version and sets the loading flag.
     */
    private void requestVideoList(final String tid, final int pageNum, final boolean isLoadMore) {
        Log.d(TAG, "requestVideoList: typeId=" + tid + ", pageNum=" + pageNum);
        if (isLoadMore) {
            mLoadingMore = true;
        } else {
            mListVersion++;
            mLoadingMore = false;
        }
        // Captured so the callbacks can tell whether a newer fresh request has been made since
        // this one.
        final int version = mListVersion;
        RetrofitManager.getInstance().getService().getVideoList(new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "hospital")
                .add("type", "local")
                .add("tid", tid)
                .add("page", pageNum))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestError(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShort(message);
                        }
                        Log.d(TAG,"requestError: " + message);
                        // Only the current list generation resets state; a failed page 3 sets
                        // mCurrentPage back to 2, so the next scroll asks for page 3 again.
                        if (version == mListVersion) {
                            mLoadingMore = false;
                            if (isLoadMore) mCurrentPage = pageNum - 1;
                        }
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        // Drops superseded responses: if a tab switch raised mListVersion from 3
                        // to 4 while an older page was loading, that response carries 3 and is
                        // ignored before it can touch the adapter.
                        if (version != mListVersion) return;
                        mLoadingMore = false;
                        // isDestroyed needs API 17, hence the annotation; mLoadingMore is already
                        // cleared even when the activity is going away.
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            if (result.code == 200) {
                                // A null data field only shows a toast; whether the page is usable
                                // is decided by the parse below.
                                if (result.data == null) {
                                    ToastUtils.showShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                                }
                                // Turns the generic data object into HospitalVideo by serializing
                                // it to JSON and parsing it back.
                                HospitalVideo hospitalVideo = GsonUtil.fromJson(GsonUtil.toJson(result.data), HospitalVideo.class);
                                if (hospitalVideo == null) {
                                    ToastUtils.showShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                                    if (isLoadMore) mCurrentPage = pageNum - 1;
                                    return;
                                }
                                // The server's page numbers replace the local counter, so later
                                // load-more requests continue from what the server reported.
                                mCurrentPage = hospitalVideo.punpage;
                                mTotalPage = hospitalVideo.maxpage;
                                // An empty video list shows the no-data text and hides the grid.
                                if (hospitalVideo.video == null || hospitalVideo.video.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    gridView.setVisibility(View.GONE);
                                } else {
                                    // A fresh request replaces the adapter contents; load-more
                                    // appends to them.
                                    if (!isLoadMore) {
                                        mAdapter.set(hospitalVideo.video);
                                    } else {
                                        mAdapter.addAll(hospitalVideo.video);
                                    }
                                    tvNoData.setVisibility(View.GONE);
                                    gridView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // The response code is appended to the message, so the toast shows
                                // it.
                                ToastUtils.showShort((mLanguage.equals("zh") ? "请求出错！" : "Request error!") + result.code);
                                if (isLoadMore) mCurrentPage = pageNum - 1;
                            }
                        }
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The type list arrives as a parcelable list under "childList"; each entry supplies a
            // tab title and a tid.
            videoTypes = bundle.getParcelableArrayList("childList");
        }
        // Read here, before any view exists, because onActivityCreated and the callbacks use it
        // for every user-facing text.
        mLanguage = MyApp.getLanguage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views bound here are used by onActivityCreated, which runs after this method.
        View view = inflater.inflate(R.layout.fragment_vod_junjiao_theater, container, false);
        tabLayout = view.findViewById(R.id.tab_movie);
        gridView = view.findViewById(R.id.gv_movie_list);
        tvNoData = view.findViewById(R.id.tv_no_data);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // tabLayout is still null if onCreateView never ran.
        if(tabLayout != null) {
            tabLayout.removeOnTabSelectedListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener when the view is torn down, so a destroyed tab layout no longer
        // calls back into this fragment.
        if(tabLayout != null) {
            tabLayout.removeOnTabSelectedListener(this);
        }
    }

    @Override
    public void onTabSelected(TvTabLayout.Tab tab) {
        int id = tab.getPosition();
        // Tabs were added in videoTypes order, so the tab position indexes the matching type;
        // switching resets to page 1 with a fresh request.
        mCurrentTid = videoTypes.get(id).tid;
        mCurrentPage = 1;
        requestVideoList(mCurrentTid, mCurrentPage, false);
    }

    @Override
    public void onTabReselected(TvTabLayout.Tab tab) {
        // Reselecting only records the type id again; the list is not reloaded.
        mCurrentTid = videoTypes.get(tab.getPosition()).tid;
    }

    @Override
    public void onTabUnselected(TvTabLayout.Tab tab) {
        // Only logs the position; the next onTabSelected triggers the reload.
        Log.d(TAG, "onTabUnselected: " + tab.getPosition());
    }
}
