/*
 * Binds the activity_wei_long_sub_menu layout, whose root is a ConstraintLayout rather than a
 * FrameLayout. The class either inflates the layout or takes a given tree, then resolves ten
 * required children by id into public final fields. Both inflate paths end in bind. Either all ten
 * views are found and a binding is returned, or the first missing id is reported in a
 * NullPointerException. Apart from inflation and the optional addView, the class only stores
 * references.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TVRecyclerView;

public final class ActivityWeiLongSubMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerImage;

  @NonNull
  public final FrameLayout flBannerContainer;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final ImageView ivMenuBackground;

  @NonNull
  public final ImageView ivWelcomeLogo;

  @NonNull
  public final TVRecyclerView recyclerBottomMenu;

  @NonNull
  public final View viewLogoDivider;

  /**
   * Private, so the only way to build an instance is through bind, after every argument has been
   * checked for null.
   */
  private ActivityWeiLongSubMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerImage, @NonNull FrameLayout flBannerContainer,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flMenu, @NonNull ImageView ivBackground,
      @NonNull ImageView ivHomeLogo, @NonNull ImageView ivMenuBackground,
      @NonNull ImageView ivWelcomeLogo, @NonNull TVRecyclerView recyclerBottomMenu,
      @NonNull View viewLogoDivider) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.flBannerContainer = flBannerContainer;
    this.flContent = flContent;
    this.flMenu = flMenu;
    this.ivBackground = ivBackground;
    this.ivHomeLogo = ivHomeLogo;
    this.ivMenuBackground = ivMenuBackground;
    this.ivWelcomeLogo = ivWelcomeLogo;
    this.recyclerBottomMenu = recyclerBottomMenu;
    this.viewLogoDivider = viewLogoDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiLongSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiLongSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. A non-null parent still supplies the root's layout
    // params, and attaching happens by hand so that bind works on the inflated root.
    View root = inflater.inflate(R.layout.activity_wei_long_sub_menu, parent, false);
    if (attachToParent) {
      // This requires parent to be non-null whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiLongSubMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookups run in constructor parameter order. If fl_menu is missing, banner_image,
    // fl_banner_container and fl_content resolve first, then the break leaves id at R.id.fl_menu.
    // Reordering the lookups does not change a successful result, but it changes which id gets
    // reported when several are missing.
    missingId: {
      id = R.id.banner_image;
      // The assignment casts the found view, so a view with this id of another class throws
      // ClassCastException rather than failing the null check.
      Banner bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.fl_banner_container;
      FrameLayout flBannerContainer = rootView.findViewById(id);
      if (flBannerContainer == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_menu;
      FrameLayout flMenu = rootView.findViewById(id);
      if (flMenu == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_home_logo;
      ImageView ivHomeLogo = rootView.findViewById(id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.iv_menu_background;
      ImageView ivMenuBackground = rootView.findViewById(id);
      if (ivMenuBackground == null) {
        break missingId;
      }

      id = R.id.iv_welcome_logo;
      ImageView ivWelcomeLogo = rootView.findViewById(id);
      if (ivWelcomeLogo == null) {
        break missingId;
      }

      id = R.id.recycler_bottom_menu;
      TVRecyclerView recyclerBottomMenu = rootView.findViewById(id);
      if (recyclerBottomMenu == null) {
        break missingId;
      }

      id = R.id.view_logo_divider;
      // This one is typed as plain View, so a view of any class with this id passes the lookup.
      View viewLogoDivider = rootView.findViewById(id);
      if (viewLogoDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The layout root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityWeiLongSubMenuBinding((ConstraintLayout) rootView, bannerImage,
          flBannerContainer, flContent, flMenu, ivBackground, ivHomeLogo, ivMenuBackground,
          ivWelcomeLogo, recyclerBottomMenu, viewLogoDivider);
    }
    // getResourceName gives the full package:type/entry name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
