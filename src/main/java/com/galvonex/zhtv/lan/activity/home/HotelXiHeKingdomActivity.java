/*
 * Runs a TV home screen. It plays the configured home videos one after another, or shows a banner
 * when no video is configured, and fills in the room number, clock, weather, Wi-Fi line, marquee
 * ad, bottom menu row, two language buttons and a helper dialog. `init` runs the base setup, then
 * attaches listeners, then fills the screen. `reloadLanguageViews` rebuilds the language-dependent
 * parts after a switch. A window-wide focus listener records where focus was and where it went.
 * `onKeyDown` reads that state to steer D-pad up and down between `bottomMenu` and the text
 * buttons, and to stop focus at the two ends.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.bean.WelcomeLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.view.ZhVideoDataSource;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HotelXiHeKingdomActivity extends BaseLineMenuHomeActivity {

    private static final String TAG = "HotelXiHeKingdom";

    @BindView(R.id.fl_bg_container)
    FrameLayout mFlBgContainer;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.videoPlay)
    ZhHomeVideoView mPlayVideoView;

    @BindView(R.id.iv_home_log)
    ImageView mIvHomeLogo;

    @BindView(R.id.tv_home_date)
    TextView tvDate;

    @BindView(R.id.tv_home_time)
    TextView tvTime;

    @BindView(R.id.iv_weather_icon1)
    ImageView mIvWeatherIcon1;

    @BindView(R.id.iv_weather_icon2)
    ImageView mIvWeatherIcon2;

    @BindView(R.id.tv_weather)
    TextView mTvWeather;

    @BindView(R.id.tv_weather_temp)
    TextView mTvWeatherTemp;

    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;

    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    @BindView(R.id.tv_wifi)
    TextView mTvWifi;

    @BindView(R.id.tv_room_num)
    TextView mTvRoomNum;

    @BindView(R.id.tv_language1)
    TextView mTvLanguage1;

    @BindView(R.id.tv_language2)
    TextView mTvLanguage2;

    @BindView(R.id.tv_helper)
    TextView mTvHelper;

    /**
     * The view that most recently gained focus anywhere in this window. It is set by
     * `mGlobalFocusChangeListener` and read by `onKeyDown`.
     */
    private View mLastFocusView;
    /**
     * The `TextView` that last lost focus to a `LinearLayout`; `DPAD_DOWN` gives focus back to it.
     */
    private View mLastBottomMenuFocusView;
    /**
     * The child index, inside its parent, of the `LinearLayout` that last lost focus to a
     * `TextView`; `DPAD_UP` focuses the `bottomMenu` child at this index.
     */
    private int mLastLineMenuIndex;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_xi_he_kingdom;
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "羲和国";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "XiHeKingdom";
    }

    /**
     * When `user_info` is null the text is left as it was. The room title comes from
     * `homeLanguage` when that is loaded, and from the string resource otherwise.
     */
    @SuppressLint("SetTextI18n")
    private void setRoomNum() {
        if (homeConfig.user_info != null) {
            if (homeLanguage != null) {
                mTvRoomNum.setText(homeLanguage.getRoomTitle() + homeConfig.user_info.home);
            } else {
                mTvRoomNum.setText(getString(R.string.home_room_title) + homeConfig.user_info.home);
            }
        }
    }

    private void initEvent() {
        // The tree observer covers focus changes in the whole view tree, not just this button. It
        // is removed through the same view's observer in `onDestroy`.
        mTvLanguage1.getViewTreeObserver().addOnGlobalFocusChangeListener(mGlobalFocusChangeListener);
        // The language switches as soon as the button gains focus, so D-pad movement alone changes
        // it. The `switchLanguage` override below skips a switch to the current language.
        mTvLanguage1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                switchLanguage(ConstantValue.LANGUAGE_1_NAME);
            }
        });
        mTvLanguage2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                switchLanguage(ConstantValue.LANGUAGE_2_NAME);
            }
        });
        mTvHelper.setOnClickListener(v -> showHelperDialog());
    }

    private final ViewTreeObserver.OnGlobalFocusChangeListener mGlobalFocusChangeListener = (oldFocus, newFocus) -> {
        mLastFocusView = newFocus;
        // Only these two transitions update the remembered views; focus moves between two views of
        // the same kind change only `mLastFocusView`.
        if (oldFocus instanceof LinearLayout && newFocus instanceof TextView) {
            mLastLineMenuIndex = ((ViewGroup) oldFocus.getParent()).indexOfChild(oldFocus);
        } else if (oldFocus instanceof TextView && newFocus instanceof LinearLayout) {
            mLastBottomMenuFocusView = oldFocus;
        }
    };

    /**
     * The image container is sized to the screen: on a 1920x1080 screen it becomes (int) 1209.6 =
     * 1209 wide and 648 high.
     */
    private void showHelperDialog() {
        View helpView = LayoutInflater.from(this).inflate(R.layout.view_chen_liu_helper, null);
        View imgContainer = helpView.findViewById(R.id.fl_image_container);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.ShoppingCartDialog).setView(helpView).create();

        ViewGroup.LayoutParams layoutParams = imgContainer.getLayoutParams();

        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.63f);
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.6f);
        imgContainer.setLayoutParams(layoutParams);

        dialog.show();
    }

    @Override
    public void init() {
        super.init();
        initEvent();
        updateUI();
    }

    @SuppressLint("SetTextI18n")
    private void updateUI() {
        // 更新房间号
        setRoomNum();
        // Video takes priority whenever `vd` has at least one entry. With `vd` and `bgimg` both
        // null or empty, the banner is made visible but `initBanner` leaves it unfilled.
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            //有视频 走视频
            initVideoView();
            mPlayVideoView.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.GONE);
        } else {
            //没视频走图片
            mBanner.setVisibility(View.VISIBLE);
            mPlayVideoView.setVisibility(View.GONE);
            initBanner();
        }
    }

    private void initBottomMenu() {
        // The rebuilt row is passed to the base `addMenus` with the count 6 and the menu icon id.
        // Focus is then requested on `bottomMenu` through the base delayed request.
        addMenus(homeConfig, bottomMenu, 6, language, R.id.iv_hotel_menu_icon);
        requestFocusDelayed(bottomMenu);
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // Each menu item gets a fixed size of px196 by px90, with px20 of space on both sides, and
        // is centred vertically in the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.px196),
                getResources().getDimensionPixelOffset(R.dimen.px90)
        );
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.px20);
        layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.px20);
        return layoutParams;
    }

    @Override
    protected void onMenuClick(int position) {
        onMenuClickAt(position);
    }

    private void initBanner() {
        List<String> bannerList = homeConfig.bgimg;
        if (bannerList != null && !bannerList.isEmpty()) {
            initBanner(mBanner, bannerList);
        }
    }


    private void initVideoView() {
        // Keys are list positions in order. For example, `vd` = ["a", "b"] gives {0: "a", 1: "b"},
        // and the `LinkedHashMap` keeps that order for the data source, which `setUp` starts at
        // index 0.
        LinkedHashMap<Integer, String> videoLists = new LinkedHashMap<>();

        for (int i = 0; i < homeConfig.vd.size(); i++) {
            videoLists.put(i, homeConfig.vd.get(i));
        }
        ZhVideoDataSource objects = new ZhVideoDataSource(videoLists);
        objects.setDownLoadDir(ConstantValue.CACHE_DIR_HOME);
        mPlayVideoView.setUp(objects, 0, MyApp.getHomePlayerType());
        // Completion and error are handled the same way, so a video that fails moves playback on
        // with `playNext` just as a finished one does.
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
        mPlayVideoView.startVideo();
    }


    @Override
    @SuppressLint("SetTextI18n")
    protected void updateTime() {
        // A single timestamp feeds all three fields, so the time and date shown cannot disagree at
        // a minute or day boundary.
        long timeSeconds = getCurrentTimeSeconds();

        tvTime.setText(formatHourMinute(timeSeconds));
        tvDate.setText(formatHomeDate(timeSeconds) + "\t" + formatTimeText(timeSeconds));
    }

    @Override
    public void updateWeatherState(String cityName, String weather, String temperature) {
        mTvWeather.setText(weather);
        mTvWeatherTemp.setText(temperature);

        // An icon is shown only when its slot exists and holds a non-zero id. For example, {id, 0}
        // shows icon 1 and hides icon 2, and an empty array hides both.
        int[] resourceIds = getWeatherResourceId();

        if (resourceIds.length > 0 && resourceIds[0] != 0) {
            mIvWeatherIcon1.setVisibility(View.VISIBLE);
            mIvWeatherIcon1.setImageDrawable(getResources().getDrawable(resourceIds[0]));
        } else {
            mIvWeatherIcon1.setVisibility(View.GONE);
        }

        if (resourceIds.length > 1 && resourceIds[1] != 0) {
            mIvWeatherIcon2.setVisibility(View.VISIBLE);
            mIvWeatherIcon2.setImageDrawable(getResources().getDrawable(resourceIds[1]));
        } else {
            mIvWeatherIcon2.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ResourceType")
    @Override
    protected View createMenuView(String name, @DrawableRes int res, Drawable icon) {
        View view = inflater.inflate(R.layout.item_hotel_chen_liu_menu, bottomMenu, false);

        TextView textView = view.findViewById(R.id.tv_hotel_menu_title);
        ImageView imageView = view.findViewById(R.id.iv_hotel_menu_icon);

        textView.setText(name);

        // A positive resource id takes precedence over the drawable. When there is neither, the
        // icon keeps whatever the layout inflated.
        if (res > 0) {
            imageView.setImageResource(res);
        } else if (icon != null) {
            imageView.setImageDrawable(icon);
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return view;
    }

    @Override
    protected void onMenuFocusChanged(View view, boolean b, int position) {
        View textView = view.findViewById(R.id.tv_hotel_menu_title);
        if (textView != null) {
            textView.setSelected(b);
        }
    }

    @Override
    protected void updateCustomMenu(String name, Drawable icon, int menuIndex) {
        // Custom menus sit after the `homeConfig.menus` entries. With 4 configured menus and
        // `menuIndex` 1 the target is child 5, and positions at or past the child count are
        // ignored.
        int position = homeConfig.menus.size() + menuIndex;

        if (position < bottomMenu.getChildCount()) {
            View view = bottomMenu.getChildAt(position);
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.iv_hotel_menu_icon);
                TextView textView = view.findViewById(R.id.tv_hotel_menu_title);
                textView.setText(name);
                imageView.setImageDrawable(icon);
            }
        }
    }

    @Override
    protected void setLogo(String logo) {
        loadImage(logo, mIvHomeLogo);
    }

    @Override
    protected void switchLanguage(String language) {
        // This guard matters because focusing a language button calls `switchLanguage` each time.
        // Without it, re-focusing the active language would reload every view.
        if (!language.equals(this.language)) {
            super.switchLanguage(language);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showWifiInfo(String ssid, String pwd) {
        // Shows the Wi-Fi title followed by the SSID, a slash and the password, and makes the line
        // visible.
        mTvWifi.setText(getString(R.string.home_wifi_title) + ssid + "/" + pwd);
        mTvWifi.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWifiInfo() {
        mTvWifi.setVisibility(View.GONE);
    }

    @Override
    protected void reloadLanguageViews() {
        // The menu row is cleared first, so that `initBottomMenu` rebuilds it in the new language
        // after the time, room number and base views have been refreshed.
        bottomMenu.removeAllViews();
        updateTime();
        setRoomNum();
        super.refreshHomeViews();
        initBottomMenu();

        ArrayList<WelcomeLanguageBean> welcomeLanguage = LanguageUtil.INSTANCE.getWelcomeLanguage();
        if (welcomeLanguage != null && welcomeLanguage.size() > 1) {
            // Picks welcome entry 0 when language 1 is active and entry 1 otherwise; the size
            // check above guarantees both indexes exist.
            WelcomeLanguageBean languageBean = welcomeLanguage.get(ConstantValue.LANGUAGE_1_NAME.equals(this.language) ? 0 : 1);
            if (languageBean != null) {
                mTvLanguage1.setText(languageBean.getBtnLanguage1());
                mTvLanguage2.setText(languageBean.getBtnLanguage2());
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The player resumes only while the base class reports the activity as visible.
        if (mPlayVideoView != null && isActivityVisibility()) {
            mPlayVideoView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops both the player and the marquee; `onQueryAdSuccess` restarts the marquee
        // through `showMarqueeAd`.
        mPlayVideoView.onPause();
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    protected void onDestroy() {
        if (mPlayVideoView != null) {
            // The player is reset and the static `Jzvd.CURRENT_JZVD` is cleared so it no longer
            // points at a player from this screen. The field is then nulled, which the null check
            // in `onResume` allows for.
            mPlayVideoView.reset();
            Jzvd.CURRENT_JZVD = null;
            mPlayVideoView = null;
        }
        if (mTvLanguage1 != null) {
            // Removed before `super.onDestroy`, while the bound button reference is still set.
            mTvLanguage1.getViewTreeObserver().removeOnGlobalFocusChangeListener(mGlobalFocusChangeListener);
        }
        super.onDestroy();
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean adInfo) {
        showMarqueeAd(adInfo, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        // On failure the marquee is stopped, dismissed and made `INVISIBLE` rather than `GONE`, so
        // it keeps its space in the layout.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key; every case that does not match falls through to the
        // base handler at the end.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left on the first language button is swallowed, so focus cannot leave it to the
                // left.
                if (mLastFocusView instanceof TextView && mLastFocusView.getId() == R.id.tv_language1) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Right on the last child of `bottomMenu` is swallowed, so focus stops at the end
                // of the row.
                if (mLastFocusView instanceof LinearLayout && bottomMenu.indexOfChild(mLastFocusView) == bottomMenu.getChildCount() - 1) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                // A language reload rebuilds bottomMenu with as many children as before, so the
                // index stays in range. The index starts at 0 until a menu-to-TextView move is
                // seen.
                if (mLastFocusView instanceof TextView && mLastLineMenuIndex >= 0 && mLastLineMenuIndex < bottomMenu.getChildCount()) {
                    bottomMenu.getChildAt(mLastLineMenuIndex).requestFocus();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Down from a `LinearLayout` returns focus to the `TextView` that last handed
                // focus to a `LinearLayout`.
                if (mLastFocusView instanceof LinearLayout && mLastBottomMenuFocusView != null) {
                    mLastBottomMenuFocusView.requestFocus();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
