/*
 * Exposes the gallery screen's FrameLayout root and its Banner child as fields, so callers skip
 * repeated lookups. Both inflate overloads build the tree from activity_gallery and pass it to
 * bind, which finds the banner by id and throws with that id's resource name if it is absent.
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

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout rootView;

  /**
   * bind passes the same FrameLayout as both root and rootView, so getRoot() and the public
   * rootView field are one object.
   */
  private ActivityGalleryBinding(@NonNull FrameLayout root, @NonNull Banner banner,
      @NonNull FrameLayout rootView) {
    this.root = root;
    this.banner = banner;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root; attaching is
    // done by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // This cast runs only after the banner is found, so a root that is not a FrameLayout but
      // also lacks the banner reports the missing id rather than a ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ActivityGalleryBinding((FrameLayout) rootView, banner, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
