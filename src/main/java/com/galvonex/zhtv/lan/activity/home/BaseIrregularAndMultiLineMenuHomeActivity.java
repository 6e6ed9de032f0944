/*
 * Lays out home screens whose first menus go into fixed irregular slots and whose remaining menus
 * go into the multi-line rows of the parent class. bindMenus splits the menu list: the first
 * entries fill the slots given by itemIdList, padded with placeholder (-1) or custom-app (-2)
 * entries if the list is short, and the rest go to layoutMenuLines. Each slot's view gets its list
 * index as a tag, and its focus, click and long-click handlers read that tag to pick the menu
 * entry. Custom slots open an app picker in mode -1, and onAppSelected writes the chosen app back
 * into the matching slot.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean.MenusBean;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseIrregularAndMultiLineMenuHomeActivity extends BaseMultiLineMenuHomeActivity {
    /**
     * One entry per irregular slot, each a list of three views: the container at index 0, the
     * label TextView at 1 and the icon ImageView at 2.
     */
    private List<List<Object>> irregularMenuIdList;

    /**
     * Menu entries shown in the irregular slots, in the same order as irregularMenuIdList.
     */
    private List<MenusBean> mIrregularMenuList;

    /**
     * Turns a slot index into its custom-slot number by counting -2 entries before it; for viewIds
     * [-2, 5, -2, -2] index 3 gives 2.
     */
    private int getCustomMenuPosition(int realPosition) {
        int customMenuPosition = 0;
        for (int i = 0; i < realPosition; i++) {
            if (mIrregularMenuList.get(i).viewId == -2) {
                customMenuPosition++;
            }
        }
        return customMenuPosition;
    }

    /**
     * Inverse of getCustomMenuPosition: for viewIds [-2, 5, -2, -2] custom number 2 gives slot
     * index 3.
     */
    private int getRealMenuPosition(int customMenuPosition) {
        int realMenuPosition = 0;
        for (int i = 0; i < mIrregularMenuList.size(); i++) {
            if (mIrregularMenuList.get(i).viewId == -2) {
                if (realMenuPosition == customMenuPosition) {
                    return i;
                }
                realMenuPosition++;
            }
        }
        return realMenuPosition;
    }

    private void addCustomMenuItem(int customMenuInsertMode) {
        // Number of slots left without a menu; for 5 slots and 3 menus it is 2, and it is zero or
        // negative when menus fill every slot.
        int needInsertCount = irregularMenuIdList.size() - mIrregularMenuList.size();
        if ((customMenuInsertMode == 1 || customMenuInsertMode == 2)
                && (mIrregularMenuList.size() < irregularMenuIdList.size())) {
            for (int i = 0; i < needInsertCount; i++) {
                MenusBean menusBean = new MenusBean();
                MenusBean.LanguageBean name = new MenusBean.LanguageBean();
                name.en_zh = "未解锁";
                name.en_us = "Not unlocked";
                menusBean.name = name;
                if (customMenuInsertMode == 1) {
                    menusBean.viewId = -1;
                } else if (customMenuInsertMode == 2) {
                    menusBean.viewId = -2;
                    // Stored picks are read under custom_menu_0, custom_menu_1 and so on, counting
                    // from the first padded slot; a package that no longer resolves leaves the
                    // slot empty.
                    String pkgName = SPUtils.getInstance().getString("custom_menu_" + i);
                    if (!TextUtils.isEmpty(pkgName)) {
                        AppUtils.AppInfo appInfo = AppUtils.getAppInfo(pkgName);
                        if (appInfo != null) {
                            menusBean.pakageName = pkgName;
                            name.en_us = name.en_zh = appInfo.getName();
                            menusBean.customAppIcon = appInfo.getIcon();
                        }
                    }
                }
                // mIrregularMenuList is a subList view, so these adds also insert the entries into
                // the menuList given to bindMenus.
                mIrregularMenuList.add(menusBean);
            }
        }
    }

    private void setIrregularMenuId(List<MenusBean> menuList, int customMenuInsertMode, String language) {
        mIrregularMenuList = menuList;
        addCustomMenuItem(customMenuInsertMode);
        for (int i = 0; i < mIrregularMenuList.size(); i++) {
            MenusBean menusBean = mIrregularMenuList.get(i);
            // Only the exact code zh picks the Chinese label; any other language gets the English
            // one.
            getMenuText(i).setText(language.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
            // Empty custom slots and locked placeholders both show the add icon, while ordinary
            // menus load their logo.
            if (menusBean.viewId == -2) {
                if (!TextUtils.isEmpty(menusBean.pakageName)) {
                    getMenuIcon(i).setImageDrawable(menusBean.customAppIcon);
                } else {
                    getMenuIcon(i).setImageResource(R.drawable.ic_app_add);
                }
            } else if (menusBean.viewId == -1) {
                getMenuIcon(i).setImageResource(R.drawable.ic_app_add);
            } else {
                loadImage(menusBean.logo, getMenuIcon(i));
            }
            initCustomMenuListener(i);
        }
    }

    protected void bindMenus(List<List<Object>> itemIdList, List<MenusBean> menuList, int autoSetMenu
            , int maxLineCount, int customMenuInsertMode, int childMargin, String language, ViewGroup... container) {
        irregularMenuIdList = itemIdList;
        // A null itemIdList counts as zero slots, so every menu goes to the line rows.
        int irregularMenuSize = itemIdList == null ? 0 : itemIdList.size();
        if (irregularMenuSize > 0) {
            setIrregularMenuId(menuList.subList(0, Math.min(menuList.size(), irregularMenuSize)), customMenuInsertMode, language);
        }
        if (container != null && container.length > 0) {
            // indexCount is the number of custom (-2) entries in the irregular slots, handed to
            // layoutMenuLines with the line menus.
            int indexCount = 0;
            if (mIrregularMenuList != null) {
                for (int i = 0; i < mIrregularMenuList.size(); i++) {
                    if (mIrregularMenuList.get(i).viewId == -2) {
                        indexCount++;
                    }
                }
            }
            // Menus beyond the irregular slots go to the rows; for 7 menus and 3 slots, menus 3 to
            // 6 form lineMenuList, and when padding filled the slots none remain.
            int lineMenuSize = menuList.size() > irregularMenuSize ? menuList.size() - irregularMenuSize : 0;
            List<MenusBean> lineMenuList = lineMenuSize == 0 ? new ArrayList<>() : menuList.subList(menuList.size() - lineMenuSize, menuList.size());
            layoutMenuLines(lineMenuList, indexCount, maxLineCount, customMenuInsertMode, childMargin, language, autoSetMenu, container);
        }
    }

    /**
     * Row positions start after the irregular slots; with 3 slots, row menu 0 opens menu item 3.
     */
    @Override
    protected void onMenuClick(int realMenuPosition) {
        int irregularMenuSize = (irregularMenuIdList == null ? 0 : irregularMenuIdList.size());
        // 多行菜单排在不规则菜单之后，位置需加上不规则菜单数量
        openMenuItem(realMenuPosition + irregularMenuSize);
    }

    @Override
    protected void onAppSelected(AppUtils.AppInfo appInfo, int customMenuPosition, int customMenuInsertMode) {
        super.onAppSelected(appInfo, customMenuPosition, customMenuInsertMode);
        // Only picks made in mode -1, the mode the irregular slots use, are applied here; the
        // custom number is mapped back to a slot index first.
        if (customMenuInsertMode == -1 && customMenuPosition < mIrregularMenuList.size()) {
            int realMenuPosition = getRealMenuPosition(customMenuPosition);
            MenusBean menusBean = mIrregularMenuList.get(realMenuPosition);
            MenusBean.LanguageBean name = menusBean.name;
            name.en_us = name.en_zh = appInfo.getName();
            menusBean.customAppIcon = appInfo.getIcon();
            menusBean.pakageName = appInfo.getPackageName();
            getMenuText(realMenuPosition).setText(appInfo.getName());
            getMenuIcon(realMenuPosition).setImageDrawable(appInfo.getIcon());
        }
    }

    private TextView getMenuText(int customMenuPosition) {
        return (TextView) irregularMenuIdList.get(customMenuPosition).get(1);
    }

    private ImageView getMenuIcon(int customMenuPosition) {
        return (ImageView) irregularMenuIdList.get(customMenuPosition).get(2);
    }

    private View getMenuContainer(int position) {
        return (View) irregularMenuIdList.get(position).get(0);
    }

    private void initCustomMenuListener(int position) {
        // 为不规则菜单项设置焦点、点击和长按监听
        getMenuContainer(position).setTag(R.id.custom_position, position);
        // Handlers read the slot index from the view's tag instead of the loop value, so each
        // handler uses the index stored on the view it was given.
        getMenuContainer(position).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                int position = (int) view.getTag(R.id.custom_position);
                MenusBean menusBean = mIrregularMenuList.get(position);
                // Placeholder and custom slots keep their icon on focus and do not report focus
                // changes to the subclass.
                if (menusBean.viewId == -1 || menusBean.viewId == -2) {
                    return;
                }
                if (hasFocus) {
                    // A focused menu shows gain_logo when it is set and falls back to logo
                    // otherwise.
                    loadImage(TextUtils.isEmpty(menusBean.gain_logo) ? menusBean.logo : menusBean.gain_logo, getMenuIcon(position));
                } else {
                    loadImage(menusBean.logo, getMenuIcon(position));
                }
                onMenuFocusChanged(view, hasFocus, position);
            }
        });
        getMenuContainer(position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag(R.id.custom_position);
                MenusBean menusBean = mIrregularMenuList.get(position);
                if (menusBean.viewId == -2) {
                    if (!TextUtils.isEmpty(menusBean.pakageName)) {
                        // Any exception from launching the app is shown as a long toast with its
                        // message instead of escaping the click handler.
                        try {
                            AppUtils.launchApp(menusBean.pakageName);
                        } catch (Exception e) {
                            ToastUtils.showLong("抱歉，不能打开该应用：" + e.getMessage());
                        }
                    } else {
                        // An empty custom slot opens the picker in mode -1 at its custom-slot
                        // number.
                        showAppPickerAt(getCustomMenuPosition(position), -1);
                    }
                } else if (menusBean.viewId != -1) {
                    openMenuItem(position);
                }
            }
        });
        getMenuContainer(position).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int position = (int) view.getTag(R.id.custom_position);
                MenusBean menusBean = mIrregularMenuList.get(position);
                if (menusBean.viewId == -2) {
                    // A long press reopens the picker even when a custom slot already holds an
                    // app, so the pick can be replaced; returning true consumes the press.
                    showAppPickerAt(getCustomMenuPosition(position), -1);
                    return true;
                }
                // Other slots return false so the long press is not consumed.
                return false;
            }
        });
    }

    protected abstract void openMenuItem(int position);

    protected abstract void onMenuFocusChanged(View view, boolean hasFocus, int position);
}
