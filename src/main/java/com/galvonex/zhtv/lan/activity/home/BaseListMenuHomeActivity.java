/*
 * Keeps the home menus as a data list rather than as views: setupTotalMenuList appends placeholder
 * beans to a given list up to a total count and keeps that list for later calls. Placeholder beans
 * carry viewId -1 for plain locked slots or -2 (customType) for slots that can hold a user-picked
 * app restored from preferences. findCustomMenuIndex and countCustomMenusBefore convert between a
 * custom slot number and a position in the whole list. onAppSelected uses findCustomMenuIndex to
 * write the chosen app into the bean before notifying the subclass. setupTotalMenuList must run
 * before the other calls, which read the stored list.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.text.TextUtils;

import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 基于集合实现菜单排布
 * </pre>
 */
public abstract class BaseListMenuHomeActivity extends BaseMenuHomeActivity {
    private List<IntroduceAndHomeBean.MenusBean> totalMenuList;

    /**
     * 创建占位菜单
     *
     * @param viewId 占位类型编号
     * @return 占位菜单
     */
    private IntroduceAndHomeBean.MenusBean createMenu(int viewId){
        // Both language texts start as the locked label; viewId tells the kinds of placeholder
        // apart.
        IntroduceAndHomeBean.MenusBean customBean = new IntroduceAndHomeBean.MenusBean();
        IntroduceAndHomeBean.MenusBean.LanguageBean customLanguageText = new IntroduceAndHomeBean.MenusBean.LanguageBean();
        customLanguageText.en_zh = "未解锁";
        customLanguageText.en_us = "Not unlocked";
        customBean.name = customLanguageText;
        customBean.viewId = viewId;
        return customBean;
    }

    @Override
    protected void onAppSelected(AppUtils.AppInfo appInfo, int customIndex, int placeholderType) {
        // Maps the picker's slot number to a list position; e.g. for [menu, menu, -2, -2], slot 1
        // maps to position 3.
        int posInTotal = findCustomMenuIndex(customIndex);

        IntroduceAndHomeBean.MenusBean customBean = totalMenuList.get(posInTotal);
        // Edits the bean's existing LanguageBean in place so both languages show the app name.
        IntroduceAndHomeBean.MenusBean.LanguageBean customLanguageText = customBean.name;
        String appName = appInfo.getName();
        customLanguageText.en_zh = appName;
        customLanguageText.en_us = appName;
        customBean.pakageName = appInfo.getPackageName();
        customBean.customAppIcon = appInfo.getIcon();

        onCustomMenuUpdated(posInTotal);
    }

    /**
     * 自定义菜单成功更新提示
     *
     * @param position 桌面里真实的位置
     */
    protected abstract void onCustomMenuUpdated(int position);

    /**
     * 获得占位菜单在集合里真实的索引
     *
     * @param customIndex 占位菜单的索引
     */
    protected int findCustomMenuIndex(int customIndex) {
        // Counts only customType entries and returns the position of the customIndex-th one. When
        // no entry matches, it returns the number of custom entries it found.
        int customIndexInCustom = 0;
        for (int i = 0; i < totalMenuList.size(); i++) {
            IntroduceAndHomeBean.MenusBean bean = totalMenuList.get(i);
            if (bean.viewId == customType) {
                if (customIndexInCustom == customIndex) {
                    return i;
                }
                customIndexInCustom++;
            }
        }
        return customIndexInCustom;
    }

    /**
     * 统计总清单中指定位置之前的自定义占位菜单数量
     *
     * @param customIndex 总清单里的位置
     */
    protected int countCustomMenusBefore(int customIndex) {
        int customCount = 0;
        // The bound is exclusive; e.g. for [menu, -2, menu, -2], customIndex 3 checks positions 0
        // to 2 and returns 1.
        for (int i = 0; i < customIndex; i++) {
            IntroduceAndHomeBean.MenusBean menu = totalMenuList.get(i);
            if (menu.viewId == customType) {
                customCount++;
            }
        }
        return customCount;
    }

    /**
     * 完善列表信息
     *
     * @param menus           配置的菜单
     * @param totalMenuList   创建的总菜单对象
     * @param placeholderType 占位类型
     * @param totalCount      预计的菜单总数
     */
    protected void setupTotalMenuList(List<IntroduceAndHomeBean.MenusBean> menus, List<IntroduceAndHomeBean.MenusBean> totalMenuList, int placeholderType, int totalCount) {
        // Nothing is appended when menus already reach totalCount or when placeholderType is
        // neither 1 nor 2; the list is stored in either case.
        if (menus.size() < totalCount) {
            if (placeholderType == 1) {
                for (int i = 0; i < totalCount - menus.size(); i++) {
                    //1默认显示情况：显示文本与图标
                    IntroduceAndHomeBean.MenusBean bean = createMenu(-1);
                    totalMenuList.add(bean);
                }
            } else if (placeholderType == 2) {
                for (int i = 0; i < totalCount - menus.size(); i++) {
                    IntroduceAndHomeBean.MenusBean bean = createMenu(-2);
                    // Slot i reads the key "custom_menu_" plus i, so key numbers are custom slot
                    // numbers, the same numbering findCustomMenuIndex uses.
                    String packageName = SPUtils.getInstance().getString("custom_menu_" + i);
                    if (TextUtils.isEmpty(packageName)) {
                        totalMenuList.add(bean);
                    } else {
                        // A bean is appended in every branch, so type 2 always adds exactly
                        // totalCount minus menus.size() entries. A package that no longer resolves
                        // has its preference removed and stays a locked slot.
                        AppUtils.AppInfo appInfo = AppUtils.getAppInfo(packageName);
                        if (appInfo != null) {
                            IntroduceAndHomeBean.MenusBean.LanguageBean customLanguageText = bean.name;
                            String appName = appInfo.getName();
                            customLanguageText.en_zh = appName;
                            customLanguageText.en_us = appName;
                            bean.customAppIcon = appInfo.getIcon();
                            bean.pakageName = packageName;
                            totalMenuList.add(bean);
                        } else {
                            //删除已失效的首选项记录
                            SPUtils.getInstance().remove("custom_menu_" + i);
                            totalMenuList.add(bean);
                        }
                    }
                }
            }
        }
        this.totalMenuList = totalMenuList;
    }
}
