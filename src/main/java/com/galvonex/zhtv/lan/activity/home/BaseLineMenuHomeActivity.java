/*
 * Builds a row of home menu views inside a parent ViewGroup: one view per configured menu, then
 * placeholder views that fill the row up to a total count. addMenus unpacks the config and calls
 * addMenuItems. addMenuItems records mainMenuCount, builds the main menus, then builds either
 * custom slots (type 2, each bound to a user-picked app restored from preferences) or plain locked
 * slots. Subclasses supply the item views and layout params and receive clicks and focus changes,
 * with focus positions numbered across main menus first and placeholders after. customMenuList
 * holds one bean per custom slot in slot order, and onAppSelected writes the chosen package into
 * it.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 基于LinearLayout实现菜单排布
 * </pre>
 */
public abstract class BaseLineMenuHomeActivity extends BaseMenuHomeActivity {

    private final String TAG = "baseHome";
    //主图标数量
    private int mainMenuCount = 0;
    /**
     * One bean per custom slot, in slot order, so a view's Integer tag indexes it directly; an
     * empty pakageName marks a slot with no app yet. It is null until initCustomMenu runs and is
     * replaced on each call.
     */
    private List<IntroduceAndHomeBean.MenusBean> customMenuList;

    /**
     * Receives the index of a main menu within the configured list; placeholder views never call
     * it.
     */
    protected abstract void onMenuClick(int position);

    /**
     * Empty default hook. position is counted across the whole row: main menus are 0 to n-1 and
     * placeholders n onward, or -1 when a main menu view lacks its position tag.
     */
    protected void onMenuFocusChanged(View v, boolean hasFocus, int position) {

    }

    /**
     * 默认的占位菜单创建
     */
    private void initDefaultMenu(List<IntroduceAndHomeBean.MenusBean> menuList, ViewGroup parent, int totalCount, String currentLanguage) {
        //初始化其它菜单
        View view;
        int defaultIconId = R.drawable.ic_app_add;
        String defaultText = "";
        // Adds totalCount minus menuList.size() views; e.g. totalCount 8 with 5 menus gives 3
        // placeholders tagged 0, 1 and 2. No click listener is set here, so these views only
        // report focus.
        for (int i = 0; i < totalCount - menuList.size(); i++) {
            //1默认显示情况：显示文本与图标
            defaultText = currentLanguage.equals("zh") ? "未解锁" : "Not unlocked";
            view = createMenu(defaultText, defaultIconId);
            // A plain (unkeyed) Integer tag holds the slot index; the focus listener adds
            // mainMenuCount to it, so with 5 main menus slot 0 reports position 5.
            view.setTag(i);
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    Object tag = v.getTag();
                    if (tag instanceof Integer) {
                        int defaultIndex = (int) tag;
                        onMenuFocusChanged(v, hasFocus, defaultIndex + mainMenuCount);
                    }
                }
            });
            parent.addView(view, createItemLayoutParams());
        }

    }

    /**
     * 创建自定义的占位菜单：尝试从保存的首选项参数中找到已选定的应用包名，并从已安装应用中获取应用信息
     */
    private void initCustomMenu(List<IntroduceAndHomeBean.MenusBean> menuList, ViewGroup parent, int totalCount, String currentLanguage) {
        // A fresh list on each build keeps list indexes equal to the slot tags of the views added
        // below.
        customMenuList = new ArrayList<>();
        View view;
        int defaultIconId = R.drawable.ic_app_add;
        String defaultText = "";
        for (int i = 0; i < totalCount - menuList.size(); i++) {
            //1默认显示情况：显示文本与图标
            defaultText = currentLanguage.equals("zh") ? "未解锁" : "Not unlocked";

            //尝试从默认的存储路径中获取信息
            String pkgName = SPUtils.getInstance().getString("custom_menu_" + i);
            // A bean is added for every slot, including empty and stale ones, so list index and
            // slot index stay aligned.
            IntroduceAndHomeBean.MenusBean bean = new IntroduceAndHomeBean.MenusBean();
            // Keys are "custom_menu_" plus the slot index, the same key the picker writes through
            // showCustomAppPicker.
            if (TextUtils.isEmpty(pkgName)) {
                view = createMenu(defaultText, defaultIconId);
            } else {
                AppUtils.AppInfo appInfo = AppUtils.getAppInfo(pkgName);
                // When the saved package no longer resolves, the slot falls back to the locked
                // placeholder and its preference entry is removed, so later builds treat it as
                // empty.
                if (appInfo != null) {
                    bean.pakageName = pkgName;
                    view = createMenu(appInfo.getName(), appInfo.getIcon());
                } else {
                    //默认占位
                    view = createMenu(defaultText, defaultIconId);
                    //删除已失效的首选项记录
                    SPUtils.getInstance().remove("custom_menu_" + i);
                }
            }
            customMenuList.add(bean);
            view.setTag(i);
            // Every listener reads the slot index back from the tag, so setTag above must come
            // before any event can fire.
            initCustomClickListener(view, parent);
            parent.addView(view, createItemLayoutParams());
        }

    }


    /**
     * 添加序列菜单的监听
     */
    private void initCustomClickListener(View view, ViewGroup parent) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on the Integer tag set in initCustomMenu; the index is in range
                // because one bean was added per slot.
                int defaultIndex = (int) v.getTag();
                IntroduceAndHomeBean.MenusBean menuBean = customMenuList.get(defaultIndex);
                if (menuBean != null) {
                    // An empty package means the slot is unassigned, so a click opens the picker.
                    // Otherwise the stored app is launched, and any exception from the launch is
                    // shown as a long toast instead of propagating.
                    if (TextUtils.isEmpty(menuBean.pakageName)) {
                        //添加应用
                        showCustomAppPicker(defaultIndex);
                    } else {
                        //打开与之关联的应用。
                        try {
                            AppUtils.launchApp(menuBean.pakageName);
                        } catch (Exception e) {
                            ToastUtils.showLong("抱歉，不能打开该应用：" + e.getMessage());
                        }
                    }
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long click always opens the picker, which lets an already assigned slot be
                // rebound.
                int defaultIndex = (int) v.getTag();
                showCustomAppPicker(defaultIndex);
                //true不执行onClick事件了
                return true;
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Object tag = v.getTag();
                if (tag instanceof Integer) {
                    int defaultIndex = (int) tag;
                    onMenuFocusChanged(v, hasFocus, defaultIndex + mainMenuCount);
                }
            }
        });
    }


    /**
     * Applied to every item this class adds to the parent.
     */
    protected abstract LinearLayout.LayoutParams createItemLayoutParams();

    /**
     * An item's icon comes either from a resource id or from a drawable; the overloads below pass
     * 0 or null for the one not used.
     */
    protected abstract View createMenuView(String text, @DrawableRes int icon, Drawable iconDrawable);

    private View createMenu(String text) {
        return createMenuView(text, 0, null);
    }

    private View createMenu(String text, @DrawableRes int icon) {
        return createMenuView(text, icon, null);
    }

    private View createMenu(String text, Drawable iconDrawable) {
        return createMenuView(text, 0, iconDrawable);
    }

    /**
     * 添加菜单项面板
     *
     * @param data            主页的各项设置
     * @param parent          父容器
     * @param totalCount      菜单总数
     * @param currentLanguage 当前所处的语言环境
     * @param logoViewId      图标ImageView的id
     */
    protected void addMenus(IntroduceAndHomeBean data, ViewGroup parent, int totalCount, String currentLanguage, int logoViewId) {
        List<IntroduceAndHomeBean.MenusBean> menuList = data.menus;
        int placeholderType = data.placeholder;
        addMenuItems(menuList, placeholderType, parent, totalCount, currentLanguage, logoViewId);
    }

    private void initMainMenu(List<IntroduceAndHomeBean.MenusBean> menuList, ViewGroup parent, String currentLanguage, int logoViewId) {
        // Logo cache directory under internal app files. It is created with mkdir, which makes a
        // single level only, and the result is only logged.
        String saveLogoFile = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File logoDirectory = new File(saveLogoFile);
        if (!logoDirectory.exists()) {
            boolean created = logoDirectory.mkdir();
            Log.d(TAG, "创建桌面资源缓存目录结果：" + created);
        }
        String text = "";
        for (int i = 0; i < menuList.size(); i++) {
            IntroduceAndHomeBean.MenusBean data = menuList.get(i);
            // "zh" selects en_zh text; any other language selects en_us.
            text = currentLanguage.equals("zh") ? data.name.en_zh : data.name.en_us;

            // Created with text only; setMenuIcon then loads the logo into the ImageView with id
            // logoViewId.
            View view = createMenu(text);

            //添加数据与ImageView
            ImageView iv_logo = view.findViewById(logoViewId);
            setMenuIcon(data, iv_logo, saveLogoFile);

            // Keyed tags let the position and the bean share one view, unlike the plain tag used
            // on placeholder views.
            view.setTag(R.id.custom_position, i);
            view.setTag(R.id.custom_data, data);
            initMainMenuListener(view, saveLogoFile, iv_logo);

            parent.addView(view, createItemLayoutParams());
        }
    }

    private void initMainMenuListener(View view, String saveLogoFile, ImageView iv_logo) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag(R.id.custom_position);
                if (tag instanceof Integer) {
                    int customPosition = (int) tag;
                    //这里实现点击事件跳转
                    onMenuClick(customPosition);
                }
            }
        });

        // 获得焦点
        view.setFocusable(true);
        // 能否在触摸屏上获得焦点 true表示拥有焦点
        view.setFocusableInTouchMode(true);
        // Reports focus first, then swaps the icon to gain_logo when focused and to logo
        // otherwise. The image load is skipped once the activity is finishing or destroyed.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                Object tag = v.getTag(R.id.custom_position);
                int customPosition = -1;
                if (tag instanceof Integer) {
                    customPosition = (int) tag;

                }
                onMenuFocusChanged(v, hasFocus, customPosition);
                Object tagData = v.getTag(R.id.custom_data);
                if (tagData instanceof IntroduceAndHomeBean.MenusBean) {
                    IntroduceAndHomeBean.MenusBean data = (IntroduceAndHomeBean.MenusBean) tagData;
                    //update icon
                    if (!(isFinishing() || isDestroyed())) {
                        updateMenuLogo(data, iv_logo, hasFocus, saveLogoFile);
                    }
                }
            }
        });

    }

    /**
     * Adds nothing, placeholders included, when the list is null or empty. mainMenuCount is set
     * before any placeholder is built because their focus listeners read it. Placeholders appear
     * only when placeholderType > 0 and fewer menus than totalCount exist; 2 builds custom slots
     * and any other positive value builds locked ones.
     */
    protected void addMenuItems(List<IntroduceAndHomeBean.MenusBean> menuList, int placeholderType, ViewGroup parent, int totalCount, String currentLanguage, int logoViewId) {
        //初始化主菜单
        if (menuList == null || menuList.size() == 0) return;
        mainMenuCount = menuList.size();
        initMainMenu(menuList, parent, currentLanguage, logoViewId);
        //初始化其它菜单
        if (placeholderType > 0 && menuList.size() < totalCount) {
            //2：可自定义应用的占位
            if (placeholderType == 2) {
                initCustomMenu(menuList, parent, totalCount, currentLanguage);
            } else {
                initDefaultMenu(menuList, parent, totalCount, currentLanguage);
            }
        }
    }

    /**
     * 更新自定义菜单显示
     *
     * @param text         显示文本
     * @param icon         显示图标
     * @param customIndex  更新的图标ImageView位置
     */
    protected abstract void updateCustomMenu(String text, Drawable icon, int customIndex);

    /**
     * The subclass updates the slot's view first; the package is then stored in the matching bean
     * so the next click launches it. The size check skips this step when custom slots were never
     * built or the index is out of range.
     */
    @Override
    protected void onAppSelected(AppUtils.AppInfo appInfo, int customIndex, int placeholderType) {
        String name = appInfo.getName();
        Drawable icon = appInfo.getIcon();
        updateCustomMenu(name, icon, customIndex);
        if (customMenuList != null && customMenuList.size() > customIndex) {
            IntroduceAndHomeBean.MenusBean bean = customMenuList.get(customIndex);
            bean.pakageName = appInfo.getPackageName();
        }

    }
}
