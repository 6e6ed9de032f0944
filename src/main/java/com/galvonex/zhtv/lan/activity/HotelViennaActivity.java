/*
 * Runs a hotel home screen that plays a background video in one of three players and shows the
 * clock, logo, phone number, a marquee ad and a bottom menu row. MyApp.getHomePlayerType() picks
 * the player: 1 shows HomeVideoView in its container, 2 the VLC view and 3 the Ijk view. Playback
 * calls then pick a player by visibility, checking Ijk, then VLC, then falling back to the
 * built-in one. Each onResume runs setupVideoView, which plays the clip list homeConfig.vd or else
 * the last saved live channel, and every completion callback goes to onVideoCompletion to advance.
 * Clicking a player stops it and opens LivePlayActivity3.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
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
 * Implements the Ijk error and completion listeners so the Ijk player reports straight to this
 * activity; the other two players get inline listeners in initVideoView.
 */
public class HotelViennaActivity extends BaseLineMenuHomeActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {

    private static final String TAG = "HotelViennaActivity";

    @BindView(R.id.videoView_container)
    FrameLayout videoContainer;
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_tel_number)
    TextView tvTel;
    @BindView(R.id.hotel_bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.iv_hotel_log)
    ImageView ivLog;
    @BindView(R.id.iv_welcome_bg)
    ImageView ivBg;
    @BindView(R.id.home_player)
    IjkVideoView ijkVideoView;

    /**
     * Position in homeConfig.vd of the clip now playing. setupVideoView resets it to 0, and so
     * does the wrap when play_type is 1.
     */
    private int mVdIndex;
    /**
     * Index into mLoopVideos.urlInfo. playVideoLoop sets it from server time, and playLastVideo
     * advances it, wrapping to 0 after the last item.
     */
    private int mLoopIndex;
    /**
     * Parsed loop schedule of the last channel. When it is non-null and there is no clip list,
     * onVideoCompletion takes the loop path.
     */
    private LoopVideo mLoopVideos;
    /**
     * Set once the video views have been made focusable, so onMenuFocusChanged does that only on
     * the first focus gain.
     */
    private boolean mOnlyOnce;
    /**
     * One animation instance shared by every menu item; only the focused item runs it at a time.
     */
    private ScaleAnimation mScaleAnimation;

    private void initBottomMenu() {
        // Grows the item to 105% around its own centre. setFillAfter keeps it enlarged until
        // clearAnimation runs on focus loss.
        mScaleAnimation = new ScaleAnimation(1f, 1.05f, 1f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(200);
        mScaleAnimation.setInterpolator(new LinearInterpolator());
        mScaleAnimation.setFillAfter(true);
        addMenus(homeConfig, bottomMenu, 6, language, R.id.iv_hotel_menu_icon);
        requestFocusDelayed(bottomMenu);
    }

    private void initVideoView() {
        // Only the view matching the type becomes visible. For any value other than 1, 2 or 3 all
        // are hidden, and the visibility checks elsewhere fall through to myVideoView.
        int playerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(playerType == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Stops playback before leaving. It passes the locked channel id only when livelock is
        // non-zero, and it always passes the current server time.
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ijkVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompletion();
            }
        });

        // Only logs the error; this listener does not advance the playlist itself.
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "onError: what=" + what + ", extra=" + extra);
                return false;
            }
        });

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

        vlcVideoView.setAspectRatio(3);
        // A VLC error is handled like a completion, so a failing item is skipped and the next one
        // plays.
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

    /**
     * Shared completion path for all three players. With three clips and mVdIndex at 2, the
     * pre-increment gives 3, which is past the last index 2. Then play_type 1 wraps to clip 0,
     * play_type 0 switches to the last channel, and any other play_type leaves playback stopped.
     */
    private void onVideoCompletion() {
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            // The index is incremented even when there is no next clip, so after the end it sits
            // one past the list.
            boolean hasNext = ++mVdIndex <= vd.size() - 1;
            if (hasNext) {
                playVideo(vd.get(mVdIndex));
            } else {
                // Loop the video list
                if (homeConfig.play_type == 1) {
                    mVdIndex = 0;
                    playVideo(vd.get(0));
                }
                if (homeConfig.play_type == 0) {
                    playLastVideo();
                }
            }
        } else if (mLoopVideos != null) {
            // With no clip list, the last channel's loop schedule goes on to its next item.
            playLastVideo();
        }
    }

    /**
     * Looks up the saved channel id again on every call. A type 2 channel restarts its first URL.
     * A type 1 channel advances an already parsed schedule, or parses it through playVideoLoop
     * when none is held. With no channel record, the visible player is stopped.
     */
    private void playLastVideo() {
        int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);
        if (liveBean != null) {
            if (liveBean.type == 2) {
                String urlList = liveBean.urllist;
                // Keeps only the text before the first '#', so "a#b" plays "a".
                if (urlList.contains("#")) {
                    urlList = urlList.split("#")[0];
                }
                playVideo(urlList);
            }
            if (liveBean.type == 1) {
                LoopVideo loopVideo = mLoopVideos;
                if (loopVideo != null) {
                    ArrayList<LoopVideo.urlInfo> info = loopVideo.urlInfo;
                    if (info != null && info.size() > 0) {
                        // With three items, index 2 becomes 3, fails the bound and wraps to 0.
                        mLoopIndex++;
                        if (mLoopIndex > info.size() - 1) {
                            mLoopIndex = 0;
                        }
                        String name = info.get(mLoopIndex).name;
                        try {
                            name = URLEncoder.encode(name, "utf-8")
                                    .replaceAll("\\+", "%20")
                                    .replaceAll("%3A", ":")
                                    .replaceAll("%2F", "/");
                        } catch (Exception e) {
                            // If encoding throws, the raw name is played unchanged.
                            name = info.get(mLoopIndex).name;
                        }
                        playVideo(name);
                    }
                } else {
                    playVideoLoop(liveBean);
                }
            }
        } else {
                    // No record for the saved channel: stop whichever player is visible.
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
     * Prefers a local copy named after the URL's last path segment, so ".../media/intro.mp4" maps
     * to ZhHome/intro.mp4. A URL without '/' uses the whole string as the file name. An existing
     * but empty file counts as not cached.
     */
    private void playVideo(String url) {
        // 获取缓存目录
        // 拼接文件保存路径 : 缓存目录 + 文件名
        String cacheDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(cacheDir, fileName);
        if (file.exists() && file.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(file);
            // The other two players are stopped before the visible one gets the new source.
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
            // No usable cache file, so the URL goes through validateUrl and streams.
            Log.i(TAG, "playVideo: 播放在线视频");
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
                myVideoView.start();
            }
        }
    }

    /**
     * Runs on each resume, so playback restarts from the first clip or from a recomputed loop
     * position instead of resuming.
     */
    private void setupVideoView() {
        if (mLoopVideos != null) {
            // Drops any old schedule so onVideoCompletion cannot follow a stale one; playVideoLoop
            // rebuilds it for type 1 channels.
            mLoopVideos = null;
        }
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            mVdIndex = 0;
            playVideo(vd.get(0));
        } else {
            // With no clip list, the channel id saved under LAST_CHANNEL_ID picks what plays.
            int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);
            if (liveBean != null) {
                if (liveBean.type == 2) {
                    String urlList = liveBean.urllist;
                    if (urlList.contains("#")) {
                        urlList = urlList.split("#")[0];
                    }
                    playVideo(urlList);
                }
                if (liveBean.type == 1) {
                    playVideoLoop(liveBean);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }

    private void updateUI() {
        loadBgImage(ivBg);
        // The logo loads only when a logo path is configured; otherwise the image view keeps its
        // layout default.
        if (!TextUtils.isEmpty(homeConfig.logo)) {
            Glide.with(this)
                    .load(UrlPathUtils.validateUrl(homeConfig.logo))
                    .into(ivLog);
        }
        // Null-safe walk, since welcome may be absent from the config.
        IntroduceAndHomeBean.WelcomeBean.HotelManagerBean hotelManager = homeConfig.welcome != null ? homeConfig.welcome.HotelManager : null;
        if (hotelManager != null) {
            // When language equals LANGUAGE_1_NAME the en_zh text is shown, otherwise en_us.
            tvTel.setText(language.equals(ConstantValue.LANGUAGE_1_NAME) ? hotelManager.en_zh : hotelManager.en_us);
        }
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // The screen width minus the px298 margin is shared by 6 items, matching the 6 passed to
        // addMenus.
        int widths = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px298);
        // Integer division drops the remainder. For example, with a 1920 px screen and a 298 px
        // margin, 1622 / 6 gives 270 px per item and 2 px are lost.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widths / 6, LinearLayout.LayoutParams.MATCH_PARENT);
        // Centres each item vertically in the full-height row.
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    @Override
    protected void onMenuFocusChanged(View view, boolean hasFocus, int pos) {
        if (!mOnlyOnce) {
            // Make the video views focusable once a menu item first gains focus
            if (hasFocus) {
                videoContainer.setFocusable(true);
                myVideoView.setFocusable(true);
                ijkVideoView.setFocusable(true);
                vlcVideoView.setFocusable(true);
                mOnlyOnce = true;
            }
        }

        // Focus callbacks with a position outside the row are ignored after the one-time focusable
        // step.
        if (pos < 0 || pos >= bottomMenu.getChildCount()) return;

        View child = bottomMenu.getChildAt(pos);
        if (child == null) return;
        if (hasFocus) {
            // The focused item gets a solid highlight colour and the scale-up; losing focus
            // restores transparency and drops the scale.
            child.setBackgroundColor(Color.parseColor("#FF305092"));
            child.startAnimation(mScaleAnimation);
        } else {
            child.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            child.clearAnimation();
        }
    }

    @Override
    protected void updateCustomMenu(String name, Drawable icon, int currPos) {
        // Custom items come after the homeConfig.menus entries, so with 4 configured menus and
        // currPos 1 the child at index 5 is updated. Positions past the row are ignored.
        if (homeConfig.menus.size() + currPos >= bottomMenu.getChildCount()) return;
        View childView = bottomMenu.getChildAt(homeConfig.menus.size() + currPos);
        if (childView == null) return;
        ImageView menuIcon = childView.findViewById(R.id.iv_hotel_menu_icon);
        TextView menuText = childView.findViewById(R.id.tv_hotel_menu_name);
        menuText.setText(name);
        menuIcon.setImageDrawable(icon);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_vienna;
    }

    @Override
    public void init() {
        // The base init runs before the UI, menu and player setup here. Playback itself starts
        // from onResume via setupVideoView.
        super.init();
        updateUI();
        initBottomMenu();
        initVideoView();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        onVideoCompletion();
    }

    @Override
    protected void onDestroy() {
        // Each player is stopped and its field cleared; the null checks let this run even if a
        // field is already null.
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
        // An Ijk error is handled as a completion, so the next clip or loop item plays.
        onCompletion(mp);
        return false;
    }

    @Override
    protected void onMenuClick(int pos) {
        dispatchMenuClick(pos, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the visible player is stopped, matching the selection order used for playback.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.stopPlayback();
        } else {
            myVideoView.stopPlayback();
        }
        // The marquee is stopped and dismissed while the screen is paused.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        // INVISIBLE keeps the marquee's space in the layout so nearby views do not shift.
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean bean) {
        showMarqueeAd(bean, marqueeText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback is rebuilt only when the base class reports the activity as visible.
        if (isActivityVisibility()) {
            setupVideoView();
        }
    }

    /**
     * Turns a type 1 channel's urllist JSON into mLoopVideos and starts the item that should be
     * playing at the current server time. An empty urllist, a schedule that is missing after
     * parsing, or a schedule without items or duration all lead to pausing the visible player. A
     * blank item name plays nothing.
     */
    public void playVideoLoop(LiveInfo.LiveBean bean) {
        String urlList = bean.urllist;
        if (TextUtils.isEmpty(urlList)) {
            // Empty URL list: show the toast, pause the visible player and stop here.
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
            // format request data (if there is parsing error - BOM header )
            if (urlList.startsWith("\uFEFF")) {
                mLoopVideos = mapper.readValue(urlList.substring(1), LoopVideo.class);
            } else {
                mLoopVideos = mapper.readValue(urlList, LoopVideo.class);
            }
        } catch (Exception e) {
            // When parsing fails, the visible player is paused. The code below then pauses it
            // again if mLoopVideos is still null.
            e.printStackTrace();
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
        }
        if (mLoopVideos != null) {
            ArrayList<LoopVideo.urlInfo> info = mLoopVideos.urlInfo;
            // A cycle length of zero is refused here, which also keeps the modulo below from
            // dividing by zero.
            if (info != null && info.size() != 0 && mLoopVideos.sizetime != 0) {
                int sizetime = mLoopVideos.sizetime;
                int seekPos = 0;
                if (serverTime > 0) {
                    // Offset into the repeating cycle. With serverTime 1000, schedule time 880 and
                    // sizetime 100, (1000 - 880) % 100 gives 20. When serverTime is not positive,
                    // playback starts at offset 0.
                    seekPos = (int) ((serverTime - mLoopVideos.time) % sizetime);
                }
                // Subtract each item's length until the offset fits inside one item. With item
                // times 30 and 40, an offset of 50 passes item 0 (50 - 30 = 20) and stops at item
                // 1 with 20 left. If the offset runs past every item, the first item plays.
                mLoopIndex = 0;
                for (int i = 0; i < info.size(); i++) {
                    if (seekPos <= info.get(i).time) {
                        mLoopIndex = i;
                        break;
                    } else {
                        seekPos -= info.get(i).time;
                    }
                }
                // Item times and the offset are in the same unit, and multiplying by 1000 gives
                // the millisecond value passed to seekTo; an offset of 20 seeks to 20000.
                seekPos *= 1000;
                String name = info.get(mLoopIndex).name;
                // A blank item name leaves the current playback untouched.
                if (!TextUtils.isEmpty(name)) {
                    String parseName;
                    try {
                        parseName = URLEncoder.encode(name, "utf-8")
                                .replaceAll("\\+", "%20")
                                .replaceAll("%3A", ":")
                                .replaceAll("%2F", "/");
                    } catch (Exception e) {
                        e.printStackTrace();
                        parseName = info.get(mLoopIndex).name;
                    }
                    // The encoded name is checked through validateUrl before it is handed to the
                    // player.
                    String url = UrlPathUtils.validateUrl(parseName);
                    if (ijkVideoView.getVisibility() == View.VISIBLE) {
                        myVideoView.stopPlayback();
                        vlcVideoView.stopPlayback();
                        ijkVideoView.setVideoPath(url);
                        // The seek is set after the path and before start, so playback begins at
                        // the computed offset.
                        ijkVideoView.seekTo(seekPos);
                        ijkVideoView.start();
                    } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                        myVideoView.stopPlayback();
                        ijkVideoView.stopPlayback();
                        vlcVideoView.setVideoPath(url);
                        vlcVideoView.seekTo(seekPos);
                        vlcVideoView.start();
                    } else {
                        ijkVideoView.stopPlayback();
                        vlcVideoView.stopPlayback();
                        myVideoView.setVideoPath(url);
                        myVideoView.seekTo(seekPos);
                        myVideoView.start();
                    }
                }
            } else {
                // The schedule parsed but has no items or a zero cycle length, so the visible
                // player is paused.
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.pause();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.pause();
                } else {
                    myVideoView.pause();
                }
            }
        } else {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
        }
    }

    @Override
    protected void updateTime() {
        // Time, date and weekday all come from the same serverTime value, so they stay consistent
        // with each other.
        tvTime.setText(formatTimestamp(serverTime, "HH:mm"));
        tvDate.setText(formatDate(serverTime, "yyyy-MM-dd"));
        tvWeek.setText(formatTimeText(serverTime));
    }

    @Override
    protected boolean isNeedUpdateWeather() {
        // Weather updates are turned off for this screen, so updateWeatherState is left empty.
        return false;
    }

    @Override
    public void updateWeatherState(String weatherType, String maxTemp, String minTemp) {

    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        // Fixed Chinese name used to identify this home page.
        return "酒店维也纳";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        // Fixed English identifier for this home page.
        return "Hotel_Vienna";
    }

    @Override
    public void showWifiInfo(String wifiName, String wifiPWD) {

    }

    @Override
    public void hideWifiInfo() {

    }

    @Override
    @SuppressLint("ResourceType")
    protected View createMenuView(String name, @DrawableRes int icoRes, Drawable icoRaw) {
        View inflateView = inflater.inflate(R.layout.item_hotel_vienna_menu, bottomMenu, false);
        TextView tvName = inflateView.findViewById(R.id.tv_hotel_menu_name);
        ImageView ivIco = inflateView.findViewById(R.id.iv_hotel_menu_icon);
        tvName.setText(name);
        // A resource id greater than 0 wins over the raw drawable. When there is neither, the icon
        // keeps the layout's default.
        if (icoRes > 0) {
            ivIco.setImageResource(icoRes);
        } else {
            if (icoRaw != null) {
                ivIco.setImageDrawable(icoRaw);
            }
        }
        // Focusable in touch mode too, so items take focus and trigger the focus highlight from
        // both remote and touch input.
        inflateView.setFocusable(true);
        inflateView.setFocusableInTouchMode(true);
        return inflateView;
    }
}
