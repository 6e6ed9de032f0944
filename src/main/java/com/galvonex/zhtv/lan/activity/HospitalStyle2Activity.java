/*
 * Runs a TV home screen that shows a menu grid, clock, weather, a scrolling text ad, an
 * announcement, a background image banner and a muted-in-place preview video. The video is played
 * by one of three player views, chosen by MyApp.getHomePlayerType(); each playback call stops the
 * other two and drives whichever one is visible. onResume picks the source: the configured
 * homeConfig.vd list first, otherwise the last watched channel from preferences and the channel
 * database, which is either a single URL or a JSON loop schedule whose start clip and offset come
 * from the server time. Completion and error callbacks from all three players funnel into
 * onVideoCompletion, which advances through the list or schedule. Clicking the video stops it and
 * opens the live playback screen.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseGridMenuHomeActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.BaseQuickAdapter;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements the ijk player's error and completion listeners so that the ijk view, set up in
 * initVideoView, reports back to onError and onCompletion on this activity.
 */
public class HospitalStyle2Activity extends BaseGridMenuHomeActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {

    private static final String TAG = "HospitalStyle2";

    @BindView(R.id.gv_menu)
    GridView gridView;

    @BindView(R.id.tv_home_time)
    TextView tvTime;

    @BindView(R.id.tv_home_date)
    TextView tvDate;

    @BindView(R.id.iv_home_log)
    ImageView ivLog;

    @BindView(R.id.tv_temperature)
    TextView tvTemperature;

    @BindView(R.id.tv_weather_scene)
    TextView tvWeather;

    @BindView(R.id.videoView)
    HomeVideoView myVideoView;

    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;

    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;

    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    @BindView(R.id.bgBanner)
    Banner bgBanner;

    @BindView(R.id.videoView_container)
    FrameLayout videoContainer;

    @BindView(R.id.tv_tel)
    TextView tvTel;

    @BindView(R.id.tv_notice_title)
    TextView tvTitle;

    @BindView(R.id.tv_notice_content)
    TextView tvContent;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    @BindView(R.id.tv_orientation)
    TextView tvOrientation;


    private long mNtpTime;

    private QuickAdapter<IntroduceAndHomeBean.MenusBean> mMenuAdapter;
    /**
     * mVdIndex is the position of the current clip in homeConfig.vd; mLoopIndex is the position of
     * the current entry in mLoopVideos.urlInfo.
     */
    private int mVdIndex, mLoopIndex;
    /**
     * Parsed loop schedule of the last channel; non-null only while a type 1 channel is playing,
     * and setupVideoView clears it before choosing a new source.
     */
    private LoopVideo mLoopVideos;
    /**
     * Guards the one-time step in onItemSelected that makes the video views focusable.
     */
    private boolean mOnlyOnce;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hospital_style2;
    }

    @Override
    protected void onCustomMenuChanged(int position) {
        // The position argument is ignored; the whole grid is redrawn from the adapter's current
        // data.
        BaseQuickAdapter adapter = (BaseQuickAdapter) gridView.getAdapter();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setLogo(String logo) {
        loadImage(homeConfig.logo, ivLog);
    }

    @Override
    public void init() {
        // super.init runs first because updateUI and initRightMenu read homeConfig and language;
        // playback itself is not started here but in onResume.
        super.init();
        updateUI();
        initRightMenu();
        this.initVideoView();
    }

    private void initBanner() {
        List<String> images = homeConfig.bgimg;
        // Called on every onResume, after onPause has stopped auto play; an empty or missing image
        // list leaves the banner as it is.
        if (images != null && !images.isEmpty()) {
            initBanner(bgBanner, images);
        }
    }

    private void initRightMenu() {
        List<IntroduceAndHomeBean.MenusBean> localList = homeConfig.menus;
        // With no menus the grid gets no adapter and no listeners, and mMenuAdapter stays null.
        if (localList == null || localList.size() == 0) return;
        // The adapter and the click listeners below all read menuList, so a position reported by
        // the grid indexes the same list that was drawn, after fillMenuList has worked on it.
        final List<IntroduceAndHomeBean.MenusBean> menuList = new ArrayList<>(localList);
        fillMenuList(localList, menuList, homeConfig.placeholder, 2, 6);
        mMenuAdapter = new QuickAdapter<IntroduceAndHomeBean.MenusBean>(this, R.layout.item_hospital_style2_menu, menuList) {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceAndHomeBean.MenusBean item) {
                // Only the exact language code "zh" shows en_zh; every other code shows en_us.
                helper.setText(R.id.tv_menu_name, language.equals("zh") ? item.name.en_zh : item.name.en_us);
                switch (item.viewId) {
                    case -1:
                        // "add" placeholder menu
                        helper.setImageResource(R.id.iv_menu_icon, R.drawable.ic_app_add);
                        break;
                    case -2:
                        // custom app shortcut menu
                        if (!TextUtils.isEmpty(item.pakageName)) {
                            helper.setImageDrawable(R.id.iv_menu_icon, item.customAppIcon);
                        } else {
                            helper.setImageResource(R.id.iv_menu_icon, R.drawable.ic_app_add);
                        }
                        break;
                    default:
                        // A menu with a highlight icon shows gain_logo while its focused flag is
                        // set by the selection listener, and logo otherwise; without gain_logo it
                        // always shows logo.
                        if(!TextUtils.isEmpty(item.gain_logo)) {
                            helper.setImageUrl(R.id.iv_menu_icon, item.focused ? item.gain_logo : item.logo);
                        }else{
                            helper.setImageUrl(R.id.iv_menu_icon, item.logo);
                        }
                        break;
                }
            }
        };
        gridView.setAdapter(mMenuAdapter);
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first selection in the grid makes the video container and all three players
                // focusable, so focus can then move from the menu onto the video; later selections
                // skip this.
                if (!mOnlyOnce) {
                    videoContainer.setFocusable(true);
                    myVideoView.setFocusable(true);
                    ijkVideoView.setFocusable(true);
                    vlcVideoView.setFocusable(true);
                    mOnlyOnce = true;
                }
                List<IntroduceAndHomeBean.MenusBean> data = mMenuAdapter.getDataList();
                // Exactly one item, the selected position, is marked focused; redrawing lets
                // convert swap its icon to gain_logo.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).focused = i == position;
                }
                mMenuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        gridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the grid loses focus every item is unmarked, so no icon stays highlighted
                // while focus is on the video.
                if (!hasFocus) {
                    List<IntroduceAndHomeBean.MenusBean> data = mMenuAdapter.getDataList();
                    for (IntroduceAndHomeBean.MenusBean menus : data) {
                        menus.focused = false;
                    }
                    mMenuAdapter.notifyDataSetChanged();
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // viewId -1 is a placeholder and does nothing; -2 opens the app picker when no
                // package is set, or launches the package and shows a toast if launching throws;
                // anything else goes to onMenuClick.
                IntroduceAndHomeBean.MenusBean bean = menuList.get(position);
                switch (bean.viewId) {
                    case -1:
                        return;
                    case -2:
                        if (TextUtils.isEmpty(bean.pakageName)) {
                            showCustomAppPicker(countCustomMenus(position));
                        } else {
                            try {
                                AppUtils.launchApp(bean.pakageName);
                            } catch (Exception e) {
                                showNotOpenAppToast();
                            }
                        }
                        break;
                    default:
                        onMenuClick(position);
                        break;
                }
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                IntroduceAndHomeBean.MenusBean bean = menuList.get(position);
                // A long press on a -2 shortcut reopens the picker even when an app is already
                // assigned, and returns true so the press is consumed; other items return false
                // and are left to the default handling.
                if (bean.viewId == -2) {
                    showCustomAppPicker(countCustomMenus(position));
                    return true;
                }
                return false;
            }
        });
        // Requests focus for the grid after a delay.
        requestFocusDelayed(gridView);
    }

    private void initVideoView() {
        // Type 1 shows the system player inside its container, 2 the VLC view and 3 the ijk view.
        // Any other value hides all three, and playVideo then still falls to its last branch and
        // drives the system player.
        int homePlayerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(homePlayerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(homePlayerType == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);
        //IjkPlayer
        ijkVideoView.setAspectRatio(3);
        // Both ijk callbacks land on this activity; onError forwards to onCompletion, so an ijk
        // error skips to the next clip just like a normal end.
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three click handlers does the same thing: stop its own player, pass
                // the livelock channel id only when it is non-zero, pass serverTime, and open
                // LivePlayActivity3.
                ijkVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        //systemPlayer
        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompletion();
            }
        });
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        // For the system player the click is taken on its container, while the VLC and ijk views
        // take clicks themselves.
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        //VLCPlayer
        vlcVideoView.setAspectRatio(3);
        // VLC errors are treated like completion, so a failed clip advances to the next one
        // instead of stalling.
        vlcVideoView.setOnErrorListener(event -> onVideoCompletion());
        vlcVideoView.setOnCompletionListener(event -> onVideoCompletion());
        vlcVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vlcVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        showMarqueeAd(textADBean, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        // On failure the marquee is stopped, dismissed and made INVISIBLE, which hides it but
        // keeps its layout space.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    private void onMenuClick(int index) {
        // All three players are handed over so dispatchMenuClick can act on whichever one is in
        // use.
        dispatchMenuClick(index, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    private void onVideoCompletion() {
        // Example with three configured clips and mVdIndex 2: the increment makes it 3, which is
        // past the last index 2; play_type 1 wraps to clip 0, play_type 0 switches to the last
        // channel, and any other play_type plays nothing more.
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            //播放-本地配置
            if (++mVdIndex <= vd.size() - 1) {
                playVideo(vd.get(mVdIndex));
            } else {
                //顺序播放
                if (homeConfig.play_type == 1) {
                    mVdIndex = 0;
                    playVideo(vd.get(0));
                }
                //播放-频道列表
                if (homeConfig.play_type == 0) {
                    playLastVideo();
                }
            }
        } else if (mLoopVideos != null) {
            playLastVideo();
        }
    }

    private void playLastVideo() {
        // Reads the last channel id from preferences and looks it up in the channel database each
        // time.
        int last_id = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(last_id);
        if (liveBean != null) {
            if (liveBean.type == 2) {
                //单一视频
                String urllist = liveBean.urllist;
                // A type 2 channel may list several URLs separated by '#'; only the first one is
                // played.
                if (urllist.contains("#")) {
                    playVideo(urllist.split("#")[0]);
                } else {
                    playVideo(urllist);
                }
            }
            if (liveBean.type == 1) {
                //轮询视频
                if (mLoopVideos == null) {
                    playVideoLoop(liveBean);
                } else {
                    ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
                    if (urlInfo != null && urlInfo.size() > 0) {
                        // Wraps around: with four entries and mLoopIndex 3, the increment gives 4,
                        // which is past index 3, so it becomes 0.
                        if (++mLoopIndex > urlInfo.size() - 1) {
                            mLoopIndex = 0;
                        }
                        String originPath = urlInfo.get(mLoopIndex).name;
                        String path;
                        try {
                            //编码
                            path = URLEncoder.encode(originPath, "utf-8");
                            path = path.replaceAll("\\+", "%20");
                            path = path.replaceAll("%3A", ":");
                            path = path.replaceAll("%2F", "/");
                        } catch (Exception e) {
                            path = urlInfo.get(mLoopIndex).name;
                        }
                        playVideo(path);
                    }
                }
            }
        } else {
            // With no stored channel, the visible player is stopped and nothing else is started.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                myVideoView.stopPlayback();
            }
        }
    }

    private void playVideo(String videoPath) {
        String videoUrl = videoPath;
        boolean isCached = false;
        String localPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        String fileName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
        File tempFile = new File(localPath, fileName);
        if (tempFile.exists() && tempFile.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            isCached = true;
            videoUrl = Uri.fromFile(tempFile).toString();
        }else {
            Log.i(TAG, "playVideo: 播放在线视频");
        }

        // The visible player is used and the other two are stopped first so only one plays; cached
        // files are passed as file URIs, and only online URLs go through UrlPathUtils.validateUrl.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            if (isCached) {
                ijkVideoView.setVideoURI(Uri.parse(videoUrl));
            } else {
                videoUrl = UrlPathUtils.validateUrl(videoUrl);
                ijkVideoView.setVideoPath(videoUrl);
            }
            ijkVideoView.start();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.stopPlayback();
            ijkVideoView.stopPlayback();
            if (isCached) {
                vlcVideoView.setVideoURI(Uri.parse(videoUrl));
            } else {
                videoUrl = UrlPathUtils.validateUrl(videoUrl);
                vlcVideoView.setVideoPath(videoUrl);
            }
            vlcVideoView.start();
        } else {
            ijkVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            if (isCached) {
                myVideoView.setVideoURI(Uri.parse(videoUrl));
            } else {
                videoUrl = UrlPathUtils.validateUrl(videoUrl);
                myVideoView.setVideoPath(videoUrl);
            }
            myVideoView.start();
        }
    }

    private void setupVideoView() {
        // Dropping any old schedule makes playLastVideo and onVideoCompletion start over from the
        // current channel data instead of continuing a stale loop.
        if (mLoopVideos != null) {
            mLoopVideos = null;
        }
        List<String> vd = homeConfig.vd;
        // Configured clips win over the last channel and always restart from the first clip.
        if (vd != null && vd.size() > 0) {//播放-本地配置
            mVdIndex = 0;
            playVideo(vd.get(0));
        } else {
            int last_id = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(last_id);
            if (liveBean != null) {
                if (liveBean.type == 2) {
                    //单一视频
                    String urllist = liveBean.urllist;
                    if (urllist.contains("#")) {
                        playVideo(urllist.split("#")[0]);
                    } else {
                        playVideo(urllist);
                    }
                }
                if (liveBean.type == 1) {
                    //循环视频
                    playVideoLoop(liveBean);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");

            }
        }
    }

    private void updateUI() {
        IntroduceAndHomeBean.WelcomeBean welcomeBean = homeConfig.welcome;
        if (welcomeBean != null) {
            // The phone text always uses the en_zh field, whatever the language, while the
            // announcement below switches on LANGUAGE_1_NAME.
            IntroduceAndHomeBean.WelcomeBean.HotelManagerBean hotelManagerBean = welcomeBean.HotelManager;
            if (hotelManagerBean != null) {
                tvTel.setText(hotelManagerBean.en_zh);
            }
        }
        if (homeConfig.Announcement != null) {
            tvTitle.setText(language.equals(ConstantValue.LANGUAGE_1_NAME) ? homeConfig.Announcement.title_cn : homeConfig.Announcement.title_en);
            tvContent.setText(language.equals(ConstantValue.LANGUAGE_1_NAME) ? homeConfig.Announcement.content_cn : homeConfig.Announcement.content_en);
        }
    }

    /**
     * 处理ijk视频播放完成
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Advances to the next clip exactly as the system and VLC completion listeners do.
        onVideoCompletion();
    }

    @Override
    protected void onDestroy() {
        // Each player is stopped and then the field cleared; the null checks matter because
        // stopPlayback is only called on a player that is still set.
        super.onDestroy();
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
            ijkVideoView = null;
        }
        if (vlcVideoView != null) {
            vlcVideoView.stopPlayback();
            vlcVideoView = null;
        }
        if (myVideoView != null) {
            myVideoView.stopPlayback();
            myVideoView = null;
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // An ijk error is handled as completion, so playback moves on to the next clip.
        onCompletion(mp);
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the visible player needs stopping, since playVideo and playVideoLoop stop the
        // others whenever one starts.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.stopPlayback();
        } else {
            myVideoView.stopPlayback();
        }
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        // Banner auto play stops here and restarts through initBanner in onResume.
        bgBanner.stopAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBanner();
        // Playback restarts from the beginning of the source on every resume, and only when
        // isActivityVisibility() reports true.
        if (isActivityVisibility()) {
            setupVideoView();
        }
    }

    @Override
    protected void onQueryTime() {
        // The stored server time is used until syncNtpTime updates it; playVideoLoop reads
        // serverTime to pick its start point.
        serverTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
        syncNtpTime();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void updateTime() {
        // Time and date both come from one reading, so the two labels can't disagree across a
        // minute boundary.
        long timeInMillis = getServerTimeOrNow();
        tvTime.setText(formatHourMinute(timeInMillis));
        tvDate.setText(formatHomeDate(timeInMillis) + " " + formatTimeText(timeInMillis));
    }

    @Override
    public @NonNull
    String englishHomePageName() {
        return "HospitalStyle2";
    }

    @Override
    public @NonNull
    String chineseHomePageName() {
        return "医院风格2";
    }

    @Override
    protected void reloadLanguageViews() {
        // Key hints come from homeLanguage when it is loaded and fall back to string resources;
        // time and weather are then refreshed so their text follows the current language.
        if (homeLanguage != null) {
            tvOrientation.setText(homeLanguage.getKeyOrientation());
            tvOk.setText(homeLanguage.getKeyOk());
        } else {
            tvOrientation.setText(getString(R.string.home_hospital2_key_orientation));
            tvOk.setText(getString(R.string.home_hospital2_key_ok));
        }
        updateTime();
        queryWeatherInfo(language);
    }

    @Override
    public void updateWeatherState(String code, String text, String temperature) {
        // The weather code is ignored; only the text and temperature are shown.
        tvWeather.setText(text);
        tvTemperature.setText(temperature);
    }

    @Override
    public void showWifiInfo(String ssid, String ip) {
        //do nothing
    }

    @Override
    public void hideWifiInfo() {
        //do nothing
    }

    //循环视频，到指定时间位置播放
    public void playVideoLoop(LiveInfo.LiveBean liveBean) {
        String urllist = liveBean.urllist;
        // A channel with no schedule shows a toast and pauses the visible player.
        if (TextUtils.isEmpty(urllist)) {
            showVideoUrlEmptyToast();
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        try {
            if (urllist.startsWith("\uFEFF")) {
                //去除UTF-8 BOM特殊隐藏字符
                urllist = urllist.substring(1);
                mLoopVideos = mapper.readValue(urllist, LoopVideo.class);
            } else {
                mLoopVideos = mapper.readValue(urllist, LoopVideo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
        }
        if (mLoopVideos == null) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }

        ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
        // An empty entry list or a zero cycle length pauses the visible player; the sizetime check
        // also keeps a zero divisor out of the modulo below.
        if (urlInfo == null || urlInfo.size() == 0 || mLoopVideos.sizetime == 0) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }

        // Example: schedule time 1000, sizetime 300, serverTime 1700 gives (1700 - 1000) % 300 =
        // 100 into the cycle. With entry times 60, 80, 160: 100 exceeds 60 so it drops to 40, and
        // 40 fits within 80, so entry 1 plays from offset 40. Without a server time the first
        // entry plays from 0.
        int computeIndex = 0;
        if (serverTime > 0) {
            computeIndex = (int) ((serverTime - mLoopVideos.time) % mLoopVideos.sizetime);
        }
        mLoopIndex = 0;
        for (int i = 0; i < urlInfo.size(); i++) {
            if (computeIndex <= urlInfo.get(i).time) {
                mLoopIndex = i;
                break;
            }
            computeIndex = computeIndex - urlInfo.get(i).time;
        }
        // The offset is treated as seconds and converted to milliseconds for seekTo.
        int position = computeIndex * 1000;

        String originPath = urlInfo.get(mLoopIndex).name;
        // An entry with no name returns without touching any player.
        if (TextUtils.isEmpty(originPath)) return;

        String path;
        try {
            //编码
            path = URLEncoder.encode(originPath, "utf-8");
            path = path.replaceAll("\\+", "%20");
            path = path.replaceAll("%3A", ":");
            path = path.replaceAll("%2F", "/");
        } catch (Exception e) {
            e.printStackTrace();
            path = urlInfo.get(mLoopIndex).name;
        }

        // Schedule entries skip the cache lookup in playVideo and always go through validateUrl.
        path = UrlPathUtils.validateUrl(path);

        // seekTo comes before start, so the chosen clip begins at the computed point of the cycle
        // instead of at its start.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            ijkVideoView.setVideoURI(Uri.parse(path));
            ijkVideoView.seekTo(position);
            ijkVideoView.start();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.stopPlayback();
            ijkVideoView.stopPlayback();
            vlcVideoView.setVideoURI(Uri.parse(path));
            vlcVideoView.seekTo(position);
            vlcVideoView.start();
        } else {
            ijkVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            myVideoView.setVideoURI(Uri.parse(path));
            myVideoView.seekTo(position);
            myVideoView.start();
        }
    }

}
