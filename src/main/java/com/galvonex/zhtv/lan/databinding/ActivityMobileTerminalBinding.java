/*
 * Wraps the mobile terminal layout so callers get its root FrameLayout, its Banner background and
 * its menu GridView as typed fields instead of looking them up. Both inflate overloads build the
 * view tree and hand it to bind. bind resolves each child by id and fails fast if one is absent,
 * so every field of a returned binding is non-null.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

/**
 * 移动终端
 */
public final class ActivityMobileTerminalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   *  页面背景
   */
  @NonNull
  public final Banner bannerBg;

  /**
   * 菜单列表
   */
  @NonNull
  public final GridView gvMenuList;

  private ActivityMobileTerminalBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerBg, @NonNull GridView gvMenuList) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.gvMenuList = gvMenuList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater give the root the
    // parent's layout params without adding it. The add happens below only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mobile_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileTerminalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_bg;
      Banner bannerBg = rootView.findViewById(id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.gv_menu_list;
      GridView gvMenuList = rootView.findViewById(id);
      if (gvMenuList == null) {
        break missingId;
      }

      return new ActivityMobileTerminalBinding((FrameLayout) rootView, bannerBg, gvMenuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
