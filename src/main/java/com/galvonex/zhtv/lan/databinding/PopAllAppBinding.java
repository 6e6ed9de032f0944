/*
 * Binds the pop_all_app layout, whose root must be a LinearLayout, and keeps the GridView with id
 * gv_all_apps as its one public field. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up that single view and throws a NullPointerException naming the id if it is
 * absent.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class PopAllAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvAllApps;

  private PopAllAppBinding(@NonNull LinearLayout rootView, @NonNull GridView gvAllApps) {
    this.rootView = rootView;
    this.gvAllApps = gvAllApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAllAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAllAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; attaching happens through the addView
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_all_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAllAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.gv_all_apps;
      GridView gvAllApps = rootView.findViewById(id);
      if (gvAllApps == null) {
        break missingId;
      }

      // The cast runs after the grid lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once gv_all_apps was found.
      return new PopAllAppBinding((LinearLayout) rootView, gvAllApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
