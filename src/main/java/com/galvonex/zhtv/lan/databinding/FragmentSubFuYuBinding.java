/*
 * Binds the fragment_sub_fu_yu layout, a LinearLayout root with the ImageView iv_fu_yu_bg and the
 * TVRecyclerView rv_sub_fu_yu; bind looks up both, and the private constructor stores them in
 * public final fields.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TVRecyclerView;

public final class FragmentSubFuYuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFuYuBg;

  /**
   * Typed as the app's TVRecyclerView, so the view with id rv_sub_fu_yu must be that class or a
   * subclass.
   */
  @NonNull
  public final TVRecyclerView rvSubFuYu;

  private FragmentSubFuYuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFuYuBg,
      @NonNull TVRecyclerView rvSubFuYu) {
    this.rootView = rootView;
    this.ivFuYuBg = ivFuYuBg;
    this.rvSubFuYu = rvSubFuYu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubFuYuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubFuYuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_fu_yu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubFuYuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_fu_yu_bg;
      ImageView ivFuYuBg = rootView.findViewById(id);
      if (ivFuYuBg == null) {
        break missingId;
      }

      id = R.id.rv_sub_fu_yu;
      // findViewById is generic, so if a view of another class carries this id, the assignment
      // throws ClassCastException instead of reaching the null check.
      TVRecyclerView rvSubFuYu = rootView.findViewById(id);
      if (rvSubFuYu == null) {
        break missingId;
      }

      // Reached only when both views were found; the root is cast to LinearLayout, which fails for
      // any other root class.
      return new FragmentSubFuYuBinding((LinearLayout) rootView, ivFuYuBg, rvSubFuYu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
