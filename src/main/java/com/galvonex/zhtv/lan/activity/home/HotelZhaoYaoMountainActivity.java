/*
 * Home screen activity that shows either a looping background video or an image banner, with a
 * horizontal carousel menu, a clock, weather icons, Wi‑Fi details and a marquee text ad on top.
 * init builds the menu, then updateUI picks video or banner from homeConfig.vd. The video player
 * is the shared Jzvd.CURRENT_JZVD: when one already exists it is reused, and onResume moves it
 * into this screen's background container. onBackPressed and onDestroy set mIsBackToWelcome from
 * homeConfig, and onPause reads it to decide whether to pause playback.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.recycler.HomeMenuSingleNameAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.view.ZhVideoDataSource;
import com.galvonex.zhtv.lan.view.carousellayoutmanager.CarouselLayoutManager;
import com.galvonex.zhtv.lan.view.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.galvonex.zhtv.lan.view.carousellayoutmanager.CenterScrollListener;
import com.galvonex.zhtv.lan.view.carousellayoutmanager.DefaultChildSelectionListener;
import com.galvonex.zhtv.lan.widget.GlideRoundTransform;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * @Describe 招摇山首页
 */
public class HotelZhaoYaoMountainActivity extends BaseHomeActivity {

    @BindView(R.id.fl_bg_container)
    FrameLayout mFlBgContainer;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.cl_content_container)
    ViewGroup mClContentContainer;
    @BindView(R.id.iv_home_log)
    ImageView ivLog;
    @BindView(R.id.tv_home_date)
    TextView tvDate;
    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_wifi_name)
    TextView mTvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView mTvWifiPwd;
    @BindView(R.id.tv_operate_hit)
    TextView mTvOperateHint;
    @BindView(R.id.iv_weather_icon1)
    ImageView mIvWeatherIcon1;
    @BindView(R.id.iv_weather_icon2)
    ImageView mIvWeatherIcon2;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.recycler_prison_menu)
    RecyclerView mRecyclerMenu;

    /**
     * Set by onBackPressed or onDestroy when homeConfig allows a return to the welcome screen;
     * while true, onPause leaves the video playing.
     */
    private boolean mIsBackToWelcome = false;
    /**
     * Either a player created here or the shared Jzvd.CURRENT_JZVD cast to this type; stays null
     * when the banner is shown.
     */
    private ZhHomeVideoView mPlayVideoView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_zhao_yao_mountain;
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "招摇山";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "HotelZhaoYaoMountain";
    }

    /**
     * Loads homeConfig.logo and does not use the path argument.
     */
    @Override
    protected void setLogo(String path){
        loadImage(homeConfig.logo,ivLog);
    }


    @Override
    public void finish() {
        super.finish();
        // No enter animation for the next screen; this one fades out as it closes.
        this.overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void hideWifiInfo() {
        // Only mTvWifiName is null-checked, and both views are bound together, so both are treated
        // as present or both cleared.
        if(mTvWifiName != null){
            mTvWifiName.setVisibility(View.GONE);
            mTvWifiPwd.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        // The base setup runs first so homeConfig and language are ready for the menu and
        // background built next.
        super.init();
        initBottomMenu();
        updateUI();
        // Fades the content in from 30% to full opacity over 800 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3F, 1.0f);
        alphaAnimation.setDuration(800);
        mClContentContainer.startAnimation(alphaAnimation);
    }

    /**
     * @return 居中裁剪并带圆角的图片加载器
     */
    private RequestBuilder<Drawable> getImageTransform(){
       // CenterCrop runs before the rounding, so the corners are cut on the already-cropped image.
       return Glide.with(this).asDrawable().transform(new CenterCrop(),
               new GlideRoundTransform(this, 4));
    }

    private void initBottomMenu(){
        List<IntroduceAndHomeBean.MenusBean> menuBeans = homeConfig.menus;
        // With no menus the carousel gets no adapter or layout manager and no initial focus.
        if(menuBeans == null || menuBeans.size() == 0){
            return;
        }
        MultiRecyclerMenuOperation operation = new MultiRecyclerMenuOperation(this);
        HomeMenuSingleNameAdapter menuAdapter =
                new HomeMenuSingleNameAdapter(R.layout.item_zhao_yao_menu,operation,language,getImageTransform());
        // 0: 水平方向
        CarouselLayoutManager layoutManager =  new CarouselLayoutManager(0, false);
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        // Limits the carousel to one visible item on each side of the centre.
        layoutManager.setMaxVisibleItems(1);
        mRecyclerMenu.setLayoutManager(layoutManager);
        mRecyclerMenu.setHasFixedSize(true);
        mRecyclerMenu.setAdapter(menuAdapter);
        mRecyclerMenu.addOnScrollListener(new CenterScrollListener());

        //设置item焦点位置和点击监听
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView,
                                            @NonNull final CarouselLayoutManager carouselLayoutManager,
                                            @NonNull final View v) {
                // Uses the adapter layout position of the clicked centre child as the menu index.
                final int position = recyclerView.getChildLayoutPosition(v);
                onMenuClickAt(position);
            }
        }, mRecyclerMenu, layoutManager);

        //初始化布局
        operation.addRecyclerMenuContainer(3, menuAdapter, true);
        operation.initMenuLayout(menuBeans, homeConfig.placeholder, language, true, 0, new MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback(){

            @Override
            public void onMenuFocusChange(View v, IntroduceAndHomeBean.MenusBean bean,
                                          boolean hasFocus, int position, int layoutPosition) {
                try {
                    // Keeps the focused menu item scrolled to the carousel centre; any exception
                    // from the scroll is only logged.
                    mRecyclerMenu.smoothScrollToPosition(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMainMenuClick(IntroduceAndHomeBean.MenusBean bean, int position, int layoutPosition, int lastLadderIndex){

            }
        });

        //设置初次焦点
        requestFocusDelayed(mRecyclerMenu);
    }

    private void initVideoView(){
        //如果播放器不为空 则直接使用
        final Jzvd currentJzvd = Jzvd.CURRENT_JZVD;
        // A player that already exists is reused, so playback continues across screens instead of
        // restarting.
        if(currentJzvd == null){
            mPlayVideoView = new ZhHomeVideoView(this);
            // Keys 0..n-1 follow the order of homeConfig.vd; for three URLs the map is {0, 1, 2},
            // and setUp starts at key 0.
            LinkedHashMap<Integer, String> map = new LinkedHashMap<>();
            for(int i = 0; i < homeConfig.vd.size(); i++){
                map.put(i, homeConfig.vd.get(i));
            }
            ZhVideoDataSource zhVideoDataSource = new ZhVideoDataSource(map);
            zhVideoDataSource.setDownLoadDir(ConstantValue.CACHE_DIR_HOME);
            mPlayVideoView.setUp(zhVideoDataSource, 0, MyApp.getHomePlayerType());
            // Both completion and error move to the next entry, so a video that fails to play is
            // skipped instead of stopping the loop.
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
            // The video fills the background container.
            mFlBgContainer.addView(mPlayVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mPlayVideoView.startVideo();
        }else{
            // The reused player is attached to mFlBgContainer in onResume, not here.
            mPlayVideoView = (ZhHomeVideoView) currentJzvd;
        }
    }

    private void updateUI(){
        // A non-empty video list hides the banner; an empty or null list shows the banner instead.
        List<String>vd = homeConfig.vd;
        // 添加视频
        if(vd != null && !vd.isEmpty()){
            initVideoView();
            mBanner.setVisibility(View.GONE);
        }else{
            mBanner.setVisibility(View.VISIBLE);
            initBgBanner(mBanner);
        }
    }

    @Override
    protected void reloadLanguageViews() {
        //设置多语言
        if(homeLanguage != null){
            // Uses the configured language text when there is one, otherwise the built-in string
            // resource.
            mTvOperateHint.setText(homeLanguage.getKeyOrientation());
        }else{
            mTvOperateHint.setText(getString(R.string.home_zhao_yao_key_orientation));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is set only when the welcome timeLiness is not -1 (or there is no welcome),
        // AutoLive is not 1 and open_menu is 0 or less.
        if ((homeConfig.welcome == null || homeConfig.welcome.timeLiness != -1) &&
                homeConfig.AutoLive != 1 &&
                homeConfig.open_menu <= 0) {
            mIsBackToWelcome = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ((homeConfig.welcome == null || homeConfig.welcome.timeLiness != -1) &&
                homeConfig.AutoLive != 1 &&
                homeConfig.open_menu <= 0) {
            mIsBackToWelcome = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When returning to the welcome screen the video is not paused here.
        if (!mIsBackToWelcome) {
            if(mPlayVideoView != null){
                mPlayVideoView.onPause();
            }
        }
        // The marquee ad is stopped and hidden on every pause, whatever the ad query returned.
        onQueryAdFail();
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean bean) {
        showMarqueeAd(bean, marqueeText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Jzvd.CURRENT_JZVD != null){
            // A View can have only one parent, so the shared player is removed from its old
            // container before it is added to this one.
            if(Jzvd.CURRENT_JZVD.getParent() != mFlBgContainer){
                ViewParent viewParent = Jzvd.CURRENT_JZVD.getParent();
                if(viewParent != null){
                    ((ViewGroup)viewParent).removeView(Jzvd.CURRENT_JZVD);
                }
                mFlBgContainer.addView(Jzvd.CURRENT_JZVD);
            }
        }
        // Playback resumes only while this activity is visible.
        if (mPlayVideoView != null  && isActivityVisibility()) {
            mPlayVideoView.onResume();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showWifiInfo(String wifi, String wifipass) {
        if(mTvWifiName != null){
            // Each line shows a localized title followed by the raw value.
            mTvWifiName.setText(getWifiTitle(getString(R.string.home_zhao_yao_wifi_title)) + wifi);
            mTvWifiPwd.setText(getWifiPwdTitle(getString(R.string.home_zhao_yao_wifi_pwd_title)) + wifipass);
            mTvWifiName.setVisibility(View.VISIBLE);
            mTvWifiPwd.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void updateTime() {
        long timestamp = getCurrentTimeSeconds();
        tvTime.setText(formatTimestamp(timestamp, "HH : mm"));
        // The date text combines a formatted date with a time-of-day text, separated by a space.
        tvDate.setText(formatDate(timestamp, getString(R.string.home_lu_tai_date_format)) + " " + formatTimeText(timestamp));
    }

    @Override
    public void updateWeatherState(String cityName,String weather,String temperature) {
        // The city, weather and temperature arguments are not used; the icons depend only on the
        // language.
        int[] resIds = getWeaResourceIdByLanguage(language);
        // An id of 0 or a missing entry hides that icon; for a one-element array, icon 1 is shown
        // and icon 2 is hidden.
        if(resIds.length > 0 && resIds[0] != 0){
            mIvWeatherIcon1.setVisibility(View.VISIBLE);
            mIvWeatherIcon1.setImageDrawable(getResources().getDrawable(resIds[0]));
        }else{
            mIvWeatherIcon1.setVisibility(View.GONE);
        }
        if(resIds.length > 1 && resIds[1] != 0){
            mIvWeatherIcon2.setVisibility(View.VISIBLE);
            mIvWeatherIcon2.setImageDrawable(getResources().getDrawable(resIds[1]));
        }else{
            mIvWeatherIcon2.setVisibility(View.GONE);
        }
    }
}
