/*
 * Runs one home screen on top of BaseHomeActivity: a background banner, a logo, scene text, a
 * network icon, a clock, weather and a marquee ad, plus a tab row that pages through menu
 * fragments in a ViewPager. init runs the base setup first, then builds the tabs from
 * homeConfig.menus and fills in the static views. The base class calls back into updateTime,
 * updateWeatherState and the ad callbacks. The banner is rebuilt on every resume, and both its
 * autoplay and the marquee stop on every pause. Clicking the network icon opens a password prompt
 * that leads to the app settings screen.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseHomeActivity;
import com.galvonex.zhtv.lan.adapter.list.MenuFragmentPagerAdapter;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.fragment.MenuVideoViewFragment;
import com.galvonex.zhtv.lan.fragment.SubMenuFragment;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.widget.FixedSpeedScroller;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FamilyYueActivity extends BaseHomeActivity {

    private static final String TAG = "FamilyYueActivity";
    @BindView(R.id.bgBanner)
    Banner bgBanner;
    @BindView(R.id.iv_home_log)
    ImageView ivLog;
    @BindView(R.id.tv_family_scene)
    TextView tvScene;
    @BindView(R.id.iv_net_type)
    ImageView ivNetType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tableLayout)
    TvTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    /**
     * Filled by initTab with one fragment per menu, added in reverse menu order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_family_yue;
    }


    @Override
    protected boolean useFamilyLanguage() {
        return true;
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "小区桂";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "FamilyGui";
    }


    private void initBanner() {
        // The background images come from the shared homeConfig; an absent or empty list returns
        // early and shows no toast.
        List<String> imageUrls = homeConfig.bgimg;
        if (imageUrls == null || imageUrls.isEmpty()) {
            return;
        }
        initBanner(bgBanner, imageUrls);
    }


    private void initTab() {
        List<IntroduceAndHomeBean.MenusBean> menusBeans = homeConfig.menus;
        // With no menus there is nothing to page, so the user gets the no-data toast and the pager
        // is left without an adapter.
        if (menusBeans == null || menusBeans.size() == 0) {
            showNoDataToast();
            return;
        }
        // Swaps ViewPager's private mScroller field for a FixedSpeedScroller by reflection, so
        // page changes animate with an accelerating curve over a set duration; if the field cannot
        // be found or set, the error is printed and the pager keeps its own scroller.
        try { /* control Viewpager rotation speed */
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(viewPager.getContext(), new AccelerateInterpolator());
            mField.set(viewPager, mScroller);
            mScroller.setmDuration(500);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A single Bundle carrying the whole homeConfig is shared as the arguments of every
        // fragment created below.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
        // Walks the menus from last to first and adds one tab per menu; only index 0 gets the
        // video fragment. With three menus, i runs 2, 1, 0 and the list becomes SubMenu, SubMenu,
        // MenuVideoView.
        for (int i = menusBeans.size() - 1; i >= 0; i--) {
            if (i == 0) {
                MenuVideoViewFragment fragment = new MenuVideoViewFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else {
                SubMenuFragment fragment = new SubMenuFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            TvTabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab);
        }

        // The pages come from an adapter built on homeConfig. The tab row is then linked to the
        // pager, and page 0 and tab 0 are selected before the listener below is added, so this
        // listener sees no broadcast for that first selection.
        viewPager.setAdapter(new MenuFragmentPagerAdapter(getSupportFragmentManager(), homeConfig));
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.selectTab(0);
        tabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                ivNetType.setFocusable(true);
                //发送广播
                if (tab.getPosition() != 0) {
                    Intent intent = new Intent("com.galvonex.pause.play.video");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                } else {
                    Intent intent = new Intent("com.galvonex.resume.play.video");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                }
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void init() {
        super.init();
        initTab();
        updateUI();
    }

    @Override
    public void updateWeatherState(String dataStr, String weatherStr, String temperatureStr) {
        // Only the weather text and the temperature are shown; the first argument is not used
        // here.
        tvWeather.setText(weatherStr);
        tvTemperature.setText(temperatureStr);
    }

    @Override
    public void showWifiInfo(String wifiSsid, String wifiPassword) {

    }

    @Override
    public void hideWifiInfo() {

    }

    private void showLockPwdDialog() {

        // Builds the prompt that is opened from the network icon, with a text field whose input is
        // shown as password dots.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getFamilyLockTitle());
        builder.setIcon(android.R.drawable.ic_dialog_info);
        final EditText passwordInput = new EditText(activity);
        passwordInput.setHint(getFamilyLockInputHint());
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setView(passwordInput);
        builder.setPositiveButton(getFamilyLockBtn(), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Input that is blank after trimming closes the dialog with no action and no
                // toast.
                String app_pwd_inputstr = passwordInput.getText().toString().trim();
                if (TextUtils.isEmpty(app_pwd_inputstr)) {
                    return;
                }
                // A match opens AppSettingActivity; otherwise the field is cleared and a short
                // toast asks for the password again.
                if ("2324".equals(passwordInput.getText().toString())) {
                    startActivity(AppSettingActivity.class);
                } else {
                    passwordInput.setText("");
                    showToastShort(getFamilyLockInputAgainHint());
                }
            }
        });
        builder.create().show();
    }

    private void updateUI() {
        loadImage(homeConfig.logo, ivLog);
        // The scene line is replaced only when the config gives a non-empty scene; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
            tvScene.setText(homeConfig.user_info.scene);
        }

        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Unknown and no network share the disconnected icon, and Wi-Fi and Ethernet each get
        // their own icon; any other type leaves the icon unchanged.
        switch (networkType) {
            case NETWORK_UNKNOWN:
            case NETWORK_NO:
                ivNetType.setImageResource(R.drawable.et_disconnected);
                break;
            case NETWORK_WIFI:
                ivNetType.setImageResource(R.drawable.wifi0401);
                break;
            case NETWORK_ETHERNET:
                ivNetType.setImageResource(R.drawable.et_connect_normal);
                break;
            default:
                break;
        }

        // The network icon also serves as the entry point to the password dialog.
        ivNetType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLockPwdDialog();
            }
        });
    }

    @Override
    protected void updateTime() {
        // Until a positive serverTime is known, the clock keeps its current text; once set, a time
        // of 9:05 pm prints as 21:05 in the 24-hour pattern.
        if (serverTime > 0) {
            tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));
        }

    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        showMarqueeAd(textADBean, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        // On failure the marquee is stopped, dismissed and hidden with INVISIBLE, so it still
        // holds its place in the layout.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is set up again on each resume, which pairs with stopping its autoplay in
        // onPause.
        initBanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both the marquee and the banner's autoplay are stopped while the screen is not in front.
        marqueeText.stopMarquee();
        marqueeText.dismiss();

        bgBanner.stopAutoPlay();
    }
}
