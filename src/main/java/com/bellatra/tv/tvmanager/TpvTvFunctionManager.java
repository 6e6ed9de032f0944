/*
 * Static helpers that open other apps' screens. Settings and network-wizard requests go out as
 * package-targeted service intents, while the media center and help open as activities by
 * component name. Nothing is kept between calls: each method builds a fresh Intent and starts it
 * at once from the given Context.
 */
package com.bellatra.tv.tvmanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class TpvTvFunctionManager {
    private static String TAG = "com.bellatra.tv.tvmanager.TpvTvFunctionManager";

    /**
     * Every showSysSetting variant sends the same explicit service intent to com.bellatra.setting.
     * bFromPowerMenu travels as "isHome", and only keyCode differs between variants.
     */
    public static void showSysSetting(Context context, boolean bFromPowerMenu) {
        Log.i(TAG, " showSysSetting:" + bFromPowerMenu);
        Intent intent = new Intent("com.bellatra.intent.action.SettingService");
        intent.setPackage("com.bellatra.setting");
        intent.putExtra("event_type", 1);
        intent.putExtra("name", "PhoneWindowManager");
        intent.putExtra("isHome", bFromPowerMenu);
        intent.putExtra("show", true);
        context.startService(intent);
    }

    /**
     * Same request with bFromPowerMenu defaulted to false.
     */
    public static void showSysSetting(Context context) {
        showSysSetting(context, false);
    }

    /**
     * The caller chooses the keyCode extra; the sound-mode and picture-mode variants below send
     * the same intent with a fixed keyCode.
     */
    public static void showSysSettingWithKeyCode(Context context, int iKeyCode, boolean bFromPowerMenu) {
        Log.i(TAG, " showSysSettingWithKeyCode:" + bFromPowerMenu);
        Intent intent = new Intent("com.bellatra.intent.action.SettingService");
        intent.setPackage("com.bellatra.setting");
        intent.putExtra("event_type", 1);
        intent.putExtra("name", "PhoneWindowManager");
        intent.putExtra("isHome", bFromPowerMenu);
        intent.putExtra("show", true);
        intent.putExtra("keyCode", iKeyCode);
        context.startService(intent);
    }

    public static void showSysSettingSoundMode(Context context, boolean bFromPowerMenu) {
        Log.i(TAG, " showSysSettingSoundMode:" + bFromPowerMenu);
        Intent intent = new Intent("com.bellatra.intent.action.SettingService");
        intent.setPackage("com.bellatra.setting");
        intent.putExtra("event_type", 1);
        intent.putExtra("name", "PhoneWindowManager");
        intent.putExtra("isHome", bFromPowerMenu);
        intent.putExtra("show", true);
        intent.putExtra("keyCode", 1313);
        context.startService(intent);
    }

    public static void showSysSettingPictureMode(Context context, boolean bFromPowerMenu) {
        Log.i(TAG, " showSysSettingPictureMode:" + bFromPowerMenu);
        Intent intent = new Intent("com.bellatra.intent.action.SettingService");
        intent.setPackage("com.bellatra.setting");
        intent.putExtra("event_type", 1);
        intent.putExtra("name", "PhoneWindowManager");
        intent.putExtra("isHome", bFromPowerMenu);
        intent.putExtra("show", true);
        intent.putExtra("keyCode", 1314);
        context.startService(intent);
    }

    /**
     * Goes to a different action and package and sends only a FunctionType extra, with no isHome
     * or show flag.
     */
    public static void showNetWorkWizard(Context context) {
        Log.i(TAG, " showNetWorkWizard");
        Intent intent = new Intent("com.bellatra.wizard.wizardservice.START");
        intent.putExtra("FunctionType", "Connect_to_network");
        intent.setPackage("com.bellatra.ebony2k15.wizard");
        context.startService(intent);
    }

    /**
     * NEW_TASK lets a non-Activity context start it, and CLEAR_TASK replaces any existing browser
     * task.
     */
    public static void gotoMediaCenter(Context context) {
        ComponentName name = new ComponentName("com.bellatra.xmic.contentbrowser.ebony2k15", "com.bellatra.xmic.contentbrowser.MyNPanelBrowserActivity");
        Intent it = new Intent();
        it.setComponent(name);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

    /**
     * Adds NEW_TASK without CLEAR_TASK, unlike gotoMediaCenter, and sets HotkeyDisplay to true.
     */
    public static void openHelp(Context context) {
        ComponentName name = new ComponentName("com.bellatra.xmic.help.ebony2k15", "com.bellatra.xmic.help.ebony2k15.HelpActivity");
        Intent it = new Intent();
        it.putExtra("HotkeyDisplay", true);
        it.setComponent(name);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

}
