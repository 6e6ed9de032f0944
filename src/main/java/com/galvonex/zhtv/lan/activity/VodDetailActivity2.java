/*
 * Shows the detail page of one video-on-demand title and starts its playback. init reads the video
 * id and type from the intent, then requests the detail from the server while a background task
 * loads language texts. A successful response goes through updateUI, which fills the views, sorts
 * the first playlist's episodes, and builds either episode tabs with a grid or a row of
 * recommended titles. The sorted episode list and the parsed detail are shared by the Play, Resume
 * and grid handlers, and each of them needs a loaded detail with episodes. Local play records
 * decide whether the resume button shows and which episode it opens.
 */
package com.galvonex.zhtv.lan.activity;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.adapter.recycler.VideoDetailAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.VideoDetail;
import com.galvonex.zhtv.lan.bean.VodLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.VodPlayRecord;
import com.galvonex.zhtv.lan.greendao.helper.VodPlayRecordDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.SpacesItemDecoration;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the click listener for the Play and Resume layouts; grid, tab and recommendation clicks
 * use their own listeners set up later in the class.
 */
public class VodDetailActivity2 extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "VodDetailActivity2";

    @BindView(R.id.tv_vod_name)
    TextView tvVideoName;
    @BindView(R.id.tv_vod_type)
    TextView tvVideoType;
    @BindView(R.id.tv_time_value)
    TextView tvVideoYear;
    @BindView(R.id.tv_director_value)
    TextView tvDirector;
    @BindView(R.id.tv_actor_value)
    TextView tvActor;
    @BindView(R.id.tv_area_value)
    TextView tvArea;
    @BindView(R.id.tv_introduce_value)
    TextView tvIntroduce;
    @BindView(R.id.iv_film_poster)
    ImageView ivPoster;
    @BindView(R.id.ll_vod_play)
    LinearLayout playLayout;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.ll_resume_play)
    LinearLayout resumePlayLayout;
    @BindView(R.id.tv_resume_play)
    TextView tvResumePlay;
    @BindView(R.id.rl_series)
    RelativeLayout seriesLayout;
    @BindView(R.id.tv_series)
    TextView mTvSeries;
    @BindView(R.id.tv_director)
    TextView mTvDirector;
    @BindView(R.id.tv_actor)
    TextView mTvActor;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.gv_series)
    GridView gridView;
    @BindView(R.id.tab_series)
    TvTabLayout tabLayout;
    @BindView(R.id.rv_recommend_film)
    RecyclerView mRecyclerView;

    /**
     * Id of the title whose detail is shown; it is replaced only when a detail request succeeds,
     * so a failed request for a recommendation leaves the previous id in place.
     */
    private String mVideoId;
    /**
     * Type sent to the server and to the player, where "College" is always passed on as "local";
     * other values pass through unchanged.
     */
    private String mVideoType = "local";
    /**
     * Stays null until the first detail parses, and every play path checks it before use.
     */
    private VideoDetail mDetailBean;
    /**
     * Filled on a background thread by queryLanguage; while it is null, each text helper falls
     * back to string resources.
     */
    private VodLanguageBean mVodLanguage;
    private String mLanguage;
    /**
     * Adapter of the episode grid; it holds only the episodes of the selected tab, not the whole
     * list.
     */
    private QuickAdapter<VideoDetail.PlaylistBean.ListBean> mSeriesAdapter;
    /**
     * Episodes of the first playlist after sorting; handleSeries indexes into it by 1-based
     * position.
     */
    private List<VideoDetail.PlaylistBean.ListBean> mSeriesList;
    private int seriesNum;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vod_detail2;
    }

    /**
     * The detail request starts before the language query, so the detail may be drawn with
     * fallback texts if it arrives first.
     */
    @Override
    public void init() {
        mVideoId = getIntent().getStringExtra(ConstantValue.KEY_CURRENT_VIDEO_ID);
        mVideoType = getIntent().getStringExtra(ConstantValue.VIDEO_TYPE);
        seriesNum = getIntent().getIntExtra(ConstantValue.VIDEO_SELECTIONS_NUM, 0);
        mLanguage = MyApp.getLanguage();
        initRecyclerView();
        initEvents();
        requestVideoDetail(mVideoId);
        queryLanguage();
    }

    /**
     * Recommendations scroll horizontally with 20dp between items.
     */
    private void initRecyclerView() {
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(20f)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }


    /**
     * The grid adapter must exist before updateUI runs, because handleSeries fills it with the
     * episodes of the first tab.
     */
    private void initEvents() {
        playLayout.setOnClickListener(this);
        resumePlayLayout.setOnClickListener(this);
        /*初始化视频选集*/
        gridView.setAdapter(mSeriesAdapter = new QuickAdapter<VideoDetail.PlaylistBean.ListBean>(activity, R.layout.item_video_series) {
            @Override
            protected void convert(BaseAdapterHelper helper, VideoDetail.PlaylistBean.ListBean item) {
                helper.setText(R.id.tv_video_series, getVideoSeriesText(item.name));
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts within the page currently shown, so it is looked up in the
                // adapter's list and not in mSeriesList.
                VideoDetail.PlaylistBean.ListBean listBean = mSeriesAdapter.getDataList().get(position);
                startVideoPlayActivity(listBean);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_vod_play:
                // The no-data toast covers the detail not loaded yet, a detail without playlist,
                // and a playlist with an empty or missing episode list.
                if (mDetailBean == null || mSeriesList == null || mSeriesList.size() == 0) {
                    showNoDataToast();
                    return;
                }
                // Play always starts from the first episode in sorted order, which is the lowest
                // numeric name when there is one.
                String firstUrl = mSeriesList.get(0).url;
                String firstNum = mSeriesList.get(0).name;
                /*恢复首集播放进度为0*/
                VodPlayRecordDbHelper dbHelper = VodPlayRecordDbHelper.getInstance();
                // Only the first record stored for that URL has its position set to 0, so the
                // player does not continue from a saved point; when no record exists nothing is
                // written.
                List<VodPlayRecord> vodPlayRecords = dbHelper.queryByUrl(firstUrl);
                if (vodPlayRecords.size() > 0) {
                    VodPlayRecord playRecord = vodPlayRecords.get(0);
                    playRecord.setPosition(0);
                    dbHelper.update(playRecord);
                }

                // The id stored is the one of the video shown.
                SPUtils.getInstance().put(ConstantValue.LAST_VOD_ID, mVideoId);

                putExtra(ConstantValue.KEY_VIDEO_URL, firstUrl);
                putExtra(ConstantValue.VIDEO_SELECTIONS_NUM, firstNum);
                putExtra(ConstantValue.VIDEO_DETAIL_BEAN, mDetailBean);
                putExtra(ConstantValue.VIDEO_TITLE, mDetailBean.getVideoTitle(mLanguage));
                // The episode name travels as the selection number, so a non-numeric name such as
                // a special is passed as it is.
                putExtra(ConstantValue.VIDEO_TYPE, mVideoType.equals("College") ? "local" : mVideoType);
                startActivity(VodPlayActivity.class);
                break;
            // Unlike Play, Resume leaves stored positions untouched so the saved progress is kept.
            case R.id.ll_resume_play:
                if (mDetailBean == null || mSeriesList == null || mSeriesList.size() == 0) {
                    showNoDataToast();
                    return;
                }
                /*恢复继续播放*/
                List<VodPlayRecord> playRecords = VodPlayRecordDbHelper.getInstance().queryByVideoId(mDetailBean.id);
                String url = "";
                String selectionNum = "";
                if (playRecords.size() > 0) {
                    String recordUrl = playRecords.get(0).getVideoUrl();
                    for (int i = 0; i < mSeriesList.size(); i++) {
                        if (recordUrl.equals(mSeriesList.get(i).url)) {
                            url = recordUrl;
                            selectionNum = mSeriesList.get(i).name;
                            break;
                        }
                    }
                }

                // If there is no record, or its URL is no longer in the list, the first episode is
                // opened instead, so Resume then acts like Play without the reset.
                if (TextUtils.isEmpty(url)) {
                    url = mSeriesList.get(0).url;
                    selectionNum = mSeriesList.get(0).name;
                }

                SPUtils.getInstance().put(ConstantValue.LAST_VOD_ID, mVideoId);
                putExtra(ConstantValue.VIDEO_TITLE, mDetailBean.getVideoTitle(mLanguage));
                putExtra(ConstantValue.KEY_VIDEO_URL, url);
                putExtra(ConstantValue.VIDEO_SELECTIONS_NUM, selectionNum);
                putExtra(ConstantValue.VIDEO_DETAIL_BEAN, mDetailBean);
                putExtra(ConstantValue.VIDEO_TYPE, mVideoType.equals("College") ? "local" : mVideoType);
                startActivity(VodPlayActivity.class);
                break;
        }
    }

    /**
     * 请求网络，获取视频详情
     */
    private void requestVideoDetail(String vId) {
        Log.i(TAG, "requestVideoDetail: v_id=" + vId);
        // The request carries device mac and model, the method "detail", the mapped type and the
        // video id; the transformer sets the threads for the call and the callback.
        RetrofitManager.getInstance().getService()
                .videoDetail(
                        new RequestParams()
                                .add("mac", MyApp.getDeviceMac())
                                .add("unit", MyApp.getDeviceModel())
                                .add("method", "detail")
                                .add("type", mVideoType.equals("College") ? "local" : mVideoType)
                                .add("v_id", vId))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                        String loadingText = getLoadingText();
                        showWaitDialog(loadingText);
                    }

                    @Override
                    public void requestComplete() {
                        dismissWaitDialog();
                    }

                    @Override
                    public void requestError(String errorMessage) {
                        dismissWaitDialog();
                        if (!TextUtils.isEmpty(errorMessage)) {
                            showToastShort(errorMessage);
                        }
                        Log.d(TAG, "requestError: " + errorMessage);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        // The response can come back after the user has left; returning here keeps
                        // views and dialogs of a finished activity untouched.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        switch (result.code) {
                            case 200:
                                // A code of 200 with no data is reported as no data, not as a
                                // parse error.
                                if (result.data == null) {
                                    showNoDataToast();
                                    return;
                                }
                                // data is untyped, so it is written back to JSON and read again as
                                // VideoDetail; a null result from that parse is shown as a
                                // data-parse error.
                                String jsonData = GsonUtil.toJson(result.data);
                                Log.i(TAG, "\u89c6\u9891\u8be6\u60c5: \n" + jsonData);
                                VideoDetail detail = GsonUtil.fromJson(jsonData, VideoDetail.class);
                                if (detail == null) {
                                    showDataParseExceptionToast();
                                    return;
                                }
                                // The id is taken over only now, so LAST_VOD_ID and the play
                                // extras always match the detail on screen.
                                mVideoId = vId;
                                updateUI(detail);
                                break;
                            default:
                                // Any code other than 200 is shown with the code itself.
                                showRequestErrorToast(result.code);
                                break;
                        }
                    }
                }));
    }

    /**
     * 更新界面
     */
    private void updateUI(final VideoDetail detailBean) {
        mDetailBean = detailBean;
        tvVideoName.setText(detailBean.getVideoTitle(mLanguage));
        // Codes without a case, such as "5" or "9", show the raw code string.
        switch (detailBean.type) {
            case "1":
                tvVideoType.setText(getType1Text());
                break;
            case "2":
                tvVideoType.setText(getType2Text());
                break;
            case "3":
                tvVideoType.setText(getType3Text());
                break;
            case "4":
                tvVideoType.setText(getType4Text());
                break;
            case "6":
                tvVideoType.setText(getType6Text());
                break;
            case "7":
                tvVideoType.setText(getType7Text());
                break;
            case "8":
                tvVideoType.setText(getType8Text());
                break;
            case "10":
                tvVideoType.setText(getType10Text());
                break;
            default:
                tvVideoType.setText(detailBean.type);
                break;
        }

        // Titles of type "College" show an empty year, and their director, actor and area views
        // keep their layout text.
        tvVideoYear.setText(mVideoType.equals("College") ? "" : detailBean.year);

        // Both branches set the same detail texts; they differ only in where the button texts come
        // from, the language bean or string resources.
        if (mVodLanguage != null) {
            if (!mVideoType.equals("College")) {
                tvDirector.setText(detailBean.getVideoDirector(mLanguage));
                tvActor.setText(detailBean.getVideoActor(mLanguage));
                tvArea.setText(detailBean.getVideoArea(mLanguage));
            }
            tvPlay.setText(mVodLanguage.getBtnPlay());
            tvResumePlay.setText(mVodLanguage.getBtnResumePlay());
        } else {
            if (!mVideoType.equals("College")) {
                tvDirector.setText(detailBean.getVideoDirector(mLanguage));
                tvActor.setText(detailBean.getVideoActor(mLanguage));
                tvArea.setText(detailBean.getVideoArea(mLanguage));
            }
            tvPlay.setText(getPlayButtonText());
            tvResumePlay.setText(getResumePlayButtonText());
        }

        tvIntroduce.setText(detailBean.getVideoInfo(mLanguage));

        // The poster URL goes through validateUrl first, and the default poster is shown both
        // while loading and on failure.
        Glide.with(activity).load(UrlPathUtils.validateUrl(detailBean.img))
                .placeholder(R.drawable.ic_default_poster)
                .error(R.drawable.ic_default_poster).into(ivPoster);

        /*设置视频选集*/
        // Without episodes, mSeriesList stays cleared, so Play and resume show the no-data toast.
        mSeriesList = null;
        if (detailBean.playlist != null && detailBean.playlist.size() > 0) {
            List<VideoDetail.PlaylistBean.ListBean> list = detailBean.playlist.get(0).list;
            // A playlist whose first entry has no episode list leaves mSeriesList null and only
            // refreshes the resume button.
            if (list == null) {
                canShowResumePlay();
                return;
            }
            mSeriesList = list;
            //将集数转化成int型，按照从小到大进行排序
            Collections.sort(list, EPISODE_ORDER);
            // Two or more episodes switch to the tab and grid view; zero or one episode show
            // recommendations instead.
            if (list.size() >= 2) {
                mRecyclerView.setVisibility(View.GONE);
                seriesLayout.setVisibility(View.VISIBLE);
                int videosNum = list.size();
                StringBuilder sb = new StringBuilder();
                /*保存tab中的文本内容*/
                List<String> tabTexts = new ArrayList<>();

                // Builds one tab per block of 20. With 45 episodes: i=1 gives "1~", i=20 closes
                // "1~20", i=21 starts "21~", i=40 closes "21~40", i=41 starts "41~", and i=45
                // closes "41~45".
                for (int i = 1; i <= videosNum; i++) {
                    /*确定当前显示的视频集数的范围*/
                    if (i != videosNum && i % 20 == 1) {
                        sb.append(i).append("~");
                    }
                    if (i % 20 == 0) {
                        sb.append(i);
                        tabTexts.add(sb.toString());
                        sb.setLength(0);
                    }
                    // Closes the last, shorter block; when the count is a multiple of 20, the
                    // check above has already closed it. With 21 episodes, i=21 skips the "~"
                    // start, so the last tab is the single "21".
                    if (i == videosNum && i % 20 != 0) {
                        sb.append(i);
                        tabTexts.add(sb.toString());
                    }
                }
                // Tabs from a previously shown title are removed before the new ones are added.
                if (tabLayout.getChildCount() > 0) {
                    tabLayout.removeAllTabs();
                }
                for (int i = 0; i < tabTexts.size(); i++) {
                    String tabText = tabTexts.get(i);
                    // The grid is filled with the first block before any tab is added, so it is
                    // not empty while no tab has been selected yet.
                    if (i == 0) {
                        /*处理默认显示的视频集数*/
                        handleSeries(tabText);
                    }
                    TvTabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(tabText);
                    tabLayout.addTab(tab);
                }
                tabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TvTabLayout.Tab tab) {
                        // The tab position indexes the tabTexts list built in this call, so it
                        // always matches the tab's label.
                        String series = tabTexts.get(tab.getPosition());
                        handleSeries(series);
                    }

                    @Override
                    public void onTabUnselected(TvTabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TvTabLayout.Tab tab) {

                    }
                });
            } else {
                seriesLayout.setVisibility(View.GONE);
                // The recommendations come from the new_top list in the same detail response; when
                // it is null the row is not rebuilt.
                List<VideoDetail.NewTopBean> newTopList = detailBean.new_top;
                if (newTopList != null) {
                    VideoDetailAdapter adapter = new VideoDetailAdapter(this, newTopList, mLanguage);
                    // Stable ids let the RecyclerView keep item views apart across updates; the
                    // adapter supplies the ids.
                    adapter.setHasStableIds(true);
                    adapter.setOnItemClickListener(new VideoDetailAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Loads the chosen recommendation in place in this activity. The
                            // resume button is set from that film's play records right away,
                            // before its detail arrives. mVideoId follows once it arrives.
                            String newVideoId = newTopList.get(position).id;
                            List<VodPlayRecord> videoIds = VodPlayRecordDbHelper.getInstance().queryByVideoId(newVideoId);
                            if (videoIds.size() > 0) {
                                resumePlayLayout.setVisibility(View.VISIBLE);
                            } else {
                                resumePlayLayout.setVisibility(View.GONE);
                            }

                            requestVideoDetail(newVideoId);
                        }
                    });
                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        }

        canShowResumePlay();
    }

    /**
     * 根据视频集数的区间确定所要显示的选集按钮
     */
    private void handleSeries(String series) {
        // Bounds are 1-based and inclusive. "21~40" gives 21 and 40, which copy mSeriesList
        // indexes 20 to 39; a single "21" gives one item.
        int startIndex, endIndex;
        if (series.contains("~")) {
            String[] startAndEndIndex = series.split("~");
            startIndex = Integer.parseInt(startAndEndIndex[0]);
            endIndex = Integer.parseInt(startAndEndIndex[1]);
        } else {
            startIndex = Integer.parseInt(series);
            endIndex = startIndex;
        }

        List<VideoDetail.PlaylistBean.ListBean> displaySeries = new ArrayList<>();
        for (int j = startIndex; j <= endIndex; j++) {
            // The label holds positions in the sorted list, not episode names, so a list such as
            // "1","2","SP" still shows every entry.
            displaySeries.add(mSeriesList.get(j - 1));
        }
        // Replacing the adapter data refreshes the grid, and later grid clicks look up positions
        // in this page.
        mSeriesAdapter.set(displaySeries);
    }

    /**
     * Episode order: names that are numbers come first, in numeric order; the others follow in
     * their given order. VodDetailArmyActivity sorts its episodes the same way.
     */
    static final Comparator<VideoDetail.PlaylistBean.ListBean> EPISODE_ORDER = new Comparator<VideoDetail.PlaylistBean.ListBean>() {
        @Override
        public int compare(VideoDetail.PlaylistBean.ListBean lhs, VideoDetail.PlaylistBean.ListBean rhs) {
            Integer ss = parseEpisodeNum(lhs.name);
            Integer s1 = parseEpisodeNum(rhs.name);
            if (ss != null && s1 != null) {
                return ss.compareTo(s1);
            }
            if (ss != null) {
                return -1;
            }
            if (s1 != null) {
                return 1;
            }
            return 0;
        }
    };

    /**
     * Any name Integer.parseInt rejects, including null, text with spaces or a value beyond int
     * range, returns null and is treated as non-numeric.
     */
    private static Integer parseEpisodeNum(String name) {
        try {
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 开启视频播放界面
     */
    private void startVideoPlayActivity(VideoDetail.PlaylistBean.ListBean listBean) {
        // Saves the id of the shown title, then stages the chosen episode's URL and name, the
        // detail, its title and the mapped type as extras for VodPlayActivity.
        SPUtils.getInstance().put(ConstantValue.LAST_VOD_ID, mVideoId);
        putExtra(ConstantValue.KEY_VIDEO_URL, listBean.url);
        putExtra(ConstantValue.VIDEO_SELECTIONS_NUM, listBean.name);
        putExtra(ConstantValue.VIDEO_DETAIL_BEAN, mDetailBean);
        putExtra(ConstantValue.VIDEO_TITLE, mDetailBean.getVideoTitle(mLanguage));
        putExtra(ConstantValue.VIDEO_TYPE, mVideoType.equals("College") ? "local" : mVideoType);
        startActivity(VodPlayActivity.class);
    }

    /**
     * 查询语言
     */
    private void queryLanguage() {
        // The lookup runs on a single background thread; onSuccess is where the labels are set.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                mVodLanguage = LanguageUtil.INSTANCE.getVodLanguage(mLanguage);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                onQueryLanguageFinish();
            }
        });
    }


    /**
     * Only the static labels are updated here; type and button texts keep what updateUI chose, and
     * updateUI uses the bean when it runs after this point.
     */
    private void onQueryLanguageFinish() {
        if (mVodLanguage != null) {
            mTvTime.setText(mVodLanguage.getLabelTime());
            mTvArea.setText(mVodLanguage.getLabelArea());
            mTvDirector.setText(mVodLanguage.getLabelDirector());
            mTvActor.setText(mVodLanguage.getLabelStar());
            mTvIntroduce.setText(mVodLanguage.getLabelIntroduction());
            mTvSeries.setText(mVodLanguage.getLabelEpisode());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sets the app-wide location label, with one text for "zh" and "Vod Detail" for any other
        // language.
        MyApp.LOCATION = mLanguage.equals("zh") ? "电影详情页" : "Vod Detail";
        // Running this on every resume makes the button appear after returning from the player
        // once a record has been written.
        canShowResumePlay();
    }

    /**
     * 根据播放记录显示继续播放的按钮
     */
    private void canShowResumePlay() {
        // Before the first detail arrives there is nothing to match, so the button stays hidden.
        if (mDetailBean == null) {
            resumePlayLayout.setVisibility(View.GONE);
            return;
        }
        // Scans every record and stops at the first whose video id equals the detail id; an empty
        // table hides the button.
        List<VodPlayRecord> allRecords = VodPlayRecordDbHelper.getInstance().queryAll();
        if (allRecords.size() > 0) {
            boolean find = false;
            for (int i = 0; i < allRecords.size(); i++) {
                VodPlayRecord videoRecord = allRecords.get(i);
                if (videoRecord.getVideoId().equals(mDetailBean.id)) {
                    find = true;
                    break;
                }
            }
            if (find) {
                resumePlayLayout.setVisibility(View.VISIBLE);
            } else {
                resumePlayLayout.setVisibility(View.GONE);
            }
        } else {
            resumePlayLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 根据语言区分类型
     */
    private String getType1Text() {
        // Each type helper prefers the text from the language bean and falls back to the matching
        // string resource when the bean has not loaded.
        return mVodLanguage != null ? mVodLanguage.getType1() : getString(R.string.vod_detail_type_1);
    }

    private String getType2Text() {
        return mVodLanguage != null ? mVodLanguage.getType2() : getString(R.string.vod_detail_type_2);
    }

    private String getType3Text() {
        return mVodLanguage != null ? mVodLanguage.getType3() : getString(R.string.vod_detail_type_3);
    }

    private String getType4Text() {
        return mVodLanguage != null ? mVodLanguage.getType4() : getString(R.string.vod_detail_type_4);
    }

    private String getType6Text() {
        return mVodLanguage != null ? mVodLanguage.getType6() : getString(R.string.vod_detail_type_6);
    }

    private String getType7Text() {
        return mVodLanguage != null ? mVodLanguage.getType7() : getString(R.string.vod_detail_type_7);
    }

    private String getType8Text() {
        return mVodLanguage != null ? mVodLanguage.getType8() : getString(R.string.vod_detail_type_8);
    }

    private String getType10Text() {
        return mVodLanguage != null ? mVodLanguage.getType10() : getString(R.string.vod_detail_type_10);
    }


    /**
     * 根据语言获取视频选集的样式
     */
    private String getVideoSeriesText(String episodeNum) {
        // The episode name is placed into a format pattern, taken from the language bean or from
        // the string resource, for each grid cell.
        return mVodLanguage != null ? String.format(mVodLanguage.getWhichEpisode(), episodeNum) :
                String.format(getString(R.string.vod_detail_which_episode), episodeNum);
    }

    /**
     * 根据语言获取播放按钮的样式
     */
    private String getPlayButtonText() {
        // Used by updateUI only when the language bean is null, in which case it always returns
        // the resource text.
        return mVodLanguage != null ? mVodLanguage.getBtnPlay() : getString(R.string.vod_detail_play_button);
    }

    /**
     * 根据语言获取继续播放按钮的样式
     */
    private String getResumePlayButtonText() {
        return mVodLanguage != null ? mVodLanguage.getBtnResumePlay() : getString(R.string.vod_detail_resume_play_button);
    }


}
