/*
 * Binds the activity_boot_download_third_app layout, which consists of a background image, a
 * progress bar and three text views, to final fields read by code showing a download's progress.
 * Inflation always ends in bind, which resolves the five views under the root in a fixed order.
 * Bind either returns a fully populated instance or throws, naming the first id it could not find.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityBootDownloadThirdAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDownloadBg;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvAppCount;

  @NonNull
  public final TextView tvDownloadAppName;

  @NonNull
  public final TextView tvDownloadProgress;

  private ActivityBootDownloadThirdAppBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDownloadBg, @NonNull ProgressBar pbDownload,
      @NonNull TextView tvAppCount, @NonNull TextView tvDownloadAppName,
      @NonNull TextView tvDownloadProgress) {
    this.rootView = rootView;
    this.ivDownloadBg = ivDownloadBg;
    this.pbDownload = pbDownload;
    this.tvAppCount = tvAppCount;
    this.tvDownloadAppName = tvDownloadAppName;
    this.tvDownloadProgress = tvDownloadProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBootDownloadThirdAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBootDownloadThirdAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the layout's root attributes be
    // resolved against that parent. Attaching is then decided by the flag on the next line.
    View root = inflater.inflate(R.layout.activity_boot_download_third_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBootDownloadThirdAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first null. If pb_download is absent, id still holds
    // R.id.pb_download when control leaves the block, and tv_app_count and the two views after it
    // are never searched.
    missingId: {
      id = R.id.iv_download_bg;
      ImageView ivDownloadBg = rootView.findViewById(id);
      if (ivDownloadBg == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_app_count;
      TextView tvAppCount = rootView.findViewById(id);
      if (tvAppCount == null) {
        break missingId;
      }

      id = R.id.tv_download_app_name;
      TextView tvDownloadAppName = rootView.findViewById(id);
      if (tvDownloadAppName == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = rootView.findViewById(id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views. The root must be a FrameLayout
      // for the cast to succeed.
      return new ActivityBootDownloadThirdAppBinding((FrameLayout) rootView, ivDownloadBg,
          pbDownload, tvAppCount, tvDownloadAppName, tvDownloadProgress);
    }
    // Turns the numeric id into its resource name so the exception message is readable. A missing
    // tv_download_progress, for instance, gives a message ending in id/tv_download_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
