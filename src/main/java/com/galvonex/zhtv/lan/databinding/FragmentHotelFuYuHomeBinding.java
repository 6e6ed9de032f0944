/*
 * Binds the views of the fragment_hotel_fu_yu_home layout to typed fields. The root is a
 * ConstraintLayout holding a background ImageView, five menu icon ImageViews, five MarqueeTextView
 * menu names and a LiveVideoView. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind, and both paths end in bind. bind looks up
 * every view by id and only then calls the private constructor, so a returned instance never has a
 * null field. Fields are final and set once, so the binding reflects the view tree as it was when
 * bind ran.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.LiveVideoView;
import com.baidu.duer.modules.assistant.MarqueeTextView;

public final class FragmentHotelFuYuHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout type
   * so callers can add it to a container or use it as the fragment's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivFirstMenuIcon;

  @NonNull
  public final ImageView ivFiveMenuIcon;

  @NonNull
  public final ImageView ivSecondMenuIcon;

  @NonNull
  public final ImageView ivThirdMenuIcon;

  /**
   * Distinct from ivThirdMenuIcon: each is found by its own id in bind, so the layout must contain
   * both for binding to succeed.
   */
  @NonNull
  public final ImageView ivThreeMenuIcon;

  @NonNull
  public final MarqueeTextView tvFirstMenuName;

  @NonNull
  public final MarqueeTextView tvFiveMenuName;

  @NonNull
  public final MarqueeTextView tvSecondMenuName;

  @NonNull
  public final MarqueeTextView tvThirdMenuName;

  @NonNull
  public final MarqueeTextView tvThreeMenuName;

  @NonNull
  public final LiveVideoView videoHome;

  /**
   * Only bind calls this, after every lookup has returned a non-null view; the parameter order
   * must match the return in bind, so adding a view means changing both together.
   */
  private FragmentHotelFuYuHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivFirstMenuIcon,
      @NonNull ImageView ivFiveMenuIcon, @NonNull ImageView ivSecondMenuIcon,
      @NonNull ImageView ivThirdMenuIcon, @NonNull ImageView ivThreeMenuIcon,
      @NonNull MarqueeTextView tvFirstMenuName, @NonNull MarqueeTextView tvFiveMenuName,
      @NonNull MarqueeTextView tvSecondMenuName, @NonNull MarqueeTextView tvThirdMenuName,
      @NonNull MarqueeTextView tvThreeMenuName, @NonNull LiveVideoView videoHome) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivFirstMenuIcon = ivFirstMenuIcon;
    this.ivFiveMenuIcon = ivFiveMenuIcon;
    this.ivSecondMenuIcon = ivSecondMenuIcon;
    this.ivThirdMenuIcon = ivThirdMenuIcon;
    this.ivThreeMenuIcon = ivThreeMenuIcon;
    this.tvFirstMenuName = tvFirstMenuName;
    this.tvFiveMenuName = tvFiveMenuName;
    this.tvSecondMenuName = tvSecondMenuName;
    this.tvThirdMenuName = tvThirdMenuName;
    this.tvThreeMenuName = tvThreeMenuName;
    this.videoHome = videoHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotelFuYuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is created without layout params from a container
    // and is attached nowhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotelFuYuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attach is false so the
    // inflater returns the layout's own root rather than the parent; that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_hotel_fu_yu_home, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotelFuYuHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in this fixed order and only the first absent one is reported: with
      // iv_background present and iv_first_menu_icon absent, id is left as R.id.iv_first_menu_icon
      // and the later lookups never run.
      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_first_menu_icon;
      ImageView ivFirstMenuIcon = rootView.findViewById(id);
      if (ivFirstMenuIcon == null) {
        break missingId;
      }

      id = R.id.iv_five_menu_icon;
      ImageView ivFiveMenuIcon = rootView.findViewById(id);
      if (ivFiveMenuIcon == null) {
        break missingId;
      }

      id = R.id.iv_second_menu_icon;
      ImageView ivSecondMenuIcon = rootView.findViewById(id);
      if (ivSecondMenuIcon == null) {
        break missingId;
      }

      id = R.id.iv_third_menu_icon;
      ImageView ivThirdMenuIcon = rootView.findViewById(id);
      if (ivThirdMenuIcon == null) {
        break missingId;
      }

      id = R.id.iv_three_menu_icon;
      ImageView ivThreeMenuIcon = rootView.findViewById(id);
      if (ivThreeMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_first_menu_name;
      MarqueeTextView tvFirstMenuName = rootView.findViewById(id);
      if (tvFirstMenuName == null) {
        break missingId;
      }

      id = R.id.tv_five_menu_name;
      MarqueeTextView tvFiveMenuName = rootView.findViewById(id);
      if (tvFiveMenuName == null) {
        break missingId;
      }

      id = R.id.tv_second_menu_name;
      MarqueeTextView tvSecondMenuName = rootView.findViewById(id);
      if (tvSecondMenuName == null) {
        break missingId;
      }

      id = R.id.tv_third_menu_name;
      MarqueeTextView tvThirdMenuName = rootView.findViewById(id);
      if (tvThirdMenuName == null) {
        break missingId;
      }

      id = R.id.tv_three_menu_name;
      MarqueeTextView tvThreeMenuName = rootView.findViewById(id);
      if (tvThreeMenuName == null) {
        break missingId;
      }

      id = R.id.video_home;
      LiveVideoView videoHome = rootView.findViewById(id);
      if (videoHome == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // makes this throw ClassCastException.
      return new FragmentHotelFuYuHomeBinding((ConstraintLayout) rootView, ivBackground,
          ivFirstMenuIcon, ivFiveMenuIcon, ivSecondMenuIcon, ivThirdMenuIcon, ivThreeMenuIcon,
          tvFirstMenuName, tvFiveMenuName, tvSecondMenuName, tvThirdMenuName, tvThreeMenuName,
          videoHome);
    }
    // getResourceName turns the int id into package:id/name text, so when only the video view is
    // absent the message ends in id/video_home rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
