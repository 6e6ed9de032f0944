/*
 * Gives typed access to the item_smart_control_glm_curtain layout, a FrameLayout root holding two
 * buttons, an ImageView, a LinearLayout and a TextView. Creation flows from either inflate
 * overload into bind. bind resolves the five views in the order close button, open button, image,
 * button row, name, and returns a binding only when none is missing.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemSmartControlGlmCurtainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCurtainClose;

  @NonNull
  public final Button btnCurtainOpen;

  @NonNull
  public final ImageView ivCurtain;

  @NonNull
  public final LinearLayout llCurtainButton;

  @NonNull
  public final TextView tvCurtainName;

  private ItemSmartControlGlmCurtainBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCurtainClose, @NonNull Button btnCurtainOpen,
      @NonNull ImageView ivCurtain, @NonNull LinearLayout llCurtainButton,
      @NonNull TextView tvCurtainName) {
    this.rootView = rootView;
    this.btnCurtainClose = btnCurtainClose;
    this.btnCurtainOpen = btnCurtainOpen;
    this.ivCurtain = ivCurtain;
    this.llCurtainButton = llCurtainButton;
    this.tvCurtainName = tvCurtainName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartControlGlmCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller owns adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartControlGlmCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. It must be non-null if
    // attachToParent is true, since addView is called on it next.
    View root = inflater.inflate(R.layout.item_smart_control_glm_curtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartControlGlmCurtainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A missing close button is reported even if later views are missing too, since the block
      // exits at the first null.
      id = R.id.btn_curtain_close;
      Button btnCurtainClose = rootView.findViewById(id);
      if (btnCurtainClose == null) {
        break missingId;
      }

      id = R.id.btn_curtain_open;
      Button btnCurtainOpen = rootView.findViewById(id);
      if (btnCurtainOpen == null) {
        break missingId;
      }

      id = R.id.iv_curtain;
      ImageView ivCurtain = rootView.findViewById(id);
      if (ivCurtain == null) {
        break missingId;
      }

      id = R.id.ll_curtain_button;
      LinearLayout llCurtainButton = rootView.findViewById(id);
      if (llCurtainButton == null) {
        break missingId;
      }

      id = R.id.tv_curtain_name;
      TextView tvCurtainName = rootView.findViewById(id);
      if (tvCurtainName == null) {
        break missingId;
      }

      return new ItemSmartControlGlmCurtainBinding((FrameLayout) rootView, btnCurtainClose,
          btnCurtainOpen, ivCurtain, llCurtainButton, tvCurtainName);
    }
    // Only reached through a break, so id names a view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
