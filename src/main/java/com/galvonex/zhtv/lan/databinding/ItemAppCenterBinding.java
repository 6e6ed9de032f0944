/*
 * Gives typed access to an app-center item layout. Its FrameLayout root holds a TvProgressBar, a
 * RoundImageView icon, a download ImageView and an app-name TextView. The inflate overloads
 * inflate the layout, optionally attach it, and pass the root to bind. bind resolves all four
 * children in a fixed order and throws on the first one missing. The fields are final, so each
 * binding stays tied to the view tree it was built from.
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
import com.galvonex.zhtv.lan.widget.RoundImageView;
import com.galvonex.zhtv.lan.widget.TvProgressBar;

public final class ItemAppCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TvProgressBar downloadProgress;

  @NonNull
  public final RoundImageView ivAppIcon;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvAppName;

  private ItemAppCenterBinding(@NonNull FrameLayout rootView,
      @NonNull TvProgressBar downloadProgress, @NonNull RoundImageView ivAppIcon,
      @NonNull ImageView ivDownload, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.ivAppIcon = ivAppIcon;
    this.ivDownload = ivDownload;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. The addView below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_app_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Four lookups run in field order, and any null skips the return to reach the throw with id at
    // the failing view. If iv_download is missing, id ends at R.id.iv_download and tv_app_name is
    // not checked.
    missingId: {
      // The field downloadProgress maps to the id download_Progress, whose capital P must match
      // the layout exactly for this lookup to succeed.
      id = R.id.download_Progress;
      TvProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      RoundImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException. The arguments
      // follow the constructor's parameter order.
      return new ItemAppCenterBinding((FrameLayout) rootView, downloadProgress, ivAppIcon,
          ivDownload, tvAppName);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
