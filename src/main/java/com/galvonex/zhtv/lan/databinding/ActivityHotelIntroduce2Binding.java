/*
 * Gives typed access to the five child views of the activity_hotel_introduce2 layout and to its
 * FrameLayout root. The inflate overloads build the tree, and bind resolves the children in a
 * fixed order. bind fails on the first one it cannot find, reporting that view's resource name.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.galvonex.zhtv.lan.R;

public final class ActivityHotelIntroduce2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIntroduceImg;

  @NonNull
  public final ListView lvSubMenu;

  @NonNull
  public final TvRecyclerView recyclerView;

  @NonNull
  public final TextView tvIntroduceContent;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private ActivityHotelIntroduce2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivIntroduceImg, @NonNull ListView lvSubMenu,
      @NonNull TvRecyclerView recyclerView, @NonNull TextView tvIntroduceContent) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIntroduceImg = ivIntroduceImg;
    this.lvSubMenu = lvSubMenu;
    this.recyclerView = recyclerView;
    this.tvIntroduceContent = tvIntroduceContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelIntroduce2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelIntroduce2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes layout params without attaching; attaching is done explicitly below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hotel_introduce2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelIntroduce2Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_introduce_img;
      ImageView ivIntroduceImg = rootView.findViewById(id);
      if (ivIntroduceImg == null) {
        break missingId;
      }

      id = R.id.lv_sub_menu;
      ListView lvSubMenu = rootView.findViewById(id);
      if (lvSubMenu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      TvRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_introduce_content;
      TextView tvIntroduceContent = rootView.findViewById(id);
      if (tvIntroduceContent == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a FrameLayout gives a ClassCastException
      // after all five views were found.
      return new ActivityHotelIntroduce2Binding((FrameLayout) rootView, ivBg, ivIntroduceImg,
          lvSubMenu, recyclerView, tvIntroduceContent);
    }
    // Converts the failing int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
