/*
 * Runs a hotel home screen that plays a background video in whichever of three players is visible,
 * and shows image banners, a bottom menu, a clock, weather and a scrolling text ad. init prepares
 * the players and the menu. onResume then starts playback through setupVideoView and rebuilds the
 * banners. Completion and error callbacks from all three players go to onVideoCompletion. It steps
 * through the configured video list, or falls back to the last watched channel, which is either a
 * direct URL or a time-scheduled loop of clips. The indexes mVdIndex and mLoopIndex and the parsed
 * schedule mLoopVideos are shared by these methods, and playVideo prefers a cached copy of a file
 * over streaming it.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerFocusChangeListener;
import com.youth.banner.listener.OnBannerListener;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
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
 * Implements the ijk player's error and completion callbacks so that playback events from that
 * player enter the same onVideoCompletion path as the other two players.
 */
public class HotelJieKeActivity extends BaseLineMenuHomeActivity
        implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener
{
    private static final String TAG = "HotelJieKe";
    @BindView(R.id.bgBanner)
    Banner bgBanner;
    @BindView(R.id.leftBanner)
    Banner leftBanner;
    @BindView(R.id.fl_video)
    FrameLayout videoContainer;

    @BindView(R.id.videoView)
    HomeVideoView videoView;

    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;

    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;

    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_weather)
    TextView tvWeather;

    @BindView(R.id.tv_temperature)
    TextView tvTemperature;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_week)
    TextView tvWeek;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.iv_log)
    ImageView ivLog;

    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    /**
     * Starts false and becomes true the first time a bottom menu item gains focus. Only then are
     * the video views made focusable, so focus can start on the menu instead of on the video.
     */
    private boolean mOnlyOnce;

    @Override
    public void init()
    {
        // Base initialisation runs first because the steps below read inherited state such as
        // homeConfig, language and activity.
        super.init();
        initVideoView();
        initBottomMenu();
        updateUI();
    }

    /**
     * Called from every onResume, so the banners are rebuilt with fresh images and listeners each
     * time the screen comes back.
     */
    private void initBanner()
    {
        List<String> bgimg = homeConfig.bgimg;
        if (bgimg != null && !bgimg.isEmpty())
        {
            initBanner(bgBanner, bgimg);
        }

        IntroduceAndHomeBean.AdsBean adsBean = homeConfig.ads;
        if (adsBean == null) return;
        if (adsBean.ad1 != null)
        {
            // Grows a focused item by 5% around its centre over 200 ms, and fillAfter keeps it
            // enlarged until focus leaves. One instance is shared by all items of the banner.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(200);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            scaleAnimation.setFillAfter(true);


            IntroduceAndHomeBean.AdsBean.Ad1Bean ad1 = adsBean.ad1;
            int timeInterval = ad1.timeGap;
            List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = ad1.imgs;
            if (imgs != null && imgs.size() > 0)
            {
                // objects holds the online URL of every image, while cacheImgs and cacheBeans hold
                // only the images already stored locally, in matching order.
                List<Object> objects = new ArrayList<>();
                List<Object> cacheImgs = new ArrayList<>();
                List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> cacheBeans = new ArrayList<>();
                String rootDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgBean : imgs)
                {
                    objects.add(UrlPathUtils.validateUrl(imgBean.imgurl));
                    // The cache file name is the text after the last slash. A URL ending in
                    // /ads/pic.jpg maps to pic.jpg, and a value with no slash uses the whole
                    // string because lastIndexOf gives -1 and adding 1 gives 0.
                    File file = new File(rootDir, imgBean.imgurl.substring(imgBean.imgurl.lastIndexOf("/") + 1));
                    if (file.exists() && file.length() > 0)
                    {
                        cacheImgs.add(file);
                        cacheBeans.add(imgBean);
                    }
                }
                leftBanner.setFocusable(true);
                leftBanner.setFocusableInTouchMode(true);
                // If even one image is cached, the banner shows only the cached files and never
                // mixes them with online ones. With 3 images of which 2 are cached, it shows 2
                // pages. timeGap is in seconds: 5 gives 5000 ms, and 0 or less falls back to 10 s.
                leftBanner.setImages(cacheImgs.size() > 0 ? cacheImgs : objects)
                        .setBannerStyle(0)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(timeInterval > 0 ? timeInterval * 1000 : 1000 * 10)
                        .isAutoPlay(true)
                        .start();
                leftBanner.setOnBannerListener(new OnBannerListener()
                {
                    @Override
                    public void OnBannerClick(int position)
                    {
                        // Picks the list that matches what the banner is showing, so that a
                        // position indexes the right bean. In the 2-of-3 cached case, position 1
                        // reads cacheBeans[1].
                        IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean bean = (cacheImgs.size() > 0 ? cacheBeans : imgs).get(position);
                        if (TextUtils.isEmpty(bean.link)) return;
                        // A link starting with http opens in WebActivity. Any other non-empty link
                        // is treated as a package name and launched only if that app is installed;
                        // otherwise the click does nothing.
                        if (bean.link.startsWith("http"))
                        {
                            putExtra("webUrl", bean.link);
                            startActivity(WebActivity.class);
                        } else
                        {
                            if (AppUtils.isAppInstalled(bean.link))
                            {
                                AppUtils.launchApp(bean.link);
                            }
                        }
                    }
                });
                leftBanner.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener()
                {
                    @Override
                    public void onBannerFocusChange(View itemView, boolean hasFocus, int position)
                    {
                        if (hasFocus)
                        {
                            itemView.startAnimation(scaleAnimation);
                        } else
                        {
                            itemView.clearAnimation();
                        }
                    }
                });
            }
        }
    }

    private void initBottomMenu()
    {
        addMenus(homeConfig, bottomMenu, 6, language, R.id.iv_hotel_menu_icon);
        // The layout animation is set after addMenus has filled bottomMenu, so the menu items
        // enter with the slide-in animation.
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.anim_layout_bottom_in);
        bottomMenu.setLayoutAnimation(layoutAnimationController);
        requestFocusDelayed(bottomMenu);
    }

    /**
     * Parsed loop schedule of the last channel. It is null while the configured video list is in
     * use, and setupVideoView resets it on every resume.
     */
    private LoopVideo mLoopVideos;
    /**
     * Index of the current clip inside mLoopVideos.urlInfo. playVideoLoop sets it from the server
     * time, and playLastVideo advances it with wraparound.
     */
    private int mLoopIndex;
    /**
     * Position in homeConfig.vd of the video now playing.
     */
    private int mVdIndex;

    private void initVideoView()
    {
        // Player type 1 uses HomeVideoView inside videoContainer, 2 uses VLC and 3 uses ijk. The
        // resulting visibility is what playVideo, playLastVideo and playVideoLoop check to find
        // the active player, testing ijk first, then VLC, with videoView as the default.
        int playerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(playerType == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // A click on any player stops it and opens LivePlayActivity3 with the server time, and
        // also with homeConfig.livelock as the channel id when that value is nonzero. The same
        // handler is repeated for all three players.
        ijkVideoView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ijkVideoView.stopPlayback();
                if (homeConfig.livelock != 0)
                {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
                onVideoCompletion();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener()
        {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra)
            {
                return false;
            }
        });
        videoContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                videoView.stopPlayback();
                if (homeConfig.livelock != 0)
                {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
        vlcVideoView.setAspectRatio(3);
        // A VLC error is handled like a finished video, so playback moves on to the next item
        // instead of stopping.
        vlcVideoView.setOnErrorListener(event -> {
            onVideoCompletion();
        });
        vlcVideoView.setOnCompletionListener(event -> onVideoCompletion());
        vlcVideoView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                vlcVideoView.stopPlayback();
                if (homeConfig.livelock != 0)
                {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
    }

    /**
     * Moves to the next video in the configured list. At the end of the list, play_type 1 restarts
     * from index 0, play_type 0 switches to the last watched channel, and any other play_type
     * plays nothing more. For example, with 3 videos and mVdIndex at 2, the increment gives 3,
     * which is past size - 1, so the play_type rule applies.
     */
    private void onVideoCompletion()
    {
        List<String> vdList = homeConfig.vd;
        if (vdList != null && vdList.size() > 0)
        {

            mVdIndex++;
            int playType = homeConfig.play_type;
            if (mVdIndex <= vdList.size() - 1)
            {
                playVideo(vdList.get(mVdIndex));
            } else
            {
                if (playType == 1)
                {
                    mVdIndex = 0;
                    playVideo(vdList.get(0));
                }
                if (playType == 0)
                {
                    playLastVideo();
                }
            }
        } else if (mLoopVideos != null)
        {
            playLastVideo();
        }
    }

    /**
     * Resolves the channel saved under LAST_CHANNEL_ID and plays it. Type 2 channels play a direct
     * URL, and type 1 channels follow a loop schedule. If no channel is found, the visible player
     * is stopped.
     */
    private void playLastVideo()
    {
        int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
        if (liveBean != null)
        {
            if (liveBean.type == 2)
            {
                String playUrl = liveBean.urllist;
                // Only the part before the first '#' is used, so a urllist of a#b plays a.
                if (playUrl.contains("#"))
                {
                    playUrl = playUrl.split("#")[0];
                }
                playVideo(playUrl);
            }
            if (liveBean.type == 1)
            {
                // With no schedule yet, playVideoLoop parses one and seeks to the point that
                // matches the server time. Otherwise the next clip starts from its beginning,
                // wrapping from the last clip back to index 0.
                if (mLoopVideos == null)
                {
                    playVideoLoop(liveBean);
                } else
                {
                    ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
                    if (urlInfo != null && urlInfo.size() > 0)
                    {
                        mLoopIndex++;
                        if (mLoopIndex > urlInfo.size() - 1)
                            mLoopIndex = 0;
                        LoopVideo.urlInfo bean = urlInfo.get(mLoopIndex);
                        String data = bean.name;
                        String urlPath = null;
                        try
                        {
                            // URLEncoder turns spaces into '+' and also encodes ':' and '/'. The
                            // replacements turn '+' into %20 and restore the colon and slash, so
                            // my clip.mp4 becomes my%20clip.mp4 while the scheme and path
                            // separators stay intact.
                            urlPath = URLEncoder.encode(data, "utf-8")
                                    .replaceAll("\\+", "%20")
                                    .replaceAll("%3A", ":").replaceAll("%2F", "/");
                        } catch (Exception e)
                        {
                            urlPath = urlInfo.get(mLoopIndex).name;
                        }
                        playVideo(urlPath);
                    }
                }
            }
        } else
        {
            if (ijkVideoView.getVisibility() == View.VISIBLE)
            {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE)
            {
                vlcVideoView.stopPlayback();
            } else
            {
                videoView.stopPlayback();
            }
        }
    }

    /**
     * Looks for a non-empty file with the same name under the app's internal ZhHome folder and
     * plays it as a file URI if found; otherwise it streams the path after passing it through
     * validateUrl. In both cases the two hidden players are stopped before the visible one starts,
     * so only one player decodes at a time.
     */
    private void playVideo(String filePath)
    {
        String rootDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File file = new File(rootDir, filePath.substring(filePath.lastIndexOf("/") + 1));
        if (file.exists() && file.length() > 0)
        {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(file);
            if (ijkVideoView.getVisibility() == View.VISIBLE)
            {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(uri);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE)
            {
                videoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoURI(uri);
                vlcVideoView.start();
            } else
            {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                videoView.setVideoURI(uri);
                videoView.start();
            }
        } else
        {
            Log.i(TAG, "playVideo: 播放在线视频");
            if (ijkVideoView.getVisibility() == View.VISIBLE)
            {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(filePath));
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE)
            {
                videoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(filePath));
                vlcVideoView.start();
            } else
            {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                videoView.setVideoPath(UrlPathUtils.validateUrl(filePath));
                videoView.start();
            }
        }
    }

    /**
     * Starts playback from scratch on resume. Clearing mLoopVideos keeps onVideoCompletion from
     * using a schedule left over from an earlier visit.
     */
    private void setupVideoView()
    {
        if (mLoopVideos != null)
        {
            mLoopVideos = null;
        }
        List<String> videoList = homeConfig.vd;
        if (videoList != null && videoList.size() > 0)
        {
            // The list restarts at its first entry on every resume, whatever position was reached
            // before the pause.
            mVdIndex = 0;
            playVideo(videoList.get(0));
        } else
        {
            int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
            if (liveBean != null)
            {
                if (liveBean.type == 2)
                {
                    String playUrl = liveBean.urllist;
                    if (playUrl.contains("#"))
                    {
                        playUrl = playUrl.split("#")[0];
                    }
                    playVideo(playUrl);
                }
                if (liveBean.type == 1)
                {
                    playVideoLoop(liveBean);
                }
            } else
            {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }


    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams()
    {
        // Splits the screen width minus the px290 dimension into six equal item widths. For
        // example, on a 1920 px screen where that dimension is 290 px, each item is 1630 / 6 = 271
        // px wide after integer division, with a px10 right margin.
        int screenWidth = ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px290);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth / 6, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.px10);
        return layoutParams;
    }

    @Override
    protected void onMenuFocusChanged(View view, boolean hasFocus, int position)
    {
        // Runs only once per activity instance, because mOnlyOnce is never reset.
        if (!mOnlyOnce && hasFocus)
        {
            videoContainer.setFocusable(true);
            videoView.setFocusable(true);
            ijkVideoView.setFocusable(true);
            vlcVideoView.setFocusable(true);
            mOnlyOnce = true;
        }
    }

    @Override
    protected void updateCustomMenu(String data, Drawable drawable, int index)
    {
        // Custom menus come after the homeConfig.menus entries in bottomMenu, so index is offset
        // by that count. With 4 configured menus, index 1 updates child 5, and only if that child
        // exists.
        if (homeConfig.menus.size() + index < bottomMenu.getChildCount())
        {
            View menuView = bottomMenu.getChildAt(homeConfig.menus.size() + index);
            if (menuView != null)
            {
                ImageView ivIcon = menuView.findViewById(R.id.iv_hotel_menu_icon);
                TextView tvTitle = menuView.findViewById(R.id.tv_hotel_menu_title);
                tvTitle.setText(data);
                ivIcon.setImageDrawable(drawable);
            }
        }
    }

    private void updateUI()
    {

    }

    @NonNull
    @Override
    public String englishHomePageName()
    {
        return "HotelJieKe";
    }

    @NonNull
    @Override
    public String chineseHomePageName()
    {
        return "捷克酒店";
    }

    @Override
    public void showWifiInfo(String name, String password)
    {

    }

    @Override
    public void hideWifiInfo()
    {

    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_hotel_jieke;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer)
    {
        onVideoCompletion();
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1)
    {
        // An ijk error is treated as a completion so the next item plays. The return value false
        // is passed back to the player.
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    protected void onMenuClick(int position)
    {
        dispatchMenuClick(position, true, ijkVideoView, videoView, vlcVideoView);
    }

    /**
     * Stops every player, the marquee and both banners whenever the screen leaves the foreground.
     * onResume restarts the video from the first entry and rebuilds the banners.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        ijkVideoView.stopPlayback();
        vlcVideoView.stopPlayback();
        videoView.stopPlayback();
        marqueeText.stopMarquee();
        marqueeText.dismiss();


        bgBanner.stopAutoPlay();
        leftBanner.stopAutoPlay();
    }

    @Override
    public void onQueryAdFail()
    {
        // INVISIBLE hides the marquee but keeps the space it takes in the layout.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean)
    {
        showMarqueeAd(textADBean, marqueeText);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Video restarts only when isActivityVisibility allows it, while the banners are rebuilt
        // on every resume.
        if (isActivityVisibility())
        {
            setupVideoView();
        }
        initBanner();
    }

    /**
     * Parses the channel's urllist as a JSON LoopVideo schedule and starts the clip that the
     * server time falls into, seeking to the matching offset. Whenever the schedule is empty,
     * unparsable or unusable, the visible player is paused instead.
     */
    public void playVideoLoop(LiveInfo.LiveBean liveBean)
    {
        String urlList = liveBean.urllist;
        if (TextUtils.isEmpty(urlList))
        {
            showVideoUrlEmptyToast();
            if (ijkVideoView.getVisibility() == View.VISIBLE)
            {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE)
            {
                vlcVideoView.pause();
            } else
            {
                videoView.pause();
            }
            return;
        }
        ObjectMapper objectMapper = new ObjectMapper();
        try
        {
            // A leading U+FEFF byte-order mark is stripped so that Jackson receives text that
            // starts at the JSON itself.
            if (urlList.startsWith("\uFEFF"))
                mLoopVideos = objectMapper.readValue(urlList.substring(1),
                        LoopVideo.class);
            else
                mLoopVideos = objectMapper.readValue(urlList,
                        LoopVideo.class);
        } catch (Exception e)
        {
            // Both calls in this class reach here with mLoopVideos null, so after a parse failure
            // the null check below also pauses and returns.
            e.printStackTrace();
            if (ijkVideoView.getVisibility() == View.VISIBLE)
            {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE)
            {
                vlcVideoView.pause();
            } else
            {
                videoView.pause();
            }
        }
        if (mLoopVideos == null)
        {
            if (ijkVideoView.getVisibility() == View.VISIBLE)
            {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE)
            {
                vlcVideoView.pause();
            } else
            {
                videoView.pause();
            }
            return;
        }
        ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
        // A sizetime of 0 is rejected here, which also keeps the modulo below from dividing by
        // zero.
        if (urlInfo == null || urlInfo.size() == 0 || mLoopVideos.sizetime == 0)
        {
            if (ijkVideoView.getVisibility() == View.VISIBLE)
            {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE)
            {
                vlcVideoView.pause();
            } else
            {
                videoView.pause();
            }
            return;
        }
        // Find the clip and the offset inside it that match the server time within the loop cycle
        int startTime = 0;
        int seekTime = 0;
        if (serverTime > 0)
        {
            // Times are in seconds, since the seek below multiplies by 1000. With time 1000,
            // sizetime 600 and serverTime 2300, the result is 1300 % 600 = 100. Clips of 60, 90
            // and 200 then skip the first clip (100 - 60 = 40) and stop at index 1 with a seek of
            // 40000 ms. When serverTime is not positive, playback starts at clip 0 from its
            // beginning.
            startTime = (int) ((serverTime - mLoopVideos.time) % mLoopVideos.sizetime);
        }
        // If startTime is larger than the sum of all clip lengths, the loop finishes without a
        // break, so clip 0 plays and the leftover seconds become the seek offset.
        mLoopIndex = 0;
        for (int index = 0; index < urlInfo.size(); index++)
        {
            LoopVideo.urlInfo bean = urlInfo.get(index);
            if (startTime <= bean.time)
            {
                mLoopIndex = index;
                break;
            }
            startTime -= bean.time;
        }
        seekTime = startTime * 1000;
        String data = urlInfo.get(mLoopIndex).name;
        // An empty clip name returns without touching any player, so whatever was playing keeps
        // playing.
        if (TextUtils.isEmpty(data)) return;
        String urlPath = null;
        try
        {
            urlPath = URLEncoder.encode(data, "utf-8")
                    .replaceAll("\\+", "%20")
                    .replaceAll("%3A", ":").replaceAll("%2F", "/");
        } catch (Exception e)
        {
            e.printStackTrace();
            urlPath = urlInfo.get(mLoopIndex).name;
        }
        urlPath = UrlPathUtils.validateUrl(urlPath);
        if (ijkVideoView.getVisibility() == View.VISIBLE)
        {
            videoView.stopPlayback();
            vlcVideoView.stopPlayback();
            // The URI is set before seekTo and start, so that the seek applies to the new clip.
            ijkVideoView.setVideoURI(Uri.parse(urlPath));
            ijkVideoView.seekTo(seekTime);
            ijkVideoView.start();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE)
        {
            videoView.stopPlayback();
            ijkVideoView.stopPlayback();
            vlcVideoView.setVideoURI(Uri.parse(urlPath));
            vlcVideoView.seekTo(seekTime);
            vlcVideoView.start();
        } else
        {
            ijkVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            videoView.setVideoURI(Uri.parse(urlPath));
            videoView.seekTo(seekTime);
            videoView.start();
        }
    }

    @SuppressLint("ResourceType")
    @Override
    protected View createMenuView(String data, @DrawableRes int resId, Drawable drawable)
    {
        View menuView = inflater.inflate(R.layout.item_jieke_hotel_menu, bottomMenu, false);
        TextView textView = menuView.findViewById(R.id.tv_hotel_menu_title);
        ImageView iv_icon = menuView.findViewById(R.id.iv_hotel_menu_icon);
        textView.setText(data);
        // A resource id takes priority over the drawable. If neither is given, the icon keeps the
        // image from the item layout.
        if (resId > 0)
        {
            iv_icon.setImageResource(resId);
        } else if (drawable != null)
        {
            iv_icon.setImageDrawable(drawable);
        }
        // Each item is focusable so that a remote's directional keys can move between menu
        // entries.
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);
        return menuView;
    }

    @Override
    protected void updateTime()
    {
        // All three fields come from one timestamp, so the time, the date and the weekday text
        // always agree with each other.
        long currentDate = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(currentDate));
        tvDate.setText(formatDate(currentDate, "yyyy-MM-dd"));
        tvWeek.setText(formatTimeText(currentDate));
    }

    @Override
    public void updateWeatherState(String cityName, String weatherStr, String temperatureStr)
    {
        tvCity.setText(cityName);
        tvWeather.setText(weatherStr);
        tvTemperature.setText(temperatureStr);
    }

    @Override
    protected void setLogo(String logo)
    {
        loadImage(homeConfig.logo, ivLog);
    }
}
