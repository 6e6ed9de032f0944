/*
 * Binds the activity_app_list layout's root LinearLayout and three children, a grid and two text
 * views, to typed final fields. inflate creates the tree and delegates to bind, which either
 * returns a complete binding or throws naming the first absent view.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityAppListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView appGridNew;

  @NonNull
  public final TextView appList;

  @NonNull
  public final TextView appListTip;

  private ActivityAppListBinding(@NonNull LinearLayout rootView, @NonNull GridView appGridNew,
      @NonNull TextView appList, @NonNull TextView appListTip) {
    this.rootView = rootView;
    this.appGridNew = appGridNew;
    this.appList = appList;
    this.appListTip = appListTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.activity_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, so if both app_grid_new and app_list_tip are missing, only
    // app_grid_new is reported.
    missingId: {
      id = R.id.app_grid_new;
      GridView appGridNew = rootView.findViewById(id);
      if (appGridNew == null) {
        break missingId;
      }

      id = R.id.app_list;
      TextView appList = rootView.findViewById(id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.app_list_tip;
      TextView appListTip = rootView.findViewById(id);
      if (appListTip == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActivityAppListBinding((LinearLayout) rootView, appGridNew, appList, appListTip);
    }
    // id is the last ID assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
