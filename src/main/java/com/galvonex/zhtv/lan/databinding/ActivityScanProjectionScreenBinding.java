/*
 * Binds the activity_scan_projection_screen layout: a FrameLayout root holding two ImageViews
 * (iv_bg, iv_qr_code) and a TextView (tv_device_name). inflate passes the new root to bind, which
 * looks up the three ids in that order and builds the binding only if each is present. The first
 * absent id is reported by name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityScanProjectionScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvDeviceName;

  private ActivityScanProjectionScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivQrCode, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivQrCode = ivQrCode;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanProjectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanProjectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated FrameLayout; attaching it manually afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_projection_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanProjectionScreenBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so a missing iv_qr_code is reported even when tv_device_name is
    // also absent, because the block exits before reaching the later lookup.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout top element; any other type throws ClassCastException.
      return new ActivityScanProjectionScreenBinding((FrameLayout) rootView, ivBg, ivQrCode,
          tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
