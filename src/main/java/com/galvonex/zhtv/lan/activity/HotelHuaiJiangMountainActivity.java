/*
 * Runs a hotel home screen whose background is either a looping video playlist or, when no videos
 * are configured, an image banner. Around it are a clock, weather text and icons, a row of
 * fixed-size menu items and a scrolling text ad. init builds the menus, chooses video or banner in
 * updateUI and fades the content in. The video player is the shared Jzvd.CURRENT_JZVD view: if one
 * already exists it is reused, and onResume moves it into the background container. onBackPressed
 * and onDestroy set mIsBackToWelcome under the same homeConfig conditions, and onPause leaves the
 * video running while that flag is set.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.view.ZhVideoDataSource;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.util.LinkedHashMap;
import java.util.List;

public class HotelHuaiJiangMountainActivity extends BaseLineMenuHomeActivity {


    private static final String TAG = "PeachOrchardActivity";
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_home_date)
    TextView tvDate;
    //天气
    @BindView(R.id.tv_weather_temp)
    TextView mTvWeatherTemp;
    @BindView(R.id.tv_weather)
    TextView mTvWeather;
    @BindView(R.id.iv_weather_icon1)
    ImageView mIvWeatherIcon1;
    @BindView(R.id.iv_weather_icon2)
    ImageView mIvWeatherIcon2;
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    /**
     * Either created by initVideoView or taken over from Jzvd.CURRENT_JZVD, then paused and
     * resumed with the activity.
     */
    private ZhHomeVideoView mPlayVideoView;
    @BindView(R.id.cl_content_container)
    ViewGroup mClContentContainer;
    //背景容器
    @BindView(R.id.fl_bg_container)
    FrameLayout mFlBgContainer;
    /**
     * When true, onPause does not pause the video.
     */
    private boolean mIsBackToWelcome = false;

    private void initBanner() {
        List<String> bgimg = homeConfig.bgimg;
        if (bgimg == null || bgimg.isEmpty()) {
            return;
        }
        initBanner(mBanner, bgimg);
    }

    @Override
    protected void onResume() {
        super.onResume();

        FrameLayout currentJzvd = Jzvd.CURRENT_JZVD;
        // The shared player view can have only one parent, so it is detached from wherever it sits
        // and added to this screen's background container; nothing happens if it is already there.
        if (currentJzvd != null && currentJzvd.getParent() != mFlBgContainer) {
            ViewParent parent = Jzvd.CURRENT_JZVD.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(Jzvd.CURRENT_JZVD);
            }
            mFlBgContainer.addView(Jzvd.CURRENT_JZVD);
        }
        if (mPlayVideoView != null) {
            // The video resumes only while the activity counts as visible.
            if (isActivityVisibility()) {
                mPlayVideoView.onResume();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void updateTime() {
        // The views may already be unbound; a null tvDate means there is nothing to update.
        if (tvDate == null) {
            return;
        }
        long nowSeconds = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(nowSeconds));
        // The date view holds two lines: the date as year/month/day, and below it the output of
        // formatTimeText.
        tvDate.setText(formatDate(nowSeconds, "yyyy/MM/dd")
                + "\n"
                + formatTimeText(nowSeconds)
        );
    }

    @Override
    public void updateWeatherState(String temp, String tmpMin, String tmpMax) {
        if (mTvWeather == null) {
            return;
        }
        // The second argument fills mTvWeather and the third fills mTvWeatherTemp.
        mTvWeather.setText(tmpMin);
        mTvWeatherTemp.setText(tmpMax);
        // Up to two icons come from the language-specific id array, and an entry that is missing
        // or 0 hides its view; an array with a non-zero first entry and a 0 second entry shows
        // only the first icon.
        int[] iconId = getWeaResourceIdByLanguage(language);
        if (iconId.length > 0 && iconId[0] != 0) {
            mIvWeatherIcon1.setVisibility(View.VISIBLE);
            mIvWeatherIcon1.setImageDrawable(getResources().getDrawable(iconId[0]));
        } else {
            mIvWeatherIcon1.setVisibility(View.GONE);
        }
        if (iconId.length > 1 && iconId[1] != 0) {
            mIvWeatherIcon2.setVisibility(View.VISIBLE);
            mIvWeatherIcon2.setImageDrawable(getResources().getDrawable(iconId[1]));
        } else {
            mIvWeatherIcon2.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        super.init();
        initBottomMenu();
        updateUI();
        // The content fades from 30% to full opacity over 800 ms when the screen is built.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f,1.0f);
        alphaAnimation.setDuration(800);
        mClContentContainer.startAnimation(alphaAnimation);
    }

    private void initBottomMenu() {
        addMenus(homeConfig, bottomMenu, 4, language,R.id.iv_hotel_menu_icon);
        requestFocusDelayed(bottomMenu);
    }

    private void updateUI() {
        List<String> vd = homeConfig.vd;
        // Configured videos take precedence: the banner is then hidden, and it is set up only when
        // the video list is null or empty.
        if (vd != null && vd.size() > 0) {
            initVideoView();
            mBanner.setVisibility(View.GONE);
        } else {
            mBanner.setVisibility(View.VISIBLE);
            initBanner();
        }
    }

    private void initVideoView() {
        // A new player is made only when no shared one exists.
        if (Jzvd.CURRENT_JZVD == null) {
            mPlayVideoView = new ZhHomeVideoView(this);
            LinkedHashMap<Integer, String> videoMap = new LinkedHashMap<>();
            // Map keys are the playlist positions 0, 1, 2 and so on, kept in list order by the
            // LinkedHashMap.
            for (int i = 0; i < homeConfig.vd.size(); i++) {
                videoMap.put(i, homeConfig.vd.get(i));
            }
            ZhVideoDataSource dataSource = new ZhVideoDataSource(videoMap);
            dataSource.setDownLoadDir(ConstantValue.CACHE_DIR_HOME);
            mPlayVideoView.setUp(dataSource, 0, MyApp.getHomePlayerType());
            // Both completion and error move on to the next video, so a failing entry does not
            // stop the playlist.
            mPlayVideoView.setOnCompleteListener(new ZhHomeVideoView.OnVideoCompleteListener() {
                @Override
                public void onComplete() {
                    mPlayVideoView.playNext();
                }
            });
            mPlayVideoView.setOnErrorListener(new ZhHomeVideoView.OnVideoError() {
                @Override
                public void onError(int what, int extra) {
                    mPlayVideoView.playNext();
                }
            });
            mFlBgContainer.addView(mPlayVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mPlayVideoView.startVideo();
        } else {
            // The reused player is not added to the container here; onResume moves it there when
            // its parent differs.
            mPlayVideoView = (ZhHomeVideoView) Jzvd.CURRENT_JZVD;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_huai_jiang_mountain;
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // Each item is a fixed px264 by px240 box with px37 on both sides, so it takes px264 plus
        // two px37 of the row's width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.px264),
                getResources().getDimensionPixelOffset(R.dimen.px240));
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.px37);
        params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.px37);
        return params;
    }

    @Override
    protected View createMenuView(String title, @DrawableRes int iconUrl, Drawable iconDrawable) {
        @SuppressLint("ResourceType")
        View view = inflater.inflate(R.layout.item_hotel_peach_orchard_menu, this.bottomMenu, false);
        TextView menuTitle = view.findViewById(R.id.tv_hotel_menu_title);
        ImageView iconImg = view.findViewById(R.id.iv_hotel_menu_icon);
        menuTitle.setText(title);
        if (iconUrl > 0) {
            iconImg.setImageResource(iconUrl);
        } else if (iconDrawable != null) {
            iconImg.setImageDrawable(iconDrawable);
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return view;
    }

    @Override
    protected void updateCustomMenu(String iconUrl, Drawable iconDrawable, int index) {
        // Custom menus follow the homeConfig.menus.size() regular items; the index is offset by
        // that count and ignored when it lands past the last child.
        if (homeConfig.menus.size() + index < this.bottomMenu.getChildCount()) {
            View view = this.bottomMenu.getChildAt(homeConfig.menus.size() + index);
            if (view == null) {
                return;
            }
            ImageView iconImg = view.findViewById(R.id.iv_hotel_menu_icon);
            TextView menuTitle = view.findViewById(R.id.tv_hotel_menu_title);
            menuTitle.setText(iconUrl);
            iconImg.setImageDrawable(iconDrawable);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Closes with a fade-out of this screen and no enter animation for the next one.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is set unless the welcome config has timeLiness -1, AutoLive is 1 or open_menu
        // is positive.
        if ((homeConfig.welcome == null || homeConfig.welcome.timeLiness != -1)
                && homeConfig.AutoLive != 1
                && homeConfig.open_menu <= 0) {
            mIsBackToWelcome = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ((homeConfig.welcome == null || homeConfig.welcome.timeLiness != -1)
                && homeConfig.AutoLive != 1
                && homeConfig.open_menu <= 0) {
            mIsBackToWelcome = true;
        }
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "HotelHuaiJiangMountain";
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "槐江山";
    }

    @Override
    protected void onMenuClick(int index) {
        onMenuClickAt(index);
    }

    @Override
    public void onQueryAdFail() {
        if (marqueeText != null) {
            marqueeText.stopMarquee();
            marqueeText.dismiss();
            marqueeText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        if (marqueeText != null) {
            showMarqueeAd(textADBean, marqueeText);
        }
    }

    @Override
    public void hideWifiInfo() {

    }

    @Override
    public void showWifiInfo(String wifiName, String wifiPwd) {

    }

    @Override
    protected void onPause() {
        super.onPause();

        // While the flag is set, the video keeps playing through the pause.
        if (!mIsBackToWelcome) {
            if (mPlayVideoView != null) {
                mPlayVideoView.onPause();
            }
        }
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }
}
