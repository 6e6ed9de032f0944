/*
 * Runs a home screen with a row of menu tiles at the bottom, a background video, a clock, a
 * scrolling text ad and a logo. init wires up three alternative player views and builds the menu
 * row; MyApp.getHomePlayerType() decides which player view is shown. onResume starts a playlist,
 * taken either from homeConfig.vd or from the last live channel stored in the local database.
 * Completions from all three players, and errors from the ijk and VLC views, go through
 * onVideoCompletion to move that playlist on, using the shared fields mVdIndex, mLoopIndex and
 * mLoopVideos. Focusing a multi-entry tile opens a popup list, and each click in it goes to
 * onSubMenuClick, which switches on viewId to stop playback, stage extras and start another
 * screen, or to launch, download and install an external app.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.about.About2Activity;
import com.galvonex.zhtv.lan.activity.control.WasherReservationActivity;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce2Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceXieZhuActivity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce10Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce11Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce2Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce4Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce5Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce6Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce7Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce8Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce9Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduceActivity;
import com.galvonex.zhtv.lan.activity.other.GalleryActivity;
import com.galvonex.zhtv.lan.activity.other.MonitorGroupActivity;
import com.galvonex.zhtv.lan.activity.other.MultiVideoListActivity;
import com.galvonex.zhtv.lan.activity.other.QrCodeOrderActivity;
import com.galvonex.zhtv.lan.activity.other.SimpleSingleVideoActivity;
import com.galvonex.zhtv.lan.activity.other.SingleVideoListActivity;
import com.galvonex.zhtv.lan.activity.other.VideoVodActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.ThirdPartyApp;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.ThirdPartAppDbHelper;
import com.galvonex.zhtv.lan.tvsystem.TvSystemManagerUtil;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.ShellUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.view.dialog.HotelServiceDialog;
import com.galvonex.zhtv.lan.voip.dialer.DialerActivity;
import com.galvonex.zhtv.lan.widget.HProgressDialogUtils;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * description: 比利时酒店
 */
public class HotelBelgiumActivity extends BaseLineMenuHomeActivity
        implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {

    private static final String TAG = "HotelBelgium";

    @BindView(R.id.iv_home_log)
    ImageView ivLog;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    /**
     * Three alternative players share the video area. initVideoView shows at most one of them,
     * chosen by the player type. Later methods pick the player to drive by testing getVisibility()
     * == VISIBLE: ijk is checked first, then VLC, and myVideoView is the fallback, even when all
     * three are hidden.
     */
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    /**
     * Holds the menu tiles. The code here assumes the first homeConfig.menus.size() children are
     * the configured menus in order, with custom entries placed after them. onMenuFocusChanged
     * relies on this when it anchors its popup, and updateCustomMenu relies on it when it finds a
     * custom tile by offset.
     */
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Index into mLoopVideos.urlInfo of the item now playing. playVideoLoop sets it from the
     * server-time offset, and playLastVideo advances it one step at a time, wrapping back to 0
     * after the last item.
     */
    private int mLoopIndex;
    /**
     * Position in homeConfig.vd of the video now playing. setupVideoView resets it to 0, and
     * onVideoCompletion increments it.
     */
    private int mVdIndex;
    /**
     * Parsed loop schedule of a type-1 live channel; null means it has not been parsed yet.
     * setupVideoView clears it on every visible resume, so playLastVideo's null check makes the
     * first completion re-parse the schedule through playVideoLoop, and later completions step
     * through the already parsed list.
     */
    private LoopVideo mLoopVideos;
    /**
     * The sub-menu popup currently open, if any. It is replaced each time a multi-entry tile gains
     * focus and is closed only through disMissPopupWindow.
     */
    private PopupWindow mPopupWindow;
    /**
     * Counts key events delivered to the popup's list. It decides when left or right keys may
     * close the popup and is reset to 0 only when disMissPopupWindow actually dismisses it.
     */
    private int mKeyDownCount;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_belgium;
    }

    /**
     * These Wi-Fi and weather callbacks from the base class are left empty, so nothing of that
     * kind is shown on this screen; isNeedUpdateWeather also returns false.
     */
    @Override
    public void hideWifiInfo() {

    }

    @Override
    public void showWifiInfo(String wifiSsid, String wifiPwd) {

    }

    @Override
    public void updateWeatherState(String todayState, String nextState, String temperature) {

    }

    @Override
    public void init() {
        // The base initialisation runs first. The players are then wired up before the menu row is
        // built and focused, so that tile callbacks which stop playback find listeners already in
        // place.
        super.init();
        initVideoView();
        initBottomMenu();

        // The logo is loaded only when one is configured. The path is passed through
        // UrlPathUtils.validateUrl before Glide loads it into the ImageView; with no logo, the
        // view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(homeConfig.logo)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(homeConfig.logo)).into(ivLog);
        }
    }

    private void initBottomMenu() {
        // Hands the config, the row container, the value 5, the current language and the icon view
        // id to the base class's addMenus. It then requests focus on the row after a delay, so
        // that D-pad navigation starts inside the menu.
        addMenus(homeConfig, bottomMenu, 5, language, R.id.iv_menu_icon);
        requestFocusDelayed(bottomMenu);
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // Each tile is one fifth of the screen width and as tall as the row. For example, on a
        // 1920-pixel-wide screen each tile is 384 pixels wide, centred vertically.
        LinearLayout.LayoutParams lp = new LinearLayout
                .LayoutParams(ScreenUtils.getScreenWidth() / 5, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        return lp;
    }

    private void initVideoView() {
        // Player type 1 shows myVideoView, 2 shows the VLC view and 3 shows the ijk view. Any
        // other value hides all three, while the playback code still falls back to driving
        // myVideoView.
        int videoType = MyApp.getHomePlayerType();

        vlcVideoView.setVisibility(videoType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(videoType == 3 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(videoType == 1 ? View.VISIBLE : View.GONE);

        // This activity is the ijk view's error and completion listener. onError forwards to
        // onCompletion, so a failing item is skipped just like a finished one.
        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Clicking the video stops it and opens the live player. The livelock channel id is added
        // only when it is non-zero, and the current serverTime is always added. The extras are
        // staged with putExtra before startActivity(Class), the pattern followed throughout this
        // class.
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

        // A finished item on the platform player moves the playlist on through the same
        // onVideoCompletion path used by the other two views.
        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompletion();
            }
        });
        // This error listener only returns false; unlike the ijk and VLC views, it does not call
        // onVideoCompletion itself.
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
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
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        // VLC errors and completions both go straight to onVideoCompletion, so an item that fails
        // to play is replaced by the next one rather than leaving a stalled view.
        vlcVideoView.setAspectRatio(3);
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
    protected boolean isNeedUpdateWeather() {
        return false;
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        showMarqueeAd(textADBean, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        // Stops and dismisses the marquee, then makes it INVISIBLE rather than GONE, so the bar
        // keeps its layout space. onPause reuses this method to hide the ad whenever the screen
        // leaves the foreground.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    @SuppressLint("ResourceType")
    protected View createMenuView(String themeName, @DrawableRes int iconResId, Drawable iconDrawable) {
        // Inflated with bottomMenu as the parent for its layout params but not attached to it
        // (false). The caller is responsible for adding the view to the row.
        View item = inflater.inflate(R.layout.item_hotel_belgium_menu, bottomMenu, false);

        TextView themeNameTv = item.findViewById(R.id.tv_menu_name);
        ImageView iconIv = item.findViewById(R.id.iv_menu_icon);

        themeNameTv.setText(themeName);

        // A resource id above 0 takes priority over a drawable. When neither is given, the icon
        // keeps whatever the item layout defines.
        if (iconResId > 0) {
            iconIv.setImageResource(iconResId);
        } else if (iconDrawable != null) {
            iconIv.setImageDrawable(iconDrawable);
        }
        // The tile must be focusable so that D-pad focus, and with it onMenuFocusChanged and the
        // sub-menu popup, can reach it.
        item.setFocusable(true);
        item.setFocusableInTouchMode(true);

        return item;
    }

    @Override
    protected void updateCustomMenu(String themeName, Drawable iconDrawable, int position) {
        // Custom entries sit after the configured menus. For example, with 4 configured menus,
        // custom position 1 updates child 5. The update is skipped when the row does not yet have
        // that many children.
        if (homeConfig.menus.size() + position < bottomMenu.getChildCount()) {
            View menuItem = bottomMenu.getChildAt(homeConfig.menus.size() + position);
            if (menuItem != null) {
                ImageView iconIv = menuItem.findViewById(R.id.iv_menu_icon);
                TextView themeTv = menuItem.findViewById(R.id.tv_menu_name);

                themeTv.setText(themeName);
                iconIv.setImageDrawable(iconDrawable);
            }
        }
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "HotelBelgium";
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "比利时酒店";
    }

    @Override
    protected void onMenuClick(int position) {
        // The popup is closed before dispatching, so it does not stay on top of whatever screen or
        // action the base class's dispatchMenuClick starts. The three players are passed in so the
        // base class can stop them.
        disMissPopupWindow();

        dispatchMenuClick(position, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    @Override
    protected void onMenuFocusChanged(View view, boolean hasFocus, int position) {
        // Reacts only when focus is gained on a configured menu, not on a custom tile. Only
        // MENU_MULTI_MENU entries with a non-empty apps list and an existing row child open the
        // popup; focus on any other kind of tile does nothing here.
        if (hasFocus && position >= 0 && position < homeConfig.menus.size()) {
            IntroduceAndHomeBean.MenusBean menusBean = homeConfig.menus.get(position);
            switch (menusBean.viewId) {
                case ConstantValue.MENU_MULTI_MENU: {
                    // The list passed on is the very apps instance stored in this menu bean.
                    // findParentMenu later matches it by reference to recover the parent menu.
                    final List<IntroduceAndHomeBean.MenusBean.AppBean> subMenus = menusBean.apps;
                    if (subMenus != null && subMenus.size() > 0 && position < bottomMenu.getChildCount()) {
                        View menuView = bottomMenu.getChildAt(position);
                        if (menuView != null) {
                            showSubMenuList(menuView, subMenus, homeConfig.menus);
                        }
                    }
                }
                break;

                default:
                    break;
            }
        }
    }

    private void showSubMenuList(View anchorView, List<IntroduceAndHomeBean.MenusBean.AppBean> subMenus, final List<IntroduceAndHomeBean.MenusBean> menus) {
        // Each row shows the entry's en_zh name, whatever the current language is.
        QuickAdapter<IntroduceAndHomeBean.MenusBean.AppBean> adapter = new QuickAdapter<IntroduceAndHomeBean.MenusBean.AppBean>(activity, R.layout.item_sub_menu2, subMenus) {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceAndHomeBean.MenusBean.AppBean bean) {
                helper.setText(R.id.tv_menu_name, bean.name.en_zh);
            }
        };
        // Inflated with no parent, because the PopupWindow below gives the content its explicit
        // size.
        View contentView = inflater.inflate(R.layout.pop_sub_menu, null);

        ListView listView = contentView.findViewById(R.id.lv_sub_menu);

        listView.setAdapter(adapter);
        listView.setFocusable(true);
        listView.setFocusableInTouchMode(true);
        listView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The counter grows on every key event delivered to the list, both key-down and
                // key-up. The first event never closes the popup; from the second event on, a left
                // or right D-pad key dismisses it. For example, a right key-down gives a count of
                // 1 and is kept, and the following left event gives 2 and closes the popup.
                // Returning false lets the list still handle every key normally.
                mKeyDownCount++;
                if (mKeyDownCount > 1 && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
                    disMissPopupWindow();
                }
                return false;
            }
        });
        // The popup is dismissed before the action runs. The position given here is an index into
        // subMenus, which onSubMenuClick reads directly.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                disMissPopupWindow();
                onSubMenuClick(subMenus, position, menus);
            }
        });

        // The popup is placed at the anchor tile's top-left corner on screen, so it covers the
        // tile. It is square and one fifth of the screen width on each side; for example, 384 by
        // 384 pixels on a 1920-pixel-wide screen.
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int width = ScreenUtils.getScreenWidth() / 5;
        int height = ScreenUtils.getScreenWidth() / 5;

        // The popup is made focusable so its list receives D-pad keys, and it is given a
        // transparent background drawable and made outside-touchable so that a touch outside it
        // can close it.
        mPopupWindow = new PopupWindow(contentView, width, height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.style_pop_anim2);
        mPopupWindow.setOutsideTouchable(true);
        // With NO_GRAVITY, the x and y values are taken as absolute screen coordinates, which
        // matches getLocationOnScreen above.
        mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    private void onSubMenuClick(final List<IntroduceAndHomeBean.MenusBean.AppBean> subMenus,
                                int position, final List<IntroduceAndHomeBean.MenusBean> menus) {
        // A locked entry (is_lock == 1) opens nothing unless MyApp grants menu-lock permission.
        // Otherwise checkMenuLock is called with the smart_home value, and only when homeConfig is
        // present, and the method returns.
        final IntroduceAndHomeBean.MenusBean.AppBean bean = subMenus.get(position);
        // 查看是否有锁
        if (bean.is_lock == 1 && !MyApp.checkMenuLockPermission()) {
            if (homeConfig != null) {
                checkMenuLock(this, homeConfig.smart_home);
            }
            return;
        }
        // Each case maps the entry's viewId to one action. Most cases stop the background video
        // first, either all three players or only the visible one. Cases 186 to 195 stop only the
        // ijk and platform players. Cases 106, 107, 109, 161, 162, 180, 181, 196, 201 and 202
        // leave playback running. An unknown id shows a not-found toast.
        switch (bean.viewId) {
            case 161:// 无线投屏
            {
                // The two projection screens receive this entry's id and background image and
                // differ only in the activity they start.
                putExtra(ConstantValue.MENU_ID, bean.id);
                putExtra(ConstantValue.BG_IMAGE_URL, bean.bgImg);
                startActivity(LinboProjectionScreenActivity.class);
            }
            break;

            case 162:// 无线投屏2
            {
                putExtra(ConstantValue.MENU_ID, bean.id);
                putExtra(ConstantValue.BG_IMAGE_URL, bean.bgImg);
                startActivity(ThirdProjectionScreenActivity.class);
            }
            break;

            case 180: {
                // The entry's url is passed as the VOD sid only when it is set, and the hotel logo
                // only when one is configured.
                if (!TextUtils.isEmpty(bean.url)) {
                    putExtra(ConstantValue.VOD_SID, bean.url);
                }
                if (!TextUtils.isEmpty(homeConfig.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                }
                startActivity(VodListArmyActivity.class);
            }
            break;

            case 181: {
                // putStringArrayListExtra needs an ArrayList, so the image list is cast before it
                // is attached together with its interval. A null or empty list shows an empty-data
                // toast and opens nothing.
                Intent intent = new Intent(activity, ImageBannerActivity.class);
                List<String> images = bean.images;
                if (images != null && images.size() > 0) {
                    intent.putStringArrayListExtra("imageList", (ArrayList<String>) bean.images);
                    intent.putExtra("images_interval", bean.images_interval);
                    startActivity(intent);
                } else {
                    showDataEmptyToast();
                }
            }
            break;

            case 101: {
                // Opens live play with no channel or time extras, unlike a click on the video
                // itself.
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                startActivity(LivePlayActivity3.class);
            }
            break;

            case 109: {
                // The web screen is tried first. If starting it throws, the url is handed to any
                // app that can view it through ACTION_VIEW. If that also fails, a toast says the
                // app could not be opened.
                try {
                    putExtra("webUrl", bean.url);
                    startActivity(WebActivity.class);
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.url));
                    try {
                        startActivity(intent);
                    } catch (Exception e1) {
                        showNotOpenAppToast();
                    }
                }
            }
            break;

            case 116: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                // The parent menu is found by reference. Its apps list is serialised to JSON, and
                // its url is sent under both the gateway-id key and the server-host key. The
                // guest, the manager phone number (when present), the logo, the room and the menu
                // id are added, and then the app centre opens.
                IntroduceAndHomeBean.MenusBean item = findParentMenu(subMenus, menus);
                putExtra(ConstantValue.KEY_APPS_JSON, GsonUtil.toJson(item.apps));
                if (homeConfig.welcome != null) {
                    putExtra(ConstantValue.KEY_GUEST, homeConfig.welcome.guest);
                }

                if (!TextUtils.isEmpty(item.url)) {
                    putExtra(ConstantValue.TIANAO_GWID, item.url);
                    putExtra(ConstantValue.GLM_SERVER_HOST, item.url);
                }

                if (homeConfig.welcome != null && homeConfig.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, homeConfig.welcome.HotelManager.en_zh);
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                putExtra(ConstantValue.MENU_ID, item.id);
                startActivity(AppCenterActivity.class);
            }
            break;

            case 132: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                // The welcome hotel logo is passed only when the welcome block exists and the logo
                // is non-empty.
                if (homeConfig.welcome != null && !TextUtils.isEmpty(homeConfig.welcome.hotelLogo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.welcome.hotelLogo);
                }
                startActivity(PlaySleepMusicActivity.class);
                break;
            }

            case 133: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, homeConfig.user_info.scene);
                }
                startActivity(HospitalVodListActivity.class);
                break;
            }

            case 134: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                startActivity(HotelIntroduce2Activity.class);
            }
            break;

            case 135: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                startActivity(OtherIntroduce2Activity.class);
                break;
            }

            case 136: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                startActivity(OtherIntroduce3Activity.class);
                break;
            }

            case 137:// 自定义点播列表
            {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                // The entry's url is passed as the video type. The menu name uses en_zh when the
                // language equals LANGUAGE_1_NAME and en_us in every other case, the same rule as
                // in the other cases that pass a menu name.
                putExtra(ConstantValue.VIDEO_TYPE, bean.url);
                putExtra("menuName",
                        language.equals(ConstantValue.LANGUAGE_1_NAME) ? bean.name.en_zh : bean.name.en_us);
                startActivity(VodListCustomerActivity.class);
                break;
            }

            case 138: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                startActivity(FunnyChatActivity.class);
            }
            break;

            case 139: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                startActivity(ScanControlActivity.class);
                break;
            }

            case 140: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                startActivity(HotelIntroduce3Activity.class);
            }
            break;

            case 141: {// 购物 2
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, homeConfig.user_info.scene);
                }
                startActivity(ShoppingActivity2.class);
            }
            break;

            case 142: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                startActivity(FeedbackActivity.class);
            }
            break;

            case 143://闹钟
            {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                putExtra("menuName",
                        language.equals(ConstantValue.LANGUAGE_1_NAME) ? bean.name.en_zh : bean.name.en_us);
                // The server time passed here is read from SPUtils under SERVER_TIME, not taken
                // from the serverTime field.
                putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                startActivity(WakeupSettingActivity.class);
            }
            break;

            case 144: {   //个性化直播
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                putExtra(ConstantValue.KEY_CUSTOMER_LIVE_URL, bean.url);
                startActivity(LivePlayCustomerActivity.class);
            }
            break;

            case 145: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, homeConfig.user_info.scene);
                }
                startActivity(VodListActivity2.class);
            }
            break;

            case 146: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, homeConfig.user_info.scene);
                }
                if (!TextUtils.isEmpty(homeConfig.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                }
                startActivity(ScanProjectionScreenActivity.class);
                break;
            }

            case 147: {
                // Only the visible player is stopped. The ijk view is checked first, then the VLC
                // view, and myVideoView is stopped otherwise, including when none of the three is
                // visible. The cases below that use this same if-chain behave the same way.
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }

                if (!TextUtils.isEmpty(bean.url)) {
                    putExtra(ConstantValue.VOD_SID, bean.url);
                }
                startActivity(VodMultipleListActivity.class);
                break;
            }

            case 148://会议直播
            {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }

                if (!TextUtils.isEmpty(bean.url)) {
                    putExtra(ConstantValue.KEY_CONFERENCE_LIVE_URL, bean.url);
                }
                startActivity(ConferenceLivingPlayActivity.class);
            }
            break;

            case 149://监控视频
            {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }

                if (!TextUtils.isEmpty(bean.url)) {
                    putExtra(ConstantValue.VIDEO_TYPE, bean.url);
                }
                startActivity(SurveillanceVideoActivity.class);
            }
            break;

            case 150://电子节目指南
            {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                startActivity(EpgListActivity.class);
            }
            break;

            case 151: {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }
                startActivity(VodJunJiaoNewsActivity.class);
                break;
            }

            case 152: {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }
                if (!TextUtils.isEmpty(bean.url)) {
                    putExtra(ConstantValue.VOD_SID, bean.url);
                }
                startActivity(VodJunJiaoTheaterActivity.class);
                break;
            }

            case 153: {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }
                // Works like case 116, but also passes the first background image when one exists,
                // and opens the second app centre.
                final IntroduceAndHomeBean.MenusBean item = findParentMenu(subMenus, menus);
                putExtra(ConstantValue.KEY_APPS_JSON, GsonUtil.toJson(item.apps));

                if (homeConfig.welcome != null) {
                    putExtra(ConstantValue.KEY_GUEST, homeConfig.welcome.guest);
                }

                if (homeConfig.bgimg != null && homeConfig.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, homeConfig.bgimg.get(0));
                }

                if (!TextUtils.isEmpty(item.url)) {
                    putExtra(ConstantValue.TIANAO_GWID, item.url);
                    putExtra(ConstantValue.GLM_SERVER_HOST, item.url);
                }

                if (homeConfig.welcome != null && homeConfig.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, homeConfig.welcome.HotelManager.en_zh);
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                putExtra(ConstantValue.MENU_ID, item.id);
                startActivity(AppCenterActivity2.class);
            }
            break;

            case 155: {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }
                putExtra(ConstantValue.MENU_NAME,
                        language.equals(ConstantValue.LANGUAGE_1_NAME) ? bean.name.en_zh : bean.name.en_us);
                startActivity(ViewRecordsActivity.class);
            }
            break;

            case 1000: {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }
                // The first background image is added when present. The gateway id is read from
                // menus.get(position), the top-level menu at the same index as the clicked
                // sub-entry, and is added only when that url is non-empty.
                List<String> bgimg = homeConfig.bgimg;
                if (bgimg != null && bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, homeConfig.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(menus.get(position).url)) {
                    putExtra(ConstantValue.TIANAO_GWID, menus.get(position).url);
                }
                putExtra(ConstantValue.MENU_NAME,
                        language.equals(ConstantValue.LANGUAGE_1_NAME) ? bean.name.en_zh : bean.name.en_us);
                putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                startActivity(SmartControlTaActivity.class);
            }
            break;

            case 1001: {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }
                List<String> bgimg = homeConfig.bgimg;
                if (bgimg != null && bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, homeConfig.bgimg.get(0));
                }
                putExtra(ConstantValue.MENU_NAME,
                        language.equals(ConstantValue.LANGUAGE_1_NAME) ? bean.name.en_zh : bean.name.en_us);
                putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                if (!TextUtils.isEmpty(menus.get(position).url)) {
                    putExtra(ConstantValue.GLM_SERVER_HOST, menus.get(position).url);
                }
                startActivity(SmartControlGlmActivity.class);
            }
            break;

            case 1002: {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }
                List<String> bgimg = homeConfig.bgimg;
                if (bgimg != null && bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, homeConfig.bgimg.get(0));
                }
                putExtra(ConstantValue.MENU_NAME,
                        language.equals(ConstantValue.LANGUAGE_1_NAME) ? bean.name.en_zh : bean.name.en_us);
                putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                // For this control screen, the entry's own url is sent as the server host, and
                // only when it is set.
                if (!TextUtils.isEmpty(bean.url)) {
                    putExtra(ConstantValue.KT_SERVER_HOST, bean.url);
                }
                startActivity(SmartControlKtActivity.class);
            }
            break;

            case 104: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                startActivity(HotelIntroduceActivity.class);
            }
            break;

            case 105:// 关于
            {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                startActivity(AboutActivity.class);
                break;
            }

            case 106: {
                // Opens the service dialog. showHotelServiceDialog2 returns without showing
                // anything when the config has no welcome block.
                showHotelServiceDialog2(homeConfig, bean);
            }
            break;

            case 107: {
                // The decision between opening the app, asking to download it, or downloading it
                // is made in openSubApp.
                openSubApp(bean);
            }
            break;

            // Ids 112 and 118 share one action: the entry's url, when set, becomes the video type
            // for the third VOD list.
            case 112:
            case 118: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                if (!TextUtils.isEmpty(bean.url)) {
                    putExtra(ConstantValue.VIDEO_TYPE, bean.url);
                }
                startActivity(VodListActivity3.class);
            }
            break;

            case 113: { // 回看
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }
                putExtra(ConstantValue.MENU_NAME,
                        language.equals(ConstantValue.LANGUAGE_1_NAME) ? bean.name.en_zh : bean.name.en_us);
                startActivity(VodHistoryActivity.class);
            }
            break;

            case 114: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                startActivity(AppListActivity.class);
                break;
            }

            case 119: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                if (homeConfig.welcome != null) {
                    putExtra(ConstantValue.KEY_GUEST, homeConfig.welcome.guest);
                }
                putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                startActivity(UserBillActivity.class);
            }
            break;

            case 120: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                if (homeConfig.welcome != null && !TextUtils.isEmpty(homeConfig.welcome.hotelLogo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.welcome.hotelLogo);
                }
                startActivity(ShoppingActivity.class);
            }
            break;

            case 121: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                try {
                    // The url must hold a decimal input-source number. Integer.valueOf throws for
                    // a null or non-numeric value, and that exception is caught and shown in the
                    // switch-source error toast with its message.
                    changeInputSource(this, Integer.valueOf(bean.url));
                } catch (Exception e) {
                    e.printStackTrace();
                    showSwitchSourceErrorToast(e.getMessage());
                }
            }
            break;

            case 122: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                startActivity(OtherIntroduceActivity.class);
                break;
            }

            case 167: {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }
                // Cases 167, 168 and 169 open the same introduce screen and differ only in the
                // method key they pass: "specialty", "food_spotting" or "scenic_spots". The room
                // is always passed; the manager phone number and the logo are passed only when
                // present.
                putExtra(ConstantValue.KEY_METHOD, "specialty");
                putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                if (homeConfig.welcome != null && homeConfig.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, homeConfig.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(homeConfig.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                }
                startActivity(XieZhuIntroduceActivity.class);
            }
            break;

            case 168: {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }
                putExtra(ConstantValue.KEY_METHOD, "food_spotting");
                putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                if (homeConfig.welcome != null && homeConfig.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, homeConfig.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(homeConfig.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                }
                startActivity(XieZhuIntroduceActivity.class);
            }
            break;

            case 169: {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }
                putExtra(ConstantValue.KEY_METHOD, "scenic_spots");
                putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                if (homeConfig.welcome != null && homeConfig.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, homeConfig.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(homeConfig.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                }
                startActivity(XieZhuIntroduceActivity.class);
            }
            break;

            case 170: {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }

                if (!TextUtils.isEmpty(homeConfig.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                }
                putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                if (homeConfig.welcome != null && homeConfig.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, homeConfig.welcome.HotelManager.en_zh);
                }
                startActivity(HotelIntroduceXieZhuActivity.class);
            }
            break;

            case 171: {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }
                // Only when a live lock channel is configured are the stored server time and that
                // channel id passed; otherwise the live screen opens with neither.
                if (homeConfig.livelock != 0) {
                    long currentServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
                    putExtra(ConstantValue.SERVER_TIME, currentServerTime);
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                startActivity(LiveXieZhuActivity.class);
            }
            break;

            case 172://微媒体
            {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                putExtra(ConstantValue.MENU_NAME,
                        language.equals(ConstantValue.LANGUAGE_1_NAME) ? bean.name.en_zh : bean.name.en_us);
                if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, homeConfig.user_info.scene);
                }

                List<String> bgimg = homeConfig.bgimg;
                if (bgimg != null && bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, homeConfig.bgimg.get(0));
                }
                startActivity(WeMediaActivity.class);
            }
            break;

            case 173: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                if (!TextUtils.isEmpty(homeConfig.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                }
                startActivity(RoomSurveillanceVideoActivity.class);
            }
            break;
            case 174: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                if (!TextUtils.isEmpty(bean.url)) {
                    putExtra(ConstantValue.VIDEO_TYPE, bean.url);
                }
                startActivity(MultipleSurveillanceActivity.class);
            }
            break;
            case 175: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                if (!TextUtils.isEmpty(homeConfig.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                }
                startActivity(RoomMultipleSurveillanceActivity.class);
            }
            break;
            case 176: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();

                List<String> bgimg = homeConfig.bgimg;
                if (bgimg != null && bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, homeConfig.bgimg.get(0));
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                startActivity(HospitalIntroduceActivity.class);
            }
            break;
            case 177://一键呼叫
            {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();

                List<String> bgimg = homeConfig.bgimg;
                if (bgimg != null && bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, homeConfig.bgimg.get(0));
                }

                if (!TextUtils.isEmpty(homeConfig.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                }

                if (!TextUtils.isEmpty(bean.bgImg)) {
                    putExtra(ConstantValue.URGENT_CALL_IMAGE_URL, bean.bgImg);
                }

                putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                startActivity(HospitalUrgentCallActivity.class);
            }
            break;
            case 178://医护人员介绍
            {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                List<String> bgimg = homeConfig.bgimg;
                if (bgimg != null && bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, homeConfig.bgimg.get(0));
                }
                putExtra(ConstantValue.MENU_NAME, bean.name);
                startActivity(HospitalDoctorIntroduceActivity.class);
            }
            break;

            case 183: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                // Cases 183, 184, 185, 189 and 194 hand over the whole homeConfig under
                // KEY_HOME_CONGFIG, with the entry's url as "type", and the started screen reads
                // what it needs from them.
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(OtherIntroduce4Activity.class);
            }
            break;

            case 184: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(About2Activity.class);
            }
            break;

            case 185: {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(OtherIntroduce5Activity.class);
            }
            break;

            case 186: {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(QrCodeOrderActivity.class);
            }
            break;

            case 187://单剧集视频
            {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
                // Builds the Intent explicitly instead of using the class's putExtra staging. The
                // menu name is passed as the name object itself, not one language's text.
                Intent intent = new Intent(HotelBelgiumActivity.this,SingleVideoListActivity.class);
                intent.putExtra(ConstantValue.MENU_NAME, bean.name);
                intent.putExtra("type", bean.url);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(intent);
            }
            break;
            case 188://多剧集视频
            {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
                Intent intent = new Intent(HotelBelgiumActivity.this,MultiVideoListActivity.class);
                intent.putExtra(ConstantValue.MENU_NAME, bean.name);
                intent.putExtra("type", bean.url);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(intent);
            }
            break;
            case 189: {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(OtherIntroduce6Activity.class);
            }
            break;
            case 190:// 图集
            {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(GalleryActivity.class);
            }
            break;
            case 192: {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
                // Cases 192 and 195 pass the entry's parameter as the video type, its url as the
                // video url, and its id together with the config.
                putExtra(ConstantValue.VIDEO_TYPE, bean.parameter);
                putExtra(ConstantValue.KEY_VIDEO_URL, bean.url);
                putExtra(ConstantValue.MENU_ID, bean.id);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(SimpleSingleVideoActivity.class);
            }
            break;
            case 193: {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(MonitorGroupActivity.class);
            }
            break;
            case 194: {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(OtherIntroduce7Activity.class);
            }
            break;
            case 195: {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
                putExtra(ConstantValue.VIDEO_TYPE, bean.parameter);
                putExtra(ConstantValue.KEY_VIDEO_URL, bean.url);
                putExtra(ConstantValue.MENU_ID, bean.id);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(VideoVodActivity.class);
            }
            break;

            case 196: {
                // Launches the app named in the entry's url without stopping the background video.
                AppUtils.launchAppForName(bean.url);
            }
            break;

            case 197: {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(WasherReservationActivity.class);
            }
            break;

            case 198: {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
                if (vlcVideoView != null) {
                    vlcVideoView.stopPlayback();
                }
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(OtherIntroduce8Activity.class);
            }
            break;

            case 200://电话
            {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }
                startActivity(DialerActivity.class);
            }
            break;

            case 201: {
                List<String> bgimg = homeConfig.bgimg;
                if (bgimg != null && bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, homeConfig.bgimg.get(0));
                }
                startActivity(P2PVideoConferenceActivity.class);
                break;
            }

            case 202: {
                try {
                    // Switches the TV input source to the value in url through the system manager.
                    // A failure shows a toast whose prefix is Chinese when language is "zh" and
                    // English otherwise, followed by the exception message.
                    TvSystemManagerUtil.getTvSystemManager(activity).setCurrentInputSource(activity, bean.url);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort((language.equals("zh") ? "打开失败:" : "Open failed:") + e.getMessage());
                }
            }
            break;

            case 203: {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
                if (vlcVideoView != null) {
                    vlcVideoView.stopPlayback();
                }
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                putExtra(ConstantValue.MENU_NAME, bean.name);
                startActivity(OtherIntroduce9Activity.class);
            }
            break;

            case 204: {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
                if (vlcVideoView != null) {
                    vlcVideoView.stopPlayback();
                }
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(OtherIntroduce10Activity.class);
            }
            break;

            case 205: {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
                if (vlcVideoView != null) {
                    vlcVideoView.stopPlayback();
                }
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(OtherIntroduce11Activity.class);
            }
            break;

            default:
                // Any viewId not listed above only shows a toast and opens nothing.
                showNotFoundMenuToast();
                break;
        }
    }

    private IntroduceAndHomeBean.MenusBean findParentMenu(List<IntroduceAndHomeBean.MenusBean.AppBean> subMenus,
                                                          List<IntroduceAndHomeBean.MenusBean> menus) {
        // Matches by reference (==), not by content. The apps list handed to the popup is the same
        // object stored in its parent MenusBean, so only that menu matches. The method returns
        // null when no menu holds that exact list, and cases 116 and 153 dereference the result
        // directly.
        for (IntroduceAndHomeBean.MenusBean menu : menus) {
            if (menu.apps == subMenus) {
                return menu;
            }
        }
        return null;
    }

    private void disMissPopupWindow() {
        // Does nothing when no popup is open. The key counter is reset only together with an
        // actual dismissal, so the next popup again ignores its first key event.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mKeyDownCount = 0;
        }
    }

    private void enterTV(int sourceId) {
        // Starts a generic TV activity for the given source through the "android.intent.action.TV"
        // action, with NEW_TASK set. Any exception, such as no activity handling that action, is
        // only printed.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.TV");
            Bundle bundle = new Bundle();
            bundle.putInt("targetSourceId", sourceId);
            // Source id 1 adds sourcetype "ATV" and 2 adds "DTV"; for any other id, the bundle
            // carries only targetSourceId.
            if (sourceId == 1) {
                bundle.putString("sourcetype", "ATV");
            } else if (sourceId == 2) {
                bundle.putString("sourcetype", "DTV");
            }
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openSubApp(IntroduceAndHomeBean.MenusBean.AppBean menu) {
        String packageName = menu.pakageName;
        String parameter = menu.parameter;

        // Nothing can be done when there is no download url and the app either names this
        // application's own package or is not installed. In that case an error is logged and the
        // method returns. For example, an empty url for an installed package other than this one
        // continues on to the launch steps.
        if (TextUtils.isEmpty(menu.url) && ("com.galvonex.zhtv.lan".equals(packageName) || !AppUtils.isAppInstalled(packageName))) {
            Log.e(TAG, "openApp: 待下载apk地址为空。");
            return;
        }

        // When the entry names this application's own package, the file at url is downloaded and
        // installed straight away, without a prompt.
        if (packageName.equals("com.galvonex.zhtv.lan")) {
            downloadSubApp(menu);
            return;
        }

        // A missing app is not downloaded silently; the user is first asked through a confirmation
        // dialog.
        if (!AppUtils.isAppInstalled(packageName)) {
            showDownloadSubTipDialog(menu);
            return;
        }
        // This package needs a JSON parameter. Without one, a toast is shown and nothing is
        // launched.
        if ("com.uvsnake.cibn".equals(packageName)) {
            if (TextUtils.isEmpty(parameter)) {
                showParamsEmptyToast();
                return;
            }
            try {
                // Every backslash is removed before parsing, so escaped text such as
                // {\"hotelId\":\"7\"} becomes {"hotelId":"7"}. optString returns an empty string
                // for any key that is missing, and a parse error jumps to the toast in the catch
                // block.
                String json = parameter.replaceAll("\\\\", "");
                JSONObject jsonObject = new JSONObject(json);
                String hotelId = jsonObject.optString("hotelId");
                String hotelName = jsonObject.optString("hotelName");
                String roomId = jsonObject.optString("roomId");
                String channel = jsonObject.optString("channel");

                // getLaunchIntentForPackage returns null when the package has no launcher entry.
                // That case is only logged.
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    // MyApp.LOCATION is updated before the app starts. The device MAC is read from
                    // SPUtils and sent with the four parsed values.
                    MyApp.LOCATION = "CIBN";
                    intent.putExtra("mac", SPUtils.getInstance().getString(ConstantValue.DEVICE_MAC));
                    intent.putExtra("hotelId", hotelId);
                    intent.putExtra("hotelName", hotelName);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("channel", channel);
                    startActivity(intent);
                } else {
                    Log.e(TAG, "openApp: launch intent is null");
                }
            } catch (Exception e) {
                e.printStackTrace();
                showParamsEmptyToast();
            }
        } else {
            try {
                // MyApp.LOCATION is set to the app's label when getApkInfo returns one. It falls
                // back to the package name when the result is null or the call throws. A failure
                // to launch shows a toast.
                AppUtils.AppInfo appInfo = AppUtils.getApkInfo(packageName);
                if (appInfo != null) {
                    MyApp.LOCATION = appInfo.getName();
                } else {
                    MyApp.LOCATION = packageName;
                }
            } catch (Exception e) {
                MyApp.LOCATION = packageName;
            }
            try {
                AppUtils.launchApp(packageName);
            } catch (Exception e) {
                showNotOpenAppToast();
            }
        }
    }

    /**
     * Follows the same decision steps as openSubApp, but for a top-level MenusBean. Before each
     * launch it inserts a ThirdPartyApp row stamped with the current time, and it deletes that
     * package's rows again when the launch throws. It adds one more branch that starts a fixed
     * component directly.
     */
    private void openApp(IntroduceAndHomeBean.MenusBean menu) {
        String packageName = menu.pakageName;
        String parameter = menu.parameter;

        if (TextUtils.isEmpty(menu.url) && ("com.galvonex.zhtv.lan".equals(packageName) || !AppUtils.isAppInstalled(packageName))) {
            Log.e(TAG, "openApp: 待下载apk地址为空。");
            return;
        }

        if (packageName.equals("com.galvonex.zhtv.lan")) {
            downloadApp(menu);
            return;
        }

        if (!AppUtils.isAppInstalled(packageName)) {
            showDownloadTipDialog(menu);
            return;
        }
        if ("com.uvsnake.cibn".equals(packageName)) {
            if (TextUtils.isEmpty(parameter)) {
                showParamsEmptyToast();
                return;
            }
            try {
                String json = parameter.replaceAll("\\\\", "");
                JSONObject jsonObject = new JSONObject(json);
                String hotelId = jsonObject.optString("hotelId");
                String hotelName = jsonObject.optString("hotelName");
                String roomId = jsonObject.optString("roomId");
                String channel = jsonObject.optString("channel");

                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    MyApp.LOCATION = "CIBN";
                    // The open record is written only once a launch intent exists. The catch block
                    // below deletes it by package name if parsing or starting fails.
                    ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                    thirdPartyApp.setPackageName(packageName);
                    thirdPartyApp.setOpenTime(System.currentTimeMillis());
                    ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);

                    intent.putExtra("mac", SPUtils.getInstance().getString(ConstantValue.DEVICE_MAC));
                    intent.putExtra("hotelId", hotelId);
                    intent.putExtra("hotelName", hotelName);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("channel", channel);
                    startActivity(intent);
                } else {
                    showNotOpenAppToast();
                }
            } catch (Exception e) {
                showNotOpenAppToast();
                // This removes rows for this package name from the database, undoing the insert
                // made above.
                ThirdPartAppDbHelper.getInstance().delete(packageName);
            }
        } else if ("com.tl.film".equals(menu.pakageName)) {
            // This package is started through an explicit component with a fixed merchantCode
            // extra, rather than through its launch intent, and with no parameter parsing.
            ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
            thirdPartyApp.setPackageName(packageName);
            thirdPartyApp.setOpenTime(System.currentTimeMillis());
            ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);

            MyApp.LOCATION = "极光TV";
            Intent intent = new Intent();
            intent.putExtra("merchantCode", "100105");
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            // The two flags are distinct bits, so adding them gives the same value as OR-ing them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setComponent(new ComponentName(
                    "com.tl.film",
                    "com.tl.film.activity.WelcomeActivity"
            ));
            startActivity(intent);
        } else {
            try {
                AppUtils.AppInfo appInfo = AppUtils.getApkInfo(packageName);
                if (appInfo != null) {
                    MyApp.LOCATION = appInfo.getName();
                } else {
                    MyApp.LOCATION = packageName;
                }
            } catch (Exception e) {
                MyApp.LOCATION = packageName;
            }

            // The record is inserted before the launch is tried and deleted again if
            // AppUtils.launchApp throws.
            ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
            thirdPartyApp.setPackageName(packageName);
            thirdPartyApp.setOpenTime(System.currentTimeMillis());
            ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);

            try {
                AppUtils.launchApp(packageName);
            } catch (Exception e) {
                showNotOpenAppToast();
                ThirdPartAppDbHelper.getInstance().delete(packageName);
            }
        }
    }

    /**
     * Asks whether to download a missing sub-app. Its texts and button handling are the same as in
     * showDownloadTipDialog, but confirming calls downloadSubApp.
     */
    private void showDownloadSubTipDialog(final IntroduceAndHomeBean.MenusBean.AppBean bean) {
        String confirmTitle;
        String confirmMsg;
        String btnConfirm;
        String btnCancel;

        // The dialog texts come from the server-supplied language set when it exists. Otherwise
        // they come from the string resources.
        if (homeMenuLanguage != null) {
            confirmTitle = homeMenuLanguage.getTipDownloadApkTitle();
            confirmMsg = homeMenuLanguage.getTipDownloadApkContent();
            btnConfirm = homeMenuLanguage.getTipDownloadApkConfirm();
            btnCancel = homeMenuLanguage.getTipDownloadApkCancel();
        } else {
            confirmTitle = getString(R.string.tip_download_apk_title);
            confirmMsg = getString(R.string.tip_download_apk_content);
            btnConfirm = getString(R.string.tip_download_confirm);
            btnCancel = getString(R.string.tip_download_cancel);
        }

        // The dialog is always dismissed first. Only the LEFT button starts the download; any
        // other button just closes it.
        Dialog dialog = SimpleDialog.builder(activity, confirmTitle, confirmMsg, btnConfirm, btnCancel, new YiBaseDialog.OnButtonClickListener2() {
            @Override
            public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType btnType) {
                dialog.dismiss();

                switch (btnType) {
                    case LEFT:
                        downloadSubApp(bean);
                        break;
                    default:
                        break;
                }
            }
        });

        // The dialog cannot be cancelled, so Back or an outside touch cannot close it; the user
        // has to choose a button.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * The same confirmation as showDownloadSubTipDialog, for a top-level MenusBean; confirming
     * calls downloadApp.
     */
    private void showDownloadTipDialog(final IntroduceAndHomeBean.MenusBean bean) {
        String confirmTitle;
        String confirmMsg;
        String btnConfirm;
        String btnCancel;

        if (homeMenuLanguage != null) {
            confirmTitle = homeMenuLanguage.getTipDownloadApkTitle();
            confirmMsg = homeMenuLanguage.getTipDownloadApkContent();
            btnConfirm = homeMenuLanguage.getTipDownloadApkConfirm();
            btnCancel = homeMenuLanguage.getTipDownloadApkCancel();
        } else {
            confirmTitle = getString(R.string.tip_download_apk_title);
            confirmMsg = getString(R.string.tip_download_apk_content);
            btnConfirm = getString(R.string.tip_download_confirm);
            btnCancel = getString(R.string.tip_download_cancel);
        }

        Dialog dialog = SimpleDialog.builder(activity, confirmTitle, confirmMsg, btnConfirm, btnCancel, new YiBaseDialog.OnButtonClickListener2() {
            @Override
            public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType btnType) {
                dialog.dismiss();

                switch (btnType) {
                    case LEFT:
                        downloadApp(bean);
                        break;
                    default:
                        break;
                }
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    private void downloadSubApp(final IntroduceAndHomeBean.MenusBean.AppBean bean) {
        // The APK is saved in the internal files directory under a name derived from the url. Any
        // existing file with that name is deleted first, so the download does not find an old copy
        // in place.
        String destFileDir = PathUtils.getInternalAppFilesPath();
        String destFileName = AppUtils.getApkName(bean.url);
        File apkFile = new File(destFileDir, destFileName);
        if (apkFile.exists()) {
            apkFile.delete();
        }
        String url = UrlPathUtils.validateUrl(bean.url);
        // The url is normalised with UrlPathUtils.validateUrl and fetched with OkHttpUtils, which
        // writes the body to destFileDir/destFileName through the FileCallBack. The callbacks
        // below drive the progress dialog and the install.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(destFileDir, destFileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                // progress is a fraction between 0 and 1, scaled to a whole percentage; for
                // example, 0.426 becomes 43.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                HProgressDialogUtils.showHorizontalProgressDialog(activity,
                        getDownloadProgressText(), false);
                // A start broadcast is sent before the transfer, and an end broadcast is sent on
                // both success and error, so each start is matched by an end.
                sendBroadcast(new Intent("com.galvonex.main.operate.start"));// 操作app开始广播
            }

            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                // On failure, the progress dialog is closed and the error text is shown. No
                // install is attempted.
                HProgressDialogUtils.cancel();
                sendBroadcast(new Intent("com.galvonex.main.operate.end"));// 操作app结束广播
                showDownloadErrorToast(e.toString());
            }

            @Override
            public void onResponse(File response, int id) {
                HProgressDialogUtils.cancel();
                sendBroadcast(new Intent("com.galvonex.main.operate.end"));// 操作app结束广播
                // chmod 644 makes the downloaded file readable by other users, with the owner
                // keeping write access, before it is handed to an installer.
                ShellUtils.execCmd("chmod 644 " + response.getAbsolutePath(), false);

                // Install way "1" installs silently and, on success, launches the entry's package;
                // a failed silent install shows an error toast. Any other way installs through
                // silentInstallation or installApp, depending on the BUILD_TYPE_SYSTEM check, and
                // does not launch anything afterwards.
                if (MyApp.getApkInstallWay().equals("1")) {
                    boolean silentSuccess = AppUtils.installAppSilent(response);
                    MyApp.getLanguage();
                    if (silentSuccess) {
                        AppUtils.launchApp(bean.pakageName);
                    } else {
                        showInstallErrorToast();
                    }
                } else {
                    if (ConstantValue.BUILD_TYPE_SYSTEM == "release") {
                        AppUtils.silentInstallation(HotelBelgiumActivity.this, response);
                    } else {
                        AppUtils.installApp(response);
                    }
                }
            }
        });
    }

    /**
     * Same download and install flow as downloadSubApp, without the start and end broadcasts.
     * After a successful silent install, the app is launched by the same per-package rules as
     * openApp, with the MAC taken from MyApp.getDeviceMac().
     */
    private void downloadApp(final IntroduceAndHomeBean.MenusBean bean) {
        String destFileDir = PathUtils.getInternalAppFilesPath();
        String destFileName = AppUtils.getApkName(bean.url);
        File apkFile = new File(destFileDir, destFileName);
        if (apkFile.exists()) {
            apkFile.delete();
        }
        String url = UrlPathUtils.validateUrl(bean.url);
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(destFileDir, destFileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                HProgressDialogUtils.showHorizontalProgressDialog(activity,
                        getDownloadProgressText(), false);
            }

            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                HProgressDialogUtils.cancel();
                showDownloadErrorToast(e.toString());
            }

            @Override
            public void onResponse(File response, int id) {
                HProgressDialogUtils.cancel();
                ShellUtils.execCmd("chmod 644 " + response.getAbsolutePath(), false);

                if (MyApp.getApkInstallWay().equals("1")) {
                    boolean silentSuccess = AppUtils.installAppSilent(response);
                    MyApp.getLanguage();
                    if (silentSuccess) {
                        final String packageName = bean.pakageName;
                        // A missing parameter after a successful install shows a toast and returns
                        // from onResponse, leaving the app installed but not started.
                        if ("com.uvsnake.cibn".equals(packageName)) {
                            if (TextUtils.isEmpty(bean.parameter)) {
                                showParamsEmptyToast();
                                return;
                            }
                            try {
                                String json = bean.parameter.replaceAll("\\\\", "");
                                JSONObject jsonObject = new JSONObject(json);
                                String hotelId = jsonObject.optString("hotelId");
                                String hotelName = jsonObject.optString("hotelName");
                                String roomId = jsonObject.optString("roomId");
                                String channel = jsonObject.optString("channel");

                                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                                if (intent != null) {
                                    MyApp.LOCATION = "CIBN";
                                    ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                                    thirdPartyApp.setPackageName(packageName);
                                    thirdPartyApp.setOpenTime(System.currentTimeMillis());
                                    ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);

                                    intent.putExtra("mac", MyApp.getDeviceMac());
                                    intent.putExtra("hotelId", hotelId);
                                    intent.putExtra("hotelName", hotelName);
                                    intent.putExtra("roomId", roomId);
                                    intent.putExtra("channel", channel);
                                    startActivity(intent);
                                } else {
                                    showNotOpenAppToast();
                                }
                            } catch (Exception e) {
                                showNotOpenAppToast();
                                ThirdPartAppDbHelper.getInstance().delete(packageName);
                            }
                        } else if ("com.tl.film".equals(bean.pakageName)) {
                            ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                            thirdPartyApp.setPackageName(packageName);
                            thirdPartyApp.setOpenTime(System.currentTimeMillis());
                            ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);

                            MyApp.LOCATION = "极光TV";
                            Intent intent = new Intent();
                            intent.putExtra("merchantCode", "100105");
                            intent.setAction("android.intent.action.MAIN");
                            intent.addCategory("android.intent.category.LAUNCHER");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            intent.setComponent(new ComponentName(
                                    "com.tl.film",
                                    "com.tl.film.activity.WelcomeActivity"
                            ));
                            startActivity(intent);
                        } else {
                            ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                            thirdPartyApp.setPackageName(packageName);
                            thirdPartyApp.setOpenTime(System.currentTimeMillis());
                            ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);

                            try {
                                // Here LOCATION is set to the package name directly, without
                                // looking up the app's label.
                                MyApp.LOCATION = bean.pakageName;
                                AppUtils.launchApp(bean.pakageName);
                            } catch (Exception e) {
                                showNotOpenAppToast();
                                ThirdPartAppDbHelper.getInstance().delete(packageName);
                            }
                        }
                    } else {
                        showInstallErrorToast();
                    }
                } else {
                    if (ConstantValue.BUILD_TYPE_SYSTEM == "release") {
                        AppUtils.silentInstallation(HotelBelgiumActivity.this, response);
                    } else {
                        AppUtils.installApp(response);
                    }
                }
            }
        });
    }

    @Override
    public void updateTime() {
        // serverTime is in seconds; it is multiplied by 1000 for the week lookup, which takes
        // milliseconds. A value of 0 or below leaves the clock and the date unchanged. The date
        // line is the yyyy-MM-dd date, then four spaces, then the week name.
        if (serverTime > 0) {
            tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));
            String dateStr = DateUtil.getFormatDate(serverTime, "yyyy-MM-dd");
            String weekStr = DateUtil.getChineseWeek(serverTime * 1000L);
            tvDate.setText(dateStr + "    " + weekStr);
        }
    }

    private void showHotelServiceDialog2(IntroduceAndHomeBean homeConfig, IntroduceAndHomeBean.MenusBean.AppBean bean) {
        // Without a welcome block, no dialog is shown. Otherwise the dialog gets the guest, both
        // language names of the entry and the language set.
        if (homeConfig.welcome == null) {
            return;
        }
        new HotelServiceDialog(this, homeConfig.welcome.guest, bean.name.en_zh, bean.name.en_us, homeMenuLanguage).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The background video is restarted from the beginning of its playlist only when the
        // activity reports itself visible. The clock is refreshed on every resume.
        if (isActivityVisibility()) {
            setupVideoView();
        }
        updateTime();
    }

    private void playVideo(String path) {
        String folderPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        // Remote files are looked up first in the ZhHome folder under the internal files
        // directory, using the last path segment as the file name; for example,
        // ".../clips/intro.mp4" is looked up as "intro.mp4". A path with no "/" is used whole,
        // since lastIndexOf returns -1. A cached file is used only when it exists and is not
        // empty.
        File videoFile = new File(folderPath, fileName);
        // 检查当前要播放的文件是否已经缓存到本地
        if (videoFile.exists() && videoFile.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri videoURI = Uri.fromFile(videoFile);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(videoURI);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoURI(videoURI);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoURI(videoURI);
                myVideoView.start();
            }
        } else {
            // Without a cached copy, the validated remote url is streamed instead. In both
            // branches, the two hidden players are stopped before the visible one is given the URI
            // and started.
            String validUrl = UrlPathUtils.validateUrl(path);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(Uri.parse(validUrl));
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoURI(Uri.parse(validUrl));
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoURI(Uri.parse(validUrl));
                myVideoView.start();
            }
        }
    }

    private void setupVideoView() {
        // The parsed schedule is dropped on every setup, so a type-1 channel is re-parsed against
        // the current server time.
        if (mLoopVideos != null) {
            mLoopVideos = null;
        }

        List<String> defaultHomeVideos = homeConfig.vd;
        // Configured home videos take priority: playback starts again at index 0 of homeConfig.vd.
        if (defaultHomeVideos != null && defaultHomeVideos.size() > 0) {
            mVdIndex = 0;
            String path = defaultHomeVideos.get(0);
            playVideo(path);
        } else {
            // Without configured videos, the last watched channel id is read from SPUtils and
            // looked up in the local database. If no channel is found, only a log line is written
            // and no video plays.
            int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            Log.d(TAG, "initVideoView: queryByChannelId lastChannelId is " + channelId);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);
            if (liveBean != null) {
                if (liveBean.type == 2) {
                    String path = liveBean.urllist;
                    // Only the part before the first '#' is played; for example, "a#b" plays "a".
                    if (path.contains("#")) {
                        String[] parts = path.split("#");
                        path = parts[0];
                    }
                    playVideo(path);
                }
                // Type 1 channels hold a JSON loop schedule in urllist, which playVideoLoop parses
                // and positions by server time. Other type values play nothing.
                if (liveBean.type == 1) {
                    playVideoLoop(liveBean);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // An ijk error is handled as a completion, so the playlist moves on. The method then
        // returns false.
        onCompletion(mp);
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        onVideoCompletion();
    }

    private void onVideoCompletion() {
        // With no vd list, only a parsed loop schedule continues, through playLastVideo. A type-2
        // stream that ends is not restarted here.
        List<String> videos = homeConfig.vd;
        if (videos == null || videos.size() <= 0) {
            if (mLoopVideos != null) {
                playLastVideo();
            }
            return;
        }
        // Example with 3 videos: finishing index 1 plays index 2. Finishing index 2 makes the
        // index 3, which is past the end, so play_type decides: 1 restarts at index 0, 0 falls
        // back to the live channel through playLastVideo, and any other value leaves playback
        // stopped.
        mVdIndex++;
        if (mVdIndex <= videos.size() - 1) {
            playVideo(videos.get(mVdIndex));
        } else {
            if (homeConfig.play_type == 1) {
                mVdIndex = 0;
                playVideo(videos.get(0));
            }
            if (homeConfig.play_type == 0) {
                playLastVideo();
            }
        }
    }

    /**
     * Parses the channel's loop schedule from urllist into mLoopVideos, works out which item
     * should be playing from the server time, and starts the visible player part-way into that
     * item. Every failure path pauses the visible player, and only the empty-name check returns
     * without touching the players.
     */
    public void playVideoLoop(LiveInfo.LiveBean liveBean) {
        String url = liveBean.urllist;
        // An empty urllist shows a toast and pauses whichever player is visible.
        if (TextUtils.isEmpty(url)) {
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

        // Jackson's ObjectMapper maps the JSON onto LoopVideo.
        ObjectMapper mapper = new ObjectMapper();
        try {
            // A leading byte order mark is stripped first, because JSON parsing does not accept
            // U+FEFF before the opening brace.
            if (url.startsWith("\ufeff")) {// Byte order mark (BOM)
                url = url.substring(1);
                mLoopVideos = mapper.readValue(url, LoopVideo.class);
            } else {
                mLoopVideos = mapper.readValue(url, LoopVideo.class);
            }
        } catch (Exception e) {
            // A parse error pauses the visible player and then falls through. Callers reach this
            // point with mLoopVideos null, so the null check below returns.
            e.printStackTrace();
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
        }

        // A schedule that could not be parsed pauses the visible player and plays nothing.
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
        ArrayList<LoopVideo.urlInfo> urls = mLoopVideos.urlInfo;
        // An empty item list or a zero cycle length also pauses playback; the zero check also
        // keeps the modulo below from using a zero divisor.
        if (urls == null || urls.size() == 0 || mLoopVideos.sizetime == 0) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }

        int time = 0;
        if (serverTime > 0) {
            // The offset into the repeating cycle is (serverTime - start time) modulo the cycle
            // length. For example, a serverTime of 1250, a start of 1000 and a cycle of 600 give
            // an offset of 250. When serverTime is not yet known, playback starts at offset 0.
            time = (int) ((serverTime - mLoopVideos.time) % mLoopVideos.sizetime);
        }

        mLoopIndex = 0;
        // The offset is walked through the item durations. With durations 100, 200 and 300 and an
        // offset of 250, the first item is passed (250 > 100, leaving 150), and the second item
        // matches (150 <= 200). That gives mLoopIndex 1 and an offset of 150 into that item. If
        // the offset is larger than all the durations together, mLoopIndex stays 0 and the
        // leftover is used as the offset.
        for (int i = 0; i < urls.size(); i++) {
            if (time <= urls.get(i).time) {
                mLoopIndex = i;
                break;
            } else {
                time = time - urls.get(i).time;
            }
        }
        // The offset inside the item is in seconds and is converted to milliseconds for seekTo;
        // 150 becomes 150000.
        time = time * 1000;
        String path = urls.get(mLoopIndex).name;

        // An item with no name stops here without changing any player.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // The name is percent-encoded, then spaces and path characters are restored. For
            // example, "my clip:1/a b.mp4" becomes "my%20clip:1/a%20b.mp4": URLEncoder's '+' is
            // turned into %20, and %3A and %2F go back to ':' and '/'.
            path = URLEncoder.encode(path, "utf-8")
                    .replaceAll("\\+", "%20")
                    .replaceAll("%3A", ":")
                    .replaceAll("%2F", "/");
        } catch (Exception e) {
            e.printStackTrace();
            // If encoding throws, the raw name is used instead.
            path = urls.get(mLoopIndex).name;
        }
        String validUrl = UrlPathUtils.validateUrl(path);
        // The two hidden players are stopped. The visible one gets the URI, seeks to the computed
        // offset and starts.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            ijkVideoView.setVideoURI(Uri.parse(validUrl));
            ijkVideoView.seekTo(time);
            ijkVideoView.start();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.stopPlayback();
            ijkVideoView.stopPlayback();
            vlcVideoView.setVideoURI(Uri.parse(validUrl));
            vlcVideoView.seekTo(time);
            vlcVideoView.start();
        } else {
            ijkVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            myVideoView.setVideoURI(Uri.parse(validUrl));
            myVideoView.seekTo(time);
            myVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the screen stops all three players and hides the ad. onResume starts the video
        // again from the start of its playlist.
        ijkVideoView.stopPlayback();
        vlcVideoView.stopPlayback();
        myVideoView.stopPlayback();
        onQueryAdFail();
    }

    private void playLastVideo() {
        // Falls back to the last watched channel when the home videos have run out, or when there
        // are none. Without a stored channel, the visible player is simply stopped.
        int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);
        if (liveBean != null) {
            // A type-2 channel replays its direct url, cut at the first '#'.
            if (liveBean.type == 2) {
                String path = liveBean.urllist;
                if (path.contains("#")) {
                    String[] parts = path.split("#");
                    path = parts[0];
                }
                playVideo(path);
            }
            if (liveBean.type == 1) {
                // A type-1 schedule not yet parsed is parsed and positioned by server time.
                // Otherwise, the next item plays from its start.
                if (mLoopVideos == null) {
                    playVideoLoop(liveBean);
                } else {
                    ArrayList<LoopVideo.urlInfo> urls = mLoopVideos.urlInfo;
                    if (urls == null || urls.size() <= 0) {
                        return;
                    }

                    // Steps cyclically through the schedule; for example, with 3 items, index 2
                    // wraps back to 0. The name is encoded the same way as in playVideoLoop and
                    // played through playVideo, so a cached local copy is used when one exists.
                    mLoopIndex++;
                    if (mLoopIndex > urls.size() - 1) {
                        mLoopIndex = 0;
                    }

                    String path = urls.get(mLoopIndex).name;
                    try {
                        path = URLEncoder.encode(path, "utf-8")
                                .replaceAll("\\+", "%20")
                                .replaceAll("%3A", ":")
                                .replaceAll("%2F", "/");
                    } catch (Exception e) {
                        path = urls.get(mLoopIndex).name;
                    }
                    playVideo(path);
                }
            }
        } else {
            // When no channel is stored, the visible player is stopped, using the same ijk, then
            // VLC, then platform order as elsewhere.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                myVideoView.stopPlayback();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each view is stopped and its reference then cleared. The null checks let this run even
        // when a reference has already been cleared.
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
}
