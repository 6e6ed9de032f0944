/*
 * Plays catch-up programs from a channel guide fetched from the backend, inside a full-screen
 * IjkVideoView. On init it reads the intent extras and fetches the channel list over HTTP, then
 * shows a left-side popup where three levels are chained. Choosing a channel fills the date tabs
 * through updateEpgUI, choosing a date fills the program tabs, and choosing a program calls
 * playEpg; playback then starts in onPrepared. A single Handler drives every timed behaviour:
 * auto-hiding the popup, the progress bar and the status icon, the 50 ms delayed tab selections,
 * and the self-repeating progress runnable. Seek bar progress is kept as per-mille of the
 * duration, while D-pad seeking builds a millisecond target in draggingDuration and applies it
 * when the key is released.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.owen.widget.TvListView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.EpgJsonResult;
import com.galvonex.zhtv.lan.bean.EpgListBean;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Registers itself as the player's prepared, completion and error listener in initVideoView, so
 * the start of playback and auto-advance are handled by the callbacks below.
 */
public class EpgListActivity extends BaseActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {
    private static final String TAG = "EpgListActivity";

    private String mLanguage;
    /**
     * Direction codes for setDraggingProgress; only their being different matters.
     */
    private static final int REW_FLAG = 101;
    private static final int FFWD_FLAG = 100;
    //每一拍时间
    private final static int INCREMENTMS = 30000;
    /**
     * Created in initData on the activity's thread; it holds every pending hide message and posted
     * runnable, and onDestroy removes them all in one call.
     */
    private Handler mHandler;
    // EPG列表自动隐藏延时
    private static final long DURATION_AUTO_HIDE_EPG_POP = 8000L;
    // 播放控制栏隐藏延时
    private static final long DURATION_AUTO_HIDE_PROGRESS = 5000L;
    // 隐藏消息
    private static final int MSG_HIDE_EPG_POP = 1, MSG_HIDE_PROGRESS = 2, MSG_HIDE_HINT_PLAY_STATUS = 3;
    // 用户拖动进度（快进后，快退）
    private int draggingDuration;
    // 是否拖动
    private boolean mDragging;
    // 总时间
    private int duration;

    /**
     * Bound by ButterKnife from the layout in getLayoutResId; showEpgListPop falls back to
     * findViewById if this is still null.
     */
    @BindView(R.id.videoView_epg)
    IjkVideoView videoView;
    @BindView(R.id.tv_epg_current_duration)
    TextView tvEpgCurrentDuration;
    @BindView(R.id.tv_epg_total_duration)
    TextView tvEpgTotalDuration;
    @BindView(R.id.iv_play_status)
    ImageView ivPlayStatus;
    @BindView(R.id.epg_progress_layout)
    LinearLayout epgProgressLayout;
    @BindView(R.id.sb_progress_epg)
    AppCompatSeekBar epgSeekBar;
    @BindView(R.id.tv_look_back)
    TextView tvLookBack;

    /**
     * Channel list from the last successful request, handed to the popup's adapter; it stays null
     * until a response with at least one channel arrives.
     */
    private List<EpgListBean> mTotalEpgList;
    /**
     * Server time from the response, compared with each program's playtimes and endtimes to find
     * the airing program and to refuse programs that have not started yet.
     */
    private long mLastEpgTime;
    /**
     * Channel whose dates are shown in the date tabs; set by updateEpgUI and read by the date tab
     * listener.
     */
    private EpgListBean mCurrentEpgBean;
    TvTabLayout tabEpgInfo, tabEpgDate;
    PopupWindow popupEpg;
    /**
     * Index of the selected channel, loaded from preferences key "lastEpgChannelPosition" in init,
     * restored into the list, and saved again on Back.
     */
    private int mLastListPosition;
    TvListView listEpg;
    /**
     * Date keys in the same order as the date tabs, so a date tab position maps directly to a key
     * of the channel's epg map.
     */
    private List<String> mEpgDates = new ArrayList<>();
    /**
     * Programs of the selected date; program tab positions, the Up/Down keys and onCompletion all
     * index into this list.
     */
    private List<EpgListBean.EpgInfo> mCurrentEpgList;
    private EpgListBean.EpgInfo mCurrentEpgInfo;
    /**
     * Index within mCurrentEpgList of the program last chosen or stepped to.
     */
    private int mCurrentEpgPosition;

    /**
     * This field, mBootEnter and mHomeId are only read from the intent when FLAG_BOOT_ENTER is
     * true, and are used on Back to return to the home page.
     */
    private IntroduceAndHomeBean mConfigData;
    private boolean mBootEnter;
    private int mHomeId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_epg_list;
    }

    @Override
    public void init() {
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if(mBootEnter){
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh") ? "独立EPG回看" : "EPG LIST";
        mLastListPosition = SPUtils.getInstance().getInt("lastEpgChannelPosition");
        // initData must run before initEvent and requestEpgList, because their listeners and
        // callbacks post to mHandler.
        initData();
        initView();
        initEvent();
        requestEpgList();
    }

    /**
     * 初始化Handler
     */
    private void initData() {
        // Callback-style Handler on this thread's looper; every message type only hides views, and
        // returning false also lets Handler.handleMessage run, which does nothing here.
        mHandler = new Handler(msg -> {
            switch (msg.what) {
                case MSG_HIDE_PROGRESS:
                    // 隐藏控制条
                    if (epgProgressLayout != null) {
                        epgProgressLayout.setVisibility(View.GONE);
                    }
                    break;
                case MSG_HIDE_EPG_POP:
                    dismissEpgPopupWindow();
                    break;
                // Hides both the status icon and the progress bar, so the hint and the bar
                // disappear together 1.5 s after a seek key.
                case MSG_HIDE_HINT_PLAY_STATUS:
                    // 暂停状态(4)时保留播放状态图标
                    if (ivPlayStatus != null && videoView != null && videoView.getCurrentState() != 4) {
                        ivPlayStatus.setVisibility(View.GONE);
                    }
                    if (epgProgressLayout != null) {
                        epgProgressLayout.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    /**
     * 初始化
     */
    private void initView() {
        initVideoView();
    }

    private void initEvent() {
        // If the status icon is showing, a click toggles play and pause as the centre key would;
        // otherwise any open popup is dismissed and a fresh one is built.
        videoView.setOnClickListener(view -> {
            if (ivPlayStatus.getVisibility() == View.VISIBLE) {
                showPlayStatus(KeyEvent.KEYCODE_DPAD_CENTER);
            } else {
                dismissEpgPopupWindow();
                showEpgListPop();
            }
        });
        epgSeekBar.setOnKeyListener((v, keyCode, event) -> {
            // Every key event on the seek bar, down or up, restarts the 5 s timer that hides the
            // progress bar.
            if (mHandler.hasMessages(MSG_HIDE_PROGRESS)) {
                mHandler.removeMessages(MSG_HIDE_PROGRESS);
            }
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_PROGRESS,
                    DURATION_AUTO_HIDE_PROGRESS);
            // Key-down on Left or Right only moves the target kept in draggingDuration; nothing is
            // sought until the key is released.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        setDraggingProgress(REW_FLAG);
                        showPlayStatus(keyCode);
                        return true;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        setDraggingProgress(FFWD_FLAG);
                        showPlayStatus(keyCode);
                        return true;
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        showPlayStatus(keyCode);
                        return true;
                    default:
                        break;
                }
            } else if (KeyEvent.ACTION_UP == event.getAction()) {
                // On release the accumulated target is applied once; for example, holding Right at
                // 60000 ms long enough for three down events gives 150000 ms, and a single
                // seekTo(150000) follows.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (mDragging) {
                            videoView.seekTo(draggingDuration);
                            if (!videoView.isPlaying()) {
                                videoView.start();
                            }
                            // Clearing the flag lets setProgress resume live updates, and makes
                            // the next Left/Right take the real position as its new base.
                            mDragging = false;
                        }
                        return true;
                    default:
                        break;
                }
            }
            return false;
        });


        epgSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only touch drags store progress here, and it is in seek bar units, so
                // onStopTrackingTouch converts it back to milliseconds.
                if (fromUser) {
                    draggingDuration = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int currentVideoTime = videoView.getCurrentPosition();
                duration = videoView.getDuration();
                // The bar is first set to the real position and then the seek is made; the target
                // is progress/1000 × duration, so progress 250 of a 600000 ms video seeks to
                // 150000 ms.
                long pos = 1000L * currentVideoTime / duration;
                double dragTime = draggingDuration;
                double durationTime = duration;
                // 修改进度条
                epgSeekBar.setProgress((int) (pos));
                int targetVideoTime = (int) (dragTime / 1000.0 * durationTime);
                videoView.seekTo(targetVideoTime);
                videoView.start();
                // Hides the progress bar at once after a touch seek instead of waiting for the 5 s
                // timer.
                mHandler.sendEmptyMessage(MSG_HIDE_PROGRESS);
            }
        });
    }

    /***
     * 初始化IjkVideoView
     */
    private void initVideoView() {
        // Focus lets the video view take clicks and D-pad events when the popup is closed.
        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
    }

    /**
     * 开始播放
     */
    private void playEpg(String videoUrl) {
        // Only sets the path; playback begins in onPrepared. It also shows the playback label and
        // progress bar, restarts the 8 s popup timer and the 5 s progress timer, and starts the
        // progress runnable.
        videoUrl = UrlPathUtils.validateUrl(videoUrl);
        videoView.setVideoPath(videoUrl);
        tvLookBack.setText(mLanguage.equals("zh") ? "回看" : "playback");
        tvLookBack.setVisibility(View.VISIBLE);
        if (mHandler.hasMessages(MSG_HIDE_EPG_POP)) {
            mHandler.removeMessages(MSG_HIDE_EPG_POP);
        }
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_EPG_POP, DURATION_AUTO_HIDE_EPG_POP);
        epgProgressLayout.setVisibility(View.VISIBLE);
        // Starts the progress loop; the runnable reschedules itself every second even while the
        // bar is hidden.
        mHandler.post(updateEpgPlayProgress);

        if (mHandler.hasMessages(MSG_HIDE_PROGRESS)) {
            mHandler.removeMessages(MSG_HIDE_PROGRESS);
        }
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_PROGRESS,
                DURATION_AUTO_HIDE_PROGRESS);
    }

    /**
     * 请求EPG数据
     */
    private void requestEpgList() {
        // GET request with the device MAC, the model and method=epg_list as query parameters.
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/live";
        OkHttpUtils
                .get()
                .url(url)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "epg_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.toString());
                        ToastUtils.showShort(mLanguage.equals("zh") ? "请求出错！" + e.getMessage() : "Request error: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Each failure, whether empty body, unparseable JSON, code other than 200,
                        // null data or an empty list, ends in a toast and leaves the activity's
                        // state unchanged.
                        if (TextUtils.isEmpty(response)) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "接口返回数据为空！" : "The response is empty.");
                        } else {
                            EpgJsonResult result = GsonUtil.fromJson(response, EpgJsonResult.class);
                            if (result == null) {
                                ToastUtils.showShort(mLanguage.equals("zh") ? "json解析异常！" : "Json parser error.");
                            } else {
                                if (result.code != 200) {
                                    ToastUtils.showShort(mLanguage.equals("zh") ? "请求失败！" : "Request failed.");
                                } else {
                                    if (result.data == null) {
                                        ToastUtils.showShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                                    } else {
                                        ObjectMapper mapper = new ObjectMapper();

                                        try {
                                            // The untyped data is written back to JSON with Gson
                                            // so that Jackson can bind it to List<EpgListBean>
                                            // through a TypeReference that keeps the element type.
                                            List<EpgListBean> epgList = mapper.readValue(GsonUtil.toJson(result.data), new TypeReference<List<EpgListBean>>() {
                                            });
                                            if (epgList == null) {
                                                ToastUtils.showShort(mLanguage.equals("zh") ? "json解析异常！" : "Json parser error.");
                                            } else {
                                                if (epgList.size() == 0) {
                                                    ToastUtils.showShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                                                } else {
                                                    // Server time is stored before the popup opens,
                                                    // because choosing the date tab and the airing
                                                    // program depends on it.
                                                    mLastEpgTime = result.time;
                                                    mTotalEpgList = epgList;
                                                    showEpgListPop();
                                                }
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            ToastUtils.showShort(mLanguage.equals("zh") ? "json解析异常！" : "Json parser error.");
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 显示EPG列表
     */
    private void showEpgListPop() {
        // Each call inflates a new view, adapter, listeners and PopupWindow, so the previous popup
        // should be dismissed first, as the video click does.
        Log.d(TAG, "showEpgListPop: mLastListPosition=" + mLastListPosition);
        View view = LayoutInflater.from(EpgListActivity.this).inflate(R.layout.pop_epg_list, null);
        listEpg = view.findViewById(R.id.tlv_epg);
        tabEpgDate = view.findViewById(R.id.tab_epg_date);
        tabEpgInfo = view.findViewById(R.id.tab_epg_info);
        QuickAdapter<EpgListBean> adapter = new QuickAdapter<EpgListBean>(EpgListActivity.this, R.layout.item_epg_list, mTotalEpgList) {
            @Override
            protected void convert(BaseAdapterHelper helper, EpgListBean item) {
                helper.setText(R.id.tv_epg_title, item.getName());
            }
        };

        listEpg.setAdapter(adapter);
        // Restores the channel saved on the previous Back press.
        listEpg.setSelection(mLastListPosition);
        // A click does what selection does, without the last-item guard below, and also restarts
        // the 8 s hide timer.
        listEpg.setOnItemClickListener((parent, view1, position, id) -> {
            mLastListPosition = position;
            List<EpgListBean> dataList = adapter.getDataList();
            EpgListBean bean = dataList.get(position);
            updateEpgUI(bean);
            if (mHandler.hasMessages(MSG_HIDE_EPG_POP)) {
                mHandler.removeMessages(MSG_HIDE_EPG_POP);
            }
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_EPG_POP, DURATION_AUTO_HIDE_EPG_POP);
        });
        listEpg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "onItemSelected: " + position);
                // A negative position means nothing is selected, so it is ignored.
                if (position < 0) {
                    return;
                }
                List<EpgListBean> dataList = adapter.getDataList();
                // When the remembered index is more than two from the end, a jump to the last item
                // is reverted. With 10 channels and index 3, selecting 9 snaps back to 3, while
                // from index 8 moving to 9 is accepted.
                if (mLastListPosition < dataList.size() - 2) {
                    if (position == dataList.size() - 1) {
                        listEpg.setSelection(mLastListPosition);
                        return;
                    }
                }
                mLastListPosition = position;
                EpgListBean bean = dataList.get(position);
                updateEpgUI(bean);
                if (mHandler.hasMessages(MSG_HIDE_EPG_POP)) {
                    mHandler.removeMessages(MSG_HIDE_EPG_POP);
                }
                mHandler.sendEmptyMessageDelayed(MSG_HIDE_EPG_POP, DURATION_AUTO_HIDE_EPG_POP);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tabEpgDate.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                // Program tabs are rebuilt from scratch for the chosen date, from
                // mCurrentEpgBean's map.
                if (tabEpgInfo.getTabCount() > 0) {
                    tabEpgInfo.removeAllTabs();
                }
                int position = tab.getPosition();
                String date = mEpgDates.get(position);
                List<EpgListBean.EpgInfo> epgInfoList = mCurrentEpgBean.getEpg().get(date);
                // A date with no programs, or only an empty list, leaves the program tabs empty
                // and keeps mCurrentEpgList from the previously chosen date.
                if (epgInfoList != null && epgInfoList.size() > 0) {
                    mCurrentEpgList = epgInfoList;
                    int selectPosition = -1;
                    for (int i = 0; i < epgInfoList.size(); i++) {
                        EpgListBean.EpgInfo epgInfo = epgInfoList.get(i);
                        TvTabLayout.Tab dateTab = tabEpgInfo.newTab();
                        dateTab.setText(epgInfo.getStartTime() + "\n" + epgInfo.getTitle());
                        tabEpgInfo.addTab(dateTab, false);
                        // The airing program is the one whose span holds the server time
                        // (playtimes ≤ time < endtimes); if several match, the last one wins.
                        if (epgInfo.getPlaytimes() <= mLastEpgTime && mLastEpgTime < epgInfo.getEndtimes()) {
                            selectPosition = i;
                        }
                    }
                    if (selectPosition != -1) {
                        int finalSelectPosition = selectPosition;
                        // Selection runs 50 ms later on the handler. It picks the tab before the
                        // airing program, so airing index 4 selects tab 3 and starts playing it,
                        // while airing index 0 selects nothing.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (finalSelectPosition >= 1) {
                                    tabEpgInfo.selectTab(finalSelectPosition - 1);
                                }
                            }
                        }, 50L);
                    } else {
                        // With no airing program, as on a past date, the first program is selected
                        // and played.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tabEpgInfo.selectTab(0);
                            }
                        }, 50L);
                    }
                }
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

            }
        });

        tabEpgInfo.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                // Any program selection keeps the popup open for another 8 s.
                if (mHandler.hasMessages(MSG_HIDE_EPG_POP)) {
                    mHandler.removeMessages(MSG_HIDE_EPG_POP);
                }
                mHandler.sendEmptyMessageDelayed(MSG_HIDE_EPG_POP, DURATION_AUTO_HIDE_EPG_POP);
                int position = tab.getPosition();
                EpgListBean.EpgInfo epgInfo = mCurrentEpgList.get(position);
                // A program that starts after the server time cannot be played, and neither can
                // one without a URL; both show a toast and keep the current playback.
                if (mLastEpgTime < epgInfo.getPlaytimes()) {
                    ToastUtils.showShort(mLanguage.equals("zh") ? "该节目还未开始哦！" : "The program hasn't started yet.");
                    return;
                }
                if (TextUtils.isEmpty(epgInfo.getUrl())) {
                    ToastUtils.showShort(mLanguage.equals("zh") ? "播放路径不能为空！" : "The video url is empty.");
                    return;
                }
                mCurrentEpgPosition = position;
                mCurrentEpgInfo = epgInfo;
                playEpg(epgInfo.getUrl());
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

            }
        });
        // Full-height, content-width popup that takes focus, so D-pad keys go to its list and tabs
        // while it is open; the transparent background lets outside touches close it.
        popupEpg = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupEpg.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupEpg.setOutsideTouchable(true);
        popupEpg.setAnimationStyle(R.style.style_pop_anim);
        if (videoView == null) {
            videoView = findViewById(R.id.videoView_epg);
        }
        // Anchored to videoView's window at the left edge, which is why videoView must be non-null
        // here.
        popupEpg.showAtLocation(videoView, Gravity.LEFT, 0, 0);
        if (mHandler.hasMessages(MSG_HIDE_EPG_POP)) {
            mHandler.removeMessages(MSG_HIDE_EPG_POP);
        }
        // Closes itself after 8 s unless a selection restarts the timer.
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_EPG_POP, DURATION_AUTO_HIDE_EPG_POP);
    }

    /**
     * 更新EPG的UI
     */
    private void updateEpgUI(EpgListBean itemBean) {
        // Stores the channel, clears the date tabs and fills mEpgDates with the map's keys in
        // iteration order, then adds one tab per key, each key being parsed as yyyyMMdd.
        mCurrentEpgBean = itemBean;
        if (tabEpgDate.getTabCount() > 0) {
            tabEpgDate.removeAllTabs();
        }
        Set<String> dates = itemBean.getEpg().keySet();
        int i = 0;
        String[] dateArray = dates.toArray(new String[]{});
        if (mEpgDates.size() > 0) {
            mEpgDates.clear();
        }
        mEpgDates.addAll(Arrays.asList(dateArray));
        for (String date : dateArray) {
            // If the converted stamp cannot be parsed as a long, the tab falls back to the current
            // time in seconds and shows today's label.
            String timeStamp = DateUtil.date2TimeStamp(date, "yyyyMMdd");
            long dateStamp = System.currentTimeMillis() / 1000;
            try {
                dateStamp = Long.parseLong(timeStamp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String epgDate = DateUtil.getFormatDate(dateStamp, "MM月dd日");
            TvTabLayout.Tab dateTab = tabEpgDate.newTab().setText(epgDate);
            tabEpgDate.addTab(dateTab, false);
            // The tab whose key matches the server time's day is selected 50 ms later, which fills
            // the program tabs and starts playback; if no key matches, no date is selected and the
            // program tabs stay empty.
            String lastDate = DateUtil.getFormatDate(mLastEpgTime, "yyyyMMdd");
            if (lastDate.equals(date)) {
                int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tabEpgDate.selectTab(finalI);
                    }
                }, 50L);
            }
            // i tracks the tab index of the current key, so if the third key matches, tab 2 is
            // selected.
            i++;
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        Log.d(TAG, "IMediaPlayer onCompletion: >>>>>>>>>>>>>");
        // Moves to the next program of the same date. With 5 programs and index 4, the index
        // becomes 5 and is clamped back to 4 with a finished toast; otherwise the seek bar is
        // reset and the next URL plays.
        mCurrentEpgPosition++;
        if (mCurrentEpgInfo != null && mCurrentEpgList != null) {
            if (mCurrentEpgPosition > mCurrentEpgList.size() - 1) {
                mCurrentEpgPosition = mCurrentEpgList.size() - 1;
                ToastUtils.showShort(mLanguage.equals("zh") ? "当前EPG列表已播完！" : "The current EPG list has finished playing.");
            } else {
                tvLookBack.setVisibility(View.VISIBLE);
                epgSeekBar.setProgress(0);
                playEpg(mCurrentEpgList.get(mCurrentEpgPosition).getUrl());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removing every message and runnable stops the progress loop and any delayed tab
        // selection or Up/Down playback before the player is released.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Only logs the error code pair and returns false.
        Log.e(TAG, "iMediaPlayer onError: what=" + what + ", extra=" + extra);
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back saves the channel index, stops playback and closes the screen, first
                // returning to the home page when it was opened at boot; returning true skips
                // super.
                SPUtils.getInstance().put("lastEpgChannelPosition", mLastListPosition);
                if (videoView != null) {
                    videoView.stopPlayback();
                }
                if (mBootEnter) {
                    backToHomePage(mHomeId, mConfigData);
                    finish();
                } else {
                    finish();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // A single Left/Right press is consumed and ignored; only a held key, with repeat
                // count above 0, hides the popup and moves focus to the progress bar, whose own
                // key listener handles later events.
                int count = event.getRepeatCount();
                if (count > 0) {
                    dismissEpgPopupWindow();
                    epgProgressLayout.setVisibility(View.VISIBLE);
                    epgProgressLayout.requestFocus();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up steps to the next program and Down to the previous one. The index changes at
                // once, but playback starts 3 s later and reads the index when it runs, so quick
                // repeated presses all play the latest index.
                if (mCurrentEpgList != null && mCurrentEpgList.size() != 0) {
                    mCurrentEpgPosition++;
                    if (mCurrentEpgPosition > mCurrentEpgList.size() - 1) {
                        mCurrentEpgPosition = mCurrentEpgList.size() - 1;
                        ToastUtils.showShort(mLanguage.equals("zh") ? "当前是最后一个回看节目" : "This is the last EPG program.");
                    } else {
                        ToastUtils.showShort(mLanguage.equals("zh") ? "即将播放下一个回看节目" : "The next EPG program is coming up.");
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String url = mCurrentEpgList.get(mCurrentEpgPosition).getUrl();
                                playEpg(url);
                            }
                        }, 3000L);
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (mCurrentEpgList != null && mCurrentEpgList.size() != 0) {
                    mCurrentEpgPosition--;
                    if (mCurrentEpgPosition < 0) {
                        mCurrentEpgPosition = 0;
                        ToastUtils.showShort(mLanguage.equals("zh") ? "当前是第一个回看节目" : "This is the first EPG program.");
                    } else {
                        ToastUtils.showShort(mLanguage.equals("zh") ? "即将播放上一个回看节目" : "The previous EPG program is coming up.");
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String url = mCurrentEpgList.get(mCurrentEpgPosition).getUrl();
                                playEpg(url);
                            }
                        }, 3000L);
                    }
                }
                break;
            default:
                break;
        }
        // Up, Down and unhandled keys still go on to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭epg list
     */
    private void dismissEpgPopupWindow() {
        if (popupEpg != null && popupEpg.isShowing()) {
            popupEpg.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only if something is playing; onResume restarts once a program has been chosen.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
        // The only place where a newly set path starts playing, as soon as the player is prepared.
        player.start();
    }

    private Runnable updateEpgPlayProgress = new Runnable() {
        @Override
        public void run() {
            // While the bar is visible and video is playing, updates are timed to the next whole
            // second: at position 12345 ms the delay is 655 ms. Otherwise it checks again in 1 s.
            if (epgProgressLayout != null && epgProgressLayout.getVisibility() == View.VISIBLE && videoView.isPlaying()) {
                int position = videoView.getCurrentPosition();
                if (!mDragging) {
                    setProgress();
                } else {
                    tvEpgCurrentDuration.setText(DateUtil.stringForTime(position));
                    tvEpgTotalDuration.setText(DateUtil.stringForTime(videoView.getDuration()));
                }
                if (mHandler != null) {
                    // 在下一个整秒时再更新
                    mHandler.postDelayed(updateEpgPlayProgress, (1000 - position % 1000));
                }
            } else {
                if (mHandler != null) {
                    mHandler.postDelayed(updateEpgPlayProgress, 1000);
                }
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (mCurrentEpgInfo != null) {
            videoView.start();
        }
    }

    /**
     * 播放状态的自动隐藏
     *
     * @param keyCode Key identifier
     */
    public void showPlayStatus(int keyCode) {
        // Left and Right show the backward or forward icon for 1.5 s. Centre or Enter toggles
        // playback, and pausing schedules no hide, so the pause icon stays visible.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            ivPlayStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.osd_backward));
            ivPlayStatus.setVisibility(View.VISIBLE);
            // 自动隐藏
            if (mHandler.hasMessages(MSG_HIDE_HINT_PLAY_STATUS)) {
                mHandler.removeMessages(MSG_HIDE_HINT_PLAY_STATUS);
            }
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_HINT_PLAY_STATUS, 1500L);
        }

        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            ivPlayStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.osd_forward));
            ivPlayStatus.setVisibility(View.VISIBLE);
            // 自动隐藏
            if (mHandler.hasMessages(MSG_HIDE_HINT_PLAY_STATUS)) {
                mHandler.removeMessages(MSG_HIDE_HINT_PLAY_STATUS);
            }
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_HINT_PLAY_STATUS, 1500L);
        }

        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (videoView.isPlaying()) {
                ivPlayStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.osd_pause));
                ivPlayStatus.setVisibility(View.VISIBLE);
                videoView.pause();
            } else {
                ivPlayStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.osd_play));
                ivPlayStatus.setVisibility(View.VISIBLE);
                videoView.start();
                // 自动隐藏
                if (mHandler.hasMessages(MSG_HIDE_HINT_PLAY_STATUS)) {
                    mHandler.removeMessages(MSG_HIDE_HINT_PLAY_STATUS);
                }
                mHandler.sendEmptyMessageDelayed(MSG_HIDE_HINT_PLAY_STATUS, 1500L);
            }
        }
    }

    /**
     * 设置拖动时的进度
     *
     * @param flag REW_FLAG|FFWD_FLAG
     */
    private void setDraggingProgress(int flag) {
        // The first step of a drag takes the live position as its base, and later steps build on
        // draggingDuration. Steps need duration > 0, which is set by setProgress.
        if (!mDragging && videoView.isPlaying()) {
            draggingDuration = videoView.getCurrentPosition();
        }

        mDragging = true;
        if (duration > 0) {

            switch (flag) {
                case FFWD_FLAG:
                    draggingDuration += INCREMENTMS;
                    break;
                case REW_FLAG:
                    draggingDuration -= INCREMENTMS;
                    break;
                default:
                    break;
            }

            // boundary checking
            if (draggingDuration < 0) {
                draggingDuration = 0;
            } else if (draggingDuration > duration) {
                draggingDuration = duration;
            }

            // 修改进度条
            long pos = 1000L * (draggingDuration) / duration;
            epgSeekBar.setProgress((int) pos);
            tvEpgCurrentDuration.setText(DateUtil.stringForTime(draggingDuration));
        }
    }

    /**
     * 设置播放进度
     */
    private void setProgress() {
        // Skipped while dragging, when nothing is playing, or when the duration is 0, to avoid
        // dividing by zero; it also refreshes the duration field that setDraggingProgress relies
        // on.
        if (videoView == null || mDragging || !videoView.isPlaying()) {
            return;
        }
        int position = videoView.getCurrentPosition();
        duration = videoView.getDuration();
        if (duration == 0) {
            return;
        }

        // Per-mille progress: position 90000 ms of 600000 ms gives 150.
        long pos = 1000L * position / duration;
        epgSeekBar.setProgress((int) pos);
        // 更新缓冲进度条
        int percent = videoView.getBufferPercentage();
        // The buffer percentage (0–100) is multiplied by 10 to match the same per-mille scale.
        epgSeekBar.setSecondaryProgress(percent * 10);

        tvEpgTotalDuration.setText(DateUtil.stringForTime(duration));
        tvEpgCurrentDuration.setText(DateUtil.stringForTime(position));

    }
}
