/*
 * Shows a category's videos as a grid of 2 rows by 3 columns that snaps a whole page at a time.
 * The base list activity drives the screen through these hooks: it supplies the list, background,
 * page title and time, and this class renders them. Clicking an item passes its id to
 * requestVideoDetail. The adapter is assigned only in initView, and showVideoList and initListener
 * both dereference it.
 */
package com.galvonex.zhtv.lan.activity.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerAdapter;
import com.galvonex.zhtv.lan.adapter.recycler.SingleVideoListAdapter;
import com.galvonex.zhtv.lan.bean.VideoInfo;
import com.galvonex.zhtv.lan.utils.GridSpacingItemDecoration;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.List;

/**
 * @Package com.galvonex.zhtv.lan.activity.other
 * @Description 多列表视频
 */
public class MultiVideoListActivity extends BaseVideoListActivity {
    private final String TAG = "singleVideoList";

    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_page_title)
    TextView mTvPageTitle;
    @BindView(R.id.recycler_video_list)
    RecyclerView mRecyclerVideo;
    @BindView(R.id.tv_calendar)
    TextView mTvCalendar;
    @BindView(R.id.tv_lunar_calendar)
    TextView mTvLunarCalendar;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * Assigned only in initView; the other hooks use this instance.
     */
    private SingleVideoListAdapter mVideoListAdapter;

    /**
     * Passed to the adapter when it is built in initView.
     */
    protected String categoryCode;
    private int mCurrentSelectVideoPosition = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_multi_video_list;
    }

    @Override
    protected void showVideoList(List<VideoInfo> list) {
        // Replaces the adapter's items with the list delivered by the base activity.
        mVideoListAdapter.setData(list);
    }

    @Override
    protected void showBackground(String url) {
        // The URL is normalised by validateUrl before Glide loads it into the background view.
        Glide.with(this).load(UrlPathUtils.validateUrl(url)).into(mIvBg);
    }

    @Override
    protected void showPageTitle(String pageTitle) {
        // A null or empty title leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(pageTitle)) {
            mTvPageTitle.setText(pageTitle);
        }
    }

    @Override
    protected void initListener() {
        mVideoListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The bounds check ignores clicks on positions outside the adapter's current data.
                if (position >= 0 && position < mVideoListAdapter.getItemCount()) {
                    requestVideoDetail(mVideoListAdapter.getItem(position).id);
                }
            }
        });
        mVideoListAdapter.setOnItemSelectListener(new BaseRecyclerAdapter.OnItemFocusChangeListener() {
            @Override
            public void onItemFocusChange(View itemView, boolean hasFocus, int position) {
                // A focused card grows by 3% as a focus cue and returns to full size when focus
                // leaves.
                if (hasFocus) {
                    itemView.setScaleX(1.03f);
                    itemView.setScaleY(1.03f);
                } else {
                    itemView.setScaleX(1f);
                    itemView.setScaleY(1f);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Two rows by three columns gives six items per page, and the snap helper below aligns
        // scrolling to whole pages.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 3, 0);
        mRecyclerVideo.setLayoutManager(layoutManager);
        // Spacing between cells comes from the px20 dimension for a 3-column layout.
        mRecyclerVideo.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.px20), true));
        PagerGridSnapHelper snapHelper = new PagerGridSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerVideo);
        mVideoListAdapter = new SingleVideoListAdapter(R.layout.item_multi_video_list, categoryCode);
        mRecyclerVideo.setAdapter(mVideoListAdapter);
    }

    @Override
    protected void updateTime() {
        // The clock stays blank until a positive serverTime is known.
        if (serverTime > 0) {
            showDateTime(mTvTime, mTvCalendar, mTvLunarCalendar);
        }
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "多列表视频";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "MultiVideoList";
    }
}
