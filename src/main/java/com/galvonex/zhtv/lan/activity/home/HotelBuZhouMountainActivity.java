/*
 * Builds a TV home screen with a background banner or a fixed background image, an ad banner, and
 * a playlist video or a second ad banner in one shared slot. It also shows a grid of top menus, a
 * horizontal row of bottom menus, and clock, date, weather and Wi-Fi text. init runs after the
 * base class's init, reads homeConfig to choose what to show, builds the menus last and then moves
 * focus into one menu row. The other overrides fill in the layout, logo, time, weather and Wi-Fi
 * text, and the lifecycle overrides pause, resume and release the video and banners.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.adapter.recycler.HomeMenuBilingualMarqueeAdapter;
import com.galvonex.zhtv.lan.adapter.recycler.HomeMenuSingleNameAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.GlideImageLoader6dp;
import com.galvonex.zhtv.lan.utils.GridSpacingItemDecoration;
import com.galvonex.zhtv.lan.utils.SpacesItemDecoration2;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.view.ZhVideoDataSource;
import com.galvonex.zhtv.lan.widget.GlideRoundTransform;

import java.util.LinkedHashMap;

// 不周山酒店
public class HotelBuZhouMountainActivity extends BaseHomeActivity {
    /**
     * Static background, shown only when homeConfig has no background images; mBanner replaces it
     * otherwise.
     */
    @BindView(R.id.iv_home_bg)
    ImageView mIvHomeBg;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.iv_home_logo)
    ImageView mIvHomeLogo;
    @BindView(R.id.tv_home_wifi)
    TextView mTvHomeWifi;
    @BindView(R.id.tv_weather_city)
    TextView mTvWeatherCity;
    @BindView(R.id.iv_weather_icon1)
    ImageView mIvWeatherIcon1;
    @BindView(R.id.iv_weather_icon2)
    ImageView mIvWeatherIcon2;
    @BindView(R.id.home_banner1)
    Banner mBannerAd1;
    /**
     * Shares its slot with mPlayVideo: init shows the video when homeConfig.vd has entries and
     * this banner when it has none.
     */
    @BindView(R.id.home_banner2)
    Banner mBannerAd2;
    @BindView(R.id.home_video_view)
    ZhHomeVideoView mPlayVideo;
    @BindView(R.id.recycler_top_menu)
    RecyclerView mRecyclerTopMenu;
    @BindView(R.id.recycler_bottom_menu)
    RecyclerView mRecyclerBottomMenu;
    @BindView(R.id.tv_home_time)
    TextView mTvHomeTime;
    @BindView(R.id.tv_home_date)
    TextView mTvHomeDate;

    /**
     * Each call builds a fresh Glide drawable request with GlideRoundTransform(this, 4) applied;
     * it is passed to the top menu adapter.
     */
    private RequestBuilder<Drawable> getImageTransform() {
        return Glide.with(this).asDrawable().transform(new GlideRoundTransform(this, 4));
    }

    private void initEvent() {
        // Selecting the video opens LivePlayActivity3. A nonzero livelock is passed as the channel
        // id extra, 0 adds no extra, and the server time is passed in either case.
        mPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int livelock = homeConfig.livelock;
                if (livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
        // Completion and error both call playNext, so a clip that fails is skipped the same way as
        // one that ends.
        mPlayVideo.setOnCompleteListener(new ZhHomeVideoView.OnVideoCompleteListener() {
            @Override
            public void onComplete() {
                // 播放下一条
                mPlayVideo.playNext();
            }
        });
        mPlayVideo.setOnErrorListener(new ZhHomeVideoView.OnVideoError() {
            @Override
            public void onError(int what, int arg) {
                // 播放下一条
                mPlayVideo.playNext();
            }
        });
    }

    private void initMenu() {
        // A single operation object serves both rows: both adapters receive it and register with
        // it before initMenuLayout is handed homeConfig.menus.
        MultiRecyclerMenuOperation operation = new MultiRecyclerMenuOperation(this);
        mRecyclerTopMenu.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerTopMenu.addItemDecoration(new GridSpacingItemDecoration(4,
                getResources().getDimensionPixelSize(R.dimen.px20),
                false));
        HomeMenuSingleNameAdapter topAdapter = new HomeMenuSingleNameAdapter(R.layout.item_hu_lao_top_menu,
                operation, language, getImageTransform());
        mRecyclerTopMenu.setAdapter(topAdapter);
        mRecyclerBottomMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerBottomMenu.addItemDecoration(new SpacesItemDecoration2(getResources().getDimensionPixelSize(R.dimen.px15), false));
        HomeMenuBilingualMarqueeAdapter bottomAdapter = new HomeMenuBilingualMarqueeAdapter(R.layout.item_hu_lao_bottom_menu, operation);
        mRecyclerBottomMenu.setAdapter(bottomAdapter);
        operation.addRecyclerMenuContainer(4, topAdapter, true);
        operation.addRecyclerMenuContainer(5, bottomAdapter, false);
        operation.initMenuLayout(homeConfig.menus, homeConfig.placeholder, language,
                true, 0, new MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback() {
                    @Override
                    public void onMainMenuClick(IntroduceAndHomeBean.MenusBean bean, int position, int column, int direction) {
                        HotelBuZhouMountainActivity.this.onMenuClickAt(position);
                    }

                    @Override
                    public void onMenuFocusChange(View v, IntroduceAndHomeBean.MenusBean mainMenuRecyclerBeen, boolean hasFocus, int position, int direction) {
                        // Here `this` is the anonymous callback, not the activity, so the helper
                        // receives the callback object.
                        MenuFocusHelper.handleMenuFocusChange(this, v, mainMenuRecyclerBeen, hasFocus, position, direction);
                    }
                });
        // The count is read only after initMenuLayout has run. An empty bottom row is hidden and
        // focus goes to the top grid; otherwise focus starts in the bottom row.
        if (bottomAdapter.getItemCount() == 0) {
            mRecyclerBottomMenu.setVisibility(View.GONE);
            requestFocusDelayed(mRecyclerTopMenu);
        } else {
            requestFocusDelayed(mRecyclerBottomMenu);
        }
    }

    private void initVideoView() {
        mPlayVideo.setVisibility(View.VISIBLE);
        // Keys are list positions in order, so vd [a, b, c] becomes {0=a, 1=b, 2=c}, and the
        // LinkedHashMap keeps that order.
        LinkedHashMap<Integer, String> lhp = new LinkedHashMap<>();
        for (int i = 0; i < homeConfig.vd.size(); i++) {
            lhp.put(i, homeConfig.vd.get(i));
        }
        ZhVideoDataSource source = new ZhVideoDataSource(lhp);
        //视频缓存路径
        source.setDownLoadDir(ConstantValue.CACHE_DIR_HOME);
        mPlayVideo.setUp(source, 0, MyApp.getHomePlayerType());
        // Focusable in both modes so the remote can move onto the video and trigger the click
        // handler set in initEvent.
        mPlayVideo.setFocusable(true);
        mPlayVideo.setFocusableInTouchMode(true);
        mPlayVideo.startVideo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bu_zhou_mountain;
    }

    @Override
    protected void setLogo(String logoUrl) {
        loadImage(logoUrl, mIvHomeLogo);
    }

    @Override
    public void hideWifiInfo() {
        mTvHomeWifi.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        super.init();
        initEvent();
        // 轮播banner
        if (homeConfig.bgimg == null || homeConfig.bgimg.size() == 0) {
            // A null or empty bgimg list hides the banner and shows the static image; otherwise
            // initBgBanner fills the banner.
            mBanner.setVisibility(View.GONE);
            mIvHomeBg.setVisibility(View.VISIBLE);
        } else {
            mIvHomeBg.setVisibility(View.GONE);
            mBanner.setVisibility(View.VISIBLE);
            initBgBanner(mBanner);
        }
        // 轮播广告
        initAdBannerWithLoader(mBannerAd1, new GlideImageLoader6dp(this));
        // With no videos, the second ad banner is set up and the video is hidden. With videos,
        // that banner is hidden and playback starts.
        if (homeConfig.vd == null || homeConfig.vd.size() == 0) {
            initAd2BannerWithLoader(mBannerAd2, new GlideImageLoader6dp(this));
            mPlayVideo.setVisibility(View.GONE);
        } else {
            mBannerAd2.setVisibility(View.GONE);
            // 视频
            initVideoView();
        }
        // 初始化菜单
        initMenu();
    }

    @Override
    protected boolean isAdQueryEnabled() {
        // Turns off the text ad query for this page.
        return false;
    }

    @Override
    public void onQueryAdFail() {
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {

    }

    @Override
    protected void reloadLanguageViews() {
        // On a language change only the Wi-Fi text is refreshed here.
        refreshWifiInfo();
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "不周山";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "BuZhouMountain";
    }

    @Override
    protected void onDestroy() {
        // The player is reset and the field is set to null before the banners and the base class
        // are released. The null checks in onPause and onResume depend on this.
        if (mPlayVideo != null) {
            mPlayVideo.reset();
            mPlayVideo = null;
        }
        releaseBanner(mBanner);
        releaseBanner(mBannerAd1);
        releaseBanner(mBannerAd2);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayVideo != null) {
            mPlayVideo.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The video resumes only while isActivityVisibility() is true; otherwise playback stays
        // paused after onResume.
        if (mPlayVideo != null && isActivityVisibility()) {
            mPlayVideo.onResume();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showWifiInfo(String account, String pwd) {
        mTvHomeWifi.setVisibility(View.VISIBLE);
        String ssid = getWifiAccountLabel(account);
        String psw = getWifiPwdLabel(pwd);
        // Shows two lines: the account label plus two spaces, a line break, then the password
        // label.
        mTvHomeWifi.setText(ssid + "  \n" + psw);
    }

    @Override
    protected void updateTime() {
        // The clock is read once, so the time and the date come from the same instant and cannot
        // straddle midnight.
        long time = getCurrentTimeSeconds();
        mTvHomeTime.setText(formatHourMinute(time));
        mTvHomeDate.setText(formatDate(time, "yyyy-MM-dd"));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void updateWeatherState(String cityName, String weatherDescribe, String temperature) {
        // City and temperature share one view on two lines; weatherDescribe is not displayed.
        mTvWeatherCity.setText(cityName + "\n" + temperature);
        // At most two icon ids are used, and a missing or 0 entry hides its icon. For example,
        // {id, 0} or a one-element array shows only the first icon, and an empty array hides both.
        int[] weatherId = getWeatherResourceId();
        if (weatherId.length > 0 && weatherId[0] != 0) {
            mIvWeatherIcon1.setVisibility(View.VISIBLE);
            mIvWeatherIcon1.setImageDrawable(getResources().getDrawable(weatherId[0]));
        } else {
            mIvWeatherIcon1.setVisibility(View.GONE);
        }
        if (weatherId.length > 1 && weatherId[1] != 0) {
            mIvWeatherIcon2.setVisibility(View.VISIBLE);
            mIvWeatherIcon2.setImageDrawable(getResources().getDrawable(weatherId[1]));
        } else {
            mIvWeatherIcon2.setVisibility(View.GONE);
        }
    }
}
