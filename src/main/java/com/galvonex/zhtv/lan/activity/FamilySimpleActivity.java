/*
 * Runs a TV home screen that combines a menu grid, a background banner, a marquee ad, clock and
 * weather text, and one of three video players showing a preview. init wires the status icons, the
 * grid and the players once. Each onResume restarts the preview through setupVideoView and reloads
 * the banner; onPause pauses the visible player, hides the marquee and stops the banner. Playback
 * goes to whichever player initVideoView made visible, and the other two are stopped first.
 * Completion from all three players, and errors from the IJK and VLC players, lead into
 * onVideoCompletion, which keeps its place between calls in mVdIndex, mLoopIndex and mLoopVideos.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseGridMenuHomeActivity;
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
import com.galvonex.zhtv.lan.utils.AndroidUtil;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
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
 * Implements the IJK player callbacks itself, so initVideoView can register this activity as the
 * IJK error and completion listener instead of using anonymous classes.
 */
public class FamilySimpleActivity extends BaseGridMenuHomeActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {
    private static final String TAG = "FamilySimpleActivity";
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.iv_net_type)
    ImageView ivNetType;
    @BindView(R.id.videoView_container)
    FrameLayout videoContainer;
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.home_videoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    @BindView(R.id.iv_trumpet)
    ImageView ivTrumpet;
    @BindView(R.id.bgBanner)
    Banner bgBanner;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.gv_menu)
    GridView gridView;
    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.iv_weather_icon1)
    ImageView weatherIcon1;
    @BindView(R.id.iv_weather_icon2)
    ImageView weatherIcon2;
    @BindView(R.id.tv_weather_scene)
    TextView tvWeather;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_family_scene)
    TextView tvScene;

    /**
     * Index into homeConfig.vd of the clip now playing; setupVideoView resets it to 0 and
     * onVideoCompletion advances it.
     */
    private int mVdIndex;
    /**
     * Index into mLoopVideos.urlInfo of the loop entry now playing; playVideoLoop sets it from
     * server time and playLastVideo steps it forward.
     */
    private int mLoopIndex;
    /**
     * Parsed loop schedule of the last watched channel; null means no schedule has been parsed
     * since setupVideoView last cleared it.
     */
    private LoopVideo mLoopVideos;
    /**
     * Set on the first grid selection so the focusable switch in onItemSelected runs only once per
     * activity instance.
     */
    private boolean mOnlyOnce;
    private QuickAdapter<IntroduceAndHomeBean.MenusBean> mMenuAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_family_simple;
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "小区简尚英伦";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "FamilySimple";
    }

    @Override
    public void hideWifiInfo() {
    }

    @Override
    public void showWifiInfo(String ssid, String pwd) {
    }

    @Override
    protected boolean useFamilyLanguage() {
        return true;
    }

    private void initBanner() {
        List<String> bgimgs = homeConfig.bgimg;
        if (bgimgs == null || bgimgs.isEmpty()) {
            return;
        }
        initBanner(bgBanner, bgimgs);
    }

    private void initRightMenu() {
        List<IntroduceAndHomeBean.MenusBean> menus = homeConfig.menus;
        if (menus == null || menus.size() == 0) {
            return;
        }
        // The grid works on this copy, so fillMenuList can add entries without changing
        // homeConfig.menus; later positions are checked against both lists.
        final ArrayList<IntroduceAndHomeBean.MenusBean> menuList = new ArrayList<>(menus);
        fillMenuList(menus, menuList, homeConfig.placeholder, 2, 12);
        mMenuAdapter = new QuickAdapter<IntroduceAndHomeBean.MenusBean>(this, R.layout.item_family_simple_menu, menuList) {
            @Override
            protected void convert(com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper helper, IntroduceAndHomeBean.MenusBean item) {
                // Titles come from en_zh only when the base class language is exactly "zh"; every
                // other language shows en_us.
                helper.setText(R.id.tv_hotel_menu_title, language.equals("zh") ? item.name.en_zh : item.name.en_us);
                // -2: 自定义应用菜单, -1: 无效菜单
                switch (item.viewId) {
                    case -2:
                        if (!TextUtils.isEmpty(item.pakageName)) {
                            helper.setImageDrawable(R.id.iv_hotel_menu_icon, item.customAppIcon);
                        } else {
                            helper.setImageResource(R.id.iv_hotel_menu_icon, R.drawable.ic_app_add);
                        }
                        break;
                    case -1:
                        helper.setImageResource(R.id.iv_hotel_menu_icon, R.drawable.ic_app_add);
                        break;
                    default:
                        // For normal menus the focused flag, set by the selection listener below,
                        // picks gain_logo while an item is selected and logo otherwise; items
                        // without gain_logo always show logo.
                        if (item.name.en_zh.equals("未解锁")) {
                            helper.setImageResource(R.id.iv_hotel_menu_icon, R.drawable.ic_app_add);
                        } else if (!TextUtils.isEmpty(item.gain_logo)) {
                            helper.setImageUrl(R.id.iv_hotel_menu_icon, item.focused ? item.gain_logo : item.logo);
                        } else {
                            helper.setImageUrl(R.id.iv_hotel_menu_icon, item.logo);
                        }
                        break;
                }
            }
        };
        gridView.setAdapter(mMenuAdapter);
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first time any menu item is selected, the players, their container and the
                // two status icons become focusable so the D-pad can reach them from then on.
                if (!mOnlyOnce) {
                    ijkVideoView.setFocusable(true);
                    vlcVideoView.setFocusable(true);
                    videoContainer.setFocusable(true);
                    myVideoView.setFocusable(true);
                    ivUser.setFocusable(true);
                    ivNetType.setFocusable(true);
                    mOnlyOnce = true;
                }
                // Exactly one item is marked focused, the one at position, and the refresh makes
                // convert swap its icon to gain_logo.
                List<IntroduceAndHomeBean.MenusBean> dataList = mMenuAdapter.getDataList();
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).focused = i == position;
                }
                mMenuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        gridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus clears every flag, so no item keeps its highlighted logo while
                // focus is elsewhere.
                if (!hasFocus) {
                    List<IntroduceAndHomeBean.MenusBean> dataList = mMenuAdapter.getDataList();
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).focused = false;
                    }
                    mMenuAdapter.notifyDataSetChanged();
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Custom slots (-2) open the app picker when empty or launch the stored package
                // when filled; a launch failure only shows a toast. Placeholder slots (-1) do
                // nothing.
                IntroduceAndHomeBean.MenusBean menu = menuList.get(position);
                switch (menu.viewId) {
                    case -2:
                        if (TextUtils.isEmpty(menu.pakageName)) {
                            showCustomAppPicker(countCustomMenus(position));
                        } else {
                            try {
                                AppUtils.launchApp(menu.pakageName);
                            } catch (Exception e) {
                                showNotOpenAppToast();
                            }
                        }
                        return;
                    case -1:
                        return;
                    default:
                        break;
                }
                if (homeConfig == null || homeConfig.menus == null) {
                    return;
                }
                // Positions at or past the end of homeConfig.menus belong only to the padded copy,
                // so they are not passed on to onMenuClick.
                if (position >= homeConfig.menus.size()) {
                    return;
                }
                onMenuClick(position);
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                IntroduceAndHomeBean.MenusBean menu = menuList.get(position);
                // A long press on a custom slot always reopens the picker, even when it already
                // holds an app, so the user can replace it; returning true consumes the press.
                if (menu.viewId == -2) {
                    showCustomAppPicker(countCustomMenus(position));
                    return true;
                }
                return false;
            }
        });
        // After 100 ms the first grid child is selected and focused, provided the grid has laid
        // out children. After another 100 ms, if the focused view is the grid itself, a left D-pad
        // key is injected.
        gridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gridView == null) {
                    return;
                }
                if (gridView.getChildCount() <= 0) {
                    return;
                }
                gridView.setSelection(0);
                gridView.getChildAt(0).requestFocus();
                gridView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (gridView == null) {
                            return;
                        }
                        if (gridView.findFocus() == null || gridView.findFocus().getId() != R.id.gv_menu) {
                            return;
                        }
                        simulateKeystroke(KeyEvent.KEYCODE_DPAD_LEFT);
                    }
                }, 100);
            }
        }, 100);
    }

    @Override
    protected void onCustomMenuChanged(int position) {
        // Only a redraw is done here; the grid's list objects are shared with the adapter, so
        // changed custom slot fields show up once convert runs again.
        BaseQuickAdapter adapter = (BaseQuickAdapter) gridView.getAdapter();
        adapter.notifyDataSetChanged();
    }

    private void initVideoView() {
        // Player type 1 shows the built-in view inside its container, 2 the VLC view and 3 the IJK
        // view. With any other value all are GONE, and later playback falls to the built-in view,
        // the final else branch.
        int type = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // Both the IJK and VLC views get aspect ratio mode 3, and this activity receives IJK
        // errors and completions.
        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Clicking the preview stops it and opens LivePlayActivity3 with the server time and, when
        // homeConfig.livelock is nonzero, that channel id; the same three steps are repeated for
        // each player below.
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
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false leaves the error unhandled by this listener; unlike the VLC and
                // IJK listeners, it does not call onVideoCompletion directly.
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
        // VLC errors are treated exactly like completion, so a broken clip is skipped and the next
        // one is played.
        vlcVideoView.setOnErrorListener(event -> {
            onVideoCompletion();
        });
        vlcVideoView.setOnCompletionListener(who -> {
            onVideoCompletion();
        });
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

    private void onMenuClick(int position) {
        // The true argument and the three players are passed on so the base class can handle the
        // menu at position along with the preview players.
        dispatchMenuClick(position, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    /**
     * This is the single end-of-item path for all three players. While homeConfig.vd has entries
     * left, it plays the next one. After the last one, play_type 1 restarts from index 0, and
     * play_type 0 hands over to the last watched channel. Any other play_type plays nothing more.
     */
    private void onVideoCompletion() {
        List<String> mvds = homeConfig.vd;
        if (mvds == null || mvds.size() <= 0) {
            // With no vd list, playback continues only when a loop schedule was parsed earlier; a
            // single-URL channel started by setupVideoView is not restarted here.
            if (mLoopVideos != null) {
                playLastVideo();
            }
            return;
        }
        mVdIndex++;
        // With three clips, index 2 plays the last one; the next completion makes it 3, which
        // fails this test and reaches the play_type handling.
        if (mVdIndex <= mvds.size() - 1) {
            playVideo(mvds.get(mVdIndex));
        } else {
            if (homeConfig.play_type == 1) {
                mVdIndex = 0;
                playVideo(mvds.get(0));
            }
            if (homeConfig.play_type == 0) {
                // 播放最后一个节目
                playLastVideo();
            }
        }
    }

    private void playLastVideo() {
        // The last watched channel id is read from SPUtils and looked up in the local channel
        // database each time, so it follows the latest channel the user watched.
        int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
        if (liveBean != null) {
            if (liveBean.type == 2) {
                String urlList = liveBean.urllist;
                // Type 2 channels store one or more URLs joined by '#'; only the first is played.
                // For "u1#u2" the split gives "u1".
                if (urlList.contains("#")) {
                    String[] urlListArray = urlList.split("#");
                    urlList = urlListArray[0];
                }
                playVideo(urlList);
            }
            if (liveBean.type == 1) {
                // With no schedule parsed yet, playVideoLoop parses it and works out the entry and
                // offset from server time; later calls just move to the next entry.
                if (mLoopVideos == null) {
                    playVideoLoop(liveBean);
                    return;
                }
                ArrayList<LoopVideo.urlInfo> urlList = mLoopVideos.urlInfo;
                if (urlList != null && urlList.size() > 0) {
                    // Moves to the next entry and wraps to 0 after the last. With three entries,
                    // index 2 becomes 3, which is reset to 0. The next entry starts from its
                    // beginning, with no seek.
                    mLoopIndex++;
                    if (mLoopIndex > urlList.size() - 1) {
                        mLoopIndex = 0;
                    }
                    String videoUrl = urlList.get(mLoopIndex).name;
                    String encodeUrl;
                    try {
                        // The whole name is form-encoded, then spaces (+), ':' and '/' are put
                        // back, so "my clip/a.mp4" becomes "my%20clip/a.mp4" while other reserved
                        // characters stay escaped.
                        encodeUrl = URLEncoder.encode(videoUrl, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
                    } catch (Exception e) {
                        encodeUrl = urlList.get(mLoopIndex).name;
                    }
                    playVideo(encodeUrl);
                }
            }
        } else {
            // When the channel id has no database row, the visible player, or the built-in view by
            // default, is stopped.
            if(ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            }
             else {
                myVideoView.stopPlayback();
            }
        }
    }

    private void playVideo(String url) {
        // Cached copies live in the app's internal files directory under "ZhHome" and are named
        // after the URL's last path segment; "videos/intro.mp4" maps to "intro.mp4". A URL without
        // '/' uses the whole string, because lastIndexOf returns -1.
        File localFile = new File(PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome", url.substring(url.lastIndexOf("/") + 1));
        // A zero-length file counts as absent, so a file that exists but holds no data is skipped
        // and the URL is streamed instead.
        if (localFile.exists() && localFile.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri localVideoPath = Uri.fromFile(localFile);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                // The two hidden players are stopped before the visible one gets the new source,
                // so only one player is left decoding.
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(localVideoPath);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoURI(localVideoPath);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoURI(localVideoPath);
                myVideoView.start();
            }
        } else {
            Log.i(TAG, "playVideo: 播放在线视频");
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                // Online sources go through UrlPathUtils.validateUrl, while cached files are
                // played from their file Uri unchanged.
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

    private void setupVideoView() {
        // Clearing the schedule makes the next playVideoLoop call parse the channel again, picking
        // up any change since the last resume.
        if (mLoopVideos != null) {
            mLoopVideos = null;
        }
        List<String> mvds = homeConfig.vd;
        // Configured home videos take priority: the first entry starts at index 0, and the last
        // watched channel is used only when vd is null or empty.
        if (mvds != null && mvds.size() > 0) {
            mVdIndex = 0;
            String videoUrl = mvds.get(0);
            playVideo(videoUrl);
        } else {
            int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            Log.d(TAG, "initVideoView: queryByChannelId lastChannelId is " + lastChannelId);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
            if (liveBean != null) {
                if (liveBean.type == 2) {
                    String urlList = liveBean.urllist;
                    if (urlList.contains("#")) {
                        String[] urlListArray = urlList.split("#");
                        urlList = urlListArray[0];
                    }
                    playVideo(urlList);
                }
                // Type 1 channels carry a JSON loop schedule in urllist, which playVideoLoop
                // parses and seeks into; any other type plays nothing.
                if (liveBean.type == 1) {
                    playVideoLoop(liveBean);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }


    private void showLockPwdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getFamilyLockTitle());
        builder.setIcon(android.R.drawable.ic_dialog_info);
        final EditText editText = new EditText(activity);
        editText.setHint(getFamilyLockInputHint());
        // The input is masked as a password, and the comparison below uses the raw text, so
        // surrounding spaces cause a mismatch even though the empty check trims them.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setView(editText);
        builder.setPositiveButton(getFamilyLockBtn(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    return;
                }
                // Only the exact code in this test opens AppSettingActivity; any other input
                // clears the field and shows the retry hint, leaving the dialog to the builder's
                // default dismissal.
                if ("2324".equals(editText.getText().toString())) {
                    startActivity(AppSettingActivity.class);
                } else {
                    editText.setText("");
                    showToastShort(getFamilyLockInputAgainHint());
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showUserInfoDialog() {
        IntroduceAndHomeBean.UserInfoBean bean = homeConfig.user_info;
        // Without user_info from the home config no dialog is built; a toast is shown instead.
        if (bean == null) {
            showNoDataToast();
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        String imeiOrMac = MyApp.getDeviceMac();
        String model = MyApp.getDeviceModel();
        String versionName = AndroidUtil.getCurrentAppVersionName(activity);
        // Each row is a localized label followed by the raw value, so a null field prints as
        // "null" after its label.
        list.add(getFamilyUser() + bean.name);
        list.add(getFamilyAddress() + bean.home);
        list.add(getFamilyPlan() + bean.config);
        list.add(getFamilyDeviceId() + bean.user_id);
        list.add(getFamilyDeviceMac() + imeiOrMac);
        list.add(getFamilyCreateTime() + bean.create_time);
        list.add(getFamilyExpireTime() + bean.expire);
        list.add(getFamilyCurrentVersion() + versionName);
        list.add(getFamilyDeviceModel() + model);
        ListView lv = new ListView(activity);
        // The list is 200 dp wide and has a transparent selector, so moving through rows shows no
        // highlight.
        lv.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(200), ViewGroup.LayoutParams.WRAP_CONTENT));
        lv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        QuickAdapter<String> adapter = new QuickAdapter<String>(activity, R.layout.item_home_user_info, list) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.tv_item_user_info, item);
            }
        };
        lv.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShoppingCartDialog).setView(lv).create();
        dialog.show();
    }

    private void updateUI() {
        // The scene text is replaced only when the config supplies a non-empty value; otherwise
        // the view keeps its earlier text.
        if (homeConfig.user_info != null && !TextUtils.isEmpty(homeConfig.user_info.scene)) {
            tvScene.setText(homeConfig.user_info.scene);
        }
        // 获取当前的网络类型
        NetworkUtils.NetworkType netType = NetworkUtils.getNetworkType();
        switch (netType) {
            case NETWORK_ETHERNET:
                ivNetType.setImageResource(R.drawable.et_connect_normal);
                break;
            case NETWORK_WIFI:
                ivNetType.setImageResource(R.drawable.wifi0401);
                break;
            case NETWORK_UNKNOWN:
            case NETWORK_NO:
                ivNetType.setImageResource(R.drawable.et_disconnected);
                break;
        }
        // The network icon opens the code dialog for settings, and the user icon opens the account
        // details.
        ivNetType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLockPwdDialog();
            }
        });
        ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserInfoDialog();
            }
        });
    }

    @Override
    public void init() {
        // The base class runs first because updateUI and initRightMenu read homeConfig and
        // language, which come from it; the players are wired last, and playback itself waits for
        // onResume.
        super.init();
        updateUI();
        initRightMenu();
        initVideoView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview restarts only when isActivityVisibility() allows it, while the banner is set
        // up again on every resume.
        if (isActivityVisibility()) {
            setupVideoView();
        }
        initBanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the visible player is paused, using the same visibility order as playback: IJK,
        // then VLC, then the built-in view.
        if(ijkVideoView.getVisibility() == View.VISIBLE){
            ijkVideoView.pause();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.pause();
        } else{
            myVideoView.pause();
        }
        // Hiding the marquee reuses the ad failure handler, so a paused screen shows no scrolling
        // text.
        onQueryAdFail();
        bgBanner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each player is stopped and its reference dropped; the null checks keep a second call
        // from failing.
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
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // IJK errors are handled as completion, so playback moves on to the next clip or channel.
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        onVideoCompletion();
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean data) {
        // The base class fills and starts the marquee from the ad data.
        showMarqueeAd(data, marqueeText);
    }

    public void playVideoLoop(LiveInfo.LiveBean liveBean) {
        String urlList = liveBean.urllist;
        // An empty urllist shows a toast and pauses the visible player, leaving the current frame
        // on screen.
        if (TextUtils.isEmpty(urlList)) {
            showVideoUrlEmptyToast();
            if(ijkVideoView.getVisibility() == View.VISIBLE){
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else{
                myVideoView.pause();
            }
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        try {
            // A leading byte order mark would stop Jackson from parsing the JSON, so one is
            // removed before parsing; both branches then read the same way.
            if (urlList.startsWith("\uFEFF")) {
                // 去除UTF-8 BOM的内容
                urlList = urlList.substring(1);
                mLoopVideos = mapper.readValue(urlList, LoopVideo.class);
            } else {
                mLoopVideos = mapper.readValue(urlList, LoopVideo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(ijkVideoView.getVisibility() == View.VISIBLE){
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else{
                myVideoView.pause();
            }
        }
        // Reached after an earlier parse failure, or when the JSON held a literal null.
        if (mLoopVideos == null) {
            if(ijkVideoView.getVisibility() == View.VISIBLE){
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else{
                myVideoView.pause();
            }
            return;
        }
        ArrayList<LoopVideo.urlInfo> urlList2 = mLoopVideos.urlInfo;
        // An empty list or a zero cycle length sizetime stops here; the zero check also keeps the
        // modulo below from dividing by zero.
        if (urlList2 == null || urlList2.size() == 0 || mLoopVideos.sizetime == 0) {
            if(ijkVideoView.getVisibility() == View.VISIBLE){
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else{
                myVideoView.pause();
            }
            return;
        }
        // 根据服务器时间计算当前应播放的节目及其播放位置
        long sTime = 0;
        long passTime = 0;
        // The offset into the cycle is the time since the schedule's start time, modulo the cycle
        // length. With time 600, sizetime 250 and serverTime 1000: 400 % 250 = 150. Without a
        // positive serverTime the offset stays 0 and the first entry plays from its start.
        if (serverTime > 0) {
            sTime = serverTime;
            passTime = (sTime - mLoopVideos.time) % mLoopVideos.sizetime;
        }
        // Each entry's time is subtracted until the remainder fits inside an entry. With entry
        // times 100, 120, 80 and an offset of 150: 150 > 100 leaves 50, and 50 <= 120 selects
        // index 1. If no entry fits, the first entry plays.
        mLoopIndex = 0;
        for (int i = 0; i < urlList2.size(); i++) {
            if (passTime <= urlList2.get(i).time) {
                mLoopIndex = i;
                break;
            }
            passTime = passTime - urlList2.get(i).time;
        }
        // The leftover offset inside the chosen entry is multiplied by 1000 for seekTo; in the
        // existing example, 50 becomes a seek to 50000.
        passTime = passTime * 1000;
        String videoUrl = urlList2.get(mLoopIndex).name;
        // An empty name in the chosen entry plays nothing, and the player keeps its current state.
        if (!TextUtils.isEmpty(videoUrl)) {
            String encodeUrl;
            try {
                encodeUrl = URLEncoder.encode(videoUrl, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
            } catch (Exception e) {
                e.printStackTrace();
                encodeUrl = urlList2.get(mLoopIndex).name;
            }
            String playUrl = UrlPathUtils.validateUrl(encodeUrl);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(Uri.parse(playUrl));
                // The seek is issued after the source is set and before start, so playback resumes
                // part way into the entry, matching the schedule.
                ijkVideoView.seekTo((int) passTime);
                ijkVideoView.start();
            } else if(vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoURI(Uri.parse(playUrl));
                vlcVideoView.seekTo((int) passTime);
                vlcVideoView.start();
            } else{
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoURI(Uri.parse(playUrl));
                myVideoView.seekTo((int) passTime);
                myVideoView.start();
            }
        }
    }

    @Override
    protected void updateTime() {
        // The clock text shows only hours and minutes of the current time in seconds, so it
        // changes once a minute.
        tvTime.setText(formatHourMinute(getCurrentTimeSeconds()));
    }

    @Override
    public void updateWeatherState(String place, String state, String temp) {
        tvWeather.setText(state);
        tvTemperature.setText(temp);
        // Two icon ids are returned for the language; an id of 0 hides that icon, so a weather
        // state can show one icon or two.
        int[] weatherResource = getWeaResourceIdByLanguage(language);
        if (weatherResource[0] != 0) {
            weatherIcon1.setImageDrawable(activity.getResources().getDrawable(weatherResource[0]));
            weatherIcon1.setVisibility(View.VISIBLE);
        } else {
            weatherIcon1.setVisibility(View.GONE);
        }
        if (weatherResource[1] != 0) {
            weatherIcon2.setImageDrawable(activity.getResources().getDrawable(weatherResource[1]));
            weatherIcon2.setVisibility(View.VISIBLE);
        } else {
            weatherIcon2.setVisibility(View.GONE);
        }
    }
}
