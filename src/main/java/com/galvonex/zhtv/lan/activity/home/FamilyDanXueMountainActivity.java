/*
 * Runs a home screen that shows up to three live video streams from one monitor group at a time,
 * alongside background and ad banners, a horizontal menu, an optional notice title and scrolling
 * text, a clock and a marquee ad. onResume fetches the group list once; requestData turns relative
 * stream paths into RTMP URLs, stores the list in mMonitorList and calls updateVideoUrl, which
 * loads the current group into the three player views. A weakly held Handler then posts
 * MSG_TIMING_PLAY after mTimingPlayTime, which moves to the next group and calls updateVideoUrl
 * again, so the groups keep rotating. The menu key opens a popup that changes the rotation
 * interval (saved in SPUtils and read back in init) or jumps to a group. Clicking a video opens
 * MonitorGroupActivity, and the group name it returns selects that group here.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.other.MonitorGroupActivity;
import com.galvonex.zhtv.lan.adapter.recycler.HomeMenuSingleNameAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.MonitorItemBean;
import com.galvonex.zhtv.lan.bean.MonitorResponse;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.view.pop.SwitchPollingPopupWindow;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FamilyDanXueMountainActivity extends BaseHomeActivity implements View.OnClickListener, SwitchPollingPopupWindow.IOnSwitchPollingListener {
    private final String TAG = "FamilyDanXueMountain";
    /**
     * Polling mode, 0 to 6. It matches both the entry position in getPollingList and the case
     * numbers in updatePollingTime. The default 2 means 3 minutes.
     */
    private int mCurrentPollingModel = 2;
    /**
     * Stays null until a response has been parsed with at least one group. requestData assigns it
     * only after the empty check, so once set it is never empty.
     */
    private List<MonitorResponse> mMonitorList;

    @BindView(R.id.fl_first_video_container)
    FrameLayout mFirstVideoContainer;
    @BindView(R.id.fl_second_video_container)
    FrameLayout mSecondVideoContainer;
    @BindView(R.id.fl_third_video_container)
    FrameLayout mThirdVideoContainer;

    @BindView(R.id.banner_background)
    Banner mBannerBackground;
    @BindView(R.id.banner_ad1)
    Banner mBannerAd1;
    @BindView(R.id.banner_ad2)
    Banner mBannerAd2;

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    VerticalMarqueeTextView mMarqueeContent;
    @BindView(R.id.rv_menu)
    RecyclerView mRecyclerMenu;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    private final int MSG_TIMING_PLAY = 1;
    /**
     * Rotation interval in milliseconds, or -1 to turn rotation off. For example, mode 4 gives 10
     * * 60 * 1000 = 600000.
     */
    private int mTimingPlayTime = 3 * 60 * 1000;
    /**
     * Index into mMonitorList. The timer, the popup and onActivityResult set it without a bounds
     * check; updateVideoUrl checks the range.
     */
    private int mCurrentVideoGroupIndex = 0;
    /**
     * The three slots are made in initVideo, one per container. Visibility doubles as state: GONE
     * means no URL is loaded, and VISIBLE means setVideoPath has been called. The pause and play
     * helpers, onResume and onClickVideo all read it.
     */
    private View mVideo1;
    private View mVideo2;
    private View mVideo3;
    /**
     * Handler for the group rotation timer. It holds the activity only weakly.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected boolean useFamilyLanguage() {
        return true;
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "小区-丹穴山";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "family-danXueMountain";
    }

    @Override
    public void showWifiInfo(String account, String pwd) {
        // no use.
    }

    @Override
    public void hideWifiInfo() {
        // no use.
    }

    @Override
    public void updateWeatherState(String cityName, String weather, String temperature) {
        //no use.
    }

    /**
     * Only clickPosition reaches handleMenuClick. The other arguments are accepted and ignored.
     */
    public void onMenuItemClick(IntroduceAndHomeBean.MenusBean menu, int clickPosition, int level, int pagePosition) {
        handleMenuClick(menu, clickPosition, level, pagePosition);
    }

    @Override
    protected void setLogo(String logoUrl) {
        // A null or empty URL leaves whatever logo the layout already shows.
        if (TextUtils.isEmpty(logoUrl)) {
            return;
        }
        Glide.with(this)
                .load(UrlPathUtils.validateUrl(logoUrl))
                .into(mIvLogo);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dan_xue_mountain;
    }

    @Override
    public void init() {
        // Runs the base setup first, so homeConfig and language are ready for initUi.
        super.init();
        // Reads the interval before initUi, so mTimingPlayTime holds the saved choice before
        // updateVideoUrl can schedule the first rotation.
        mCurrentPollingModel = SPUtils.getInstance().getInt("dan_xue_polling_model", 2);
        updatePollingTime(mCurrentPollingModel);
        initUi();
        // Posts with a 100 ms delay so the menu adapter can add its item views first. If the menu
        // ended up empty, focus goes to the first video container instead.
        mBannerAd1.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guards against the runnable firing after the bound views have been cleared.
                if (mRecyclerMenu == null) {
                    return;
                }
                if (mRecyclerMenu.getChildCount() > 0) {
                    mRecyclerMenu.requestFocus();
                } else {
                    mFirstVideoContainer.requestFocus();
                }
            }
        }, 100L);
        initListener();
    }

    private void initListener() {
        mFirstVideoContainer.setOnClickListener(this);
        mSecondVideoContainer.setOnClickListener(this);
        mThirdVideoContainer.setOnClickListener(this);
    }

    private void initUi() {
        initBgBanner(mBannerBackground);
        initMenu();
        initVideo();
        initAdBanner(mBannerAd1);
        initAd2Banner(mBannerAd2);
        // The notice block is optional. The marquee is registered as a lifecycle observer only
        // when village_cadres exists, and empty name or content keeps the layout text.
        if (homeConfig.village_cadres != null) {
            getLifecycle().addObserver(mMarqueeContent);
            // set village title and content.
            if (!TextUtils.isEmpty(homeConfig.village_cadres.name)) {
                mTvTitle.setText(homeConfig.village_cadres.name);
            }
            if (!TextUtils.isEmpty(homeConfig.village_cadres.content)) {
                mMarqueeContent.setText(homeConfig.village_cadres.content);
            }
        }
    }

    private void initVideo() {
        // Player type 2 selects VLC views, 3 selects Ijk views, and any other value selects
        // HomeVideoView. All three slots always use the same type. Each init helper checks the
        // class first, so a helper does nothing for a view of another type.
        int videoType = MyApp.getHomePlayerType();
        switch (videoType) {
            case 2:
                mVideo1 = new VLCVideoView(this);
                mVideo2 = new VLCVideoView(this);
                mVideo3 = new VLCVideoView(this);
                initVlcVideo(mVideo1);
                initVlcVideo(mVideo2);
                initVlcVideo(mVideo3);
                break;
            case 3:
                mVideo1 = new IjkVideoView(this);
                mVideo2 = new IjkVideoView(this);
                mVideo3 = new IjkVideoView(this);
                initIjkVideo(mVideo1);
                initIjkVideo(mVideo2);
                initIjkVideo(mVideo3);
                break;
            default:
                mVideo1 = new HomeVideoView(this);
                mVideo2 = new HomeVideoView(this);
                mVideo3 = new HomeVideoView(this);
                initSystemVideo(mVideo1);
                initSystemVideo(mVideo2);
                initSystemVideo(mVideo3);
                break;
        }
        addVideoToContainer(mVideo1, mVideo2, mVideo3);
    }

    private void addVideoToContainer(View video1, View video2, View video3) {
        // Each container holds exactly one child at index 0, and onClickVideo relies on that. The
        // views start GONE and stay hidden until updateVideoUrl gives them a URL.
        mFirstVideoContainer.addView(video1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mSecondVideoContainer.addView(video2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mThirdVideoContainer.addView(video3, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        video1.setVisibility(View.GONE);
        video2.setVisibility(View.GONE);
        video3.setVisibility(View.GONE);
    }

    private void onClickVideo(FrameLayout videoContainer) {
        // A container with no child does nothing.
        if (videoContainer.getChildCount() <= 0) {
            return;
        }
        View videoView = videoContainer.getChildAt(0);
        Uri uri = null;
        if (videoView instanceof HomeVideoView) {
            uri = ((HomeVideoView) videoView).getVideoUri();
        } else if (videoView instanceof IjkVideoView) {
            uri = ((IjkVideoView) videoView).getVideoUri();
        } else if (videoView instanceof VLCVideoView) {
            uri = ((VLCVideoView) videoView).getVideoUri();
        }
        String uriString;
        // The URL is forwarded only when the slot is visible and its URI is non-empty. Otherwise
        // an empty string is sent, for example for a slot hidden because its group has fewer than
        // three streams.
        if (null != uri && videoView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(uri.toString())) {
            uriString = uri.toString();
        } else {
            uriString = "";
        }
        // 跳转到全屏
        Intent intent = new Intent(this, MonitorGroupActivity.class);
        // With no list, or an out-of-range index, MonitorGroupActivity still starts, but without
        // any extras.
        if (null != mMonitorList) {
            if (mCurrentVideoGroupIndex < 0 || mCurrentVideoGroupIndex >= mMonitorList.size()) {
                // no select group.
            } else {
                String groupName = mMonitorList.get(mCurrentVideoGroupIndex).getName();
                intent.putExtra("groupName", groupName);
                intent.putExtra(ConstantValue.KEY_VIDEO_URL, uriString);

                intent.putExtra(ConstantValue.VIDEO_TYPE, MyApp.getHomePlayerType());
            }
        }
        // Request code 1 is the value onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    private void initVlcVideo(View video) {
        if (video instanceof VLCVideoView) {
            VLCVideoView videoView = (VLCVideoView) video;
            // The same ratio value 3 is also given to the Ijk views.
            videoView.setAspectRatio(3);
            // Playback starts as soon as the stream is prepared, so setVideoPath is enough to
            // start a slot playing.
            videoView.setOnPreparedListener(iMediaPlayer -> {
                if (null != iMediaPlayer) {
                    iMediaPlayer.start();
                }
            });
        }
    }

    private void initIjkVideo(View video) {
        if (video instanceof IjkVideoView) {
            IjkVideoView videoView = (IjkVideoView) video;
            videoView.setAspectRatio(3);
            videoView.setOnPreparedListener(iMediaPlayer -> {
                if (null != iMediaPlayer) {
                    iMediaPlayer.start();
                }
            });
        }
    }

    private void initSystemVideo(View video) {
        if (video instanceof HomeVideoView) {
            HomeVideoView videoView = (HomeVideoView) video;
            // The system player has no aspect ratio call here; it only auto-starts once prepared.
            videoView.setOnPreparedListener(mediaPlayer -> {
                if (null != mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        }
    }

    private void initMenu() {
        // A single horizontal row holds all menu items.
        mRecyclerMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        MultiRecyclerMenuOperation operation = new MultiRecyclerMenuOperation(this);
        HomeMenuSingleNameAdapter adapterOne = new HomeMenuSingleNameAdapter(R.layout.item_menu_family_dan_xue, operation, language);
        mRecyclerMenu.setAdapter(adapterOne);
        operation.addRecyclerMenuContainer(3, adapterOne, true);

        // Only main menu clicks are acted on; focus changes are ignored.
        operation.initMenuLayout(homeConfig.menus, homeConfig.placeholder, language, true, 0, new MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback() {
            @Override
            public void onMainMenuClick(IntroduceAndHomeBean.MenusBean menu, int menuIndex, int clickIndex, int lineNumber) {
                // The callback's index order differs from onMenuItemClick's: clickIndex goes to
                // pagePosition and lineNumber goes to level.
                FamilyDanXueMountainActivity.this.onMenuItemClick(menu, menuIndex, lineNumber, clickIndex);
            }

            @Override
            public void onMenuFocusChange(View view, IntroduceAndHomeBean.MenusBean menu, boolean focus, int index, int lineNumber) {
            }
        });
    }

    private void handleMenuClick(IntroduceAndHomeBean.MenusBean menu, int clickPosition, int level, int pagePosition) {
        // Delegates to the base class by click position alone.
        onMenuClickAt(clickPosition);
    }

    private void requestData() {
        // The request is asynchronous and the callbacks update state. On a network error the
        // failure is only logged and mMonitorList stays null, so the next onResume requests again.
        OkHttpUtils.get().url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/community").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                Log.e(TAG, "danXue request data error: " + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                // Three outcomes stop processing, each with its own toast: an empty body, JSON
                // that GsonUtil returns as null, and an empty group array.
                if (TextUtils.isEmpty(response)) {
                    showDataEmptyToast();
                    return;
                }
                List<MonitorResponse> list = GsonUtil.fromJson(response, new TypeToken<List<MonitorResponse>>() {
                });
                if (null == list) {
                    showDataParseExceptionToast();
                    return;
                }
                if (list.isEmpty()) {
                    showNoDataToast();
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    MonitorResponse monitorResponse = list.get(i);
                    // Groups without a stream list are kept as they are, and updateVideoUrl treats
                    // them as zero streams.
                    if (monitorResponse.getList() == null) {
                        continue;
                    }
                    for (int j = 0; j < monitorResponse.getList().size(); j++) {
                        MonitorItemBean itemBean = monitorResponse.getList().get(j);
                        String itemUrl = itemBean.getUrl();
                        if (!TextUtils.isEmpty(itemUrl)) {
                            if (!UrlPathUtils.isAbsolutePath(itemUrl)) {
                                // not a absolute path,so need to be converted.
                                String[] path = URLConfig.BASE_URL.split("//");
                                itemUrl = "rtmp://" + path[1] + ":1935" + itemUrl;
                            }
                            itemBean.setUrl(itemUrl);
                        }
                    }
                }
                // The list is stored even when the activity is not visible. onResume then finds it
                // non-empty and loads its URLs instead of requesting it again.
                mMonitorList = list;
                // 如果此时Activity不可见
                if (!isActivityVisibility()) {
                    // The list is kept but the players are left alone while hidden; onResume loads
                    // them later.
                    return;
                }
                // 更新准备好的 Video
                updateVideoUrl();
            }
        });
    }

    private ArrayList<String> getPollingList() {
        // Builds seven labels whose positions match the modes in updatePollingTime. Entry 0 is the
        // no-polling text, followed by the format string filled with 1, 3, 5, 10, 20 and 30.
        ArrayList<String> pollingList = new ArrayList<>();
        String pollingTimeFormat = getString(R.string.family_polling_time);
        // Uses the string resources unless familyLanguage supplies a polling time format. In that
        // case both the no-polling label and the format come from familyLanguage.
        if (null == familyLanguage || TextUtils.isEmpty(familyLanguage.getPollingTime())) {
            pollingList.add(getString(R.string.family_polling_no));
        } else {
            pollingList.add(familyLanguage.getPollingNo());
            pollingTimeFormat = familyLanguage.getPollingTime();
        }
        pollingList.add(String.format(pollingTimeFormat, 1));
        pollingList.add(String.format(pollingTimeFormat, 3));
        pollingList.add(String.format(pollingTimeFormat, 5));
        pollingList.add(String.format(pollingTimeFormat, 10));
        pollingList.add(String.format(pollingTimeFormat, 20));
        pollingList.add(String.format(pollingTimeFormat, 30));
        return pollingList;
    }

    private void pauseVideo() {
        pauseVideo(mVideo1);
        pauseVideo(mVideo2);
        pauseVideo(mVideo3);
        // Cancelling the pending rotation stops a group switch from firing while the streams are
        // stopped. playVideo and updateVideoUrl schedule it again.
        mHandler.removeMessages(MSG_TIMING_PLAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从全屏播放页面回到此Activity
        // 根据 groupName 来找对应的index，并切换过去。
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != 1) {
            return;
        }
        if (null == data) {
            return;
        }
        String groupName = data.getStringExtra("groupName");
        if (null == groupName) {
            return;
        }
        if (null == mMonitorList || mMonitorList.size() <= 0) {
            return;
        }
        // The group is matched by name and the first match wins. An unknown name leaves the
        // current group unchanged.
        for (int i = 0; i < mMonitorList.size(); i++) {
            String monitorName = mMonitorList.get(i).getName();
            if (!groupName.equals(monitorName)) {
                continue;
            }
            // 找到groupName对应的index索引
            // 去播放
            switchVideoGroup(i);
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Three cases. With no list yet, it fetches the list. If the list exists but the first
        // slot is still hidden, URLs were never loaded (the list arrived while hidden) or the
        // group has no first stream, and both cases reapply the current group. Otherwise the
        // visible slots resume.
        if (null == mMonitorList || mMonitorList.size() == 0) {
            requestData();
        } else if (mVideo1.getVisibility() != View.VISIBLE) {
            // The list arrived while the activity was hidden, so the URLs still need loading.
            updateVideoUrl();
        } else {
            // 回到此Activity, 继续播放
            playVideo();
        }
    }

    private void playVideo() {
        // Does nothing while the activity is not visible, so a late call cannot start audio in the
        // background.
        if (!isActivityVisibility()) {
            return;
        }
        playVideo(mVideo1);
        playVideo(mVideo2);
        playVideo(mVideo3);
        if (null != mHandler) {
            // Schedules only if no rotation is pending, so resuming does not restart a countdown
            // that is already running.
            if (!mHandler.hasMessages(MSG_TIMING_PLAY)) {
                if (mTimingPlayTime != -1) {
                    mHandler.sendEmptyMessageDelayed(MSG_TIMING_PLAY, mTimingPlayTime);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 如果此时Activity不可见
        if (!isActivityVisibility()) {
            // 才需要暂停
            pauseVideo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Also removes the pending rotation message, so no group switch reaches the activity after
        // it stops.
        pauseVideo();
    }

    @Override
    protected void onDestroy() {
        // The views are stopped after the base teardown and then nulled.
        super.onDestroy();
        releaseVideo(mVideo1);
        mVideo1 = null;
        releaseVideo(mVideo2);
        mVideo2 = null;
        releaseVideo(mVideo3);
        mVideo3 = null;
    }

    private void setVideoPath(View video, String url) {
        // The slot is made visible first, so the pause and play helpers treat it as active. The
        // prepared listener set in initVideo then starts playback.
        video.setVisibility(View.VISIBLE);
        if (video instanceof HomeVideoView) {
            ((HomeVideoView) video).setVideoPath(url);
        } else if (video instanceof IjkVideoView) {
            ((IjkVideoView) video).setVideoPath(url);
        } else if (video instanceof VLCVideoView) {
            ((VLCVideoView) video).setVideoPath(url);
        }
    }

    private void pauseVideo(View video) {
        // Hidden slots are skipped because they hold no loaded stream.
        if (video.getVisibility() != View.VISIBLE) {
            return;
        }
        if (video instanceof HomeVideoView) {
            HomeVideoView videoView = (HomeVideoView) video;
            if (videoView.isPlaying()) {
                // This is a full stop plus a surface clear rather than a pause. playVideo later
                // calls resume on the same view.
                videoView.stopPlayback();
                videoView.clearSurface();
            }
        } else if (video instanceof IjkVideoView) {
            IjkVideoView videoView = (IjkVideoView) video;
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
                videoView.clearSurface();
            }
        } else if (video instanceof VLCVideoView) {
            VLCVideoView videoView = (VLCVideoView) video;
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
                videoView.clearSurface();
            }
        }
    }

    private void playVideo(View video) {
        // Only visible slots that are not already playing are resumed.
        if (video.getVisibility() != View.VISIBLE) {
            return;
        }
        if (video instanceof HomeVideoView) {
            HomeVideoView videoView = (HomeVideoView) video;
            if (!videoView.isPlaying()) {
                videoView.resume();
            }
        } else if (video instanceof IjkVideoView) {
            IjkVideoView videoView = (IjkVideoView) video;
            if (!videoView.isPlaying()) {
                videoView.resume();
            }
        } else if (video instanceof VLCVideoView) {
            VLCVideoView videoView = (VLCVideoView) video;
            if (!videoView.isPlaying()) {
                videoView.resume();
            }
        }
    }

    private void hideVideo(View video) {
        // Stops the player and sets GONE. GONE marks the slot as empty for the other helpers and
        // makes onClickVideo send an empty URL.
        releaseVideo(video);
        video.setVisibility(View.GONE);
    }

    private void releaseVideo(View video) {
        // Unlike pauseVideo, this stops the player whatever its visibility.
        if (video instanceof HomeVideoView) {
            ((HomeVideoView) video).stopPlayback();
        } else if (video instanceof IjkVideoView) {
            ((IjkVideoView) video).stopPlayback();
        } else if (video instanceof VLCVideoView) {
            ((VLCVideoView) video).stopPlayback();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key opens the polling popup. The event still goes to super, so the base class
        // sees every key.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                // show polling pop action list.
                showSwitchPollingPop();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showSwitchPollingPop() {
        // The popup gets the current mode and group index, the seven labels, the group list (which
        // may still be null) and the language strings. Its choices come back through
        // switchVideoGroup and switchPollingMode.
        SwitchPollingPopupWindow switchPollingPopupWindow =
                new SwitchPollingPopupWindow(this,
                        mCurrentPollingModel,
                        mCurrentVideoGroupIndex,
                        getPollingList(),
                        mMonitorList,
                        familyLanguage);
        switchPollingPopupWindow.setOnSwitchPollingListener(this);
        switchPollingPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void switchVideoGroup(int position) {
        // The index is not checked here; updateVideoUrl logs an out-of-range value.
        mCurrentVideoGroupIndex = position;
        updateVideoUrl();
    }

    @Override
    public void switchPollingMode(int mode) {
        // Saves under the same key init reads, so the choice survives restarts.
        mCurrentPollingModel = mode;
        SPUtils.getInstance().put("dan_xue_polling_model", mode);
        updatePollingTime(mode);
        if (null != mHandler) {
            // The countdown restarts from the full new interval. Mode 0 cancels it and schedules
            // nothing.
            if (mHandler.hasMessages(MSG_TIMING_PLAY)) {
                mHandler.removeMessages(MSG_TIMING_PLAY);
            }
            if (mTimingPlayTime != -1) {
                mHandler.sendEmptyMessageDelayed(MSG_TIMING_PLAY, mTimingPlayTime);
            }
        }
    }

    private void updatePollingTime(int mode) {
        // Converts a mode into milliseconds. For example, mode 3 gives 5 * 60 * 1000 = 300000.
        // Unknown modes fall back to 3 minutes, the same as the default.
        switch (mode) {
            case 0:
                // close the polling.
                mTimingPlayTime = -1;
                break;
            case 1:
                mTimingPlayTime = 1 * 60 * 1000;
                break;
            case 2:
                mTimingPlayTime = 3 * 60 * 1000;
                break;
            case 3:
                mTimingPlayTime = 5 * 60 * 1000;
                break;
            case 4:
                mTimingPlayTime = 10 * 60 * 1000;
                break;
            case 5:
                mTimingPlayTime = 20 * 60 * 1000;
                break;
            case 6:
                mTimingPlayTime = 30 * 60 * 1000;
                break;
            default:
                mTimingPlayTime = 3 * 60 * 1000;
                break;
        }
    }

    private void updateVideoUrl() {
        // Does nothing until a list is loaded, and then leaves the timer untouched.
        if (null == mMonitorList || mMonitorList.size() <= 0) {
            return;
        }
        // 切换组之前，需要先清空当前的。
        pauseVideo();

        // With an out-of-range index, the error is logged and the slots keep their old paths but
        // stay stopped. The rotation is still rescheduled below.
        if (mCurrentVideoGroupIndex < 0 || mCurrentVideoGroupIndex >= mMonitorList.size()) {
            Log.e(TAG, "select group error : " + mCurrentVideoGroupIndex);
        } else {
            MonitorResponse response = mMonitorList.get(mCurrentVideoGroupIndex);
            // Slots beyond the stream count are hidden. For example, with 2 streams, count 2 hides
            // only slot 3 and then loads streams 0 and 1 into slots 1 and 2. With 0 streams, all
            // three slots are hidden.
            int count = null != response.getList() ? response.getList().size() : 0;
            if (count <= 0) {
                hideVideo(mVideo1);
            }
            if (count <= 1) {
                hideVideo(mVideo2);
            }
            if (count <= 2) {
                hideVideo(mVideo3);
            }
            if (null != response.getList()) {
                if (response.getList().size() > 0) {
                    String url1 = response.getList().get(0).getUrl();
                    setVideoPath(mVideo1, url1);
                }
                if (response.getList().size() > 1) {
                    String url2 = response.getList().get(1).getUrl();
                    setVideoPath(mVideo2,url2);
                }
                if (response.getList().size() > 2) {
                    String url3 = response.getList().get(2).getUrl();
                    setVideoPath(mVideo3,url3);
                }
            }
        }
        // Every group load restarts the countdown. Since the timer handler also calls this method,
        // each rotation schedules the next one and the groups cycle continuously.
        if (null != mHandler) {
            if (mHandler.hasMessages(MSG_TIMING_PLAY)) {
                mHandler.removeMessages(MSG_TIMING_PLAY);
            }
            if (mTimingPlayTime != -1) {
                mHandler.sendEmptyMessageDelayed(MSG_TIMING_PLAY, mTimingPlayTime);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each container maps to its own slot, and all three go through onClickVideo.
        switch (v.getId()) {
            case R.id.fl_first_video_container:
                onClickVideo(mFirstVideoContainer);
                break;
            case R.id.fl_second_video_container:
                onClickVideo(mSecondVideoContainer);
                break;
            case R.id.fl_third_video_container:
                onClickVideo(mThirdVideoContainer);
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void updateTime() {
        // Joins the date in the resource pattern, the hour and minute, and the base class's time
        // text, separated by spaces.
        long mills = getCurrentTimeSeconds();
        String date = "";
        date = formatDate(mills, getString(R.string.family_date_format));
        date = date + " " + formatHourMinute(mills);
        date = date + " " + formatTimeText(mills);
        mTvTime.setText(date);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        // Draws the returned ad text in the bottom marquee.
        showMarqueeAd(textADBean, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        // INVISIBLE keeps the marquee's space in the layout while hiding it.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    private void onDispatchHandlerMessage(Message msg) {
        if (MSG_TIMING_PLAY == msg.what) {
            // no group list loaded yet, nothing to rotate
            if (null == mMonitorList) {
                return;
            }
            synchronized (this) {
                // Moves to the next group and wraps at the end. For example, with 3 groups, index
                // 2 becomes 3 and then wraps to 0.
                mCurrentVideoGroupIndex = mCurrentVideoGroupIndex + 1;
                if (mCurrentVideoGroupIndex >= mMonitorList.size()) {
                    mCurrentVideoGroupIndex = 0;
                }
            }
            updateVideoUrl();
        }
    }

    /**
     * The activity is held weakly so a delayed rotation message does not keep it alive. Messages
     * that arrive after it has been collected are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<FamilyDanXueMountainActivity> reference;

        MyHandler(FamilyDanXueMountainActivity activity) {
            this.reference = new WeakReference<>(activity);
        }

        @Override
        public void dispatchMessage(@NonNull Message msg) {
            if (null == reference || null == reference.get()) {
                return;
            }
            reference.get().onDispatchHandlerMessage(msg);
        }
    }
}
