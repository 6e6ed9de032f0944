/*
 * Shows a category tab strip above a paged grid of on-demand videos, and opens the player for the
 * video that is clicked. The categories come from the fragment arguments. Each tab switch asks the
 * server for page 1 of that category. Reaching the last rows of the grid, either by scrolling or
 * by moving the selection, asks for the next page. The request callbacks and the grid listeners
 * share mCurrentTid, mCurrentPage, mTotalPage and mLoadingMore; the page number is advanced before
 * a request and stepped back when that request fails. onActivityCreated relies on the categories
 * and language from onCreate and on the views bound in onCreateView.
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
import com.galvonex.zhtv.lan.activity.VodPlayActivity;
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
import java.util.List;

/**
 * 点播列表
 */

public class VodListFragment extends Fragment implements TvTabLayout.OnTabSelectedListener {

    private static String TAG = "VodListFragment";


    /**
     * Page of the selected category that was last asked for. It is set to 1 on each tab switch,
     * advanced before a load-more request, overwritten by the server's punpage on success, and
     * stepped back when that request fails.
     */
    private int mCurrentPage = 1;
    /**
     * Page count last reported by the server (maxpage). Load-more stops once mCurrentPage reaches
     * it. It starts at 1, so no load-more is tried before the first reply arrives.
     */
    private int mTotalPage = 1;
    /**
     * Category id whose results the grid should show; replies for any other id are ignored. It
     * stays empty until onActivityCreated picks the first category.
     */
    private String mCurrentTid = "";

    private TextView tvNoData;
    private TvTabLayout tabLayout;
    private GridView gridView;
    /**
     * Categories from the "childList" argument. There is one tab per entry, in the same order, so
     * a tab position indexes this list.
     */
    private ArrayList<VideoType> videoTypes;

    private Activity activity;

    private QuickAdapter<HospitalVideo.VideoBean> mAdapter;

    private String mLanguage;

    /**
     * True while a load-more request is in flight, so the scroll and selection listeners do not
     * start a second one. Only load-more replies clear it.
     */
    private boolean mLoadingMore = false;


    /**
     * Asks for one page of one category. loadMore decides whether the reply replaces the grid
     * contents or is appended to them, and whether a failure undoes the page step the caller made.
     */
    private void requestVideoList(final String tid, int currentPage, final boolean loadMore) {
        RequestParams params = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "hospital")
                .add("type", "local")
                .add("tid", tid)
                .add("page", currentPage)
                ;
        RetrofitManager.getInstance().getService().getVideoList(params)
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestError(String msg) {
                        if (loadMore) {
                            mLoadingMore = false;
                        }
                        // Undo the caller's increment only if mCurrentPage has not changed since
                        // the request. For example, a failed request for page 3 moves 3 back to 2,
                        // but after a switch to another tab the page is already 1 and stays 1.
                        if (loadMore && mCurrentPage == currentPage) mCurrentPage--;
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showShort(msg);
                        }
                        Log.d(TAG, "requestError: " + msg);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult jsonResult) {
                        // The flag is cleared before the stale-category check, so a late load-more
                        // reply still frees it.
                        if (loadMore) {
                            mLoadingMore = false;
                        }
                        // A reply for a category that is no longer selected is dropped.
                        if (!TextUtils.equals(tid, mCurrentTid)) {
                            return;
                        }
                        // A reply that arrives after the host activity is finishing or destroyed
                        // does not touch the views.
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        int code = jsonResult.code;
                        if (code != 200) {
                            ToastUtils.showShort((mLanguage.equals("zh") ? "请求出错！" : "Request error!") + code);
                            if (loadMore && mCurrentPage == currentPage) mCurrentPage--;
                            return;
                        }
                        Object videoList = jsonResult.data;
                        // A null data field only shows a toast; parsing still goes on and the
                        // check below decides what happens.
                        if (videoList == null) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                        }

                        // Converts the loosely typed data to JSON and back to get a typed
                        // HospitalVideo.
                        HospitalVideo hv = GsonUtil.fromJson(GsonUtil.toJson(videoList), HospitalVideo.class);
                        if (hv == null) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            if (loadMore && mCurrentPage == currentPage) mCurrentPage--;
                            return;
                        }
                        // The server's page numbers replace the local ones, so the next load-more
                        // continues from the page the server actually returned.
                        mCurrentPage = hv.punpage;
                        mTotalPage = hv.maxpage;

                        List<HospitalVideo.VideoBean> vodVideoList = hv.video;
                        // An empty page hides the grid even during load-more, so the no-data text
                        // replaces any items already shown.
                        if (vodVideoList == null || vodVideoList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                            return;
                        }
                        Log.d(TAG, "requestSuccess: video size is " + hv.video.size());

                        // A first page replaces the list; later pages are appended in order.
                        if (!loadMore) {
                            mAdapter.set(hv.video);
                        } else {
                            mAdapter.addAll(hv.video);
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        // Without categories there is nothing to request, so only the no-data text is shown and no
        // adapter or listeners are set up.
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
                String videoName = videoTypes.get(i).getVideoName(mLanguage);
                tab.setText(videoName);
                tabLayout.addTab(tab);
            }
            tabLayout.requestFocus();

            // The listener is registered only after this selection, and the first category's
            // request is made explicitly at the end of this method.
            tabLayout.selectTab(0);

            tabLayout.addOnTabSelectedListener(this);


            // Each cell shows the title and the poster, and falls back to no_banner when the image
            // fails to load.
            mAdapter = new QuickAdapter<HospitalVideo.VideoBean>(activity, R.layout.item_vod_list4) {
                @Override
                protected void convert(BaseAdapterHelper helper, HospitalVideo.VideoBean item) {
                    helper.setText(R.id.tv_film_name, item.title);

                    ImageView ivPoster = (ImageView) helper.getView(R.id.iv_film_poster);

                    Glide.with(VodListFragment.this)
                            .load(UrlPathUtils.validateUrl(item.img))
                            .transform(new GlideRoundTransform(activity, 4))
                            .error(R.drawable.no_banner)
                            .into(ivPoster);
                }
            };
            gridView.setAdapter(mAdapter);

            gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState != SCROLL_STATE_IDLE) {
                        return;
                    }
                    // Loads more only when the last visible cell is within the last four. For
                    // example, with 20 items the threshold is 16: a last visible position of 15
                    // returns, and 16 goes on.
                    if (view.getLastVisiblePosition() < view.getCount() - 4) {
                        return;
                    }

                    if (mLoadingMore || mCurrentPage >= mTotalPage) {
                        return;
                    }
                    // The flag is set and the page advanced before the request; the reply then
                    // either replaces the page with the server's value or steps it back.
                    mLoadingMore = true;
                    mCurrentPage++;
                    requestVideoList(mCurrentTid, mCurrentPage, true);
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    HospitalVideo.VideoBean videoBean = mAdapter.getDataList().get(position);
                    List<String> videoUrls = videoBean.url;
                    // Only the first URL of an item is played. An item with no URL shows a toast
                    // and nothing opens.
                    if (videoUrls == null || videoUrls.size() == 0) {
                        ToastUtils.showShort(mLanguage.equals("zh") ? "播放路径为空！" : "The video url is null.");
                        return;
                    }
                    Intent intent = new Intent(activity, VodPlayActivity.class);
                    intent.putExtra(ConstantValue.VIDEO_TITLE, videoBean.title);
                    intent.putExtra(ConstantValue.KEY_VIDEO_URL, videoUrls.get(0));
                    startActivity(intent);
                }
            });

            // Applies the same near-end check as the scroll listener when the selection moves
            // between cells rather than through a scroll, so loading continues while stepping
            // through the grid.
            gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (gridView.getLastVisiblePosition() < mAdapter.getCount()-4) {
                        return;
                    }
                    if (mCurrentPage >= mTotalPage) {
                        Log.d(TAG, "onItemSelected: currentPage=" + mCurrentPage + ", totalPage=" + mTotalPage);
                        return;
                    }
                    if (mLoadingMore) {
                        return;
                    }
                    mLoadingMore = true;
                    mCurrentPage++;
                    requestVideoList(mCurrentTid, mCurrentPage, true);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Starts on the first category, which matches the tab selected above.
            mCurrentTid = videoTypes.get(0).tid;
            mCurrentPage = 1;
            requestVideoList(mCurrentTid, 1, false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // videoTypes stays null when the argument is missing; onActivityCreated treats that
            // the same as an empty list.
            videoTypes = bundle.getParcelableArrayList("childList");
        }
        mLanguage = MyApp.getLanguage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_multiple_vod, container, false);
        tabLayout = (TvTabLayout) convertView.findViewById(R.id.tab_movie);
        gridView = (GridView) convertView.findViewById(R.id.gv_movie_list);
        tvNoData = (TextView) convertView.findViewById(R.id.tv_no_data);
        return convertView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabLayout != null) {
            tabLayout.removeOnTabSelectedListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed here as well as in onDestroy, so once the view is gone the
        // fragment gets no more tab callbacks.
        if (tabLayout != null) {
            tabLayout.removeOnTabSelectedListener(this);
        }
    }

    @Override
    public void onTabUnselected(TvTabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TvTabLayout.Tab tab) {
        int position = tab.getPosition();
        // Switching tabs restarts at page 1 and replaces the grid. A reply for the previous
        // category that is still in flight is dropped by the tid check.
        mCurrentTid = videoTypes.get(position).tid;
        mCurrentPage = 1;
        requestVideoList(mCurrentTid, 1, false);

    }

    @Override
    public void onTabReselected(TvTabLayout.Tab tab) {
        // Reselecting a tab only restores the tid; it does not reload the list.
        mCurrentTid = videoTypes.get(tab.getPosition()).tid;
    }
}
