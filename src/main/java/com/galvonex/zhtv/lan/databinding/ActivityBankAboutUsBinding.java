/*
 * Binds the activity_bank_about_us layout to typed view references. The inflate methods build the
 * view tree from that layout and pass its root to bind, which looks up three ImageView children by
 * ID and wraps them with the root in a holder whose fields are all final. The constructor is
 * private, so callers must go through inflate or bind and then use getRoot to reach the top view.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityBankAboutUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ActivityBankAboutUsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAboutUs,
      @NonNull ImageView ivBg, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivAboutUs = ivAboutUs;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than the
    // parent. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankAboutUsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_about_us;
      ImageView ivAboutUs = rootView.findViewById(id);
      if (ivAboutUs == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      return new ActivityBankAboutUsBinding((FrameLayout) rootView, ivAboutUs, ivBg, ivLogo);
    }
    // id still holds the lookup that failed; for example, a missing iv_logo gives a name of the
    // form package:id/iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
