/*
 * Binds the activity_welcome2 layout, the largest set here: fifteen required children under a
 * FrameLayout root. The children include a Banner, two Buttons, four ImageViews, a RelativeLayout,
 * a ScrollView and six TextViews. Either inflate overload inflates the layout without attaching
 * it, optionally adds it to a parent, then hands the root to bind. bind looks up every child in a
 * fixed order and returns a binding holding all of them. If any lookup comes back null, it throws
 * a NullPointerException naming the first missing id.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public final class ActivityWelcome2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerWelcomeBg;

  @NonNull
  public final Button btnLanguage1;

  @NonNull
  public final Button btnLanguage2;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final ImageView ivWelcomeLog;

  @NonNull
  public final ImageView ivWelcomeSignature;

  @NonNull
  public final RelativeLayout rlWelcomeBottomTip;

  @NonNull
  public final ScrollView svWelcomeContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOrientation;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvWelcomeScene;

  @NonNull
  public final TextView tvWelcomeText;

  /**
   * Private, so callers must go through bind, which guarantees each argument is non-null.
   */
  private ActivityWelcome2Binding(@NonNull FrameLayout rootView, @NonNull Banner bannerWelcomeBg,
      @NonNull Button btnLanguage1, @NonNull Button btnLanguage2, @NonNull ImageView ivOk,
      @NonNull ImageView ivOrientation, @NonNull ImageView ivWelcomeLog,
      @NonNull ImageView ivWelcomeSignature, @NonNull RelativeLayout rlWelcomeBottomTip,
      @NonNull ScrollView svWelcomeContent, @NonNull TextView tvOk, @NonNull TextView tvOrientation,
      @NonNull TextView tvRoom, @NonNull TextView tvTel, @NonNull TextView tvWelcomeScene,
      @NonNull TextView tvWelcomeText) {
    this.rootView = rootView;
    this.bannerWelcomeBg = bannerWelcomeBg;
    this.btnLanguage1 = btnLanguage1;
    this.btnLanguage2 = btnLanguage2;
    this.ivOk = ivOk;
    this.ivOrientation = ivOrientation;
    this.ivWelcomeLog = ivWelcomeLog;
    this.ivWelcomeSignature = ivWelcomeSignature;
    this.rlWelcomeBottomTip = rlWelcomeBottomTip;
    this.svWelcomeContent = svWelcomeContent;
    this.tvOk = tvOk;
    this.tvOrientation = tvOrientation;
    this.tvRoom = tvRoom;
    this.tvTel = tvTel;
    this.tvWelcomeScene = tvWelcomeScene;
    this.tvWelcomeText = tvWelcomeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcome2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are derived for the root and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the inflated root itself. A given parent is still
    // used to build the root's layout params before it is added below.
    View root = inflater.inflate(R.layout.activity_welcome2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcome2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The checks run in the same order as the constructor parameters. With tv_ok missing, the
    // first nine lookups succeed, the break leaves id at R.id.tv_ok, and the last five lookups
    // never run. Reordering the lookups does not change a successful result, but it changes which
    // id is reported when several are missing.
    missingId: {
      id = R.id.banner_welcome_bg;
      // The assignment casts whatever findViewById returns, so a view with this id that is not a
      // Banner throws ClassCastException before the null check.
      Banner bannerWelcomeBg = rootView.findViewById(id);
      if (bannerWelcomeBg == null) {
        break missingId;
      }

      id = R.id.btn_language1;
      // btn_language1 and btn_language2 are separate ids, and both must exist in the tree.
      Button btnLanguage1 = rootView.findViewById(id);
      if (btnLanguage1 == null) {
        break missingId;
      }

      id = R.id.btn_language2;
      Button btnLanguage2 = rootView.findViewById(id);
      if (btnLanguage2 == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_orientation;
      ImageView ivOrientation = rootView.findViewById(id);
      if (ivOrientation == null) {
        break missingId;
      }

      id = R.id.iv_welcome_log;
      ImageView ivWelcomeLog = rootView.findViewById(id);
      if (ivWelcomeLog == null) {
        break missingId;
      }

      id = R.id.iv_welcome_signature;
      ImageView ivWelcomeSignature = rootView.findViewById(id);
      if (ivWelcomeSignature == null) {
        break missingId;
      }

      id = R.id.rl_welcome_bottom_tip;
      // The lookup searches the whole tree under rootView, so this view may sit at any depth, not
      // only as a direct child.
      RelativeLayout rlWelcomeBottomTip = rootView.findViewById(id);
      if (rlWelcomeBottomTip == null) {
        break missingId;
      }

      id = R.id.sv_welcome_content;
      ScrollView svWelcomeContent = rootView.findViewById(id);
      if (svWelcomeContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      TextView tvOrientation = rootView.findViewById(id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_welcome_scene;
      TextView tvWelcomeScene = rootView.findViewById(id);
      if (tvWelcomeScene == null) {
        break missingId;
      }

      id = R.id.tv_welcome_text;
      TextView tvWelcomeText = rootView.findViewById(id);
      if (tvWelcomeText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The layout root must be a FrameLayout, or
      // this cast throws ClassCastException.
      return new ActivityWelcome2Binding((FrameLayout) rootView, bannerWelcomeBg, btnLanguage1,
          btnLanguage2, ivOk, ivOrientation, ivWelcomeLog, ivWelcomeSignature, rlWelcomeBottomTip,
          svWelcomeContent, tvOk, tvOrientation, tvRoom, tvTel, tvWelcomeScene, tvWelcomeText);
    }
    // getResourceName turns the last assigned id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
