/*
 * Wraps the item_feed_back layout, a LinearLayout root with an ImageView and a TextView. inflate
 * produces the tree and passes it to bind, which requires both ids to be present, checking
 * iv_appraise before tv_appraise, and returns a holder exposing them as ivAppraise and tvAppraise.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppraise;

  @NonNull
  public final TextView tvAppraise;

  /**
   * Private constructor: instances are created only by bind once both lookups succeed.
   */
  private ItemFeedBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppraise,
      @NonNull TextView tvAppraise) {
    this.rootView = rootView;
    this.ivAppraise = ivAppraise;
    this.tvAppraise = tvAppraise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the attachToParent flag is applied by the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_appraise;
      ImageView ivAppraise = rootView.findViewById(id);
      if (ivAppraise == null) {
        break missingId;
      }

      id = R.id.tv_appraise;
      TextView tvAppraise = rootView.findViewById(id);
      if (tvAppraise == null) {
        break missingId;
      }

      return new ItemFeedBackBinding((LinearLayout) rootView, ivAppraise, tvAppraise);
    }
    // With both views absent, only iv_appraise is reported, because the first failure breaks out
    // before tv_appraise is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
