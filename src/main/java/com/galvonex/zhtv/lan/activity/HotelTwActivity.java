/*
 * Builds a hotel-style TV home screen. The screen shows welcome text, room, scene, logo, network
 * state, clock, weather, a text marquee, two ad banners and a menu that is split between a bottom
 * row of image tiles and a left-hand list. init copies the background-music settings and builds
 * the views. onResume then starts music, fills the banners and refreshes the clock. Music runs
 * through one IjkMediaPlayer whose callbacks come back to this activity. onCompletion advances
 * pIndex and counts down full passes through the playlist. For menu icons, ad images and audio,
 * files already cached under the app files path are preferred over their remote URLs.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseHomeActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;
import com.galvonex.zhtv.lan.widget.GlideRoundTransform;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements the three player listener interfaces so the activity itself receives prepare,
 * completion and error callbacks for the player created in initMusicPlayer.
 */
public class HotelTwActivity extends BaseHomeActivity implements IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {

    private static final String TAG = "HotelTwActivity";

    @BindView(R.id.welcome_banner)
    Banner welcomeBanner;
    @BindView(R.id.tv_welcome_title)
    TextView  tvTitle;
    @BindView(R.id.tv_welcome_content)
    TextView  tvContent;
    @BindView(R.id.tv_welcome_room)
    TextView  tvRoom;
    @BindView(R.id.banner1)
    Banner    banner1;
    @BindView(R.id.banner2)
    Banner    banner2;
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.iv_scene_logo)
    ImageView     ivLogo;
    @BindView(R.id.tv_scene_name)
    TextView      tvSceneName;
    @BindView(R.id.tv_tel_number)
    TextView      tvTel;
    @BindView(R.id.tv_wifi_name)
    TextView      tvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView      tvWifiPwd;
    @BindView(R.id.iv_net_type)
    ImageView     ivNetType;
    @BindView(R.id.iv_weather)
    ImageView     ivWeather;
    @BindView(R.id.tv_temperature)
    TextView      tvTemperature;
    @BindView(R.id.tv_time)
    TextView      tvTime;
    @BindView(R.id.tv_week)
    TextView      tvWeek;
    @BindView(R.id.tv_date)
    TextView      tvDate;
    @BindView(R.id.tv_marquee_text)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.ll_wifi)
    LinearLayout   wifiLayout;
    @BindView(R.id.lv_left_menu)
    ListView       leftMenu;

    /**
     * Loaded in init from SPUtils under the NTP_TIME key.
     */
    private long    mNtpServerTime;
    /**
     * Starts as an empty list so the size checks in onResume and onCompletion hold before any
     * config is read. init replaces it only with a non-empty bgmusic list.
     */
    private List<String> mMusicUrls = new ArrayList<>();
    /**
     * Decremented in onCompletion each time pIndex wraps back to 0, and music stops when it
     * reaches 0. It stays 0 when the config has no music.
     */
    private int     mMusicRepeatCount = 0;//音乐循环播放次数
    /**
     * Index of the track playNextMusic will load. onCompletion advances it and wraps it to 0.
     * initMusicPlayer does not read it and always starts from entry 0.
     */
    private int     pIndex = 0;
    /**
     * Created fresh by initMusicPlayer, reset and reused by playNextMusic, stopped in onPause, and
     * released and set to null in onDestroy.
     */
    private IjkMediaPlayer mediaPlayer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_tw;
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "酒店-台湾";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "Hotel-tw";
    }

    @Override
    public void hideWifiInfo() {
        // GONE rather than INVISIBLE, so the wifi row gives up its layout space. showWifiInfo
        // makes it visible again.
        wifiLayout.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        // The base init runs first. Everything after it reads homeConfig.
        super.init();
        mNtpServerTime = SPUtils.getInstance().getLong(ConstantValue.NTP_TIME);

        updateUI();
        // Music settings are copied only when welcome exists and bgmusic has at least one URL.
        // Otherwise mMusicUrls stays empty and the onResume check never starts the player.
        if (homeConfig.welcome != null) {
            List<String> list = homeConfig.welcome.bgmusic;
            if (list != null && list.size() > 0) {
                mMusicUrls = homeConfig.welcome.bgmusic;
                mMusicRepeatCount = homeConfig.welcome.background_music_loop;
            }
        }
    }

    /**
     * Fills the language-independent parts of the screen and then builds the menus. Text that
     * depends on language is set separately in reloadLanguageViews.
     */
    private void updateUI() {
        // 场景
        tvSceneName.setText(homeConfig.user_info.scene);
        if (!TextUtils.isEmpty(homeConfig.logo)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(homeConfig.logo)).into(ivLogo);
        }

        if(NetworkUtils.isConnected()) {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            // Ethernet and wifi each get their own icon. Every other network type, and the
            // disconnected case, falls through to the error icon.
            if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET)
                ivNetType.setImageResource(R.drawable.ic_net_type_internet);
            else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI)
                ivNetType.setImageResource(R.drawable.ic_net_type_wifi);
            else
                ivNetType.setImageResource(R.drawable.ic_net_type_error);
        } else
            ivNetType.setImageResource(R.drawable.ic_net_type_error);

        initMenu();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void reloadLanguageViews() {
        // The phone number is the en_zh field when language equals LANGUAGE_1_NAME and en_us
        // otherwise. Its label comes from homeLanguage when present, with the string resource as
        // fallback.
        if (homeConfig.welcome != null && homeConfig.welcome.HotelManager != null) {
            String phoneNumber;
            if (ConstantValue.LANGUAGE_1_NAME.equals(language)) {
                phoneNumber = homeConfig.welcome.HotelManager.en_zh;
            } else {
                phoneNumber = homeConfig.welcome.HotelManager.en_us;
            }
            if (homeLanguage != null) {
                tvTel.setText(homeLanguage.getKeyTel() + phoneNumber);
            } else {
                tvTel.setText(getString(R.string.home_key_tel) + phoneNumber);
            }
        }
        if (homeConfig.welcome != null) {
            // parseString returns an array whose index 1 goes to the title view and index 0 to the
            // content view.
            SpannableStringBuilder[] result = WelcomeParseUtils.parseString(this, homeConfig, language);
            tvTitle.setText(result[1]);
            tvContent.setText(result[0]);
        }
        if (homeLanguage != null) {
            // The room number comes first, followed by the localized room suffix.
            tvRoom.setText(homeConfig.user_info.home + homeLanguage.getRoomTitle());
        } else {
            tvRoom.setText(homeConfig.user_info.home + getString(R.string.home_tw_room));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showWifiInfo(String wifiName, String wifiPwd) {
        // Each value is prefixed with a title taken from the base helpers. The layout hidden by
        // hideWifiInfo is then shown again.
        tvWifiName.setText(getWifiTitle(getString(R.string.home_netherlands_wifi_title)) + wifiName);
        tvWifiPwd.setText(getWifiPwdTitle(getString(R.string.home_wifi_pwd_title)) + wifiPwd);
        wifiLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateTime() {
        // One timestamp feeds all three views, so time, date and weekday always agree. The date
        // uses the "MM/dd" pattern, for example 03/07.
        long nowTime = getServerTimeOrNow();
        tvTime.setText(formatHourMinute(nowTime));
        tvDate.setText(formatDate(nowTime, "MM/dd"));
        tvWeek.setText(formatTimeText(nowTime));
    }

    @Override
    public void updateWeatherState(String weatherName, String weatherState, String temperature) {
        tvTemperature.setText(temperature);
        // The icon is picked by the current language through the base helper, not from the
        // weatherName or weatherState arguments. A first element of 0 means no icon, and the
        // previous image is kept.
        int[] weaResourceId = getWeaResourceIdByLanguage(language);
        if (weaResourceId[0] != 0)
            ivWeather.setImageDrawable(activity.getResources().getDrawable(weaResourceId[0]));
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        // INVISIBLE keeps the marquee's space in the layout, so the surrounding views do not shift
        // when the ad fails.
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        showMarqueeAd(textADBean, marqueeText);
    }

    private void initMenu() {
        // Menu icons are cached in a "ZhHome" folder under the app files path. mkdir creates only
        // this last folder, and its result is only logged.
        String extraPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File cacheDir = new File(extraPath);
        if (!cacheDir.exists()) {
            boolean result = cacheDir.mkdir();
            Log.d(TAG, "创建桌面资源缓存目录结果：" + result);
        }
        List<IntroduceAndHomeBean.MenusBean> menus = homeConfig.menus;
        // With no menus, no tiles, no left list and no placeholders are built, and no focus is
        // requested.
        if (menus == null || menus.size() == 0) {
            return;
        }
        List<IntroduceAndHomeBean.MenusBean> menuLists = new ArrayList<>();
        List<IntroduceAndHomeBean.MenusBean> topMenuLists = new ArrayList<>();
        // For example, 5 menus put entries 0 to 2 in the bottom row and 3 to 4 in the left list. 2
        // menus both go to the bottom row.
        if (menus.size() > 3) {//超过3个，剩下的放到左边菜单
            for (int i = 3; i < menus.size(); i++) {
                menuLists.add(menus.get(i));
            }
            for (int i = 0; i <= 2; i++) {
                topMenuLists.add(menus.get(i));
            }
        } else {
            topMenuLists.addAll(menus);
        }

        //添加点击事件
        for (int i = 0; i < topMenuLists.size(); i++) {
            // Each tile is inflated without being attached, so the LayoutParams built below decide
            // its width and margin when addView runs.
            View view = inflater.inflate(R.layout.item_home_image_menu, bottomMenu, false);
            TextView tvMenuName = view.findViewById(R.id.tv_menu_name);
            ImageView ivMenuBg = view.findViewById(R.id.iv_menu_bg);
            IntroduceAndHomeBean.MenusBean menu = topMenuLists.get(i);

            // The label uses en_zh when language equals LANGUAGE_1_NAME and en_us otherwise. The
            // same rule is used in the left list adapter.
            if (language.equals(ConstantValue.LANGUAGE_1_NAME)) {
                tvMenuName.setText(menu.name.en_zh);
            } else {
                tvMenuName.setText(menu.name.en_us);
            }
            if (!TextUtils.isEmpty(menu.logo) && menu.logo.contains("/")) {
                // The substring keeps the leading slash, so a logo ending in "/a/b.png" gives
                // "/b.png". File still resolves it as b.png inside extraPath, the same name the
                // banners use.
                String iconName = menu.logo.substring(menu.logo.lastIndexOf("/"));
                File localIcon = new File(extraPath, iconName);
                // A zero-length cached file is treated as missing. The remote image is shown, and
                // both the normal and focused icons are queued for download so the next build can
                // use the local copies.
                if (localIcon.exists() && localIcon.length() != 0) {
                    Log.d(TAG, "initMenu: 显示本地缓存的菜单图标。");
                    Glide.with(activity).load(localIcon).transform(new GlideRoundTransform(activity, 4)).into(ivMenuBg);
                } else {
                    Glide.with(activity).load(UrlPathUtils.validateUrl(menu.logo)).transform(new GlideRoundTransform(activity, 4)).into(ivMenuBg);
                    DownloadUtils.getInstance().downloadFile(menu.logo, extraPath);
                    DownloadUtils.getInstance().downloadFile(menu.gain_logo, extraPath);
                }
            }
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            // Focus swaps the tile to gain_logo, and losing focus brings back logo, each from
            // cache when present. These loads skip the rounded transform applied at build time.
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (!TextUtils.isEmpty(menu.gain_logo) && menu.gain_logo.contains("/")) {
                            String iconName = menu.gain_logo.substring(menu.gain_logo.lastIndexOf("/"));
                            File localIcon = new File(extraPath, iconName);
                            if (localIcon.exists() && localIcon.length() > 0) {
                                Log.i(TAG, "menu onFocusChange true: 加载本地菜单图标。");
                                Glide.with(activity).load(localIcon).into(ivMenuBg);
                            } else {
                                Log.i(TAG, "menu onFocusChange true: 加载线上菜单图标。");
                                Glide.with(activity).load(UrlPathUtils.validateUrl(menu.gain_logo)).into(ivMenuBg);
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(menu.logo) && menu.logo.contains("/")) {
                            String iconName = menu.logo.substring(menu.logo.lastIndexOf("/"));
                            File localIcon = new File(extraPath, iconName);
                            if (localIcon.exists() && localIcon.length() > 0) {
                                Log.i(TAG, "menu onFocusChange false: 加载本地菜单图标。");
                                Glide.with(activity).load(localIcon).into(ivMenuBg);
                            } else {
                                Log.i(TAG, "menu onFocusChange false: 加载线上菜单图标。");
                                Glide.with(activity).load(UrlPathUtils.validateUrl(menu.logo)).into(ivMenuBg);
                            }
                        }
                    }
                }
            });
            // A copy of the loop index is captured for the click listener, because the anonymous
            // class can only use an effectively final variable.
            int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMenuItem(topMenuLists, finalI);
                }
            });
            // Tiles are px490 wide and fill the row's height. Every tile after the first gets a
            // px30 left gap.
            int menuWidth = activity.getResources().getDimensionPixelSize(R.dimen.px490);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(menuWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            if (i != 0) {
                int space = activity.getResources().getDimensionPixelSize(R.dimen.px30);
                params.leftMargin = space;
            }
            bottomMenu.addView(view, params);
        }

        if (menuLists.size() > 0) {
            leftMenu.setAdapter(new QuickAdapter<IntroduceAndHomeBean.MenusBean>(activity, R.layout.item_menu_tw, menuLists) {
                @Override
                protected void convert(final BaseAdapterHelper helper, IntroduceAndHomeBean.MenusBean item) {
                    // The adapter binds each row's localized name and its icon URL. Icons in this
                    // list are always loaded from the URL, with no cache lookup.
                    helper.setText(R.id.tv_menu_name, language.equals(ConstantValue.LANGUAGE_1_NAME) ? item.name.en_zh : item.name.en_us);
                    helper.setImageUrl(R.id.iv_menu_icon, item.logo);
                }
            });
            leftMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position is an index into menuLists, which holds the overflow menus
                    // starting from the fourth config entry.
                    openMenuItem(menuLists, position);
                }
            });
            leftMenu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    Log.i(TAG, "leftMenu onFocusChange: "+hasFocus);
                    // The selector shows the highlight colour only while the list has focus, so
                    // the selected row does not look active once focus moves to the bottom row.
                    leftMenu.setSelector(hasFocus ? new ColorDrawable(Color.parseColor("#BB8263")) : new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
                }
            });

            // Focus is posted with a 300 ms delay instead of being requested during setup. While
            // there are overflow menus, the left list is the initial focus target.
            leftMenu.postDelayed(new Runnable() {
                @Override
                public void run() {
                    leftMenu.requestFocus();
                }
            }, 300);
        }

        //菜单不足3个时，用占位入口补足
        if (menus.size() < 3) {
            // Fills the bottom row up to three tiles. For example, 1 menu adds 3 - 1 = 2
            // placeholders. An empty list never gets here because of the early return.
            for (int i = 1; i <= 3 - menus.size(); i++) {
                View view = inflater.inflate(R.layout.item_home_image_menu, bottomMenu, false);
                TextView tvMenuName = view.findViewById(R.id.tv_menu_name);
                ImageView ivMenuBg = view.findViewById(R.id.iv_menu_bg);
                tvMenuName.setText(getUnlockedText());
                ivMenuBg.setImageResource(R.drawable.ic_app_add);
                // Placeholders can take focus but have no click or focus listeners. They always
                // follow at least one real tile, so each one gets the px30 gap.
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                int menuWidth = activity.getResources().getDimensionPixelSize(R.dimen.px490);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(menuWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                int space = activity.getResources().getDimensionPixelSize(R.dimen.px30);
                params.leftMargin = space;
                bottomMenu.addView(view, params);
            }
        }

        if (menuLists.isEmpty()) {
            // Without a left list, initial focus goes to the bottom row instead.
            requestFocusDelayed(bottomMenu);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and never passed to the base class, so back does not leave this
        // home screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // The base onResume runs first. Then music, banners and the clock are refreshed every time
        // the screen returns to the front.
        super.onResume();
        //播放音乐
        if (homeConfig.welcome != null && homeConfig.welcome.on && mMusicUrls.size() > 0) {
            //音乐循环播放一次，或者循环播放不为0次
            if ((homeConfig.welcome.background_music_loop == 0 || mMusicRepeatCount > 0) && isActivityVisibility()) {
                // A loop setting of 0 allows play on every resume. With a positive setting, play
                // resumes only while passes remain. For example, with loop 2 and both passes used,
                // the count is 0 and nothing starts.
                initMusicPlayer();
            }
        }
        //banner广告
        initBanner();
        //更新时间显示
        updateTime();
    }

    private void initMusicPlayer() {
        // Playback always restarts from the first URL. The file name is the text after the last
        // slash, for example "song.mp3".
        String url = mMusicUrls.get(0);
        String audioName = url.substring(url.lastIndexOf("/") + 1);
        // A name without a dot is skipped and no player is created.
        if (!audioName.contains(".")) {
            return;
        }
        try {
            // Any earlier player is released before a new one is built, since each resume calls
            // this again.
            if (null != mediaPlayer) {
                mediaPlayer.release();
            }
            mediaPlayer = new IjkMediaPlayer();
            // Audio is cached in a separate "ZhWelcome" folder. A non-empty cached file is played
            // from its local Uri, otherwise the URL is streamed.
            String musicCacheDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File newFile = new File(musicCacheDir, audioName);
            if (newFile.exists() && newFile.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(newFile);
                mediaPlayer.setDataSource(activity, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            // Preparation is asynchronous. onPrepared starts playback, and any exception during
            // setup is printed and swallowed.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playNextMusic() {
        // Loads the track at pIndex into the existing player. It relies on initMusicPlayer having
        // created mediaPlayer first.
        String url = mMusicUrls.get(pIndex);
        String audioName = url.substring(url.lastIndexOf("/") + 1);
        if (!audioName.contains(".")) {
            return;
        }
        try {
            // reset returns the player to an idle state so it can accept a new data source without
            // a new instance.
            mediaPlayer.reset();
            String musicCacheDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File newFile = new File(musicCacheDir, audioName);
            if (newFile.exists() && newFile.length() > 0) {
                Log.i(TAG, "playNextMusic: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(newFile);
                mediaPlayer.setDataSource(activity, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mp.start();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // The player is stopped after logging. Returning false reports the error as not handled.
        Log.e(TAG, "IMediaPlayer onError: what=" + what +", extra=" + extra);
        mp.stop();
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Guards against an empty playlist, since pIndex is used as an index into it.
        if (mMusicUrls.size() == 0) {
            return;
        }
        // For example, with 3 URLs the index goes 0, 1, 2 and then wraps back to 0.
        pIndex ++;
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }
        //判断音乐播放次数
        if (homeConfig.welcome.background_music_loop > 0 && pIndex == 0) {
            // Only a wrap to 0 counts as one finished pass. With loop 2, the first wrap leaves 1
            // and playing goes on; the second leaves 0 and it stops. A loop setting of 0 skips
            // this block, so play repeats without end.
            mMusicRepeatCount = mMusicRepeatCount - 1;
            if (mMusicRepeatCount == 0) {
                return;
            }
        }
        //播放下一个音频文件
        if (null != ivLogo) {
            // The next track is loaded 3 seconds later through a delayed post on a view that is
            // known to exist, giving a short pause between tracks.
            ivLogo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playNextMusic();
                }
            }, 3000L);
        }
    }

    private void initBanner() {
        List<String> welcomePic = new ArrayList<>();
        // The welcome banner is filled only when welcome.bg has at least one image, through the
        // base two-argument initBanner overload.
        if (homeConfig.welcome != null && homeConfig.welcome.bg != null && !homeConfig.welcome.bg.isEmpty()) {//显示欢迎图片
            welcomePic = homeConfig.welcome.bg;
            initBanner(welcomeBanner, welcomePic);
        }
        // Without an ads section, both ad banners are left untouched.
        if (homeConfig.ads == null) {
            return;
        }
        if (homeConfig.ads.ad1 != null) {
            final int showTime = homeConfig.ads.ad1.timeGap;
            final List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = homeConfig.ads.ad1.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> pictureList = new ArrayList<>();
                List<File> localPictureList = new ArrayList<>();
                List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> localImgs = new ArrayList<>();
                String extraPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean img : imgs) {
                    // Every image adds its remote URL. Images with a non-empty cached file are
                    // also added to the local lists.
                    pictureList.add(UrlPathUtils.validateUrl(img.imgurl));
                    String iconName = img.imgurl.substring(img.imgurl.lastIndexOf("/") + 1);
                    File newFile = new File(extraPath, iconName);
                    if (newFile.exists() && newFile.length() > 0) {
                        localPictureList.add(newFile);
                        localImgs.add(img);
                    }
                }
                banner1.setFocusable(true);
                banner1.setFocusableInTouchMode(true);
                // If any image is cached, the banner shows only the cached files. For example, 3
                // ads with 2 cached show 2 slides. timeGap is in seconds, so 5 gives 5000 ms, and
                // 0 or less falls back to 10 s.
                banner1.setImages(localPictureList.size()>0?localPictureList:pictureList)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideImageLoader(HotelTwActivity.this))
                    .setDelayTime(showTime > 0 ? showTime * 1000 : 10000)
                    .isAutoPlay(true)
                    .start();
                banner1.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The click position is looked up in the same list the banner shows, so
                        // slide 1 maps to localImgs entry 1 when cached files are in use.
                        onBanner1Click(localPictureList.size()>0?localImgs:imgs, position);
                    }
                });
            }
        }
        if (homeConfig.ads.ad2 != null) {
            final int showTime = homeConfig.ads.ad2.timeGap;
            final List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs = homeConfig.ads.ad2.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> pictureList = new ArrayList<>();
                List<File> localPictureList = new ArrayList<>();
                List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> localImgs = new ArrayList<>();
                String extraPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                for (IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX img : imgs) {
                    // Works the same way as ad1, with its own image type. The only difference is
                    // the 15 s fallback delay for banner2.
                    pictureList.add(UrlPathUtils.validateUrl(img.imgurl));
                    String iconName = img.imgurl.substring(img.imgurl.lastIndexOf("/") + 1);
                    File newFile = new File(extraPath, iconName);
                    if (newFile.exists() && newFile.length() > 0) {
                        localPictureList.add(newFile);
                        localImgs.add(img);
                    }
                }
                banner2.setFocusable(true);
                banner2.setFocusableInTouchMode(true);
                banner2.setImages(localPictureList.size()>0?localPictureList:pictureList)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideImageLoader(HotelTwActivity.this))
                    .setDelayTime(showTime > 0 ? showTime * 1000 : 15000)
                    .isAutoPlay(true)
                    .start();
                banner2.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The list passed here matches the images on the banner, so positions stay
                        // aligned.
                        onBanner2Click(localPictureList.size()>0?localImgs:imgs, position);
                    }
                });
            }
        }
    }

    private void onBanner1Click(List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> list1, int position) {
        Log.i(TAG, "onBanner1Click: ");
        // Looks up the clicked ad by the position passed from the banner listener.
        IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean ad1 = list1.get(position);
        // An empty link makes the ad display-only.
        if (TextUtils.isEmpty(ad1.link)) {
            Log.i(TAG, "onBanner1Click: 链接为空");
            return;
        }
        // A link that starts with "http", which also covers https, opens in WebActivity. Any other
        // value is treated as an app package: it is launched if installed, otherwise a toast is
        // shown.
        if (ad1.link.startsWith("http")) {
            putExtra("webUrl", ad1.link);
            startActivity(WebActivity.class);
        } else {
            boolean hasApp = AppUtils.isAppInstalled(ad1.link);
            if (hasApp) {
                AppUtils.launchApp(ad1.link);
            } else {
                showNotOpenAppToast();
            }
        }
    }

    private void onBanner2Click(List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> list2, int position) {
        Log.i(TAG, "onBanner2Click: ");
        // Follows the same link rules as onBanner1Click, for banner2's image type.
        IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX ad2 = list2.get(position);
        if (TextUtils.isEmpty(ad2.link)) {
            Log.i(TAG, "onBanner2Click: 链接为空");
            return;
        }
        if (ad2.link.startsWith("http")) {
            putExtra("webUrl", ad2.link);
            startActivity(WebActivity.class);
        } else {
            boolean hasApp = AppUtils.isAppInstalled(ad2.link);
            if (hasApp) {
                AppUtils.launchApp(ad2.link);
            } else {
                showNotOpenAppToast();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mediaPlayer) {
            // 停止播放音频
            try {
                // stop may throw, depending on the player's state, so it is wrapped in a try block
                // that keeps onPause running. The player itself is kept until onResume builds a
                // new one.
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The marquee is stopped and dismissed while the screen is in the background.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources and clears the field, so no later null check sees a
        // released player.
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
