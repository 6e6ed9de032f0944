/*
 * Wraps the view tree of the setting_item layout, whose root is a ScrollView, and keeps a typed
 * reference to each of 47 child views looked up by id as a public final field. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up every view by id in a fixed order and
 * builds the binding only once all of them are found, so a constructed instance never holds a null
 * field. If any lookup fails, bind throws with the resource name of the first missing id. getRoot
 * returns the same ScrollView each time.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;

public final class SettingItemBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy: the same View passed to bind, narrowed to ScrollView, and the
   * object getRoot returns. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and is set once by the constructor from the lookups in bind.
   * Each one therefore points into the same hierarchy as rootView for the life of this binding,
   * and swapping in a new layout means creating a new binding.
   */
  @NonNull
  public final TextView advanceSetting;

  @NonNull
  public final TextView appUpdate;

  @NonNull
  public final TextView clickSet;

  @NonNull
  public final TextView clickUpdate;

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
  public final TextView listenBoot;

  @NonNull
  public final LinearLayout llApkInstall;

  @NonNull
  public final LinearLayout llScanChangeRoom;

  @NonNull
  public final LinearLayout llSetServerIp;

  @NonNull
  public final LinearLayout llSetVideoDecode;

  @NonNull
  public final LinearLayout llSetWeather;

  /**
   * Typed as AutoMarqueeTextView rather than TextView, so the assignment from the generic
   * findViewById in bind casts the found view. If the lr_key_set view is of another class, bind
   * fails with a ClassCastException rather than the missing-view error.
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

  /**
   * The same cast rule as for lrKeySet applies to set_lr_tv, and set_ud_tv and ud_key_set below
   * are bound the same way.
   */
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
  public final TextView tvApkInstallHint;

  @NonNull
  public final TextView tvApkInstallWay;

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
  public final TextView tvSetWeather;

  @NonNull
  public final AutoMarqueeTextView udKeySet;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. The parameter
   * order here must match the argument order in bind's constructor call. Many parameters share a
   * type, so a swap would still compile but would wire fields to the wrong views.
   */
  private SettingItemBinding(@NonNull ScrollView rootView, @NonNull TextView advanceSetting,
      @NonNull TextView appUpdate, @NonNull TextView clickSet, @NonNull TextView clickUpdate,
      @NonNull ImageView ivApkLeft, @NonNull ImageView ivApkRight,
      @NonNull ImageView ivScanChangeRoomLeft, @NonNull ImageView ivScanChangeRoomRight,
      @NonNull ImageView ivSetDecodeLeft, @NonNull ImageView ivSetDecodeRight,
      @NonNull TextView listenBoot, @NonNull LinearLayout llApkInstall,
      @NonNull LinearLayout llScanChangeRoom, @NonNull LinearLayout llSetServerIp,
      @NonNull LinearLayout llSetVideoDecode, @NonNull LinearLayout llSetWeather,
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
      @NonNull TextView tvApkInstallHint, @NonNull TextView tvApkInstallWay,
      @NonNull TextView tvDecode, @NonNull TextView tvScale, @NonNull TextView tvScanChangeRoom,
      @NonNull TextView tvScanChangeRoomHint, @NonNull TextView tvSetVideoDecode,
      @NonNull TextView tvSetWeather, @NonNull AutoMarqueeTextView udKeySet) {
    this.rootView = rootView;
    this.advanceSetting = advanceSetting;
    this.appUpdate = appUpdate;
    this.clickSet = clickSet;
    this.clickUpdate = clickUpdate;
    this.ivApkLeft = ivApkLeft;
    this.ivApkRight = ivApkRight;
    this.ivScanChangeRoomLeft = ivScanChangeRoomLeft;
    this.ivScanChangeRoomRight = ivScanChangeRoomRight;
    this.ivSetDecodeLeft = ivSetDecodeLeft;
    this.ivSetDecodeRight = ivSetDecodeRight;
    this.listenBoot = listenBoot;
    this.llApkInstall = llApkInstall;
    this.llScanChangeRoom = llScanChangeRoom;
    this.llSetServerIp = llSetServerIp;
    this.llSetVideoDecode = llSetVideoDecode;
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
    this.tvApkInstallHint = tvApkInstallHint;
    this.tvApkInstallWay = tvApkInstallWay;
    this.tvDecode = tvDecode;
    this.tvScale = tvScale;
    this.tvScanChangeRoom = tvScanChangeRoom;
    this.tvScanChangeRoomHint = tvScanChangeRoomHint;
    this.tvSetVideoDecode = tvSetVideoDecode;
    this.tvSetWeather = tvSetWeather;
    this.udKeySet = udKeySet;
  }

  /**
   * Meets the ViewBinding contract with a covariant ScrollView return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the inflater has
   * nothing to build layout params from, so the root's layout_ attributes are not applied until
   * the caller adds the view somewhere.
   */
  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so that it returns the layout's own root; with true it
    // would return parent instead, and bind would then search the wrong view. Passing parent still
    // lets the root's layout params be generated to suit that parent.
    View root = inflater.inflate(R.layout.setting_item, parent, false);
    // Attaching is done by hand after inflation, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required id fails at inflation time
    // rather than at first use of a field.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. The root must itself be a ScrollView whose subtree contains
   * every required id; otherwise one of the exceptions described below is thrown.
   */
  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump. Each failed lookup breaks out to the throw after
    // the block, while success returns from inside it. The code after the block therefore runs
    // only on failure, and id then holds the id of the failing lookup.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so each call reports only one
      // missing id even if several are absent. For example, with click_set and tv_decode both
      // missing, the error names click_set and tv_decode is never searched.
      id = R.id.advance_setting;
      TextView advanceSetting = rootView.findViewById(id);
      if (advanceSetting == null) {
        break missingId;
      }

      id = R.id.app_update;
      TextView appUpdate = rootView.findViewById(id);
      if (appUpdate == null) {
        break missingId;
      }

      id = R.id.click_set;
      TextView clickSet = rootView.findViewById(id);
      if (clickSet == null) {
        break missingId;
      }

      id = R.id.click_update;
      TextView clickUpdate = rootView.findViewById(id);
      if (clickUpdate == null) {
        break missingId;
      }

      id = R.id.iv_apk_left;
      ImageView ivApkLeft = rootView.findViewById(id);
      if (ivApkLeft == null) {
        break missingId;
      }

      id = R.id.iv_apk_right;
      ImageView ivApkRight = rootView.findViewById(id);
      if (ivApkRight == null) {
        break missingId;
      }

      id = R.id.iv_scan_change_room_left;
      ImageView ivScanChangeRoomLeft = rootView.findViewById(id);
      if (ivScanChangeRoomLeft == null) {
        break missingId;
      }

      id = R.id.iv_scan_change_room_right;
      ImageView ivScanChangeRoomRight = rootView.findViewById(id);
      if (ivScanChangeRoomRight == null) {
        break missingId;
      }

      id = R.id.iv_set_decode_left;
      ImageView ivSetDecodeLeft = rootView.findViewById(id);
      if (ivSetDecodeLeft == null) {
        break missingId;
      }

      id = R.id.iv_set_decode_right;
      ImageView ivSetDecodeRight = rootView.findViewById(id);
      if (ivSetDecodeRight == null) {
        break missingId;
      }

      id = R.id.listen_boot;
      TextView listenBoot = rootView.findViewById(id);
      if (listenBoot == null) {
        break missingId;
      }

      id = R.id.ll_apk_install;
      LinearLayout llApkInstall = rootView.findViewById(id);
      if (llApkInstall == null) {
        break missingId;
      }

      id = R.id.ll_scan_change_room;
      LinearLayout llScanChangeRoom = rootView.findViewById(id);
      if (llScanChangeRoom == null) {
        break missingId;
      }

      id = R.id.ll_set_server_ip;
      // ll_set_server_ip and set_server_ip are separate ids, bound to a LinearLayout and a
      // TextView respectively, and each must be present on its own.
      LinearLayout llSetServerIp = rootView.findViewById(id);
      if (llSetServerIp == null) {
        break missingId;
      }

      id = R.id.ll_set_video_decode;
      LinearLayout llSetVideoDecode = rootView.findViewById(id);
      if (llSetVideoDecode == null) {
        break missingId;
      }

      id = R.id.ll_set_weather;
      LinearLayout llSetWeather = rootView.findViewById(id);
      if (llSetWeather == null) {
        break missingId;
      }

      id = R.id.lr_key_set;
      // The checked cast to AutoMarqueeTextView happens on this assignment, before the null check.
      // A view of the wrong class throws here instead of breaking out, while an absent view yields
      // null and takes the normal missing-id path.
      AutoMarqueeTextView lrKeySet = rootView.findViewById(id);
      if (lrKeySet == null) {
        break missingId;
      }

      id = R.id.set_advanced;
      LinearLayout setAdvanced = rootView.findViewById(id);
      if (setAdvanced == null) {
        break missingId;
      }

      id = R.id.set_advanced_tv;
      TextView setAdvancedTv = rootView.findViewById(id);
      if (setAdvancedTv == null) {
        break missingId;
      }

      id = R.id.set_apk_update;
      LinearLayout setApkUpdate = rootView.findViewById(id);
      if (setApkUpdate == null) {
        break missingId;
      }

      id = R.id.set_boot_left;
      ImageView setBootLeft = rootView.findViewById(id);
      if (setBootLeft == null) {
        break missingId;
      }

      id = R.id.set_boot_lr;
      LinearLayout setBootLr = rootView.findViewById(id);
      if (setBootLr == null) {
        break missingId;
      }

      id = R.id.set_boot_right;
      ImageView setBootRight = rootView.findViewById(id);
      if (setBootRight == null) {
        break missingId;
      }

      id = R.id.set_boot_tv;
      TextView setBootTv = rootView.findViewById(id);
      if (setBootTv == null) {
        break missingId;
      }

      id = R.id.set_lr;
      LinearLayout setLr = rootView.findViewById(id);
      if (setLr == null) {
        break missingId;
      }

      id = R.id.set_lr_left;
      ImageView setLrLeft = rootView.findViewById(id);
      if (setLrLeft == null) {
        break missingId;
      }

      id = R.id.set_lr_right;
      ImageView setLrRight = rootView.findViewById(id);
      if (setLrRight == null) {
        break missingId;
      }

      id = R.id.set_lr_tv;
      AutoMarqueeTextView setLrTv = rootView.findViewById(id);
      if (setLrTv == null) {
        break missingId;
      }

      id = R.id.set_scale_left;
      ImageView setScaleLeft = rootView.findViewById(id);
      if (setScaleLeft == null) {
        break missingId;
      }

      id = R.id.set_scale_right;
      ImageView setScaleRight = rootView.findViewById(id);
      if (setScaleRight == null) {
        break missingId;
      }

      id = R.id.set_scalor;
      LinearLayout setScalor = rootView.findViewById(id);
      if (setScalor == null) {
        break missingId;
      }

      id = R.id.set_server_ip;
      TextView setServerIp = rootView.findViewById(id);
      if (setServerIp == null) {
        break missingId;
      }

      id = R.id.set_ud;
      LinearLayout setUd = rootView.findViewById(id);
      if (setUd == null) {
        break missingId;
      }

      id = R.id.set_ud_left;
      ImageView setUdLeft = rootView.findViewById(id);
      if (setUdLeft == null) {
        break missingId;
      }

      id = R.id.set_ud_right;
      ImageView setUdRight = rootView.findViewById(id);
      if (setUdRight == null) {
        break missingId;
      }

      id = R.id.set_ud_tv;
      AutoMarqueeTextView setUdTv = rootView.findViewById(id);
      if (setUdTv == null) {
        break missingId;
      }

      id = R.id.set_video_scale;
      TextView setVideoScale = rootView.findViewById(id);
      if (setVideoScale == null) {
        break missingId;
      }

      id = R.id.set_weather;
      TextView setWeather = rootView.findViewById(id);
      if (setWeather == null) {
        break missingId;
      }

      id = R.id.tv_apk_install_hint;
      TextView tvApkInstallHint = rootView.findViewById(id);
      if (tvApkInstallHint == null) {
        break missingId;
      }

      id = R.id.tv_apk_install_way;
      TextView tvApkInstallWay = rootView.findViewById(id);
      if (tvApkInstallWay == null) {
        break missingId;
      }

      id = R.id.tv_decode;
      TextView tvDecode = rootView.findViewById(id);
      if (tvDecode == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = rootView.findViewById(id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_scan_change_room;
      TextView tvScanChangeRoom = rootView.findViewById(id);
      if (tvScanChangeRoom == null) {
        break missingId;
      }

      id = R.id.tv_scan_change_room_hint;
      TextView tvScanChangeRoomHint = rootView.findViewById(id);
      if (tvScanChangeRoomHint == null) {
        break missingId;
      }

      id = R.id.tv_set_video_decode;
      TextView tvSetVideoDecode = rootView.findViewById(id);
      if (tvSetVideoDecode == null) {
        break missingId;
      }

      id = R.id.tv_set_weather;
      TextView tvSetWeather = rootView.findViewById(id);
      if (tvSetWeather == null) {
        break missingId;
      }

      // This is the last lookup; passing it is the only way to reach the constructor call below.
      id = R.id.ud_key_set;
      AutoMarqueeTextView udKeySet = rootView.findViewById(id);
      if (udKeySet == null) {
        break missingId;
      }

      // The cast assumes the passed root is itself a ScrollView. If it is some other View, this
      // throws a ClassCastException after every lookup has succeeded, not the missing-view error.
      return new SettingItemBinding((ScrollView) rootView, advanceSetting, appUpdate, clickSet,
          clickUpdate, ivApkLeft, ivApkRight, ivScanChangeRoomLeft, ivScanChangeRoomRight,
          ivSetDecodeLeft, ivSetDecodeRight, listenBoot, llApkInstall, llScanChangeRoom,
          llSetServerIp, llSetVideoDecode, llSetWeather, lrKeySet, setAdvanced, setAdvancedTv,
          setApkUpdate, setBootLeft, setBootLr, setBootRight, setBootTv, setLr, setLrLeft,
          setLrRight, setLrTv, setScaleLeft, setScaleRight, setScalor, setServerIp, setUd, setUdLeft,
          setUdRight, setUdTv, setVideoScale, setWeather, tvApkInstallHint, tvApkInstallWay,
          tvDecode, tvScale, tvScanChangeRoom, tvScanChangeRoomHint, tvSetVideoDecode, tvSetWeather,
          udKeySet);
    }
    // Turns the numeric id left by the failing lookup into its full resource name, in
    // package:id/entry form, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, matching the null the lookup produced, so
    // handlers for other exception types will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
