/*
 * Gives typed access to the views of the activity_hotel_introduce5 layout, among them a
 * RecyclerView and several image and text views. The inflate overloads build the tree and pass its
 * root to bind, which requires ten views by id and then calls the private constructor. A binding
 * therefore never holds a null field, and bind throws instead of returning a partial one.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityHotelIntroduce5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final RecyclerView recyclerIntroduce;

  @NonNull
  public final TextView tvKeyBack;

  @NonNull
  public final TextView tvMainName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOrientation;

  @NonNull
  public final TextView tvSecondaryName;

  /**
   * Only bind calls this, after confirming each argument is non-null; the constructor itself does
   * no checking.
   */
  private ActivityHotelIntroduce5Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo, @NonNull ImageView ivOk, @NonNull ImageView ivOrientation,
      @NonNull RecyclerView recyclerIntroduce, @NonNull TextView tvKeyBack,
      @NonNull TextView tvMainName, @NonNull TextView tvOk, @NonNull TextView tvOrientation,
      @NonNull TextView tvSecondaryName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivOk = ivOk;
    this.ivOrientation = ivOrientation;
    this.recyclerIntroduce = recyclerIntroduce;
    this.tvKeyBack = tvKeyBack;
    this.tvMainName = tvMainName;
    this.tvOk = tvOk;
    this.tvOrientation = tvOrientation;
    this.tvSecondaryName = tvSecondaryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and attachToParent false, so the
   * returned root has no parent and no parent-derived layout parameters.
   */
  @NonNull
  public static ActivityHotelIntroduce5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelIntroduce5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which keeps the inflated root as the
    // return value that bind needs; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_hotel_introduce5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelIntroduce5Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break anywhere in this block skips the return and lands on the throw, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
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

      id = R.id.recycler_introduce;
      RecyclerView recyclerIntroduce = rootView.findViewById(id);
      if (recyclerIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_key_back;
      TextView tvKeyBack = rootView.findViewById(id);
      if (tvKeyBack == null) {
        break missingId;
      }

      id = R.id.tv_main_name;
      TextView tvMainName = rootView.findViewById(id);
      if (tvMainName == null) {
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

      id = R.id.tv_secondary_name;
      TextView tvSecondaryName = rootView.findViewById(id);
      if (tvSecondaryName == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root must itself be a FrameLayout for
      // the cast to succeed.
      return new ActivityHotelIntroduce5Binding((FrameLayout) rootView, ivBg, ivLogo, ivOk,
          ivOrientation, recyclerIntroduce, tvKeyBack, tvMainName, tvOk, tvOrientation,
          tvSecondaryName);
    }
    // Example: with iv_bg, iv_logo and iv_ok present but iv_orientation absent, id is
    // R.id.iv_orientation here, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
