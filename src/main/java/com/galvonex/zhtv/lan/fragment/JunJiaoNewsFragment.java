/*
 * Shows a paged grid of local videos for one video type and opens the detail screen for a clicked
 * video. onActivityCreated builds the adapter, attaches three listeners and requests page 1.
 * Scrolling to rest near the end, or moving the selection there, asks for the next page.
 * requestVideoList shares mCurrentPage, mTotalPage and mLoading with those listeners: mLoading
 * holds back overlapping next-page requests, and a failed next-page request moves mCurrentPage
 * back so the same page is asked for again. The reply replaces the list for the first request and
 * appends for later pages.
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

import java.util.List;

public class JunJiaoNewsFragment extends Fragment {
    private static final String TAG = "JunJiaoNewsFragment";
    private GridView gridView;
    private VideoType videoTypeBean;
    private Activity activity;

    /**
     * mCurrentPage and mTotalPage both start at 1, so no next page is requested until a reply sets
     * maxpage.
     */
    private int mCurrentPage = 1;
    private int mTotalPage = 1;
    private int mPageSize = 20;
    /**
     * True while a request is in flight; both paging listeners skip loading while it is set.
     */
    private boolean mLoading = false;
    private QuickAdapter<HospitalVideo.VideoBean> mAdapter;
    private TextView tvNoData;
    private String mLanguage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ----------------");

        Bundle arguments = getArguments();
        if (arguments != null) {
            videoTypeBean = arguments.getParcelable("videoTypeBean");
        }
        mLanguage = MyApp.getLanguage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vod_junjiao_news, container, false);
        gridView = (GridView) view.findViewById(R.id.gv_movie_list);
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        // Without a video type there is no tid to request, so only the no-data text is shown.
        if (videoTypeBean == null) {
            gridView.setVisibility(View.GONE);
            tvNoData.setText(mLanguage.equals("zh") ? "没有数据" : "No Data");
            tvNoData.setVisibility(View.VISIBLE);
            return;
        }

        tvNoData.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);

        // The adapter starts empty; its data arrives from requestVideoList.
        mAdapter = new QuickAdapter<HospitalVideo.VideoBean>(activity, R.layout.item_vod_junjiao_news) {
            @Override
            protected void convert(BaseAdapterHelper helper, HospitalVideo.VideoBean item) {
                helper.setText(R.id.tv_film_name, item.title);

                ImageView ivPoster = (ImageView) helper.getView(R.id.iv_film_poster);
                Glide.with(JunJiaoNewsFragment.this)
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
                // Checked only when scrolling comes to rest. The next page loads once the last
                // visible position is within the final four items: with 20 loaded, position 16 or
                // later triggers it.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() >= (view.getCount() - 4)) {
                        // mCurrentPage is advanced before the request is sent; on failure
                        // requestVideoList moves it back.
                        if (mLoading || mCurrentPage >= mTotalPage) {
                            return;
                        }

                        requestVideoList(videoTypeBean.tid, ++mCurrentPage, true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                HospitalVideo.VideoBean videoBean = mAdapter.getDataList().get(position);
                /*进入对应视频的详情*/
                Intent intent = new Intent(activity, VodDetailActivity2.class);
                // The detail screen gets the "local" type and the video id as a string.
                intent.putExtra(ConstantValue.VIDEO_TYPE, "local");
                intent.putExtra(ConstantValue.KEY_CURRENT_VIDEO_ID, String.valueOf(videoBean.id));
                startActivity(intent);
            }
        });

        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Applies the same near-end rule when the selection moves, for example by key
                // presses, measured against the adapter count.
                int lastVisiblePosition = gridView.getLastVisiblePosition();

                if (lastVisiblePosition >= mAdapter.getCount() - 4) {
                    if (mLoading || mCurrentPage >= mTotalPage) {
                        Log.d(TAG, "onItemSelected: currentPage=" + mCurrentPage + ", totalPage=" + mTotalPage);
                        return;
                    }

                    requestVideoList(videoTypeBean.tid, ++mCurrentPage, true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //请求电影列表
        String typeId = videoTypeBean.tid;
        // The first request is a non-scroll one, so its reply replaces the adapter contents.
        int pageNum = 1;
        mCurrentPage = pageNum;
        requestVideoList(typeId, pageNum, false);
    }

    private void requestVideoList(final String typeId, int pageNum, final boolean isScroll) {
        Log.d(TAG, "requestVideoList: typeId=" + typeId + ", pageNum=" + pageNum);
        // Cleared again in requestError and in requestSuccess.
        mLoading = true;
        RetrofitManager.getInstance().getService()
                .getVideoList(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "hospital")
                        .add("type", "local")
                        .add("tid", typeId)
                        .add("page", pageNum))
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestError(String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showShort(errorMsg);
                        }
                        Log.d(TAG, "requestError: " + errorMsg);
                        mLoading = false;
                        // The page is rolled back only for a next-page request, and only while
                        // mCurrentPage still equals this request's page. Example: at page 2 of 5,
                        // a failed request for page 3 sets it back to 2, so the next trigger asks
                        // for page 3 again.
                        if (isScroll && mCurrentPage == pageNum) {
                            mCurrentPage--;
                        }
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult t) {
                        // Cleared before the activity check, so a late reply still unblocks
                        // paging.
                        mLoading = false;
                        Log.d(TAG, "requestVideoList requestSuccess: " + t.toString());

                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            // 如果Activity不在前台了，就不执行后续操作。
                            return;
                        }

                        if (t.code != 200) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "请求出错！" + t.code : "Request error!" + t.code);
                            if (isScroll && mCurrentPage == pageNum) mCurrentPage--;
                            return;
                        }

                        // A null data only shows a warning; parsing then decides, and a null
                        // result below rolls the page back.
                        if (t.data == null) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                        }
                        HospitalVideo video = GsonUtil.fromJson(GsonUtil.toJson(t.data), HospitalVideo.class);
                        if (video == null) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            if (isScroll && mCurrentPage == pageNum) mCurrentPage--;
                            return;
                        }

                        // The server's page numbers replace the local ones: mCurrentPage follows
                        // punpage, and mTotalPage caps further requests.
                        mCurrentPage = video.punpage;
                        mTotalPage = video.maxpage;
                        mPageSize = video.zurpage;
                        List<HospitalVideo.VideoBean> videoBeans = video.video;
                        // An empty page list hides the grid and shows the no-data text instead.
                        if (videoBeans == null || videoBeans.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                            return;
                        }

                        Log.d(TAG, "requestVideoList requestSuccess: video size is " + video.video.size());

                        // The initial request replaces the list; next-page requests append to it.
                        if (!isScroll) {
                            mAdapter.set(video.video);
                        } else {
                            mAdapter.addAll(video.video);
                        }
                        tvNoData.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }
}
