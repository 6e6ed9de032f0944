/*
 * Exposes the views of the activity_app_setting layout as typed, final fields, so callers avoid
 * repeated lookups and casts. Control enters through either inflate overload, which inflates the
 * layout and hands its root to bind. A caller can also call bind directly on a root it has already
 * inflated. bind looks up each required child by resource id, stops at the first one it cannot
 * find, and otherwise passes every view into the private constructor. The resulting object holds
 * only these references and the root, all fixed at construction, and a layout missing any listed
 * id makes bind throw.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.GradientTextView;

/**
 * Implements ViewBinding so generic code can reach the inflated hierarchy through getRoot without
 * knowing this class's field set.
 */
public final class ActivityAppSettingBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts the view it is given to FrameLayout, so the
   * layout's root element must be a FrameLayout or a ClassCastException results.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is assigned once, in the constructor, from the view that bind found
   * under the matching R.id, in the same alphabetical order bind uses. None can be null, because
   * bind refuses to build the object if any lookup fails.
   */
  @NonNull
  public final TextView advanceSetting;

  @NonNull
  public final TextView appUpdate;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView clickSet;

  @NonNull
  public final TextView clickUpdate;

  /**
   * ImageView fields ending in Left and Right come in pairs that bind looks up independently, so
   * both members of every pair must exist in the layout.
   */
  @NonNull
  public final ImageView ivApkLeft;

  @NonNull
  public final ImageView ivApkRight;

  @NonNull
  public final ImageView ivScanChangeRoomLeft;

  @NonNull
  public final ImageView ivScanChangeRoomRight;

  @NonNull
  public final ImageView ivSetDecodeLeft;

  @NonNull
  public final ImageView ivSetDecodeRight;

  @NonNull
  public final ImageView ivSetVodDecodeLeft;

  @NonNull
  public final ImageView ivSetVodDecodeRight;

  @NonNull
  public final ImageView ivSettingBg;

  @NonNull
  public final TextView listenBoot;

  /**
   * For these LinearLayout fields, the cast in bind means each id must name a LinearLayout or a
   * subclass of it in the layout, not merely some View.
   */
  @NonNull
  public final LinearLayout llAboutMachine;

  @NonNull
  public final LinearLayout llApkInstall;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llScanChangeRoom;

  @NonNull
  public final LinearLayout llSetServerIp;

  @NonNull
  public final LinearLayout llSetVideoDecode;

  @NonNull
  public final LinearLayout llSetVodVideoDecode;

  @NonNull
  public final LinearLayout llSetWeather;

  /**
   * Typed as the app's AutoMarqueeTextView, so the element under R.id.lr_key_set must be that
   * widget class; a plain TextView there would fail the cast in bind.
   */
  @NonNull
  public final AutoMarqueeTextView lrKeySet;

  @NonNull
  public final LinearLayout setAdvanced;

  @NonNull
  public final TextView setAdvancedTv;

  @NonNull
  public final LinearLayout setApkUpdate;

  @NonNull
  public final ImageView setBootLeft;

  @NonNull
  public final LinearLayout setBootLr;

  @NonNull
  public final ImageView setBootRight;

  @NonNull
  public final TextView setBootTv;

  @NonNull
  public final LinearLayout setLr;

  @NonNull
  public final ImageView setLrLeft;

  @NonNull
  public final ImageView setLrRight;

  @NonNull
  public final AutoMarqueeTextView setLrTv;

  @NonNull
  public final ImageView setScaleLeft;

  @NonNull
  public final ImageView setScaleRight;

  @NonNull
  public final LinearLayout setScalor;

  @NonNull
  public final TextView setServerIp;

  @NonNull
  public final LinearLayout setUd;

  @NonNull
  public final ImageView setUdLeft;

  @NonNull
  public final ImageView setUdRight;

  @NonNull
  public final AutoMarqueeTextView setUdTv;

  @NonNull
  public final TextView setVideoScale;

  @NonNull
  public final TextView setWeather;

  @NonNull
  public final TextView tvAboutMachine;

  @NonNull
  public final TextView tvAboutMachineHint;

  @NonNull
  public final TextView tvApkInstallHint;

  @NonNull
  public final TextView tvApkInstallWay;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvClearCacheHint;

  @NonNull
  public final TextView tvDecode;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvScanChangeRoom;

  @NonNull
  public final TextView tvScanChangeRoomHint;

  @NonNull
  public final TextView tvSetVideoDecode;

  @NonNull
  public final TextView tvSetVodVideoDecode;

  @NonNull
  public final TextView tvSetWeather;

  /**
   * Declared as GradientTextView rather than TextView, which lets callers use that widget's own
   * methods without a cast; the layout element must therefore be of that class.
   */
  @NonNull
  public final GradientTextView tvSettingTitle;

  @NonNull
  public final TextView tvVodDecode;

  /**
   * Last field in the alphabetical sequence; its lookup is also the final check in bind before the
   * object is constructed.
   */
  @NonNull
  public final AutoMarqueeTextView udKeySet;

  /**
   * Private, so the only way to get an instance is through bind, which makes sure every argument
   * was found and cast first; the constructor stores each reference without further checks.
   */
  private ActivityAppSettingBinding(@NonNull FrameLayout rootView, @NonNull TextView advanceSetting,
      @NonNull TextView appUpdate, @NonNull TextView appVersion, @NonNull TextView clickSet,
      @NonNull TextView clickUpdate, @NonNull ImageView ivApkLeft, @NonNull ImageView ivApkRight,
      @NonNull ImageView ivScanChangeRoomLeft, @NonNull ImageView ivScanChangeRoomRight,
      @NonNull ImageView ivSetDecodeLeft, @NonNull ImageView ivSetDecodeRight,
      @NonNull ImageView ivSetVodDecodeLeft, @NonNull ImageView ivSetVodDecodeRight,
      @NonNull ImageView ivSettingBg, @NonNull TextView listenBoot,
      @NonNull LinearLayout llAboutMachine, @NonNull LinearLayout llApkInstall,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llScanChangeRoom,
      @NonNull LinearLayout llSetServerIp, @NonNull LinearLayout llSetVideoDecode,
      @NonNull LinearLayout llSetVodVideoDecode, @NonNull LinearLayout llSetWeather,
      @NonNull AutoMarqueeTextView lrKeySet, @NonNull LinearLayout setAdvanced,
      @NonNull TextView setAdvancedTv, @NonNull LinearLayout setApkUpdate,
      @NonNull ImageView setBootLeft, @NonNull LinearLayout setBootLr,
      @NonNull ImageView setBootRight, @NonNull TextView setBootTv, @NonNull LinearLayout setLr,
      @NonNull ImageView setLrLeft, @NonNull ImageView setLrRight,
      @NonNull AutoMarqueeTextView setLrTv, @NonNull ImageView setScaleLeft,
      @NonNull ImageView setScaleRight, @NonNull LinearLayout setScalor,
      @NonNull TextView setServerIp, @NonNull LinearLayout setUd, @NonNull ImageView setUdLeft,
      @NonNull ImageView setUdRight, @NonNull AutoMarqueeTextView setUdTv,
      @NonNull TextView setVideoScale, @NonNull TextView setWeather,
      @NonNull TextView tvAboutMachine, @NonNull TextView tvAboutMachineHint,
      @NonNull TextView tvApkInstallHint, @NonNull TextView tvApkInstallWay,
      @NonNull TextView tvClearCache, @NonNull TextView tvClearCacheHint,
      @NonNull TextView tvDecode, @NonNull TextView tvScale, @NonNull TextView tvScanChangeRoom,
      @NonNull TextView tvScanChangeRoomHint, @NonNull TextView tvSetVideoDecode,
      @NonNull TextView tvSetVodVideoDecode, @NonNull TextView tvSetWeather,
      @NonNull GradientTextView tvSettingTitle, @NonNull TextView tvVodDecode,
      @NonNull AutoMarqueeTextView udKeySet) {
    // The order of these assignments does not matter. The parameter order must match the argument
    // order at the single call in bind, because many parameters share a type and a swap would
    // compile without error.
    this.rootView = rootView;
    this.advanceSetting = advanceSetting;
    this.appUpdate = appUpdate;
    this.appVersion = appVersion;
    this.clickSet = clickSet;
    this.clickUpdate = clickUpdate;
    this.ivApkLeft = ivApkLeft;
    this.ivApkRight = ivApkRight;
    this.ivScanChangeRoomLeft = ivScanChangeRoomLeft;
    this.ivScanChangeRoomRight = ivScanChangeRoomRight;
    this.ivSetDecodeLeft = ivSetDecodeLeft;
    this.ivSetDecodeRight = ivSetDecodeRight;
    this.ivSetVodDecodeLeft = ivSetVodDecodeLeft;
    this.ivSetVodDecodeRight = ivSetVodDecodeRight;
    this.ivSettingBg = ivSettingBg;
    this.listenBoot = listenBoot;
    this.llAboutMachine = llAboutMachine;
    this.llApkInstall = llApkInstall;
    this.llClearCache = llClearCache;
    this.llScanChangeRoom = llScanChangeRoom;
    this.llSetServerIp = llSetServerIp;
    this.llSetVideoDecode = llSetVideoDecode;
    this.llSetVodVideoDecode = llSetVodVideoDecode;
    this.llSetWeather = llSetWeather;
    this.lrKeySet = lrKeySet;
    this.setAdvanced = setAdvanced;
    this.setAdvancedTv = setAdvancedTv;
    this.setApkUpdate = setApkUpdate;
    this.setBootLeft = setBootLeft;
    this.setBootLr = setBootLr;
    this.setBootRight = setBootRight;
    this.setBootTv = setBootTv;
    this.setLr = setLr;
    this.setLrLeft = setLrLeft;
    this.setLrRight = setLrRight;
    this.setLrTv = setLrTv;
    this.setScaleLeft = setScaleLeft;
    this.setScaleRight = setScaleRight;
    this.setScalor = setScalor;
    this.setServerIp = setServerIp;
    this.setUd = setUd;
    this.setUdLeft = setUdLeft;
    this.setUdRight = setUdRight;
    this.setUdTv = setUdTv;
    this.setVideoScale = setVideoScale;
    this.setWeather = setWeather;
    this.tvAboutMachine = tvAboutMachine;
    this.tvAboutMachineHint = tvAboutMachineHint;
    this.tvApkInstallHint = tvApkInstallHint;
    this.tvApkInstallWay = tvApkInstallWay;
    this.tvClearCache = tvClearCache;
    this.tvClearCacheHint = tvClearCacheHint;
    this.tvDecode = tvDecode;
    this.tvScale = tvScale;
    this.tvScanChangeRoom = tvScanChangeRoom;
    this.tvScanChangeRoomHint = tvScanChangeRoomHint;
    this.tvSetVideoDecode = tvSetVideoDecode;
    this.tvSetVodVideoDecode = tvSetVodVideoDecode;
    this.tvSetWeather = tvSetWeather;
    this.tvSettingTitle = tvSettingTitle;
    this.tvVodDecode = tvVodDecode;
    this.udKeySet = udKeySet;
  }

  /**
   * Returns the FrameLayout stored at construction; the covariant return type narrows
   * ViewBinding's View so callers can use FrameLayout methods directly.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no container: the root is inflated without a parent, so layout
   * parameters declared on its root element are not resolved against any parent.
   */
  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the one combination in which the other
    // overload never touches parent.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it is passed to the inflater so the root receives layout parameters
   * suited to that container; attachToParent true requires a non-null parent, since addView is
   * then called on it.
   */
  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would then search from the parent and cast it to FrameLayout;
    // attaching separately keeps root pointing at the layout's own top view.
    View root = inflater.inflate(R.layout.activity_app_setting, parent, false);
    if (attachToParent) {
      // The view is added after inflation, so it joins the end of the parent's children and keeps
      // the layout parameters produced by the inflate call above.
      parent.addView(root);
    }
    // bind checks every view, so a layout lacking any listed id fails here with a
    // NullPointerException rather than producing a partly filled binding.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, for instance a root inflated elsewhere;
   * it returns a fully populated binding or throws, never a partly filled one.
   */
  @NonNull
  public static ActivityAppSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is assigned before each findViewById, its
    // value after a break is exactly the id that was not found.
    int id;
    // A labeled block used as a forward jump: each failed lookup breaks out to the error path
    // below, while full success returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      // findViewById searches rootView itself and all its descendants; if the layout repeats an
      // id, it returns whichever match the search meets first.
      id = R.id.advance_setting;
      TextView advanceSetting = (TextView) rootView.findViewById(id);
      // A null result stops all remaining lookups at once; later views are never searched, so only
      // the first missing id in this order is reported.
      if (advanceSetting == null) {
        break missingId;
      }

      id = R.id.app_update;
      TextView appUpdate = (TextView) rootView.findViewById(id);
      if (appUpdate == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = (TextView) rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.click_set;
      TextView clickSet = (TextView) rootView.findViewById(id);
      if (clickSet == null) {
        break missingId;
      }

      id = R.id.click_update;
      TextView clickUpdate = (TextView) rootView.findViewById(id);
      if (clickUpdate == null) {
        break missingId;
      }

      id = R.id.iv_apk_left;
      ImageView ivApkLeft = (ImageView) rootView.findViewById(id);
      if (ivApkLeft == null) {
        break missingId;
      }

      id = R.id.iv_apk_right;
      ImageView ivApkRight = (ImageView) rootView.findViewById(id);
      if (ivApkRight == null) {
        break missingId;
      }

      id = R.id.iv_scan_change_room_left;
      ImageView ivScanChangeRoomLeft = (ImageView) rootView.findViewById(id);
      if (ivScanChangeRoomLeft == null) {
        break missingId;
      }

      id = R.id.iv_scan_change_room_right;
      ImageView ivScanChangeRoomRight = (ImageView) rootView.findViewById(id);
      if (ivScanChangeRoomRight == null) {
        break missingId;
      }

      id = R.id.iv_set_decode_left;
      ImageView ivSetDecodeLeft = (ImageView) rootView.findViewById(id);
      if (ivSetDecodeLeft == null) {
        break missingId;
      }

      id = R.id.iv_set_decode_right;
      ImageView ivSetDecodeRight = (ImageView) rootView.findViewById(id);
      if (ivSetDecodeRight == null) {
        break missingId;
      }

      id = R.id.iv_set_vod_decode_left;
      ImageView ivSetVodDecodeLeft = (ImageView) rootView.findViewById(id);
      if (ivSetVodDecodeLeft == null) {
        break missingId;
      }

      id = R.id.iv_set_vod_decode_right;
      ImageView ivSetVodDecodeRight = (ImageView) rootView.findViewById(id);
      if (ivSetVodDecodeRight == null) {
        break missingId;
      }

      id = R.id.iv_setting_bg;
      ImageView ivSettingBg = (ImageView) rootView.findViewById(id);
      if (ivSettingBg == null) {
        break missingId;
      }

      id = R.id.listen_boot;
      TextView listenBoot = (TextView) rootView.findViewById(id);
      if (listenBoot == null) {
        break missingId;
      }

      id = R.id.ll_about_machine;
      LinearLayout llAboutMachine = (LinearLayout) rootView.findViewById(id);
      if (llAboutMachine == null) {
        break missingId;
      }

      id = R.id.ll_apk_install;
      LinearLayout llApkInstall = (LinearLayout) rootView.findViewById(id);
      if (llApkInstall == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = (LinearLayout) rootView.findViewById(id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_scan_change_room;
      LinearLayout llScanChangeRoom = (LinearLayout) rootView.findViewById(id);
      if (llScanChangeRoom == null) {
        break missingId;
      }

      id = R.id.ll_set_server_ip;
      LinearLayout llSetServerIp = (LinearLayout) rootView.findViewById(id);
      if (llSetServerIp == null) {
        break missingId;
      }

      // ll_set_video_decode and tv_set_video_decode are separate ids with separate lookups, and
      // both must be present for bind to succeed.
      id = R.id.ll_set_video_decode;
      LinearLayout llSetVideoDecode = (LinearLayout) rootView.findViewById(id);
      if (llSetVideoDecode == null) {
        break missingId;
      }

      id = R.id.ll_set_vod_video_decode;
      LinearLayout llSetVodVideoDecode = (LinearLayout) rootView.findViewById(id);
      if (llSetVodVideoDecode == null) {
        break missingId;
      }

      id = R.id.ll_set_weather;
      LinearLayout llSetWeather = (LinearLayout) rootView.findViewById(id);
      if (llSetWeather == null) {
        break missingId;
      }

      // The cast to AutoMarqueeTextView is checked only at runtime. A missing view yields null and
      // the break, but a view of another class throws ClassCastException here instead of the
      // NullPointerException below.
      id = R.id.lr_key_set;
      AutoMarqueeTextView lrKeySet = (AutoMarqueeTextView) rootView.findViewById(id);
      if (lrKeySet == null) {
        break missingId;
      }

      id = R.id.set_advanced;
      LinearLayout setAdvanced = (LinearLayout) rootView.findViewById(id);
      if (setAdvanced == null) {
        break missingId;
      }

      id = R.id.set_advanced_tv;
      TextView setAdvancedTv = (TextView) rootView.findViewById(id);
      if (setAdvancedTv == null) {
        break missingId;
      }

      id = R.id.set_apk_update;
      LinearLayout setApkUpdate = (LinearLayout) rootView.findViewById(id);
      if (setApkUpdate == null) {
        break missingId;
      }

      id = R.id.set_boot_left;
      ImageView setBootLeft = (ImageView) rootView.findViewById(id);
      if (setBootLeft == null) {
        break missingId;
      }

      id = R.id.set_boot_lr;
      LinearLayout setBootLr = (LinearLayout) rootView.findViewById(id);
      if (setBootLr == null) {
        break missingId;
      }

      id = R.id.set_boot_right;
      ImageView setBootRight = (ImageView) rootView.findViewById(id);
      if (setBootRight == null) {
        break missingId;
      }

      id = R.id.set_boot_tv;
      TextView setBootTv = (TextView) rootView.findViewById(id);
      if (setBootTv == null) {
        break missingId;
      }

      id = R.id.set_lr;
      LinearLayout setLr = (LinearLayout) rootView.findViewById(id);
      if (setLr == null) {
        break missingId;
      }

      id = R.id.set_lr_left;
      ImageView setLrLeft = (ImageView) rootView.findViewById(id);
      if (setLrLeft == null) {
        break missingId;
      }

      id = R.id.set_lr_right;
      ImageView setLrRight = (ImageView) rootView.findViewById(id);
      if (setLrRight == null) {
        break missingId;
      }

      id = R.id.set_lr_tv;
      AutoMarqueeTextView setLrTv = (AutoMarqueeTextView) rootView.findViewById(id);
      if (setLrTv == null) {
        break missingId;
      }

      id = R.id.set_scale_left;
      ImageView setScaleLeft = (ImageView) rootView.findViewById(id);
      if (setScaleLeft == null) {
        break missingId;
      }

      id = R.id.set_scale_right;
      ImageView setScaleRight = (ImageView) rootView.findViewById(id);
      if (setScaleRight == null) {
        break missingId;
      }

      id = R.id.set_scalor;
      LinearLayout setScalor = (LinearLayout) rootView.findViewById(id);
      if (setScalor == null) {
        break missingId;
      }

      // set_server_ip is looked up as a TextView while ll_set_server_ip was looked up as a
      // LinearLayout; the two ids are independent and both are required.
      id = R.id.set_server_ip;
      TextView setServerIp = (TextView) rootView.findViewById(id);
      if (setServerIp == null) {
        break missingId;
      }

      id = R.id.set_ud;
      LinearLayout setUd = (LinearLayout) rootView.findViewById(id);
      if (setUd == null) {
        break missingId;
      }

      id = R.id.set_ud_left;
      ImageView setUdLeft = (ImageView) rootView.findViewById(id);
      if (setUdLeft == null) {
        break missingId;
      }

      id = R.id.set_ud_right;
      ImageView setUdRight = (ImageView) rootView.findViewById(id);
      if (setUdRight == null) {
        break missingId;
      }

      id = R.id.set_ud_tv;
      AutoMarqueeTextView setUdTv = (AutoMarqueeTextView) rootView.findViewById(id);
      if (setUdTv == null) {
        break missingId;
      }

      id = R.id.set_video_scale;
      TextView setVideoScale = (TextView) rootView.findViewById(id);
      if (setVideoScale == null) {
        break missingId;
      }

      id = R.id.set_weather;
      TextView setWeather = (TextView) rootView.findViewById(id);
      if (setWeather == null) {
        break missingId;
      }

      id = R.id.tv_about_machine;
      TextView tvAboutMachine = (TextView) rootView.findViewById(id);
      if (tvAboutMachine == null) {
        break missingId;
      }

      id = R.id.tv_about_machine_hint;
      TextView tvAboutMachineHint = (TextView) rootView.findViewById(id);
      if (tvAboutMachineHint == null) {
        break missingId;
      }

      id = R.id.tv_apk_install_hint;
      TextView tvApkInstallHint = (TextView) rootView.findViewById(id);
      if (tvApkInstallHint == null) {
        break missingId;
      }

      id = R.id.tv_apk_install_way;
      TextView tvApkInstallWay = (TextView) rootView.findViewById(id);
      if (tvApkInstallWay == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = (TextView) rootView.findViewById(id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache_hint;
      TextView tvClearCacheHint = (TextView) rootView.findViewById(id);
      if (tvClearCacheHint == null) {
        break missingId;
      }

      id = R.id.tv_decode;
      TextView tvDecode = (TextView) rootView.findViewById(id);
      if (tvDecode == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = (TextView) rootView.findViewById(id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_scan_change_room;
      TextView tvScanChangeRoom = (TextView) rootView.findViewById(id);
      if (tvScanChangeRoom == null) {
        break missingId;
      }

      id = R.id.tv_scan_change_room_hint;
      TextView tvScanChangeRoomHint = (TextView) rootView.findViewById(id);
      if (tvScanChangeRoomHint == null) {
        break missingId;
      }

      id = R.id.tv_set_video_decode;
      TextView tvSetVideoDecode = (TextView) rootView.findViewById(id);
      if (tvSetVideoDecode == null) {
        break missingId;
      }

      id = R.id.tv_set_vod_video_decode;
      TextView tvSetVodVideoDecode = (TextView) rootView.findViewById(id);
      if (tvSetVodVideoDecode == null) {
        break missingId;
      }

      id = R.id.tv_set_weather;
      TextView tvSetWeather = (TextView) rootView.findViewById(id);
      if (tvSetWeather == null) {
        break missingId;
      }

      // The GradientTextView follows the same pattern; if this lookup fails, id is left holding
      // R.id.tv_setting_title for the error message.
      id = R.id.tv_setting_title;
      GradientTextView tvSettingTitle = (GradientTextView) rootView.findViewById(id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_vod_decode;
      TextView tvVodDecode = (TextView) rootView.findViewById(id);
      if (tvVodDecode == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means every listed id was found.
      id = R.id.ud_key_set;
      AutoMarqueeTextView udKeySet = (AutoMarqueeTextView) rootView.findViewById(id);
      if (udKeySet == null) {
        break missingId;
      }

      // The root cast happens only after all child lookups succeeded, so a missing child is
      // reported before a root of the wrong type would be. The arguments must follow the
      // constructor's parameter order exactly.
      return new ActivityAppSettingBinding((FrameLayout) rootView, advanceSetting, appUpdate,
          appVersion, clickSet, clickUpdate, ivApkLeft, ivApkRight, ivScanChangeRoomLeft,
          ivScanChangeRoomRight, ivSetDecodeLeft, ivSetDecodeRight, ivSetVodDecodeLeft,
          ivSetVodDecodeRight, ivSettingBg, listenBoot, llAboutMachine, llApkInstall, llClearCache,
          llScanChangeRoom, llSetServerIp, llSetVideoDecode, llSetVodVideoDecode, llSetWeather,
          lrKeySet, setAdvanced, setAdvancedTv, setApkUpdate, setBootLeft, setBootLr, setBootRight,
          setBootTv, setLr, setLrLeft, setLrRight, setLrTv, setScaleLeft, setScaleRight, setScalor,
          setServerIp, setUd, setUdLeft, setUdRight, setUdTv, setVideoScale, setWeather,
          tvAboutMachine, tvAboutMachineHint, tvApkInstallHint, tvApkInstallWay, tvClearCache,
          tvClearCacheHint, tvDecode, tvScale, tvScanChangeRoom, tvScanChangeRoomHint,
          tvSetVideoDecode, tvSetVodVideoDecode, tvSetWeather, tvSettingTitle, tvVodDecode,
          udKeySet);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full name
    // in package:type/entry form; if app_version were absent, id would still hold R.id.app_version
    // and the message would end with com.galvonex.zhtv.lan:id/app_version.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and on both inflate
    // overloads, so callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
