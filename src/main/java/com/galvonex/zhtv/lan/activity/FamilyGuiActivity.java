/*
 * Runs a TV home screen that plays a background video in one of three player views and shows a
 * bottom menu, a banner, a clock, the weather, an ad marquee and two info dialogs, all filled from
 * the shared homeConfig. The player used is the one made visible from the configured player type.
 * Each file is played from a local cached copy when one exists, and playback steps through
 * homeConfig.vd. When that list is empty, or runs out under play_type 0, playback falls back to
 * the last watched channel, which is either a single stream or a loop schedule parsed from JSON.
 * For a loop schedule, the server time picks the item that plays and where it starts, and
 * mLoopIndex then advances one item on each completion. init sets up the players before the menus
 * and fetches notices; onResume restarts playback, and onPause and onDestroy stop all three
 * players.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.galvonex.zhtv.lan.activity.home.BaseIrregularAndMultiLineMenuHomeActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.Message;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.AndroidUtil;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 小区索菲亚
 */
public class FamilyGuiActivity extends BaseIrregularAndMultiLineMenuHomeActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener, View.OnClickListener {

    private static final String TAG = "FamilyGui";
    @BindView(R.id.videoView)
    HomeVideoView videoView;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    @BindView(R.id.fl_video)
    FrameLayout videoViewLayout;
    @BindView(R.id.bgBanner)
    Banner bgBanner;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    @BindView(R.id.tv_message_center)
    TextView messageCenterLayout;
    @BindView(R.id.tv_user_info)
    TextView userInfoLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_log)
    ImageView ivLog;
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.tv_weather_temp)
    TextView tvWeatherTemp;
    @BindView(R.id.tv_marquee_text)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.tv_service_tel)
    TextView tvTel;
    @BindView(R.id.tv_village_title)
    TextView tvVillageTitle;
    @BindView(R.id.tv_village_content)
    TextView tvVillageContent;
    //底部菜单
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    //底部菜单
    @BindView(R.id.ll_menu1)
    LinearLayout menu1Layout;
    @BindView(R.id.tv_menu1_name)
    TextView tvMenu1Name;
    @BindView(R.id.iv_menu1_icon)
    ImageView ivMenu1Icon;
    @BindView(R.id.ll_menu2)
    LinearLayout menu2Layout;
    @BindView(R.id.tv_menu2_name)
    TextView tvMenu2Name;
    @BindView(R.id.iv_menu2_icon)
    ImageView ivMenu2Icon;
    @BindView(R.id.tv_menu3_name)
    TextView tvMenu3Name;
    @BindView(R.id.iv_menu3_icon)
    ImageView ivMenu3Icon;
    @BindView(R.id.ll_menu4)
    LinearLayout menu4Layout;
    @BindView(R.id.tv_menu4_name)
    TextView tvMenu4Name;
    @BindView(R.id.iv_menu4_icon)
    ImageView ivMenu4Icon;

    @BindView(R.id.ll_menu3)
    LinearLayout menu3Layout;

    @BindView(R.id.tv_tip_qrcode)
    TextView mTvTipQrCode;

    /**
     * Copied from homeConfig.menus in initUI and only checked there for emptiness; the menus
     * themselves are bound from homeConfig.menus directly.
     */
    private List<IntroduceAndHomeBean.MenusBean> menuList;
    /**
     * Counts createMenuView calls so that each new tile gets the next colour in a five-colour
     * cycle.
     */
    private int createMenuPosition = 0;
    //视频列表
    private int mVdIndex;
    //循环视频
    private LoopVideo mLoopVideos;
    /**
     * Index into mLoopVideos.urlInfo. playVideoLoop sets it from the server time, and
     * playLastVideo advances it with wrap-around on each completion.
     */
    private int mLoopIndex;//循环视频循环的起始位置

    /**
     * Shows the temperature above the weather state on two lines; the city is not displayed.
     */
    @Override
    public void updateWeatherState(String city, String temperature, String weatherState) {
        tvWeatherTemp.setText(temperature + "\n" + weatherState);
    }

    /**
     * This layout has no Wi-Fi display, so this callback and hideWifiInfo do nothing.
     */
    @Override
    public void showWifiInfo(String wifiSSID, String ipAddress) {
    }

    @Override
    public void hideWifiInfo() {
    }

    @Override
    protected void updateTime() {
        tvTime.setText(formatHourMinute(getCurrentTimeSeconds()));
    }

    /**
     * Starts the background banner only when homeConfig lists images; with none, bgBanner is left
     * untouched. It runs on every resume because onPause stops the banner's auto play.
     */
    private void initBanner() {
        List<String> img = homeConfig.bgimg;
        if (img != null && !img.isEmpty()) {
            //初始化轮播图
            initBanner(bgBanner, img);
        }
    }

    /**
     * Fills the static texts and images from homeConfig, then binds the bottom menu. The early
     * return on an empty menu list also skips the click listeners for the user info and message
     * centre texts, so those texts stay without listeners in that case.
     */
    private void initUI() {
        //横幅标语
        IntroduceAndHomeBean.villageCadresBean villageCadres = homeConfig.village_cadres;
        if (villageCadres != null) {
            //村内课标题
            tvVillageTitle.setText(villageCadres.name);
            //村内课内容
            tvVillageContent.setText(villageCadres.content);
        }
        //场景名
        if (homeConfig.user_info != null) {
            tvSceneName.setText(homeConfig.user_info.scene);
        }
        //客服电话
        tvTel.setText(homeConfig.Hotline);

        if (!TextUtils.isEmpty(homeConfig.qr_code)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(homeConfig.qr_code)).into(ivQrCode);
        }
        if (!TextUtils.isEmpty(homeConfig.logo)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(homeConfig.logo)).into(ivLog);
        }

        //菜单
        menuList = homeConfig.menus;
        if (menuList == null || menuList.size() == 0) {
            return;
        }

        // Each inner list is one menu slot in the order layout, name view, icon view. The four
        // slots go to bindMenus together with the configured menus.
        List<List<Object>> menuViewList = new ArrayList<>();
        List<Object> menu1ViewList = new ArrayList<>();
        menu1ViewList.add(menu1Layout);
        menu1ViewList.add(tvMenu1Name);
        menu1ViewList.add(ivMenu1Icon);
        menuViewList.add(menu1ViewList);

        requestFocusView(menu1Layout);//指定菜单获取焦点，重设选择器背景

        List<Object> menu2ViewList = new ArrayList<>();
        menu2ViewList.add(menu2Layout);
        menu2ViewList.add(tvMenu2Name);
        menu2ViewList.add(ivMenu2Icon);
        menuViewList.add(menu2ViewList);

        List<Object> menu3ViewList = new ArrayList<>();
        menu3ViewList.add(menu3Layout);
        menu3ViewList.add(tvMenu3Name);
        menu3ViewList.add(ivMenu3Icon);
        menuViewList.add(menu3ViewList);

        List<Object> menu4ViewList = new ArrayList<>();
        menu4ViewList.add(menu4Layout);
        menu4ViewList.add(tvMenu4Name);
        menu4ViewList.add(ivMenu4Icon);
        menuViewList.add(menu4ViewList);

        // createMenuView advances this counter on every call, so resetting it right before binding
        // makes the colours restart at green.
        createMenuPosition = 0;
        bindMenus(menuViewList, homeConfig.menus, R.id.iv_menu_icon, 1, homeConfig.placeholder, 5, language, bottomMenu);

        userInfoLayout.setOnClickListener(this);
        messageCenterLayout.setOnClickListener(this);
    }

    /**
     * Makes one player visible from the configured player type: 1 shows videoView and its frame, 2
     * the VLC view, 3 the ijk view, and any other value hides all three. playVideo, playLastVideo
     * and playVideoLoop pick their player by this visibility, so this has to run before any of
     * them.
     */
    private void initVideoView() {
        //视频播放位置
        int showWhere = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(showWhere == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(showWhere == 3 ? View.VISIBLE : View.GONE);
        videoViewLayout.setVisibility(showWhere == 1 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(showWhere == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Clicking a player stops it and opens the live activity. A nonzero livelock is passed as
        // the channel to open, and serverTime is passed in every case. The other two players
        // repeat the same steps.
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
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                onVideoCompletion();
                // Returning true marks the error handled, so the completion callback does not run
                // as well and advance the playlist a second time.
                return true;
            }
        });
        videoViewLayout.setOnClickListener(new View.OnClickListener() {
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
        // VLC errors take the same path as completion and move on to the next video.
        vlcVideoView.setOnErrorListener(s -> onVideoCompletion());
        vlcVideoView.setOnCompletionListener(s -> onVideoCompletion());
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

    //视频播放结束, 继续播放下一个
    private void onVideoCompletion() {
        // Advances the playlist. With three items and mVdIndex at 2, the increment gives 3, which
        // is past the last index 2. Then play_type 1 wraps to item 0, play_type 0 hands over to
        // the last channel, and any other play_type starts nothing and leaves mVdIndex at 3. With
        // no vd list, playback only continues when a loop schedule has been parsed.
        List<String> vds = homeConfig.vd;
        if (vds != null && vds.size() > 0) {
            if (++mVdIndex <= vds.size() - 1) {
                playVideo(vds.get(mVdIndex));
            } else {
                //播放模式
                if (homeConfig.play_type == 1) {
                    mVdIndex = 0;
                    playVideo(vds.get(0));
                }
                if (homeConfig.play_type == 0) {
                    playLastVideo();
                }
            }
        } else if (mLoopVideos != null) {
            playLastVideo();
        }
    }

    /**
     * Continues from the channel saved under LAST_CHANNEL_ID. Type 2 plays its first stream, and
     * type 1 plays the next loop item, first parsing the schedule through playVideoLoop when none
     * is held. When no channel is found, the visible player is stopped.
     */
    private void playLastVideo() {
        int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
        if (liveBean != null) {
            //点播直播
            if (liveBean.type == 2) {
                //串台直播 点播频道选择
                String urllist = liveBean.urllist;
                // For "a#b" only "a" is played; a string without "#" is played as it is.
                if (urllist.contains("#")) {
                    String[] stream = urllist.split("#");
                    urllist = stream[0];
                }
                playVideo(urllist);
            }
            if (liveBean.type == 1) {//循环线
                LoopVideo loopVideo = mLoopVideos;
                if (loopVideo == null) {
                    playVideoLoop(liveBean);
                    return;
                }
                ArrayList<LoopVideo.urlInfo> loopVideos = loopVideo.urlInfo;
                if (loopVideos != null && loopVideos.size() > 0) {
                    // The index wraps: with 4 items and mLoopIndex at 3, the increment gives 4,
                    // which is past 3, so item 0 plays next. Unlike playVideoLoop, no seek is done
                    // here, so each item starts from its beginning.
                    if (++mLoopIndex > loopVideos.size() - 1) {
                        mLoopIndex = 0;
                    }
                    String url = loopVideos.get(mLoopIndex).name;
                    String validUrl = "";
                    try {
                        // Percent-encodes the name, then turns "+" back into %20 and restores ":"
                        // and "/" so the path structure survives; for example "dir/my clip.mp4"
                        // becomes "dir/my%20clip.mp4". If encoding throws, the raw name is used.
                        validUrl = URLEncoder.encode(url, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
                    } catch (Exception ex) {
                        validUrl = loopVideos.get(mLoopIndex).name;
                    }
                    playVideo(validUrl);
                }
            }
        } else {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                videoView.stopPlayback();
            }
        }
    }

    /**
     * Plays a file from the ZhHome folder under the app's internal files when a file with the same
     * last path segment exists there. Otherwise it streams the URL after validateUrl. For
     * "media/clip.mp4" the cache file checked is ZhHome/clip.mp4. The two hidden players are
     * stopped before the visible one starts, so only the visible one is left playing.
     */
    private void playVideo(String liveUrl) {
        String localFilePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File file = new File(localFilePath, liveUrl.substring(liveUrl.lastIndexOf("/") + 1));
        // A zero-length cache file is ignored and the URL is streamed instead.
        if (file.exists() && file.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri localPath = Uri.fromFile(file);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(localPath);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoURI(localPath);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                videoView.setVideoURI(localPath);
                videoView.start();
            }
        } else {
            Log.i(TAG, "playVideo: 播放在线视频");
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(liveUrl));
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(liveUrl));
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                videoView.setVideoPath(UrlPathUtils.validateUrl(liveUrl));
                videoView.start();
            }
        }
    }

    /**
     * Fetches notices asynchronously, sending the device MAC and model. On a 200 code the returned
     * list replaces messageList. A null parse result, another code or a network error leaves the
     * previous list in place, so the message centre shows nothing until a response succeeds.
     */
    private void requestMessage() {
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/other";
        OkHttpUtils.get().url(url).addParam("mac", MyApp.getDeviceMac()).addParam("unit", MyApp.getDeviceModel()).addParam("method", "notice").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int i) {
                Log.e(TAG, "requestMessage onError: " + e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                Message message = GsonUtil.fromJson(response, Message.class);
                if (message == null) {
                    return;
                }
                if (message.code != 200) {
                    Log.e(TAG, "requestMessage onResponse: " + message.msg);
                    return;
                }
                messageList = message.data;
            }
        });
    }

    /**
     * Null until requestMessage succeeds. It is read by the message centre click check and by the
     * dialog adapter.
     */
    private List<Message.MessageDetail> messageList;

    /**
     * Shows notice titles in a list and fills the detail texts when a row becomes selected, not
     * when it is clicked, so the details change as the highlight moves. onClick calls it only
     * after checking that messageList is not empty.
     */
    private void showMessageDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_message_center, null);
        ListView msgListView = view.findViewById(R.id.lv_message);
        final TextView msgTitleView = view.findViewById(R.id.tv_message_title);
        final TextView msgContentView = view.findViewById(R.id.tv_message_content);
        final TextView msgTimeView = view.findViewById(R.id.tv_message_time);

        msgListView.setAdapter(new QuickAdapter<Message.MessageDetail>(this, R.layout.item_list_one_text, messageList) {
            @Override
            protected void convert(BaseAdapterHelper helper, Message.MessageDetail item) {
                helper.setText(R.id.tv_message_title, item.title);
            }
        });

        msgListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes messageList directly because the adapter was built from
                    // that same list.
                    Message.MessageDetail bean = messageList.get(position);
                    msgTitleView.setText(bean.title);
                    msgContentView.setText(bean.content);
                    msgTimeView.setText(bean.stime);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            }
        );
        new AlertDialog.Builder(activity, R.style.ShoppingCartDialog).setView(view).create().show();
    }

    /**
     * Builds nine "label + value" lines from homeConfig.user_info and device data and shows them
     * in a list 200 dp wide. Without user_info it only shows a short toast, in Chinese when
     * language is "zh".
     */
    private void showUserInfoDialog() {
        IntroduceAndHomeBean.UserInfoBean userInfo = homeConfig.user_info;
        if (userInfo == null) {
            showToastShort(language.equals("zh") ? "未获取到相关数据" : "No data");
            return;
        }
        String mac = MyApp.getDeviceMac();
        String model = MyApp.getDeviceModel();
        String versionName = AndroidUtil.getCurrentAppVersionName(activity);

        List<String> userInfoList = new ArrayList<>();
        userInfoList.add(getFamilyUser() + userInfo.name);
        userInfoList.add(getFamilyAddress() + userInfo.home);
        userInfoList.add(getFamilyPlan() + userInfo.config);
        userInfoList.add(getFamilyDeviceId() + userInfo.user_id);
        userInfoList.add(getFamilyDeviceMac() + mac);
        userInfoList.add(getFamilyCreateTime() + userInfo.create_time);
        userInfoList.add(getFamilyExpireTime() + userInfo.expire);
        userInfoList.add(getFamilyCurrentVersion() + versionName);
        userInfoList.add(getFamilyDeviceModel() + model);

        ListView view = new ListView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(200), ViewGroup.LayoutParams.WRAP_CONTENT));
        // A transparent selector gives the read-only rows no visible highlight.
        view.setSelector(new ColorDrawable(0x00000000));
        view.setAdapter(new QuickAdapter<String>(activity, R.layout.item_home_user_info, userInfoList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.tv_item_user_info, item);
            }
        });

        new AlertDialog.Builder(activity, R.style.ShoppingCartDialog).setView(view).create().show();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        onVideoCompletion();
    }

    /**
     * An ijk error runs the same completion path and moves on to the next video.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        onCompletion(mp);
        return false;
    }

    /**
     * When the first menu item gains focus, the video frame and all three players become
     * focusable, so D-pad focus can move into the video area, whose click opens live play.
     */
    @Override
    protected void onMenuFocusChanged(View v, boolean hasFocus, int menuPos) {
        if (menuPos == 0 && hasFocus) {
            videoViewLayout.setFocusable(true);
            videoView.setFocusable(true);
            ijkVideoView.setFocusable(true);
            vlcVideoView.setFocusable(true);
        }
    }

    /**
     * Menu items opened through the base class are dispatched with all three players passed in,
     * the same call the four slot clicks in onClick make.
     */
    @Override
    protected void openMenuItem(int menuIndex) {
        dispatchMenuClick(menuIndex, true, ijkVideoView, videoView, vlcVideoView);
    }

    /**
     * Handles the four fixed menu slots as indexes 0 to 3, plus the message and user info texts; a
     * click on any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_menu1:
                dispatchMenuClick(0, true, ijkVideoView, videoView, vlcVideoView);
                break;
            case R.id.ll_menu2:
                dispatchMenuClick(1, true, ijkVideoView, videoView, vlcVideoView);
                break;
            case R.id.ll_menu3:
                dispatchMenuClick(2, true, ijkVideoView, videoView, vlcVideoView);
                break;
            case R.id.ll_menu4:
                dispatchMenuClick(3, true, ijkVideoView, videoView, vlcVideoView);
                break;

            case R.id.tv_message_center:
                if (messageList == null || messageList.isEmpty()) {
                    showNotMsgRecordToast();
                } else {
                    showMessageDialog();
                }
                break;
            case R.id.tv_user_info:
                showUserInfoDialog();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_family_gui;
    }

    @Override
    protected boolean useFamilyLanguage() {
        return true;
    }

    /**
     * Updates the three language-dependent labels, and does nothing while familyLanguage is null.
     */
    @Override
    protected void reloadLanguageViews() {
        if (familyLanguage != null) {
            messageCenterLayout.setText(familyLanguage.getMessageCenter());
            userInfoLayout.setText(familyLanguage.getUserCenter());
            mTvTipQrCode.setText(familyLanguage.getTipQrcode());
        }
    }

    /**
     * Back is consumed and never reaches the superclass, so this screen cannot be left with the
     * back key; other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The order matters: player visibility is set before the menu and before any playback, and
     * notices are fetched last without blocking.
     */
    @Override
    public void init() {
        super.init();
        initVideoView();
        initUI();
        requestMessage();
    }


    /**
     * Each resume restarts playback from the start, because onPause stopped all players; the
     * banner is restarted too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isActivityVisibility()) {
            setupVideoView();
        }
        //初始化轮播图
        initBanner();
    }

    /**
     * Clears any parsed loop schedule so it is read again. Then it plays vd from its first item
     * or, with an empty vd, starts the last channel: type 2 plays its first stream, and type 1
     * goes through playVideoLoop, which places playback by server time.
     */
    private void setupVideoView() {
        if (mLoopVideos != null) {
            mLoopVideos = null;
        }
        List<String> vdList = homeConfig.vd;
        if (vdList != null && vdList.size() > 0) {
            mVdIndex = 0;
            playVideo(vdList.get(0));
        } else {
            int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
            if (liveBean != null) {
                //点播直播
                if (liveBean.type == 2) {
                    //串台直播 点播频道选择
                    String urllist = liveBean.urllist;
                    if (urllist.contains("#")) {
                        String[] stream = urllist.split("#");
                        urllist = stream[0];
                    }
                    playVideo(urllist);
                }
                if (liveBean.type == 1) {
                    playVideoLoop(liveBean);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }

    /**
     * Parses the channel's urllist JSON into mLoopVideos and starts the item that the server time
     * falls in, seeking into it. An empty urllist, a parse failure, an empty item list or a zero
     * sizetime all end with the visible player paused instead.
     */
    public void playVideoLoop(LiveInfo.LiveBean liveBean) {
        String urllist = liveBean.urllist;
        if (TextUtils.isEmpty(urllist)) {
            showVideoUrlEmptyToast();
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                videoView.pause();
            }
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        try {
            //去掉 BOM 头
            if (urllist.startsWith("\ufeff")) {
                mLoopVideos = mapper.readValue(urllist.substring(1), LoopVideo.class);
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
                videoView.pause();
            }
        }
        LoopVideo loopVideo = mLoopVideos;
        if (loopVideo == null) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                videoView.pause();
            }
            return;
        }
        ArrayList<LoopVideo.urlInfo> loopVideos = loopVideo.urlInfo;
        if (loopVideos != null && loopVideos.size() != 0) {
            LoopVideo currentLoop = mLoopVideos;
            int sizetime = currentLoop.sizetime;
            if (sizetime != 0) {
                //根据服务器时间计算循环播放的当前视频及播放位置
                long time = serverTime;
                int index = 0;
                int offset;
                // The schedule repeats every sizetime units from its start time, so the remainder
                // is the position inside the current cycle. With a start time of 1000, serverTime
                // 2850 and sizetime 600, the offset is 1850 % 600 = 250. Without a positive
                // serverTime the cycle starts at 0.
                if (time > 0L) {
                    offset = (int) ((time - currentLoop.time) % sizetime);
                } else {
                    offset = 0;
                }
                // Walks the item durations, taking each one off the offset until the offset fits.
                // With durations 100, 200, 300 and offset 250, item 0 is skipped (offset becomes
                // 150) and item 1 is chosen. If no item fits, the first item plays.
                mLoopIndex = 0;
                for (; index < loopVideos.size(); index++) {
                    if (offset <= loopVideos.get(index).time) {
                        mLoopIndex = index;
                        break;
                    }
                    offset -= loopVideos.get(index).time;
                }
                // The offset left after the walk is the position inside the chosen item, scaled by
                // 1000 for seekTo; 150 becomes 150000.
                int seekPosition = offset * 1000;
                String url = loopVideos.get(mLoopIndex).name;
                if (!TextUtils.isEmpty(url)) {
                    String encodedUrl;
                    try {
                        // Same encoding as in playLastVideo, followed by validateUrl. An empty
                        // item name starts nothing and returns without pausing.
                        encodedUrl = URLEncoder.encode(url, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
                    } catch (Exception e) {
                        e.printStackTrace();
                        encodedUrl = loopVideos.get(mLoopIndex).name;
                    }
                    String validUrl = UrlPathUtils.validateUrl(encodedUrl);
                    // The seek comes after the URI is set and before start, so the item begins at
                    // the computed position rather than at zero.
                    if (ijkVideoView.getVisibility() == View.VISIBLE) {
                        videoView.stopPlayback();
                        vlcVideoView.stopPlayback();
                        ijkVideoView.setVideoURI(Uri.parse(validUrl));
                        ijkVideoView.seekTo(seekPosition);
                        ijkVideoView.start();
                    } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                        videoView.stopPlayback();
                        ijkVideoView.stopPlayback();
                        vlcVideoView.setVideoURI(Uri.parse(validUrl));
                        vlcVideoView.seekTo(seekPosition);
                        vlcVideoView.start();
                    } else {
                        ijkVideoView.stopPlayback();
                        vlcVideoView.stopPlayback();
                        videoView.setVideoURI(Uri.parse(validUrl));
                        videoView.seekTo(seekPosition);
                        videoView.start();
                    }
                }
                return;
            }
        }
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.pause();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.pause();
        } else {
            videoView.pause();
        }
    }

    /**
     * Stops all three players, the marquee and the banner; onResume restarts playback and the
     * banner.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ijkVideoView.stopPlayback();
        vlcVideoView.stopPlayback();
        videoView.stopPlayback();

        marqueeText.stopMarquee();
        marqueeText.dismiss();

        bgBanner.stopAutoPlay();
        bgBanner.stopAutoPlay();
    }

    /**
     * Stops each player again, skipping any view that is null.
     */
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
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        showMarqueeAd(textADBean, marqueeText);
    }

    /**
     * INVISIBLE rather than GONE keeps the marquee's space, so the rest of the layout does not
     * shift.
     */
    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    /**
     * Inflates one bottom menu tile, using menuDrawable when one is given and the icon resource
     * otherwise, and colours it by how many tiles were created before it.
     */
    @Override
    protected View createMenuView(String menuName, int menuIcon, Drawable menuDrawable, int pos) {
        View view = inflater.inflate(R.layout.item_menu_family_gui, bottomMenu, false);
        TextView menuNameView = view.findViewById(R.id.tv_menu_name);
        ImageView menuIconView = view.findViewById(R.id.iv_menu_icon);

        menuNameView.setText(menuName);
        if (menuDrawable == null) {
            menuIconView.setImageResource(menuIcon);
        } else {
            menuIconView.setImageDrawable(menuDrawable);
        }
        //0：绿色，1：红色，2：浅蓝色，3：深蓝色，4：紫色
        int pos2 = (createMenuPosition++) % 5;
        // Example: the seventh tile created sees a counter of 6, and 6 % 5 = 1 gives red.
        switch (pos2) {
            case 0:
                view.setBackgroundResource(R.drawable.selector_gradient_green);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.selector_gradient_red);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.selector_gradient_blue_light);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.selector_gradient_blue);
                break;
            case 4:
                view.setBackgroundResource(R.drawable.selector_gradient_indigo);
                break;
        }
        return view;
    }

    /**
     * Splits the screen width, less the px280 dimension, into five equal tiles with a px20 right
     * margin. For a 1920 px screen and a 280 px dimension, each tile is 1640 / 5 = 328 px wide.
     * lineCount does not change the size.
     */
    @Override
    protected LinearLayout.LayoutParams getLineLayoutParams(int lineCount) {
        int width = ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px280);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 5, ViewGroup.LayoutParams.MATCH_PARENT);
        params.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.px20);
        return params;
    }

    /**
     * Renames and re-icons the tile at menuIndex in bottomMenu; an index at or past the child
     * count is ignored.
     */
    @Override
    protected void updateCustomMenuItem(String newName, Drawable newIcon, int menuIndex, int languageType) {
        if (menuIndex < bottomMenu.getChildCount()) {
            View view = bottomMenu.getChildAt(menuIndex);
            TextView menuNameView = view.findViewById(R.id.tv_menu_name);
            ImageView menuIconView = view.findViewById(R.id.iv_menu_icon);
            menuNameView.setText(newName);
            menuIconView.setImageDrawable(newIcon);
        }
    }


    @NonNull
    @Override
    public String chineseHomePageName() {
        return "小区索菲亚";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "FamilySofia";
    }
}
