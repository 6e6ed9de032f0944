/*
 * Runs a TV home screen that shows a background image, a welcome line, a clock, weather, optional
 * Wi-Fi details and a horizontal menu. Focusing a menu item either swaps one of two fragments into
 * the content container or shows that item's own background image instead. The mCurrentTag field
 * is shared by both paths: showFragment sets it, showMenuBackground clears it, and hideFragment
 * reads it to hide whatever is currently visible. initView reads homeConfig.bgimg.get(0), so that
 * list must hold at least one entry when init runs.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.recycler.HomeMenuSingleNameAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.fragment.QingQiuMallFragment;
import com.galvonex.zhtv.lan.fragment.QingQiuSubHomeFragment;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;

public class HotelQingQiuMountainActivity extends BaseHomeActivity {
    /**
     * Both tags serve as fragment-manager tags and as switch case labels in showFragment, which
     * compiles only because they are final and set from literals.
     */
    private final String mHomeFragmentTag = "qingQiuHome";
    private final String mMallFragmentTag = "mallFragment";
    @BindView(R.id.tv_welcome)
    TextView mTvWelcome;//欢迎术语
    @BindView(R.id.tv_home_time)
    TextView mTvHomeTime;//时间
    @BindView(R.id.tv_home_date)
    TextView mTvHomeDate;//月日星期
    @BindView(R.id.recycler_menu)
    RecyclerView mRecyclerMenu;//菜单区域
    @BindView(R.id.tv_weather)
    TextView mTvWeather;//天气状态
    @BindView(R.id.iv_weather_icon1)
    ImageView mIvWeatherIcon1;//天气图标
    @BindView(R.id.iv_weather_icon2)
    ImageView mIvWeatherIcon2;//天气图标

    @BindView(R.id.fl_content)
    ViewGroup mFlContent;
    @BindView(R.id.iv_menu_bg)
    ImageView mIvMenuBg;

    @BindView(R.id.tv_wifi_pwd)
    TextView mTvWifiPwd;
    @BindView(R.id.tv_wifi_name)
    TextView mTvWifiName;
    @BindView(R.id.cl_wifi_container)
    ViewGroup mClWifiContainer;

    /**
     * Empty means no fragment is shown. Otherwise it holds the tag of the visible fragment.
     */
    private String mCurrentTag = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qing_qiu_mountain;
    }

    @Override
    protected boolean isAdQueryEnabled() {
        // Ad querying is off for this screen, which is why the two ad callbacks below have empty
        // bodies.
        return false;
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "青丘山";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "QingQiuMountain";
    }

    @Override
    protected void setLogo(String url) {
        // An empty URL leaves the logo view as it is in the layout.
        if (!TextUtils.isEmpty(url))
            Glide.with(this).load(UrlPathUtils.validateUrl(url)).into((ImageView) findViewById(R.id.iv_logo));
    }

    @Override
    public void hideWifiInfo() {
        mClWifiContainer.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        super.init();
        // The language must be set before initView, because initView passes MyApp.getLanguage() to
        // the welcome-text parser.
        MyApp.setLanguage(ConstantValue.LANGUAGE_1_NAME);
        initView();
        initMenu();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showWifiInfo(String name, String password) {
        mClWifiContainer.setVisibility(View.VISIBLE);
        // Each value is shown after a colon and a tab, for example ":\tGuest" for the name
        // "Guest".
        mTvWifiName.setText(":\t" + name);
        mTvWifiPwd.setText(":\t" + password);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void updateTime() {
        long cur = getCurrentTimeSeconds();
        mTvHomeTime.setText(formatHourMinute(cur));
        // The date line joins the "MM/dd" text and formatTimeText's output with a tab, for example
        // "03/15\t" followed by that text.
        mTvHomeDate.setText(formatDate(cur, "MM/dd") + "\t" + formatTimeText(cur));
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void updateWeatherState(String cityName, String weather, String temperature) {
        mTvWeather.setText(temperature + " " + weather);
        // Only the first two entries are used, one per icon, and a missing or zero entry hides its
        // icon. For example, {id, 0} shows icon 1 and hides icon 2.
        int[] weatherResourceId = getWeatherResourceId();
        if (weatherResourceId.length > 0 && (weatherResourceId[0] != 0)) {
            mIvWeatherIcon1.setVisibility(View.VISIBLE);
            mIvWeatherIcon1.setImageDrawable(getResources().getDrawable(weatherResourceId[0]));
        } else {
            mIvWeatherIcon1.setVisibility(View.GONE);
        }
        if (weatherResourceId.length > 1 && (weatherResourceId[1] != 0)) {
            mIvWeatherIcon2.setVisibility(View.VISIBLE);
            mIvWeatherIcon2.setImageDrawable(getResources().getDrawable(weatherResourceId[1]));
        } else {
            mIvWeatherIcon2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onQueryAdFail() {

    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {

    }

    private void initView() {
        Glide.with(this).load(UrlPathUtils.validateUrl(homeConfig.bgimg.get(0)))
                .transform(new CenterCrop()).into((ImageView) findViewById(R.id.iv_bg));
        //欢迎语
        SpannableStringBuilder[] builders = WelcomeParseUtils.parseString(this,
                homeConfig, MyApp.getLanguage());
        // Only the first parsed line is shown. An empty result leaves the text the layout gives.
        if (builders.length > 0)
            mTvWelcome.setText(builders[0]);
    }

    private void initMenu() {
        MultiRecyclerMenuOperation menuOperation = new MultiRecyclerMenuOperation(this);
        mRecyclerMenu.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,
                false));

        HomeMenuSingleNameAdapter singleNameAdapter = new HomeMenuSingleNameAdapter(
                R.layout.item_qing_qiu_menu, menuOperation, language);
        mRecyclerMenu.setAdapter(singleNameAdapter);
        // The adapter is registered with the menu operation before initMenuLayout, so the menu
        // items have a container to be built into.
        menuOperation.addRecyclerMenuContainer(7,
                singleNameAdapter, false);
        menuOperation.initMenuLayout(homeConfig.menus, homeConfig.placeholder, language,
                true, 0, new MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback() {
                    @Override
                    public void onMainMenuClick(IntroduceAndHomeBean.MenusBean menusBean, int i, int columnIndex, int rowIndex) {
                        // menus 131 and 191 show their content on focus, so a click does nothing
                        switch (menusBean.viewId) {
                            case ConstantValue.MENU_MULTI_MENU:
                                break;
                            case ConstantValue.MENU_VIEW_ID_QING_QIU_MALL:
                                break;
                            default:
                                // Any other menu item hands its position to the base class's click
                                // handling.
                                onMenuClickAt(i);
                                break;
                        }

                    }

                    @Override
                    public void onMenuFocusChange(View v, IntroduceAndHomeBean.MenusBean menu, boolean hasFocus, int index, int row) {
                        // Losing focus changes nothing, so the last fragment or background stays
                        // until another item gains focus.
                        if (hasFocus) {
                            switch (menu.viewId) {
                                case ConstantValue.MENU_MULTI_MENU:
                                    showFragment(menu, index, mHomeFragmentTag);
                                    break;
                                case ConstantValue.MENU_VIEW_ID_QING_QIU_MALL:
                                    showFragment(menu, index, mMallFragmentTag);
                                    break;
                                default:
                                    showMenuBackground(menu, index);
                                    break;
                            }
                        }
                    }
                });
        // Gives the menu the initial focus so remote-control input starts there.
        requestFocusDelayed(mRecyclerMenu);
    }

    private void showMenuBackground(IntroduceAndHomeBean.MenusBean menu, int index) {
        // This path shows no fragment. The menu's own image is shown in place of the content
        // container, or nothing if the menu has no bgImg.
        mFlContent.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(menu.bgImg)) {
            mIvMenuBg.setVisibility(View.VISIBLE);
            Glide.with(this).load(UrlPathUtils.validateUrl(menu.bgImg)).transform(new CenterCrop()).into(mIvMenuBg);
        } else
            mIvMenuBg.setVisibility(View.GONE);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The current tag is hidden and then cleared, so the next focus on a fragment menu is not
        // skipped by the same-tag check in showFragment.
        hideFragment(fm, ft, mCurrentTag);
        mCurrentTag = "";

        // Unlike showFragment, this commits even if the activity state has already been saved.
        ft.commitAllowingStateLoss();
    }

    private void showFragment(IntroduceAndHomeBean.MenusBean menu, int index, String tag) {
        // Focusing another item with the same tag while that fragment is showing returns here and
        // changes nothing.
        if (mCurrentTag.equals(tag))
            return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The lookup returns null the first time a tag is used. The setup methods then create the
        // fragment and add it, and an added fragment starts visible, so ft.show below runs only
        // for an existing one.
        Fragment fragment = fm.findFragmentByTag(tag);
        // This must run before mCurrentTag is reassigned, because hideFragment hides the fragment
        // under the old tag.
        hideFragment(fm, ft, mCurrentTag);
        mCurrentTag = tag;

        switch (tag) {
            case mHomeFragmentTag: {
                setupRecommendFragment(fragment, ft, menu, index);
            }
            break;
            case mMallFragmentTag: {
                setupMallFragment(fragment, ft, menu, index);
            }
            break;
            // Both callers pass only the two known tags, so this branch is never reached from
            // them.
            default: {

            }
            break;
        }

        if (null != fragment)
            ft.show(fragment);
        ft.commit();
        // This is the reverse of showMenuBackground: the container is shown and the menu image is
        // hidden.
        mFlContent.setVisibility(View.VISIBLE);
        mIvMenuBg.setVisibility(View.GONE);
    }

    /**
     * On first use the menu's bgImg is passed under "DATA". After that the existing instance only
     * gets its background updated. The cast holds only while this tag is used for this fragment
     * type alone.
     */
    private void setupMallFragment(Fragment fragment, FragmentTransaction ft, IntroduceAndHomeBean.MenusBean menu, int index) {
        if (null == fragment) {
            fragment = new QingQiuMallFragment();
            Bundle bundle = new Bundle();
            bundle.putString("DATA", menu.bgImg);
            fragment.setArguments(bundle);
            ft.add(R.id.fl_content, fragment, mMallFragmentTag);
        } else {
            QingQiuMallFragment tempFragment = (QingQiuMallFragment) fragment;
            tempFragment.updateBackground(menu.bgImg);
        }
    }

    /**
     * The index and the whole homeConfig are passed only when the fragment is created. After that
     * only menu.apps is pushed through setData, and index is not used.
     */
    private void setupRecommendFragment(Fragment fragment, FragmentTransaction ft, IntroduceAndHomeBean.MenusBean menu, int index) {
        if (null == fragment) {
            fragment = new QingQiuSubHomeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            bundle.putSerializable(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
            fragment.setArguments(bundle);
            ft.add(R.id.fl_content, fragment, mHomeFragmentTag);
        } else {
            QingQiuSubHomeFragment tempFragment = (QingQiuSubHomeFragment) fragment;
            tempFragment.setData(menu.apps);
        }
    }

    private void hideFragment(FragmentManager fm, FragmentTransaction ft, String tag) {
        // Nothing is hidden when no fragment is current, or when no fragment is found under the
        // current tag.
        if (!TextUtils.isEmpty(mCurrentTag)) {
            Fragment f = fm.findFragmentByTag(mCurrentTag);
            if (null != f) {
                ft.hide(f);
            }
        }
    }
}
