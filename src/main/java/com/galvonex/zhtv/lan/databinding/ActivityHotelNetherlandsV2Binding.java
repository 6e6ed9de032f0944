/*
 * Wraps the activity_hotel_netherlands_v2 layout so callers get typed, non-null references to its
 * banner, logo, menu row, marquee text, scene text and the wifi name and password views. Both
 * inflate overloads build the view tree and then hand it to bind, which looks up each required
 * view by id under the root. bind either passes every reference to the private constructor or
 * throws, naming the first id it could not find. getRoot returns the FrameLayout that all the
 * other references sit under.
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

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

/**
 * 酒店模板荷兰V2
 */
public final class ActivityHotelNetherlandsV2Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the view it is given to FrameLayout,
   * so a layout with any other root class fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWifiName;

  @NonNull
  public final ImageView ivWifiPwd;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPwd;

  @NonNull
  public final View viewWifi;

  private ActivityHotelNetherlandsV2Binding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerBg, @NonNull ImageView ivLogo, @NonNull ImageView ivWifiName,
      @NonNull ImageView ivWifiPwd, @NonNull LinearLayout llMenu,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvScene,
      @NonNull TextView tvWifiName, @NonNull TextView tvWifiPwd, @NonNull View viewWifi) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.ivLogo = ivLogo;
    this.ivWifiName = ivWifiName;
    this.ivWifiPwd = ivWifiPwd;
    this.llMenu = llMenu;
    this.marqueeText = marqueeText;
    this.tvScene = tvScene;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
    this.viewWifi = viewWifi;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. The inflater then has no parent to build LayoutParams from, so the
   * root's own layout_ attributes have no effect until something else adds the view to a
   * container.
   */
  @NonNull
  public static ActivityHotelNetherlandsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelNetherlandsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so LayoutParams come from the parent's
    // type but the view is not attached. It is attached by the explicit addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hotel_netherlands_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree that is already inflated, such as an activity's content view.
   * findViewById searches the root and all its descendants. A view whose id matches but whose
   * class does not match the cast throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static ActivityHotelNetherlandsV2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.banner_bg;
      Banner bannerBg = (Banner) rootView.findViewById(id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_wifi_name;
      ImageView ivWifiName = (ImageView) rootView.findViewById(id);
      if (ivWifiName == null) {
        break missingId;
      }

      id = R.id.iv_wifi_pwd;
      ImageView ivWifiPwd = (ImageView) rootView.findViewById(id);
      if (ivWifiPwd == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      TextView tvScene = (TextView) rootView.findViewById(id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = (TextView) rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd;
      TextView tvWifiPwd = (TextView) rootView.findViewById(id);
      if (tvWifiPwd == null) {
        break missingId;
      }

      id = R.id.view_wifi;
      View viewWifi = rootView.findViewById(id);
      if (viewWifi == null) {
        break missingId;
      }

      return new ActivityHotelNetherlandsV2Binding((FrameLayout) rootView, bannerBg, ivLogo,
          ivWifiName, ivWifiPwd, llMenu, marqueeText, tvScene, tvWifiName, tvWifiPwd, viewWifi);
    }
    // getResourceName returns the full package:type/entry form. For example, if banner_bg is found
    // but iv_logo is not, id still holds R.id.iv_logo and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
