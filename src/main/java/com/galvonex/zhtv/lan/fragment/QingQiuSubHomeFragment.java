/*
 * Shows one page of the home menu as up to eight app tiles, each with an icon and a name.
 * onViewCreated picks one menu entry of the serialized home config by the "index" argument and
 * copies its apps into mMenuList. It then loads the language tables, wires the focus and click
 * listeners, and calls setupUi to fill the eight slots. Icons switch between a normal logo and a
 * focused logo as focus moves, and each logo is taken from a file cache when present, which
 * checkLogoCache fills by download. A click hands the slot position, the config, the list and the
 * language data to FragmentHomeMenuDelegation.
 */
package com.galvonex.zhtv.lan.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.CommonLanguageBean;
import com.galvonex.zhtv.lan.bean.HomeMenuLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.FragmentHomeMenuDelegation;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QingQiuSubHomeFragment extends Fragment implements View.OnClickListener {
    private String mLanguage;

    private IntroduceAndHomeBean config;// 全部数据
    private IntroduceAndHomeBean.MenusBean menusBean;// 横滚
    private List<IntroduceAndHomeBean.MenusBean.AppBean> mMenuList = new ArrayList<>();// 横滚的APP

    @BindView(R.id.group_menu1)
    Group mGroupMenu1;
    @BindView(R.id.group_menu2)
    Group mGroupMenu2;
    @BindView(R.id.group_menu3)
    Group mGroupMenu3;
    @BindView(R.id.group_menu4)
    Group mGroupMenu4;
    @BindView(R.id.group_menu5)
    Group mGroupMenu5;
    @BindView(R.id.group_menu6)
    Group mGroupMenu6;
    @BindView(R.id.group_menu7)
    Group mGroupMenu7;
    @BindView(R.id.group_menu8)
    Group mGroupMenu8;

    @BindView(R.id.iv_menu1_icon)
    ImageView mIvMenu1Icon;
    @BindView(R.id.tv_menu1_name)
    TextView mTvMenu1Name;
    @BindView(R.id.iv_menu2_icon)
    ImageView mIvMenu2Icon;
    @BindView(R.id.tv_menu2_name)
    TextView mTvMenu2Name;
    @BindView(R.id.iv_menu3_icon)
    ImageView mIvMenu3Icon;
    @BindView(R.id.tv_menu3_name)
    TextView mTvMenu3Name;
    @BindView(R.id.iv_menu4_icon)
    ImageView mIvMenu4Icon;
    @BindView(R.id.tv_menu4_name)
    TextView mTvMenu4Name;
    @BindView(R.id.iv_menu5_icon)
    ImageView mIvMenu5Icon;
    @BindView(R.id.tv_menu5_name)
    TextView mTvMenu5Name;
    @BindView(R.id.iv_menu6_icon)
    ImageView mIvMenu6Icon;
    @BindView(R.id.tv_menu6_name)
    TextView mTvMenu6Name;
    @BindView(R.id.iv_menu7_icon)
    ImageView mIvMenu7Icon;
    @BindView(R.id.tv_menu7_name)
    TextView mTvMenu7Name;
    @BindView(R.id.iv_menu8_icon)
    ImageView mIvMenu8Icon;
    @BindView(R.id.tv_menu8_name)
    TextView mTvMenu8Name;
    // ButterKnife.Unbinder
    private Unbinder mUnbinder;

    /**
     * Language tables looked up once in onViewCreated and passed on with each click.
     */
    private HomeMenuLanguage mMenuLanguage;
    private CommonLanguageBean mCommonLanguage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qing_qiu_sub_home, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the language code is refreshed here; the two language tables keep what
        // onViewCreated loaded.
        mLanguage = MyApp.getLanguage();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            config = (IntroduceAndHomeBean) args.getSerializable(ConstantValue.KEY_HOME_CONGFIG);
            // getInt returns 0 when "index" is absent, so the first menu entry is used by default.
            int index = args.getInt("index");

            if (config != null && config.menus != null && config.menus.size() > 0) {
                menusBean = config.menus.get(index);

                List<IntroduceAndHomeBean.MenusBean.AppBean> menuAppList = menusBean.apps;
                // A null or empty apps list leaves mMenuList as it was, which on first creation is
                // empty, so every slot then hides.
                if (menuAppList != null && menuAppList.size() > 0) {
                    mMenuList.clear();
                    mMenuList.addAll(menuAppList);
                }
            }
        }

        mLanguage = MyApp.getLanguage();
        mCommonLanguage = LanguageUtil.INSTANCE.getCommonLanguage(mLanguage);
        mMenuLanguage = LanguageUtil.INSTANCE.getHomeMenuLanguage(mLanguage);

        initListener();
        // setupUi relies on mMenuList being filled above; with an empty list it hides every slot.
        setupUi();
    }

    public void setData(List<IntroduceAndHomeBean.MenusBean.AppBean> data) {
        // Compared by reference: passing the same list instance again does not redraw, even if its
        // contents changed. A different list replaces mMenuList and redraws all eight slots, so
        // the views must already be bound.
        if (mMenuList != data) {
            mMenuList = data;
            setupUi();
        }
    }

    private void initListener() {
        // The hasFocus flag is not used: onMenuFocusChange reads the view's own focus state, so
        // one listener handles both gaining and losing focus.
        mIvMenu1Icon.setOnFocusChangeListener((v, hasFocus) -> onMenuFocusChange(mIvMenu1Icon, 0));
        mIvMenu2Icon.setOnFocusChangeListener((v, hasFocus) -> onMenuFocusChange(mIvMenu2Icon, 1));
        mIvMenu3Icon.setOnFocusChangeListener((v, hasFocus) -> onMenuFocusChange(mIvMenu3Icon, 2));
        mIvMenu4Icon.setOnFocusChangeListener((v, hasFocus) -> onMenuFocusChange(mIvMenu4Icon, 3));
        mIvMenu5Icon.setOnFocusChangeListener((v, hasFocus) -> onMenuFocusChange(mIvMenu5Icon, 4));
        mIvMenu6Icon.setOnFocusChangeListener((v, hasFocus) -> onMenuFocusChange(mIvMenu6Icon, 5));
        mIvMenu7Icon.setOnFocusChangeListener((v, hasFocus) -> onMenuFocusChange(mIvMenu7Icon, 6));
        mIvMenu8Icon.setOnFocusChangeListener((v, hasFocus) -> onMenuFocusChange(mIvMenu8Icon, 7));

        mIvMenu1Icon.setOnClickListener(this);
        mIvMenu2Icon.setOnClickListener(this);
        mIvMenu3Icon.setOnClickListener(this);
        mIvMenu4Icon.setOnClickListener(this);
        mIvMenu5Icon.setOnClickListener(this);
        mIvMenu6Icon.setOnClickListener(this);
        mIvMenu7Icon.setOnClickListener(this);
        mIvMenu8Icon.setOnClickListener(this);
    }

    private void onMenuFocusChange(ImageView menuIcon, int index) {
        // Slots past the end of the list have no app, so focus changes there do nothing.
        if (mMenuList != null && mMenuList.size() > index) {
            updateMenuIcon(menuIcon, mMenuList.get(index));
        }
    }

    private void setupUi() {
        // The last argument sets how an empty slot hides: slots 1 to 4 become INVISIBLE and keep
        // their space, and slots 5 to 8 become GONE. With three apps, slot 4 is invisible and
        // slots 5 to 8 collapse.
        updateMenu(0, mIvMenu1Icon, mTvMenu1Name, mGroupMenu1, false);
        updateMenu(1, mIvMenu2Icon, mTvMenu2Name, mGroupMenu2, false);
        updateMenu(2, mIvMenu3Icon, mTvMenu3Name, mGroupMenu3, false);
        updateMenu(3, mIvMenu4Icon, mTvMenu4Name, mGroupMenu4, false);
        updateMenu(4, mIvMenu5Icon, mTvMenu5Name, mGroupMenu5, true);
        updateMenu(5, mIvMenu6Icon, mTvMenu6Name, mGroupMenu6, true);
        updateMenu(6, mIvMenu7Icon, mTvMenu7Name, mGroupMenu7, true);
        updateMenu(7, mIvMenu8Icon, mTvMenu8Name, mGroupMenu8, true);
    }

    private void checkLogoCache(String logoUrl) {
        if (!TextUtils.isEmpty(logoUrl) && logoUrl.contains("/")) {
            String fileName = logoUrl.substring(logoUrl.lastIndexOf("/"));
            String baseCarouselCacheDir = ConstantValue.CACHE_DIR_HOME;
            File file = new File(baseCarouselCacheDir, fileName);
            // A zero-length file counts as missing and is downloaded again; URLs that are empty or
            // have no slash are skipped.
            if (!file.exists() || file.length() == 0) {
                DownloadUtils.getInstance().downloadFile(logoUrl, baseCarouselCacheDir);
            }
        }
    }

    private void updateMenu(int index, ImageView ivMenuIcon, TextView tvMenuName, Group groupMenu, boolean isCanGone) {
        if (mMenuList == null || mMenuList.size() <= index) {
            if (isCanGone) {
                groupMenu.setVisibility(View.GONE);
            } else {
                groupMenu.setVisibility(View.INVISIBLE);
            }
            return;
        }

        groupMenu.setVisibility(View.VISIBLE);
        IntroduceAndHomeBean.MenusBean.AppBean app = mMenuList.get(index);
        // Only the en_zh text is shown; a missing name object or an empty text clears the label.
        if (app.name != null && !TextUtils.isEmpty(app.name.en_zh)) {
            tvMenuName.setText(app.name.en_zh);
        } else {
            tvMenuName.setText("");
        }

        // The icon is drawn before the cache check, so the first display may come from the URL
        // while both logos download for later use.
        updateMenuIcon(ivMenuIcon, app);
        checkLogoCache(app.logo);
        checkLogoCache(app.gain_logo);
    }

    private void updateMenuIcon(ImageView ivMenuIcon, IntroduceAndHomeBean.MenusBean.AppBean app) {
        // Focused tiles show gain_logo and the others show logo; moving focus from slot 1 to slot
        // 2 turns slot 1 back to logo and slot 2 to gain_logo.
        if (ivMenuIcon.hasFocus()) {
            updateMenuIcon(ivMenuIcon, app.gain_logo);
        } else {
            updateMenuIcon(ivMenuIcon, app.logo);
        }
    }

    private void updateMenuIcon(ImageView ivMenuIcon, String logoUrl) {
        // An empty URL or one without a slash loads nothing and leaves the current image in place.
        if (!TextUtils.isEmpty(logoUrl) && logoUrl.contains("/")) {
            String fileName = logoUrl.substring(logoUrl.lastIndexOf("/"));
            String baseCarouselCacheDir = ConstantValue.CACHE_DIR_HOME;
            File file = new File(baseCarouselCacheDir, fileName);
            // A cached non-empty file is used before the network URL; otherwise the URL goes
            // through UrlPathUtils.validateUrl.
            if (file.exists() && file.length() > 0) {
                Glide.with(this)
                        .load(file)
                        .transform(new CenterCrop())
                        .placeholder(ivMenuIcon.getDrawable())
                        .into(ivMenuIcon);
            } else {
                Glide.with(this)
                        .load(UrlPathUtils.validateUrl(logoUrl))
                        .transform(new CenterCrop())
                        .placeholder(ivMenuIcon.getDrawable())
                        .into(ivMenuIcon);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each icon id to its zero-based slot; any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_menu1_icon:
                onClickMenu(0);
                break;
            case R.id.iv_menu2_icon:
                onClickMenu(1);
                break;
            case R.id.iv_menu3_icon:
                onClickMenu(2);
                break;
            case R.id.iv_menu4_icon:
                onClickMenu(3);
                break;
            case R.id.iv_menu5_icon:
                onClickMenu(4);
                break;
            case R.id.iv_menu6_icon:
                onClickMenu(5);
                break;
            case R.id.iv_menu7_icon:
                onClickMenu(6);
                break;
            case R.id.iv_menu8_icon:
                onClickMenu(7);
                break;
        }
    }

    private void onClickMenu(int position) {
        // The position is a slot index into mMenuList, so slot 1 gives 0; this method does not
        // check that the position holds an app.
        FragmentHomeMenuDelegation.getInstance().onSubMenuClick(getActivity(), config, mMenuList, position, mLanguage, mCommonLanguage, mMenuLanguage);
    }
}
