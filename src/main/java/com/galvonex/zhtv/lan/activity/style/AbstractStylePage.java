/*
 * Supplies the startup and navigation logic shared by the style pages. Each subclass names its
 * home activity, an optional welcome activity, a style id and whether boot entry is supported, and
 * the methods here build Intents from those choices. Every Intent carries the IntroduceAndHomeBean
 * configuration under KEY_HOME_CONGFIG. launcher2HomePage chooses at boot between live play, the
 * welcome page and the home page, or declines by returning false. initLanguage depends on
 * supportLanguageCount, which by default depends on getWelcomeClass, so defining a welcome page
 * also turns on two-language handling.
 */
package com.galvonex.zhtv.lan.activity.style;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.Utils;

public abstract class AbstractStylePage implements StylePage {
    /**
     * Opens the home page with the configuration attached. styleId is ignored and no Intent flags
     * are set, so the home page is pushed onto the caller's task.
     */
    @Override
    public void back2HomePage(@NonNull Context context, int styleId, IntroduceAndHomeBean menu) {
        Intent intent = new Intent(context, getHomePageClass());
        intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, menu);
        context.startActivity(intent);
    }

    /**
     * Subclasses use the same live activity unless they override this.
     */
    @Override
    public Class getLiveClass() {
        return LivePlayActivity3.class;
    }

    @Override
    public void initLanguage(Context context) {
        //判断是否存在多语言选择 如果有则进行判断当前选择的语言 否则设置第一语言
        if (supportLanguageCount() > 1) {
            String language = MyApp.getLanguage();
            // An empty stored language and the first language both resolve to the first language.
            // Any other stored value, even an unrecognised one, maps to the second language.
            if (TextUtils.isEmpty(language) || ConstantValue.LANGUAGE_1_NAME.equals(language)) {
                MyApp.setLanguage(ConstantValue.LANGUAGE_1_NAME);
                AppUtils.setAppLocale(context, ConstantValue.LANGUAGE_1_NAME);
            } else {
                MyApp.setLanguage(ConstantValue.LANGUAGE_2_NAME);
                // The stored value is LANGUAGE_2_NAME, but the locale is set from
                // LANGUAGE_2_LOCAL_NAME.
                AppUtils.setAppLocale(context, ConstantValue.LANGUAGE_2_LOCAL_NAME);
            }
        } else {
            // With a single supported language, any stored choice is overwritten with the first
            // language.
            MyApp.setLanguage(ConstantValue.LANGUAGE_1_NAME);
            AppUtils.setAppLocale(context, ConstantValue.LANGUAGE_1_NAME);
        }
    }

    /**
     * Returns false only on the boot-entry path that declines to open anything, and every other
     * path starts an activity and returns true. Example: AutoLive 0, boot entry supported,
     * open_menu 1 and a selected viewId of 5 return false without starting an activity.
     */
    @Override
    public boolean launcher2HomePage(@NonNull Context context, int styleId, IntroduceAndHomeBean menu, IntroduceAndHomeBean.MenusBean selectMenu) {
        if (menu.AutoLive == 1) {//自动直播
            Intent intent = new Intent(context, getLiveClass());
            intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, menu);
            intent.putExtra(ConstantValue.KEY_HOME_STYLE, styleId);
            intent.putExtra(ConstantValue.FLAG_BOOT_TO_LIVE, true);
            int livelock = menu.livelock;
            // A livelock of 0 adds no channel extra.
            if (livelock != 0) {
                intent.putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, livelock);
            }
            context.startActivity(intent);
        } else {
            if (isSupportBootEnter()) {//跳转欢迎页的界面
                // A null selectMenu skips the early return, so the welcome or home page is still
                // opened.
                if (menu.open_menu != 0) {
                    if (selectMenu != null && selectMenu.viewId != 107) {//不是直播栏目 不显示欢迎页
                        return false;
                    }
                }
            }
            Intent intent = new Intent();
            intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, menu);
            // The welcome page is used when the style defines one and either the welcome data is
            // null or its timeLiness is anything but -1. A timeLiness of -1 goes straight to the
            // home page. Only the welcome path receives the style id.
            if (getWelcomeClass() != null
                    && (menu.welcome == null || menu.welcome.timeLiness != -1)) {
                intent.putExtra(ConstantValue.KEY_HOME_STYLE, styleId);
                intent.setClass(context, getWelcomeClass());
            } else {
                intent.setClass(context, getHomePageClass());
            }
            context.startActivity(intent);
        }
        return true;
    }

    @Override
    public void service2Home(@NonNull Context context, IntroduceAndHomeBean menu) {
        // NEW_TASK allows this start from a non-activity context. CLEAR_TOP with SINGLE_TOP
        // delivers the Intent to an existing home instance instead of stacking a new one.
        Intent intent = new Intent(Utils.getApp(), getHomePageClass());
        intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, menu);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Subclasses may override this count regardless of their welcome page.
     */
    public int supportLanguageCount() {
        //定义了欢迎页就两个语言，否则只要一个语言
        return getWelcomeClass() == null ? 1 : 2;
    }

    /**
     * Unlike service2Home, sets no flags, so the home page stacks on the welcome activity's task.
     */
    @Override
    public void welcome2Home(@NonNull Context context, IntroduceAndHomeBean menu) {
        Intent intent = new Intent(context, getHomePageClass());
        intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, menu);
        context.startActivity(intent);
    }

}
