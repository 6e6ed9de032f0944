/*
 * Wraps the item_epg_list layout, a FrameLayout root holding one TextView. Callers either inflate
 * or bind an existing view; bind resolves tv_epg_title and returns a holder whose tvEpgTitle is
 * non-null, or throws if the tree lacks that id.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemEpgListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEpgTitle;

  private ItemEpgListBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEpgTitle) {
    this.rootView = rootView;
    this.tvEpgTitle = tvEpgTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from, so
    // the container it is later added to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_epg_title;
      TextView tvEpgTitle = rootView.findViewById(id);
      if (tvEpgTitle == null) {
        break missingId;
      }

      return new ItemEpgListBinding((FrameLayout) rootView, tvEpgTitle);
    }
    // Only a failed lookup reaches here, with id still holding R.id.tv_epg_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
