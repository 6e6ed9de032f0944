/*
 * Shows a home page with a sub-menu list, an auto-playing image banner and a looping video area
 * played by one of three players. onCreate reads the serialized home config from the arguments,
 * copies the first menu's apps into mSubMenuList and loads the language beans. onCreateView binds
 * the views, and onActivityCreated wires the players, list and banner and registers a local
 * receiver for pause and resume actions. onResume plays the first entry of config.vd, and each
 * completion, or an ijk or VLC error, moves on to the next entry and wraps around. The visibility
 * set from MyApp.getHomePlayerType decides which player playVideo, onPause, onStop and the
 * receiver act on.
 */
package com.galvonex.zhtv.lan.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerFocusChangeListener;
import com.youth.banner.listener.OnBannerListener;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.activity.WebActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.CommonLanguageBean;
import com.galvonex.zhtv.lan.bean.HomeMenuLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.FragmentHomeMenuDelegation;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Fragment使用ListView为二级菜单，Banner为ad1广告轮播图，HomeVideoView或LivePlayActivity3
 */
public class MenuVideoViewFragment extends Fragment implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {
    private static final String TAG = "MenuVideoViewFragment";
    /**
     * Home config taken from the fragment arguments in onCreate: vd is the playlist, livelock the
     * live channel extra, ads.ad1 the banner and menus the sub-menu source.
     */
    private IntroduceAndHomeBean config;
    private IntroduceAndHomeBean.MenusBean menusBean;
    /**
     * The same list instance backs the adapter built in initMenu, so it must be filled in onCreate
     * first; it stays empty when the first menu has no apps, which switches the page to the
     * no-sub-menu tip.
     */
    private List<IntroduceAndHomeBean.MenusBean.AppBean> mSubMenuList = new ArrayList<>();//临时存储的二级菜单
    private Activity activity;
    /**
     * Index in config.vd of the clip that follows a completion. setupVideoView does not reset it
     * even though it always plays entry 0.
     */
    private int mVideoIndex;
    /**
     * Compared with ConstantValue.LANGUAGE_1_NAME to choose between the en_zh and en_us titles;
     * read again in every onResume.
     */
    private String mLanguage;
    private CommonLanguageBean mCommonLanguage;
    private HomeMenuLanguage mMenuLanguage;

    private Banner banner;//轮播图
    /**
     * Only one of these players is shown, set by initVideoView, and visibility is the only test
     * the other methods use to find the active one.
     */
    private IjkVideoView ijkVideoView;//ijk视频播放器
    private VLCVideoView vlcVideoView;//vlc视频播放器
    private FrameLayout videoContainer;//自研视频播放
    private HomeVideoView myVideoView;//自研视频播放
    private ListView lvMenu;
    private TextView tvNoSubMenu;

    /**
     * Returns without starting the banner when ads, ad1 or its imgs list is null or empty.
     * Otherwise it builds a URL list in the same order as imgs, so a banner position indexes imgs
     * directly.
     */
    private void initBanner() {
        IntroduceAndHomeBean.AdsBean ads = config.ads;
        if (ads == null) return;
        if (ads.ad1 == null) return;
        // One animation object is shared by every page: it scales from 1.0 to 1.05 around the
        // centre over 200 ms and keeps the enlarged state, through setFillAfter, until
        // clearAnimation runs on focus loss.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        IntroduceAndHomeBean.AdsBean.Ad1Bean ad1 = config.ads.ad1;
        int timeGap = ad1.timeGap;
        final List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = ad1.imgs;
        if (imgs == null) return;
        if (imgs.size() <= 0) return;
        List<String> list = new ArrayList<>();
        for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean item : imgs) {
            list.add(UrlPathUtils.validateUrl(item.imgurl));
        }
        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.setImages(list)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new GlideImageLoader(activity))
                .setDelayTime(timeGap > 0 ? timeGap * 1000 : 3000)//单位ms
                .isAutoPlay(true)
                .start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean = imgs.get(position);
                if (TextUtils.isEmpty(imgsBean.link))
                    return;
                // A link starting with "http" opens WebActivity with the "webUrl" extra. Any other
                // non-empty link goes to AppUtils.isAppInstalled and is launched only when that
                // returns true.
                if (imgsBean.link.startsWith("http")) {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("webUrl", imgsBean.link);
                    startActivity(intent);
                } else {
                    boolean appInstalled = AppUtils.isAppInstalled(imgsBean.link);
                    if (appInstalled)
                        AppUtils.launchApp(imgsBean.link);
                }
            }
        });
        banner.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
            @Override
            public void onBannerFocusChange(View view, boolean hasFocus, int position) {
                /*
                 * 获得焦点，居中位置不动，边缘位置放大
                 */
                if (hasFocus) {
                    view.startAnimation(animation);
                } else {
                    view.clearAnimation();
                }
            }
        });

    }

    private void initMenu() {
        // QuickAdapter calls convert once per row of mSubMenuList, loading the validated logo URL
        // and the title for the current language.
        lvMenu.setAdapter(new QuickAdapter<IntroduceAndHomeBean.MenusBean.AppBean>(activity, R.layout.item_menu_video_view, mSubMenuList) {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceAndHomeBean.MenusBean.AppBean item) {
                helper.setImageUrl(R.id.iv_hotel_menu_icon, UrlPathUtils.validateUrl(item.logo));
                // LANGUAGE_1_NAME picks name.en_zh; every other language, including an unknown
                // one, gets name.en_us.
                helper.setText(R.id.tv_hotel_menu_title, mLanguage.equals(ConstantValue.LANGUAGE_1_NAME) ? item.name.en_zh : item.name.en_us);
            }
        });
        lvMenu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //左侧ListView获得焦点，右侧视频框获得焦点
                ijkVideoView.setFocusable(true);
                vlcVideoView.setFocusable(true);
                videoContainer.setFocusable(true);
                myVideoView.setFocusable(true);
            }

            // No row selected leaves the players' focusability as it was.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Clicks only forward the position; FragmentHomeMenuDelegation decides what each app entry
        // does.
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onSubMenuClick(mSubMenuList, position);
            }
        });
    }

    /**
     * Sets only visibility and listeners; playback starts later, from onResume through
     * setupVideoView. With a null config all four views keep their layout visibility.
     */
    private void initVideoView() {
        if (config == null)
            return;

        // Type 2 shows VLC, 3 shows ijk, and 1 shows videoContainer together with myVideoView. Any
        // other value hides all of them, and playVideo then falls through to its myVideoView
        // branch.
        int playerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(playerType == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);

        // The fragment itself handles ijk completion and error; onError forwards to onCompletion,
        // so a failing clip is skipped instead of stopping the loop.
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Each player's click stops its own playback and opens LivePlayActivity3. A livelock of 0
        // means no channel extra is added.
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ijkVideoView.stopPlayback();
                Intent intent = new Intent(activity, LivePlayActivity3.class);
                if (config.livelock != 0)
                    intent.putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, config.livelock);
                activity.startActivity(intent);
            }
        });

        // Same advance-and-wrap logic as onCompletion(IMediaPlayer), repeated for the MediaPlayer
        // callback type.
        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                List<String> vd = config.vd;
                if (vd == null) return;
                if (vd.size() <= 0) return;
                mVideoIndex++;
                if (mVideoIndex > vd.size() - 1) mVideoIndex = 0;
                playVideo(vd.get(mVideoIndex));
            }
        });

        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });

        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myVideoView.stopPlayback();
                Intent intent = new Intent(activity, LivePlayActivity3.class);
                if (config.livelock != 0)
                    intent.putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, config.livelock);
                activity.startActivity(intent);
            }
        });

        vlcVideoView.setAspectRatio(3);
        // Both VLC events call onCompletion(null); that method never reads its argument, so the
        // null does no harm.
        vlcVideoView.setOnErrorListener(event -> onCompletion(null));
        vlcVideoView.setOnCompletionListener(event -> onCompletion(null));
        vlcVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vlcVideoView.stopPlayback();
                Intent intent = new Intent(activity, LivePlayActivity3.class);
                if (config.livelock != 0)
                    intent.putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, config.livelock);
                activity.startActivity(intent);
            }
        });
    }

    private void onSubMenuClick(List<IntroduceAndHomeBean.MenusBean.AppBean> apps, int position) {
        // requireActivity throws IllegalStateException if a click arrives while the fragment is
        // detached.
        FragmentHomeMenuDelegation.getInstance().onSubMenuClick(requireActivity(), config, apps, position,
                mLanguage, mCommonLanguage, mMenuLanguage);
    }

    /**
     * The ijk check comes first, then VLC, and anything else goes to myVideoView. The two other
     * players are stopped before the chosen one starts, so only one stream plays at a time.
     */
    private void playVideo(String url) {
        String validateUrl = UrlPathUtils.validateUrl(url);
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

    /**
     * Always starts from vd.get(0) whatever mVideoIndex holds; a null or empty playlist leaves
     * every player idle.
     */
    private void setupVideoView() {
        List<String> vd = config.vd;
        if (vd == null)
            return;
        if (vd.size() <= 0) {
            return;
        } else {
            playVideo(vd.get(0));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // activity must be set before the init steps and the receiver registration, which all use
        // it.
        this.activity = getActivity();
        initVideoView();
        // initMenu relies on mSubMenuList having been filled in onCreate, which runs earlier in
        // the lifecycle.
        initMenu();
        initBanner();
        // With no sub-menu the list is hidden and the tip is shown, taken from mMenuLanguage or
        // from the string resource when that bean is null. The players are made focusable because
        // no list row will ever be selected to do it.
        if (mSubMenuList.size() == 0) {
            lvMenu.setVisibility(View.GONE);
            if (mMenuLanguage != null) {
                tvNoSubMenu.setText(mMenuLanguage.getTipNotSubMenu());
            } else {
                tvNoSubMenu.setText(getString(R.string.menu_tip_not_sub_menu));
            }
            tvNoSubMenu.setVisibility(View.VISIBLE);
            //二级菜单为0，右侧视频框获得焦点
            ijkVideoView.setFocusable(true);
            vlcVideoView.setFocusable(true);
            videoContainer.setFocusable(true);
            myVideoView.setFocusable(true);
        } else {
            lvMenu.setVisibility(View.VISIBLE);
            tvNoSubMenu.setVisibility(View.GONE);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galvonex.pause.play.video");
        intentFilter.addAction("com.galvonex.resume.play.video");
        // Registered on every view creation and paired with the unregister in onDestroyView.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mReceiver, intentFilter);
    }

    /**
     * With three clips, finishing index 2 raises mVideoIndex to 3; 3 > 2 resets it to 0, so
     * vd.get(0) plays next.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        List<String> vd = config.vd;
        if (vd == null) return;
        if (vd.size() <= 0) return;
        mVideoIndex++;
        if (mVideoIndex > vd.size() - 1) mVideoIndex = 0;
        playVideo(vd.get(mVideoIndex));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, or when the key is missing, config stays null and mSubMenuList stays
        // empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            config = (IntroduceAndHomeBean) bundle.getSerializable(ConstantValue.KEY_HOME_CONGFIG);
            if (config != null) {
                List<IntroduceAndHomeBean.MenusBean> menus = config.menus;
                // Only the first menu is used; its apps replace mSubMenuList's contents, and an
                // empty apps list leaves the list empty.
                if (menus != null && menus.size() > 0) {
                    menusBean = menus.get(0);
                    List<IntroduceAndHomeBean.MenusBean.AppBean> apps = menusBean.apps;
                    if (apps != null && apps.size() > 0) {
                        mSubMenuList.clear();
                        mSubMenuList.addAll(apps);
                    }
                }
            }
        }
        // The language beans are loaded only here, while mLanguage is read again in onResume.
        mLanguage = MyApp.getLanguage();
        mCommonLanguage = LanguageUtil.INSTANCE.getCommonLanguage(mLanguage);
        mMenuLanguage = LanguageUtil.INSTANCE.getHomeMenuLanguage(mLanguage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_video_view, container, false);
        ijkVideoView = view.findViewById(R.id.ijkVideoView);
        vlcVideoView = view.findViewById(R.id.vlc_video_player);
        videoContainer = view.findViewById(R.id.videoView_container);
        myVideoView = view.findViewById(R.id.videoView);
        lvMenu = view.findViewById(R.id.lv_sub_menu);
        banner = view.findViewById(R.id.banner_ad1);
        tvNoSubMenu = view.findViewById(R.id.tv_no_sub_menu);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onActivityCreated, which runs again when the view is recreated.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mReceiver);
        // Nulling the players lets the receiver's null checks skip them once the view is gone; the
        // resume branch then does nothing.
        if (null != ijkVideoView) {
            ijkVideoView.stopPlayback();
            ijkVideoView = null;
        }
        if (null != vlcVideoView) {
            vlcVideoView.stopPlayback();
            vlcVideoView = null;
        }
        if (null != myVideoView) {
            myVideoView.stopPlayback();
            myVideoView = null;
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only the visible player, in the same ijk, VLC, then myVideoView order that
        // playVideo uses.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.pause();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.pause();
        } else {
            myVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null)
            banner.startAutoPlay();
        // Playback restarts from the first clip on every resume; mLanguage is refreshed after it,
        // so the adapter sees the new value on its next convert.
        setupVideoView();
        mLanguage = MyApp.getLanguage();
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop stops the banner and the active player; onResume restarts the banner and playback
        // from the first video.
        if (banner != null)
            banner.stopAutoPlay();
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.stopPlayback();
        } else {
            myVideoView.stopPlayback();
        }
    }

    /**
     * The pause action pauses each player that is still bound and visible. The resume action
     * replays from the first clip only while all three player fields are non-null, that is, before
     * onDestroyView has cleared them.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) return;
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "com.galvonex.pause.play.video":
                    if (ijkVideoView != null) {
                        if (ijkVideoView.getVisibility() == View.VISIBLE) {
                            ijkVideoView.pause();
                        }
                    }
                    if (vlcVideoView != null) {
                        if (vlcVideoView.getVisibility() == View.VISIBLE) {
                            vlcVideoView.pause();
                        }
                    }
                    if (myVideoView != null) {
                        if (myVideoView.getVisibility() == View.VISIBLE) {
                            myVideoView.pause();
                        }
                    }
                    break;
                case "com.galvonex.resume.play.video":
                    if (ijkVideoView != null && myVideoView != null && vlcVideoView != null) {
                        setupVideoView();
                    }
                    break;
            }
        }
    };
}
