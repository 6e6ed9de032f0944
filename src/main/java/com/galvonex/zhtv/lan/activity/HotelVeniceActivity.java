/*
 * Runs a TV home screen showing a logo, weather, a clock, a scrolling text ad, a bottom menu and a
 * background video. The video plays in whichever of three player views initVideoView made visible.
 * Every later playback call picks its player by checking visibility in the order ijk, VLC, then
 * the MediaPlayer-based view. onResume calls setupVideoView, which resets the indices and starts
 * the first configured clip or the last watched channel. Each completion or error then goes
 * through onVideoCompletion, which walks homeConfig.vd and, past its end, either wraps or hands
 * over to playLastVideo and its timed loop schedule.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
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

public class HotelVeniceActivity extends BaseLineMenuHomeActivity implements IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener {
    @BindView(R.id.iv_log)
    ImageView ivLog;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    private static final String TAG = "HotelVenice";
    /**
     * Position in homeConfig.vd of the clip now playing. setupVideoView resets it to 0, and it may
     * grow past the list end, which keeps later completions in the end-of-list branch.
     */
    private int mVdIndex;
    /**
     * Loop schedule parsed by playVideoLoop; later completions reuse it until playback restarts
     * in setupVideoView.
     */
    private LoopVideo mLoopVideos;
    /**
     * Position in mLoopVideos.urlInfo. playVideoLoop sets it from the server-time offset, and
     * playLastVideo steps it by one, wrapping to 0.
     */
    private int mLoopIndex;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_venice;
    }

    @Override
    public void init() {
        super.init();
        initBottomMenu();
        initVideoView();
    }

    private void initBottomMenu() {
        addMenus(homeConfig, bottomMenu, 6, language, R.id.iv_hotel_menu_icon);
        // The layout animation plays the menu items in when bottomMenu next lays out its children.
        LayoutAnimationController lac = AnimationUtils.loadLayoutAnimation(activity,
                R.anim.anim_layout_bottom_in);
        bottomMenu.setLayoutAnimation(lac);
        requestFocusDelayed(bottomMenu);
    }

    @Override
    protected void setLogo(String logo) {
        // Only a non-empty homeConfig.logo is loaded; otherwise ivLog keeps the layout's image.
        if (!TextUtils.isEmpty(homeConfig.logo)) {
            loadImage(homeConfig.logo, ivLog);
        }
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // Each item gets one sixth of the screen width left after the px640 margin, at full menu
        // height. For example, a 1920 px screen with a 640 px margin gives 1280 / 6 = 213 px per
        // item, with the remainder lost to integer division.
        int screenWidth = ScreenUtils.getScreenWidth();
        int hMargin = activity.getResources().getDimensionPixelSize(R.dimen.px640);
        int realWidth = screenWidth - hMargin;
        int width = realWidth / 6;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        return lp;
    }

    @Override
    @SuppressLint("ResourceType")
    protected View createMenuView(String title, @DrawableRes int iconId, Drawable drawable) {
        View view = inflater.inflate(R.layout.item_hotel_menu_no_bg, bottomMenu, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_hotel_menu_title);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_hotel_menu_icon);
        tvTitle.setText(title);
        // A resource ID takes precedence over the drawable; with neither, the icon keeps the
        // layout's default image.
        if (iconId > 0) {
            ivIcon.setImageResource(iconId);
        } else if (null != drawable) {
            ivIcon.setImageDrawable(drawable);
        }
        // Both focus flags are set so key navigation can land on each item.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return view;
    }

    @Override
    protected void updateCustomMenu(String title, Drawable drawable, int startIndex) {
        // Custom items sit after the homeConfig.menus items, so the child index is the menu count
        // plus startIndex. For example, 4 menus and startIndex 1 target child 5, which needs at
        // least 6 children; otherwise nothing is updated.
        if (homeConfig.menus.size() + startIndex < bottomMenu.getChildCount()) {
            View view = bottomMenu.getChildAt(homeConfig.menus.size() + startIndex);
            if (view != null) {
                ImageView ivIcon = view.findViewById(R.id.iv_hotel_menu_icon);
                TextView tvTitle = view.findViewById(R.id.tv_hotel_menu_title);
                tvTitle.setText(title);
                ivIcon.setImageDrawable(drawable);
            }
        }
    }

    private void initVideoView() {
        // Type 1 shows the MediaPlayer-based view, 2 shows VLC and 3 shows ijk. Any other value
        // hides all three, and playVideo then still drives myVideoView because it tests only the
        // other two for visibility.
        int playType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(playType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(playType == 3 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(playType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Clicking the video stops it and opens live playback, passing the livelock channel ID
        // only when it is non-zero. The same handler is repeated for each player.
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ijkVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                startActivity(LivePlayActivity3.class);
            }
        });

        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i(TAG, "MediaPlayer onCompletion: ");
                // The next clip starts 3 seconds after this player finishes, whereas VLC and ijk
                // advance at once.
                myVideoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onVideoCompletion();
                    }
                }, 3 * 1000);
            }
        });
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "MediaPlayer onError: what=" + what + ", extra=" + extra);
                int duration = mp.getDuration();
                // A next clip is scheduled only when the failed player reports a positive
                // duration; otherwise this handler does not advance the list.
                if (duration > 0) {
                    myVideoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onVideoCompletion();
                        }
                    }, 3 * 1000);
                }
                return false;
            }
        });
        myVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                startActivity(LivePlayActivity3.class);
            }
        });

        vlcVideoView.setAspectRatio(3);
        // VLC errors are treated the same as completion, so a failing item is skipped at once.
        vlcVideoView.setOnErrorListener(mp -> onVideoCompletion());
        vlcVideoView.setOnCompletionListener(mp -> onVideoCompletion());
        vlcVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vlcVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                startActivity(LivePlayActivity3.class);
            }
        });


    }

    /**
     * Moves to the next entry of homeConfig.vd; a null or empty list does nothing. Past the end,
     * play_type 1 wraps to the first clip, play_type 0 switches to the last watched channel, and
     * any other play_type plays nothing. For example, with three clips and index 2 the increment
     * gives 3, which is past the end. The index is not reset in the play_type 0 case, so every
     * later completion lands in playLastVideo again.
     */
    private void onVideoCompletion() {
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            mVdIndex += 1;
            if (mVdIndex > vd.size() - 1) {
                if (homeConfig.play_type == 1) {
                    mVdIndex = 0;
                    String videoPath = vd.get(0);
                    playVideo(videoPath);
                }
                if (homeConfig.play_type == 0) {
                    playLastVideo();
                }
            } else {
                String videoPath = vd.get(mVdIndex);
                playVideo(videoPath);
            }

        }
    }


    /**
     * Plays the channel saved as LAST_CHANNEL_ID. A type 2 channel plays its URL directly. A type
     * 1 channel holds a loop schedule: playVideoLoop parses it on first use, and each later call
     * steps one entry, wrapping to the start. When no channel is found, the visible player is
     * stopped.
     */
    private void playLastVideo() {
        int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
        if (liveBean != null) {
            if (liveBean.type == 2) {
                String videoUrl = liveBean.urllist;
                // Only the part before the first '#' is played; for example, "a#b" plays "a".
                if (videoUrl.contains("#")) {
                    videoUrl = videoUrl.split("#")[0];
                }
                playVideo(videoUrl);
            }
            if (liveBean.type == 1) {
                // The schedule is null on the first call since setupVideoView, and also after a
                // failed parse, so those calls run the server-time sync in playVideoLoop. Later
                // calls step through the entries and play each from its start without seeking.
                if (mLoopVideos == null) {
                    playVideoLoop(liveBean);
                } else {
                    ArrayList<LoopVideo.urlInfo> urlinfos = mLoopVideos.urlInfo;
                    if (urlinfos != null && urlinfos.size() > 0) {
                        mLoopIndex++;
                        if (mLoopIndex > urlinfos.size() - 1) {
                            mLoopIndex = 0;
                        }
                        String name = urlinfos.get(mLoopIndex).name;
                        String beforeChange = null;
                        try {
                            beforeChange = URLEncoder.encode(name, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
                        } catch (Exception e) {
                            beforeChange = urlinfos.get(mLoopIndex).name;
                        }
                        String videoUrl = beforeChange;
                        playVideo(videoUrl);
                    }

                }
            }
        } else {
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
        String parentFile = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        String fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
        File file = new File(parentFile, fileName);
        if (file.exists() && file.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(file);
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
            Log.i(TAG, "playVideo: 播放在线视频");
            String validateUrl = UrlPathUtils.validateUrl(videoPath);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(validateUrl);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(validateUrl);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoPath(validateUrl);
                myVideoView.start();
            }
        }
    }

    /**
     * Restarts background playback from scratch. Both indices and the parsed schedule are cleared,
     * then the first vd clip plays; with no vd list, the last watched channel plays instead. Here
     * only a type 2 channel is started, and a type 1 loop channel is not played. With an empty vd
     * list, onVideoCompletion does nothing, so later completions do not advance.
     */
    private void setupVideoView() {
        List<String> vd = homeConfig.vd;
        mVdIndex = 0;
        mLoopVideos = null;
        mLoopIndex = 0;
        if (vd != null && vd.size() > 0) {
            String videoPath = vd.get(0);
            playVideo(videoPath);
        } else {
            int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            Log.d(TAG, "initVideoView: queryByChannelId lastChannelId is "+lastChannelId);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
            if (liveBean != null) {
                if (liveBean.type == 2) {
                    String videoUrl = liveBean.urllist;
                    if (videoUrl.contains("#")) {
                        videoUrl = videoUrl.split("#")[0];
                    }
                    playVideo(videoUrl);
                }
            }else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }

    @Override
    public void updateWeatherState(String city, String state, String degree) {
        tvCity.setText(city);
        tvWeather.setText(state);
        tvTemperature.setText(degree);
    }

    @Override
    public void showWifiInfo(String wifiName, String wifiPwd) {

    }

    @Override
    public void hideWifiInfo() {

    }

    @Override
    public void updateTime() {
        long currentTimeMillis = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(currentTimeMillis));
        tvDate.setText(formatDate(currentTimeMillis, "yyyy-MM-dd"));
        tvWeek.setText(formatTimeText(currentTimeMillis));
    }

    @Override
    protected void onQueryTime() {
        // playVideoLoop uses serverTime to choose the schedule position; a value of 0 or less
        // leaves the offset at 0.
        serverTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "酒店威尼斯";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "Hotel_Venice";
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean ad) {
        showMarqueeAd(ad, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        // INVISIBLE rather than GONE keeps the marquee's space in the layout.
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts from the first item on every visible resume, because setupVideoView
        // resets all indices.
        if (isActivityVisibility()) {
            setupVideoView();
        }
        updateTime();
    }

    @Override
    protected void onMenuClick(int position) {
        dispatchMenuClick(position, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only visible players are paused; hidden ones are left as they are.
        if (ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.pause();
        }
        if (vlcVideoView != null && vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.pause();
        }
        if (myVideoView != null && myVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.pause();
        }
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three players are stopped regardless of visibility.
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }
        if (vlcVideoView != null) {
            vlcVideoView.stopPlayback();
        }
        if (myVideoView != null) {
            myVideoView.stopPlayback();
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onError: what=" + what + ", extra=" + extra);
        // ijk errors are routed to onCompletion, so a failing clip is skipped and the list moves
        // on.
        onCompletion(mp);
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        Log.i(TAG, "onCompletion: ");
        onVideoCompletion();
    }

    /**
     * Starts a time-synced loop channel whose urllist holds a JSON LoopVideo schedule. A blank
     * URL, a parse failure, a null result, no entries or a zero sizetime each pause the visible
     * player and play nothing. Otherwise the offset into the schedule is derived from serverTime,
     * and the visible player opens the entry at that offset.
     */
    public void playVideoLoop(LiveInfo.LiveBean live) {
        String videoUrl = live.urllist;
        if (TextUtils.isEmpty(videoUrl)) {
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
            // A leading U+FEFF byte-order mark is dropped before parsing.
            if (videoUrl.startsWith("\uFEFF"))
                mLoopVideos = mapper.readValue(videoUrl.substring(1), LoopVideo.class);
            else
                mLoopVideos = mapper.readValue(videoUrl, LoopVideo.class);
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
        // This branch is also reached after a caught parse error when mLoopVideos was null
        // beforehand.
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

        ArrayList<LoopVideo.urlInfo> urlInfos = mLoopVideos.urlInfo;
        // A zero sizetime is rejected here because it is the divisor of the modulo below.
        if (urlInfos == null || urlInfos.size() == 0 || mLoopVideos.sizetime == 0) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }
        int v = 0;
        if (serverTime > 0) {
            // v is the position within one pass of the schedule. For example, serverTime minus
            // time = 250 and sizetime = 100 give v = 50. With entry times 30, 40 and 30, the loop
            // skips the first entry (v becomes 20) and stops at index 1.
            v = (int) ((serverTime - mLoopVideos.time) % mLoopVideos.sizetime);
        }
        // find the entry the loop schedule is currently in; mLoopIndex is kept if none matches
        for (int i = 0; i < urlInfos.size(); i++) {
            LoopVideo.urlInfo urlInfo = urlInfos.get(i);
            if (v <= urlInfo.time) {
                mLoopIndex = i;
                break;
            } else {
                v = v - urlInfo.time;
            }
        }

        // The offset within the chosen entry, scaled by 1000 for seekTo; it is 0 when serverTime
        // was not set.
        int loopPlayTime = v * 1000;
        String name = urlInfos.get(mLoopIndex).name;
        // An empty name leaves the current playback untouched.
        if (!TextUtils.isEmpty(name)) {
            String beforeChange = null;
            try {
                beforeChange = URLEncoder.encode(name, "utf-8")
                        .replaceAll("\\+", "%20")
                        .replaceAll("%3A", ":").replaceAll("%2F", "/");
            } catch (Exception e) {
                e.printStackTrace();
                beforeChange = urlInfos.get(mLoopIndex).name;
            }
            String afterChange = beforeChange;
            // Chooses the player the same way as playVideo, but always streams with no cache check
            // and seeks before starting.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(afterChange));
                ijkVideoView.seekTo(loopPlayTime);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(afterChange));
                vlcVideoView.seekTo(loopPlayTime);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoPath(UrlPathUtils.validateUrl(afterChange));
                myVideoView.seekTo(loopPlayTime);
                myVideoView.start();
            }
        }
    }
}
