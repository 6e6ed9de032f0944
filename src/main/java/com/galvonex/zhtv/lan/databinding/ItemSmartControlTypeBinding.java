/*
 * Gives typed access to the tv_control_type TextView inside the item_smart_control_type layout,
 * whose root must be a FrameLayout. The one-argument inflate delegates with no parent, and the
 * three-argument form inflates and hands the root to bind, which looks up the child and throws
 * when it is absent.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemSmartControlTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvControlType;

  private ItemSmartControlTypeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvControlType) {
    this.rootView = rootView;
    this.tvControlType = tvControlType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartControlTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartControlTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to the separate
    // addView call.
    View root = inflater.inflate(R.layout.item_smart_control_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartControlTypeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the ID that was
    // not found, for the message below.
    missingId: {
      id = R.id.tv_control_type;
      TextView tvControlType = rootView.findViewById(id);
      if (tvControlType == null) {
        break missingId;
      }

      return new ItemSmartControlTypeBinding((FrameLayout) rootView, tvControlType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
