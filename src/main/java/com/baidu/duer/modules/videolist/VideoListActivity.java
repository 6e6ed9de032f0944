/*
 * Shows a paged, vertically scrolling grid of recommendation blocks followed by videos, parsed
 * from the directive JSON carried in the launching intent. initData parses the "DCS_DIRECTIVE"
 * extra into dataAll, refreshPagingData slices dataAll into pageList, and refreshView binds
 * pageList to the pager and the page switcher; onNewIntent first empties everything through
 * resetViewData and then repeats that sequence. initView must run before initData because the
 * later steps use its views and adapter. While the activity is resumed, a local broadcast receiver
 * turns controller commands into page moves or into focus-and-click on tagged item views in the
 * current page fragment.
 */
package com.baidu.duer.modules.videolist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.modules.videolist.data.VideoData;
import com.baidu.duer.modules.videolist.data.VideoPayload;
import com.baidu.duer.modules.videolist.utils.CardCoordinateUtils;
import com.baidu.duer.modules.videolist.utils.DataPagingUtils;
import com.baidu.duer.modules.videolist.view.SignalView;
import com.baidu.duer.modules.videolist.view.VerticalViewPager;
import com.baidu.duer.modules.videolist.view.VideoListSwitchPages;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public final class VideoListActivity extends AppCompatActivity {
    public static final String         TAG             = Logs.makeLogTag(VideoListActivity.class.getSimpleName());
    /**
     * A new instance is created and registered in every onResume and unregistered in onPause, so
     * commands are handled only between those two callbacks.
     */
    private             ControllerReceiver controllerReceiver;

    /**
     * Obtained in onResume; onPause relies on it already being set.
     */
    private LocalBroadcastManager localBroadcastManager;
    // 整体块的数量
    private int recommendListsSize;
    // 视频的数量
    private int videosSize;
    // 导航的文案
    private String guide             = "";
    /**
     * Stays empty when the directive has no payload, in which case no background image is loaded.
     */
    private String backgroundUrl     = "";
    private TextView tvMoviesGuideA;
    private TextView tvMoviesGuideB;
    private VerticalViewPager viewPager;
    private ContentFragmentAdapter contentFragmentAdapter;
    private SignalView wifiSignal;
    private TextClock clock;
    private VideoListSwitchPages switchPage;
    /**
     * Returns url unchanged, or a fixed default address when url is null or empty.
     */
    private String getBackgroundUrl(String url) {
        String backgroundUrl = TextUtils.isEmpty(url) ?
                "http://cdn.example/default-background.png" :
                url;
        return backgroundUrl;
    }

    // 所有数据的大小
    private final List<BaseData>       dataAll         = new ArrayList<>();
    // 用于保存fragment的数据
    private final List<List<BaseData>> pageList        = new ArrayList<>();
    /**
     * Set on the first window focus so the first-screen statistics are reported once per activity
     * instance.
     */
    private boolean statisticFlag;
    /**
     * Builds the second guide line from videosSize, e.g. 24 videos gives "共24部影片".
     */
    private String getGuideTips() {
        return "共" + videosSize + "部影片";
    }

    // 初始化数据
    private void initData(Intent intent) {
        // 如果是通过query方式打开的则显示，否则显示下面的方式
        String query = intent.getStringExtra("query");
        // A query extra takes precedence: the directive extra is ignored and no paging or view
        // refresh happens in this method.
        if (query != null) {
            getDataFromWeb(query);
            return;
        }
        String dataStr = intent.getStringExtra("DCS_DIRECTIVE");
        // Order matters: refreshPagingData returns early on an empty dataAll, and refreshView
        // returns early on an empty pageList, so each step depends on the one before.
        parseDCSData(dataStr);
        refreshPagingData();
        refreshView();
    }

    private void getDataFromWeb(String query)   {
    }

    private void initView() {
        tvMoviesGuideA = findViewById(com.baidu.duer.core.R.id.movies_guide_a);
        tvMoviesGuideB = findViewById(com.baidu.duer.core.R.id.movies_guide_b);
        // The optional page config supplies the title's start margin; it is applied only when
        // positive.
        IVideoListPageConfig config = AssistantApi.getConfig().getVideoListPageConfig();
        if (config != null && config.getTitleAlignment() > 0) {
            ((RelativeLayout.LayoutParams) tvMoviesGuideA.getLayoutParams()).
                    setMarginStart(config.getTitleAlignment());
        }
        switchPage = findViewById(com.baidu.duer.core.R.id.switch_page);
        viewPager = findViewById(com.baidu.duer.core.R.id.vertical_viewpager);
        // The adapter shares this pageList instance, so rebuilding pageList in place shows up
        // after notifyDataSetChanged without creating a new adapter.
        contentFragmentAdapter = new ContentFragmentAdapter(getSupportFragmentManager(), pageList);
        wifiSignal = findViewById(com.baidu.duer.core.R.id.wifi_signal);
        clock = findViewById(com.baidu.duer.core.R.id.tv_clock);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The switcher label is refreshed on every page selection from the position mapped
                // by CardCoordinateUtils.getTagIndex.
                switchPage.setPageText(CardCoordinateUtils.getTagIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void parseDCSData(String dataStr) {
        JSONObject data = JSON.parseObject(dataStr);
        // 获取payload
        JSONObject jsonObject = data.getJSONObject("payload");
        if (jsonObject != null) {
            // 根据返回的json来解析
            VideoPayload payload = JSON.parseObject(jsonObject.toJSONString(), VideoPayload.class);
            // Missing lists leave the previous fields untouched; guide and background are replaced
            // whenever a payload exists.
            List<Recommends> recommends = payload.getRecommendLists();
            if (recommends != null) {
                recommendListsSize = recommends.size();
                for (Recommends rs : recommends) {
                    // Every block is stamped with the total block count before it is added.
                    rs.setRecommendsSize(recommendListsSize);
                }
                // 把所有数据都加入到一个集合中
                dataAll.clear();
                dataAll.addAll(recommends);
            }
            List<Videos> videos = payload.getVideos();
            if (videos != null) {
                // Scores and thumbnail addresses are normalised before the videos join dataAll.
                revertData(videos);
                // 把所有数据都加入到一个集合中
                dataAll.addAll(videos);
                videosSize = videos.size();
            }
            // 导航文案
            guide = payload.getGuide();
            backgroundUrl = getBackgroundUrl(payload.getBackgroundUrl());
        }
        if (!TextUtils.isEmpty(backgroundUrl)) {
            final ImageView background = findViewById(com.baidu.duer.core.R.id.grid_bg);
            // The ViewTarget sets the loaded drawable on the background ImageView directly in
            // onResourceReady.
            Glide.with(this).
                    load(backgroundUrl).
                    into(new ViewTarget<View, Drawable>(background) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                                    Transition<? super Drawable> transition) {
                            background.setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * Mirrors parseDCSData for an already parsed VideoData, but converts only scores (no thumbnail
     * rewrite), leaves the background alone, and replaces guide only when it is non-null.
     */
    private void parseWebData(final VideoData videoData) {
        if (videoData.getRecommendLists() != null) {
            List<Recommends> recommends = videoData.getRecommendLists();
            if (recommends != null) {
                recommendListsSize = recommends.size();
                for (Recommends rs : recommends) {
                    rs.setRecommendsSize(recommendListsSize);
                }
                // 把所有数据都加入到一个集合中
                dataAll.clear();
                dataAll.addAll(recommends);
            }
        }
        if (videoData.getVideos() != null) {
            List<Videos> videos = videoData.getVideos();
            if (videos != null) {
                revertFloat(videos);
                // 把所有数据都加入到一个集合中
                dataAll.addAll(videos);
                videosSize = videos.size();
            }
        }
        if (videoData.getGuide() != null) {
            guide = videoData.getGuide();
        }
    }

    /**
     * 更新分页数据，首页和末页按各自数量切分，中间页每页12项
     */
    private void refreshPagingData() {

        if (dataAll.isEmpty()) {
            return;
        }
        // Example for the first and last branches: with count 30, firstPageCount 8, lastPageCount
        // 10 and pageCount 3, page 1 takes items [0, 8) and page 3 takes items [20, 30).
        int pageCount = DataPagingUtils.getPageCount(dataAll, recommendListsSize);
        int count = DataPagingUtils.getCount(dataAll);
        int firstPageCount = DataPagingUtils.getFirstPageCount(dataAll, recommendListsSize);
        int lastPageCount = DataPagingUtils.getLastPageCount(dataAll, recommendListsSize);

        // Cleared first so that repeated calls rebuild pageList instead of appending to it.
        pageList.clear();
        for (int i = 1; i <= pageCount; i++) {
            List<BaseData> datas;
            // When pageCount is 1, this branch wins, so only the first-page slice is used.
            if (i == 1) {
                // Each slice is copied into its own list because a subList view becomes invalid
                // once dataAll is structurally changed, as resetViewData does.
                datas = new ArrayList<>(dataAll.subList(0, firstPageCount));
            } else if (i == pageCount) {
                datas = new ArrayList<>(dataAll.subList(count - lastPageCount, count));
            } else {
                datas = new ArrayList<>(
                        dataAll.subList(DataPagingUtils.getPageStartIndex(dataAll, recommendListsSize, i),
                                DataPagingUtils.getPageStartIndex(dataAll, recommendListsSize, i) + 12));

            }
            pageList.add(datas);
        }

    }

    private void refreshView() {
        // With no pages, nothing is bound, and the guide texts and switcher keep their reset
        // state.
        if (pageList.isEmpty()) {
            return;
        }
        tvMoviesGuideA.setText(guide);
        tvMoviesGuideB.setText(getGuideTips());
        viewPager.setAdapter(contentFragmentAdapter);
        viewPager.setSlide(false);
        contentFragmentAdapter.notifyDataSetChanged();
        switchPage.setVisibility(View.VISIBLE);
        // The switcher counts pages from 1 while the ViewPager counts from 0; this adapter
        // converts both ways, e.g. page 3 selects item 2.
        switchPage.setSwitchPageAdapter(new VideoListSwitchPages.OnSwitchPageAdapter() {
            @Override
            public int getCurrentPageNum() {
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
     * Hides the switcher, signal and clock (visibleSetting shows them again) and empties both
     * lists. It then notifies the adapter so the fragments drop their old pages before initData
     * refills them.
     */
    private void resetViewData() {
        tvMoviesGuideA.setText("");
        tvMoviesGuideB.setText("");
        switchPage.setVisibility(View.INVISIBLE);
        wifiSignal.setVisibility(View.INVISIBLE);
        clock.setVisibility(View.INVISIBLE);
        dataAll.clear();
        pageList.clear();
        contentFragmentAdapter.notifyDataSetChanged();
    }

    /**
     * 对数据进行转换，最后要样式一样
     */
    private void revertData(List<Videos> list) {
        // The two passes are independent, and each throws on a null score or a null thumbnail
        // address, which aborts parsing.
        revertFloat(list);
        revertUrl(list);
    }

    /**
     * 评分转换为float格式的字符串
     */
    private void revertFloat(List<Videos> list) {
        for (Videos videos : list) {
            // Normalises the text through a float, e.g. "8" becomes "8.0" and "7.50" becomes
            // "7.5"; a non-numeric score throws NumberFormatException.
            videos.setScore(String.valueOf(Float.parseFloat(videos.getScore())));
        }
    }

    /**
     * 缩略图地址改为_260_360.jpg尺寸的图片
     */
    private void revertUrl(List<Videos> list) {
        for (Videos videos : list) {
            // Removes every ".jpg" and then appends the sized suffix, e.g. "a/b.jpg" becomes
            // "a/b_260_360.jpg"; an address without ".jpg" still gets the suffix.
            videos.setThumbUrl(videos.getThumbUrl().replace(".jpg", "") + "_260_360.jpg");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Logs.d(TAG, "DuerTime, onCreate:" + System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        setContentView(com.baidu.duer.core.R.layout.video_list_activity_movies);
        initView();
        initData(getIntent());
        // Marks render end once the initial data has been bound.
        StatisticUtil.getInstance().setRenderEnd();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // The reset is required because parseDCSData clears dataAll only when recommendations are
        // present; without it, videos from the previous intent would pile up.
        resetViewData();
        // 需要全部刷新
        initData(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (wifiSignal != null) {
            wifiSignal.unregister();
        }
        // Pairs with the registration in onResume.
        localBroadcastManager.unregisterReceiver(controllerReceiver);
    }

    /**
     * Reads the command name from "TYPE_EXTRA" and dispatches it to the activity's page, index and
     * play-mode handlers; it is registered only for the controller action set up in onResume.
     */
    public final class ControllerReceiver extends BroadcastReceiver {
        private static final String TAG = "ControllerReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            @SuppressWarnings("ConstantConditions")
            String action = intent.getStringExtra("TYPE_EXTRA");
            if(action == null){
                return;
            }
            switch (action) {
                case "NextPage":
                    // 下一页
                    onReceivePages(-1001);
                    break;

                case "PreviousPage":
                    // 上一页
                    onReceivePages(-1002);
                    break;

                case "GotoPage":
                    // 跳至某一页
                    int page = intent.getIntExtra("INDEX_EXTRA", -3);
                    onReceivePages(page);
                    break;

                case "GotoItem":
                    // 跳至某一个项
                    int index = intent.getIntExtra("INDEX_EXTRA", -1);
                    // -1 is the default for an absent index, so a missing index is skipped and
                    // only logged.
                    if (index != -1) {
                        onReceiveIndex(index);
                    }
                    Log.i(TAG, "gotoItem = " + index);
                    break;

                case "ClickLink":
                    //点击
                    int clickIndex = intent.getIntExtra("INDEX_EXTRA", -1);
                    String play = intent.getStringExtra("PLAY_EXTRA");
                    // Play mode is chosen only when PLAY_EXTRA equals "UI_ITEM_PLAY", and
                    // clickIndex is passed on even when it is -1; any other value is handled as a
                    // plain click by index.
                    if (!TextUtils.isEmpty(play) && play.equals("UI_ITEM_PLAY")) {
                        onReceivePlayMode(clickIndex, play);
                        Log.i(TAG, "clicklink # mode with play :" + clickIndex);
                    } else {
                        if (clickIndex != -1) {
                            onReceiveIndex(clickIndex);
                        }
                        Log.e(TAG, "baseActivity_index=" + clickIndex + ";play=" + play);
                    }
                    break;

                case "columnRow":
                    //按行列点击
                    int rowIndex = intent.getIntExtra("ROW_INDEX_EXTRA", -1);
                    int colIndex = intent.getIntExtra("COL_INDEX_EXTRA", -1);
                    // Returns only when both coordinates are missing; if one is missing, the
                    // two-argument onReceiveIndex rejects it.
                    if (rowIndex == -1 && colIndex == -1) {
                        return;
                    }
                    VideoListActivity.this.onReceiveIndex(rowIndex,colIndex);
                    break;
                default:
            }
        }
    }
    /**
     * 用于点击第几项(目前只处理点击事件)
     */
    public  void onReceiveIndex(int index){
        if (index == -1) {
            return;
        }
        if (contentFragmentAdapter == null) {
            return;
        }
        CardFragment fragment = contentFragmentAdapter.getCurrentFragment();
        if (null == fragment) {
            return;
        }
        ViewGroup recyclerView = fragment.getRecyclerView();
        if (null == recyclerView) {
            return;
        }
        View childAt = recyclerView.findViewWithTag(index);
        if (childAt == null) {
            return;
        }
        childAt.requestFocus();
        childAt.performClick();
    }
    //按行列点击某一项
    public  void onReceiveIndex(int rowIndex,int colIndex){
        if ((rowIndex == -1) || (colIndex == -1)) {
            return;
        }
        if (contentFragmentAdapter == null) {
            return;
        }
        CardFragment fragment = contentFragmentAdapter.getCurrentFragment();
        if (null == fragment) {
            return;
        }
        ViewGroup recyclerView = fragment.getRecyclerView();
        if (null == recyclerView) {
            return;
        }
        int indexFromXY = CardCoordinateUtils.getIndexFromXY(colIndex, rowIndex);
        View childAt = recyclerView.findViewWithTag(indexFromXY);
        if (childAt == null) {
            return;
        }
        childAt.requestFocus();
        childAt.performClick();
    }
    public  void onReceivePages(int pages){}



    public  void onReceivePlayMode(int index, String playMode){

    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION");
        controllerReceiver = new ControllerReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(controllerReceiver, filter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag makes the statistics report fire only on the first focus gain, not on later
        // ones.
        if (hasFocus && !statisticFlag) {
            statisticFlag = true;
            StatisticUtil.getInstance().setFirstScreenEnd();
            StatisticUtil.getInstance().reportFlow();
        }
    }
    /**
     * Counterpart of resetViewData: it makes the switcher, signal and clock visible again.
     */
    public void visibleSetting() {

        switchPage.setVisibility(View.VISIBLE);
        wifiSignal.setVisibility(View.VISIBLE);
        clock.setVisibility(View.VISIBLE);
    }
}
