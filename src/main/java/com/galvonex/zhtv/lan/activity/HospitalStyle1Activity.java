/*
 * Runs a home screen with a background image carousel, a clickable ad carousel, a bottom menu row,
 * two language buttons, weather, a clock, a marquee ad and a looping video area. Video comes from
 * homeConfig.vd when that list has entries. Otherwise it comes from the last watched channel saved
 * in SPUtils and looked up in the channel database: a type 2 channel plays its first URL, and a
 * type 1 channel is a JSON schedule joined at the point that matches the server time. At most one
 * of the three player views is visible, chosen from MyApp.getHomePlayerType(), and every play or
 * stop step checks ijk first, then VLC, and falls back to HomeVideoView when neither is visible.
 * Completion and error callbacks from all players lead into onCompletion, which advances the vd
 * list or the schedule. init wires the views once, onResume rebuilds the carousels and restarts
 * video, and onPause stops them again.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseMultiLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.bean.WelcomeLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.EffectNoDrawBridge;
import com.galvonex.zhtv.lan.widget.MainUpView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements the ijk error and completion listeners so the ijk player reports to onError and
 * onCompletion directly; the other two players are wired to the same methods through lambdas in
 * initVideoView.
 */
public class HospitalStyle1Activity extends BaseMultiLineMenuHomeActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {

    private static final String TAG = "HospitalStyle1";
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;

    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_home_date)
    TextView tvDate;
    @BindView(R.id.bgBanner)
    Banner bgBanner;
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.upView)
    MainUpView upView;

    @BindView(R.id.btn_language1)
    Button btnLanguage1;
    @BindView(R.id.btn_language2)
    Button btnLanguage2;
    @BindView(R.id.banner)
    Banner banner1;

    @BindView(R.id.tv_weather_scene)
    TextView tvWeather;

    @BindView(R.id.tv_temperature)
    TextView tvTemperature;

    @BindView(R.id.ll_notice)
    LinearLayout noticeLayout;

    @BindView(R.id.tv_notice_title)
    TextView tvTitle;

    @BindView(R.id.tv_notice_content)
    TextView tvContent;

    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    @BindView(R.id.fl_banner)
    FrameLayout bannerParent;

    @BindView(R.id.tv_scene)
    TextView tvScene;

    /**
     * Per-language label sets loaded once in init; reloadLanguageViews picks the entry matching
     * the current language to label the two language buttons.
     */
    private ArrayList<WelcomeLanguageBean> mWelcomeLanguageBean;

    /**
     * Parsed schedule of the last channel when it is type 1, or null when no schedule is active.
     * playVideoLoop sets it, setupVideoView clears it on every resume, and a non-null value makes
     * onCompletion step through the schedule instead of reparsing it.
     */
    private LoopVideo mLoopVideos;
    /**
     * Index into mLoopVideos.urlInfo of the entry now playing; playVideoLoop sets it from the
     * clock and playLastVideo advances it with wraparound.
     */
    private int mLoopIndex;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hospital_style1;
    }

    @Override
    public void showWifiInfo(String ssid, String password) {
    }

    /**
     * Called from each onResume, so both carousels are rebuilt and restarted after every return to
     * this screen; onPause stops their auto play.
     */
    private void initBanner() {
        //背景图轮播
        List<String> bgimgs = homeConfig.bgimg;
        // With no background images the background banner is left as it is and the method still
        // goes on to the ad carousel.
        if (bgimgs != null && !bgimgs.isEmpty()) {
            initBanner(bgBanner, bgimgs);
        }

        IntroduceAndHomeBean.AdsBean adsBeanList = homeConfig.ads;
        // Without an ads object or an ad1 entry the method returns after the background banner, so
        // the ad carousel keeps whatever it showed before.
        if (adsBeanList == null) {
            return;
        }
        if (adsBeanList.ad1 == null) {
            return;
        }
        //焦点放大动画
        ScaleAnimation focusScaleAnimation = new ScaleAnimation(1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        focusScaleAnimation.setDuration(200);
        focusScaleAnimation.setInterpolator(new LinearInterpolator());
        focusScaleAnimation.setFillAfter(true);

        //设置广告1，轮播图
        IntroduceAndHomeBean.AdsBean.Ad1Bean ad1Bean = homeConfig.ads.ad1;
        // timeGap is in seconds and becomes milliseconds below; for example 5 gives 5000 ms, and 0
        // or a negative value gives the 10000 ms default.
        int delayTime = ad1Bean.timeGap;
        List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = ad1Bean.imgs;
        if (imgs != null && imgs.size() > 0) {
            //url轮播图图
            List<String> images = new ArrayList<>();
            //文件轮播图
            List<File> imagesFile = new ArrayList<>();
            //与文件轮播图一一对应的广告数据
            List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> fileImgs = new ArrayList<>();
            //缓存文件路径
            String filePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
            // Every ad goes into images, but only ads whose file already exists in the ZhHome
            // cache with a nonzero size go into imagesFile and fileImgs, at matching positions.
            for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgBean : imgs) {
                String trueImagUrl = UrlPathUtils.validateUrl(imgBean.imgurl);
                images.add(trueImagUrl);//加入广告数据
                //判断本地图片文件是否存在
                String fileName = imgBean.imgurl.substring(imgBean.imgurl.lastIndexOf("/") + 1);
                File file = new File(filePath, fileName);
                if (file.exists() && file.length() > 0) {
                    imagesFile.add(file);
                    fileImgs.add(imgBean);
                }
            }
            banner1.setFocusable(true);
            banner1.setFocusableInTouchMode(true);
            // If even one ad is cached, only cached ads are shown; for example with three ads of
            // which only the second is cached, the banner shows one slide and position 0 maps to
            // that second ad through fileImgs.
            banner1.setImages(imagesFile.size() > 0 ? imagesFile : images)//如果本地文件不存在广告图片，就使用网络图片
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideImageLoader(this))
                    .setDelayTime(delayTime > 0 ? delayTime * 1000 : 10000)
                    .isAutoPlay(true).start();
            banner1.setOnBannerListener(position -> {
                //点击轮播图：打开网页或启动应用
                IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean = (imagesFile.size() > 0 ? fileImgs : imgs).get(position);
                if (TextUtils.isEmpty(imgsBean.link)) {
                    return;
                }
                // A link starting with "http" opens WebActivity with the link in the webUrl extra;
                // any other non-empty link is treated as an app package and launched only when
                // AppUtils reports it installed, and otherwise the click does nothing.
                if (imgsBean.link.startsWith("http")) {
                    putExtra("webUrl", imgsBean.link);
                    startActivity(WebActivity.class);
                } else {
                    //判断是否可以启动
                    boolean isAppInstalled = AppUtils.isAppInstalled(imgsBean.link);
                    if (isAppInstalled) {
                        AppUtils.launchApp(imgsBean.link);
                    }
                }
            });
            banner1.setOnBannerFocusChangeListener((view, hasFocus, position) -> {
                if (hasFocus) {
                    view.startAnimation(focusScaleAnimation);
                } else {
                    view.clearAnimation();
                }
            });
        }
    }

    /**
     * Runs once from init; it makes the ZhHome cache directory that initBanner and playVideo look
     * in, and then lays out the menu row.
     */
    private void initBottomMenu() {
        //判断home文件夹是否存在，如果不存在就创建
        String filePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File file = new File(filePath);
        if (!file.exists()) {
            //父路径下的ZhHome文件夹不存在，则创建这个文件夹
            boolean mkdir = file.mkdir();
            Log.d(TAG, "创建桌面资源缓存目录结果：" + mkdir);
        }

        List<IntroduceAndHomeBean.MenusBean> menus = homeConfig.menus;
        // With no menus the row stays empty and no focus request is made.
        if (menus == null || menus.size() == 0) {
            return;
        }
        // Hands the menus, the placeholder, the current language and the icon view id to the base
        // layout routine, which builds each item through createMenuView and sizes it through
        // getLineLayoutParams.
        layoutDefaultMenuLines(homeConfig.menus, 1, homeConfig.placeholder, 6, language, R.id.iv_hotel_menu_icon, bottomMenu);
        requestFocusDelayed(bottomMenu);
    }

    /**
     * Becomes true the first time any menu item gains focus, so the work in onMenuFocusChanged
     * runs once per activity instance.
     */
    private boolean mOnlyOnce;

    //初始化焦点
    private void initUpView() {
        upView.setEffectBridge(new EffectNoDrawBridge());
        upView.setUpRectResource(R.drawable.bg_focus);
        upView.setDrawUpRectPadding(SizeUtils.dp2px(10));
        // Moves the focus frame to whatever view gains focus anywhere in the window, with a scale
        // of 1.0, so the frame only moves and does not enlarge the view.
        upView.getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> upView.setFocusView(newFocus, oldFocus, 1.0f));
    }

    private void initVideoView() {
        // Type 1 shows HomeVideoView, 2 shows VLC and 3 shows ijk; any other value hides all
        // three, and the playback methods then fall through to their HomeVideoView branch.
        // setupVideoView and the stop calls rely on these visibilities to choose a player.
        int homePlayerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(homePlayerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(homePlayerType == 3 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);
        ijkVideoView.setAspectRatio(3);
        // Errors and completions of the ijk player both end in onCompletion, because onError
        // forwards to it, so a failing source is skipped like a finished one.
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        ijkVideoView.setOnClickListener(v -> {
            // Each player's click handler stops that player and opens LivePlayActivity3 with the
            // server time, plus the locked channel id when livelock is nonzero.
            ijkVideoView.stopPlayback();
            if (homeConfig.livelock != 0) {
                //如果直播播放锁定频道不为0，就跳转到这个频道
                putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
            }
            putExtra(ConstantValue.SERVER_TIME, serverTime);
            startActivity(LivePlayActivity3.class);
        });

        // onCompletion ignores its argument, so passing null here and from the VLC callbacks is
        // enough.
        myVideoView.setOnCompletionListener(mediaPlayer -> onCompletion(null));
        // Returning false leaves the error to the player's own handling; unlike ijk and VLC, an
        // error here does not advance to the next video.
        myVideoView.setOnErrorListener((mediaPlayer, i, i1) -> false);
        myVideoView.setOnClickListener(v -> {
            myVideoView.stopPlayback();
            if (homeConfig.livelock != 0) {
                //如果直播播放锁定频道不为0，就跳转到这个频道
                putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
            }
            putExtra(ConstantValue.SERVER_TIME, serverTime);
            startActivity(LivePlayActivity3.class);
        });

        vlcVideoView.setAspectRatio(3);
        // For VLC, errors and completions both advance to the next video, as they do for ijk.
        vlcVideoView.setOnErrorListener((player -> {
            onCompletion(null);
        }));
        vlcVideoView.setOnCompletionListener(player -> {
            onCompletion(null);
        });

        vlcVideoView.setOnClickListener(v -> {
            vlcVideoView.stopPlayback();
            if (homeConfig.livelock != 0) {
                //如果直播播放锁定频道不为0，就跳转到这个频道
                putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
            }
            putExtra(ConstantValue.SERVER_TIME, serverTime);
            startActivity(LivePlayActivity3.class);
        });
    }

    /**
     * Position in homeConfig.vd of the video now playing; setupVideoView resets it to 0 and
     * onCompletion advances it.
     */
    private int mVdIndex;

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Called after a video ends or fails. With a vd list it moves to the next entry; without
        // one it only continues a running schedule.
        List<String> vd = homeConfig.vd;
        if (vd == null || vd.size() <= 0) {
            if (mLoopVideos != null) {
                playLastVideo();
            }
            return;
        }

        // Example: with three vd entries and mVdIndex 2, the index becomes 3, which is past the
        // last entry, so play_type decides.
        mVdIndex += 1;

        if (mVdIndex <= vd.size() - 1) {
            playVideo(vd.get(mVdIndex));
        } else {
            // play_type 1 wraps to the first entry and play_type 0 falls back to the last channel;
            // any other value leaves playback stopped at the end of the list.
            if (homeConfig.play_type == 1) {
                mVdIndex = 0;
                playVideo(vd.get(mVdIndex));
            }

            if (homeConfig.play_type == 0) {
                playLastVideo();
            }
        }
    }

    /**
     * Continues playback from the last watched channel; for a type 1 channel whose schedule is
     * already parsed it steps to the next entry instead of rejoining the clock.
     */
    private void playLastVideo() {
        int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
        if (liveBean != null) {
            LiveInfo.LiveBean channel = liveBean;
            if (channel.type == 2) {
                String urllist = channel.urllist;
                // Keeps only the text before the first "#"; for example "u1#u2" plays "u1".
                if (urllist.contains("#")) {
                    urllist = urllist.split("#")[0];
                }
                playVideo(urllist);
            }

            if (channel.type == 1) {
                if (mLoopVideos == null) {
                    playVideoLoop(liveBean);
                } else {
                    ArrayList<LoopVideo.urlInfo> urlInfos = mLoopVideos.urlInfo;
                    if (urlInfos != null && urlInfos.size() > 0) {
                        mLoopIndex++;
                        // Wraps around after the last entry; for example with three entries and
                        // index 2 the index becomes 3, which is past the end, so it resets to 0.
                        if (mLoopIndex > urlInfos.size() - 1) {
                            mLoopIndex = 0;
                        }
                        String name = urlInfos.get(mLoopIndex).name;

                        try {
                            // URLEncoder writes spaces as "+", so those become "%20" and the
                            // encoded colon and slash are put back to keep the path shape; for
                            // example "a b/c.mp4" becomes "a%20b/c.mp4". Unlike playVideoLoop,
                            // this path starts the entry from its beginning with no seek.
                            name = URLEncoder.encode(name, "utf-8").replaceAll("\\+", "%20")
                                    .replaceAll("%3A", ":").replaceAll("%2F", "/");
                        } catch (Exception e) {
                            name = urlInfos.get(mLoopIndex).name;
                        }

                        playVideo(name);
                    }
                }
            }
        } else {
            //手动 暂停 防止死循环
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                myVideoView.stopPlayback();
            }
        }
    }

    /**
     * Parses the channel's JSON schedule into mLoopVideos and starts the entry that should be
     * playing now, seeking into it so all screens following the schedule stay in step. On an empty
     * urllist, a parse failure, a missing schedule, no entries or a zero sizetime, it pauses the
     * visible player and returns.
     */
    public void playVideoLoop(LiveInfo.LiveBean liveBean) {
        long currentTimeMillis = serverTime;
        String urllist = liveBean.urllist;

        if (TextUtils.isEmpty(urllist)) {
            showVideoUrlEmptyToast();
            //手动 暂停 防止死循环
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }

        ObjectMapper objectMapper = new ObjectMapper();
        try {
            // Strips a leading byte order mark before parsing, since Jackson would reject it as
            // the first character of the JSON.
            if (urllist.startsWith("\ufeff")) {
                mLoopVideos = objectMapper.readValue(urllist.substring(1), LoopVideo.class);
            } else {
                mLoopVideos = objectMapper.readValue(urllist, LoopVideo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            //手动 暂停 防止死循环
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
        }

        // A parse failure also leaves mLoopVideos null here, in both calls shown, which null it or
        // check that it is null first, so the player is paused again and the method returns.
        if (mLoopVideos == null) {
            //手动 暂停 防止死循环
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }

        ArrayList<LoopVideo.urlInfo> infos = mLoopVideos.urlInfo;
        // The sizetime zero check also keeps the remainder below from dividing by zero, which
        // would throw ArithmeticException.
        if (infos == null || infos.size() == 0 || mLoopVideos.sizetime == 0) {
            //手动 暂停 防止死循环
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }

        int sizetime = mLoopVideos.sizetime;
        int diff = 0;
        // diff is the offset into one full schedule cycle; for example a server time of 1000, a
        // schedule time of 500 and a sizetime of 300 give 500 % 300 = 200. A server time of 0 or
        // less skips this and starts at the beginning of the first entry.
        if (currentTimeMillis > 0) {
            diff = (int) ((currentTimeMillis - mLoopVideos.time) % sizetime);
        }

        // Walks the entries and subtracts each entry's duration until the remainder fits inside
        // one. Example: durations 120 and 180 with diff 200 gives entry 0 skipped, diff 80, index
        // 1. If no entry fits, the first entry plays.
        mLoopIndex = 0;
        for (int i = 0; i < infos.size(); i++) {
            if (diff <= infos.get(i).time) {
                mLoopIndex = i;
                break;
            } else {
                diff -= infos.get(i).time;
            }
        }
        // The entry offset is treated as seconds and turned into milliseconds for seekTo; for
        // example 80 becomes 80000.
        int seltime = diff * 1000;

        String name = infos.get(mLoopIndex).name;
        // An entry with an empty name leaves the players as they are and the method returns
        // without starting anything.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        //视频名称进行URL编码
        try {
            name = URLEncoder.encode(name, "utf-8").replaceAll("\\+", "%20")
                    .replaceAll("%3A", ":").replaceAll("%2F", "/");
        } catch (Exception e) {
            e.printStackTrace();
            name = infos.get(mLoopIndex).name;
        }

        String videoPath = UrlPathUtils.validateUrl(name);
        Uri uri = Uri.parse(videoPath);
        // The two hidden players are stopped first, and seekTo is called before start so playback
        // begins at the scheduled offset.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.stopPlayback();
            vlcVideoView.stopPlayback();

            ijkVideoView.setVideoURI(uri);
            ijkVideoView.seekTo(seltime);
            ijkVideoView.start();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.stopPlayback();
            ijkVideoView.stopPlayback();
            vlcVideoView.setVideoURI(uri);
            vlcVideoView.seekTo(seltime);
            vlcVideoView.start();
        } else {
            ijkVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            myVideoView.setVideoURI(uri);
            myVideoView.seekTo(seltime);
            myVideoView.start();
        }
    }

    /**
     * Plays a URL, preferring a nonzero-length copy in the ZhHome cache whose name matches the
     * URL's last path segment, and otherwise streaming the URL after UrlPathUtils.validateUrl. The
     * hidden players are stopped before the visible one starts.
     */
    private void playVideo(final String videoUrl) {
        //判断资源缓存目录下是否已经有url文件名称的文件，如果存在就播放缓存文件
        String filePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        String fileName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
        File videoFile = new File(filePath, fileName);
        if (videoFile.exists() && videoFile.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(videoFile);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(uri);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoURI(uri);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoURI(uri);
                myVideoView.start();
            }
        } else {
            //在线视频文件
            Log.i(TAG, "playVideo: 播放在线视频");
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                String trueImagUrl = UrlPathUtils.validateUrl(videoUrl);
                ijkVideoView.setVideoPath(trueImagUrl);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                String trueImagUrl = UrlPathUtils.validateUrl(videoUrl);
                vlcVideoView.setVideoPath(trueImagUrl);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                String trueImagUrl = UrlPathUtils.validateUrl(videoUrl);
                myVideoView.setVideoPath(trueImagUrl);
                myVideoView.start();
            }
        }
    }

    /**
     * Run from onResume, so every return to the screen starts over: the vd list restarts at its
     * first entry, and a schedule is reparsed and rejoined at the current server time.
     */
    private void setupVideoView() {
        if (mLoopVideos != null) {
            // Clearing the schedule makes playLastVideo reparse it through playVideoLoop instead
            // of stepping the old one.
            mLoopVideos = null;
        }
        List<String> vd = homeConfig.vd;
        if (vd == null || vd.size() <= 0) {
            //由程序保存的远程视频源
            int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            Log.d(TAG, "initVideoView: queryByChannelId lastChannelId is " + lastChannelId);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
            // A missing channel is only logged here and nothing plays; channel types other than 1
            // and 2 also start nothing.
            if (liveBean != null) {
                LiveInfo.LiveBean channel = liveBean;
                if (channel.type == 2) {
                    String urllist = channel.urllist;
                    if (urllist.contains("#")) {
                        urllist = urllist.split("#")[0];
                    }
                    playVideo(urllist);
                }

                if (channel.type == 1) {
                    playVideoLoop(liveBean);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        } else {
            //设定的默认视频源
            mVdIndex = 0;
            playVideo(vd.get(mVdIndex));
        }
    }

    /**
     * Rereads the language from MyApp and highlights button 1 when it equals LANGUAGE_1_NAME; any
     * other language highlights button 2.
     */
    private void updateLanguageBtn() {
        language = MyApp.getLanguage();
        btnLanguage1.setTextColor(language.equals(ConstantValue.LANGUAGE_1_NAME) ? ContextCompat.getColor(activity, R.color.blue_light) : ContextCompat.getColor(activity, R.color.white));
        btnLanguage2.setTextColor(!language.equals(ConstantValue.LANGUAGE_1_NAME) ?
                ContextCompat.getColor(activity, R.color.blue_light) : ContextCompat.getColor(activity, R.color.white));
    }

    private void updateUI() {
        // homeConfig.user_info must be non-null here; the scene text is set only when it is
        // non-empty, so the layout's text stays otherwise.
        if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
            tvScene.setText(homeConfig.user_info.scene);
        }

        if (homeConfig.Announcement != null) {
            tvTitle.setText(language.equals(ConstantValue.LANGUAGE_1_NAME) ? homeConfig.Announcement.title_cn : homeConfig.Announcement.title_en);
            tvContent.setText(language.equals(ConstantValue.LANGUAGE_1_NAME) ? homeConfig.Announcement.content_cn : homeConfig.Announcement.content_en);
        }

        // Button 1 is highlighted at first whatever the language; updateLanguageBtn sets the real
        // state when a menu item first gains focus.
        btnLanguage1.setTextColor(ContextCompat.getColor(activity, R.color.blue_light));
        // The language changes when a button gains focus, not when it is clicked. Menu titles are
        // rewritten by index, so this assumes bottomMenu holds one child per menu entry in the
        // same order.
        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    btnLanguage1.setTextColor(ContextCompat.getColor(activity, R.color.blue_light));
                    btnLanguage2.setTextColor(ContextCompat.getColor(activity, R.color.white));

                    for (int position = 0; homeConfig.menus != null && position < homeConfig.menus.size(); position++) {
                        View menuView = bottomMenu.getChildAt(position);
                        TextView textView = menuView.findViewById(R.id.tv_hotel_menu_title);
                        textView.setText(homeConfig.menus.get(position).name.en_zh);
                    }

                    if (homeConfig.Announcement != null) {
                        tvTitle.setText(homeConfig.Announcement.title_cn);
                        tvContent.setText(homeConfig.Announcement.content_cn);
                    }

                    switchLanguage(ConstantValue.LANGUAGE_1_NAME);
                }
            }
        });
        // Same as the first button's handler, but it uses the en_us names, the English
        // announcement and LANGUAGE_2_NAME.
        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    btnLanguage1.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    btnLanguage2.setTextColor(ContextCompat.getColor(activity, R.color.blue_light));

                    for (int position = 0; homeConfig.menus != null && position < homeConfig.menus.size(); position++) {
                        View menuView = bottomMenu.getChildAt(position);
                        TextView textView = menuView.findViewById(R.id.tv_hotel_menu_title);
                        textView.setText(homeConfig.menus.get(position).name.en_us);
                    }

                    if (homeConfig.Announcement != null) {
                        tvTitle.setText(homeConfig.Announcement.title_en);
                        tvContent.setText(homeConfig.Announcement.content_en);
                    }

                    switchLanguage(ConstantValue.LANGUAGE_2_NAME);
                }
            }
        });
    }

    /**
     * Builds one menu item; the icon resource wins when it is positive, then the drawable, and
     * with neither the layout's own image stays.
     */
    @Override
    @SuppressLint("ResourceType")
    protected View createMenuView(String title, @DrawableRes int iconResId, Drawable icon, int position) {
        // Inflating against bottomMenu without attaching lets the layout parameters resolve while
        // the base class adds the view itself.
        View view = inflater.inflate(R.layout.item_hosiptal_style1_menu, bottomMenu, false);
        TextView textView = view.findViewById(R.id.tv_hotel_menu_title);
        ImageView imageView = view.findViewById(R.id.iv_hotel_menu_icon);
        textView.setText(title);
        if (iconResId > 0) {
            imageView.setImageResource(iconResId);
        } else if (icon != null) {
            imageView.setImageDrawable(icon);
        }

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        return view;
    }

    /**
     * Every item gets one sixth of the screen width at full row height whatever its position; for
     * example a 1920 px screen gives 320 px items.
     */
    @Override
    protected LinearLayout.LayoutParams getLineLayoutParams(int position) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 6, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

    /**
     * The base init runs first, then the language buttons, focus frame, menu row and player views
     * are wired; playback itself waits for onResume.
     */
    @Override
    public void init() {
        super.init();
        mWelcomeLanguageBean = LanguageUtil.INSTANCE.getWelcomeLanguage();

        updateUI();
        initUpView();
        initBottomMenu();
        initVideoView();
    }

    /**
     * Refreshes the language tables, the clock, the language button labels and the weather for the
     * current language; the button labels stay unchanged if no welcome entry matches.
     */
    @Override
    protected void reloadLanguageViews() {
        homeLanguage = LanguageUtil.INSTANCE.getHomeLanguage(language);
        homeMenuLanguage = LanguageUtil.INSTANCE.getHomeMenuLanguage(language);
        updateTime();
        WelcomeLanguageBean currentLanguageBean = LanguageUtil.INSTANCE.getCurrentWelcomeLanguage(mWelcomeLanguageBean, language);
        if (currentLanguageBean != null) {
            btnLanguage1.setText(currentLanguageBean.getBtnLanguage1());
            btnLanguage2.setText(currentLanguageBean.getBtnLanguage2());
        }

        queryWeatherInfo(language);
    }

    /**
     * Only the first focus gain by any menu item makes the three player views focusable and syncs
     * the language button colours; until then this code never makes the players focusable.
     */
    @Override
    protected void onMenuFocusChanged(View view, boolean hasFocus, int position, int itemLengthType) {
        if (!mOnlyOnce && hasFocus) {
            ijkVideoView.setFocusable(true);
            vlcVideoView.setFocusable(true);
            myVideoView.setFocusable(true);
            mOnlyOnce = true;
            updateLanguageBtn();
        }
    }

    /**
     * Positions at or past the number of children are ignored, so an update for an item that was
     * never laid out does nothing.
     */
    @Override
    protected void updateCustomMenuItem(String menuName, Drawable icon, int position, int itemLengthType) {
        int childCount = bottomMenu.getChildCount();
        View view = null;
        if (position < childCount) {
            view = bottomMenu.getChildAt(position);
        }
        if (view != null) {
            ImageView imageView = view.findViewById(R.id.iv_hotel_menu_icon);
            TextView textView = view.findViewById(R.id.tv_hotel_menu_title);
            textView.setText(menuName);
            imageView.setImageDrawable(icon);
        }
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "医院风格1";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "HospitalStyle1";
    }

    /**
     * tvTime shows hours and minutes, and tvDate shows the date followed by the time text, both
     * taken from the server time when available and otherwise from the current time.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void updateTime() {
        long time = getServerTimeOrNow();
        tvTime.setText(formatHourMinute(time));

        tvDate.setText(formatHomeDate(time) + " " + formatTimeText(time));
    }

    /**
     * Only the visible player is stopped, chosen in the same ijk, then VLC, then HomeVideoView
     * order; the banners and marquee are stopped too, and onResume restarts the banners and video.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.stopPlayback();
        } else {
            myVideoView.stopPlayback();
        }
        banner1.stopAutoPlay();
        bgBanner.stopAutoPlay();
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    /**
     * After the base teardown all three players are stopped and their fields nulled; the null
     * checks skip a field that is already null.
     */
    @Override
    protected void onDestroy() {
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

    /**
     * initBanner always runs, while video restarts only when isActivityVisibility() reports true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initBanner();
        if (isActivityVisibility()) {
            setupVideoView();
        }
    }

    /**
     * Hands the index and all three players to the base dispatch, which decides how the players
     * are handled when a menu opens.
     */
    @Override
    protected void onMenuClick(int index) {
        dispatchMenuClick(index, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    /**
     * Shows the state and temperature strings exactly as they arrive.
     */
    @Override
    public void updateWeatherState(String language, String state, String temperature) {
        this.tvWeather.setText(state);
        this.tvTemperature.setText(temperature);
    }

    @Override
    public void hideWifiInfo() {
    }

    /**
     * Returning false reports the error as not handled, after onCompletion has already moved on to
     * the next source.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        showMarqueeAd(textADBean, marqueeText);
    }

    /**
     * INVISIBLE hides the marquee but keeps its space in the layout, so the surrounding views do
     * not shift.
     */
    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }
}
