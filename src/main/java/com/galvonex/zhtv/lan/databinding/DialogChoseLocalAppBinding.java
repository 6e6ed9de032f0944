/*
 * Binds a layout whose FrameLayout root holds one GridView, gv_local_apps. inflate creates the
 * layout and passes the root to bind, which returns a binding only when the grid is found and
 * otherwise throws, naming its id.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class DialogChoseLocalAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvLocalApps;

  private DialogChoseLocalAppBinding(@NonNull FrameLayout rootView,
      @NonNull GridView gvLocalApps) {
    this.rootView = rootView;
    this.gvLocalApps = gvLocalApps;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoseLocalAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseLocalAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, so bind gets the FrameLayout
    // and not the parent.
    View root = inflater.inflate(R.layout.dialog_chose_local_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseLocalAppBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // With a single lookup, a null grid is the only way out of this block to the throw.
    missingId: {
      id = R.id.gv_local_apps;
      GridView gvLocalApps = rootView.findViewById(id);
      if (gvLocalApps == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new DialogChoseLocalAppBinding((FrameLayout) rootView, gvLocalApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
