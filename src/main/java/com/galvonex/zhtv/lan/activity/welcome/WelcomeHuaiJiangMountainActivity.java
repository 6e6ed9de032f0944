/*
 * Runs a welcome screen that either loops the configured video list or, when there is none, shows
 * a background banner. It also shows the logo, a title, a room line and scrolling welcome text.
 * Moving focus onto one of two language buttons calls switchLanguage, and onLanguageApplied fills
 * the button, room and welcome texts from the current language bean. Clicking either button opens
 * the home page matched to the config's view id. The video view is shared through
 * Jzvd.CURRENT_JZVD, so the lifecycle methods pause it only while it sits in mRootView, and they
 * pull it back into mRootView on resume.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.style.StylePage;
import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.WelcomeLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DeviceUtils;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.view.ZhVideoDataSource;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

import java.util.LinkedHashMap;

public class WelcomeHuaiJiangMountainActivity extends BaseWelcomeActivity implements View.OnClickListener {
    private static final String TAG = "WelcomeParis";

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.rootView)
    ViewGroup mRootView;
    @BindView(R.id.cl_content_container)
    ViewGroup mClContentContainer;
    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.videoPlay)
    ZhHomeVideoView mVideoPlayer;

    @BindView(R.id.tv_room_num)
    TextView mTvRoomNum;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_welcome_content)
    VerticalMarqueeTextView mTvWelcomeContent;

    @BindView(R.id.btn_language1)
    Button btnLanguage1;

    @BindView(R.id.btn_language2)
    Button btnLanguage2;

    /**
     * Set when a language button is clicked, so the onStop that follows the launch of the home
     * page leaves the video playing; onStop clears it again.
     */
    private boolean mIsToHomeFlag = false;


    @Override
    public boolean isAutoPlayMusic() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_huai_jiang_mountain;
    }

    private void initBanner() {
        // Without a welcome section no background is loaded, and the banner stays visible but
        // empty.
        if (homeConfig.welcome == null) return;
        loadBackground(mBanner);
    }

    @SuppressLint("SetTextI18n")
    private void initEvents() {
        /*
         * 设置语言按钮焦点事件
         */
        btnLanguage1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                switchLanguage(ConstantValue.LANGUAGE_1_NAME);
            }
        });

        btnLanguage2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                switchLanguage(ConstantValue.LANGUAGE_2_NAME);
            }
        });

        /*
         * 延迟设置初始焦点
         */
        if (language.equals(ConstantValue.LANGUAGE_1_NAME)) {
            btnLanguage1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        btnLanguage1.requestFocus();
                        btnLanguage1.requestFocusFromTouch();
                    }
                }
            }, 500);
        } else {
            btnLanguage2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        btnLanguage2.requestFocus();
                        btnLanguage2.requestFocusFromTouch();
                    }
                }
            }, 500);
        }

        btnLanguage1.setOnClickListener(this);
        btnLanguage2.setOnClickListener(this);
    }

    private void initUI() {
        IntroduceAndHomeBean.UserInfoBean userInfoBean = homeConfig.user_info;
        if (userInfoBean != null) {
            mTvTitle.setText(userInfoBean.scene);
        } else {
            mTvTitle.setText("");
        }
    }

    private void initVideoView() {
        // Keys are positions 0..n-1 in the order of homeConfig.vd, so a list of three URLs gives
        // {0, 1, 2}, and setUp starts at index 0.
        LinkedHashMap<Integer, String> linkedHashMap = new LinkedHashMap<>();
        for (int i = 0; i < homeConfig.vd.size(); i++) {
            linkedHashMap.put(i, homeConfig.vd.get(i));
        }
        ZhVideoDataSource zhVideoDataSource = new ZhVideoDataSource(linkedHashMap);
        zhVideoDataSource.setDownLoadDir(ConstantValue.CACHE_DIR_HOME);
        mVideoPlayer.setUp(zhVideoDataSource, 0, MyApp.getHomePlayerType());

        // Both completion and error move to the next entry, so a failing file is skipped rather
        // than ending the loop. The null checks cover callbacks that arrive after onDestroy has
        // cleared the field.
        mVideoPlayer.setOnCompleteListener(new ZhHomeVideoView.OnVideoCompleteListener() {
            @Override
            public void onComplete() {
                if (mVideoPlayer != null) {
                    mVideoPlayer.playNext();
                }
            }
        });

        mVideoPlayer.setOnErrorListener(new ZhHomeVideoView.OnVideoError() {
            @Override
            public void onError(int what, int extra) {
                if (mVideoPlayer != null)
                    mVideoPlayer.playNext();
            }
        });
        mVideoPlayer.startVideo();
    }

    private void stopVideo() {
        // Pauses only when the screen is not heading home and the player still belongs to
        // mRootView; once another screen has taken the shared view, it is left alone.
        if (!mIsToHomeFlag && mVideoPlayer != null && mVideoPlayer.getParent() == mRootView) {
            mVideoPlayer.onPause();
        }
    }

    @Override
    protected void onLanguageApplied() {
        final WelcomeLanguageBean bean = getCurrentLanguageBean();
        if (bean != null) {
            btnLanguage1.setText(bean.getBtnLanguage1());
            btnLanguage2.setText(bean.getBtnLanguage2());
        }

        String home = "";
        IntroduceAndHomeBean.UserInfoBean userInfoBean = homeConfig.user_info;
        if (userInfoBean != null) {
            home = userInfoBean.home;
        }

        // The room template comes from the language bean when it has one, else from the string
        // resource. For a template "Room %s" and home "8012" the text reads "Room 8012". Missing
        // user info leaves home empty.
        if (bean == null || TextUtils.isEmpty(bean.getKeyRoom())) {
            mTvRoomNum.setText(String.format(getString(R.string.welcome_huai_jiang_room), home));
        } else {
            String room = bean.getKeyRoom();
            mTvRoomNum.setText(String.format(room, home));
        }

        // Element 0 of the array returned by parseString is the welcome body.
        mTvWelcomeContent.setText(WelcomeParseUtils.parseString(this, homeConfig, language)[0]);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init() {
        super.init();

        // Registering the marquee view as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(mTvWelcomeContent);

        loadImage(homeConfig.logo, mIvLogo);//显示logo

        initEvents();

        // Exactly one of video and banner is shown: a non-empty video list wins, and a null or
        // empty list falls back to the banner.
        if (homeConfig.vd != null && homeConfig.vd.size() > 0) {
            mVideoPlayer.setVisibility(View.VISIBLE);
            initVideoView();
            mBanner.setVisibility(View.GONE);
        } else {
            mBanner.setVisibility(View.VISIBLE);
            initBanner();
            mVideoPlayer.setVisibility(View.GONE);
        }
        // On devices whose manufacturer string matches this value, ignoring case, the welcome
        // text's extra spacing and multiplier are both set to 0.
        if (DeviceUtils.getManufacturer().equalsIgnoreCase("TPV")) {
            mTvWelcomeContent.setLineSpacing(0, 0);
        }

        initUI();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_language1:
            case R.id.btn_language2:
                mIsToHomeFlag = true;
                // homeConfig is passed on as an extra so the home page gets the same config. When
                // no style page matches the view id, nothing starts, but the fade-out transition
                // is still applied and mIsToHomeFlag stays set.
                StylePage stylePage = StylePageManager.getInstant(homeConfig.viewid);
                if (stylePage != null) {
                    putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                    startActivity(stylePage.getHomePageClass());
                }
                overridePendingTransition(0, android.R.anim.fade_out);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown runs only while this screen still holds the player; clearing Jzvd.CURRENT_JZVD
        // drops the global reference to it.
        if (mVideoPlayer != null && mVideoPlayer.getParent() == mRootView) {
            mVideoPlayer.reset();
            Jzvd.CURRENT_JZVD = null;
            mVideoPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While the activity still counts as visible, the video keeps playing through onPause, and
        // onStop pauses it later.
        if (!isActivityVisibility()) {
            stopVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        language = MyApp.getLanguage();
        // The language is reread on every resume, and MyApp.LOCATION gets the Chinese or the
        // English page name.
        MyApp.LOCATION = (language.equals("zh") ? "示例山庄欢迎页" : "welcome sample resort page");

        if (mVideoPlayer != null && isActivityVisibility()) {
            mVideoPlayer.onResume();
        }

        // If another screen has moved the shared player into its own layout, it is detached from
        // that parent, which is assumed to be a ViewGroup, and appended to mRootView so it shows
        // here again.
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.getParent() != mRootView) {
            ((ViewGroup) (Jzvd.CURRENT_JZVD.getParent())).removeView(Jzvd.CURRENT_JZVD);
            mRootView.addView(Jzvd.CURRENT_JZVD);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopVideo();
        mIsToHomeFlag = false;
    }
}
