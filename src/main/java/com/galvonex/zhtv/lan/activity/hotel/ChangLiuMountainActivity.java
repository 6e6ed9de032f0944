/*
 * Runs a TV home screen with a background video in one of three player views, a bottom row of menu
 * entries, three fixed menu slots, a marquee, an ad banner, and clock and weather text. The player
 * type from MyApp.getHomePlayerType decides which player view is visible, and each play call then
 * uses the visible view and stops the other two. On resume, setupVideoView starts either the
 * configured vd playlist or the last watched channel. Completion callbacks from all three players,
 * and errors from the ijk and VLC views, go to onVideoCompletion, which advances the playlist,
 * wraps it, or falls back to the last channel. Loop channels carry a JSON schedule that is parsed
 * into mLoopVideos and offset by server time.
 */
package com.galvonex.zhtv.lan.activity.hotel;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.activity.home.BaseIrregularAndMultiLineMenuHomeActivity;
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

import jp.wasabeef.glide.transformations.BlurTransformation;

import tv.danmaku.ijk.media.player.IMediaPlayer;

//医院风格3
public class ChangLiuMountainActivity extends BaseIrregularAndMultiLineMenuHomeActivity implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {
    private static final String TAG = "HotelChangLiu";

    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.videoView_container)
    FrameLayout videoContainer;
    @BindView(R.id.videoView)
    HomeVideoView videoView;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    @BindView(R.id.iv_home_bg)
    ImageView ivBg;
    @BindView(R.id.lv_menu)
    ListView lvMenu;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_home_scene)
    TextView tvScene;
    @BindView(R.id.banner_notice)
    Banner mBannerNotice;
    @BindView(R.id.ll_menu1_container)
    FrameLayout mLlMenu1Container;
    @BindView(R.id.iv_menu1_icon)
    ImageView mIvMenu1Icon;
    @BindView(R.id.tv_menu1_name)
    TextView mTvMenu1Name;
    @BindView(R.id.ll_menu2_container)
    FrameLayout mLlMenu2Container;
    @BindView(R.id.iv_menu2_icon)
    ImageView mIvMenu2Icon;
    @BindView(R.id.tv_menu2_name)
    TextView mTvMenu2Name;
    @BindView(R.id.ll_menu3_container)
    FrameLayout mLlMenu3Container;
    @BindView(R.id.iv_menu3_icon)
    ImageView mIvMenu3Icon;
    @BindView(R.id.tv_menu3_name)
    TextView mTvMenu3Name;

    /**
     * Position in homeConfig.vd of the video now playing; setupVideoView sets it to 0 and
     * onVideoCompletion advances it.
     */
    private int mVdIndex;
    /**
     * Becomes true the first time a menu entry gains focus, so the video views are made focusable
     * on that first focus only.
     */
    private boolean mOnlyOnce;
    private int createMenuPosition = 0;

    /**
     * Parsed schedule of the current loop channel, or null when none is loaded; playLastVideo
     * steps through it instead of parsing again.
     */
    private LoopVideo mLoopVideos;
    /**
     * Entry of mLoopVideos.urlInfo now playing; playVideoLoop sets it from the server-time offset,
     * and playLastVideo advances and wraps it.
     */
    private int mLoopIndex;
    private long mNtpTime;

    @Override
    @NonNull
    public String englishHomePageName() {
        return "Hospital Style3";
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "医院风格3";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chang_liu;
    }

    @Override
    protected View createMenuView(String name, int fontType, Drawable iconUrl, int position) {
        // The view is inflated against bottomMenu without being attached, so the caller adds it to
        // the row. A given drawable wins; otherwise fontType is used as a drawable resource id.
        View view = inflater.inflate(R.layout.item_chang_liu, bottomMenu, false);
        TextView tvMenuName = view.findViewById(R.id.tv_menu_name);
        ImageView ivMenuIcon = view.findViewById(R.id.iv_menu_icon);
        tvMenuName.setText(name);
        if (iconUrl != null) {
            ivMenuIcon.setImageDrawable(iconUrl);
        } else {
            ivMenuIcon.setImageResource(fontType);
        }
        // Entries are focusable, also in touch mode, so remote-control navigation can land on
        // them.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return view;
    }

    @Override
    protected LinearLayout.LayoutParams getLineLayoutParams(int column) {
        // Splits the screen width, less the px346 dimension, into five equal entries. For example,
        // a 1920 px screen with px346 at 346 px gives 1574 / 5 = 314 px per entry (integer
        // division), plus a px10 right margin.
        int width = ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px346);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width / 5, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.px10);
        return lp;
    }

    @Override
    protected void updateCustomMenuItem(String name, Drawable icon, int lineLayoutIndex, int menuType) {
        // An index past the built row is ignored, so an update for an entry that was never created
        // does nothing.
        if (lineLayoutIndex < bottomMenu.getChildCount()) {
            View include = bottomMenu.getChildAt(lineLayoutIndex);
            TextView tvMenuName = include.findViewById(R.id.tv_menu_name);
            ImageView ivMenuIcon = include.findViewById(R.id.iv_menu_icon);
            tvMenuName.setText(name);
            ivMenuIcon.setImageDrawable(icon);
        }
    }

    @Override
    protected void onMenuFocusChanged(View v, boolean hasFocus, int lineLayoutIndex) {
        // Only the first gain of focus acts here; later focus changes leave the video views as
        // they are.
        if (!mOnlyOnce && hasFocus) {
            videoContainer.setFocusable(true);
            videoView.setFocusable(true);
            ijkVideoView.setFocusable(true);
            vlcVideoView.setFocusable(true);
            mOnlyOnce = true;
        }
    }

    @Override
    protected void openMenuItem(int lineLayoutIndex) {
        // All three player views are handed on, since any one of them may be the visible player.
        dispatchMenuClick(lineLayoutIndex, true, ijkVideoView, videoView, vlcVideoView);
    }

    // The three fixed menu slots stay visible when they have a menu or a placeholder is configured
    private void initMenu() {
        List<IntroduceAndHomeBean.MenusBean> menus = homeConfig.menus;
        // With no menus, the method returns before any slot visibility, binding or focus request,
        // so the slots stay as the layout defines them.
        if (menus == null || menus.isEmpty()) {
            return;
        }
        List<List<Object>> menuViews = new ArrayList<>();
        // Each slot contributes its container, name view and icon view, in that order.
        List<Object> menu1Views = new ArrayList<>();
        menu1Views.add(mLlMenu1Container);
        menu1Views.add(mTvMenu1Name);
        menu1Views.add(mIvMenu1Icon);
        menuViews.add(menu1Views);
        int placeholder = homeConfig.placeholder;
        mLlMenu1Container.setVisibility(!menus.isEmpty() || placeholder == 1 || placeholder == 2 ? View.VISIBLE : View.GONE);

        List<Object> menu2Views = new ArrayList<>();
        menu2Views.add(mLlMenu2Container);
        menu2Views.add(mTvMenu2Name);
        menu2Views.add(mIvMenu2Icon);
        menuViews.add(menu2Views);
        // Example: with two menus and placeholder 0, slots 1 and 2 are shown and slot 3 is gone; a
        // placeholder of 1 or 2 keeps all three visible.
        mLlMenu2Container.setVisibility(menus.size() > 1 || placeholder == 1 || placeholder == 2 ? View.VISIBLE : View.GONE);

        List<Object> menu3Views = new ArrayList<>();
        menu3Views.add(mLlMenu3Container);
        menu3Views.add(mTvMenu3Name);
        menu3Views.add(mIvMenu3Icon);
        menuViews.add(menu3Views);
        mLlMenu3Container.setVisibility(menus.size() > 2 || placeholder == 1 || placeholder == 2 ? View.VISIBLE : View.GONE);

        createMenuPosition = 0;
        bindMenus(menuViews, homeConfig.menus, R.id.iv_menu_icon, 1, homeConfig.placeholder, 5, language, bottomMenu);
        // With fewer than four menus, focus goes straight to the first fixed slot. With four or
        // more, the focus request on the bottom row is delayed.
        if (homeConfig.menus.size() < 4) {
            requestFocusView(mLlMenu1Container);
        } else {
            requestFocusDelayed(bottomMenu);
        }
    }

    private void initVideoView() {
        // Type 1 shows the platform videoView inside its container, 2 shows VLC and 3 shows ijk.
        // Any other value hides all three, and play calls then fall through to the videoView
        // branch.
        int type = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview is stopped before the live screen opens. The locked channel is
                // passed only when livelock is non-zero, while serverTime is always passed.
                ijkVideoView.stopPlayback();
                if (homeConfig.livelock != 0)
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompletion();
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer what, int extra, int msg) {
                return false;
            }
        });
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.stopPlayback();
                if (homeConfig.livelock != 0)
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        vlcVideoView.setAspectRatio(3);
        // VLC errors are handled the same way as completion, so playback moves on to the next
        // item.
        vlcVideoView.setOnErrorListener((mp) -> {
            onVideoCompletion();
        });
        vlcVideoView.setOnCompletionListener(mp -> {
            onVideoCompletion();
        });
        vlcVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vlcVideoView.stopPlayback();
                if (homeConfig.livelock != 0)
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
    }

    //主页设置文字
    private void setupUIData() {
        List<String> bgImages = homeConfig.bgimg;
        // Only the first background image is used; it is loaded with a blur of 20 as the backdrop.
        if (bgImages != null && !bgImages.isEmpty()) {
            Object resSource = getBgImageSource(0);
            Glide.with(this).load(resSource).transform(new BlurTransformation(20)).into(ivBg);
        }
        // The scene text replaces the layout default only when it is non-empty.
        if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
            tvScene.setText(homeConfig.user_info.scene);
        }
        // The ad banner is set up only when ad1 has at least one image.
        if (homeConfig.ads != null && homeConfig.ads.ad1 != null && homeConfig.ads.ad1.imgs != null && !homeConfig.ads.ad1.imgs.isEmpty()) {
            initAdBanner(mBannerNotice);
        }
    }

    private void playVideo(String url) {
        // A cached copy is looked up by the URL's last path segment inside ZhHome under the app's
        // internal files. For example, "a/b/intro.mp4" maps to ZhHome/intro.mp4, and a URL with no
        // slash is used whole as the file name.
        String ZhHome = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File file = new File(ZhHome, url.substring(url.lastIndexOf("/") + 1));
        // A zero-length file counts as not cached, so an empty download falls back to streaming.
        if (file.exists() && file.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(file);
            // The ijk view is checked before VLC, and the videoView is the fallback. The other two
            // players are stopped first so only one plays.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(uri);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoURI(uri);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                videoView.setVideoURI(uri);
                videoView.start();
            }
        } else {
            // For streaming, the URL goes through UrlPathUtils.validateUrl before it is given to
            // the chosen player.
            Log.i(TAG, "playVideo: 播放在线视频");
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
                ijkVideoView.start();

            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                videoView.setVideoPath(UrlPathUtils.validateUrl(url));
                videoView.start();
            }
        }
    }

    private void onVideoCompletion() {
        List<String> vdVideos = this.homeConfig.vd;
        // With no vd list, playback falls back to the last channel only when a loop schedule is
        // already loaded; otherwise nothing new starts.
        if (vdVideos == null || vdVideos.size() <= 0) {
            if (mLoopVideos != null) {
                playLastVideo();
            }
            return;
        }
        mVdIndex = mVdIndex + 1;
        // Example: with three vd entries and index 2 finishing, the index becomes 3, which is past
        // the end. play_type 1 wraps to entry 0, and play_type 0 switches to the last channel. Any
        // other play_type starts nothing and leaves the index at 3.
        if (mVdIndex <= vdVideos.size() - 1) {
            playVideo(vdVideos.get(mVdIndex));
        } else {
            if (this.homeConfig.play_type == 1) {
                mVdIndex = 0;
                playVideo(vdVideos.get(mVdIndex));
            }
            if (this.homeConfig.play_type == 0) {
                playLastVideo();
            }
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        iMediaPlayer.start();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        onVideoCompletion();
    }

    @Override
    public void init() {
        // The base setup runs first, then the player views and listeners, the menus, and the page
        // data. Playback is not started here; onResume calls setupVideoView.
        super.init();
        initVideoView();
        initMenu();
        setupUIData();
    }

    private void setupVideoView() {
        // Clearing the schedule makes a loop channel parse its urllist again on every resume, so a
        // schedule from an earlier resume is never reused.
        if (mLoopVideos != null) {
            mLoopVideos = null;
        }
        List<String> vdVideos = this.homeConfig.vd;
        if (vdVideos != null && vdVideos.size() > 0) {
            mVdIndex = 0;
            playVideo(vdVideos.get(0));
        } else {
            // The fallback is the last channel id stored in SPUtils. For type 2, urllist is split
            // on '#' and only the first part plays, so "a#b" plays "a". Type 1 is a loop schedule,
            // and other types play nothing.
            int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);
            if (liveBean != null) {
                if (liveBean.type == 2) {
                    String url = liveBean.urllist;
                    String[] split = url.split("#");
                    playVideo(url.contains("#") ? split[0] : url);
                }
                if (liveBean.type == 1) {
                    playVideoLoop(liveBean);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }

    public void playVideoLoop(LiveInfo.LiveBean liveBean) {
        String urllist = liveBean.urllist;
        // An empty urllist shows a toast and stops the visible player. The check order here is
        // videoView, then VLC, then ijk.
        if (TextUtils.isEmpty(urllist)) {
            showVideoUrlEmptyToast();
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                ijkVideoView.stopPlayback();
            }
            return;
        }

        ObjectMapper mapper = new ObjectMapper();
        try {
            // A leading U+FEFF byte-order mark is removed before Jackson parses the JSON.
            if (urllist.startsWith("\ufeff")) {
                mLoopVideos = mapper.readValue(urllist.substring(1), LoopVideo.class);
            } else {
                mLoopVideos = mapper.readValue(urllist, LoopVideo.class);
            }

        } catch (Exception e) {
            // Both callers reach this method only with mLoopVideos null, so a failed parse leaves
            // it null and the check below returns.
            e.printStackTrace();
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                ijkVideoView.stopPlayback();
            }
        }
        if (mLoopVideos == null) {
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                ijkVideoView.stopPlayback();
            }
            return;
        }
        // An empty schedule or a sizetime of 0 ends here. Without this check, a zero sizetime
        // would make the modulo below throw ArithmeticException.
        if (mLoopVideos.urlInfo == null || mLoopVideos.urlInfo.size() == 0 || mLoopVideos.sizetime == 0) {
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                ijkVideoView.stopPlayback();
            }
            return;
        }

        List<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
        long time = mLoopVideos.time;
        int sizetime = mLoopVideos.sizetime;

        int seek = 0;
        // seek is the offset into the current cycle. For example, time 1000, serverTime 1250 and
        // sizetime 100 give seek 50. Without a server time, playback starts at the beginning of
        // the first entry. A serverTime earlier than time gives a negative remainder, which lands
        // on the first entry.
        if (this.serverTime > 0) {
            seek = (int) ((this.serverTime - time) % sizetime);
        }
        // Walk the entries, subtracting each entry's duration until the remaining offset fits
        // inside one. With durations 30 and 40 and seek=50, the first entry is skipped, leaving
        // seek=20, so mLoopIndex=1. If no entry fits, the first entry plays.
        mLoopIndex = 0;
        for (int i = 0; i < urlInfo.size(); i++) {
            if (seek <= urlInfo.get(i).time) {
                mLoopIndex = i;
                break;
            } else {
                seek -= urlInfo.get(i).time;
            }
        }
        // The offset is multiplied by 1000 for seekTo, so entry durations and the cycle length are
        // treated as seconds and the seek position as milliseconds.
        seek = seek * 1000;
        String url = urlInfo.get(mLoopIndex).name;
        if (!TextUtils.isEmpty(url)) {
            String validateUrl;
            try {
                // The name is URL-encoded, then '+' becomes %20 and ':' and '/' are restored, so
                // spaces and non-ASCII characters are escaped while the scheme and path separators
                // stay. For example, "a/b c.mp4" becomes "a/b%20c.mp4".
                String utf8 = URLEncoder.encode(url, "utf-8");
                utf8 = utf8.replaceAll("\\+", "%20");
                utf8 = utf8.replaceAll("%3A", ":");
                validateUrl = utf8.replaceAll("%2F", "/");
            } catch (Exception e) {
                e.printStackTrace();
                validateUrl = urlInfo.get(mLoopIndex).name;
            }
            validateUrl = UrlPathUtils.validateUrl(validateUrl);

            // seekTo is called before start, so playback begins at the computed offset inside the
            // chosen entry.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(validateUrl);
                ijkVideoView.seekTo(seek);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(validateUrl);
                vlcVideoView.seekTo(seek);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                videoView.setVideoPath(validateUrl);
                videoView.seekTo(seek);
                videoView.start();
            }
        }

    }

    private void playLastVideo() {
        int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);
        if (liveBean != null) {
            if (liveBean.type == 2) {
                String url = liveBean.urllist;
                String[] split = url.split("#");
                playVideo(url.contains("#") ? split[0] : url);
            }
            if (liveBean.type == 1) {
                // A loop channel without a loaded schedule is parsed and positioned by server
                // time. With a loaded schedule, playback moves to the next entry instead.
                if (mLoopVideos == null) {
                    playVideoLoop(liveBean);
                } else {
                    if (mLoopVideos.urlInfo != null && mLoopVideos.urlInfo.size() > 0) {
                        // Advances and wraps the entry index: with three entries, index 2 goes
                        // back to 0.
                        mLoopIndex += 1;
                        if (mLoopIndex > mLoopVideos.urlInfo.size() - 1) {
                            mLoopIndex = 0;
                        }
                        String url = mLoopVideos.urlInfo.get(mLoopIndex).name;
                        String validateUrl;
                        try {
                            String utf8 = URLEncoder.encode(url, "utf-8");
                            utf8 = utf8.replaceAll("\\+", "%20");
                            utf8 = utf8.replaceAll("%3A", ":");
                            validateUrl = utf8.replaceAll("%2F", "/");
                        } catch (Exception e) {
                            validateUrl = mLoopVideos.urlInfo.get(mLoopIndex).name;
                        }
                        // The next entry goes through playVideo, so it can play from the cache and
                        // starts at its beginning with no seek.
                        playVideo(validateUrl);
                    }
                }
            }
        } else {
            // When no last channel is stored, the visible player is stopped.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                videoView.stopPlayback();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setupVideoView runs on each resume only when isActivityVisibility() allows it, and it
        // restarts the vd list from its first entry.
        if (isActivityVisibility()) {
            setupVideoView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All three players are stopped whatever their visibility, and the marquee is hidden;
        // onResume starts playback again.
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }
        if (vlcVideoView != null) {
            vlcVideoView.stopPlayback();
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }
        if (vlcVideoView != null) {
            vlcVideoView.stopPlayback();
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    protected void updateTime() {
        // The time and the date are formatted from one timestamp, so they always agree.
        long baseTime = getServerTimeOrNow();
        tvTime.setText(formatHourMinute(baseTime));
        tvDate.setText(formatDate(baseTime, "yyyy-MM-dd"));
    }

    @Override
    public void updateWeatherState(String cityName, String weatherState, String temperature) {
        tvCity.setText(cityName);
        tvTemperature.setText(temperature);
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // ijk errors take the same path as completion, so a failing item is skipped.
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean bean) {
        showMarqueeAd(bean, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        // INVISIBLE hides the marquee but keeps its layout space.
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onQueryTime() {
        // serverTime is first taken from the stored SPUtils value, and then syncNtpTime runs.
        serverTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
        syncNtpTime();
    }

    @Override
    public void hideWifiInfo() {

    }

    @Override
    public void showWifiInfo(String wifiName, String wifiPassword) {

    }
}
