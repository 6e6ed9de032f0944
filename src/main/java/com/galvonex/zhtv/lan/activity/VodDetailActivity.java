/*
 * Shows the details of one on-demand video and lets the user start playback from it. The video id
 * and type come from the launching intent, and requestVideoDetail fetches the detail from the
 * server. On success, updateUI fills the text views, poster, recommended list and episode state,
 * storing mDetailBean and mSets. The play, resume and selections handlers depend on those two
 * fields. Each play path records the shown id under LAST_VOD_ID and opens VodPlayActivity with the
 * same set of extras. Picking a recommended item reloads this same screen with another id instead
 * of opening a new one.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.recycler.VideoDetailAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.VideoDetail;
import com.galvonex.zhtv.lan.greendao.entity.VodPlayRecord;
import com.galvonex.zhtv.lan.greendao.helper.VodLanguageDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.VodPlayRecordDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GlideCacheUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.SpacesItemDecoration;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.ArrayList;
import java.util.List;

import static com.galvonex.zhtv.lan.constants.ConstantValue.KEY_CURRENT_VIDEO_ID;
import static com.galvonex.zhtv.lan.constants.ConstantValue.KEY_VIDEO_URL;
import static com.galvonex.zhtv.lan.constants.ConstantValue.LAST_VOD_ID;
import static com.galvonex.zhtv.lan.constants.ConstantValue.VIDEO_DETAIL_BEAN;
import static com.galvonex.zhtv.lan.constants.ConstantValue.VIDEO_SELECTIONS_NUM;
import static com.galvonex.zhtv.lan.constants.ConstantValue.VIDEO_TITLE;
import static com.galvonex.zhtv.lan.constants.ConstantValue.VIDEO_TYPE;

/**
 * Acts as the click listener for the play, resume and selections buttons, and routes them through
 * onClick by view id.
 */
public class VodDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "VideoDetail";

    /**
     * Horizontal list of recommended videos. Its adapter is created in updateUI from the detail's
     * new_top list.
     */
    @BindView(R.id.rv_recommend_film)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_play)
    Button btnPlay;
    @BindView(R.id.btn_resume_play)
    Button btnResumePlay;
    @BindView(R.id.btn_selections)
    Button btnSelections;

    @BindView(R.id.tv_recommend_tip)
    TextView tvRecommendTip;

    /**
     * Quality badge. It is changed only when the first episode's sharpness label matches one of
     * the known labels in updateUI.
     */
    @BindView(R.id.iv_video_sharpness)
    ImageView ivSharpness;
    @BindView(R.id.tv_video_name)
    TextView tvName;
    @BindView(R.id.tv_video_year)
    TextView tvYear;
    @BindView(R.id.tv_director)
    TextView tvDirector;
    @BindView(R.id.tv_actor)
    TextView tvActor;
    @BindView(R.id.tv_video_country)
    TextView tvCountry;
    @BindView(R.id.tv_video_type)
    TextView tvType;
    @BindView(R.id.tv_video_introduce)
    TextView tvIntroduce;
    @BindView(R.id.iv_poster)
    ImageView ivPoster;

    /**
     * Language code from the app. "zh" selects the Chinese built-in texts, and any other value
     * selects English.
     */
    private String mLanguage;
    /**
     * Localized labels read from the local database. When it is null, updateUI falls back to the
     * built-in zh/English strings.
     */
    private ActivityLanguage.VideoActivityBean mLanguageBean;
    /**
     * Starts as the intent's id and is replaced only after a detail request succeeds. Each play
     * path stores it as LAST_VOD_ID.
     */
    private String mVideoId;
    /**
     * Null until the first successful response. The play and resume handlers and canShowResumePlay
     * check it before use.
     */
    private VideoDetail mDetailBean;
    /**
     * Episodes of the first playlist. This is null unless the loaded detail has at least one
     * episode.
     */
    private List<VideoDetail.PlaylistBean.ListBean> mSets;
    /**
     * Holds the popup created by the most recent selections click, so onDestroy can dismiss it.
     */
    private PopupWindow mSelectionsPop;
    /**
     * "College" changes the request and player type to "local" and hides year, director, actor and
     * area. The initial "local" is replaced by whatever the intent carries.
     */
    private String mVideoType = "local";

    /**
     * Layout inflated for this screen.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_detail;
    }

    /**
     * Reads the intent extras and language before requesting, because the request parameters, the
     * callbacks and updateUI all read mVideoType and mLanguage.
     */
    @Override
    public void init() {

        mVideoId = getIntent().getStringExtra(KEY_CURRENT_VIDEO_ID);
        mVideoType = getIntent().getStringExtra(VIDEO_TYPE);
        mLanguage = MyApp.getLanguage();
        mLanguageBean = VodLanguageDbHelper.getInstance().query();

        initRecyclerView();
        initEvents();

        requestVideoDetail(mVideoId);

    }

    /**
     * 20dp spacing between items in a left-to-right list. No adapter is set until the first detail
     * arrives.
     */
    private void initRecyclerView() {
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(20)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * All three buttons share this activity's onClick.
     */
    private void initEvents() {
        btnPlay.setOnClickListener(this);
        btnSelections.setOnClickListener(this);
        btnResumePlay.setOnClickListener(this);
    }

    /**
     * Posts a "detail" request for vId and handles the reply on the scheduler chosen by
     * BaseSchedulerTransformer. It is called once from init and again for each recommended-item
     * click, so the screen's fields are overwritten per request.
     */
    private void requestVideoDetail(final String vId) {
        Log.i(TAG, "requestVideoDetail: v_id=" + vId);
        RetrofitManager.getInstance()
                .getService()
                .videoDetail(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "detail")
                        .add("type", !mVideoType.equals("College") ? mVideoType : "local")//课程内容类型为”local“，其他详情页类型为videoType字段；
                        .add("v_id", vId))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    // Shows a blocking wait dialog while the request runs.
                    @Override
                    public void beforeRequest() {
                        showWaitDialog(mLanguage.equals("zh") ? "加载中..." : "loading...");
                    }

                    @Override
                    public void requestComplete() {
                        dismissWaitDialog();
                    }

                    // Hides the dialog and toasts the message only if it is non-empty. The log
                    // always gets it.
                    @Override
                    public void requestError(String msg) {
                        dismissWaitDialog();
                        if (!TextUtils.isEmpty(msg)) {
                            showToastShort(msg);
                        }
                        Log.d(TAG, "requestError: " + msg);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult jsonResult) {
                        // Ignores a late reply once the activity is finishing or destroyed, so no
                        // view of a closed screen is touched. isDestroyed needs API 17, hence the
                        // annotation.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // Any code other than 200 aborts with a toast that appends the raw code,
                        // e.g. "Request error!500".
                        if (jsonResult.code != 200) {
                            showToastShort((mLanguage.equals("zh") ? "请求出错！" : "Request error!") + jsonResult.code);
                            return;
                        }
                        if (jsonResult.data == null) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data!");
                            return;
                        }
                        // Round-trips data through JSON so that whatever object Gson built for the
                        // generic field becomes a typed VideoDetail.
                        String datasJson = GsonUtil.toJson(jsonResult.data);
                        Log.i(TAG, "请求视频详情: \n" + datasJson);
                        VideoDetail videoDetail = GsonUtil.fromJson(datasJson, VideoDetail.class);
                        if (videoDetail == null) {
                            showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            return;
                        }

                        // The id is committed only here, so a failed request for a recommended
                        // item leaves mVideoId on the video still shown.
                        mVideoId = vId;
                        updateUI(videoDetail);
                    }
                }));

    }

    /**
     * Stores the detail, then fills labels, poster and recommended list, then derives the episode
     * state. For "College", director, actor and area are not set at all and keep their earlier
     * text. The type line is always written, using the raw type value.
     */
    private void updateUI(VideoDetail videoDetail) {
        mDetailBean = videoDetail;

        tvName.setText(videoDetail.getVideoTitle(mLanguage));//视频的名字
        tvYear.setText(!mVideoType.equals("College") ? videoDetail.year : "");//视频的年代

        // Label prefixes come from the database bean when present, otherwise from hard-coded zh or
        // English text.
        if (mLanguageBean != null) {
            if (!mVideoType.equals("College")) {
                tvDirector.setText(mLanguageBean.director + ": " + videoDetail.getVideoDirector(mLanguage));//视频的导演
                tvActor.setText(mLanguageBean.actor + ": " + videoDetail.getVideoActor(mLanguage));//视频的主演
                tvCountry.setText(mLanguageBean.area + ": " + videoDetail.getVideoArea(mLanguage));//视频的地区
            }

            tvType.setText(mLanguageBean.type + ": " + videoDetail.type);//视频的类别

            tvRecommendTip.setText(mLanguageBean.recommand);
            btnPlay.setText(mLanguageBean.play);
            btnResumePlay.setText(mLanguageBean.resume_play);
            btnSelections.setText(mLanguageBean.selections);
        } else {
            if (!mVideoType.equals("College")) {
                tvDirector.setText((mLanguage.equals("zh") ? "导演：" : "The Director: ") + videoDetail.getVideoDirector(mLanguage));//视频的导演
                tvActor.setText((mLanguage.equals("zh") ? "主演：" : "Actor: ") + videoDetail.getVideoActor(mLanguage));//视频的主演
                tvCountry.setText((mLanguage.equals("zh") ? "地区：" : "Area: ") + videoDetail.getVideoArea(mLanguage));//视频的地区
            }

            tvType.setText((mLanguage.equals("zh") ? "类别：" : "Type: ") + videoDetail.type);//视频的类别

            tvRecommendTip.setText(mLanguage.equals("zh") ? "推荐观看" : "recommend to watch");
            btnPlay.setText(mLanguage.equals("zh") ? "播放" : "Play");
            btnResumePlay.setText(mLanguage.equals("zh") ? "续播" : "Resume Play");
            btnSelections.setText(mLanguage.equals("zh") ? "选集" : "Video Anthology");

        }

        tvIntroduce.setText(videoDetail.getVideoInfo(mLanguage));//视频的简介
        // Same default drawable while loading and on failure.
        Glide.with(activity)
                .load(UrlPathUtils.validateUrl(videoDetail.img))
                .placeholder(R.drawable.ic_default_poster)
                .error(R.drawable.ic_default_poster)
                .into(ivPoster);

        // When new_top is null, the previous adapter and its click listener stay in place.
        final List<VideoDetail.NewTopBean> newTopList = videoDetail.new_top;
        if (newTopList != null) {
            VideoDetailAdapter adapter = new VideoDetailAdapter(this, newTopList, mLanguage);
            adapter.setHasStableIds(true);
            adapter.setOnItemClickListener(new VideoDetailAdapter.onItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // The listener reads from the list captured for this adapter, so positions map
                    // to this detail's recommendations.
                    String videoId = newTopList.get(pos).id;

                    //若观看记录存在，则显示出续播按钮；
                    List<VodPlayRecord> list = VodPlayRecordDbHelper.getInstance().queryByVideoId(videoId);
                    if (list.size() > 0) {
                        btnResumePlay.setVisibility(View.VISIBLE);
                    } else {
                        btnResumePlay.setVisibility(View.GONE);
                    }

                    // Reuses this activity. mDetailBean and mSets change only if the new request
                    // succeeds.
                    requestVideoDetail(videoId);
                }
            });
            mRecyclerView.setAdapter(adapter);
        }

        // Only the first playlist is used. Without episodes, mSets is cleared, the selections
        // button hidden, and the method returns before the resume button is updated for this video.
        mSets = null;
        btnSelections.setVisibility(View.GONE);
        List<VideoDetail.PlaylistBean> playlist = videoDetail.playlist;
        if (playlist == null || playlist.size() == 0) {
            return;
        }
        List<VideoDetail.PlaylistBean.ListBean> listBeans = playlist.get(0).list;
        if (listBeans == null || listBeans.size() == 0) {
            return;
        }

        // Same list as listBeans. Every play path and the popup read episodes from it.
        mSets = playlist.get(0).list;//获取单集；

        // The badge comes from the first play URL of the first episode. The three checks run in
        // order, so a later match overrides an earlier one: a label containing both "超清" and "HD"
        // ends with the HD badge. No match leaves the previous badge.
        String sharp = listBeans.get(0).playUrls.get(0).sharp;
        if (sharp.contains("超清") || sharp.contains("SD")) {
            Glide.with(this).load(R.drawable.video_details_superhd).into(ivSharpness);
        }
        if (sharp.contains("高清") || sharp.contains("HD")) {
            Glide.with(this).load(R.drawable.video_details_hd).into(ivSharpness);
        }
        if (sharp.contains("DVD") || sharp.contains("流畅") || sharp.contains("标清")) {
            Glide.with(this).load(R.drawable.video_details_dvd).into(ivSharpness);
        }

        // Selections appear only with two or more episodes.
        btnSelections.setVisibility(listBeans.size() > 1 ? View.VISIBLE : View.GONE);//当单集只有一个时，隐藏选集；

        // Runs only when episodes exist, because the early returns above skip it.
        canShowResumePlay();

    }

    /**
     * Hides the resume button unless some stored play record has the shown video's id. It scans
     * every record linearly and is called after each successful load with episodes, and on each
     * onResume.
     */
    private void canShowResumePlay() {

        if (mDetailBean == null) {
            btnResumePlay.setVisibility(View.GONE);
            return;
        }

        List<VodPlayRecord> list = VodPlayRecordDbHelper.getInstance().queryAll();
        if (list.size() > 0) {
            boolean bool = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getVideoId().equals(mDetailBean.id)) {
                    bool = true;
                    break;
                }
            }

            if (bool) {
                btnResumePlay.setVisibility(View.VISIBLE);//若观看记录存在，则显示出续播按钮；
            } else {
                btnResumePlay.setVisibility(View.GONE);
            }
        } else {
            btnResumePlay.setVisibility(View.GONE);
        }

    }

    /**
     * Play and resume both refuse to act until a detail with at least one episode is loaded.
     * Selections relies on its button being visible only then.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_play://播放
                if (mDetailBean == null || mSets == null || mSets.size() == 0) {
                    showToastShort(mLanguage.equals("zh") ? "没有数据！" : "NO Data");
                    break;
                }

                choseFirstAndPlay();

                break;
            case R.id.btn_resume_play://续播
                if (mDetailBean == null || mSets == null || mSets.size() == 0) {
                    showToastShort(mLanguage.equals("zh") ? "没有数据！" : "NO Data");
                    break;
                }

                // Only the first record for this video is used. Its URL is looked up among the
                // current episodes to recover the episode name.
                List<VodPlayRecord> list = VodPlayRecordDbHelper.getInstance().queryByVideoId(mDetailBean.id);
                String url = "";
                String title = "";
                if (list.size() > 0) {
                    String lastPlayUrl = list.get(0).getVideoUrl();
                    for (int i = 0; i < mSets.size(); i++) {
                        if (lastPlayUrl.equals(mSets.get(i).url)) {
                            url = lastPlayUrl;
                            title = mSets.get(i).name;
                            break;
                        }
                    }
                }
                // Empty when there is no record or when the recorded URL no longer matches any
                // episode, e.g. after the playlist changed. Playback then starts at episode one.
                if (TextUtils.isEmpty(url)) {
                    //若都为空使用第一个播放；
                    url = mSets.get(0).url;
                    title = mSets.get(0).name;
                }

                // The id of the video shown is stored as the last watched video.
                SPUtils.getInstance().put(LAST_VOD_ID, mVideoId);

                // Same extras as the other play paths, with "College" sent to the player as
                // "local".
                putExtra(VIDEO_TITLE, mDetailBean.getVideoTitle(mLanguage));
                putExtra(KEY_VIDEO_URL, url);
                putExtra(VIDEO_SELECTIONS_NUM, title);
                putExtra(VIDEO_DETAIL_BEAN, mDetailBean);
                putExtra(VIDEO_TYPE, mVideoType.equals("College") ? "local" : mVideoType);

                startActivity(VodPlayActivity.class);

                break;
            case R.id.btn_selections://选集
                // Builds a fresh popup on every click.
                initSelectionsPopupWindowAndShow();
                break;
        }
    }

    /**
     * Picks the first episode of the first group of ten and starts it. Any saved position for that
     * episode's URL is reset to 0 before launch. Extras are added in a different order from
     * resume, but with the same keys and values.
     */
    private void choseFirstAndPlay() {

        // Equals mSets.size(), since mSets is this same list.
        int totalCount = mDetailBean.playlist.get(0).list.size();//获取总的个数
        StringBuilder sb = new StringBuilder();
        List<String> summary = new ArrayList<>();
        for (int i = 1; i <= totalCount; i++) {
            // Groups of ten as "min-max" labels. For 23 episodes, i=1 opens "1-", i=10 closes
            // "1-10", and i=23 closes the partial "21-23", giving ["1-10","11-20","21-23"]. With a
            // single episode the label is "1-1".
            if (i % 10 == 1) {
                sb.append(i).append('-');
            }
            if (i % 10 == 0) {
                sb.append(i);
                summary.add(sb.toString());
                sb.setLength(0);
            }
            if (i == totalCount && i % 10 != 0) {
                sb.append(i);
                summary.add(sb.toString());
            }
        }
        // Empty only when there are zero episodes, which the onClick guard already rules out.
        if (summary.size() == 0) {
            return;
        }
        final List<VideoDetail.PlaylistBean.ListBean> sets = new ArrayList<>();
        String s = summary.get(0);
        // For "1-10" this gives min 1 and max 10; for three episodes, "1-3" gives 1 and 3.
        int min = Integer.parseInt(s.split("-")[0]);
        int max = Integer.parseInt(s.split("-")[1]);
        // Episodes are matched by name against the decimal number, so only entries named "1" to
        // "10" in the first group are picked, in numeric order. When none match, the first
        // episode is used.
        for (int i = min; i <= max; i++) {
            String num = String.valueOf(i);
            for (int j = 0; j < mSets.size(); j++) {
                if (num.equals(mSets.get(j).name)) {
                    sets.add(mSets.get(j));
                }
            }
        }
        if (sets.isEmpty()) {
            sets.add(mSets.get(0));
        }

        String url = sets.get(0).url;
        String title = sets.get(0).name;
        VodPlayRecordDbHelper instance = VodPlayRecordDbHelper.getInstance();
        // Any existing record for this URL has its stored position set back to 0.
        List<VodPlayRecord> list = instance.queryByUrl(url);
        if (list.size() > 0) {
            VodPlayRecord playRecord = list.get(0);
            playRecord.setPosition(0);
            instance.update(playRecord);
        }

        SPUtils.getInstance().put(LAST_VOD_ID, mVideoId);

        putExtra(KEY_VIDEO_URL, url);
        putExtra(VIDEO_SELECTIONS_NUM, title);
        putExtra(VIDEO_DETAIL_BEAN, mDetailBean);
        putExtra(VIDEO_TITLE, mDetailBean.getVideoTitle(mLanguage));
        putExtra(VIDEO_TYPE, mVideoType.equals("College") ? "local" : mVideoType);

        startActivity(VodPlayActivity.class);

    }

    /**
     * 选集弹窗：按每10集分组（1-10，11-20...），上方显示当前分组的单集，下方显示分组。
     */
    private void initSelectionsPopupWindowAndShow() {

        // A new view and new buttons are built for each opening. Nothing is reused from an earlier
        // popup.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.layout_selections, null);
        final LinearLayout selectionsList = popupView.findViewById(R.id.selections_list);
        final LinearLayout selectionsSummary = popupView.findViewById(R.id.selections_list_summary);

        //选集
        int totalCount = mDetailBean.playlist.get(0).list.size();//获取总的个数
        // Same ten-per-group labelling as choseFirstAndPlay. For 23 episodes it gives "1-10",
        // "11-20" and "21-23".
        StringBuilder sb = new StringBuilder();
        final List<String> summary = new ArrayList<>();
        for (int i = 1; i <= totalCount; i++) {
            if (i % 10 == 1) {
                sb.append(i).append('-');
            }
            if (i % 10 == 0) {
                sb.append(i);
                summary.add(sb.toString());
                sb.setLength(0);
            }
            if (i == totalCount && i % 10 != 0) {
                sb.append(i);
                summary.add(sb.toString());
            }
        }
        if (summary.size() == 0) {
            return;
        }
        // The episode row starts with group one's episodes, matched by name. Unlike
        // choseFirstAndPlay there is no fallback, so the row is empty until a group is selected if
        // no names match.
        final List<VideoDetail.PlaylistBean.ListBean> sets = new ArrayList<>();
        String s = summary.get(0);
        int min = Integer.parseInt(s.split("-")[0]);
        int max = Integer.parseInt(s.split("-")[1]);
        for (int i = min; i <= max; i++) {
            String num = String.valueOf(i);
            for (int j = 0; j < mSets.size(); j++) {
                if (num.equals(mSets.get(j).name)) {
                    sets.add(mSets.get(j));
                }
            }
        }
        // Index is copied to a final local so each listener launches its own episode.
        for (int i = 0; i < sets.size(); i++) {
            final int index = i;
            Button button = new Button(activity);
            button.setTextColor(0xffcccccc);
            button.setTextSize(20);
            button.setSingleLine(true);
            button.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A limit of -1 repeats the marquee indefinitely for names too long for the 60dp
            // button.
            button.setMarqueeRepeatLimit(-1);
            button.setText(sets.get(i).name);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(60));
            layoutParams.leftMargin = SizeUtils.dp2px(10);
            layoutParams.rightMargin = SizeUtils.dp2px(10);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            button.setLayoutParams(layoutParams);
            button.setGravity(Gravity.CENTER);
            button.setBackgroundResource(R.drawable.video_details_btn10_selector);
            // Starts the chosen episode with the same extras as the play button. Its stored
            // position is not reset here.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = sets.get(index).url;
                    String title = sets.get(index).name;
                    SPUtils.getInstance().put(LAST_VOD_ID, mVideoId);

                    putExtra(KEY_VIDEO_URL, url);
                    putExtra(VIDEO_SELECTIONS_NUM, title);
                    putExtra(VIDEO_DETAIL_BEAN, mDetailBean);
                    putExtra(VIDEO_TITLE, mDetailBean.getVideoTitle(mLanguage));
                    putExtra(VIDEO_TYPE, mVideoType.equals("College") ? "local" : mVideoType);

                    startActivity(VodPlayActivity.class);
                }
            });
            selectionsList.addView(button);
        }
        // One 80dp button per group label, placed in the lower row.
        for (int i = 0; i < summary.size(); i++) {
            final int index = i;
            Button button = new Button(activity);
            button.setTextColor(0xffcccccc);
            button.setTextSize(20);
            button.setSingleLine(true);
            button.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            button.setMarqueeRepeatLimit(-1);
            button.setText(summary.get(i));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(80), SizeUtils.dp2px(60));
            layoutParams.leftMargin = SizeUtils.dp2px(10);
            layoutParams.rightMargin = SizeUtils.dp2px(10);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            button.setLayoutParams(layoutParams);
            button.setGravity(Gravity.CENTER);
            button.setBackgroundResource(R.drawable.video_details_btn10_selector);
            // Both focus and click select a group, so moving across groups with a remote refreshes
            // the episode row without a press.
            button.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        onSelectSummary(index, summary, selectionsList);
                    }
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSelectSummary(index, summary, selectionsList);
                }
            });
            selectionsSummary.addView(button);
        }

        // Focusable popup of wrapping size, anchored to the bottom of this window and closable by
        // touching outside it.
        mSelectionsPop = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mSelectionsPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mSelectionsPop.setOutsideTouchable(true);
        mSelectionsPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Rebuilds the episode row for one group. Given the group's min and max, it adds every episode
     * whose name equals each number in turn.
     */
    private void onSelectSummary(int index, List<String> summary, LinearLayout selectionsList) {
        selectionsList.removeAllViews();
        String s = summary.get(index);
        int min = Integer.parseInt(s.split("-")[0]);
        // Since the labels are built from the episode count, max never exceeds mSets.size(). The
        // else branch therefore runs only when max equals the size, i.e. for the last group.
        int max = Integer.parseInt(summary.get(index).split("-")[1]);
        final List<VideoDetail.PlaylistBean.ListBean> childS = new ArrayList<>();
        // For 23 episodes, group "11-20" has 20 < 23 and matches names "11" to "20" directly.
        if (max < mSets.size()) {
            for (int i = min; i <= max; i++) {
                String num = String.valueOf(i);
                for (int j = 0; j < mSets.size(); j++) {
                    if (num.equals(mSets.get(j).name)) {
                        childS.add(mSets.get(j));
                    }
                }
            }
        } else {
            for (int i = min; i <= max; i++) {
                String num = String.valueOf(i);
                for (int j = 0; j < mSets.size(); j++) {
                    // In the last group this skips only i == max. For "21-23" with 23 episodes it
                    // adds "21" and "22", and the loop below adds "23".
                    if (i <= mSets.size() - 1) {
                        if (num.equals(mSets.get(j).name)) {
                            childS.add(mSets.get(j));
                        }
                    }
                }
            }
            // Appends the entries named after max, completing the last group. For 10 episodes,
            // group "1-10" gets "1" to "9" above and "10" here.
            for (int i = 0; i < mSets.size(); i++) {
                String num = String.valueOf(max);
                if (num.equals(mSets.get(i).name)) {
                    childS.add(mSets.get(i));
                }
            }

        }
        // Same size and style as the initial episode buttons, so switching groups looks the same.
        for (int i = 0; i < childS.size(); i++) {
            final int position = i;
            Button button1 = new Button(activity);
            button1.setTextColor(0xffcccccc);
            button1.setTextSize(20);
            button1.setSingleLine(true);
            button1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            button1.setMarqueeRepeatLimit(-1);
            button1.setText(childS.get(i).name);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(60));
            layoutParams1.leftMargin = SizeUtils.dp2px(10);
            layoutParams1.rightMargin = SizeUtils.dp2px(10);
            layoutParams1.gravity = Gravity.CENTER_VERTICAL;
            button1.setLayoutParams(layoutParams1);
            button1.setGravity(Gravity.CENTER);
            button1.setBackgroundResource(R.drawable.video_details_btn10_selector);
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position indexes childS for this group, not mSets.
                    String url = childS.get(position).url;
                    String title = childS.get(position).name;
                    SPUtils.getInstance().put(LAST_VOD_ID, mVideoId);

                    putExtra(KEY_VIDEO_URL, url);
                    putExtra(VIDEO_SELECTIONS_NUM, title);
                    putExtra(VIDEO_DETAIL_BEAN, mDetailBean);
                    putExtra(VIDEO_TITLE, mDetailBean.getVideoTitle(mLanguage));
                    putExtra(VIDEO_TYPE, mVideoType.equals("College") ? "local" : mVideoType);

                    startActivity(VodPlayActivity.class);
                }
            });
            selectionsList.addView(button1);
        }
    }

    /**
     * Dismisses a popup still on screen so it does not outlive its window, then clears Glide's
     * in-memory image cache.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissSelectionsPop();
        GlideCacheUtils.clearMemoryCache();
    }

    private void dismissSelectionsPop() {
        if (mSelectionsPop != null && mSelectionsPop.isShowing()) {
            mSelectionsPop.dismiss();
        }
    }

    /**
     * Publishes this screen's name to the app-wide LOCATION field and re-evaluates the resume
     * button from the current records each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        MyApp.LOCATION = mLanguage.equals("zh") ? "点播详情" : "Vod Detail";

        canShowResumePlay();
    }

}
