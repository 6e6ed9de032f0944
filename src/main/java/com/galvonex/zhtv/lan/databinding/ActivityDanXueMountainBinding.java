/*
 * Binds the views of the activity_dan_xue_mountain layout into one object, so callers reach them
 * as typed fields instead of repeating lookups. Either inflate overload creates the view tree and
 * passes its root to bind. bind looks up thirteen child views by id, checks each one, and hands
 * them with the root to the private constructor. A binding therefore exists only when every one of
 * those views was found, so none of its fields is null. The layout's root must be a
 * ConstraintLayout, since bind casts it to that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

public final class ActivityDanXueMountainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and otherwise kept private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerAd1;

  @NonNull
  public final Banner bannerAd2;

  @NonNull
  public final Banner bannerBackground;

  @NonNull
  public final FrameLayout flFirstVideoContainer;

  @NonNull
  public final FrameLayout flSecondVideoContainer;

  @NonNull
  public final FrameLayout flThirdVideoContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llVillage;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final VerticalMarqueeTextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityDanXueMountainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerAd1, @NonNull Banner bannerAd2, @NonNull Banner bannerBackground,
      @NonNull FrameLayout flFirstVideoContainer, @NonNull FrameLayout flSecondVideoContainer,
      @NonNull FrameLayout flThirdVideoContainer, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llVillage, @NonNull TvMarqueeText2 marqueeText,
      @NonNull RecyclerView rvMenu, @NonNull VerticalMarqueeTextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerAd1 = bannerAd1;
    this.bannerAd2 = bannerAd2;
    this.bannerBackground = bannerBackground;
    this.flFirstVideoContainer = flFirstVideoContainer;
    this.flSecondVideoContainer = flSecondVideoContainer;
    this.flThirdVideoContainer = flThirdVideoContainer;
    this.ivLogo = ivLogo;
    this.llVillage = llVillage;
    this.marqueeText = marqueeText;
    this.rvMenu = rvMenu;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root view that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until the caller adds it to one.
   */
  @NonNull
  public static ActivityDanXueMountainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach set to false, so the parent supplies layout parameters
   * without holding the view yet. addView then attaches it only when asked, and with
   * attachToParent true the parent must not be null.
   */
  @NonNull
  public static ActivityDanXueMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dan_xue_mountain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order inside a labeled block. The first failed lookup breaks
   * out, and the code after the block throws. Each cast fails with ClassCastException if the view
   * with that id has a different type.
   */
  @NonNull
  public static ActivityDanXueMountainBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view not found.
    // For example, it holds R.id.banner_ad2 when banner_ad1 was found but banner_ad2 was not.
    int id;
    missingId: {
      id = R.id.banner_ad1;
      Banner bannerAd1 = (Banner) rootView.findViewById(id);
      if (bannerAd1 == null) {
        break missingId;
      }

      id = R.id.banner_ad2;
      Banner bannerAd2 = (Banner) rootView.findViewById(id);
      if (bannerAd2 == null) {
        break missingId;
      }

      id = R.id.banner_background;
      Banner bannerBackground = (Banner) rootView.findViewById(id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.fl_first_video_container;
      FrameLayout flFirstVideoContainer = (FrameLayout) rootView.findViewById(id);
      if (flFirstVideoContainer == null) {
        break missingId;
      }

      id = R.id.fl_second_video_container;
      FrameLayout flSecondVideoContainer = (FrameLayout) rootView.findViewById(id);
      if (flSecondVideoContainer == null) {
        break missingId;
      }

      id = R.id.fl_third_video_container;
      FrameLayout flThirdVideoContainer = (FrameLayout) rootView.findViewById(id);
      if (flThirdVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_village;
      LinearLayout llVillage = (LinearLayout) rootView.findViewById(id);
      if (llVillage == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = (RecyclerView) rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_content;
      VerticalMarqueeTextView tvContent = (VerticalMarqueeTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast of rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityDanXueMountainBinding((ConstraintLayout) rootView, bannerAd1, bannerAd2,
          bannerBackground, flFirstVideoContainer, flSecondVideoContainer, flThirdVideoContainer,
          ivLogo, llVillage, marqueeText, rvMenu, tvContent, tvTime, tvTitle);
    }
    // Turns the saved numeric id into its resource name, so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id ends here, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
