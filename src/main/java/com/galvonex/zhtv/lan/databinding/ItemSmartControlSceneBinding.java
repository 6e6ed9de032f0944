/*
 * Gives typed access to the single TextView in the item_smart_control_scene layout. Both inflate
 * overloads end in bind, which does no ID lookup and takes the root as that view.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

import java.util.Objects;

public final class ItemSmartControlSceneBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvControlSceneName;

  private ItemSmartControlSceneBinding(@NonNull TextView rootView,
      @NonNull TextView tvControlSceneName) {
    this.rootView = rootView;
    this.tvControlSceneName = tvControlSceneName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartControlSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartControlSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_smart_control_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartControlSceneBinding bind(@NonNull View rootView) {
    // The root view itself is the scene name text view.
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other type fails here with ClassCastException, and tvControlSceneName and
    // getRoot then return one and the same object.
    TextView tvControlSceneName = (TextView) rootView;

    return new ItemSmartControlSceneBinding((TextView) rootView, tvControlSceneName);
  }
}
