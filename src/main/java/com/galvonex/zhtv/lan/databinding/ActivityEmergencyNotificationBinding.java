/*
 * Wraps the activity_emergency_notification layout: a FrameLayout root holding an ImageView, a
 * LinearLayout and two TextViews. inflate creates the tree and hands it to bind. bind finds the
 * four views in a fixed order and only then constructs the binding, so every public field refers
 * to a view that is present in the layout.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityEmergencyNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final TextView tvNotificationContent;

  @NonNull
  public final TextView tvNotificationTitle;

  /**
   * Takes views already checked by bind, which is the only caller.
   */
  private ActivityEmergencyNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivWarn, @NonNull LinearLayout llNotice,
      @NonNull TextView tvNotificationContent, @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.ivWarn = ivWarn;
    this.llNotice = llNotice;
    this.tvNotificationContent = tvNotificationContent;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only to get layout parameters. Attaching is a separate step
    // driven by the flag, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_emergency_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyNotificationBinding bind(@NonNull View rootView) {
    // Updated before each findViewById. When a lookup returns null and breaks out of the block,
    // the id of that first missing view is the one reported.
    int id;
    missingId: {
      id = R.id.iv_warn;
      ImageView ivWarn = (ImageView) rootView.findViewById(id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = (LinearLayout) rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.tv_notification_content;
      TextView tvNotificationContent = (TextView) rootView.findViewById(id);
      if (tvNotificationContent == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = (TextView) rootView.findViewById(id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      return new ActivityEmergencyNotificationBinding((FrameLayout) rootView, ivWarn, llNotice,
          tvNotificationContent, tvNotificationTitle);
    }
    // Resolves the missing id to its resource name and then throws. No binding is returned for an
    // incomplete layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
