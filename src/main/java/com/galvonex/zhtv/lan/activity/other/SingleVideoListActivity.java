/*
 * Shows a single-column video list by filling in the hooks of BaseVideoListActivity. initView sets
 * up a vertical, page-snapping RecyclerView with a SingleVideoListAdapter, and showVideoList,
 * showBackground and showPageTitle push data into the bound views. Clicking an item requests that
 * video's details by its id. The clock views are updated only once serverTime is positive.
 */
package com.galvonex.zhtv.lan.activity.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerAdapter;
import com.galvonex.zhtv.lan.adapter.recycler.SingleVideoListAdapter;
import com.galvonex.zhtv.lan.bean.VideoInfo;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.List;

public class SingleVideoListActivity extends BaseVideoListActivity {
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.recycler_video_list)
    RecyclerView mRecyclerVideo;
    @BindView(R.id.tv_page_title)
    TextView mTvPageTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_calendar)
    TextView mTvCalendar;
    @BindView(R.id.tv_lunar_calendar)
    TextView mTvLunarCalendar;

    /**
     * Read once in initView and handed to the adapter, so later changes do not reach it.
     */
    protected String adapterTag;

    private final String TAG = "singleVideoList";
    private SingleVideoListAdapter mVideoListAdapter;

    private int mCurrentSelectVideoPosition = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_single_video_list;
    }

    @Override
    protected void showVideoList(List<VideoInfo> videoList) {
        // Relies on initView having created the adapter before any list data arrives.
        mVideoListAdapter.setData(videoList);
    }

    @Override
    protected void showBackground(String url) {
        Glide.with(this).load(UrlPathUtils.validateUrl(url)).into(mIvBg);
    }

    @Override
    protected void showPageTitle(String title) {
        // An empty title leaves the layout's current text in place.
        if (!TextUtils.isEmpty(title)) {
            mTvPageTitle.setText(title);
        }
    }

    @Override
    protected void initListener() {
        mVideoListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions outside the adapter's current range before reading the item.
                if (position < 0 || position >= mVideoListAdapter.getItemCount()) {
                    return;
                }
                VideoInfo videoInfo = mVideoListAdapter.getItem(position);
                requestVideoDetail(videoInfo.id);
            }
        });
    }

    @Override
    protected void initView() {
        // PagerSnapHelper makes each scroll settle with one item aligned, moving a page at a time.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerVideo);
        mRecyclerVideo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        mVideoListAdapter = new SingleVideoListAdapter(R.layout.item_single_video_list, adapterTag);
        mRecyclerVideo.setAdapter(mVideoListAdapter);
    }

    @Override
    protected void updateTime() {
        // Until the server time is known (positive), the date and time views are left unchanged.
        if (serverTime > 0) {
            showDateTime(mTvTime, mTvCalendar, mTvLunarCalendar);
        }
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "单列表视频";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        // The English page name reuses TAG, 'singleVideoList'.
        return TAG;
    }
}
