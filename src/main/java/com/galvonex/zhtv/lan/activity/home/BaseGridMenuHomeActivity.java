/*
 * Base for grid home screens that pads a menu list up to a target count and maps custom-app slot
 * numbers to list positions. fillMenuList has to run first: it appends placeholder or custom
 * entries to menuList and keeps that list, which onAppSelected, countCustomMenus and
 * findRealMenuPosition then read. Entries with viewId -2 are custom slots, numbered in list order;
 * onAppSelected writes the picked app into one and passes its list position to the subclass
 * through onCustomMenuChanged.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.text.TextUtils;

import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean.MenusBean;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;

import java.util.List;

public abstract class BaseGridMenuHomeActivity extends BaseMenuHomeActivity {
    private List<MenusBean> totalMenuList;

    /**
     * The position argument becomes the entry's viewId, so -1 marks a locked placeholder and -2 a
     * custom app slot; the label starts as the bilingual not-unlocked text.
     */
    private MenusBean createMenu(int position) {
        MenusBean menusBean = new MenusBean();
        MenusBean.LanguageBean name = new MenusBean.LanguageBean();
        name.en_zh = "未解锁";
        name.en_us = "Not unlocked";
        menusBean.name = name;
        menusBean.viewId = position;
        return menusBean;
    }

    @Override
    protected void onAppSelected(AppUtils.AppInfo info, int dialogId, int pickMode) {
        int realMenuPosition = findRealMenuPosition(dialogId);
        // dialogId is the custom slot number, not a list index, so it is first mapped to the
        // entry's position in the list.
        MenusBean menusBean = totalMenuList.get(realMenuPosition);
        MenusBean.LanguageBean name = menusBean.name;
        // One app name is written to both language fields, since an installed app has only one
        // label here.
        name.en_zh = name.en_us = info.getName();
        menusBean.pakageName = info.getPackageName();
        menusBean.customAppIcon = info.getIcon();
        onCustomMenuChanged(realMenuPosition);
    }

    protected abstract void onCustomMenuChanged(int menuPosition);

    /**
     * Counts the custom entries before list index dialogId; for viewIds [-2, 5, -2, -2] and
     * dialogId 3 it returns 2.
     */
    protected int countCustomMenus(int dialogId) {
        int customMenuPosition = 0;
        for (int i = 0; i < dialogId; i++) {
            if (totalMenuList.get(i).viewId == -2) {
                customMenuPosition++;
            }
        }
        return customMenuPosition;
    }

    /**
     * Inverse of countCustomMenus: for viewIds [-2, 5, -2, -2] and dialogId 2 it skips custom
     * slots 0 and 1 and returns index 3.
     */
    protected int findRealMenuPosition(int dialogId) {
        int customMenuPosition = 0;
        for (int i = 0; i < totalMenuList.size(); i++) {
            if (totalMenuList.get(i).viewId == -2) {
                if(customMenuPosition == dialogId) {
                    return i;
                }
                customMenuPosition++;
            }
        }
        return customMenuPosition;
    }

    protected int fillMenuList(List<MenusBean> originalMenuList, List<MenusBean> menuList, int fillMode, int maxCount, int realCount) {
        // Padding happens only when the source list is shorter than realCount; for 4 originals and
        // realCount 7, three entries are appended.
        if (originalMenuList.size() < realCount) {
            if (fillMode == 1) {
                for (int i = 0; i < realCount - originalMenuList.size(); i++) {
                    MenusBean menusBean = createMenu(-1);
                    menuList.add(menusBean);
                }
            } else if (fillMode == 2) {
                for (int i = 0; i < realCount - originalMenuList.size(); i++) {
                    MenusBean menusBean = createMenu(-2);
                    // Stored picks are read under keys custom_menu_0, custom_menu_1 and so on,
                    // counting from the first padded slot.
                    String pkgName = SPUtils.getInstance().getString("custom_menu_" + i);
                    if (!TextUtils.isEmpty(pkgName)) {
                        AppUtils.AppInfo appInfo = AppUtils.getAppInfo(pkgName);
                        if (appInfo != null) {
                            MenusBean.LanguageBean name = menusBean.name;
                            name.en_zh = name.en_us = appInfo.getName();
                            menusBean.customAppIcon = appInfo.getIcon();
                            menusBean.pakageName = pkgName;
                        } else {
                            // A stored package that no longer resolves to an app has its key
                            // removed, and the slot stays an empty custom slot.
                            SPUtils.getInstance().remove("custom_menu_" + i);
                        }
                    }
                    menuList.add(menusBean);
                }
            } else {
                // 不需要补齐，取最小值
                maxCount = Math.min(maxCount, originalMenuList.size());
            }
        }
        //保存当前界面的菜单list
        totalMenuList=menuList;
        return maxCount;
    }

}
