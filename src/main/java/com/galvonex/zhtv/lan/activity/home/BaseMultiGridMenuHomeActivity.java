/*
 * Builds a two-row grid of home menu entries, pads each row to a fixed length with placeholder
 * entries, and maps picked apps onto the custom placeholders. buildMenuGrid must run first: it
 * rebuilds totalMenuList, which onAppSelected, countCustomMenusBefore and findCustomMenuPosition
 * then read. Custom placeholders (viewId -2) are numbered in one sequence across both rows. That
 * number is the suffix of the SPUtils key that holds the bound package.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.text.TextUtils;

import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiGridMenuHomeActivity extends BaseMenuHomeActivity {
    /**
     * Holds exactly two rows after buildMenuGrid, with index 0 as the first row and index 1 as the
     * second; it stays null until buildMenuGrid runs.
     */
    private List<List<IntroduceAndHomeBean.MenusBean>> totalMenuList;
    //已创建的自定义菜单数量（自定义菜单的保存序号）
    private int mFirstCustomMenuCount = 0;

    /**
     * Here position is the number of the custom placeholder, counted across both rows when line is
     * 1, not its index in the row. It is turned into the row index before the entry is updated and
     * redrawn.
     */
    @Override
    protected void onAppSelected(AppUtils.AppInfo appInfo, int position, int line) {
        //获取自定义导航的实际位置
        int menuPosition = findCustomMenuPosition(position, line);
        IntroduceAndHomeBean.MenusBean menuBean = totalMenuList.get(line).get(menuPosition);
        // Both language labels get the app name, replacing the placeholder text.
        menuBean.name.en_zh = menuBean.name.en_us = appInfo.getName();
        menuBean.pakageName = appInfo.getPackageName();
        menuBean.customAppIcon = appInfo.getIcon();
        refreshMenuItem(menuPosition, line);
    }

    protected abstract void refreshMenuItem(int position, int line);

    protected int countCustomMenusBefore(int position, int line) {
        int count = 0;
        if (line == 0) {
            for (int i = 0; i < position; i++) {
                if (totalMenuList.get(0).get(i).viewId == - 2) {
                    count++;
                }
            }
        } else {
            for (int i = 0; i < totalMenuList.get(0).size(); i++) {
                if (totalMenuList.get(0).get(i).viewId == - 2) {
                    count++;
                }
            }
            for (int i = 0; i < position; i++) {
                if (totalMenuList.get(1).get(i).viewId == - 2) {
                    count++;
                }
            }
        }
        return count;
    }

    protected int findCustomMenuPosition(int indexOfCustomMenu, int line) {
        // Before buildMenuGrid has run there is no grid, so 0 is returned.
        if (totalMenuList == null) {
            return 0;
        }
        int count = 0;
        if (line == 0) {
            for (int i = 0; i < totalMenuList.get(0).size(); i++) {
                if (totalMenuList.get(0).get(i).viewId == - 2) {
                    if (count == indexOfCustomMenu) {
                        return i;
                    }
                    count++;
                }
            }
        } else {
            for (int i = 0; i < totalMenuList.get(0).size(); i++) {
                if (totalMenuList.get(0).get(i).viewId == - 2) {
                    count++;
                }
            }
            for (int i = 0; i < totalMenuList.get(1).size(); i++) {
                if (totalMenuList.get(1).get(i).viewId == - 2) {
                    if (count == indexOfCustomMenu) {
                        return i;
                    }
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 排布多行列表
     *
     * @param showMenus        全部菜单数据
     * @param twoLineMaxNum    第一行的菜单数量
     * @param menuType         补充菜单的类型：1：未解锁菜单 2：自定义菜单
     * @param secondLineMaxNum 第二行的菜单数量
     */
    protected List<List<IntroduceAndHomeBean.MenusBean>>
    buildMenuGrid(List<IntroduceAndHomeBean.MenusBean> showMenus, int twoLineMaxNum, int menuType, int customMenuType, int secondLineMaxNum) {
        // Each call discards the previous grid and restarts custom numbering at 0.
        totalMenuList = new ArrayList<>();
        mFirstCustomMenuCount = 0;
        // Null or empty input still yields two rows, both empty and unpadded, so callers can
        // always read index 0 and index 1.
        if (showMenus == null
                || showMenus.size() == 0) {
            totalMenuList.add(new ArrayList<>());
            totalMenuList.add(new ArrayList<>());
            return totalMenuList;
        } else {
            List<IntroduceAndHomeBean.MenusBean> firstLine;
            List<IntroduceAndHomeBean.MenusBean> secondLine;
            //添加第一行标题
            if (showMenus.size() > twoLineMaxNum) {
                firstLine = new ArrayList<>(showMenus.subList(0, twoLineMaxNum));
            } else {
                firstLine = new ArrayList<>(showMenus.subList(0, showMenus.size()));
            }
            //数量不足时补充占位菜单
            if (firstLine.size() < twoLineMaxNum) {
                int addNum = twoLineMaxNum - firstLine.size();
                if (menuType == 1) {
                    for (int i = 0; i < addNum; i++) {
                        firstLine.add(createMenu(-1));
                    }
                } else if (menuType == 2) {
                    mFirstCustomMenuCount = 0;
                    for (int i = 0; i < addNum; i++) {
                        IntroduceAndHomeBean.MenusBean menuBean = createMenu(-2);
                        // First-row placeholders use keys custom_menu_0 upward, and i matches the
                        // counter because the counter was just reset to 0.
                        String packageName = SPUtils.getInstance().getString("custom_menu_" + i);
                        if (!TextUtils.isEmpty(packageName)) {
                            AppUtils.AppInfo appInfo = AppUtils.getAppInfo(packageName);
                            if (appInfo != null) {
                                menuBean.name.en_zh = menuBean.name.en_us = appInfo.getName();
                                menuBean.customAppIcon = appInfo.getIcon();
                                menuBean.pakageName = packageName;
                            } else {
                                // A saved package that no longer resolves to an app is dropped,
                                // and the placeholder stays unbound.
                                SPUtils.getInstance().remove("custom_menu_" + i);
                            }
                        }
                        mFirstCustomMenuCount++;
                        firstLine.add(menuBean);
                    }
                }
            }
            totalMenuList.add(firstLine);
            //添加第二行标题
            if (showMenus.size() > twoLineMaxNum) {
                secondLine = new ArrayList<>(showMenus.subList(twoLineMaxNum, showMenus.size()));
            } else {
                secondLine = new ArrayList<>();
            }
            if (secondLine.size() < secondLineMaxNum) {
                int addNum = secondLineMaxNum - secondLine.size();
                if (menuType == 1) {
                    for (int i = 0; i < addNum; i++) {
                        secondLine.add(createMenu(-1));
                    }
                } else if (menuType == 2) {
                    for (int i = 0; i < addNum; i++) {
                        IntroduceAndHomeBean.MenusBean menuBean = createMenu(-2);
                        // Key numbers continue from the first row. E.g. 3 menus with twoLineMaxNum
                        // 5 and secondLineMaxNum 5: row 0 pads with keys 0 and 1, and row 1 holds
                        // five placeholders with keys 2 to 6.
                        String packageName = SPUtils.getInstance().getString(
                                "custom_menu_" + mFirstCustomMenuCount);
                        if (!TextUtils.isEmpty(packageName)) {
                            AppUtils.AppInfo appInfo = AppUtils.getAppInfo(packageName);
                            if (appInfo != null) {
                                menuBean.name.en_zh = menuBean.name.en_us = appInfo.getName();
                                menuBean.customAppIcon = appInfo.getIcon();
                                menuBean.pakageName = packageName;
                            } else {
                                SPUtils.getInstance().remove("custom_menu_" + mFirstCustomMenuCount);
                            }
                        }
                        mFirstCustomMenuCount++;
                        secondLine.add(menuBean);
                    }
                }
            }
            totalMenuList.add(secondLine);
            return totalMenuList;
        }
    }

    /**
     * 创建菜单实体
     *
     * @return 菜单实体
     */
    private IntroduceAndHomeBean.MenusBean createMenu(int type) {
        // The label defaults to the locked text in both languages; a custom entry bound to an app
        // overwrites it with the app name.
        IntroduceAndHomeBean.MenusBean bean = new IntroduceAndHomeBean.MenusBean();
        bean.name = new IntroduceAndHomeBean.MenusBean.LanguageBean();
        bean.name.en_zh = "未解锁";
        bean.name.en_us = "Not unlocked";
        bean.viewId = type;
        return bean;
    }
}
