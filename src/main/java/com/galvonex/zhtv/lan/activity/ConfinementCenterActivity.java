/*
 * Runs a TV home screen with a left grid of four styled menu tiles, a bottom grid of further
 * tiles, a blurred background, clock and weather fields, a marquee ad and a preview video area.
 * After super.init, init applies the background and scene text, wires the three player views, then
 * fills and wires both grids. MyApp.getHomePlayerType leaves at most one player view visible, and
 * each play or pause path acts on the visible one, falling to the system-player view when neither
 * ijk nor VLC is visible. onResume starts the homeConfig.vd clip list, or else the last watched
 * live channel. Each player's completion leads to onVideoCompletion, which advances the list,
 * wraps it, or falls back to that channel.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.Color;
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
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseMultiGridMenuHomeActivity;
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

import jp.wasabeef.glide.transformations.BlurTransformation;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 功能描述: 月子中心首页
 */
public class ConfinementCenterActivity extends BaseMultiGridMenuHomeActivity implements
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {

    private static final String TAG = "ConfinementCenter";
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.iv_weather)
    ImageView ivWeatherIcon;
    @BindView(R.id.tv_scene)
    TextView tvScene;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.gv_left_menu)
    GridView gvLeft;
    @BindView(R.id.gv_bottom)
    GridView gvBottom;

    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    @BindView(R.id.videoViewLayout)
    FrameLayout videoContainer;

    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    /**
     * Index of the clip now playing from homeConfig.vd; setupVideoView resets it to 0 and
     * onVideoCompletion advances it.
     */
    private int mVdIndex;
    /**
     * Parsed schedule of a type 1 loop channel. setupVideoView clears it on each resume so the
     * next playVideoLoop parses afresh, while playLastVideo treats a non-null value as an already
     * loaded schedule and steps to the next clip instead of parsing again.
     */
    private LoopVideo mLoopVideos;
    /**
     * Position in mLoopVideos.urlInfo of the clip playing; playVideoLoop sets it from server time
     * and playLastVideo advances it with wrap-around.
     */
    private int mLoopIndex;

    /**
     * Becomes true on the first selection in the left grid, so the video views are made focusable
     * only once.
     */
    private boolean mOnlyOnce;

    /**
     * Refreshes the whole grid named by adapterType, where 0 is the left grid and any other value
     * the bottom grid; pos is not used, so every visible tile is rebound.
     */
    @Override
    protected void refreshMenuItem(int pos, int adapterType) {
        if (adapterType == 0) {
            BaseQuickAdapter<IntroduceAndHomeBean.MenusBean, BaseAdapterHelper> leftAdapter = (BaseQuickAdapter<IntroduceAndHomeBean.MenusBean, BaseAdapterHelper>) gvLeft.getAdapter();
            leftAdapter.notifyDataSetChanged();
        } else {
            BaseQuickAdapter<IntroduceAndHomeBean.MenusBean, BaseAdapterHelper> bottomAdapter = (BaseQuickAdapter<IntroduceAndHomeBean.MenusBean, BaseAdapterHelper>) gvBottom.getAdapter();
            bottomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Splits homeConfig.menus with buildMenuGrid, whose entry 0 feeds the left grid and entry 1
     * the bottom grid, then builds one adapter per grid and wires selection, click and long-press
     * handlers. viewId -1 marks an add placeholder that does nothing on click; -2 marks a custom
     * app slot that opens the app picker while empty and launches its stored package once filled;
     * any other viewId is a configured menu with a remote logo.
     */
    private void initMenu() {

        List<List<IntroduceAndHomeBean.MenusBean>> datas = buildMenuGrid(homeConfig.menus, 4, homeConfig.placeholder, 3, 3);

        QuickAdapter<IntroduceAndHomeBean.MenusBean> leftAdapter = new QuickAdapter<IntroduceAndHomeBean.MenusBean>(this, R.layout.item_confinement_left_menu) {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceAndHomeBean.MenusBean item) {
                TextView tvMenuName = (TextView) helper.getView(R.id.tv_menu_name);
                View rootView = helper.getView();
                // LANGUAGE_1_NAME selects the en_zh name; every other language shows en_us.
                helper.setText(R.id.tv_menu_name, language.equals(ConstantValue.LANGUAGE_1_NAME) ? item.name.en_zh : item.name.en_us);
                switch (item.viewId) {
                    case -1: {
                        helper.setImageResource(R.id.iv_menu_icon, R.drawable.ic_app_add);
                        break;
                    }
                    // A custom slot shows the add icon until a package is stored, then that app's
                    // own icon.
                    case -2: {
                        if (TextUtils.isEmpty(item.pakageName)) {
                            helper.setImageResource(R.id.iv_menu_icon, R.drawable.ic_app_add);
                        } else {
                            helper.setImageDrawable(R.id.iv_menu_icon, item.customAppIcon);
                        }
                        break;
                    }
                    default: {
                        ImageView ivMenuIcon = (ImageView) helper.getView(R.id.iv_menu_icon);
                        loadImage(item.logo, ivMenuIcon);
                        break;
                    }
                }
                // Only positions 0 to 3 get their own text colour and selector; any later tile
                // keeps what the item layout defines.
                int position = helper.getPosition();
                switch (position) {
                    case 0: {
                        //处理第一排第一个的特殊背景
                        if (rootView != null) {
                            tvMenuName.setTextColor(Color.parseColor("#00B9FF"));
                            rootView.setBackground(ContextCompat.getDrawable(activity, R.drawable.selector_confinement_left1));
                        }
                        break;
                    }
                    case 1: {
                        //处理第一排第二个的特殊背景
                        if (rootView != null) {
                            tvMenuName.setTextColor(Color.parseColor("#FF5B5F"));
                            rootView.setBackground(ContextCompat.getDrawable(activity, R.drawable.selector_confinement_left2));
                        }
                        break;
                    }
                    case 2: {
                        //处理第一排第三个的特殊背景
                        if (rootView != null) {
                            tvMenuName.setTextColor(Color.parseColor("#F68B67"));
                            rootView.setBackground(ContextCompat.getDrawable(activity, R.drawable.selector_confinement_left3));
                        }
                        break;
                    }
                    case 3: {
                        //处理第一排第四个的特殊背景
                        if (rootView != null) {
                            tvMenuName.setTextColor(Color.parseColor("#00B18C"));
                            rootView.setBackground(ContextCompat.getDrawable(activity, R.drawable.selector_confinement_left4));
                        }
                        break;
                    }
                }
            }
        };

        gvLeft.setAdapter(leftAdapter);

        QuickAdapter<IntroduceAndHomeBean.MenusBean> bottomAdapter = new QuickAdapter<IntroduceAndHomeBean.MenusBean>(this, R.layout.item_confinement_bottom_menu) {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceAndHomeBean.MenusBean item) {
                TextView tvMenuName = (TextView) helper.getView(R.id.tv_menu_name);
                helper.setText(R.id.tv_menu_name, language.equals(ConstantValue.LANGUAGE_1_NAME) ? item.name.en_zh : item.name.en_us);
                switch (item.viewId) {
                    case -1: {
                        helper.setImageResource(R.id.iv_menu_icon, R.drawable.ic_app_add);
                        break;
                    }
                    case -2: {
                        if (TextUtils.isEmpty(item.pakageName)) {
                            helper.setImageResource(R.id.iv_menu_icon, R.drawable.ic_app_add);
                        } else {
                            helper.setImageDrawable(R.id.iv_menu_icon, item.customAppIcon);
                        }
                        break;
                    }
                    default: {
                        ImageView ivMenuIcon = (ImageView) helper.getView(R.id.iv_menu_icon);
                        loadImage(item.logo, ivMenuIcon);
                        break;
                    }
                }
                //当前位置取余数，三种背景轮流使用
                View rootView = helper.getView();
                // Styles cycle every three tiles: position 4 gives 4 % 3 = 1, so the fifth tile
                // gets the second style.
                int position = helper.getPosition() % 3;
                switch (position) {
                    case 0: {
                        //处理第一个的特殊背景
                        if (rootView != null) {
                            tvMenuName.setTextColor(Color.parseColor("#00B9FF"));
                            rootView.setBackground(ContextCompat.getDrawable(activity, R.drawable.selector_confinement_bottom1));
                        }
                        break;
                    }
                    case 1: {
                        //处理第二个的特殊背景
                        if (rootView != null) {
                            tvMenuName.setTextColor(Color.parseColor("#00B18C"));
                            rootView.setBackground(ContextCompat.getDrawable(activity, R.drawable.selector_confinement_bottom2));
                        }
                        break;
                    }
                    case 2: {
                        //处理第三个的特殊背景
                        if (rootView != null) {
                            tvMenuName.setTextColor(Color.parseColor("#FF9791"));
                            rootView.setBackground(ContextCompat.getDrawable(activity, R.drawable.selector_confinement_bottom3));
                        }
                        break;
                    }
                }
            }
        };

        gvBottom.setAdapter(bottomAdapter);

        // Data goes in only after both adapters are attached; datas needs at least two lists for
        // get(1) to succeed.
        leftAdapter.set(datas.get(0));
        bottomAdapter.set(datas.get(1));

        gvLeft.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first selection in the left grid makes the container and all three player
                // views focusable, so from then on D-pad navigation can reach the preview; later
                // selections skip this.
                if (!mOnlyOnce) {
                    videoContainer.setFocusable(true);
                    myVideoView.setFocusable(true);
                    ijkVideoView.setFocusable(true);
                    vlcVideoView.setFocusable(true);
                    mOnlyOnce = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        gvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entry is read from the adapter's own list, so placeholder and
                // custom-slot tiles are recognised by their viewId.
                QuickAdapter<IntroduceAndHomeBean.MenusBean> quickAdapter = (QuickAdapter<IntroduceAndHomeBean.MenusBean>) gvLeft.getAdapter();
                IntroduceAndHomeBean.MenusBean menusBean = quickAdapter.getDataList().get(position);
                switch (menusBean.viewId) {
                    case -1: {
                        break;
                    }
                    case -2: {
                        if (TextUtils.isEmpty(menusBean.pakageName)) {
                            // The grid position is passed through countCustomMenusBefore with grid
                            // 0 before opening the picker, so the picker does not get the raw grid
                            // position.
                            showAppPickerAt(countCustomMenusBefore(position, 0), 0);
                        } else {
                            try {
                                // A launch failure of any kind is reported with a toast rather
                                // than propagated.
                                AppUtils.launchApp(menusBean.pakageName);
                            } catch (Exception e) {
                                showNotOpenAppToast();
                            }
                        }
                        break;
                    }
                    default: {
                        // Configured menus index straight into homeConfig.menus with the left-grid
                        // position, so left tile n opens menus entry n.
                        onMenuClick(homeConfig.menus, position);
                        break;
                    }
                }

            }
        });

        gvLeft.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                QuickAdapter<IntroduceAndHomeBean.MenusBean> quickAdapter = (QuickAdapter<IntroduceAndHomeBean.MenusBean>) gvLeft.getAdapter();
                IntroduceAndHomeBean.MenusBean menusBean = quickAdapter.getDataList().get(position);
                // Long-press on a custom slot reopens the picker even when it is filled, so the
                // stored app can be replaced; returning true consumes the press so no click
                // follows, while other tiles return false.
                switch (menusBean.viewId) {
                    case -2: {
                        showAppPickerAt(countCustomMenusBefore(position, 0), 0);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });

        gvBottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QuickAdapter<IntroduceAndHomeBean.MenusBean> quickAdapter = (QuickAdapter<IntroduceAndHomeBean.MenusBean>) gvBottom.getAdapter();
                IntroduceAndHomeBean.MenusBean menusBean = quickAdapter.getDataList().get(position);
                switch (menusBean.viewId) {
                    case -1: {
                        break;
                    }
                    case -2: {
                        if (TextUtils.isEmpty(menusBean.pakageName)) {
                            showAppPickerAt(countCustomMenusBefore(position, 1), 1);
                        } else {
                            try {
                                AppUtils.launchApp(menusBean.pakageName);
                            } catch (Exception e) {
                                showNotOpenAppToast();
                            }
                        }
                        break;
                    }
                    default: {
                        // Bottom positions are offset by 4 into homeConfig.menus, so bottom tile 0
                        // opens menus entry 4, the one after the four styled left tiles.
                        onMenuClick(homeConfig.menus, position + 4);
                        break;
                    }
                }
            }
        });

        gvBottom.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                QuickAdapter<IntroduceAndHomeBean.MenusBean> quickAdapter = (QuickAdapter<IntroduceAndHomeBean.MenusBean>) gvBottom.getAdapter();
                IntroduceAndHomeBean.MenusBean menusBean = quickAdapter.getDataList().get(position);
                switch (menusBean.viewId) {
                    case -2: {
                        showAppPickerAt(countCustomMenusBefore(position, 1), 1);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        // The left grid is the initial focus target once both grids are wired.
        requestFocusDelayed(gvLeft);
    }

    /**
     * Shows the view for MyApp.getHomePlayerType: 1 the HomeVideoView inside videoContainer, 2
     * VLC, 3 ijk; any other value hides all three, and playback then takes the HomeVideoView
     * branches. A click on a player stops it and opens LivePlayActivity3 with the server time and,
     * when homeConfig.livelock is non-zero, that channel id.
     */
    private void initVideoView() {
        int playerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(playerType == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        // This activity's onError and onCompletion both lead to onVideoCompletion, so an ijk
        // failure moves on to the next source like a normal end.
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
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
        // Errors from the system player are not acted on here; only its completion advances
        // playback.
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        // For the system player the click target is its container, not the video view itself.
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
        // VLC errors are handled exactly like completion and advance to the next source.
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
     * Loads homeConfig.logo rather than the url argument, and only when it is non-empty, after
     * passing it through UrlPathUtils.validateUrl.
     */
    @Override
    protected void setLogo(String url) {
        if (!TextUtils.isEmpty(homeConfig.logo)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(homeConfig.logo)).into(ivLogo);
        }
    }

    /**
     * This screen has no Wi-Fi views, so both Wi-Fi callbacks are empty.
     */
    @Override
    public void hideWifiInfo() {
    }

    @Override
    public void showWifiInfo(String wifiName, String key) {
    }

    /**
     * Blurs the background from getBgImageSource(0) only when homeConfig.bgimg has entries;
     * BlurTransformation(20, 4) uses radius 20 with 4x downsampling. The scene text is replaced
     * only when homeConfig.user_info.scene is non-empty, so the layout's text stays otherwise.
     */
    private void updateUI() {
        if (homeConfig.bgimg != null && !homeConfig.bgimg.isEmpty()) {
            Object path = getBgImageSource(0);
            Glide.with(this).load(path).transform(new BlurTransformation(20, 4)).into(ivBg);
        }
        if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
            tvScene.setText(homeConfig.user_info.scene);
        }
    }

    /**
     * Shared entry for clicks in both grids; the index is already in homeConfig.menus terms, so
     * bottom callers add 4 first.
     */
    private void onMenuClick(List<IntroduceAndHomeBean.MenusBean> menusBean, int position) {
        openMenuItemWithPlayer(menusBean, position,
                true,
                ijkVideoView,
                myVideoView,
                vlcVideoView);
    }

    /**
     * The three setup steps read homeConfig and other base fields, so they run after super.init;
     * initMenu comes last and ends by requesting focus on the left grid.
     */
    @Override
    public void init() {
        super.init();
        updateUI();
        initVideoView();
        initMenu();
    }

    @Override
    protected void updateTime() {
        // All three fields come from one timestamp, so time, date and weekday cannot disagree
        // across a midnight tick.
        long now = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(now));
        tvDate.setText(formatHomeDate(now));
        tvWeek.setText(formatTimeText(now));
    }

    @Override
    public void updateWeatherState(String currState, String weatherQuality, String temperature) {
        tvCity.setText(currState);
        // Only a range such as "18~26" updates the temperature, showing the second part "26"; a
        // value without "~" leaves the old text.
        if (temperature.contains("~")) {
            String[] temp = temperature.split("~");
            tvTemperature.setText(temp[1]);
        }
        // The first non-zero id of the pair is used; when both are 0 the icon stays as it was.
        int[] weaResource = getWeaResourceIdByLanguage(language);
        if (weaResource[0] != 0) {
            ivWeatherIcon.setImageDrawable(activity.getResources().getDrawable(weaResource[0]));
        } else if (weaResource[1] != 0) {
            ivWeatherIcon.setImageDrawable(activity.getResources().getDrawable(weaResource[1]));
        }
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "月子中心";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "Confinement Center";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Video starts on every resume while the screen is visible, since onPause stops it.
        if (isActivityVisibility()) {
            //是否显示视频
            setupVideoView();
        }
    }

    /**
     * Picks the preview source: the first homeConfig.vd clip when that list has entries, otherwise
     * the channel saved under LAST_CHANNEL_ID. Channel type 2 plays its first "#"-separated URL,
     * so "u1#u2" plays "u1"; type 1 is a loop schedule handled by playVideoLoop; other types, or
     * no stored channel, leave the player idle.
     */
    private void setupVideoView() {
        // Clearing the schedule forces a fresh parse, so a loop channel re-syncs to server time
        // after each resume.
        if (mLoopVideos != null) {
            mLoopVideos = null;
        }
        if (homeConfig.vd != null && homeConfig.vd.size() > 0) {
            mVdIndex = 0;
            // On resume playback always restarts at the first vd clip.
            String path = homeConfig.vd.get(0);
            playVideo(path);
        } else {
            //获取最后一次播放直播的频道
            int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            LiveInfo.LiveBean currLiveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
            if (currLiveBean != null) {
                if (currLiveBean.type == 2) {
                    String urllist = currLiveBean.urllist;
                    //多个地址以#分隔，只取第一个
                    if (urllist.contains("#")) {
                        urllist = urllist.split("#")[0];
                    }
                    playVideo(urllist);
                }
                if (currLiveBean.type == 1) {
                    playVideoLoop(currLiveBean);
                }
            }
        }
    }

    /**
     * Plays a type 1 channel whose urllist is a JSON LoopVideo schedule: clips with durations in
     * seconds, a start time and a total length sizetime. It picks the clip and offset that the
     * server clock falls on, so the position follows server time rather than starting at 0. An
     * empty urllist, unparseable JSON, no clips or a zero sizetime each pause the visible player
     * and return.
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
                myVideoView.pause();
            }
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        try {
            if (urllist.startsWith("\uFEFF")) {//去掉开头的BOM
                mLoopVideos = mapper.readValue(liveBean.urllist.substring(1), LoopVideo.class);
            } else {
                mLoopVideos = mapper.readValue(liveBean.urllist, LoopVideo.class);
            }
        } catch (Exception e) {
            // A parse failure pauses the player but falls through; mLoopVideos is still null on
            // both callers' paths, so the next check returns.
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
        ArrayList<LoopVideo.urlInfo> urlInfos = mLoopVideos.urlInfo;
        if (urlInfos == null || urlInfos.size() == 0) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }
        // A zero sizetime would make the modulo below divide by zero, so the method stops here.
        if (mLoopVideos.sizetime == 0) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }
        int sekk = 0;
        // Without a server time the loop starts at clip 0 from 0 s. Otherwise the offset is
        // (serverTime - time) mod sizetime: with serverTime 1250, time 100 and sizetime 300, 1150
        // % 300 = 250.
        if (serverTime > 0) {
            //首先减去起始时间
            long videoEplased = serverTime - mLoopVideos.time;
            //用剩余时间对总时长取余，得到在一个循环内的时间
            videoEplased %= mLoopVideos.sizetime;
            sekk = (int) videoEplased;
        }
        // Clip durations are subtracted until one covers the offset: with clips of 120, 100 and 80
        // s and offset 250, 250 > 120 leaves 130, 130 > 100 leaves 30, and 30 <= 80 picks clip 2
        // at 30 s, so seekTo gets 30000.
        mLoopIndex = 0;
        for (int i = 0; i < urlInfos.size(); i++) {
            if (sekk <= urlInfos.get(i).time) {
                //当前循环视频的下标
                mLoopIndex = i;
                break;
            } else {
                sekk -= urlInfos.get(i).time;
            }
        }
        int time = sekk * 1000; //s->ms
        // The chosen clip's name is its URL; an empty name leaves the current playback untouched.
        String url = urlInfos.get(mLoopIndex).name;
        if (!TextUtils.isEmpty(url)) {
            String testurl = null;
            try {
                testurl = URLEncoder.encode(url, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
            } catch (Exception e) {
                e.printStackTrace();
                testurl = urlInfos.get(mLoopIndex).name;
            }
            String videoUrl = UrlPathUtils.validateUrl(testurl);
            // The other two players are stopped before the visible one loads, so only one decodes
            // at a time.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(videoUrl);
                ijkVideoView.seekTo(time);
                ijkVideoView.start();

            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(videoUrl);
                vlcVideoView.seekTo(time);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoPath(videoUrl);
                myVideoView.seekTo(time);
                myVideoView.start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the visible player is stopped here; the marquee is also stopped and dismissed, and
        // onResume restarts the video.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.stopPlayback();
        } else {
            myVideoView.stopPlayback();
        }
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    protected void onDestroy() {
        // All three players are stopped whatever their visibility, each guarded against an unbound
        // view.
        super.onDestroy();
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

    /**
     * Runs when any player finishes, and for ijk and VLC also on error. With a vd list it plays
     * the next clip; past the end, play_type 1 wraps to clip 0 and play_type 0 switches to the
     * last watched channel, while other values leave playback stopped. With 3 clips and mVdIndex
     * 2, the increment gives 3 > 2, so the end branch runs.
     */
    private void onVideoCompletion() {
        List<String> urls = homeConfig.vd;
        // With no vd entries, a loop channel that setupVideoView started steps to its next item.
        if (urls == null || urls.size() <= 0) {
            if (mLoopVideos != null) {
                playLastVideo();
            }
            return;
        }
        mVdIndex++;
        if (mVdIndex <= urls.size() - 1) {
            playVideo(urls.get(mVdIndex));
        } else {
            if (homeConfig.play_type == 1) {//循环播放
                mVdIndex = 0;
                playVideo(urls.get(0));
            }
            if (homeConfig.play_type == 0) {//播放最后一次观看的频道
                playLastVideo();
            }
        }
    }

    /**
     * Looks for a cached copy named after the URL's last path segment in a ZhHome folder under
     * PathUtils.getInternalAppFilesPath, so ".../v/intro.mp4" maps to ZhHome/intro.mp4, and a URL
     * without "/" uses the whole string. A non-empty cached file plays as a file URI; otherwise
     * the URL goes through UrlPathUtils.validateUrl and streams online. In both cases the two
     * hidden players are stopped first.
     */
    private void playVideo(String videoUrl) {
        //判断本地是否有缓存的文件
        String filename = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome" + File.separator + videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
        File f = new File(filename);
        if (f.exists() && f.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(f);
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
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                myVideoView.start();
            }
        }
    }

    /**
     * Fallback when the vd list ends or is absent: replays the channel saved under
     * LAST_CHANNEL_ID, and with no stored channel stops the visible player. Type 2 plays its first
     * "#"-separated URL again. Type 1 parses its schedule on first use; after that each call moves
     * to the next clip, wrapping from the last to 0, and plays it from its start through
     * playVideo.
     */
    private void playLastVideo() {
        int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean currLiveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
        if (currLiveBean == null) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                myVideoView.stopPlayback();
            }
        } else {
            if (currLiveBean.type == 2) {
                String urllist = currLiveBean.urllist;
                //多个地址以#分隔，只取第一个
                if (urllist.contains("#")) {
                    urllist = urllist.split("#")[0];
                }
                playVideo(urllist);
            }
            if (currLiveBean.type == 1) {
                if (mLoopVideos == null) {
                    playVideoLoop(currLiveBean);
                } else {
                    ArrayList<LoopVideo.urlInfo> urlInfos = mLoopVideos.urlInfo;
                    if (urlInfos != null && urlInfos.size() > 0) {
                        mLoopIndex++;
                        if (mLoopIndex > urlInfos.size() - 1) {
                            mLoopIndex = 0;
                        }
                        String name = urlInfos.get(mLoopIndex).name;
                        String testurl = null;
                        try {
                            // Encodes the clip name the same way as playVideoLoop before handing
                            // it to playVideo.
                            testurl = URLEncoder.encode(name, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
                        } catch (Exception e) {
                            testurl = urlInfos.get(mLoopIndex).name;
                        }
                        playVideo(testurl);
                    }
                }
            }
        }
    }

    /**
     * ijk completion and, through onError, ijk errors both advance via onVideoCompletion.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        onVideoCompletion();
    }

    /**
     * Errors are routed to onCompletion so a failing ijk source advances like a finished one;
     * false is then returned to the player.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        onCompletion(iMediaPlayer);
        return false;
    }

    /**
     * Marquee display is delegated to showMarqueeAd together with this screen's marquee view.
     */
    @Override
    public void onQueryAdSuccess(TextAD.TextADBean ad) {
        showMarqueeAd(ad, marqueeText);
    }

    /**
     * On failure the marquee is stopped, dismissed and made INVISIBLE, so it keeps its layout
     * space.
     */
    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_confinement_center;
    }
}
