/*
 * Binds the layout activity_welcome_huai_jiang_mountain to typed references for a banner, two
 * language buttons, a content container with a background view, a logo, room number and title
 * texts, a welcome marquee and a video view. The top-level ConstraintLayout is kept as rootLayout
 * and returned by getRoot. The public field rootView is a separate FrameLayout, found by the id
 * rootView inside the tree. inflate builds the tree and calls bind, which resolves every child or
 * throws for the first missing one.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

public final class ActivityWelcomeHuaiJiangMountainBinding implements ViewBinding {
  /**
   * The top-level view. getRoot returns this, not the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnLanguage1;

  @NonNull
  public final Button btnLanguage2;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final ImageView ivLogo;

  /**
   * A FrameLayout found by the id rootView. It is a view inside the tree, not the one getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerticalMarqueeTextView tvWelcomeContent;

  @NonNull
  public final ZhHomeVideoView videoPlay;

  /**
   * Declared as a plain View, so the layout entry with this id can be any view type without
   * causing a cast failure.
   */
  @NonNull
  public final View viewContentBg;

  /**
   * The first parameter is the top-level view. The seventh, also named rootView, is the inner
   * FrameLayout.
   */
  private ActivityWelcomeHuaiJiangMountainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Banner banner, @NonNull Button btnLanguage1, @NonNull Button btnLanguage2,
      @NonNull ConstraintLayout clContentContainer, @NonNull ImageView ivLogo,
      @NonNull FrameLayout rootView, @NonNull TextView tvRoomNum, @NonNull TextView tvTitle,
      @NonNull VerticalMarqueeTextView tvWelcomeContent, @NonNull ZhHomeVideoView videoPlay,
      @NonNull View viewContentBg) {
    this.rootLayout = rootLayout;
    this.banner = banner;
    this.btnLanguage1 = btnLanguage1;
    this.btnLanguage2 = btnLanguage2;
    this.clContentContainer = clContentContainer;
    this.ivLogo = ivLogo;
    this.rootView = rootView;
    this.tvRoomNum = tvRoomNum;
    this.tvTitle = tvTitle;
    this.tvWelcomeContent = tvWelcomeContent;
    this.videoPlay = videoPlay;
    this.viewContentBg = viewContentBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWelcomeHuaiJiangMountainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeHuaiJiangMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root. A requested attach happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome_huai_jiang_mountain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeHuaiJiangMountainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the failing id can be reported after the block.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_language1;
      Button btnLanguage1 = rootView.findViewById(id);
      if (btnLanguage1 == null) {
        break missingId;
      }

      id = R.id.btn_language2;
      Button btnLanguage2 = rootView.findViewById(id);
      if (btnLanguage2 == null) {
        break missingId;
      }

      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = rootView.findViewById(id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local variable is named rootFrame because the bind parameter already uses the name
      // rootView.
      FrameLayout rootFrame = rootView.findViewById(id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.tv_room_num;
      TextView tvRoomNum = rootView.findViewById(id);
      if (tvRoomNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome_content;
      VerticalMarqueeTextView tvWelcomeContent = rootView.findViewById(id);
      if (tvWelcomeContent == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      // Assigning to a ZhHomeVideoView variable casts the result, so the view with this id must be
      // of that type.
      ZhHomeVideoView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.view_content_bg;
      View viewContentBg = rootView.findViewById(id);
      if (viewContentBg == null) {
        break missingId;
      }

      // The parameter rootView is cast to the top-level ConstraintLayout, and rootFrame fills the
      // rootView field.
      return new ActivityWelcomeHuaiJiangMountainBinding((ConstraintLayout) rootView, banner,
          btnLanguage1, btnLanguage2, clContentContainer, ivLogo, rootFrame, tvRoomNum, tvTitle,
          tvWelcomeContent, videoPlay, viewContentBg);
    }
    // Builds the NullPointerException message from the resource name of the first id that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
