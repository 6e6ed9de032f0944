/*
 * Runs a hospital-style TV home screen with a blurred background, scene label, bilingual
 * announcement, clock, weather, marquee ad, three fixed menu cells, a bottom row of menu items and
 * a video preview pane. MyApp.getHomePlayerType() decides which of three players is visible, and
 * every play or stop step acts on the visible one. On each visible resume, setupVideoView starts
 * the configured vd playlist from its first clip. If vd is empty, it plays the last-watched
 * channel instead, either a stream URL or a JSON loop schedule positioned by server time. Player
 * completion and error callbacks feed onVideoCompletion, which advances the playlist or the loop.
 * Clicking the preview stops it and opens LivePlayActivity3.
 */
package com.galvonex.zhtv.lan.activity;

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
import com.galvonex.zhtv.lan.R;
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

/**
 * Implements the ijk player listeners so the ijk view's completion and error events reach
 * onVideoCompletion through this activity.
 */
public class HospitalStyle3Activity extends BaseIrregularAndMultiLineMenuHomeActivity implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {

    private static final String TAG = "HospitalStyle3";

    @BindView(R.id.videoView_container)
    FrameLayout videoContainer;
    @BindView(R.id.videoView)
    HomeVideoView videoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.iv_home_bg)
    ImageView ivBg;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_home_scene)
    TextView tvScene;
    @BindView(R.id.tv_notice_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice_content)
    TextView tvContent;
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.lv_menu)
    ListView lvMenu;
    @BindView(R.id.ll_menu1_container)
    LinearLayout mLlMenu1Container;
    @BindView(R.id.ll_menu2_container)
    LinearLayout mLlMenu2Container;
    @BindView(R.id.ll_menu3_container)
    LinearLayout mLlMenu3Container;
    @BindView(R.id.tv_menu1_name)
    TextView mTvMenu1Name;
    @BindView(R.id.tv_menu2_name)
    TextView mTvMenu2Name;
    @BindView(R.id.tv_menu3_name)
    TextView mTvMenu3Name;
    @BindView(R.id.iv_menu1_icon)
    ImageView mIvMenu1Icon;
    @BindView(R.id.iv_menu2_icon)
    ImageView mIvMenu2Icon;
    @BindView(R.id.iv_menu3_icon)
    ImageView mIvMenu3Icon;

    /**
     * Counter read and post-incremented by createMenuView to cycle five background selectors;
     * initMenu resets it to 0 before bindMenus so a rebuilt row starts again at bottom1.
     */
    private int createMenuPosition = 0;

    /**
     * Index into homeConfig.vd of the clip now playing; setupVideoView resets it to 0 and
     * onVideoCompletion advances it.
     */
    private int mVdIndex;
    /**
     * Index into mLoopVideos.urlInfo; playVideoLoop sets it from the server-time offset and
     * playLastVideo steps it with wrap-around.
     */
    private int mLoopIndex;

    /**
     * Parsed loop schedule of the last channel; null means no loop is active, and
     * onVideoCompletion checks it to decide whether to keep looping when vd is empty.
     */
    private LoopVideo mLoopVideos;
    private long mNtpTime;
    /**
     * Set after the first menu focus so the focusability change in onMenuFocusChanged happens only
     * once.
     */
    private boolean mOnlyOnce;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hospital_style3;
    }

    @Override
    protected void onQueryTime() {
        // Loads the cached server time from SPUtils into serverTime before syncNtpTime runs.
        serverTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
        syncNtpTime();
    }

    @Override
    protected void onMenuFocusChanged(View itemView, boolean hasFocus, int position) {
        // The first time any menu item gains focus, the video container and all three players
        // become focusable so the D-pad can reach the preview; later focus changes do nothing
        // here.
        if (!mOnlyOnce) {
            if (hasFocus) {
                videoContainer.setFocusable(true);
                videoView.setFocusable(true);
                ijkVideoView.setFocusable(true);
                vlcVideoView.setFocusable(true);
                mOnlyOnce = true;
            }
        }
    }

    @Override
    protected void openMenuItem(int position) {
        dispatchMenuClick(position,true, ijkVideoView, videoView,vlcVideoView);
    }

    @Override
    protected View createMenuView(String text, int defaultIconRes, Drawable homeConfigIcon, int position) {
        // Inflated against bottomMenu so its layout params resolve, but not attached; the caller
        // receives the view to add.
        View item = inflater.inflate(R.layout.item_hospital3_menu, bottomMenu, false);
        TextView tv = item.findViewById(R.id.tv_menu_name);
        ImageView iv = item.findViewById(R.id.iv_menu_icon);

        tv.setText(text);
        // An icon from the home configuration wins over the built-in default resource.
        if (null != homeConfigIcon) {
            iv.setImageDrawable(homeConfigIcon);
        } else {
            iv.setImageResource(defaultIconRes);
        }

        // Post-increment then modulo 5: positions 0 to 4 get bottom1 to bottom5, position 5 wraps
        // back to bottom1, and position 7 gets bottom3.
        int i = createMenuPosition++ % 5;
        switch (i) {
            case 0:
                item.setBackgroundResource(R.drawable.selector_hospital3_bottom1);
                break;
            case 1:
                item.setBackgroundResource(R.drawable.selector_hospital3_bottom2);
                break;
            case 2:
                item.setBackgroundResource(R.drawable.selector_hospital3_bottom3);
                break;
            case 3:
                item.setBackgroundResource(R.drawable.selector_hospital3_bottom4);
                break;
            case 4:
                item.setBackgroundResource(R.drawable.selector_hospital3_bottom5);
                break;
        }

        item.setFocusable(true);
        item.setFocusableInTouchMode(true);
        return item;
    }

    @Override
    protected void updateCustomMenuItem(String menuName, Drawable iconDrawable, int menuPosition, int buttonId) {
        // Children are found by index, so menuPosition must match the row order; positions past
        // the last child are ignored.
        if (menuPosition < bottomMenu.getChildCount()) {
            View item = bottomMenu.getChildAt(menuPosition);
            TextView textView = item.findViewById(R.id.tv_menu_name);
            ImageView imageView = item.findViewById(R.id.iv_menu_icon);
            textView.setText(menuName);
            imageView.setImageDrawable(iconDrawable);
        }
    }

    @Override
    protected LinearLayout.LayoutParams getLineLayoutParams(int index) {
        // Each bottom item is one fifth of the screen width minus the px346 dimension, so five fit
        // per row; a 1920 px screen with that dimension at 320 px gives 320 px items. The index
        // argument is ignored.
        int width = ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px346);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 5, ViewGroup.LayoutParams.MATCH_PARENT);
        params.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.px10);
        return params;
    }

    @Override
    public void init() {
        // Players, menus and static content are set up here, but playback itself starts only in
        // onResume.
        super.init();
        initVideoView();
        initMenu();
        setupUIData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every visible resume restarts playback from the beginning of the configuration.
        if (isActivityVisibility()) {
            setupVideoView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All three players are stopped whichever is visible, and the marquee is halted so nothing
        // runs in the background.
        if (ijkVideoView != null) ijkVideoView.stopPlayback();
        if (vlcVideoView != null) vlcVideoView.stopPlayback();
        if (videoView != null) videoView.stopPlayback();
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ijkVideoView != null) ijkVideoView.stopPlayback();
        if (vlcVideoView != null) vlcVideoView.stopPlayback();
        if (videoView != null) videoView.stopPlayback();
    }

    /**
     * This layout has no Wi-Fi area, so both callbacks are left empty.
     */
    @Override
    public void showWifiInfo(String wifiName, String wifiPassword) {

    }

    @Override
    public void hideWifiInfo() {

    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean adBean) {
        showMarqueeAd(adBean, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        // The marquee is hidden with INVISIBLE rather than GONE, so its layout space is kept.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateWeatherState(String cityName, String weather, String temperature) {
        // The weather description is not shown here; only the city and temperature are.
        tvCity.setText(cityName);
        tvTemperature.setText(temperature);
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "医院风格3";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "Hospital Style3";
    }

    @Override
    protected void updateTime() {
        // The same instant is used for both labels, so the time and date cannot disagree across
        // midnight.
        long time = getServerTimeOrNow();
        tvTime.setText(formatHourMinute(time));
        tvDate.setText(formatDate(time, "yyyy-MM-dd"));
    }

    private void setupUIData() {
        // Only the first background image is used, blurred with radius 20.
        List<String> bgImages = homeConfig.bgimg;
        if (bgImages != null && !bgImages.isEmpty()) {
            Object bgImageSource = getBgImageSource(0);
            Glide.with(this)
                    .load(bgImageSource)
                    .transform(new BlurTransformation(20))
                    .into(ivBg);
        }

        // The scene is applied only when non-empty, so otherwise the layout's own text remains.
        if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
            tvScene.setText(homeConfig.user_info.scene);
        }

        if (homeConfig.Announcement != null) {
            // The _cn fields are used only when the language equals LANGUAGE_1_NAME; any other
            // language uses the _en fields.
            tvTitle.setText(language.equals(ConstantValue.LANGUAGE_1_NAME) ? homeConfig.Announcement.title_cn : homeConfig.Announcement.title_en);
            tvContent.setText(language.equals(ConstantValue.LANGUAGE_1_NAME) ? homeConfig.Announcement.content_cn : homeConfig.Announcement.content_en);
        }
    }

    private void initMenu() {
        List<IntroduceAndHomeBean.MenusBean> menus = homeConfig.menus;
        // With no menus this returns before the fixed cells are shown, before focus is requested
        // and before the bottom row is built.
        if (menus == null || menus.size() == 0) return;

        // Each cell list holds its container, name text and icon in that order, which is the form
        // bindMenus receives.
        List<List<Object>> cells = new ArrayList<>();
        List<Object> cell1 = new ArrayList<>();
        cell1.add(mLlMenu1Container);
        cell1.add(mTvMenu1Name);
        cell1.add(mIvMenu1Icon);
        cells.add(cell1);
        // A cell shows when enough menus exist or placeholder is 1 or 2. For example, 2 menus with
        // placeholder 0 show cells 1 and 2 and hide cell 3, while placeholder 1 shows all three.
        // Cell 1's menu test is always true after the early return.
        mLlMenu1Container.setVisibility(menus.size() > 0 || homeConfig.placeholder == 1 || homeConfig.placeholder == 2 ? View.VISIBLE : View.GONE);
        // Initial focus goes to the first fixed cell.
        requestFocusView(mLlMenu1Container);

        List<Object> cell2 = new ArrayList<>();
        cell2.add(mLlMenu2Container);
        cell2.add(mTvMenu2Name);
        cell2.add(mIvMenu2Icon);
        cells.add(cell2);
        mLlMenu2Container.setVisibility(menus.size() > 1 || homeConfig.placeholder == 1 || homeConfig.placeholder == 2 ? View.VISIBLE : View.GONE);

        List<Object> cell3 = new ArrayList<>();
        cell3.add(mLlMenu3Container);
        cell3.add(mTvMenu3Name);
        cell3.add(mIvMenu3Icon);
        cells.add(cell3);
        mLlMenu3Container.setVisibility(menus.size() > 2 || homeConfig.placeholder == 1 || homeConfig.placeholder == 2 ? View.VISIBLE : View.GONE);

        createMenuPosition = 0;
        bindMenus(cells,homeConfig.menus,R.id.iv_menu_icon,1,homeConfig.placeholder,5,language,bottomMenu);
    }

    private void initVideoView() {
        // Type 1 shows HomeVideoView in its container, 2 shows VLC and 3 shows ijk; any other
        // value hides all of them, yet playVideo then falls through to the HomeVideoView branch.
        int playerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(playerType == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Clicking the preview stops it, passes livelock as the channel id only when it is
        // non-zero, always passes serverTime, and opens LivePlayActivity3.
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
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompletion();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            // Errors from this player are not routed to onVideoCompletion here.
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        // Same click flow as the ijk player, for the type 1 player, whose clicks are taken on its
        // container.
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.stopPlayback();

                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
        vlcVideoView.setAspectRatio(3);
        // VLC treats an error like a completion, so a broken clip moves playback to the next one.
        vlcVideoView.setOnErrorListener(tmp -> onVideoCompletion());
        vlcVideoView.setOnCompletionListener(tmp -> onVideoCompletion());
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

    private void setupVideoView() {

        // Clearing the schedule makes playLastVideo reparse through playVideoLoop instead of
        // stepping through stale clips.
        if(mLoopVideos != null) {
            mLoopVideos = null;
        }
        List<String> vd = homeConfig.vd;
        // A non-empty vd playlist takes priority and always restarts at index 0; otherwise the
        // last channel saved in SPUtils is looked up in the local database.
        if (vd != null && vd.size() > 0) {
            mVdIndex = 0;
            String url = vd.get(0);
            playVideo(url);
        }else{
            int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
            if(null != liveBean){
                // Type 2 keeps only the first '#'-separated URL, so "a#b" plays "a"; a string
                // without '#' is played whole.
                if(liveBean.type == 2){
                    String urllist = liveBean.urllist;
                    if(urllist.contains("#")) {
                        urllist = urllist.split("#")[0];
                    }
                    playVideo(urllist);
                }

                // Type 1 urllist holds a JSON loop schedule; any other type plays nothing.
                if(liveBean.type == 1){
                    playVideoLoop(liveBean);
                }
            }else{
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }


    private void playVideo(String url) {

        // A cached copy is looked for under ZhHome, named after the URL's last path segment, so
        // ".../clips/intro.mp4" maps to ZhHome/intro.mp4. It is used only when it exists and is
        // non-empty.
        String pathSave = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File fileSave = new File(pathSave, url.substring(url.lastIndexOf("/") + 1));
        if(fileSave.exists() && fileSave.length() > 0){
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(fileSave);
            // The player order is ijk, then VLC, then HomeVideoView; the other two are stopped
            // first so only one plays.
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
        }else {
            Log.i(TAG, "playVideo: 播放在线视频");
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                // Online URLs pass through UrlPathUtils.validateUrl, while cached files are played
                // from a file Uri directly.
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

    /**
     * Called when the vd playlist ends with play_type 0, or when a loop clip finishes while vd is
     * empty.
     */
    private void playLastVideo() {
        int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
        if(null != liveBean){
            if(liveBean.type == 2){
                String urllist = liveBean.urllist;
                if(urllist.contains("#")) {
                    urllist = urllist.split("#")[0];
                }
                playVideo(urllist);
            }

            if(liveBean.type == 1){
                // Without a parsed schedule, playVideoLoop parses it and seeks by server time;
                // otherwise the next clip plays from its start with no seek.
                if(mLoopVideos == null) {
                    playVideoLoop(liveBean);
                }else{
                    ArrayList<LoopVideo.urlInfo> infos = mLoopVideos.urlInfo;
                    if(infos != null && infos.size() > 0){
                        // The index is incremented before the bounds test, so with 3 clips and
                        // mLoopIndex at 2, i becomes 3, which exceeds 2 and wraps to 0.
                        int i = ++mLoopIndex;
                        if(i > infos.size() - 1){
                            i = 0;
                            mLoopIndex = i;
                        }

                        String url = infos.get(i).name;
                        String encode;
                        try {
                            String temp = URLEncoder.encode(url, "utf-8");
                            temp = temp.replaceAll("\\+", "%20");
                            encode = temp.replaceAll("%3A", ":").replaceAll("%2F", "/");
                        } catch (Exception e1) {
                            // If encoding throws, the raw clip name is played.
                            encode = infos.get(i).name;
                        }
                        playVideo(encode);
                    }
                }
            }
        }else{
            // With no saved channel, only the visible player is stopped.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                videoView.stopPlayback();
            }
        }
    }

    public void playVideoLoop(LiveInfo.LiveBean liveBean) {
        String urllist = liveBean.urllist;
        // An empty urllist shows a toast and stops the visible player; this method checks
        // HomeVideoView before VLC and ijk.
        if(TextUtils.isEmpty(urllist)){
            showVideoUrlEmptyToast();
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            }else {
                ijkVideoView.stopPlayback();
            }
            return;
        }

        ObjectMapper mapper = new ObjectMapper();
        try {
            // Strip a leading byte order mark before parsing
            if(urllist.startsWith("\uFEFF")){
                mLoopVideos = mapper.readValue(urllist.substring(1), LoopVideo.class);
            }else{
                mLoopVideos = mapper.readValue(urllist, LoopVideo.class);
            }
        }catch (Exception e){
            e.printStackTrace();
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            }else {
                ijkVideoView.stopPlayback();
            }
        }

        // When mLoopVideos stays null, onVideoCompletion will not continue a loop afterwards.
        if(mLoopVideos == null){
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            }else {
                ijkVideoView.stopPlayback();
            }
            return;
        }


        ArrayList<LoopVideo.urlInfo> infos = mLoopVideos.urlInfo;
        // Both a non-empty clip list and a non-zero sizetime are required; the zero check also
        // prevents a modulo by zero. Other cases fall through to the final stop.
        if(infos != null && infos.size() != 0){
            int sizetime = mLoopVideos.sizetime;
            if(sizetime != 0){
                // Offset into the loop cycle derived from the server time
                int position = 0;
                // With serverTime 0 the cycle starts at offset 0. Otherwise, for example, elapsed
                // 250 with sizetime 100 gives offset 50.
                if(serverTime > 0){
                    long elapsed = (serverTime - mLoopVideos.time);
                    position = (int) (elapsed % sizetime);
                }

                // Find the clip containing that offset and the remaining offset inside it
                mLoopIndex = 0;
                // With clip durations 30, 40 and 30 and offset 50: 50 > 30 leaves 20, and 20 <= 40
                // selects index 1 with 20 remaining. An offset beyond all durations leaves index 0
                // with the leftover amount.
                for (int i = 0; i < infos.size(); i++) {
                    if(position <= infos.get(i).time){
                        mLoopIndex = i;
                        break;
                    }
                    position = position - infos.get(i).time;
                }

                // The remaining offset is multiplied by 1000 for seekTo, which each branch calls
                // before start.
                int cTime = position * 1000;
                String url = infos.get(mLoopIndex).name;
                // An empty clip name plays nothing, but the method still returns without stopping
                // the player.
                if(!TextUtils.isEmpty(url)){
                    String encode;
                    try {
                        encode = URLEncoder.encode(url, "utf-8");
                        encode = encode.replaceAll("\\+", "%20");
                        encode = encode.replaceAll("%3A", ":")
                                .replaceAll("%2F","/");
                    } catch (Exception e) {
                        e.printStackTrace();
                        encode = infos.get(mLoopIndex).name;
                    }

                    String s = UrlPathUtils.validateUrl(encode);
                    if (ijkVideoView.getVisibility() == View.VISIBLE) {
                        videoView.stopPlayback();
                        vlcVideoView.stopPlayback();
                        ijkVideoView.setVideoPath(s);
                        ijkVideoView.seekTo(cTime);
                        ijkVideoView.start();
                    } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                        videoView.stopPlayback();
                        ijkVideoView.stopPlayback();
                        vlcVideoView.setVideoPath(s);
                        vlcVideoView.seekTo(cTime);
                        vlcVideoView.start();
                    } else {
                        ijkVideoView.stopPlayback();
                        vlcVideoView.stopPlayback();
                        videoView.setVideoPath(s);
                        videoView.seekTo(cTime);
                        videoView.start();
                    }
                }

                // Returning here skips the stop at the end, which handles the unusable-schedule
                // cases.
                return;
            }
        }

        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.stopPlayback();
        }else {
            ijkVideoView.stopPlayback();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Playback starts as soon as the ijk player reports it is prepared.
        iMediaPlayer.start();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        onVideoCompletion();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // An ijk error is handled as a completion, so playback advances past the failing clip.
        onCompletion(mp);
        return false;
    }

    /**
     * With 3 vd clips the index goes 1 and 2, then 3 passes the end. play_type 1 restarts at 0,
     * play_type 0 plays the last channel, and any other value stops advancing. With play_type 0
     * the index stays past the end, so later completions keep going to playLastVideo.
     */
    private void onVideoCompletion(){
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            mVdIndex++;
            if (mVdIndex <= vd.size() - 1) {
                String url = vd.get(mVdIndex);
                playVideo(url);
            } else {
                if (homeConfig.play_type == 1) {
                    mVdIndex = 0;
                    String url = vd.get(0);
                    playVideo(url);
                }
                if (homeConfig.play_type == 0) {
                    playLastVideo();
                }
            }
        } else if (mLoopVideos != null) {
            playLastVideo();
        }
    }
}
