/*
 * Gives typed access to the item_smart_control_glm_scene layout, a RelativeLayout root with a
 * scene icon and a scene name. Either inflate overload builds the tree and defers to bind. bind
 * looks up the icon, then the name, and constructs the binding only when both are found.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemSmartControlGlmSceneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivControlSceneIcon;

  @NonNull
  public final TextView tvControlSceneName;

  private ItemSmartControlGlmSceneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivControlSceneIcon, @NonNull TextView tvControlSceneName) {
    this.rootView = rootView;
    this.ivControlSceneIcon = ivControlSceneIcon;
    this.tvControlSceneName = tvControlSceneName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartControlGlmSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, so the returned root is detached and must
    // be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartControlGlmSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_control_glm_scene, parent, false);
    // parent must be non-null on this path, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartControlGlmSceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If only the name is missing, id has already moved on to tv_control_scene_name, so that is
      // the id the exception reports.
      id = R.id.iv_control_scene_icon;
      ImageView ivControlSceneIcon = rootView.findViewById(id);
      if (ivControlSceneIcon == null) {
        break missingId;
      }

      id = R.id.tv_control_scene_name;
      TextView tvControlSceneName = rootView.findViewById(id);
      if (tvControlSceneName == null) {
        break missingId;
      }

      return new ItemSmartControlGlmSceneBinding((RelativeLayout) rootView, ivControlSceneIcon,
          tvControlSceneName);
    }
    // getResourceName yields the full package:type/entry form of the id, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
