/*
 * Binds the assistant_tips_text layout: a RelativeLayout root holding an image and a tips
 * TextView. inflate always finishes in bind, which checks image, then tvTips, keeps the root as
 * tips and otherwise throws a NullPointerException naming the missing id.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class AssistantTipsTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * tips is the root itself, assigned by cast rather than lookup, so it matches getRoot().
   */
  @NonNull
  public final RelativeLayout tips;

  @NonNull
  public final TextView tvTips;

  private AssistantTipsTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout tips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.image = image;
    this.tips = tips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantTipsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantTipsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built with attachToRoot false so the root is returned; the add below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.assistant_tips_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantTipsTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // image is checked first, so a root lacking both children reports the image id.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root of another type fails only after image
      // was found.
      RelativeLayout tips = (RelativeLayout) rootView;

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new AssistantTipsTextBinding((RelativeLayout) rootView, image, tips, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
