/*
 * Shows the detail screen of one on-demand video for remote-control navigation and starts playback
 * from it. init reads the video id and type from the intent, then runs two independent
 * asynchronous jobs: a server detail request and a background lookup of localized labels. A
 * successful detail response goes to updateUI, which fills the text fields and poster, sorts the
 * first playlist's episodes, and then shows either a grid of episodes paged into tabs of twenty or
 * a horizontal list of recommended videos. The play and resume buttons and the grid clicks all put
 * the same extras and open VodPlayActivity, and a local play-record database decides whether
 * resume is visible.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.VideoDetail;
import com.galvonex.zhtv.lan.bean.VodLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.VodPlayRecord;
import com.galvonex.zhtv.lan.greendao.helper.VodLanguageDbHelper;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 部队视频详情页
 */
public class VodDetailArmyActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "VodDetailArmy";
    @BindView(R.id.iv_film_poster)
    ImageView ivPoster;
    @BindView(R.id.tv_video_duration_value)
    TextView tvVideoDuration;
    @BindView(R.id.tv_vod_type)
    TextView tvVideoType;
    @BindView(R.id.tv_vod_name)
    TextView tvVideoName;
    @BindView(R.id.tv_time_value)
    TextView tvVideoYear;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_director_value)
    TextView tvDirector;
    @BindView(R.id.tv_actor)
    TextView tvActorText;
    @BindView(R.id.tv_actor_value)
    TextView tvActor;
    @BindView(R.id.tv_area_value)
    TextView tvVodType;
    @BindView(R.id.tv_introduce_value)
    TextView tvIntroduce;
    @BindView(R.id.ll_vod_play)
    LinearLayout playLayout;
    @BindView(R.id.rv_recommend_film)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_resume_play)
    LinearLayout resumePlayLayout;
    @BindView(R.id.tv_language_value)
    TextView tvLanguage;
    @BindView(R.id.tab_series)
    TvTabLayout tabLayout;
    @BindView(R.id.rl_series)
    RelativeLayout seriesLayout;
    @BindView(R.id.gv_series)
    GridView gridView;
    @BindView(R.id.tv_series)
    TextView mTvSeries;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduceText;
    @BindView(R.id.tv_area)
    TextView tvAreaText;
    @BindView(R.id.tv_director)
    TextView tvDirectorText;

    @BindView(R.id.tv_video_duration)
    TextView mTvVideoDuration;

    @BindView(R.id.tv_language)
    TextView mTvLanguage;

    @BindView(R.id.tv_play)
    TextView tvPlay;

    @BindView(R.id.tv_resume_play)
    TextView tvResumePlay;

    /**
     * Id sent as LAST_VOD_ID when playback starts; requestVideoDetail replaces it only after a
     * response parses, so picking a recommendation switches the screen to that item's id.
     */
    private String mVideoId;
    /**
     * The intent value read in init replaces this default; the type "College" is sent as "local"
     * both in the detail request and in play extras.
     */
    private String mVideoType = "local";
    private int seriesNum;

    private String mLanguage;
    private ActivityLanguage.VideoActivityBean mLanguageBean;

    /**
     * Null until the first successful detail response; the play buttons, the grid selection popup
     * and canShowResumePlay all check it before use.
     */
    private VideoDetail mDetailBean;

    private QuickAdapter<VideoDetail.PlaylistBean.ListBean> mSeriesAdapter;

    /**
     * Sorted episodes of the first playlist, or null when there are none; handleSeries reads it by
     * 1-based episode number, so it must match the tab labels built from it.
     */
    private List<VideoDetail.PlaylistBean.ListBean> mSeriesList;

    /**
     * Filled on a background thread by queryLanguage; while it is null, every label getter below
     * falls back to the app's string resources.
     */
    private VodLanguageBean mVodLanguage;

    /**
     * Holds only the most recently shown episode-description popup; each showDescPop replaces it,
     * and back, left/right keys and focus on the play buttons dismiss it.
     */
    private PopupWindow mDescPop;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vod_detail_army;
    }

    @Override
    public void init() {
        // These fields are read before the request starts because requestVideoDetail uses
        // mVideoType and queryLanguage uses mLanguage. The detail request and the language lookup
        // run at the same time, so either may finish first.
        mVideoId = getIntent().getStringExtra(ConstantValue.KEY_CURRENT_VIDEO_ID);
        mVideoType = getIntent().getStringExtra(ConstantValue.VIDEO_TYPE);
        seriesNum = getIntent().getIntExtra(ConstantValue.VIDEO_SELECTIONS_NUM, 0);
        mLanguageBean = VodLanguageDbHelper.getInstance().query();
        mLanguage = MyApp.getLanguage();
        initRecyclerView();
        initEvents();
        requestVideoDetail(mVideoId);
        queryLanguage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the global location label in Chinese when the app language is "zh" and in English
        // otherwise.
        MyApp.LOCATION = mLanguage.equals("zh") ? "点播详情页" : "Vod Detail";
        // Rechecked on every resume because returning from the player may have added a play record
        // for this video.
        canShowResumePlay();
    }

    private void initRecyclerView() {
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds 20dp gaps between the cards of the horizontal recommendation list.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(20)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initEvents() {
        playLayout.setOnClickListener(this);
        resumePlayLayout.setOnClickListener(this);

        // When focus moves to either play button, the description popup is closed so it doesn't
        // stay open below a grid cell that no longer has focus.
        playLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.i(TAG, "playLayout onFocusChange: hasFocus=" + hasFocus);
                if (hasFocus) {
                    dismissDescPop();
                }
            }
        });

        resumePlayLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.i(TAG, "resumePlayLayout onFocusChange: hasFocus=" + hasFocus);
                if (hasFocus) {
                    dismissDescPop();
                }
            }
        });

        // Each grid cell formats the episode name through getVideoSeriesText, so the localized
        // "which episode" pattern is used once the language lookup has finished.
        mSeriesAdapter = new QuickAdapter<VideoDetail.PlaylistBean.ListBean>(activity, R.layout.item_video_series) {
            @Override
            protected void convert(BaseAdapterHelper helper, VideoDetail.PlaylistBean.ListBean item) {
                helper.setText(R.id.tv_video_series, getVideoSeriesText(item.name));
            }
        };
        gridView.setAdapter(mSeriesAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes only the page that handleSeries loaded, not mSeriesList, so
                // position 0 on the "21~40" tab is the 21st episode.
                VideoDetail.PlaylistBean.ListBean bean = mSeriesAdapter.getDataList().get(position);
                startVideoPlayActivity(bean);
            }
        });
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG, "选集 onItemSelected: ");
                // Selection can fire before any detail has arrived, or for a video without
                // per-episode descriptions; no popup is shown then.
                if (mDetailBean == null || mDetailBean.about == null) {
                    return;
                }
                VideoDetail.PlaylistBean.ListBean bean = mSeriesAdapter.getDataList().get(position);
                Log.i(TAG, "onItemSelected: 分集url--->" + bean.url);
                try {
                    // The about object is serialized back to JSON and looked up with the episode
                    // URL as key; optString gives an empty string when that URL has no entry.
                    String videoDesc = new JSONObject(GsonUtil.toJson(mDetailBean.about)).optString(bean.url);
                    Log.i(TAG, "onItemSelected: 分集简介--->" + videoDesc);
                    // The previous popup is closed first, so at most one description is open even
                    // when no new one follows.
                    dismissDescPop();

                    // A selection change while a play button holds focus must not open a popup
                    // over the grid.
                    if (playLayout.isFocused() || resumePlayLayout.isFocused()) {
                        return;
                    }
                    showDescPop(videoDesc, view);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.i(TAG, "选集 onNothingSelected: ");
            }
        });
    }

    /**
     * Used by grid clicks and sends the same extras as the play and resume branches of onClick,
     * with LAST_VOD_ID saved before the player starts.
     */
    private void startVideoPlayActivity(VideoDetail.PlaylistBean.ListBean bean) {
        SPUtils.getInstance().put(ConstantValue.LAST_VOD_ID, mVideoId);
        putExtra(ConstantValue.KEY_VIDEO_URL, bean.url);
        putExtra(ConstantValue.VIDEO_SELECTIONS_NUM, bean.name);
        putExtra(ConstantValue.VIDEO_DETAIL_BEAN, mDetailBean);
        putExtra(ConstantValue.VIDEO_TITLE, mDetailBean.getVideoTitle(mLanguage));
        putExtra(ConstantValue.VIDEO_TYPE, mVideoType.equals("College") ? "local" : mVideoType);
        startActivity(VodPlayActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_vod_play:
                // 播放视频
                if (mDetailBean == null || mSeriesList == null || mSeriesList.size() == 0) {
                    showNoDataToast();
                    return;
                }
                String url = mSeriesList.get(0).url;
                String num = mSeriesList.get(0).name;
                // 重置第一集的播放位置
                VodPlayRecordDbHelper recordDbHelper = VodPlayRecordDbHelper.getInstance();
                List<VodPlayRecord> vodPlayRecordList = recordDbHelper.queryByUrl(url);
                if (vodPlayRecordList.size() > 0) {
                    VodPlayRecord vodPlayRecord = vodPlayRecordList.get(0);
                    vodPlayRecord.setPosition(0);
                    recordDbHelper.update(vodPlayRecord);
                }
                SPUtils.getInstance().put(ConstantValue.LAST_VOD_ID, mVideoId);
                putExtra(ConstantValue.KEY_VIDEO_URL, url);
                putExtra(ConstantValue.VIDEO_SELECTIONS_NUM, num);
                putExtra(ConstantValue.VIDEO_DETAIL_BEAN, mDetailBean);
                putExtra(ConstantValue.VIDEO_TITLE, mDetailBean.getVideoTitle(mLanguage));
                putExtra(ConstantValue.VIDEO_TYPE, mVideoType.equals("College") ? "local" : mVideoType);
                startActivity(VodPlayActivity.class);
                break;
            case R.id.ll_resume_play:
                // 续播
                if (mDetailBean == null || mSeriesList == null || mSeriesList.size() == 0) {
                    showNoDataToast();
                    return;
                }
                // Resume uses the first stored record for this video id and looks for its URL in
                // the current episode list. For example, a record whose URL equals the fifth
                // sorted episode resumes that episode with its name as the episode number.
                List<VodPlayRecord> resumePlayRecords = VodPlayRecordDbHelper.getInstance().queryByVideoId(mDetailBean.id);
                String resumeUrl = "";
                String resumeNum = "";
                if (resumePlayRecords.size() > 0) {
                    String videoUrl = resumePlayRecords.get(0).getVideoUrl();
                    for (int i = 0; i < mSeriesList.size(); i++) {
                        if (videoUrl.equals(mSeriesList.get(i).url)) {
                            resumeUrl = videoUrl;
                            resumeNum = mSeriesList.get(i).name;
                            break;
                        }
                    }
                }

                // When there is no record, or the recorded URL is no longer in the list, resume
                // falls back to the first episode.
                if (TextUtils.isEmpty(resumeUrl)) {
                    resumeUrl = mSeriesList.get(0).url;
                    resumeNum = mSeriesList.get(0).name;
                }

                SPUtils.getInstance().put(ConstantValue.LAST_VOD_ID, mVideoId);
                putExtra(ConstantValue.VIDEO_TITLE, mDetailBean.getVideoTitle(mLanguage));
                putExtra(ConstantValue.KEY_VIDEO_URL, resumeUrl);
                putExtra(ConstantValue.VIDEO_SELECTIONS_NUM, resumeNum);
                putExtra(ConstantValue.VIDEO_DETAIL_BEAN, mDetailBean);
                putExtra(ConstantValue.VIDEO_TYPE, mVideoType.equals("College") ? "local" : mVideoType);
                startActivity(VodPlayActivity.class);
                break;
        }
    }

    /**
     * Builds a new focusable popup on each call. Its key listener closes the popup on left or
     * right key-down and returns false, so the key event is not marked as handled.
     */
    private void showDescPop(String videoDesc, View anchorView) {
        @SuppressWarnings("all")
        View view = getLayoutInflater().inflate(R.layout.popup_vod_series_desc, null);
        TextView tvVideoDesc = view.findViewById(R.id.tv_video_desc);
        tvVideoDesc.setText(videoDesc);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i(TAG, "descView onKey: keyCode---->" + keyCode);
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                        || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
                    dismissDescPop();
                }
                return false;
            }
        });
        // The popup width comes from the px300 dimension resource, and its height wraps the
        // description text.
        int width = getResources().getDimensionPixelSize(R.dimen.px300);

        mDescPop = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background is set together with outside-touchable, so a touch outside the
        // popup dismisses it without painting a visible frame.
        mDescPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDescPop.setOutsideTouchable(true);
        // Anchored as a drop-down below the grid cell that was just selected.
        mDescPop.showAsDropDown(anchorView);
    }

    private void dismissDescPop() {
        if (mDescPop != null && mDescPop.isShowing()) {
            mDescPop.dismiss();
        }
    }

    /**
     * The first back press only closes an open description popup and consumes the key; the next
     * one is handled by the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDescPop != null && mDescPop.isShowing()) {
                mDescPop.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The parameter shadows the field and is stored first, so canShowResumePlay and the play
     * buttons see the new detail. The same method runs again when a recommendation is opened.
     */
    private void updateUI(VideoDetail mDetailBean) {
        this.mDetailBean = mDetailBean;
        tvVideoName.setText(mDetailBean.getVideoTitle(mLanguage));
        // Known type codes map to localized labels, and any other code, such as "5", is shown as
        // the raw string.
        switch (mDetailBean.type) {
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
                tvVideoType.setText(mDetailBean.type);
                break;
        }
        // 发布日期
        tvVideoYear.setText(mDetailBean.year);
        // 时长
        tvVideoDuration.setText(mDetailBean.film_time);
        // 导演
        tvDirector.setText(mDetailBean.getVideoDirector(mLanguage));
        // 主演
        tvActor.setText(mDetailBean.getVideoActor(mLanguage));
        // 分类
        tvVodType.setText(mDetailBean.film_types);
        // 语言
        tvLanguage.setText(mDetailBean.language);
        // 简介
        tvIntroduce.setText(mDetailBean.getVideoInfo(mLanguage));

        // The validated image URL is loaded into the poster, with the default poster used while
        // loading and on error.
        Glide.with(activity)
                .load(UrlPathUtils.validateUrl(mDetailBean.img))
                .placeholder(R.drawable.ic_default_poster)
                .error(R.drawable.ic_default_poster)
                .into(ivPoster);

        // 处理剧集
        List<VideoDetail.PlaylistBean> playlist = mDetailBean.playlist;
        // With no playlist, or an empty first playlist list, mSeriesList is cleared and only the
        // resume button is refreshed. Episode and recommendation views keep whatever they showed
        // before.
        this.mSeriesList = null;
        if (playlist == null || playlist.size() <= 0) {
            canShowResumePlay();
            return;
        }
        List<VideoDetail.PlaylistBean.ListBean> list = playlist.get(0).list;
        if (list == null) {
            canShowResumePlay();
            return;
        }

        this.mSeriesList = list;
        // 排序
        Collections.sort(list, VodDetailActivity2.EPISODE_ORDER);
        // 至少2集显示剧集，否则显示推荐视频
        if (list.size() >= 2) {
            // 显示剧集
            mRecyclerView.setVisibility(View.GONE);
            seriesLayout.setVisibility(View.VISIBLE);
            int size = list.size();

            StringBuilder builder = new StringBuilder();
            List<String> tabLabels = new ArrayList<>();
            // Builds one label per block of 20 episodes. For 45 episodes this gives "1~20",
            // "21~40" and "41~45"; for 41, the last block is the single label "41" because i
            // equals size when "~" would be appended.
            for (int i = 1; i <= size; i++) {
                if (i != size && i % 20 == 1) {
                    builder.append(i).append("~");
                }
                if (i % 20 == 0) {
                    builder.append(i);
                    tabLabels.add(builder.toString());
                    builder.setLength(0);
                }

                if (i == size && i % 20 != 0) {
                    builder.append(i);
                    tabLabels.add(builder.toString());
                }
            }

            // Old tabs are removed because this runs again when another video's detail is loaded
            // on the same screen.
            if (tabLayout.getChildCount() > 0) {
                tabLayout.removeAllTabs();
            }
            for (int i = 0; i < tabLabels.size(); i++) {
                String tabLabel = tabLabels.get(i);
                // The first tab's episodes are put into the grid directly while the tabs are
                // added.
                if (i == 0) {
                    handleSeries(tabLabel);
                }
                TvTabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabLabel);
                tabLayout.addTab(tab);
            }
            tabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TvTabLayout.Tab tab) {
                    // Tab positions match label indexes because the tabs were added in label
                    // order.
                    String tabLabel = tabLabels.get(tab.getPosition());
                    handleSeries(tabLabel);
                }

                @Override
                public void onTabUnselected(TvTabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TvTabLayout.Tab tab) {
                }
            });
        } else {
            // With fewer than two episodes the episode area is hidden and the recommendation list
            // is shown, but only when new_top is present.
            seriesLayout.setVisibility(View.GONE);
            List<VideoDetail.NewTopBean> newTop = mDetailBean.new_top;
            if (newTop != null) {
                VideoDetailAdapter adapter = new VideoDetailAdapter(this, newTop, mLanguage);
                adapter.setHasStableIds(true);
                adapter.setOnItemClickListener(new VideoDetailAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Clicking a recommendation sets the resume button from that item's play
                        // records, then requests its detail so this screen shows it.
                        String itemId = newTop.get(position).id;
                        VodPlayRecordDbHelper dbHelper = VodPlayRecordDbHelper.getInstance();
                        List<VodPlayRecord> vodPlayRecords = dbHelper.queryByVideoId(itemId);
                        if (vodPlayRecords.size() > 0) {
                            resumePlayLayout.setVisibility(View.VISIBLE);
                        } else {
                            resumePlayLayout.setVisibility(View.GONE);
                        }
                        requestVideoDetail(itemId);
                    }
                });
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        // Runs after either branch so the resume button matches the detail that was just shown.
        canShowResumePlay();
    }

    /**
     * Parses a tab label back into an inclusive 1-based range: "21~40" copies mSeriesList indexes
     * 20 to 39, and a single "41" copies only index 40. It relies on the labels built in updateUI.
     */
    private void handleSeries(String tabLabel) {
        int startEpisodeNum;
        int endEpisodeNum;
        if (tabLabel.contains("~")) {
            startEpisodeNum = Integer.parseInt(tabLabel.split("~")[0]);
            endEpisodeNum = Integer.parseInt(tabLabel.split("~")[1]);
        } else {
            startEpisodeNum = endEpisodeNum = Integer.parseInt(tabLabel);
        }
        List<VideoDetail.PlaylistBean.ListBean> dataList = new ArrayList<>();
        for (int i = startEpisodeNum; i <= endEpisodeNum; i++) {
            dataList.add(mSeriesList.get(i - 1));
        }
        // Replaces the grid's data with only this page of episodes.
        mSeriesAdapter.set(dataList);
    }

    /**
     * Resume is visible only when some stored play record's video id equals the loaded detail's
     * id. Before any detail has loaded, for example on the first onResume, it stays hidden.
     */
    private void canShowResumePlay() {
        if (mDetailBean == null) {
            resumePlayLayout.setVisibility(View.GONE);
            return;
        }
        VodPlayRecordDbHelper dbHelper = VodPlayRecordDbHelper.getInstance();
        List<VodPlayRecord> list = dbHelper.queryAll();
        boolean isResumePlay = false;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getVideoId().equals(mDetailBean.id)) {
                    isResumePlay = true;
                    break;
                }
            }
            if (isResumePlay) {
                resumePlayLayout.setVisibility(View.VISIBLE);
            } else {
                resumePlayLayout.setVisibility(View.GONE);
            }
        } else {
            resumePlayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the localized label set for the current app language on a single-thread executor,
     * then applies it in onSuccess.
     */
    private void queryLanguage() {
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
     * Without language data, the labels from the layout stay as they are.
     */
    private void onQueryLanguageFinish() {
        if (mVodLanguage == null) {
            return;
        }
        tvActorText.setText(mVodLanguage.getLabelLecturer());
        tvDirectorText.setText(mVodLanguage.getLabelPhotographer());
        tvTime.setText(mVodLanguage.getLabelTeachingTime());
        mTvLanguage.setText(mVodLanguage.getLabelFilmLanguage());
        mTvVideoDuration.setText(mVodLanguage.getLabelTeachingDuration());
        tvAreaText.setText(mVodLanguage.getLabelFilmType());
        mTvSeries.setText(mVodLanguage.getLabelEpisode());
        tvPlay.setText(mVodLanguage.getBtnPlay());
        tvResumePlay.setText(mVodLanguage.getBtnResumePlay());
    }

    /**
     * The episode name is the argument to the "which episode" format, taken from the language data
     * when present and from the string resource otherwise.
     */
    private String getVideoSeriesText(String sources) {
        if (mVodLanguage != null) {
            return String.format(mVodLanguage.getWhichEpisode(), sources);
        }
        return String.format(getString(R.string.vod_detail_which_episode), sources);
    }

    /**
     * Each type getter follows this pattern: localized text from mVodLanguage when loaded, else
     * the matching string resource.
     */
    private String getType1Text() {
        if (mVodLanguage != null) {
            return mVodLanguage.getType1();
        }
        return getString(R.string.vod_detail_type_1);
    }

    private String getType2Text() {
        if (mVodLanguage != null) {
            return mVodLanguage.getType2();
        }
        return getString(R.string.vod_detail_type_2);
    }

    private String getType3Text() {
        if (mVodLanguage != null) {
            return mVodLanguage.getType3();
        }
        return getString(R.string.vod_detail_type_3);
    }

    private String getType4Text() {
        if (mVodLanguage != null) {
            return mVodLanguage.getType4();
        }
        return getString(R.string.vod_detail_type_4);
    }

    private String getType6Text() {
        if (mVodLanguage != null) {
            return mVodLanguage.getType6();
        }
        return getString(R.string.vod_detail_type_6);
    }

    private String getType7Text() {
        if (mVodLanguage != null) {
            return mVodLanguage.getType7();
        }
        return getString(R.string.vod_detail_type_7);
    }

    private String getType8Text() {
        if (mVodLanguage != null) {
            return mVodLanguage.getType8();
        }
        return getString(R.string.vod_detail_type_8);
    }

    private String getType10Text() {
        if (mVodLanguage != null) {
            return mVodLanguage.getType10();
        }
        return getString(R.string.vod_detail_type_10);
    }

    /**
     * Posts the device MAC, device model, method "detail", the mapped type and the video id. A
     * wait dialog is shown while the request is running.
     */
    private void requestVideoDetail(String v_id) {
        Log.i(TAG, "requestVideoDetail: v_id=" + v_id);
        RetrofitManager.getInstance().getService()
                .videoDetail(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "detail")
                        .add("type", mVideoType.equals("College") ? "local" : mVideoType)
                        .add("v_id", v_id))
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {

                    @Override
                    public void beforeRequest() {
                        showWaitDialog(getLoadingText());
                    }

                    @Override
                    public void requestComplete() {
                        dismissWaitDialog();
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void requestSuccess(JsonResult result) {
                        // A response that arrives after the activity is finishing or destroyed is
                        // ignored, so no views are touched.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        int code = result.code;
                        // Any code other than 200 shows an error toast with that code and keeps
                        // the current screen.
                        if (code != 200) {
                            showRequestErrorToast(code);
                            return;
                        }
                        Object data = result.data;
                        if (data == null) {
                            showNoDataToast();
                            return;
                        }
                        // The untyped data is serialized to JSON and parsed again as VideoDetail;
                        // a null result shows a parse-error toast.
                        String json = GsonUtil.toJson(data);
                        Log.i(TAG, "视频详情: \n" + json);
                        VideoDetail detail = GsonUtil.fromJson(json, VideoDetail.class);
                        if (detail == null) {
                            showDataParseExceptionToast();
                            return;
                        }
                        // The id is replaced only here, so a failed request for a recommendation
                        // keeps the previous video's id.
                        mVideoId = v_id;
                        updateUI(detail);
                    }

                    @Override
                    public void requestError(String error) {
                        // The wait dialog is also closed here, and a non-empty error message is
                        // shown as a short toast.
                        dismissWaitDialog();
                        if (!TextUtils.isEmpty(error)) {
                            showToastShort(error);
                        }
                        Log.d(TAG, "requestError: " + error);
                    }
                }));
    }

}
