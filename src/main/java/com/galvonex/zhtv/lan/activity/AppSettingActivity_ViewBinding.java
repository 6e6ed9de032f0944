/*
 * Looks up 57 views of AppSettingActivity by id in a given root, stores them in its fields and
 * later sets them all back to null. Each lookup uses findRequiredViewAsType, which fails with an
 * IllegalStateException naming the field when the id is absent or the view has another type, so a
 * layout lacking any of these ids stops the screen at binding time. The constructor must finish
 * before the activity reads any field. unbind nulls the same fields in the same order and drops
 * the target so it cannot run twice. The id in each call, not the field name, decides which view a
 * field receives; several pairs differ, such as scaleLayout and set_scalor.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;

public class AppSettingActivity_ViewBinding implements Unbinder {
  private AppSettingActivity target;

  @UiThread
  public AppSettingActivity_ViewBinding(AppSettingActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppSettingActivity_ViewBinding(AppSettingActivity target, View source) {
    // target is kept only so unbind can null these fields later; nothing else reads it.
    this.target = target;

    // Background image and version text come first, then the label of each setting row; the quoted
    // field name is used only in the failure message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_setting_bg, "field 'ivBg'", ImageView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'tvAppVersion'", TextView.class);
    target.setServerIpTip = Utils.findRequiredViewAsType(source, R.id.set_server_ip, "field 'setServerIpTip'", TextView.class);
    target.clickSetTip = Utils.findRequiredViewAsType(source, R.id.click_set, "field 'clickSetTip'", TextView.class);
    target.setWeatherTip = Utils.findRequiredViewAsType(source, R.id.set_weather, "field 'setWeatherTip'", TextView.class);
    target.setScaleTip = Utils.findRequiredViewAsType(source, R.id.set_video_scale, "field 'setScaleTip'", TextView.class);
    // These two and the set_lr_tv and set_ud_tv views are requested as AutoMarqueeTextView rather
    // than TextView, so the layout must declare that type for these ids or binding fails.
    target.lrKeySetTip = Utils.findRequiredViewAsType(source, R.id.lr_key_set, "field 'lrKeySetTip'", AutoMarqueeTextView.class);
    target.udKeySetTip = Utils.findRequiredViewAsType(source, R.id.ud_key_set, "field 'udKeySetTip'", AutoMarqueeTextView.class);
    target.advanceSettingTip = Utils.findRequiredViewAsType(source, R.id.advance_setting, "field 'advanceSettingTip'", TextView.class);
    target.appUpdateTip = Utils.findRequiredViewAsType(source, R.id.app_update, "field 'appUpdateTip'", TextView.class);
    target.clickUpdateTip = Utils.findRequiredViewAsType(source, R.id.click_update, "field 'clickUpdateTip'", TextView.class);
    target.listenBootTip = Utils.findRequiredViewAsType(source, R.id.listen_boot, "field 'listenBootTip'", TextView.class);
    target.setLrText = Utils.findRequiredViewAsType(source, R.id.set_lr_tv, "field 'setLrText'", AutoMarqueeTextView.class);
    target.setUdText = Utils.findRequiredViewAsType(source, R.id.set_ud_tv, "field 'setUdText'", AutoMarqueeTextView.class);
    target.setAdvanceTv = Utils.findRequiredViewAsType(source, R.id.set_advanced_tv, "field 'setAdvanceTv'", TextView.class);
    // Row containers, one LinearLayout per setting; renaming any of these ids in the layout needs
    // the matching change here, or binding throws.
    target.ipLayout = Utils.findRequiredViewAsType(source, R.id.ll_set_server_ip, "field 'ipLayout'", LinearLayout.class);
    target.weatherLayout = Utils.findRequiredViewAsType(source, R.id.ll_set_weather, "field 'weatherLayout'", LinearLayout.class);
    target.scaleLayout = Utils.findRequiredViewAsType(source, R.id.set_scalor, "field 'scaleLayout'", LinearLayout.class);
    target.lrKeyLayout = Utils.findRequiredViewAsType(source, R.id.set_lr, "field 'lrKeyLayout'", LinearLayout.class);
    target.udKeyLayout = Utils.findRequiredViewAsType(source, R.id.set_ud, "field 'udKeyLayout'", LinearLayout.class);
    target.advanceLayout = Utils.findRequiredViewAsType(source, R.id.set_advanced, "field 'advanceLayout'", LinearLayout.class);
    target.updateLayout = Utils.findRequiredViewAsType(source, R.id.set_apk_update, "field 'updateLayout'", LinearLayout.class);
    target.bootStartLayout = Utils.findRequiredViewAsType(source, R.id.set_boot_lr, "field 'bootStartLayout'", LinearLayout.class);
    // The live and vod decode rows each bind the same five parts: a container, a label, a value
    // text and left and right arrow images.
    target.decodeLayout = Utils.findRequiredViewAsType(source, R.id.ll_set_video_decode, "field 'decodeLayout'", LinearLayout.class);
    target.tvSetDecode = Utils.findRequiredViewAsType(source, R.id.tv_set_video_decode, "field 'tvSetDecode'", TextView.class);
    target.tvDecode = Utils.findRequiredViewAsType(source, R.id.tv_decode, "field 'tvDecode'", TextView.class);
    target.ivDecodeLeft = Utils.findRequiredViewAsType(source, R.id.iv_set_decode_left, "field 'ivDecodeLeft'", ImageView.class);
    target.ivDecodeRight = Utils.findRequiredViewAsType(source, R.id.iv_set_decode_right, "field 'ivDecodeRight'", ImageView.class);
    target.vodDecodeLayout = Utils.findRequiredViewAsType(source, R.id.ll_set_vod_video_decode, "field 'vodDecodeLayout'", LinearLayout.class);
    target.tvSetVodDecode = Utils.findRequiredViewAsType(source, R.id.tv_set_vod_video_decode, "field 'tvSetVodDecode'", TextView.class);
    target.tvVodDecode = Utils.findRequiredViewAsType(source, R.id.tv_vod_decode, "field 'tvVodDecode'", TextView.class);
    target.ivVodDecodeLeft = Utils.findRequiredViewAsType(source, R.id.iv_set_vod_decode_left, "field 'ivVodDecodeLeft'", ImageView.class);
    target.ivVodDecodeRight = Utils.findRequiredViewAsType(source, R.id.iv_set_vod_decode_right, "field 'ivVodDecodeRight'", ImageView.class);
    // Weather text, then the scale row's two arrow images and its value text.
    target.tvSetWeather = Utils.findRequiredViewAsType(source, R.id.tv_set_weather, "field 'tvSetWeather'", TextView.class);
    target.ivScaleLeft = Utils.findRequiredViewAsType(source, R.id.set_scale_left, "field 'ivScaleLeft'", ImageView.class);
    target.ivScaleRight = Utils.findRequiredViewAsType(source, R.id.set_scale_right, "field 'ivScaleRight'", ImageView.class);
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tvScale'", TextView.class);
    // Arrow images for the left-right and up-down key rows; the boot row names its left and right
    // images ivBootClose and ivBootOpen, with tvBoot as its value text.
    target.ivLRKeyLeft = Utils.findRequiredViewAsType(source, R.id.set_lr_left, "field 'ivLRKeyLeft'", ImageView.class);
    target.ivLRKeyRight = Utils.findRequiredViewAsType(source, R.id.set_lr_right, "field 'ivLRKeyRight'", ImageView.class);
    target.ivUDLeft = Utils.findRequiredViewAsType(source, R.id.set_ud_left, "field 'ivUDLeft'", ImageView.class);
    target.ivUDRight = Utils.findRequiredViewAsType(source, R.id.set_ud_right, "field 'ivUDRight'", ImageView.class);
    target.ivBootClose = Utils.findRequiredViewAsType(source, R.id.set_boot_left, "field 'ivBootClose'", ImageView.class);
    target.ivBootOpen = Utils.findRequiredViewAsType(source, R.id.set_boot_right, "field 'ivBootOpen'", ImageView.class);
    target.tvBoot = Utils.findRequiredViewAsType(source, R.id.set_boot_tv, "field 'tvBoot'", TextView.class);
    // Apk install row: container, hint, current way text and its two arrow images.
    target.apkInstallLayout = Utils.findRequiredViewAsType(source, R.id.ll_apk_install, "field 'apkInstallLayout'", LinearLayout.class);
    target.tvApkInstallHint = Utils.findRequiredViewAsType(source, R.id.tv_apk_install_hint, "field 'tvApkInstallHint'", TextView.class);
    target.tvApkInstallWay = Utils.findRequiredViewAsType(source, R.id.tv_apk_install_way, "field 'tvApkInstallWay'", TextView.class);
    target.ivApkLeft = Utils.findRequiredViewAsType(source, R.id.iv_apk_left, "field 'ivApkLeft'", ImageView.class);
    target.ivApkRight = Utils.findRequiredViewAsType(source, R.id.iv_apk_right, "field 'ivApkRight'", ImageView.class);
    // The title text, then the room, machine and cache rows, each with a main text and a hint
    // text.
    target.changeRoomLayout = Utils.findRequiredViewAsType(source, R.id.ll_scan_change_room, "field 'changeRoomLayout'", LinearLayout.class);
    target.mTvSettingTitle = Utils.findRequiredViewAsType(source, R.id.tv_setting_title, "field 'mTvSettingTitle'", TextView.class);
    target.mTvScanChangeRoom = Utils.findRequiredViewAsType(source, R.id.tv_scan_change_room, "field 'mTvScanChangeRoom'", TextView.class);
    target.mTvScanChangeRoomHint = Utils.findRequiredViewAsType(source, R.id.tv_scan_change_room_hint, "field 'mTvScanChangeRoomHint'", TextView.class);
    target.mTvAboutMachine = Utils.findRequiredViewAsType(source, R.id.tv_about_machine, "field 'mTvAboutMachine'", TextView.class);
    target.mTvAboutMachineHint = Utils.findRequiredViewAsType(source, R.id.tv_about_machine_hint, "field 'mTvAboutMachineHint'", TextView.class);
    target.mTvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'mTvClearCache'", TextView.class);
    target.mTvClearCacheHint = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache_hint, "field 'mTvClearCacheHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first so the fields can still be cleared after the stored
    // reference is dropped.
    AppSettingActivity target = this.target;
    // Guards against a second call, because the first one sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor, in the same order, so the activity no longer
    // holds these views; any field added to the constructor needs a matching line here.
    target.ivBg = null;
    target.tvAppVersion = null;
    target.setServerIpTip = null;
    target.clickSetTip = null;
    target.setWeatherTip = null;
    target.setScaleTip = null;
    target.lrKeySetTip = null;
    target.udKeySetTip = null;
    target.advanceSettingTip = null;
    target.appUpdateTip = null;
    target.clickUpdateTip = null;
    target.listenBootTip = null;
    target.setLrText = null;
    target.setUdText = null;
    target.setAdvanceTv = null;
    target.ipLayout = null;
    target.weatherLayout = null;
    target.scaleLayout = null;
    target.lrKeyLayout = null;
    target.udKeyLayout = null;
    target.advanceLayout = null;
    target.updateLayout = null;
    target.bootStartLayout = null;
    target.decodeLayout = null;
    target.tvSetDecode = null;
    target.tvDecode = null;
    target.ivDecodeLeft = null;
    target.ivDecodeRight = null;
    target.vodDecodeLayout = null;
    target.tvSetVodDecode = null;
    target.tvVodDecode = null;
    target.ivVodDecodeLeft = null;
    target.ivVodDecodeRight = null;
    target.tvSetWeather = null;
    target.ivScaleLeft = null;
    target.ivScaleRight = null;
    target.tvScale = null;
    target.ivLRKeyLeft = null;
    target.ivLRKeyRight = null;
    target.ivUDLeft = null;
    target.ivUDRight = null;
    target.ivBootClose = null;
    target.ivBootOpen = null;
    target.tvBoot = null;
    target.apkInstallLayout = null;
    target.tvApkInstallHint = null;
    target.tvApkInstallWay = null;
    target.ivApkLeft = null;
    target.ivApkRight = null;
    target.changeRoomLayout = null;
    target.mTvSettingTitle = null;
    target.mTvScanChangeRoom = null;
    target.mTvScanChangeRoomHint = null;
    target.mTvAboutMachine = null;
    target.mTvAboutMachineHint = null;
    target.mTvClearCache = null;
    target.mTvClearCacheHint = null;
  }
}
