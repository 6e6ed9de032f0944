/*
 * Binds the activity_power_control layout, whose FrameLayout root must contain a Banner with the
 * id banner_control; that Banner is the only view held besides the root. inflate builds the layout
 * and calls bind, which either returns the binding or throws a NullPointerException naming
 * banner_control when it is absent.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

/**
 * A view binding class for the layout resource {@code activity_power_control.xml}.
 */
public final class ActivityPowerControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerControl;

  private ActivityPowerControlBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerControl) {
    this.rootView = rootView;
    this.bannerControl = bannerControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_power_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_control;
      Banner bannerControl = rootView.findViewById(id);
      // With only one required view, this is the single route to the error path, so there id
      // always holds R.id.banner_control.
      if (bannerControl == null) {
        break missingId;
      }

      return new ActivityPowerControlBinding((FrameLayout) rootView, bannerControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
