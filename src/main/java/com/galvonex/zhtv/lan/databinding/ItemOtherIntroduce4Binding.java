/*
 * Wraps the item_other_introduce4 layout, whose root is a single ImageView, so the binding holds
 * only that view and getRoot returns it typed as ImageView. inflate builds the view and bind
 * creates the instance.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemOtherIntroduce4Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemOtherIntroduce4Binding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherIntroduce4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherIntroduce4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_introduce4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherIntroduce4Binding bind(@NonNull View rootView) {
    // A null argument fails here with a message naming rootView. Without this check the cast would
    // let null through, and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOtherIntroduce4Binding((ImageView) rootView);
  }
}
