/*
 * Shows a paged vertical grid of recommendation and video cards described by the launching intent,
 * which carries either a search query or a directive JSON string. onCreate builds the views and
 * then runs initData; onNewIntent first clears the views and lists and then runs initData again.
 * The directive path parses the payload into dataAll (recommendations first, then videos) and
 * loads the background image. It then slices dataAll into pageList and binds pageList to the pager
 * adapter and the page switcher. Index and row/column commands from the base class receiver find a
 * tagged card in the current page's fragment, which is then focused and clicked.
 */
package com.baidu.duer.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.duer.adapter.ContentFragmentAdapter;
import com.baidu.duer.bean.dcs.Payload;
import com.baidu.duer.bean.web.Data;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.fragment.CardFragment;
import com.baidu.duer.framework.AssistantSdkApi;
import com.baidu.duer.tv.videolist.BaseData;
import com.baidu.duer.tv.videolist.Recommends;
import com.baidu.duer.tv.videolist.Videos;
import com.baidu.duer.ui.R;
import com.baidu.duer.utils.CardCoordinateUtils;
import com.baidu.duer.utils.DataPagingUtils;
import com.baidu.duer.view.SignalView;
import com.baidu.duer.view.SwitchPages;
import com.baidu.duer.view.VerticalViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends UiActivity {

    public static final String TAG = Logs.makeLogTag(VideoListActivity.class.getSimpleName());
    private String guide = "";
    private String backgroundUrl = "";
    private SwitchPages switchPage;
    private VerticalViewPager viewPager;
    /**
     * Flat card list in display order, recommendations before videos; refreshPagingData slices it
     * into pageList.
     */
    private List<BaseData> dataAll = new ArrayList<>();
    /**
     * Passed to the adapter in initView and afterwards only cleared and refilled in place, never
     * reassigned.
     */
    private List<List<BaseData>> pageList = new ArrayList<>();
    private ContentFragmentAdapter contentFragmentAdapter;
    private TextView tvMoviesGuideA;
    private TextView tvMoviesGuideB;
    /**
     * Number of recommendation cards at the front of dataAll; every paging helper takes it along
     * with dataAll to size the pages.
     */
    private int recommendListsSize;
    /**
     * Feeds the guide text, so 8 videos give the text 共8部影片.
     */
    private int videosSize;
    /**
     * Guards the first-screen statistic so it is reported once per activity instance.
     */
    private boolean statisticFlag;
    private SignalView wifiSignal;
    private TextClock clock;
    private boolean isFromVoice = false;

    /**
     * Falls back to a fixed default when the payload has no background, so after any payload the
     * image load in parseDCSData always has a non-empty address.
     */
    private String getBackgroundUrl(String backgroundUrl) {
        if (TextUtils.isEmpty(backgroundUrl)) {
            return "http://tv-assets.example/default-background.png";
        }
        return backgroundUrl;
    }

    private String getGuideTips() {
        return "共" + videosSize + "部影片";
    }

    /**
     * 初始化数据
     */
    private void initData(Intent intent) {
        String searchKey = intent.getStringExtra("query");
        // A query extra takes precedence; the directive is read only when no query is present.
        if (searchKey != null) {
            getDataFromWeb(searchKey);
            isFromVoice = false;
        } else {
            String dcsData = intent.getStringExtra("DCS_DIRECTIVE");
            // Order matters: parsing fills dataAll, paging reads dataAll, and refreshView needs
            // the pageList that paging builds.
            parseDCSData(dcsData);
            refreshPagingData();
            refreshView();
        }
    }

    private void getDataFromWeb(String keyword) {
    }


    /**
     * 网络同统一线下数据
     */
    private void parseWebData(Data data) {
        // Same steps as the directive parse but without thumbnail rewriting or background
        // handling; only the recommendations branch clears dataAll, so when recommendations are
        // absent the videos are appended to what dataAll already holds.
        if (data.getRecommendLists() != null) {
            List<Recommends> recommends = data.getRecommendLists();
            if (recommends != null) {
                recommendListsSize = recommends.size();
                for (Recommends re : recommends) {
                    re.setRecommendsSize(recommendListsSize);
                }
                dataAll.clear();
                dataAll.addAll(recommends);
            }
        }
        if (data.getVideos() != null) {
            List<Videos> videos = data.getVideos();
            if (videos != null) {
                revertFloat(videos);
                dataAll.addAll(videos);
                videosSize = videos.size();
            }
        }
        if (data.getGuide() != null) {
            guide = data.getGuide();
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tvMoviesGuideA = findViewById(R.id.movies_guide_a);
        tvMoviesGuideB = findViewById(R.id.movies_guide_b);
        // A positive title alignment from the SDK page config becomes the start margin of the
        // first guide text; zero or less keeps the layout's own margin.
        if (AssistantSdkApi.getInstance().getVideoListPageConfig() != null
                && AssistantSdkApi.getInstance().getVideoListPageConfig().getTitleAlignment() > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvMoviesGuideA.getLayoutParams();
            params.setMarginStart(AssistantSdkApi.getInstance().getVideoListPageConfig().getTitleAlignment());
        }
        switchPage = findViewById(R.id.switch_page);
        viewPager = findViewById(R.id.vertical_viewpager);
        contentFragmentAdapter = new ContentFragmentAdapter(getSupportFragmentManager(), pageList);
        wifiSignal = findViewById(R.id.wifi_signal);
        clock = findViewById(R.id.tv_clock);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the page indicator in step with the pager by deriving its label from the
                // 0-based position.
                switchPage.setPageText(CardCoordinateUtils.getTagIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void parseDCSData(String data) {
        JSONObject allJsonObject = JSON.parseObject(data);
        // Only the payload object is used; it is serialized back to text and bound to the Payload
        // type.
        JSONObject payloadObject = allJsonObject.getJSONObject("payload");
        if (payloadObject != null) {
            String payloadStr = payloadObject.toJSONString();
            Payload payload = JSON.parseObject(payloadStr, Payload.class);
            List<Recommends> recommends = payload.getRecommendLists();
            if (recommends != null) {
                recommendListsSize = recommends.size();
                for (Recommends re : recommends) {
                    re.setRecommendsSize(recommendListsSize);
                }
                dataAll.clear();
                dataAll.addAll(recommends);
            } else {
                // Zeroed so paging does not reuse a recommendation count left over from an earlier
                // intent.
                recommendListsSize = 0;
            }
            List<Videos> videos = payload.getVideos();
            if (videos != null) {
                // Directive videos get both score normalization and thumbnail rewriting, while
                // parseWebData only normalizes scores.
                revertData(videos);
                dataAll.addAll(videos);
                videosSize = videos.size();
            }
            guide = payload.getGuide();
            // Non-empty from here on; without a payload, backgroundUrl keeps its value from an
            // earlier intent because resetViewData does not clear it.
            backgroundUrl = getBackgroundUrl(payload.getBackgroundUrl());
        }
        if (!TextUtils.isEmpty(backgroundUrl)) {
            final ImageView ivBg = findViewById(R.id.grid_bg);
            // The custom target puts the loaded drawable straight into the background view.
            Glide.with(VideoListActivity.this).load(backgroundUrl).into(new ViewTarget<View, Drawable>(ivBg) {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    ivBg.setImageDrawable(drawable);
                }
            });
        }
    }

    private void refreshPagingData() {
        if (dataAll.isEmpty()) {
            return;
        }
        // The first and last pages get their own sizes from the helpers, while each middle page
        // takes exactly 12 cards from its computed start index.
        int pageCount = DataPagingUtils.getPageCount(dataAll, recommendListsSize);
        int lastPageCount = DataPagingUtils.getLastPageCount(dataAll, recommendListsSize);
        int startPageCount = DataPagingUtils.getFirstPageCount(dataAll, recommendListsSize);
        int dataCount = DataPagingUtils.getCount(dataAll);
        pageList.clear();
        for (int i = 1; i <= pageCount; i++) {
            List<BaseData> currentPageList;
            if (i == 1) {
                // Each page is copied into its own list, so later clearing of dataAll does not
                // empty pages already built.
                currentPageList = new ArrayList<>(dataAll.subList(0, startPageCount));
            } else {
                // With one page the first branch wins and the last-page size is unused; with three
                // pages, 30 cards and a last page of 6, the last page holds cards 24 to 29.
                if (i == pageCount) {
                    currentPageList = new ArrayList<>(dataAll.subList(dataCount - lastPageCount, dataCount));
                } else {
                    currentPageList = new ArrayList<>(dataAll.subList(DataPagingUtils.getPageStartIndex(dataAll, recommendListsSize, i),
                            DataPagingUtils.getPageStartIndex(dataAll, recommendListsSize, i) + 12));
                }
            }
            pageList.add(currentPageList);
        }
    }

    private void refreshView() {
        if (pageList.isEmpty()) {
            return;
        }
        tvMoviesGuideA.setText(guide);
        tvMoviesGuideB.setText(getGuideTips());
        // The adapter is set on every refresh and then notified, so pages rebuilt for a new intent
        // are picked up.
        viewPager.setAdapter(contentFragmentAdapter);
        viewPager.setSlide(false);
        contentFragmentAdapter.notifyDataSetChanged();
        switchPage.setVisibility(View.VISIBLE);
        switchPage.setSwitchPageAdapter(new SwitchPages.OnSwitchPageAdapter() {

            @Override
            public int getCurrentPageNum() {
                // Converts between the pager's 0-based item and the switcher's 1-based page
                // number, and setPageSelect reverses it, so page 2 selects item 1.
                return viewPager.getCurrentItem() + 1;
            }

            @Override
            public int getPageCount() {

                return pageList.size();
            }

            @Override
            public void setPageSelect(int pageNum) {
                viewPager.setCurrentItem(pageNum - 1);
            }
        });
    }

    /**
     * Guide, background, statistics and counts are not reset here. Each parse replaces them only
     * when its data is present, except that the DCS parse zeroes a missing recommendation count.
     */
    private void resetViewData() {
        // Hides the status views; refreshView shows only the page switcher again, and the wifi
        // signal and clock come back only through visibleSetting.
        tvMoviesGuideA.setText("");
        tvMoviesGuideB.setText("");
        switchPage.setVisibility(View.INVISIBLE);
        wifiSignal.setVisibility(View.INVISIBLE);
        clock.setVisibility(View.INVISIBLE);

        dataAll.clear();
        pageList.clear();
        // Notifying after both lists are cleared keeps the adapter from showing the previous
        // intent's pages while the new data is parsed.
        contentFragmentAdapter.notifyDataSetChanged();
    }

    private void revertData(List<Videos> videos) {
        //revertFloat convert from string to Float
        revertFloat(videos);
        //revertUrl switch thumbnails to the 260x360 variant
        revertUrl(videos);
    }

    private void revertFloat(List<Videos> videos) {
        for (Videos video : videos) {
            // Normalizes the score text through a float, so "8" becomes "8.0".
            video.setScore(String.valueOf(Float.parseFloat(video.getScore())));
        }
    }

    private void revertUrl(List<Videos> videos) {
        for (Videos video : videos) {
            // Removes every ".jpg" occurrence and then appends the size suffix, so a/b.jpg becomes
            // a/b_260_360.jpg.
            String videoUrl = video.getThumbUrl().replace(".jpg", "");
            video.setThumbUrl(videoUrl + "_260_360.jpg");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Logs.d(TAG, "DuerTime, onCreate:" + System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_list);
        initView();
        Intent intent = getIntent();
        initData(intent);
        // Marks render end after the first data load; first-screen end is marked later, when the
        // window first gains focus.
        StatisticUtil.getInstance().setRenderEnd();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // Clearing before reloading makes the new directive replace the old cards rather than add
        // to them.
        resetViewData();
        initData(intent);
    }


    @Override
    protected void onPause() {
        // The superclass pause also unregisters the command receiver, so no commands arrive until
        // the next resume.
        super.onPause();
        if (wifiSignal != null) {
            wifiSignal.unregister();
        }
    }

    @Override
    public void onReceiveIndex(int row, int col) {
        // Stricter than the base receiver, which passes either coordinate alone: both are required
        // here, so (2, -1) is ignored.
        if (row == -1 || col == -1) {
            return;
        }
        if (contentFragmentAdapter == null) {
            return;
        }
        CardFragment cardFragment = contentFragmentAdapter.getCurrentFragment();
        if (cardFragment == null) {
            return;
        }
        ViewGroup recyclerView = cardFragment.getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        // The card is found only if its view tag equals the value computed from column and row.
        View view = recyclerView.findViewWithTag(CardCoordinateUtils.getIndexFromXY(col, row));
        if (view == null) {
            return;
        }
        // Focusing before clicking leaves the activated card as the focused view.
        view.requestFocus();
        view.performClick();
    }

    @Override
    public void onReceiveIndex(int index) {
        if (index == -1) {
            return;
        }
        if (contentFragmentAdapter == null) {
            return;
        }
        CardFragment cardFragment = contentFragmentAdapter.getCurrentFragment();
        if (cardFragment == null) {
            return;
        }
        ViewGroup recyclerView = cardFragment.getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        // Here the raw index is itself the tag, unlike the row/column path, which converts
        // coordinates first.
        View view = recyclerView.findViewWithTag(index);
        if (view == null) {
            return;
        }
        view.requestFocus();
        view.performClick();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports the first-screen timing flow once, the first time the window gains focus.
        if (hasFocus && !statisticFlag) {
            statisticFlag = true;
            StatisticUtil.getInstance().setFirstScreenEnd();
            StatisticUtil.getInstance().reportFlow();
        }
    }

    /**
     * Public way to show the status views that resetViewData hides; nothing in this class calls
     * it.
     */
    public void visibleSetting() {
        switchPage.setVisibility(View.VISIBLE);
        wifiSignal.setVisibility(View.VISIBLE);
        clock.setVisibility(View.VISIBLE);
    }
}
